/*
 * Shows a selectable list of nations, each with a flag, a name and a dialling code, and reports
 * which one is picked. A subject of request triggers loads the list from the server. A non-empty
 * result is cached in preferences; an empty result falls back to that cache, or to four built-in
 * nations. Setting countryCode marks the matching row as the adapter's current item and emits it
 * on chooseSubject without closing the popup. A row click also emits on chooseSubject, but with a
 * flag that makes onChooseNation dismiss the popup.
 */
package com.jd.mca.address

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.widget.popup.JDWListPopupWindow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class NationPopupWindow(
    context: Context,
    forAddress: Boolean,
    fromPickupPoint: Boolean,
) : JDWListPopupWindow(context, SystemUtil.dip2px(context, 60f)) {

    private val nationAdapter by lazy { NationAdapter() }
    /**
     * Each emission starts a fetch. The Boolean says whether to toast the server's error message
     * when the response has no data, so only loads requested from show or showTop report failures.
     */
    private val nationCodes = PublishSubject.create<Boolean>()
    private val mContext = context
    private val mForAddress = forAddress

    init {
        setAdapter(nationAdapter)
        setData(context.getString(R.string.choose_nation_title), null)

        //从后台获取国家列表
        nationCodes.startWithItem(false)
            .switchMap {
                // Because this is a switchMap, a new trigger drops the subscription to a request
                // still in flight. The argument is 2 for pickup points and 0 otherwise.
                ApiFactory.getInstance().getCountryList(if (fromPickupPoint) 2 else 0)
                    .compose(RxUtil.getSchedulerComposer())
                    .doOnNext { result ->
                        if (it && result.data == null) {
                            (context as BaseActivity<*>).toast(result.errorMsg)
                        }
                    }
            }
            .switchMap {
                // Null and empty data are treated alike: both fall back to the cached list. A
                // non-empty list overwrites the cache, so the cache always holds the last good
                // server answer.
                var nations = it.data.orEmpty()
                val key = AppPreferences.buildKey("number_country_list")
                if (nations.isEmpty()) {
                    nations = getCachedNationList(context, key)
                } else {
                    AppPreferences.preferences.put(key, Gson().toJson(nations))
                }
                when {
                    // A nation whose forCountry is null is dropped here just like one whose value
                    // is false.
                    mForAddress -> Observable.just(nations.filter { nation -> nation.forCountry == true })
                    else -> Observable.just(nations)
                }
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { result ->
                nationAdapter.setDataSet(result)

                //初始化默认选择项
                when {
                    // If no code is set yet, the first nation is chosen through the setter, which
                    // also notifies. On an empty result the code stays null. Otherwise the
                    // existing code is matched again, because its index may differ in the new
                    // list.
                    countryCode.isNullOrEmpty() -> countryCode = result.firstOrNull()?.countryCode
                    else -> countryCode?.let(::updateCurrentAndNotify)
                }
            }
    }

    //获取缓存的国家列表
    private fun getCachedNationList(context: Context, key: String): List<NationItemEntity> {
        val cache = AppPreferences.preferences.getString(key, "")
        return when {
            // The fallback applies only when nothing was ever cached. It is not written back to
            // preferences.
            cache.isNullOrEmpty() -> listOf(
                NationItemEntity(
                    "31",
                    "+31",
                    context.getString(R.string.setting_language_dutch),
                    null,
                    1,
                    isoCode = "NL",
                    resId = R.drawable.ic_country_holland
                ),
                NationItemEntity(
                    "49",
                    "+49",
                    DefaultNationEntity.Germany.countryName,
                    null,
                    1,
                    isoCode = "DE",
                    resId = R.drawable.icon_country_flag_de
                ),
                NationItemEntity(
                    "33",
                    "+33",
                    DefaultNationEntity.France.countryName,
                    null,
                    1,
                    isoCode = "FR",
                    resId = R.drawable.icon_country_flag_fr
                ),
                NationItemEntity(
                    "32",
                    "+32",
                    DefaultNationEntity.Belgium.countryName,
                    null,
                    1,
                    isoCode = "BE",
                    resId = R.drawable.icon_country_flag_be
                )
            )
            else -> Gson().fromJson<List<NationItemEntity>>(
                cache,
                object : TypeToken<ArrayList<NationItemEntity>>() {}.type
            )
        }
    }

    /**
     * Setting null stores null but leaves the adapter's current row and checkmark unchanged.
     */
    var countryCode: String? = null
        set(value) {
            field = value
            value?.let(::updateCurrentAndNotify)
        }

    //选中匹配项并通知（不关闭弹窗），无匹配时为-1
    private fun updateCurrentAndNotify(value: String) {
        // indexOfFirst stops at the first match, so at most one nation is emitted. If nothing
        // matches, current becomes -1 and no row is checked. The false flag tells onChooseNation
        // not to dismiss.
        nationAdapter.current = nationAdapter.dataSet.indexOfFirst { nation ->
            (nation.countryCode == value).also {
                if (it) nationAdapter.chooseSubject.onNext(false to nation)
            }
        }
    }

    fun setNation(nation: NationItemEntity? = null) {
        countryCode = nation?.countryCode
    }

    fun changeNationByIsoCode(isoCode: String) {
        // Before the first fetch finishes, the adapter is filled from the cache so the lookup can
        // succeed. Later, the fetch's subscriber matches the stored code again in the fresh list.
        if (nationAdapter.dataSet.isEmpty()) {
            val key = AppPreferences.buildKey("number_country_list")
            val nations = getCachedNationList(mContext, key)
            when {
                mForAddress -> nationAdapter.setDataSet(nations.filter { nation -> nation.forCountry == true })
                else -> nationAdapter.setDataSet(nations)
            }
        }

        // An unknown isoCode changes nothing.
        nationAdapter.dataSet.firstOrNull { nation -> nation.isoCode == isoCode }?.let { nation ->
            countryCode = nation.countryCode
        }
    }

    //列表不足时重新请求国家列表
    override fun show(anchor: View) {
        // With zero or one item the popup is not shown. A refetch with error toasts is requested
        // instead, and the caller has to call show again once data arrives.
        if (nationAdapter.itemCount > 1) {
            super.show(anchor)
        } else {
            nationCodes.onNext(true)
        }
    }

    //全屏从顶部显示
    fun showTop(anchor: View) {
        if (nationAdapter.itemCount > 1) {
            // For any context that is not a BaseActivity, a populated list shows nothing.
            if (mContext is BaseActivity<*>) {
                setBackgroundDrawable(ColorDrawable(mContext.getColor(R.color.black_alpha_8)))
                // The background, type and size are set on every call, so the popup covers the
                // whole screen, tinted, from the top edge.
                windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                width = SystemUtil.getScreenWidth(mContext)
                height = SystemUtil.getScreenHeight(mContext)
                showAtLocation(anchor, Gravity.TOP, 0, 0)
                update()
            }
        } else nationCodes.onNext(true)
    }

    val countryCodeList: List<NationItemEntity>
        get() = nationAdapter.dataSet

    /**
     * The first element of the pair is true only for clicks on a row, which closes the popup.
     * Choices made in code keep it open. Either way, subscribers receive the nation.
     */
    fun onChooseNation() = nationAdapter
        .chooseSubject
        .doOnNext { if (it.first) dismiss() }
        .map { it.second }

    private class NationAdapter : BaseAdapter<NationItemEntity, NationViewHolder>() {
        val chooseSubject = PublishSubject.create<Pair<Boolean, NationItemEntity>>()
        /**
         * Each change rebinds every row, so the checkmark and bold styling follow the new index.
         */
        var current = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<NationItemEntity> {
            return NationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.choose_nation_item_view, parent, false),
                getCurrent = { current }
            ) {
                // If getItem yields null for the position, the click is ignored and the selection
                // is not changed.
                getItem(it)?.let { nation ->
                    current = it
                    chooseSubject.onNext(true to nation)
                }
            }
        }
    }

    private class NationViewHolder(itemView: View, private val getCurrent: () -> Int, click: (position: Int) -> Unit) :
        BaseView<NationItemEntity>(itemView) {
        private val logo by lazy { itemView.findViewById<ImageView>(R.id.nation_logo) }
        private val name by lazy { itemView.findViewById<TextView>(R.id.nation_name) }
        private val code by lazy { itemView.findViewById<TextView>(R.id.nation_code) }
        private val choose by lazy { itemView.findViewById<CheckBox>(R.id.nation_choose) }

        init {
            // layoutPosition is read when the click happens, not when the row is bound, so the
            // click reports the row's current place. The subscription ends with the hosting
            // context's lifecycle, which is why that context has to be a LifecycleOwner.
            itemView.clicks().to(RxUtil.autoDispose(itemView.context as LifecycleOwner)).subscribe { click(layoutPosition) }
        }

        override fun onBindView(data: NationItemEntity?, position: Int) {
            data?.run {
                ImageUtil.loadImage(logo, countryImg, resId)
                name.text = countryName.orEmpty()
                code.text = countryCodeExhibition.orEmpty()
                // Both branches set the typeface explicitly, because a recycled view may still
                // carry the bold style from an earlier position.
                choose.isChecked = when (position) {
                    getCurrent.invoke() -> {
                        name.typeface = Typeface.DEFAULT_BOLD
                        code.typeface = Typeface.DEFAULT_BOLD
                        true
                    }
                    else -> {
                        name.typeface = Typeface.DEFAULT
                        code.typeface = Typeface.DEFAULT
                        false
                    }
                }
            }
        }
    }
}
