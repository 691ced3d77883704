/*
 * A full-screen popup that lets the user narrow a deal search by a price range and by brands, and
 * shows how many deals match as the choices change. The price fields, the preset price chips and
 * the brand chips all write into mPriceValue and mBrandValues and then call makeFilterCondition.
 * That pushes a pair into mFilterSubject, which sends one search request; setSearchResult stores
 * the total and republishes the response through mResultSubject. The first response after a new
 * key or pool fills the brand list and measures it so it can fold to two rows. Callers set the key
 * with setSearchKeyAndPoolId, can save and restore conditions, and read the confirmed filter from
 * filterConditionChanges.
 */
package com.jd.mca.deals.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.DealSearchBody
import com.jd.mca.api.entity.DealSearchAggregateEntity
import com.jd.mca.api.entity.DealSearchObj
import com.jd.mca.api.entity.SearchPrice
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.base.monitorSoftKeyBoard
import com.jd.mca.databinding.ItemSearchFilterPriceBinding
import com.jd.mca.databinding.SearchFilterPopLayoutBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import timber.log.Timber

class DealsSearchFilterPopupWindow(private val context: Context) : BaseAutoDismissPopupWindow(context) {

    private val filterDefaultMaxLine = 2
    /**
     * The height of two brand rows, each 30dp plus 5dp above and below, plus a final 5dp. For
     * example, if dip2px gives 60, 10 and 10 px, the value is (60+10+10)*2+10 = 170 px.
     */
    private val foldMaxHeight =
        (SystemUtil.dip2px(context, 30f) + SystemUtil.dip2px(context, 5f) + SystemUtil.dip2px(context, 5f)) * 2 + SystemUtil.dip2px(context, 5f)
    /**
     * Each emission toggles the brand list between its folded and full height through
     * expandCollapseLogic.
     */
    private val brandSpecSubject = BehaviorSubject.create<Unit>()
    private val brandSpec = CategoryBrandSpec()
    /**
     * Because this is true, a brand title click changes the list's height through brandSpecSubject
     * rather than hiding the list.
     */
    private val filterLine2Enable = true

    private val mBinding: SearchFilterPopLayoutBinding
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mResultSubject = BehaviorSubject.create<DealSearchAggregateEntity>()
    /**
     * Holds the latest (price, brands) condition. The confirm path reads it back with value and
     * withLatestFrom, so it must be a BehaviorSubject.
     */
    private val mFilterSubject = BehaviorSubject.create<Pair<SearchPrice?, List<Int>>>()
    /**
     * Emits only from the confirm button, and only when the last count was nonzero.
     */
    private val mFilterWrapperSubject = PublishSubject.create<Pair<SearchPrice?, List<Int>>>()

    private var mLastPriceValue: SearchPrice? = null
    /**
     * Null whenever either price field is empty; otherwise it is set from both fields by the
     * combineLatest block below.
     */
    private var mPriceValue: SearchPrice? = null
    private val mSearchPrices = listOf(
        SearchPrice(0f, 50f),
        SearchPrice(50f, 100f),
        SearchPrice(100f, 200f)
    )
    private val mPriceAdapter by lazy { PriceAdapter(mSearchPrices) }
    private var mBrandCollapsed = false
    /**
     * True until the first response after a key or pool change arrives, and that response is the
     * only one that rebuilds the brand list.
     */
    private var mBrandListPending = true
    private val mBrandAdapter by lazy { BrandAdapter(emptyList()) }

    private var mSearchKey = ""
    private var mPoolId = ""
    private var mUrl = ""
    /**
     * The total from the latest response. It starts at 0, so a confirm before any response shows
     * the empty toast.
     */
    var mTotalNum = 0

    private val mBrandValues = arrayListOf<Int>()
    private val mLastBrandValues = arrayListOf<Int>()

    init {
        // 解决键盘弹出监听
        (context as BaseActivity<*>).monitorSoftKeyBoard {
            // Posting waits for the layout pass after the keyboard resizes the window, so
            // showPriceLayout measures the new visible area.
            contentView.post {
                showPriceLayout()
            }
        }

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With resize, the keyboard shrinks the window, which can leave the price section partly
        // off screen for showPriceLayout to scroll into view.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.PopRightAnimation
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        mBinding = SearchFilterPopLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        // The root fills the screen, so taps outside contentLayout dismiss the popup.
        // contentLayout gets an empty click handler so taps on its blank areas are consumed there
        // and do not reach the root.
        contentView = mBinding.root

        // 蒙层
        contentView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
        // 拦截点击
        mBinding.contentLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {

            }
        // 隐藏分类
        mBinding.categoryLayout.visibility = View.GONE

        // Three columns lay the three preset price ranges out in one row.
        mBinding.priceRecyclerview.layoutManager = GridLayoutManager(mBinding.priceRecyclerview.context, 3, GridLayoutManager.VERTICAL, false)
        mBinding.priceRecyclerview.adapter = mPriceAdapter
        mBinding.brandRecyclerview.layoutManager = FlexboxLayoutManager(mBinding.brandRecyclerview.context, FlexDirection.ROW, FlexWrap.WRAP)
        mBinding.brandRecyclerview.adapter = mBrandAdapter

        // Subscribes to brandSpecSubject now, before brandSizeMeasure can emit on it.
        subscribeSubject()

        // 价格
        mBinding.minPriceEdittext.filters = arrayOf(PriceInputFilter())
        // Each field rejects any edit whose resulting text fails CommonUtil.checkPrice.
        mBinding.maxPriceEdittext.filters = arrayOf(PriceInputFilter())

        // Both streams skip their initial value, so combineLatest emits only after each field has
        // changed at least once.
        val min = mBinding.minPriceEdittext.textChanges().skipInitialValue().compose(RxUtil.getSchedulerComposer()).map { it.toString().trim() }
        val max = mBinding.maxPriceEdittext.textChanges().skipInitialValue().compose(RxUtil.getSchedulerComposer()).map { it.toString().trim() }
        Observable.combineLatest(
            min,
            max
        ) { minStr, maxStr ->
            Timber.e("min $minStr max $maxStr")
            // 解决输入一半可能出现的问题
            mPriceValue = if (minStr.isEmpty() || maxStr.isEmpty()) {
                // A half-filled range, such as "10" and "", gives no price filter.
                null
            } else {
                SearchPrice(minStr.toFloat(), maxStr.toFloat())
            }
            // Redraws the presets so the chip equal to the typed range is highlighted.
            mPriceAdapter.notifyDataSetChanged()
            // Wrapping lets a null price flow through RxJava, which forbids null items, and lets
            // distinctUntilChanged compare two nulls.
            SearchPriceWrapper(
                mPriceValue
            )
        }
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs only after typing pauses for 500 ms and the wrapped price differs from the
                // last one sent.
                makeFilterCondition()
            }

        // 条件变化
        mFilterSubject.compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                // Dims the clear button to half opacity when there is neither a price nor any
                // brand.
                mBinding.clearTextview.alpha = if (it.first == null && it.second.isEmpty()) 0.5f else 1f
            }
            .switchMap {
                // switchMap drops a request still in flight when a newer condition arrives, so
                // only the latest condition's count is shown.
                ApiFactory.getInstance()
                    .dealSearch(
                        DealSearchBody(
                            mSearchKey,
                            mPoolId,
                            0,
                            1,
                            brandIdList = it.second,
                            priceStart = it.first?.min?.let { num -> BigDecimal(num.toString()) },
                            priceEnd = it.first?.max?.let { num -> BigDecimal(num.toString()) }
                        )
                    )
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A response without data is ignored, and the count shown stays as it was.
                it.data?.apply {
                    setSearchResult(this)
                }
            }

        // 清空
        mBinding.clearTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // setText fires textChanges, which recomputes mPriceValue. The brand list is
                // cleared in place because the held pair shares that list.
                mBinding.minPriceEdittext.setText("")
                mBinding.maxPriceEdittext.setText("")
                mBrandValues.clear()
                mBrandAdapter.notifyDataSetChanged()
                makeFilterCondition()
            }
        // 确定
        mBinding.resultCountTextview.clicks()
            .compose(RxUtil.singleClick())
            .flatMap { priceProcess(it) }
            // A price typed within the debounce is applied first, and the confirm waits for its
            // result, so the filter and count sent are the current ones.
            .flatMap {
                // Only the price is compared, because brand taps already push the condition at
                // once. For example, if "20" and "80" are typed and confirm is tapped within 500
                // ms, the subject still holds null, so a new request is sent first.
                if (mFilterSubject.value?.first != mPriceValue) {
                    makeFilterCondition()
                    // The BehaviorSubject replays the previous response, so that one is skipped to
                    // wait for the reply to the request just sent.
                    mResultSubject.skip(if (mResultSubject.hasValue()) 1L else 0L).take(1).map { Unit }
                } else {
                    Observable.just(it)
                }
            }
            .withLatestFrom(mFilterSubject) { _, fc ->
                fc
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "deals",
                    "mca_deals_attributes_result",
                    mapOf(
                        "keywords" to mSearchKey,
                        "activeID" to mPoolId,
                        "priceLow" to mBinding.minPriceEdittext.text.toString(),
                        "priceHigh" to mBinding.maxPriceEdittext.text.toString(),
                        "brandIDs" to mBrandValues.toString(),
                    )
                )
                // With no matches, the popup stays open and nothing is emitted.
                if (mTotalNum == 0) {
                    (context as Activity).toast(context.getString(R.string.toast_deal_search_result_empty))
                } else {
                    mFilterWrapperSubject.onNext(it)
                    dismiss()
                }
            }

        // 品牌展开或关闭
        mBinding.brandTitleLayout.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (filterLine2Enable) {
                    brandSpecSubject.onNext(Unit)
                } else {
                    if (mBrandCollapsed) {
                        // 当前是折叠
                        mBinding.brandCollapseImageview.visibility = View.VISIBLE
                        mBinding.brandExpandImageview.visibility = View.GONE
                        mBinding.brandRecyclerview.visibility = View.VISIBLE
                    } else {
                        // 当前是展开
                        mBinding.brandCollapseImageview.visibility = View.GONE
                        mBinding.brandExpandImageview.visibility = View.VISIBLE
                        mBinding.brandRecyclerview.visibility = View.GONE
                    }
                    mBrandCollapsed = !mBrandCollapsed
                }
            }

        // 价格选择
        mPriceAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val item = mPriceAdapter.data[it]
                // Tapping the preset already selected clears both fields. setText then recomputes
                // mPriceValue through the field streams.
                if (mPriceValue == item) {
                    // 取消
                    mBinding.minPriceEdittext.setText("")
                    mBinding.maxPriceEdittext.setText("")
                } else {
                    // 选择
                    mBinding.minPriceEdittext.setText(item.min.toString())
                    mBinding.maxPriceEdittext.setText(item.max.toString())
                }
            }

        // 品牌选择
        mBrandAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val item = mBrandAdapter.data[it]
                // Brands are tracked by item.num, and a tap toggles that value's membership.
                if (mBrandValues.contains(item.num)) {
                    // 取消
                    mBrandValues.remove(item.num)
                } else {
                    // 选择
                    mBrandValues.add(item.num)
                }
                mBrandAdapter.notifyDataSetChanged()
                // Brand changes are pushed at once, without the price debounce.
                makeFilterCondition()
            }

        // 每个关键字首次请求条件成功
        mResultSubject
            .compose(RxUtil.getSchedulerComposer())
            .filter { mBrandListPending }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Later responses for the same key leave the brand list and its fold state as they
                // are.
                mBrandListPending = false
                if (filterLine2Enable) {
                    // Going back to WRAP_CONTENT removes any earlier folded height, so the next
                    // layout measures the full list.
                    mBinding.brandRecyclerview.layoutParams = mBinding.brandRecyclerview.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    brandSizeMeasure()
                }
                val brandData = it.brandList ?: emptyList()
                mBrandCollapsed = false
                mBrandAdapter.setNewData(brandData)
                mBinding.brandCollapseImageview.visibility = View.VISIBLE
                mBinding.brandExpandImageview.visibility = View.GONE
                mBinding.brandRecyclerview.visibility = View.VISIBLE

                // The whole brand section is hidden when the response lists no brands.
                if (brandData.isEmpty()) {
                    mBinding.brandLayout.visibility = View.GONE
                } else {
                    mBinding.brandLayout.visibility = View.VISIBLE
                }
            }

        // Enlarges the tap area of both title rows by 10dp.
        CommonUtil.expendTouchArea(mBinding.brandTitleLayout, SystemUtil.dip2px(context, 10f))
        CommonUtil.expendTouchArea(mBinding.categoryTitleLayout, SystemUtil.dip2px(context, 10f))
    }

    private fun showPriceLayout() {
        val scrollView = mBinding.searchFilterPopLayoutScrollview
        val parent = mBinding.searchFilterPopLayoutPriceParent
        val rect = Rect()
        // The visible rect leaves out the part of the price section covered or clipped. For
        // example, if the section is 300 px tall and 120 px shows, it scrolls by 180 px; when the
        // whole section shows, nothing happens.
        parent.getGlobalVisibleRect(rect)
        val parentH = rect.height()
        val offset = parent.height - parentH
        if (offset <= 0) return
        scrollView.smoothScrollBy(0, offset)
    }

    /**
     * An empty max field means no price filter and skips the range check. Otherwise a field that
     * is empty or fails to parse counts as 0.0. An inverted range shows a toast and emits nothing,
     * so withLatestFrom never fires.
     */
    private fun priceProcess(it: Unit): Observable<Unit> {
        var minPrice = 0.0
        var maxPrice = 0.0
        if (mBinding.maxPriceEdittext.text.toString().trim().isEmpty()) {
            return Observable.just(it)
        }
        try {
            // If the min text fails to parse, max is not parsed either, so both stay 0.0 and the
            // check passes.
            minPrice = mBinding.minPriceEdittext.text.toString().trim().toDouble()
            maxPrice = mBinding.maxPriceEdittext.text.toString().trim().toDouble()
        } catch (e: NumberFormatException) {
            BugReport.numberFormatException(e, "DealsSearchFilterPopupWindow")
        }
        // For example, min "80" and max "20" give 20 < 80, so a warning toast is shown.
        return if (maxPrice < minPrice) {
            (context as Activity).toast(context.getString(R.string.search_filter_incorrect_range_price), TOAST_TYPE_WARNING)
            Observable.empty<Unit>()
        } else {
            Observable.just(it)
        }
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    // 过滤条件变化，确定按钮点击通知
    fun filterConditionChanges(): Observable<Pair<SearchPrice?, List<Int>>> {
        return mFilterWrapperSubject
    }

    /**
     * A change of url alone is ignored. A new key or pool resets brand loading and sends a fresh
     * request.
     */
    fun setSearchKeyAndPoolId(searchKey: String, poolId: String, url: String) {
        // 不同的关键字，需要重新call接口
        if (mSearchKey != searchKey || mPoolId != poolId) {
            mSearchKey = searchKey
            mPoolId = poolId
            mUrl = url
            mBrandListPending = true
            makeFilterCondition()
        }
    }

    fun saveFilterCondition() {
        // The values are copied into a separate list because mBrandValues is changed in place by
        // later taps and clears.
        mLastPriceValue = mPriceValue
        mLastBrandValues.clear()
        mLastBrandValues.addAll(mBrandValues)
    }

    fun restoreFilterCondition() {
        // Setting the text recomputes mPriceValue through the field streams, which also redraws
        // the presets. The direct makeFilterCondition below covers the restored brands.
        mLastPriceValue?.run {
            mBinding.minPriceEdittext.setText(min.toString())
            mBinding.maxPriceEdittext.setText(max.toString())
        } ?: run {
            mBinding.minPriceEdittext.setText("")
            mBinding.maxPriceEdittext.setText("")
        }
        mBrandValues.clear()
        mBrandValues.addAll(mLastBrandValues)
        mBrandAdapter.notifyDataSetChanged()
        makeFilterCondition()
    }

    private fun setSearchResult(dealSearchAggregateEntity: DealSearchAggregateEntity) {
        // mTotalNum is set before mResultSubject emits, so a confirm waiting on that subject reads
        // the new count.
        mTotalNum = dealSearchAggregateEntity.totalNum
        mBinding.resultCountTextview.text = context.getString(R.string.search_filter_result_count, mTotalNum.toString())

        mResultSubject.onNext(dealSearchAggregateEntity)
    }

    private fun makeFilterCondition() {
        // The pair holds the live mBrandValues list, not a copy, so later edits to that list show
        // through in it.
        mFilterSubject.onNext(mPriceValue to mBrandValues)
    }

    private fun brandSizeMeasure() {
        mBinding.brandRecyclerview.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Measuring sets heightDisplay to heightReal, so the toggle that follows folds a
                // tall list down to two rows.
                measureRecyclerView(brandSpec, mBinding.brandRecyclerview)
                brandSpecSubject.onNext(Unit)
            }
    }

    private fun subscribeSubject() {
        brandSpecSubject
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                expandCollapseLogic(brandSpec, mBinding.brandRecyclerview, mBinding.brandCollapseImageview, mBinding.brandExpandImageview)
            }
    }

    private fun expandCollapseLogic(spec: CategoryBrandSpec, recyclerView: RecyclerView, collapseImageview: View, expandImageview: View) {
        // A list no taller than two rows gets no arrows and keeps its height.
        if (!spec.collapseEnable) {
            collapseImageview.visibility = View.GONE
            expandImageview.visibility = View.GONE
            return
        }
        // Equal heights mean the list is at full height now, so this tap folds it.
        if (spec.heightDisplay == spec.heightReal) {
            // 折叠
            val p = recyclerView.layoutParams
            p.height = spec.heightLine2
            spec.heightDisplay = spec.heightLine2
            recyclerView.layoutParams = p
            collapseImageview.visibility = View.GONE
            expandImageview.visibility = View.VISIBLE
        } else {
            // 展开
            val p = recyclerView.layoutParams
            p.height = spec.heightReal
            spec.heightDisplay = spec.heightReal
            recyclerView.layoutParams = p
            collapseImageview.visibility = View.VISIBLE
            expandImageview.visibility = View.GONE
        }
    }

    // 测量页面内容
    private fun measureRecyclerView(spec: CategoryBrandSpec, recyclerView: RecyclerView) {
        spec.heightReal = recyclerView.height
        spec.heightLine2 = foldMaxHeight
        // FYI： heightReal = 0 可能有问题！
        spec.collapseEnable = spec.heightReal > foldMaxHeight
        spec.heightDisplay = spec.heightReal
    }

    private inner class PriceAdapter(data: List<SearchPrice>) :
        RxBaseQuickAdapter<SearchPrice, BaseViewHolder>(R.layout.item_search_filter_price, data) {

        override fun convert(holder: BaseViewHolder, item: SearchPrice) {
            val binding = holder.getBinding<ItemSearchFilterPriceBinding>(ItemSearchFilterPriceBinding::bind)
            // toInt drops the fraction, so the 50f–100f preset is shown as 50 and 100.
            binding.priceTextview.text = context.getString(R.string.search_filter_price_value, item.min.toInt(), item.max.toInt())
            if (mPriceValue == item) {
                binding.priceTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.priceTextview.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.priceTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                binding.priceTextview.typeface = Typeface.DEFAULT
            }
        }
    }

    private inner class BrandAdapter(data: List<DealSearchObj>) :
        RxBaseQuickAdapter<DealSearchObj, BaseViewHolder>(R.layout.item_search_filter_brand, data) {

        override fun convert(holder: BaseViewHolder, item: DealSearchObj) {
            val itemView = holder.itemView
            val textview = itemView.findViewById<TextView>(R.id.brand_textview)
            textview.text = item.name
            if (mBrandValues.contains(item.num)) {
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.common_tag_selected_background)
                textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                textview.typeface = Typeface.DEFAULT
            } else {
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.common_tag_default_background)
                textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_33))
                textview.typeface = Typeface.DEFAULT
            }
        }
    }

    private inner class PriceInputFilter : InputFilter {
        // source -> 修改后的文字， start -> 修改的开始位置，end -> 修改的结束位置（不包括），dest -> 原文字， dstart -> 原文字修改位置start，dend -> 原文字修改位置end
        // 返回值 ->null表示不修改，“”表示删除该字符，其他表示替换
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Builds the text as it would read after the edit: the text before dstart, then
            // source, then the text from dend on. For example, with dest "12" and "3" typed at the
            // end, the result is "123".
            val text = SpannableStringBuilder().append(dest?.subSequence(0, dstart)).append(source).append(dest?.subSequence(dend, dest?.length ?: 0)).toString()
            val checked = CommonUtil.checkPrice(text)
            // Returning "" throws the insertion away. A deletion has an empty source, so it is
            // never blocked.
            return if (checked && source != null) source else ""
        }
    }

    /**
     * Lets the price stream carry a null price as a normal item.
     */
    data class SearchPriceWrapper(
        val searchPrice: SearchPrice?
    )

    /**
     * heightReal is the measured full list height, heightLine2 is the folded height, heightDisplay
     * is the height now applied, and collapseEnable says whether folding is offered.
     */
    data class CategoryBrandSpec(
        var heightReal: Int = 0,
        var heightDisplay: Int = 0,
        var heightLine2: Int = 0,
        var collapseEnable: Boolean = true
    )
}
