/*
 * Runs the search page: typing asks the server for suggestions, and a confirmed keyword is saved
 * to history, tracked and handed to SearchUtil to open results. The history and hot-word sections
 * wrap words into rows with flexbox layouts. A width measurement trims each section to two rows,
 * with expand and collapse icons switching between the short and the full list. The shared
 * mKeyword is written by the text, editor-action, history, hot-word and callback paths, and it is
 * read when a search is run. showContent and hideContent switch the page between the suggestion
 * list and the history and hot-word content.
 */
package com.jd.mca.search

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.jd.mca.base.BasePageFragment
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySearchBinding
import com.jd.mca.databinding.ItemSearchHistoryKeywordBinding
import com.jd.mca.databinding.ItemSearchHotWordsBinding
import com.jd.mca.databinding.ItemSearchSuggestWordBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil.autoDispose
import com.jd.mca.util.RxUtil.getSchedulerComposer
import com.jd.mca.util.RxUtil.singleClick
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.LogReport
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Hosts the search page and also takes keyword changes pushed back through
 * SearchUtil.KeyWordCallback. It passes itself as that callback when it opens results.
 */
class SearchFragment :
    BasePageFragment<ActivitySearchBinding>(R.layout.activity_search, "searchpage"),
    SearchUtil.KeyWordCallback {
    /**
     * Flexbox layout manager for the history list, so keywords flow left to right and wrap onto
     * new rows. The row trimming in makeInitKeywordPairs estimates this same wrapping.
     */
    private val mFlexLayoutManager by lazy {
        FlexboxLayoutManager(
            requireContext(),
            FlexDirection.ROW, FlexWrap.WRAP
        )
    }
    /**
     * Hot-word layout manager with the same row-wrapping behaviour. makeInitHotWordsPairs
     * estimates its rows in the same way.
     */
    private val layoutManagerHotWords by lazy {
        FlexboxLayoutManager(
            requireContext(),
            FlexDirection.ROW,
            FlexWrap.WRAP
        )
    }
    /**
     * Collapsed history list built the first time it is read, which happens when mHistoryAdapter
     * is first created. Because it is lazy, it needs requireContext, so it must not be touched
     * before the fragment is attached.
     */
    private val mInitKeywordPairs by lazy { makeInitKeywordPairs() }
    private val mHistoryAdapter by lazy { HistoryAdapter(mInitKeywordPairs) }
    private val adapterHotWords by lazy {
        HotWordsAdapter(
            mutableListOf(),
        )
    }
    /**
     * Batch id from the arguments. It is added to search analytics only for the voucher sources.
     */
    private var mBatchId: Long = 0
    /**
     * Current search keyword shared by every input path. Text changes store it trimmed, while the
     * IME search action first stores the raw text and trims it later.
     */
    private var mKeyword = ""
    /**
     * Default word from the arguments, or empty when absent. When set, it becomes the field hint
     * and the keyword searched if the user submits an empty field.
     */
    private val mSearchDefaultWord by lazy { arguments?.getString("TAG_SEARCH_DEFAULT_WORD") ?: "" }
    private var mSource: String? = null
    private var mCatId = 0L
    private var lastPageName: String? = null
    private var mDealsId = 0L
    private var mPromoId = 0L
    /**
     * Suggest_AB value from the latest suggestion response. It is sent with suggestion analytics
     * and autocomplete tracking.
     */
    private var searchAutoSuggestAbTest: String? = null
    private val mHotWords = mutableListOf<String>() // 热卖搜索关键词
    /**
     * Suggestion adapter that starts empty. Its keyword is replaced before each new result set, so
     * the highlighting follows the latest input.
     */
    private val mSuggestListAdapter by lazy { SuggestListAdapter(emptyList(), mKeyword) }

    override fun init() {
        mStatusBarTheme = BasePageFragment.Theme.LIGHT
        statusBarTheme = BasePageFragment.Theme.LIGHT
        initView()
    }

    override fun initBinding(view: View): ActivitySearchBinding {
        return ActivitySearchBinding.bind(view)
    }

    private fun initView() {
        // Pads the root by the status bar height so the search bar sits below the status bar.
        mBinding.root.setPadding(0, statusBarHeight, 0, 0)
        // The default word is also stored as mKeyword here. The first text change still overwrites
        // it with whatever the field holds.
        if (mSearchDefaultWord.isNotEmpty()) {
            mBinding.searchEdittext.hint = mSearchDefaultWord
            mKeyword = mSearchDefaultWord
        }
        mBinding.searchEdittext.focusChanges()
            .to(autoDispose(this))
            .subscribe {
                if (it) {
                    ConstructorUtil.trackInputFocus(mBinding.searchEdittext.text.toString())
                }
            }
        // take(1) makes cancel act only once, so repeated taps cannot push more than one back
        // event or send more than one cancel event.
        mBinding.cancelTextview.clicks()
            .take(1)
            .to(autoDispose(this))
            .subscribe {
                mkCLickCancel()
                mBackClickSubject.onNext(this)
            }
        mBinding.searchTextClear.clicks()
            .to(autoDispose(this))
            .subscribe {
                mBinding.searchEdittext.text.clear()
            }

        // Suggestion pipeline. Text changes wait 200 ms of quiet, and mKeyword is then set from
        // the trimmed text. Empty text hides suggestions and stops there. switchMap drops the
        // pending request when newer text arrives, so only the latest keyword's response reaches
        // subscribe.
        mBinding.searchEdittext.textChanges()
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                mKeyword = it.toString().trim()
                if (mKeyword.isEmpty()) {
                    hideSuggestList()
                    return@map false
                }
                true
            }
            .filter { it == true }
            .switchMap {
                ApiFactory.getInstance().searchSuggestList(
                    AutoSearchBody(
                        mKeyword,
                        ConstructorUtil.getClientId(),
                        ConstructorUtil.getSessionId()
                    )
                )
            }
            .to(autoDispose(this))
            .subscribe {
                // The field was cleared while this request was pending, so its result is dropped.
                if (mKeyword.isEmpty()) return@subscribe
                // A response without data hides the suggestion list and shows the history and
                // hot-word content again.
                val suggestData = it.data
                if (suggestData != null) {
                    showSuggestList()
                    searchAutoSuggestAbTest = suggestData.suggest_AB
                    mSuggestListAdapter.abTest = suggestData.suggest_AB

                    JDAnalytics.trackEvent(
                        pageId, "mca_searchpage_recommendWord_result", mapOf(
                            "keywords" to mKeyword,
                            "recommendWordsList" to Gson().toJson(suggestData.list.map {
                                it.name
                            }),
                            "abTest24" to searchAutoSuggestAbTest
                        )
                    )
                    // The keyword is set before the new data so that convert highlights the
                    // keyword this response belongs to.
                    mSuggestListAdapter.keyword = mKeyword
                    mSuggestListAdapter.setNewData(suggestData.list)

                } else {
                    hideSuggestList()
                }


            }

        // Returning true consumes every editor action. Only the search action then passes the
        // filter.
        mBinding.searchEdittext
            .editorActions() { true }
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext {
                mKeyword = mBinding.searchEdittext.text.toString()
            }
            .filter {
                // Nothing happens when both the typed text and the default word are blank.
                if (mKeyword.isBlank() && mSearchDefaultWord.isBlank()) return@filter false
                true
            }
            .doOnNext {
                SystemUtil.hideSoftInput(mBinding.searchEdittext)
            }
            .doOnNext {
                mKeyword = mKeyword.trim()
            }
            .to(autoDispose(this))
            .subscribe {
                // An empty keyword falls back to the trimmed default word and is tagged
                // default_word; otherwise it is tagged manual. For example, an empty field with
                // default word "shoes" searches "shoes" as default_word.
                jumpSearchResult(
                    mKeyword.ifEmpty {
                        mSearchDefaultWord.trim()
                    },
                    if (mKeyword.isEmpty()) SearchType.default_word.toString() else SearchType.manual.toString(),
                )

                // Sent only when the default word was searched, not a typed keyword.
                if (mKeyword.isEmpty() && mSearchDefaultWord.isNotEmpty()) {
                    JDAnalytics.trackEvent(
                        "searchpage",
                        "mca_searchpage_Click_search_default_word",
                        mapOf(
                            "word" to mSearchDefaultWord,
                            "source" to mSource,
                        )
                    )
                }
            }


        // Runs once, after the first layout, when the field width is known. If the hint text
        // measured at 14sp is wider than the field, the field drops to 12sp so the hint fits
        // better.
        mBinding.searchEdittext.layoutChanges()
            .take(1)
            .to(autoDispose(this))
            .subscribe {
                val paint = Paint()
                paint.textSize = SystemUtil.sp2px(requireContext(), 14F).toFloat()
                val textLength = if (mSearchDefaultWord.isEmpty()) {
                    paint.measureText(resources.getString(R.string.common_search_hint))
                } else {
                    paint.measureText(mSearchDefaultWord)
                }

                if (mBinding.searchEdittext.width < textLength) {
                    mBinding.searchEdittext.textSize = 12f
                }
            }

        // Each click that passes singleClick opens a confirm modal. Only a confirming result
        // (true) clears the stored history, empties the adapter and hides the history section.
        mBinding.clearHistoryImageview
            .clicks()
            .compose(singleClick())
            .switchMap {
                JD.showModal(
                    requireContext(),
                    getString(R.string.search_clear_history_dialog_title),
                    getString(R.string.search_clear_history_dialog_content),
                    getString(R.string.cart_title_delete)
                ).filter { it }
            }
            .to(autoDispose(this))
            .subscribe {
                CommonUtil.clearSearchHistory(requireContext())
                mHistoryAdapter.setNewData(emptyList())
                mBinding.historyLayout.visibility = View.GONE
            }

        mBinding.historyRecyclerview.layoutManager = mFlexLayoutManager
        mBinding.historyRecyclerview.adapter = mHistoryAdapter
        // 热卖搜索历史
        mBinding.rvHotWords.layoutManager = layoutManagerHotWords
        mBinding.rvHotWords.adapter = adapterHotWords
        // A suggestion tap records autocomplete and click events, then searches the suggestion
        // name as type list. The typed text is passed as the origin key.
        mSuggestListAdapter.itemChildClicks()
            .compose(singleClick())
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                // it.position is the adapter position of the tapped child view, used as an index
                // into the current suggestion data.
                val suggest = mSuggestListAdapter.data[it.position]

                ConstructorUtil.trackAutoComplete(
                    suggest.name,
                    mSuggestListAdapter.keyword,
                    searchAutoSuggestAbTest
                )

                JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_recommendWord", mapOf(
                    "keywords" to mKeyword,
                    "positionNumber" to "${it.position}",
                    "recommendWords" to suggest.name,
                    "dataSourceName" to suggest.dataSourceName,
                    "abTest24" to searchAutoSuggestAbTest
                ))

                jumpSearchResult(suggest.name, SearchType.list.toString(), mKeyword)
            }

        // A history tap searches that word, tagged history. setText then puts the word in the
        // field, and that change goes through the textChanges pipeline again after the debounce.
        mHistoryAdapter.itemClicks()
            .compose(singleClick())
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                val suggest = mHistoryAdapter.data[it]
                mKeyword = suggest.first
                jumpSearchResult(mKeyword, SearchType.history.toString())
                mBinding.searchEdittext.setText(mKeyword)
            }
        // Expanding shows every stored history word, read fresh from storage, and ends the list
        // with a collapse icon item. Its empty text is never shown.
        mHistoryAdapter.itemChildClicks()
            .filter { it.view.id == R.id.expand_imageview }
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                val histories = CommonUtil.getSearchHistory(requireContext())
                val pairs = histories.map {
                    Pair(
                        it, KeywordType.NORMAL
                    )
                }.toMutableList()
                pairs.add(Pair("", KeywordType.COLLAPSE))
                mHistoryAdapter.setNewData(pairs)

            }
        mHistoryAdapter.itemChildClicks()
            .filter { it.view.id == R.id.collapse_imageview }
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                // Collapsing rebuilds the collapsed list from the stored history.
                mHistoryAdapter.setNewData(makeInitKeywordPairs())
            }

        // A hot-word tap searches that word, tagged hot_word. Unlike history, it does not write
        // the word into the field.
        adapterHotWords.itemClicks()
            .compose(singleClick())
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                val word = adapterHotWords.data[it]
                mKeyword = word.first
                jumpSearchResult(mKeyword, SearchType.hot_word.toString())
            }
        // Expanding shows all hot words from mHotWords and adds a trailing collapse item.
        adapterHotWords.itemChildClicks()
            .filter { it.view.id == R.id.expand_imageview }
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                val words = mHotWords.map { Pair(it, KeywordType.NORMAL) }.toMutableList()
                words.add(Pair("", KeywordType.COLLAPSE))
                adapterHotWords.setNewData(words)

            }
        adapterHotWords.itemChildClicks()
            .filter { it.view.id == R.id.collapse_imageview }
            .compose(getSchedulerComposer())
            .to(autoDispose(this))
            .subscribe {
                adapterHotWords.setNewData(makeInitHotWordsPairs())
            }

        // The first call runs before hot words arrive, so only history decides visibility here.
        // The hot-word subscription calls showContent again once data is loaded.
        showContent()
        showSearchTextByExtras()
        CommonUtil.expandTouchArea(mBinding.clearHistoryImageview, 15F)
        // Loads hot words, treating null data as an empty list. It refills mHotWords, rebuilds the
        // two-row list and updates section visibility. reload repeats this same request.
        ApiFactory.Companion.getInstance().searchHotWords()
            .map { it.data ?: emptyList() }
            .to(autoDispose(this))
            .subscribe {
                mHotWords.clear()
                mHotWords.addAll(it)
                adapterHotWords.setNewData(makeInitHotWordsPairs())
                showContent()
            }
    }

    /**
     * Assigns a new layout manager and re-attaches the adapter on every call. It also shows the
     * clear button and hides the history and hot-word content.
     */
    private fun showSuggestList() {
        mBinding.searchSuggestList.visibility = View.VISIBLE
        mBinding.searchSuggestList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        mBinding.searchSuggestList.adapter = mSuggestListAdapter

        mBinding.searchTextClear.visibility = View.VISIBLE

        hideContent()
    }

    /**
     * Hides suggestions and the clear button, and brings back whichever of history or hot words
     * has data.
     */
    private fun hideSuggestList() {
        mBinding.searchSuggestList.visibility = View.GONE
        mBinding.searchTextClear.visibility = View.GONE


        showContent()
    }

    /**
     * Each section is visible only when its adapter holds items. The outer container hides when
     * both are gone. Visibility is judged by adapter data, so expanded lists still count.
     */
    private fun showContent() {
        mBinding.historyLayout.visibility =
            if (mHistoryAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llHotWords.visibility =
            if (adapterHotWords.data.isNotEmpty()) View.VISIBLE else View.GONE

        // 既无历史搜索又无热卖搜索时隐藏整个内容区域，避免出现空白区域
        mBinding.llContent.visibility =
            if (mBinding.historyLayout.visibility == View.VISIBLE || mBinding.llHotWords.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun hideContent() {
        mBinding.llContent.visibility = View.GONE
    }

    private fun showSearchTextByExtras() {
        // A TAG_KEYWORD argument is written into the field and mKeyword; without it the field is
        // cleared. Either way the text change feeds the suggestion pipeline.
        arguments?.getString("TAG_KEYWORD")?.let { keyword ->
            mKeyword = keyword
            mBinding.searchEdittext.setText(mKeyword)
        } ?: mBinding.searchEdittext.text.clear()

        // Copies the tracking and filter ids from the arguments. The Long values default to 0 when
        // missing.
        arguments?.also {
            mBatchId = it.getLong("TAG_BATCH_ID", 0)
            lastPageName = it.getString("TAG_PAGE_ID")
            mPromoId = it.getLong("TAG_ACTIVITY_ID", 0)
            mSource = it.getString("TAG_SOURCE")
            mCatId = it.getLong("TAG_CAT_ID", 0)
            mDealsId = it.getLong("TAG_SKU_DEALS_ID", 0)
        }
    }


    /**
     * Shared search path. It saves the keyword to history and rebuilds the collapsed history list
     * so it shows the new entry. It sends the search-button event, then asks SearchUtil to open
     * results, with this fragment as the keyword callback.
     */
    private fun jumpSearchResult(keyword: String, type: String = "", originKey: String? = null) {
        LogReport.logi { "搜索关键字 mKeyword=$mKeyword" }
        CommonUtil.addSearchHistory(requireContext(), keyword)
        mHistoryAdapter.setNewData(makeInitKeywordPairs())
        mdClickSearch(keyword, type, originKey ?: "")


        SearchUtil.jumpSearchResult(
            keyword,
            mSource ?: "",
            lastPageName ?: "",
            mBatchId,
            mPromoId,
            mCatId,
            mDealsId,
            originKey ?: "", this
        )
    }

    /**
     * Fetches hot words again through the same steps as the first load in initView.
     */
    override fun reload() {
        ApiFactory.Companion.getInstance().searchHotWords()
            .map { it.data ?: emptyList() }
            .to(autoDispose(this))
            .subscribe {
                mHotWords.clear()
                mHotWords.addAll(it)
                adapterHotWords.setNewData(makeInitHotWordsPairs())
                showContent()
            }
    }

    /**
     * Renders history items. A NORMAL item shows its keyword, while EXPAND and COLLAPSE show only
     * an icon. Click listeners for both icons are registered on every row, but only the icon of
     * the item's type is visible.
     */
    private class HistoryAdapter(data: List<Pair<String, KeywordType>>) :
        RxBaseQuickAdapter<Pair<String, KeywordType>, BaseViewHolder>(
            R.layout.item_search_history_keyword, data
        ) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, KeywordType>) {
            helper.addOnClickListener(R.id.expand_imageview)
            helper.addOnClickListener(R.id.collapse_imageview)

            val binding = getBinding(helper, ItemSearchHistoryKeywordBinding::bind)
            // All three views are hidden first because view holders are reused. Without this step,
            // a recycled row could keep an icon or text from its previous item.
            listOf(
                binding.historyKeywordTextview,
                binding.expandImageview,
                binding.collapseImageview
            ).forEach { it.visibility = View.GONE }

            binding.historyKeywordTextview.text = item.first

            when (item.second) {
                KeywordType.NORMAL -> binding.historyKeywordTextview.visibility = View.VISIBLE
                KeywordType.EXPAND -> binding.expandImageview.visibility = View.VISIBLE
                KeywordType.COLLAPSE -> binding.collapseImageview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hot-word counterpart of HistoryAdapter, using the same hide-then-show logic on its own item
     * layout.
     */
    private class HotWordsAdapter(data: List<Pair<String, KeywordType>>) :
        RxBaseQuickAdapter<Pair<String, KeywordType>, BaseViewHolder>(
            R.layout.item_search_hot_words, data
        ) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, KeywordType>) {
            helper.addOnClickListener(R.id.expand_imageview)
            helper.addOnClickListener(R.id.collapse_imageview)

            val binding = getBinding(helper, ItemSearchHotWordsBinding::bind)
            listOf(
                binding.tvSearchHotWord,
                binding.expandImageview,
                binding.collapseImageview
            ).forEach { it.visibility = View.GONE }

            binding.tvSearchHotWord.text = item.first
            when (item.second) {
                KeywordType.NORMAL -> binding.tvSearchHotWord.visibility = View.VISIBLE
                KeywordType.EXPAND -> binding.expandImageview.visibility = View.VISIBLE
                KeywordType.COLLAPSE -> binding.collapseImageview.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Builds the collapsed history list. While rowNo is below maxRow, it finds the first word that
     * overflows the current row and recurses from there. On the last row it reserves room for the
     * expand icon. Example with 100 px words, a 350 px row and a 35 px icon: row 1 breaks at index
     * 3, and row 2 (limit 315) breaks at index 6. So six words plus EXPAND are returned.
     */
    private fun makeInitKeywordPairs(
        rowNo: Int = 1,
        start: Int = 0,
        maxRow: Int = 2,
    ): List<Pair<String, SearchFragment.KeywordType>> {

        // History is re-read from storage at each recursion level, so every level measures the
        // same list.
        val keywords = CommonUtil.getSearchHistory(requireContext())
        val keywordPairs = keywords.map {
            Pair<String, KeywordType>(
                it,
                KeywordType.NORMAL
            )
        }

        // A break index of -1 (everything fits) is not greater than start, so the full list is
        // returned without an expand item.
        if (rowNo < maxRow) {
            val pos = getBreakIndex(start, words = keywords)
            return if (pos > start) {
                makeInitKeywordPairs(rowNo + 1, pos, maxRow)
            } else {
                keywordPairs
            }
        } else {
            val pos = getBreakIndex(start, true, keywords)
            return if (pos > start) {
                keywords.take(pos).map { Pair(it, KeywordType.NORMAL) }
                    .toMutableList().apply { add(Pair("", KeywordType.EXPAND)) }
            } else {
                keywordPairs
            }
        }
    }

    /**
     * Same two-row trimming as makeInitKeywordPairs, but it measures the in-memory mHotWords. An
     * empty list gives -1 and returns an empty list.
     */
    private fun makeInitHotWordsPairs(
        rowNo: Int = 1,
        start: Int = 0,
        maxRow: Int = 2,
    ): List<Pair<String, SearchFragment.KeywordType>> {
        val keywordPairs = mHotWords.map { Pair(it, KeywordType.NORMAL) }

        if (rowNo < maxRow) {
            val pos = getBreakIndex(start, words = mHotWords)
            return if (pos > start) {
                makeInitHotWordsPairs(rowNo + 1, pos, maxRow)
            } else {
                keywordPairs
            }
        } else {
            val pos = getBreakIndex(start, true, mHotWords)
            return if (pos > start) {
                mHotWords.take(pos).map { Pair(it, KeywordType.NORMAL) }
                    .toMutableList().apply { add(Pair("", KeywordType.EXPAND)) }
            } else {
                keywordPairs
            }
        }
    }

    /**
     * Returns the index of the first word whose running width, counted from start, passes the row
     * limit, or -1 when all fit. Words before start count as zero. On the last row the limit
     * leaves room for the expand icon.
     */
    private fun getBreakIndex(
        start: Int,
        imageInclusive: Boolean = false,
        words: List<String>,
    ): Int {
        val imageWidthWithMargin = getImageWidthWithMargin()
        // Usable row width is the screen width in pixels minus 17dp.
        val screenWidth = this.resources.displayMetrics.widthPixels - SystemUtil.dip2px(requireContext(), 17F)
        val maxWidth = if (imageInclusive) screenWidth - imageWidthWithMargin else screenWidth

        val keywordWidths = words.mapIndexed { index, keyword ->
            if (index < start) 0 else getKeywordWidthWithMargin(keyword)
        }
        // Running totals: entry i is the sum of widths from start to i. Because earlier entries
        // are zero, only the current row is measured.
        val keywordWidthList = keywordWidths.indices.map {
            val v = keywordWidths.take(it + 1).sum()
            v
        }
        // -1 when every word fits into the row
        val position = keywordWidthList.indexOfFirst { it > maxWidth }

        // A single word wider than the whole row would give position == start and a zero-length
        // row. Moving to start+1 puts that word alone on the row. If it is the last word, start is
        // returned and callers fall back to the full list.
        val ret = if (position == start && position < words.lastIndex) {
            position + 1
        } else {
            position
        }
        return ret
    }

    /**
     * Estimates a chip's width from the keyword's width at 12sp, plus twice 15dp and 7dp more, all
     * converted to pixels.
     */
    private fun getKeywordWidthWithMargin(keyword: String): Int {
        val textPaint = TextPaint()
        textPaint.textSize = SystemUtil.sp2px(requireContext(), 12F).toFloat()
        return textPaint.measureText(keyword).roundToInt() + SystemUtil.dip2px(requireContext(), 15F) * 2 + SystemUtil.dip2px(requireContext(), 7F)
    }

    /**
     * Width given to the expand icon, 28dp plus 7dp, taken off the last row's limit.
     */
    private fun getImageWidthWithMargin(): Int {
        return SystemUtil.dip2px(requireContext(), 28F) + SystemUtil.dip2px(requireContext(), 7F)
    }


    /**
     * Sends the cancel event with the previous page name added to the page parameters.
     */
    private fun mkCLickCancel() {
        val params = pageParams
        params["lastpageName"] = lastPageName ?: ""

        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_cancel", params)
    }

    /**
     * Sends the search event with keyword, type and hint. Extra ids are added by source: batchId
     * for the voucher sources, promotionId for the gather-order sources, and dealsID for deals
     * only when the id is nonzero.
     */
    private fun mdClickSearch(keyword: String, type: String = "", hint: String = "") {
        val params = pageParams
        params["keywords"] = keyword
        params["lastpageName"] = lastPageName ?: ""
        params["search"] = "searchpage"
        params["source"] = mSource ?: ""
        params["type"] = type
        params["hint"] = hint
        if (mSource == "vouchersApplyCoupon" || mSource == "vouchersApplyHome") {
            params["batchId"] = mBatchId.toString()
        } else if (mSource == "gatherOrderCart" || mSource == "gatherOrderGoodsDetail") {
            params["promotionId"] = mPromoId.toString()
        } else if (mSource == "deals") {
            if (mDealsId != 0L)
                params["dealsID"] = mDealsId.toString()
        }
        JDAnalytics.trackEvent(pageId, "mca_searchpage_Click_searchbutton", params)
    }

    /**
     * Called back through SearchUtil.KeyWordCallback. A non-null keyword fills the field and
     * mKeyword, while null only clears the field. Both go through the text pipeline.
     */
    override fun onKeyWordChange(keyword: String?) {
        keyword?.let {
            mKeyword = it
            mBinding.searchEdittext.setText(mKeyword)
        } ?: mBinding.searchEdittext.text.clear()
    }

    /**
     * Item kinds shared by both keyword adapters: a word chip, or the expand or collapse icon
     * item.
     */
    enum class KeywordType {
        NORMAL, EXPAND, COLLAPSE
    }

    /**
     * The constant names become the type value in search analytics through toString, for example
     * hot_word.
     */
    enum class SearchType {
        manual, history, list, hot_word, default_word
    }

    /**
     * Shows suggestion names with the typed keyword highlighted, and tracks each suggestion's
     * first exposure.
     */
    private class SuggestListAdapter(
        data: List<SearchSuggestEntity>,
        var keyword: String,
    ) : RxBaseQuickAdapter<SearchSuggestEntity, SuggestListAdapter.ItemViewHolder>(
        R.layout.item_search_suggest_word, data, true
    ) {
        var abTest: String? = null

        override fun convert(helper: SuggestListAdapter.ItemViewHolder, item: SearchSuggestEntity) {
            val binding = getBinding(helper, ItemSearchSuggestWordBinding::bind)

            helper.addOnClickListener(R.id.search_suggest_word)
            // Case-insensitive search for the first match only. For example, keyword "phone" in
            // "iPhone case" gives index 1, so characters 1 to 6 are coloured and bolded.
            val index = item.name.indexOf(keyword, 0, true)
            val str  = SpannableStringBuilder(item.name)

            if (index != -1) {
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_33))
                str.setSpan(foregroundColorSpan, index, index + keyword.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                val textStyle = StyleSpan(Typeface.BOLD)
                str.setSpan(textStyle, index, index + keyword.length, 0)
            }

            binding.searchSuggestWord.text = str
        }

       inner class ItemViewHolder(itemView: View) : BaseQuickViewHolder<SearchSuggestEntity>(itemView) {

            /**
             * Sends the exposure event once per suggestion object, using innerExportExposedData as
             * the marker. A new response brings new objects, so their exposures are tracked again.
             */
            override fun onViewExposed(data: SearchSuggestEntity?, position: Int) {

                data?.also {
                    if (!data.innerExportExposedData) {
                        data.innerExportExposedData = true
                        JDAnalytics.trackEvent(
                            "searchpage", "mca_searchpage_Exposure_recommendWord", mapOf(
                                "keywords" to keyword,
                                "positionNumber" to "$position",
                                "recommendWords" to data.name,
                                "dataSourceName" to data.dataSourceName,
                                "abTest24" to abTest
                        ))
                    }
                }
            }
        }

    }


    /**
     * Packs the search context into arguments. showSearchTextByExtras and mSearchDefaultWord read
     * these keys back, and those keys must stay in step.
     */
    companion object {
        fun newInstance(
            keyword: String, source: String, pageId: String, batchId: Long, promotionId: Long,
            catId: Long, dealsId: Long, originKey: String, defaultWord: String,
        ): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("TAG_KEYWORD", keyword)
            bundle.putString("TAG_SOURCE", source)
            bundle.putString("TAG_PAGE_ID", pageId)
            bundle.putLong("TAG_BATCH_ID", batchId)
            bundle.putLong("TAG_ACTIVITY_ID", promotionId)
            bundle.putLong("TAG_CAT_ID", catId)
            bundle.putLong("TAG_SKU_DEALS_ID", dealsId)
            bundle.putString("TAG_ORIGIN_KEYWORD", originKey)
            bundle.putString("TAG_SEARCH_DEFAULT_WORD", defaultWord)
            fragment.arguments = bundle
            return fragment
        }
    }
}
