/*
 * Runs the search entry screen: it takes a query from the box, the server's autocomplete
 * suggestions, stored search history or server hot words, and sends every chosen keyword through
 * jumpSearchResult. History and hot words are laid out as wrapping chips and cut to two rows by
 * measuring text widths, with an expand chip to show all and a collapse chip to cut back. mKeyword
 * is shared state: the editor action, the debounced text stream and the chip clicks all write it
 * before a search starts. initView wires every stream, then reads the launch extras.
 * jumpSearchResult either hands the keyword back to a result page that opened this screen or
 * starts a new result page.
 */
package com.jd.mca.search

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.view.layoutChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.AutoSearchBody
import com.jd.mca.api.entity.SearchSuggestEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySearchBinding
import com.jd.mca.databinding.ItemSearchHistoryKeywordBinding
import com.jd.mca.databinding.ItemSearchHotWordsBinding
import com.jd.mca.databinding.ItemSearchSuggestWordBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 首页搜索
 *
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(
    ActivitySearchBinding::inflate,
    pageId = "searchpage",
    traceEnabled = true
) {
    /**
     * The names of history, list and hot_word are sent as the analytics type; manual and
     * default_word are passed as matching literal strings.
     */
    enum class SearchType {
        manual,//手动
        history,//历史记录
        list,//列表数据 - 第三方接口
        hot_word,//热词记录
        default_word//展示词
    }

    /**
     * Each chip row is a word paired with one of these; EXPAND and COLLAPSE rows carry an empty
     * word and show only their icon.
     */
    enum class KeywordType {
        NORMAL, // 搜索历史记录关键字
        EXPAND, // 展开
        COLLAPSE // 折叠
    }

    private var mSource: String? = null  //源

    // 优惠券+id
    private var mBatchId: Long = 0L

    // 营销+id
    private var mPromoId: Long = 0L

    // 品类页+id
    private var mCatId: Long = 0L

    // 特惠+id
    private var mDealsId: Long = 0L

    /**
     *搜索算法AB TEST
     */
    private var searchAutoSuggestAbTest: String? = null

    /**
     * Row direction with wrapping makes history chips flow left to right and break onto new lines,
     * which the row-cutting width math assumes.
     */
    private val mFlexLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)

    // 热词列表
    private val layoutManagerHotWords = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)

    // 搜索历史记录关键字
    private val mInitKeywordPairs by lazy { makeInitKeywordPairs() }

    // 搜索历史记录
    private val mHistoryAdapter by lazy { HistoryAdapter(mInitKeywordPairs) }

    // 热词
    private val adapterHotWords by lazy { HotWordsAdapter(arrayListOf()) }

    // 输入框输入的关键字
    private var mKeyword = ""

    /**
     * Empty when the launcher sent no default word; an empty value turns off the hint override and
     * default-word searching.
     */
    private val mSearchDefaultWord by lazy { intent.getStringExtra("TAG_SEARCH_DEFAULT_WORD") ?: "" }

    // 搜索结果返回标识
    private val searchRequestCode: Int = 0x0B

    // 热词列表
    private val mHotWords = arrayListOf<String>()

    // 联想补全
    private val mSuggestListAdapter by lazy { SuggestListAdapter(emptyList(), mKeyword) }

    // 来源页
    private var lastPageName: String? = null

    /**
     * Wires all UI streams to the activity lifecycle through autoDispose, then fills the box from
     * the intent and starts the hot-word request.
     */
    override fun initView() {
        // Top padding of the status bar height keeps the search bar clear of the status bar.
        mBinding.root.setPadding(0, statusBarHeight, 0, 0)

        // The default word becomes both the hint and the starting mKeyword, so pressing search on
        // an empty box can fall back to it.
        if (mSearchDefaultWord.isNotEmpty()) {
            mBinding.searchEdittext.hint = mSearchDefaultWord
            mKeyword = mSearchDefaultWord
        }
        // Focus gains only (true values) are tracked, together with whatever text is in the box at
        // that moment.
        mBinding.searchEdittext.focusChanges().to(RxUtil.autoDispose(this)).subscribe {
            if (it) {
                ConstructorUtil.trackInputFocus(mBinding.searchEdittext.text.toString())
            }
        }
        // Posting queues traceStop behind the pending main-thread work, so it runs once the first
        // layout has been handled.
        mBinding.cancelTextview.post {
            traceStop()
        }
        // take(1) means only the first tap finishes the screen and logs the cancel event, so
        // double taps do not log twice.
        mBinding.cancelTextview.clicks().take(1).to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
                mkCLickCancel()
            }

        val clearHistoryImageView = mBinding.clearHistoryImageview
        // 圈X：清除搜索文字
        val searchTextClear = mBinding.searchTextClear
        searchTextClear.clicks().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.searchEdittext.text.clear()
        }
        // 输入框监听，手动搜索
        mBinding.searchEdittext.editorActions { true }
            .filter { event -> event == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext { mKeyword = mBinding.searchEdittext.text.toString() }
            .filter { mKeyword.trim().isNotEmpty() || mSearchDefaultWord.trim().isNotEmpty() }
            .doOnNext { SystemUtil.hideSoftInput(mBinding.searchEdittext) }
            .doOnNext { mKeyword = mKeyword.trim() }
            .to(RxUtil.autoDispose(this)).subscribe {
                // When the box is empty, the filter above has already made sure a non-blank
                // default word exists to search instead.
                var tempKey: String = mKeyword

                // 点击键盘搜索：输入为空时搜索提示语中的词
                if (mKeyword.isEmpty()) {
                    tempKey = mSearchDefaultWord.trim()
                }
                // The type tells analytics whether the user typed the word or accepted the hint.
                jumpSearchResult(tempKey, if (mKeyword.isEmpty()) "default_word" else "manual")
                // 埋点:点击搜索提示词 [点击_搜索页_搜索提示词]
                if (mKeyword.isEmpty() && mSearchDefaultWord.isNotEmpty()) {
                    // Logged only when the hint word was the one searched, in addition to the
                    // general search-button event sent from jumpSearchResult.
                    JDAnalytics.trackEvent("searchpage", "mca_searchpage_Click_search_default_word",
                        mapOf(
                            "word" to mSearchDefaultWord,
                            "source" to mSource
                        )
                    )
                }
            }

        // 输入框关键字变化
        mBinding.searchEdittext.textChanges().debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Each debounced value (at most one per 200 ms pause) sets mKeyword, so mKeyword
                // tracks the trimmed box text even before any search.
                mKeyword = it.toString().trim()
                // A blank box closes the suggestion list right away and emits false, so no request
                // is made.
                if (mKeyword.isEmpty()) {
                    hideSuggestList()
                    return@map false
                }
                return@map true
            }
            .switchMap {
                // switchMap drops a request still in flight when newer text arrives, so an older
                // reply cannot replace suggestions for the latest text.
                if (it) ApiFactory.getInstance().searchSuggestList(AutoSearchBody(mKeyword, ConstructorUtil.getClientId(), ConstructorUtil.getSessionId()))
                else Observable.empty()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A response with no data closes the list and brings back history and hot words.
                val data = it.data
                if (data != null) {
                    showSuggestList()
                    // Kept in a field because suggestion-click tracking later reads it; the
                    // adapter gets its own copy for exposure tracking.
                    searchAutoSuggestAbTest = data.suggest_AB
                    mSuggestListAdapter.abTest = data.suggest_AB
                    JDAnalytics.trackEvent(pageId, "mca_searchpage_recommendWord_result",
                        mapOf("keywords" to mKeyword,
                            "recommendWordsList" to Gson().toJson(data.list.map { item -> item.name }),
                            "abTest24" to searchAutoSuggestAbTest,
                            "source" to mSource))
                    // The adapter's keyword is set before the new data so highlighting and
                    // exposure events use the text that produced this list.
                    mSuggestListAdapter.keyword = mKeyword
                    mSuggestListAdapter.setNewData(data.list)
                }
                else {
                    hideSuggestList()
                }
            }

        // Runs once, after the first layout, when the box width is known.
        mBinding.searchEdittext.layoutChanges().take(1).to(RxUtil.autoDispose(this)).subscribe {
            val paint = Paint()
            paint.textSize = SystemUtil.sp2px(this@SearchActivity, 14F).toFloat()
            // The hint is measured at 14sp; if it is wider than the box, the box text drops to
            // 12sp so the hint fits.
            val textWidth = if (mSearchDefaultWord.isEmpty()) {
                paint.measureText(resources.getString(R.string.common_search_hint))
            } else {
                paint.measureText(mSearchDefaultWord)
            }
            if (mBinding.searchEdittext.width < textWidth) {
                // 提示语超出输入框宽度时缩小字号
                mBinding.searchEdittext.textSize = 12F
            }
        }

        // singleClick limits repeated taps; switchMap opens the confirm dialog, and only a
        // confirmed (true) reply goes on to clear the history.
        clearHistoryImageView.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                val title = getString(R.string.search_clear_history_dialog_title)
                val content = getString(R.string.search_clear_history_dialog_content)
                val postiveBtn = getString(R.string.cart_title_delete)
                JD.showModal(this@SearchActivity, title, content, postiveBtn)
                    .filter { it }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Clears stored history, empties the adapter and hides the history section in one
                // step.
                CommonUtil.clearSearchHistory(this@SearchActivity)
                mHistoryAdapter.setNewData(emptyList<Pair<String, KeywordType>>())
                mBinding.historyLayout.visibility = View.GONE
            }
        mBinding.historyRecyclerview.apply {
            layoutManager = mFlexLayoutManager
            adapter = mHistoryAdapter
        }
        // 联想补全列表点击事件
        mSuggestListAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The tapped position indexes the adapter's current data, which is the latest
                // suggestion list.
                val suggestItem = mSuggestListAdapter.data[it.position]
                ConstructorUtil.trackAutoComplete(suggestItem.name, mSuggestListAdapter.keyword, searchAutoSuggestAbTest)

                // 埋点:搜索联想词 【点击_搜索页_推荐搜索词】
                JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_recommendWord",
                    mapOf(
                        "keywords" to mKeyword,
                        "positionNumber" to "" + it.position,
                        "recommendWords" to suggestItem.name,
                        "dataSourceName" to suggestItem.dataSourceName,
                        "abTest24" to searchAutoSuggestAbTest
                    )
                )
                // The chosen suggestion is searched, and the typed text is passed as the original
                // keyword so results and analytics can tell them apart.
                jumpSearchResult(suggestItem.name, SearchType.list.name, mKeyword)
            }
        // 搜索历史记录点击事件
        mHistoryAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Setting the box text afterwards also fires the text-change stream, which after
                // the debounce asks for suggestions for that word.
                mKeyword = mHistoryAdapter.data[it].first
                jumpSearchResult(mKeyword, SearchType.history.name)
                mBinding.searchEdittext.setText(mKeyword)
            }
        // 搜索历史记录展开按钮点击事件
        mHistoryAdapter.itemChildClicks()
            .filter { view -> view.view.id == R.id.expand_imageview }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Expanding reads the full history from storage rather than from the cut-down
                // adapter data, then adds a collapse chip at the end.
                val searchHistory = CommonUtil.getSearchHistory(this)
                val result = searchHistory.map { item -> item to KeywordType.NORMAL }
                val newData = result.plus(listOf("" to KeywordType.COLLAPSE))
                mHistoryAdapter.setNewData(newData)
            }
        // 搜索历史记录收起按钮点击事件
        mHistoryAdapter.itemChildClicks()
            .filter { view -> view.view.id == R.id.collapse_imageview }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Recomputed from the stored history each time, so it matches the latest history.
                mHistoryAdapter.setNewData(makeInitKeywordPairs())
            }

        // Hot words use their own flex manager, since one layout manager cannot serve two
        // RecyclerViews.
        mBinding.rvHotWords.apply {
            layoutManager = layoutManagerHotWords
            adapter = adapterHotWords
        }
        // 热词点击事件
        adapterHotWords.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Hot-word taps search straight away and do not write the box text, unlike history
                // taps.
                mKeyword = adapterHotWords.data[it].first
                jumpSearchResult(mKeyword, SearchType.hot_word.name)
            }
        // 热词展开按钮点击事件
        adapterHotWords.itemChildClicks()
            .filter { view -> view.view.id == R.id.expand_imageview }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Expanding uses the full cached mHotWords list plus a collapse chip; collapsing
                // recomputes the two-row cut from the same list.
                val result = mHotWords.map { item -> item to KeywordType.NORMAL }
                val newData = result.plus(listOf("" to KeywordType.COLLAPSE))
                adapterHotWords.setNewData(newData)
            }
        // 热词收起按钮点击事件
        adapterHotWords.itemChildClicks()
            .filter { view -> view.view.id == R.id.collapse_imageview }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                adapterHotWords.setNewData(makeInitHotWordsPairs())
            }

        // First pass shows history only, since hot words are still empty; the network callback
        // below runs showContent again.
        showContent()
        // 记录搜索来源
        showSearchTextByExtras()
        // 扩展点击区域
        CommonUtil.expandTouchArea(clearHistoryImageView, 15F)

        // 获取热词列表
        ApiFactory.getInstance().searchHotWords()
            .map { it.data ?: emptyList() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The cache is replaced, not appended, so mHotWords always holds the latest server
                // list that expand and collapse read.
                mHotWords.clear()
                mHotWords.addAll(it)
                adapterHotWords.setNewData(makeInitHotWordsPairs())

                showContent()
            }
    }

    // 展示补全列表
    private fun showSuggestList() {
        // Layout manager and adapter are set again on every show; the adapter instance is the same
        // lazy one, so its data is kept.
        mBinding.searchSuggestList.visibility = View.VISIBLE
        mBinding.searchSuggestList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.searchSuggestList.adapter = mSuggestListAdapter
        mBinding.searchTextClear.visibility = View.VISIBLE
        // The suggestion list and the history/hot-word content take turns; showing one hides the
        // other.
        hideContent()
    }

    // 隐藏补全列表
    private fun hideSuggestList() {
        // The clear button is hidden with the list, so it is only visible while suggestions are
        // shown.
        mBinding.searchSuggestList.visibility = View.GONE
        mBinding.searchTextClear.visibility = View.GONE
        showContent()
    }

    // 展示搜索历史与热词列表
    private fun showContent() {
        // Each section is visible only when its adapter has rows, and the outer container is
        // visible if at least one section is.
        mBinding.historyLayout.visibility = if (mHistoryAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.llHotWords.visibility = if (adapterHotWords.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.llContent.visibility = if (mBinding.historyLayout.isVisible || mBinding.llHotWords.isVisible) View.VISIBLE else View.GONE
    }

    // 隐藏搜索历史与热词列表
    private fun hideContent() {
        mBinding.llContent.visibility = View.GONE
    }

    /**
     * Called with no argument at startup to read the launching intent, and from onActivityResult
     * with the returned data.
     */
    private fun showSearchTextByExtras(mIntent: Intent? = null) {
        val intent = mIntent ?: getIntent()
        val keyword = intent.getStringExtra("TAG_KEYWORD")
        // A missing keyword clears the box; a present one sets both the box and mKeyword.
        if (keyword == null) {
            mBinding.searchEdittext.text.clear()
        } else {
            mKeyword = keyword
            mBinding.searchEdittext.setText(mKeyword)
        }
        // Missing ids read as 0, and missing page id and source as null; jumpSearchResult and
        // analytics forward these values.
        mBatchId = intent.getLongExtra("TAG_BATCH_ID", 0)
        lastPageName = intent.getStringExtra("TAG_PAGE_ID")
        mPromoId = intent.getLongExtra("TAG_ACTIVITY_ID", 0)
        mSource = intent.getStringExtra("TAG_SOURCE")
        mCatId = intent.getLongExtra("TAG_CAT_ID", 0)
        mDealsId = intent.getLongExtra("TAG_SKU_DEALS_ID", 0)

    }

    /**
     * 1.存储搜索记录
     * 2.携带已有参数跳入搜索结果页
     */
    private fun jumpSearchResult(keyword: String, type: String = "", originKey: String? = null) {

        LogReport.logi { "搜索关键字 mKeyword=$mKeyword" }
        CommonUtil.addSearchHistory(this, keyword)
        mHistoryAdapter.setNewData(makeInitKeywordPairs())
        // When a result page opened this screen, the keyword and context go back as a result and
        // this screen closes, so no second result page is stacked.
        if (intent.getBooleanExtra("TAG_FROM_SEARCH_RESULT", false)) {
            val intent = Intent().apply {
                putExtra("TAG_KEYWORD", keyword)
                putExtra("TAG_SOURCE", mSource)
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_BATCH_ID", mBatchId)
                putExtra("TAG_ACTIVITY_ID", mPromoId)       // 营销+id
                putExtra("TAG_CAT_ID", mCatId)              // 品类页+id
                putExtra("TAG_SKU_DEALS_ID", mDealsId)      // 特惠+id
                // originKey is null except for suggestion picks, where it is the text that was
                // typed.
                putExtra("TAG_ORIGIN_KEYWORD", originKey)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Otherwise a new result page starts, marked with TAG_FROM_SEARCH; page id and source
            // are added only when a source page name was received.
            val intent = Intent(this, SearchResultActivity::class.java).apply {
                putExtra("TAG_KEYWORD", keyword)
                putExtra("TAG_FROM_SEARCH", true)
                putExtra("TAG_BATCH_ID", mBatchId)
                putExtra("TAG_ACTIVITY_ID", mPromoId)
                putExtra("TAG_CAT_ID", mCatId)
                putExtra("TAG_ORIGIN_KEYWORD", originKey)
                if (!this@SearchActivity.lastPageName.isNullOrEmpty()) {
                    putExtra("TAG_PAGE_ID", pageId)
                    putExtra("TAG_SOURCE", mSource)
                }
                putExtra("TAG_SKU_DEALS_ID", mDealsId)
            }
            // The request code lets onActivityResult recognise a reply from this result page.
            startActivityIfNeeded(intent, searchRequestCode)
        }
        // Analytics always gets a non-null hint, so a missing originKey is sent as an empty
        // string.
        mdClickSearch(keyword, type, originKey ?: "")
    }

    /**
     * Only a successful reply to this screen's own request, flagged TAG_FROM_SEARCH_RESULT,
     * refills the box and ids from the returned data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == searchRequestCode && data?.getBooleanExtra("TAG_FROM_SEARCH_RESULT", false) == true) {
                showSearchTextByExtras(data)
            }
        }
    }

    /**
     * Renders one history chip per pair; the expand and collapse icons report as child clicks,
     * handled in initView by view id.
     */
    private class HistoryAdapter(data: List<Pair<String, KeywordType>>) :
        RxBaseQuickAdapter<Pair<String, KeywordType>, BaseViewHolder>(R.layout.item_search_history_keyword, data) {

        /**
         * All three views are hidden first because rows are recycled, then only the one for this
         * row's type is shown.
         */
        override fun convert(helper: BaseViewHolder, item: Pair<String, KeywordType>) {
            helper.addOnClickListener(R.id.expand_imageview)
            helper.addOnClickListener(R.id.collapse_imageview)
            getBinding(helper, ItemSearchHistoryKeywordBinding::bind).apply {
                arrayOf(
                    historyKeywordTextview, expandImageview, collapseImageview
                ).forEach {
                    it.visibility = View.GONE
                }
                historyKeywordTextview.text = item.first
                when (item.second) {
                    KeywordType.NORMAL -> {
                        historyKeywordTextview.visibility = View.VISIBLE
                    }
                    KeywordType.EXPAND -> {
                        expandImageview.visibility = View.VISIBLE
                    }
                    KeywordType.COLLAPSE -> {
                        collapseImageview.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Same chip rendering as the history adapter, on the hot-word layout and binding.
     */
    private class HotWordsAdapter(data: List<Pair<String, KeywordType>>) :
        RxBaseQuickAdapter<Pair<String, KeywordType>, BaseViewHolder>(R.layout.item_search_hot_words, data) {

        /**
         * Resetting all three views keeps a recycled row from showing a leftover icon or word of
         * an earlier type.
         */
        override fun convert(helper: BaseViewHolder, item: Pair<String, KeywordType>) {
            helper.addOnClickListener(R.id.expand_imageview)
            helper.addOnClickListener(R.id.collapse_imageview)
            getBinding(helper, ItemSearchHotWordsBinding::bind).apply {
                arrayOf(
                    tvSearchHotWord, expandImageview, collapseImageview
                ).forEach {
                    it.visibility = View.GONE
                }
                tvSearchHotWord.text = item.first
                when (item.second) {
                    KeywordType.NORMAL -> {
                        tvSearchHotWord.visibility = View.VISIBLE
                    }
                    KeywordType.EXPAND -> {
                        expandImageview.visibility = View.VISIBLE
                    }
                    KeywordType.COLLAPSE -> {
                        collapseImageview.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * keyword and abTest are changed from outside for each response, and both binding and exposure
     * tracking read them.
     */
    private class SuggestListAdapter(
        data: List<SearchSuggestEntity>,
        var keyword: String,
    ) :
        RxBaseQuickAdapter<SearchSuggestEntity, SuggestListAdapter.ItemViewHolder>(R.layout.item_search_suggest_word, data,
            true) {
        var abTest: String? = null
        override fun convert(helper: ItemViewHolder, item: SearchSuggestEntity) {
            getBinding(helper, ItemSearchSuggestWordBinding::bind).apply {
                helper.addOnClickListener(R.id.search_suggest_word)
                // Case-insensitive search for the first match; for name "iPhone case" and keyword
                // "PHONE", keyIndex is 1 and the span covers characters 1 to 6.
                val keyIndex = item.name.indexOf(keyword, 0, true)
                val highLightString = SpannableStringBuilder(item.name)
                // With no match the name is shown as plain text.
                if (keyIndex != -1) {
                    highLightString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_33)),
                        keyIndex,
                        keyIndex + keyword.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    highLightString.setSpan(StyleSpan(Typeface.BOLD), keyIndex, keyIndex + keyword.length, 0)
                }
                searchSuggestWord.setText(highLightString)
            }
        }

        inner class ItemViewHolder(itemView: View) : BaseQuickViewHolder<SearchSuggestEntity>(itemView) {
            /**
             * Exposure is logged once per entity object, since its innerExportExposedData flag is
             * set on the first exposure and checked after that.
             */
            override fun onViewExposed(data: SearchSuggestEntity?, position: Int) {
                data?.apply {
                    if (!innerExportExposedData) {
                        innerExportExposedData = true
                        // 埋点:搜索联想词曝光页：曝光搜索词  [曝光_搜索页_推荐搜索词]
                        JDAnalytics.trackEvent("searchpage", "mca_searchpage_Exposure_recommendWord",
                            mapOf(
                                "keywords" to this@SuggestListAdapter.keyword,
                                "positionNumber" to "" + position,
                                "recommendWords" to data.name,
                                "dataSourceName" to data?.dataSourceName,
                                "abTest24" to this@SuggestListAdapter.abTest
                            ))
                    }
                }
            }
        }
    }

    /**
     * 搜索历史创建业务逻辑
     * 一行内容超过后，最后一个item加上展开按钮
     */
    private fun makeInitKeywordPairs(rowNo: Int = 1, start: Int = 0, maxRow: Int = 2): List<Pair<String, KeywordType>> {
        val searchHistory = CommonUtil.getSearchHistory(this)
        // The full uncut list is returned whenever everything fits, including when the history is
        // empty.
        val result = searchHistory.map { item -> item to KeywordType.NORMAL }

        // Example with a 1000px row, words 400px each and 4 words: row 1 breaks at index 2, the
        // call recurses with start 2, and row 2 fits only index 2 once the icon width is taken
        // off, so indexes 0 to 2 plus an expand chip are returned.
        if (rowNo < maxRow) {
            val breakIndex = getBreakIndex(start, imageInclusive = false, searchHistory)
            // breakIndex is -1 when the rest fits, which fails this test and returns the full
            // list.
            if (breakIndex > start) {
                return makeInitKeywordPairs(rowNo + 1, breakIndex, maxRow)
            }
        } else {
            val breakIndex = getBreakIndex(start, imageInclusive = true, searchHistory)
            if (breakIndex > start) {
                return searchHistory.take(breakIndex).map { item -> item to KeywordType.NORMAL }
                    .plus(listOf("" to KeywordType.EXPAND))
            }
        }

        return result
    }

    /**
     * 热词创建业务逻辑
     * 一行内容超过后，最后一个item加上展开按钮
     */
    private fun makeInitHotWordsPairs(rowNo: Int = 1, start: Int = 0, maxRow: Int = 2): List<Pair<String, KeywordType>> {
        val result = mHotWords.map { item -> item to KeywordType.NORMAL }

        // Earlier rows only move start forward; only the last row can add the EXPAND chip.
        if (rowNo < maxRow) {
            val breakIndex = getBreakIndex(start, imageInclusive = false, mHotWords)
            if (breakIndex > start) {
                return makeInitHotWordsPairs(rowNo + 1, breakIndex, maxRow)
            }
        } else {
            val breakIndex = getBreakIndex(start, imageInclusive = true, mHotWords)
            if (breakIndex > start) {
                return mHotWords.take(breakIndex).map { item -> item to KeywordType.NORMAL }
                    .plus(listOf("" to KeywordType.EXPAND))
            }
        }

        return result
    }

    // 获取因超出一行宽度而断开的item ID
    private fun getBreakIndex(start: Int, imageInclusive: Boolean, words: List<String>): Int {
        val iconImageWith = getImageWidthWithMargin()
        // Usable row width is the screen width less 17dp; on the last row the expand icon's width
        // is also taken off.
        var rowWidth = resources.displayMetrics.widthPixels - SystemUtil.dip2px(this, 17F)

        if (imageInclusive) rowWidth -= iconImageWith

        // Words before start count as zero width, so the running total, which stays aligned with
        // word indexes, measures only this row.
        val breakIndex = words.mapIndexed { index, s ->
            if (index < start) {
                0
            } else {
                s.getKeywordWidthWithMargin()
            }
        }.runningReduce { accumulator, i -> accumulator + i }.indexOfFirst { i -> i > rowWidth }
        // 单个词即超出一行时，至少放下该词
        return if (breakIndex == start && breakIndex < words.size - 1) breakIndex + 1 else breakIndex
    }

    /**
     * Chip width is text width at 12sp plus 15dp padding on each side and a 7dp gap; if those come
     * to 100px, 30px and 14px, the chip takes 100 + 60 + 14 = 174px.
     */
    private fun String.getKeywordWidthWithMargin(): Int {
        val mTextPaint = TextPaint()
        mTextPaint.textSize = SystemUtil.sp2px(this@SearchActivity, 12F).toFloat()
        val keywordPadding = SystemUtil.dip2px(this@SearchActivity, 15F) * 2
        val keywordMargin = SystemUtil.dip2px(this@SearchActivity, 7F)
        return (mTextPaint.measureText(this)).roundToInt() + keywordPadding + keywordMargin
    }

    /**
     * Width of the 28dp expand icon plus its 7dp gap, kept free on the last row.
     */
    private fun getImageWidthWithMargin(): Int {
        val imageViewWidth = SystemUtil.dip2px(this@SearchActivity, 28F)
        val imageViewMargin = SystemUtil.dip2px(this@SearchActivity, 7F)
        return imageViewWidth + imageViewMargin
    }

    /**
     * Logs the cancel tap with the source page name, sent as an empty string when none was
     * received.
     */
    private fun mkCLickCancel() {
        val pageData = pageParams
        val lastPageNameNonNull: String? = lastPageName ?: ""
        pageData["lastpageName"] = lastPageNameNonNull ?: ""

        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_cancel", pageData)
    }

    /**
     * 【点击_搜索页_搜索按钮】
     * mca_searchpage_Click_searchbutton
     * @param keywords :关键词
     * @param type     :搜索类型
     * @param hint     :原始关键词
     */
    private fun mdClickSearch(keywords: String, type: String = "", hint: String = "") {
        val pageData = pageParams
        pageData["keywords"] = keywords  //关键词
        pageData["lastpageName"] = lastPageName ?: "" //上游页面
        pageData["search"] = "searchpage"   //搜索结果页 (搜索页面)
        pageData["source"] = mSource ?: ""              //消费者所在的页面
        pageData["type"] = type          //类型
        pageData["hint"] = hint          //原始关键词
        // Voucher sources add batchId, order-gathering sources add promotionId, and deals adds
        // dealsID only when its id is not 0; any other source adds no extra id.
        if (mSource == "vouchersApplyCoupon" || mSource == "vouchersApplyHome") {
            pageData["batchId"] = mBatchId.toString()
        } else if (mSource == "gatherOrderCart" || mSource == "gatherOrderGoodsDetail") {
            pageData["promotionId"] = mPromoId.toString()
        } else if (mSource == "deals" && mDealsId != 0L) {
            pageData["dealsID"] = mDealsId.toString()
        }
        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_searchbutton", pageData)
    }
}
