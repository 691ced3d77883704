/*
 * Order search screen that turns a typed or picked keyword into results shown by an embedded
 * OrderFragment, which takes the place of the stored search history panel. Text changes keep
 * mKeyword in sync. The IME search action and taps on history chips both go through
 * jumpSearchResult, which saves the keyword, rebuilds the chip list, logs an analytics event and
 * then creates or updates the fragment. History chips sit in a wrapping flexbox.
 * makeInitKeywordPairs measures chip widths through getBreakIndex so the list fits in two rows
 * plus an expand marker, and the adapter switches between that short list and the full list with a
 * collapse marker. Every subscription is bound to the activity's lifecycle through autoDispose.
 */
package com.jd.mca.order

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.layoutChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySearchBinding
import com.jd.mca.databinding.ItemSearchHistoryKeywordBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import kotlin.math.roundToInt

class OrderSearchActivity : BaseActivity<ActivitySearchBinding>(
        ActivitySearchBinding::inflate, pageId = "orderSearch", traceEnabled = true) {

    private val mFlexLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
    /**
     * Built lazily on first use in initView, since the width measuring needs the activity's
     * resources and display metrics.
     */
    private val mInitKeywordPairs by lazy { makeInitKeywordPairs() }
    private val mHistoryAdapter by lazy { HistoryAdapter(mInitKeywordPairs) }
    /**
     * Trimmed current field text: the textChanges subscription writes it, and the search action
     * and history handlers read it.
     */
    private var mKeyword = ""
    private var lastPageName: String? = null
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private val searchRequestCode = 11
    private var mFragment: OrderFragment? = null
    private var mSource: String? = null

    override fun initView() {
        mBinding.root.setPadding(0, statusBarHeight, 0, 0)
        // traceStop runs from the view's message queue, after initView has returned.
        mBinding.cancelTextview.post { traceStop() }

        mBinding.searchEdittext.hint = getString(R.string.order_search_hint)
        // take(1) handles only the first tap, so repeated taps while finishing do not log the
        // cancel event again.
        mBinding.cancelTextview
                .clicks()
                .take(1)
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    finish()
                    mkCLickCancel()
                }

        // The predicate returning true consumes every editor action, and only the search action
        // with non-blank text goes on to a search.
        mBinding.searchEdittext.editorActions { true }
                .filter { it == EditorInfo.IME_ACTION_SEARCH }
                .filter { mKeyword.trim().isNotEmpty() }
                .doOnNext { SystemUtil.hideSoftInput(mBinding.searchEdittext) }
                .doOnNext { mKeyword = mKeyword.trim() }
                .filter { mKeyword.isNotEmpty() }
                .to(RxUtil.autoDispose(this))
                .subscribe { jumpSearchResult(mKeyword, "manual") }

        mBinding.searchTextClear.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    mKeyword = ""
                    mBinding.searchEdittext.setText("")
                }

        // rxbinding emits the current text at subscription time, so the clear button starts out
        // with the right visibility.
        mBinding.searchEdittext.textChanges()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    mKeyword = it.toString().trim()
                    if (mKeyword.isNotEmpty()) {
                        mBinding.searchTextClear.visibility = View.VISIBLE
                    } else {
                        mBinding.searchTextClear.visibility = View.GONE
                    }
                }

        // After the first layout, the hint is measured at 14sp, and if the field is narrower, for
        // example a 300px hint in a 280px field, the text size drops to 12sp.
        mBinding.searchEdittext.layoutChanges().take(1).to(RxUtil.autoDispose(this)).subscribe {
            val paint = Paint()
            paint.textSize = SystemUtil.sp2px(this, 14f)
            val hintWidth = paint.measureText(resources.getString(R.string.order_search_hint))
            if (mBinding.searchEdittext.width < hintWidth) mBinding.searchEdittext.textSize = 12f
        }

        // switchMap drops any earlier dialog stream, and the filter lets through only a confirmed
        // (true) result before the history is cleared.
        mBinding.clearHistoryImageview.clicks()
                .compose(RxUtil.singleClick())
                .switchMap { JD.showModal(this, getString(R.string.search_clear_history_dialog_title),
                        getString(R.string.search_clear_history_dialog_content),
                        getString(R.string.cart_title_delete)).filter { it } }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    CommonUtil.clearOrderSearchHistory(this)
                    mHistoryAdapter.setNewData(emptyList())
                    mBinding.historyLayout.visibility = View.GONE
                }

        mBinding.historyRecyclerview.layoutManager = mFlexLayoutManager
        mBinding.historyRecyclerview.adapter = mHistoryAdapter

        mHistoryAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // it is the adapter position, so it indexes the data as currently shown,
                    // either the short list or the expanded one.
                    mKeyword = mHistoryAdapter.data[it].first
                    mBinding.searchEdittext.setText(mKeyword)
                    jumpSearchResult(mKeyword, "history")
                }

        mHistoryAdapter.itemChildClicks()
                .filter { it.view.id == R.id.expand_imageview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Expand shows every stored keyword and ends with a COLLAPSE marker entry that
                    // has empty text.
                    mHistoryAdapter.setNewData(CommonUtil.getOrderSearchHistory(this).map { k -> Pair(k, KeywordType.NORMAL) } + Pair("", KeywordType.COLLAPSE))
                }

        mHistoryAdapter.itemChildClicks()
                .filter { it.view.id == R.id.collapse_imageview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Recomputed from the stored history each time, so it matches the latest history.
                    mHistoryAdapter.setNewData(makeInitKeywordPairs())
                }

        showContent()
        // append goes through textChanges like typed input, so mKeyword and the clear button
        // follow the extra keyword.
        showSearchTextByExtras()

        //扩大点击区域
        CommonUtil.expandTouchArea(mBinding.clearHistoryImageview, 15f)
    }

    private fun showContent() {
        mBinding.historyLayout.visibility = if (mHistoryAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        // The content container is visible only while the history panel is.
        mBinding.llContent.visibility = if (mBinding.historyLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun hideContent() {
        mBinding.historyLayout.visibility = View.GONE
        mBinding.llContent.visibility = View.GONE
    }

    private fun showSearchTextByExtras(mIntent: Intent? = null) {
        // With no argument the activity's own intent is used; onActivityResult passes the result
        // data instead.
        val intent = mIntent ?: intent
        intent.getStringExtra("TAG_KEYWORD")?.let {
            mBinding.searchEdittext.append(it)
        }
        lastPageName = intent.getStringExtra("TAG_PAGE_ID")
        mSource = intent.getStringExtra("TAG_SOURCE")
    }

    @Suppress("SameParameterValue")
    private fun jumpSearchResult(keyWord: String, type: String = "") {
        // History is saved and the chip list rebuilt before the emptiness check below.
        CommonUtil.addOrderSearchHistory(this, keyWord)
        mHistoryAdapter.setNewData(makeInitKeywordPairs())
        mdClickSearch(keyWord, type)
        // 搜索为空，不跳转
        if (keyWord.isNotEmpty()) {
            mBinding.layoutOrderFragment.visibility = View.VISIBLE
            val searchFragment = mFragment
            // The first search creates the fragment with its keyword, and later searches reuse it
            // through setKeyWord. commitAllowingStateLoss avoids an exception if state has already
            // been saved.
            if (searchFragment == null) {
                mFragment = OrderFragment.newInstance(0, keyWord)
                supportFragmentManager.beginTransaction().replace(R.id.layout_order_fragment, mFragment!!).commitAllowingStateLoss()
            } else {
                searchFragment.setKeyWord(keyWord)
            }

            hideContent()
        } else {
            mBinding.layoutOrderFragment.visibility = View.GONE
            showContent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: an OK result, the matching request code and non-null data.
        if (resultCode == Activity.RESULT_OK && requestCode == searchRequestCode && data != null) {
            data.getBooleanExtra("TAG_FROM_SEARCH_RESULT", false).also {
                if (it) {
                    showSearchTextByExtras(data)
                }
            }
        }
    }

    /**
     * NORMAL entries are keyword chips, while EXPAND and COLLAPSE are marker entries with empty
     * text that show an icon instead.
     */
    enum class KeywordType { NORMAL, EXPAND, COLLAPSE }

    /**
     * Each call rereads the stored history. Example with row width 600 and word widths 200, 300,
     * 250, 400, 150: row 1 breaks at index 2. Row 2 reserves the icon (say 105 px, leaving 495)
     * and fits index 2 only, so the result is the first three words plus EXPAND. If everything
     * fits, the full list is returned with no marker.
     */
    private fun makeInitKeywordPairs(rowNo: Int = 1, start: Int = 0, maxRow: Int = 2): List<Pair<String, KeywordType>> {
        val words = CommonUtil.getOrderSearchHistory(this)
        val wordPairs = words.map { Pair(it, KeywordType.NORMAL) }
        return if (rowNo < maxRow) {
            val breakIndex = getBreakIndex(start, words = words)
            if (breakIndex > start) {
                makeInitKeywordPairs(rowNo + 1, breakIndex, maxRow)
            } else wordPairs
        } else {
            val breakIndex = getBreakIndex(start, true, words)
            if (breakIndex > start) {
                words.take(breakIndex).map { Pair(it, KeywordType.NORMAL) } +
                        Pair("", KeywordType.EXPAND)
            } else wordPairs
        }
    }

    /**
     * Usable width is the screen width minus 17dp, and also minus the expand icon when
     * imageInclusive is set for the last row.
     */
    private fun getBreakIndex(start: Int, imageInclusive: Boolean = false, words: List<String>): Int {
        val expandImageWidth = getImageWidthWithMargin()
        var screenAvailableWidth = resources.displayMetrics.widthPixels - SystemUtil.dip2px(this, 17f)
        if (imageInclusive) screenAvailableWidth -= expandImageWidth
        // Words before start count as zero width, so the running sums below measure only the
        // current row.
        val currentItemWidthWithMargin = (words.mapIndexed { index, k ->
            if (index < start) 0 else getKeywordWidthWithMargin(k)
        })
        val lastItemWidthList = currentItemWidthWithMargin.indices.map {
            currentItemWidthWithMargin.take(it + 1).sum()
        }
        // Running sums never decrease, so counting the sums that fit gives the absolute index of
        // the first word that overflows. The result is -1 when every word fits.
        val breakIndex = if (lastItemWidthList.all { it <= screenAvailableWidth }) -1 else lastItemWidthList.count { it <= screenAvailableWidth }
        // If the word at start is too wide on its own, the break moves forward one word so it
        // fills its own row and the recursion can advance.
        return if (breakIndex == start && breakIndex < words.size - 1) breakIndex + 1 else breakIndex
    }

    private fun getKeywordWidthWithMargin(keyword: String): Int {
        val paint = TextPaint()
        paint.textSize = SystemUtil.sp2px(this, 12f)
        // Chip width is the text measured at 12sp, plus 15dp of padding on each side, plus a 7dp
        // margin.
        return paint.measureText(keyword).roundToInt() +
                SystemUtil.dip2px(this, 15f) * 2 +
                SystemUtil.dip2px(this, 7f)
    }

    /**
     * The expand icon is 28dp wide plus a 7dp margin.
     */
    private fun getImageWidthWithMargin(): Int =
            SystemUtil.dip2px(this, 28f) + SystemUtil.dip2px(this, 7f)

    /**
     * The child click listeners registered here are what feed itemChildClicks for the expand and
     * collapse icons.
     */
    private class HistoryAdapter(data: List<Pair<String, KeywordType>>) : RxBaseQuickAdapter<Pair<String, KeywordType>, BaseViewHolder>(R.layout.item_search_history_keyword, data) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, KeywordType>) {
            holder.addOnClickListener(R.id.expand_imageview)
            holder.addOnClickListener(R.id.collapse_imageview)
            getBinding(holder, ItemSearchHistoryKeywordBinding::bind).run {
                // Views are recycled, so all three are hidden first and then only the one matching
                // the entry type is shown.
                arrayOf(historyKeywordTextview, expandImageview, collapseImageview).forEach { it.visibility = View.GONE }
                historyKeywordTextview.text = item.first
                when (item.second) {
                    KeywordType.NORMAL -> historyKeywordTextview.visibility = View.VISIBLE
                    KeywordType.EXPAND -> expandImageview.visibility = View.VISIBLE
                    KeywordType.COLLAPSE -> collapseImageview.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The names match the type strings the search handlers pass to jumpSearchResult.
     */
    enum class SearchType { manual, history }

    private fun mkCLickCancel() {
        // When no previous page id was passed in the extras, an empty string is sent.
        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_cancel", mapOf("lastpageName" to (lastPageName
                ?: "")))
    }

    private fun mdClickSearch(keyword: String, type: String = "") {
        // lastPageName goes through string interpolation, so a null value is sent as the text
        // "null", while a null mSource is put into the map as null.
        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_searchbutton", mapOf("keywords" to keyword,
                "lastpageName" to "$lastPageName", "search" to "searchpage",
                "source" to mSource, "type" to type))
    }
}
