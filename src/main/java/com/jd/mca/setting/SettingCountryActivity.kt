/*
 * Lets the user choose their region from a list of countries, then closes the screen and sometimes
 * reopens the home screen. On start, the activity wires up the back button and row taps. It then
 * loads the country list from the server, keeps only the entries marked for country selection, and
 * fills in missing address settings from the local default country list that matches each entry's
 * isoCode. A non-empty result is saved as JSON in preferences. An empty result falls back to that
 * saved copy, or to the default list if nothing was saved. The adapter ticks the row whose isoCode
 * equals the current region code, which it reads each time a row is bound.
 */
package com.jd.mca.setting

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.widget.AddressCountryEngine
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySettingCountryBinding
import com.jd.mca.databinding.ItemSettingCountryBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable

class SettingCountryActivity : BaseActivity<ActivitySettingCountryBinding>(ActivitySettingCountryBinding::inflate, BaseActivity.Theme.LIGHT_ONLY, "region_change") {

    /**
     * Taken from the "backToHome" extra, and true when the extra is missing. When it is false,
     * picking a new region only finishes this screen.
     */
    private var backToHome = true
    private val mCountryAdapter: CountryAdapter by lazy { CountryAdapter(emptyList()) }

    override fun initView() {
        backToHome = intent?.getBooleanExtra("backToHome", true) ?: true
        // take(1) means only the first tap on the back button is handled.
        mBinding.backImageview.clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }
        mBinding.rvCountry.layoutManager = LinearLayoutManager(this)
        mBinding.rvCountry.adapter = mCountryAdapter
        // Each tap emits the row position, which is used as an index into the adapter's current
        // data.
        mCountryAdapter.itemClicks()
            .switchMap {
                // Emits true only when the tapped country differs from the current region, which it
                // then becomes; tapping the current region emits false.
                if (CommonUtil.getRegionCode() != mCountryAdapter.data[it].isoCode) {
                    CommonUtil.setRegionCode(mCountryAdapter.data[it].isoCode, CommonUtil.RegionChangeType.MANUAL)
                    return@switchMap Observable.just(true)
                }
                return@switchMap Observable.just(false)
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The home screen starts only when the region really changed and backToHome is
                // set. Every tap, including one on the already selected region, finishes this
                // screen.
                if (it && backToHome) {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        putExtra("TAG_CHANGE_COUNTRY", true)
                        putExtra("TAG_NAV_TAB", "TAB_TAG_HOME")
                    })
                }
                finish()
            }


        //读取地址的国家列表
        showLoading()
        ApiFactory.getInstance().getCountryList(1)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                // The loading indicator is dismissed as soon as the response arrives, before the
                // list is built.
                dismissLoading()
                var list = emptyList<CountryEntity>()
                // Entries whose forCountry is false or null are dropped. If data is null,
                // nationList is null and list stays empty.
                val nationList = it.data?.filter {
                    it.forCountry == true
                }
                if (nationList != null) {
                    list = nationList.map { nation ->
                        val defaultNation =
                            AddressCountryEngine.getDefaultCountryList().firstOrNull { it.isoCode == nation.isoCode }
                        // Ireland ("IE") gets its own post code label and every other code gets
                        // the generic one. This choice is only used when no default entry matches.
                        val defaultPostTitle = if (nation.isoCode == "IE") {
                            R.string.address_post_code_ie
                        } else {
                            R.string.address_post_code_other
                        }

                        val isoCode = nation.isoCode ?: ""
                        val gisCode = nation.gisCode ?: ""
                        val countryCode = nation.countryCode ?: ""
                        val countryName = nation.countryName ?: ""
                        // With no matching default entry, the post code length becomes 999, the
                        // post code tip and city label come from the France entry, the hints are
                        // the empty string resource, and flag is 0.
                        val postLength = defaultNation?.postCodeLength ?: 999
                        val postHintTitle = defaultNation?.postCodeTitle ?: defaultPostTitle  //邮编的标签
                        val postHint = defaultNation?.postCodeNullTip ?: DefaultNationEntity.France.postCodeNullTip  //邮编的输入提示
                        val cityTitle = defaultNation?.cityTitle ?: DefaultNationEntity.France.cityTitle   //城市的标签
                        val cityHint = defaultNation?.cityHint ?: R.string.string_empty //城市的输入提示
                        val houseNumHint = defaultNation?.houseNumHint ?: R.string.string_empty//门牌的输入提示
                        val streetHint = defaultNation?.streetHint ?: R.string.string_empty//街道的输入提示
                        val addressTitle = defaultNation?.addressTitle ?: R.string.address_user_address_other//输入框 标题
                        val flag = defaultNation?.flag ?: 0

                        // An empty image URL makes the adapter hide the flag icon for that row.
                        val imgUrl = nation.countryImg ?: "" //国旗图标
                        CountryEntity(
                            gisCode,
                            isoCode,
                            countryName,
                            imgUrl,
                            postLength,
                            postHintTitle,
                            postHint,
                            cityTitle,
                            cityHint,
                            houseNumHint,
                            streetHint,
                            addressTitle,
                            flag,
                            countryCode
                        )
                    }
                }

                //本地缓存国家列表
                val countryListCacheKey = AppPreferences.buildKey("address_country_list")
                // Example: the server returns three entries, all with forCountry false. The list
                // is then empty, so the cached JSON is used if it exists, otherwise the default
                // list.
                if (list.isEmpty()) {
                    val fromCache = AppPreferences.preferences.getString(countryListCacheKey, "")
                    if (fromCache.isNullOrEmpty()) {
                        // Country entries built from the default list get no imgUrl argument here.
                        list = AddressCountryEngine.getDefaultCountryList().map { nation ->
                            CountryEntity(
                                nation.gisCode ?: "",
                                nation.isoCode ?: "",
                                nation.countryName ?: "",
                                postCodeLength = nation.postCodeLength,
                                postCodeTitle = nation.postCodeTitle,
                                postCodeNullTip = nation.postCodeNullTip,
                                cityTitle = nation.cityTitle,
                                cityHint = nation.cityHint,
                                houseNumHint = nation.houseNumHint,
                                streetHint = nation.streetHint,
                                addressTitle = nation.addressTitle,
                                flag = nation.flag,
                                countryCode = nation.countryCode ?: ""
                            )
                        }
                    } else {
                        // The cached JSON is parsed with the same list type the engine uses for
                        // country lists.
                        list = Gson().fromJson(fromCache, AddressCountryEngine.nationListType)
                    }
                } else {
                    // Only a non-empty server list overwrites the cache, so an empty response
                    // leaves the previously saved list in place.
                    val json = Gson().toJson(list)
                    AppPreferences.preferences.put(countryListCacheKey, json)
                }
                return@switchMap Observable.just(list)
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Replaces the whole list shown by the adapter with the result.
                mCountryAdapter.setNewData(it)
            }
    }

    /**
     * Binds each country row: its name, its selected state and its flag icon.
     */
    internal class CountryAdapter(data: List<CountryEntity>) :
        RxBaseQuickAdapter<CountryEntity, BaseViewHolder>(R.layout.item_setting_country, data) {
        override fun convert(holder: BaseViewHolder, item: CountryEntity) {
            val row = getBinding(holder, ItemSettingCountryBinding::bind)
            row.tvCountry.text = item.countryName
            // Selection is worked out at bind time from the stored region code, not kept in the
            // adapter.
            row.cbCountry.isChecked = CommonUtil.getRegionCode() == item.isoCode
            if (row.cbCountry.isChecked) {
                // The selected row's name is drawn in a highlight colour and every other row in a
                // neutral text colour.
                row.tvCountry.setTextColor(Color.parseColor("#FC3A28"))
            } else {
                row.tvCountry.setTextColor(Color.parseColor("#333333"))
            }
            if (item.imgUrl.isNotEmpty()) {
                row.ivCountry.visibility = View.VISIBLE
                ImageUtil.loadImage(row.ivCountry, item.imgUrl)
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so country names stay aligned
                // whether or not a flag loads.
                row.ivCountry.visibility = View.INVISIBLE
            }
        }
    }
}
