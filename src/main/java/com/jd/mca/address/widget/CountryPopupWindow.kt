/*
 * Shows a list popup of selectable countries and keeps it filled from the server, a preferences
 * cache or built-in defaults. On construction a trigger subject starts a load that filters and
 * enriches the server list, then pushes the result to listeners, the adapter and the current
 * selection. The selection lives as an index in the adapter, with the last chosen entity kept so
 * each reload can select it again. Taps flow from the row view holder through the adapter's
 * subject to onChooseCountry, which dismisses the popup.
 */
package com.jd.mca.address.widget

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.google.gson.Gson
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.JDWListPopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CountryPopupWindow(context: Context) : JDWListPopupWindow(context) {

    /**
     * Each emission starts a fresh country-list request; switchMap drops an earlier request that
     * is still running.
     */
    private val nationCodes = PublishSubject.create<Boolean>()
    private val countryAdapter by lazy { CountryAdapter() }
    /**
     * Emits every loaded list, including cache and default fallbacks, before the adapter receives
     * it.
     */
    private val nationReady: PublishSubject<List<CountryEntity>> = PublishSubject.create()
    /**
     * Keeps the chosen entity so a later reload selects it again even though the adapter index
     * resets.
     */
    private var currCountry: CountryEntity? = null
    var defaultCountryEntity = DefaultNationEntity.Netherlands
    /**
     * Reads the selection by adapter index; the setter matches by gisCode and stores -1 when no
     * loaded entry has that code.
     */
    var current: CountryEntity
        get() {
            return countryAdapter.dataSet[countryAdapter.current]
        }
        set(countryEntity) {
            currCountry = countryEntity

            countryAdapter.current = countryAdapter.dataSet.indexOfFirst {
                it.gisCode == countryEntity.gisCode
            }
        }

    init {
        setAdapter(countryAdapter)
        setData(context.getString(R.string.choose_nation_title), null)
        // The initial false item starts the first load at construction, before show() is ever
        // called.
        nationCodes.startWithItem(false)
            .switchMap {
                ApiFactory.getInstance().getCountryList(1)
                    .compose(RxUtil.getSchedulerComposer())
            }
            .switchMap {
                // Only entries with forCountry == true survive; a null data field yields an empty
                // list and falls through to the fallbacks below.
                val list = it.data?.filter {
                    it.forCountry == true
                }?.map {
                    // Server fields are merged with the built-in entry of the same isoCode; with
                    // no match, defaults apply, such as postCodeLength 999 and France's null-tip
                    // and city title.
                    val defaultNation = AddressCountryEngine.getDefaultCountryList().find { d ->
                        d.isoCode == it.isoCode
                    }
                    CountryEntity(
                        countryCode = it.countryCode.orEmpty(),
                        isoCode = it.isoCode.orEmpty(),
                        countryName = it.countryName.orEmpty(),
                        imgUrl = it.countryImg.orEmpty(),
                        flag = defaultNation?.flag ?: 0,
                        postCodeLength = defaultNation?.postCodeLength ?: 999,
                        postCodeTitle = when {
                            // Post-code title order: a built-in entry wins, then "IE" gets its own
                            // title, and any other code gets the generic one.
                            defaultNation != null -> defaultNation.postCodeTitle
                            it.isoCode == "IE" -> R.string.address_post_code_ie
                            else -> R.string.address_post_code_other
                        },
                        postCodeNullTip = defaultNation?.postCodeNullTip
                            ?: DefaultNationEntity.France.postCodeNullTip,
                        cityTitle = defaultNation?.cityTitle ?: DefaultNationEntity.France.cityTitle,
                        cityHint = defaultNation?.cityHint ?: R.string.string_empty,
                        houseNumHint = defaultNation?.houseNumHint ?: R.string.string_empty,
                        streetHint = defaultNation?.streetHint ?: R.string.string_empty,
                        addressTitle = defaultNation?.addressTitle ?: R.string.address_user_address_other,
                        gisCode = it.gisCode.orEmpty()
                    )
                }.orEmpty()

                // A non-empty server list overwrites this cache entry; an empty one reads it back
                // instead.
                val key = AppPreferences.buildKey("address_country_list")
                val country: List<CountryEntity> =
                    if (list.isNotEmpty()) {
                        list.also { value ->
                            AppPreferences.preferences.put(key, Gson().toJson(value))
                        }
                    } else {
                        // fall back to the cached list, then to the built-in defaults
                        val json = AppPreferences.preferences.getString(key, "")
                        if (!json.isNullOrEmpty()) {
                            Gson().fromJson<List<CountryEntity>>(
                                json,
                                AddressCountryEngine.nationListType
                            )
                        } else {
                            // With no server data and no cache, the built-in defaults are used;
                            // these entries have no image URL.
                            AddressCountryEngine.getDefaultCountryList().map { nation ->
                                CountryEntity(
                                    gisCode = nation.gisCode.orEmpty(),
                                    isoCode = nation.isoCode.orEmpty(),
                                    countryName = nation.countryName.orEmpty(),
                                    postCodeLength = nation.postCodeLength,
                                    postCodeTitle = nation.postCodeTitle,
                                    postCodeNullTip = nation.postCodeNullTip,
                                    cityTitle = nation.cityTitle,
                                    cityHint = nation.cityHint,
                                    houseNumHint = nation.houseNumHint,
                                    streetHint = nation.streetHint,
                                    addressTitle = nation.addressTitle,
                                    flag = nation.flag,
                                    countryCode = nation.countryCode.orEmpty()
                                )
                            }
                        }
                    }
                Observable.just(country)
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                nationReady.onNext(it)
                countryAdapter.setDataSet(it)
                // Reselects after every load: the stored choice if any, otherwise
                // defaultCountryEntity, matched by gisCode.
                countryAdapter.current = countryAdapter.dataSet.indexOfFirst {
                    it.gisCode == (currCountry?.gisCode ?: defaultCountryEntity.gisCode)
                }
            }
    }

    override fun show(anchor: View) {
        // With zero or one row loaded, the popup does not open and instead asks for a reload; the
        // user must tap again after it arrives.
        if (countryAdapter.itemCount <= 1) {
            nationCodes.onNext(true)
            return
        }
        super.show(anchor)
    }

    fun onNationReady(): PublishSubject<List<CountryEntity>> {
        return nationReady
    }

    fun onChooseCountry(): Observable<CountryEntity> {
        return countryAdapter.chooseSubject
            .doOnNext {
                // The shown adapter always sends true, so every row tap closes the popup before
                // the entity is passed on.
                if (it.first) {
                    dismiss()
                }
            }
            .map {
                it.second
            }
    }

    private class CountryAdapter : BaseAdapter<CountryEntity, NationViewHolder>() {

        val chooseSubject: PublishSubject<Pair<Boolean, CountryEntity>> = PublishSubject.create()

        /**
         * Index of the checked row; -1 means nothing is checked.
         */
        var current: Int = -1
            set(value) {
                field = value
                // Every row is rebound so the old and new rows both update their checkbox and bold
                // text.
                notifyDataSetChanged()
            }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<CountryEntity> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_address_select_base_item, parent, false)
            // The holder reads the selection lazily through a lambda, so rebinding always sees the
            // latest index; a position with no item is ignored.
            return NationViewHolder(view, { current }, { position ->
                getItem(position)?.let { item ->
                    current = position
                    chooseSubject.onNext(true to item)
                }
            })
        }
    }


    private class NationViewHolder(
        itemView: View,
        private val getCurrent: () -> Int,
        private val click: (Int) -> Unit
    ) : BaseView<CountryEntity>(itemView) {

        private val name: TextView by lazy { itemView.findViewById(R.id.select_name) }
        private val choose: CheckBox by lazy { itemView.findViewById(R.id.cb_select) }

        init {
            // Each row subscribes to its own clicks once, at creation, so reused holders report
            // whatever position they currently show.
            itemView.clicks().to(RxUtil.autoDispose(itemView.context as LifecycleOwner))
                .subscribe {
                    click(layoutPosition)
                }
        }

        override fun onBindView(data: CountryEntity?, position: Int) {
            // A null item leaves the row's previous text and check state unchanged.
            data ?: return

            name.text = data.countryName
            // Only the row at the current index is checked and bold, and all other rows are reset,
            // since holders are reused.
            choose.isChecked = if (position == getCurrent()) {
                name.typeface = Typeface.DEFAULT_BOLD
                true
            } else {
                name.typeface = Typeface.DEFAULT
                false
            }
        }
    }

}
