/*
 * Shows a popup with a list of selectable countries and reports both the country that matches the
 * device region and later user picks. getCountryList fetches countries from the API, keeps only
 * entries whose forCountry flag is true, and fills in postcode and address settings from the
 * built-in default entry with the same isoCode. A non-empty result is cached as JSON in
 * preferences. An empty result falls back to that cache, or to the built-in list if nothing is
 * cached. Callers subscribe through onCountryReady and onCountryChange. The context must be a
 * LifecycleOwner, because both streams are tied to its lifecycle.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jd.mca.R
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.widget.AddressCountryEngine
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.jd.mca.databinding.CountrySelectPopLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

@Suppress("JoinDeclarationAndAssignment")
class SelectCountryPopupWindow(val context: Context) :
    BasePopupWindow<CountrySelectPopLayoutBinding>(context, CountrySelectPopLayoutBinding::inflate) {
    /**
     * Built on first access, starting with no rows, and filled only by getCountryList.
     */
    private val mCountryAdapter by lazy {
        CountryAdapter(listOf())
    }

    fun getCountryList() {
        ApiFactory.instance.getCountryList(1)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { result ->
                var countryList = result.data?.filter {
                    // Compared with true so that entries with a null forCountry are dropped along
                    // with false ones.
                    it.forCountry == true
                }?.map { info ->
                    val default = AddressCountryEngine.getDefaultCountryList().firstOrNull { it.isoCode == info.isoCode }
                    // Arguments are positional, so their order must match the CountryEntity
                    // constructor. Unmatched countries get a postcode length of 999, an
                    // IE-specific or generic postcode title, and France's postcode-empty tip and
                    // city title.
                    CountryEntity(
                        info.gisCode?:"",
                        info.isoCode?:"",
                        info.countryName?:"",
                        info.countryImg?:"",
                        default?.postCodeLength?:999,
                        default?.postCodeTitle?:(if (info.isoCode == "IE") R.string.address_post_code_ie else R.string.address_post_code_other),
                        default?.postCodeNullTip?:DefaultNationEntity.France.postCodeNullTip,
                        default?.cityTitle?:DefaultNationEntity.France.cityTitle,
                        default?.cityHint?:R.string.string_empty,
                        default?.houseNumHint?:R.string.string_empty,
                        default?.streetHint?:R.string.string_empty,
                        default?.addressTitle?:R.string.address_user_address_other,
                        default?.flag?:0,
                        info.countryCode?:"",
                        )
                } ?: listOf()
                // The same key is used for writing and reading, so the cache written after a good
                // response is what an empty response reads back.
                val key = AppPreferences.buildKey("address_country_list")
                when {
                    // Only a non-empty list overwrites the cache, so an empty or failed-data
                    // response never erases the last good list.
                    countryList.isNotEmpty() -> {
                        AppPreferences.preferences.put(key, Gson().toJson(countryList))
                    }
                    else -> {
                        val json = AppPreferences.preferences.getString(key, "")
                        if (json.isNullOrEmpty()) {
                            // fall back to the built-in country list, keeping the default image
                            countryList = AddressCountryEngine.getDefaultCountryList().map {
                                CountryEntity(
                                    it.gisCode?:"",
                                    it.isoCode?:"",
                                    it.countryName?:"",
                                    postCodeLength = it.postCodeLength,
                                    postCodeTitle = it.postCodeTitle,
                                    postCodeNullTip = it.postCodeNullTip,
                                    cityTitle = it.cityTitle,
                                    cityHint = it.cityHint,
                                    houseNumHint = it.houseNumHint,
                                    streetHint = it.streetHint,
                                    addressTitle = it.addressTitle,
                                    flag = it.flag,
                                    countryCode = it.countryCode?:""
                                )
                            }
                        } else {
                            // Reads back the cached list in the type that AddressCountryEngine
                            // declares for nation lists.
                            countryList = Gson().fromJson(json, AddressCountryEngine.nationListType)
                        }
                    }
                }
                // Wraps the resolved list so switchMap can hand it on as a single emission.
                Observable.just(countryList)
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { countries ->
                mCountryAdapter.setNewData(countries)
                // onCountryReady fires only when a country's isoCode equals the current region
                // code, and at most once per fetch. If none matches, nothing is emitted.
                countries.firstOrNull { it.isoCode == CommonUtil.getRegionCode() }?.let {
                    mCountryReadySubject.onNext(it)
                }
            }
    }

    /**
     * After the base popup is shown, the adapter is told its data changed so the list redraws.
     */
    override fun show(context: Context) {
        super.show(context)
        mCountryAdapter.notifyDataSetChanged()
    }

    private val mCountrySubject = PublishSubject.create<CountryEntity>()
    private val mCountryReadySubject = PublishSubject.create<CountryEntity>()

    fun onCountryChange(): Observable<CountryEntity> = mCountrySubject

    fun onCountryReady(): Observable<CountryEntity> = mCountryReadySubject

    init {
        bodyBinding.rvCountry.layoutManager = LinearLayoutManager(context)
        bodyBinding.rvCountry.adapter = mCountryAdapter
        mCountryAdapter.itemClicks()
            .switchMap{
                // Tapping the country that already matches the region code emits nothing. Any
                // other tap pushes that row's entity to onCountryChange subscribers.
                if (CommonUtil.getRegionCode() == mCountryAdapter.data[it].isoCode) {
                    Observable.just(false)
                } else {
                    mCountrySubject.onNext(mCountryAdapter.data[it])
                    Observable.just(true)
                }
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }
    }
}
