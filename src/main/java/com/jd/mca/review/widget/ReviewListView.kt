/*
 * Shows a product's reviews in a vertical layout: a status-bar spacer, a summary header with
 * star-distribution bars, and a paged review list with like, reply, report, translate and share
 * actions. Reloads start from two sources. mRefreshSubject emits true from show() and from a sort
 * confirm, and the adapter's load-more emits false. Both are switch-mapped into getReviewList,
 * whose Int result is used as the total review count. Helper providers, the fetcher and the
 * consumers receive this view and share its state through the internal properties. Callers set the
 * sku and summary first, then call show(); dismiss() only plays the out animation.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.ReviewSummaryEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemReviewBinding
import com.jd.mca.databinding.ItemReviewImageBinding
import com.jd.mca.databinding.ReviewListLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ReviewReplyListUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * 评论列表
 */
class ReviewListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read-only view of internalMSkuId, kept internal so the helpers built with this view can read
     * it.
     */
    internal val mSkuId: Long
        get() {
            return internalMSkuId
        }

    private var internalMSkuId: Long = 0
    /**
     * Holds a sku id that arrived while the list was visible; dismiss() applies it, and 0 means
     * nothing is pending.
     */
    private var mSkuNewId: Long = 0
    /**
     * Read-only for helpers; in the shown code it is only ever reset to null by show().
     */
    internal val mType: Int?
        get() = internalMType

    private var internalMType: Int? = null
    /**
     * Built lazily on first use; the provider object is invoked as a function to produce the
     * Animation.
     */
    private val mInAnimation: Animation by lazy {
        InAnimationProvider(context)()
    }
    /**
     * Unlike the in-animation, this provider is also given the view itself.
     */
    private val mOutAnimation: Animation by lazy {
        OutAnimationProvider(context, this)()
    }

    internal val mCollapse: Boolean
        get() = internalMCollapse

    /**
     * Stays true until the footer's show button expands the folded reviews; show() sets it back to
     * true.
     */
    private var internalMCollapse = true
    /**
     * Emitted by show() and by a sort-type confirm; it is merged into the same switchMap as
     * load-more.
     */
    private val mRefreshSubject = PublishSubject.create<Unit>()
    /**
     * Hot subject returned by shares(); a share click is lost if nothing is subscribed at that
     * moment.
     */
    private val mShareSubject = PublishSubject.create<String>()
    /**
     * Its root becomes the adapter's header view in init, so it is created there on first access.
     */
    private val mHeaderViewBinding by lazy {
        HeaderViewBindingProvider(context, this)()
    }

    private val mFooterView by lazy {
        ReviewListFooterViewProvider(context, this)()
    }

    private val mReviewListPopupWindow by lazy {
        ReviewListPopupWindowProvider(context)()
    }

    private val mReviewSortTypePopupWindow by lazy {
        ReviewSortTypePopupWindowProvider(context)()
    }

    /**
     * Backing list handed to the adapter; code that appends to it directly must notify the adapter
     * itself, as the footer handler does.
     */
    internal val mReviews = ArrayList<ReviewEntity>()
    internal val mReviewAdapter by lazy {
        ReviewAdapter(mReviews)
    }

    /**
     * Writable by helpers so paging can advance; show() resets it to 1.
     */
    internal var mPage: Int
        get() = internalMPage
        set(value) { internalMPage = value }

    private var internalMPage = 1
    internal val mSortType: Int
        get() = internalMSortType

    /**
     * Default 2 corresponds to the stars label in the sort-label mapping in init; show() restores
     * it.
     */
    private var internalMSortType: Int = 2
    private var mReviewSummaryEntity: ReviewSummaryEntity? = null
    /**
     * Starts as an empty string, and show() keeps the share icon INVISIBLE while it is null or
     * empty.
     */
    private var mShareLink: String? = ""

    /**
     * Reviews held back while the list is collapsed; the footer button appends them to mReviews.
     */
    internal var foldReviews: List<ReviewEntity>
        get() = _foldReviews
        set(value) { _foldReviews = value }

    private var _foldReviews: List<ReviewEntity> = emptyList()
    /**
     * Called by switchMap with true for a refresh or false for load-more; the Int it emits is used
     * as the total review count.
     */
    private val getReviewList: (first: Boolean) -> Observable<Int> = ReviewListFetcher(context, this)

    /**
     * The two-argument binding inflate attaches the inflated views directly to this layout as its
     * children.
     */
    internal val binding = ReviewListLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Starts hidden; updateSkuId checks for VISIBLE to decide whether a new sku must wait
        // until dismiss().
        visibility = View.INVISIBLE
        // take(1) sizes the spacer once, after the first layout pass; the context must be a
        // LifecycleOwner or this cast throws.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe {
                // Gives the spacer the status bar's height so the content begins below it.
                binding.vStatusBar.apply {
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = SystemUtil.getStatusBarHeight(context)
                    layoutParams = params
                }
            }

        // 截断点击事件
        clicks()
            .to(RxUtil.autoDispose(context))
            .subscribe()
        //返回
        binding.backImageview.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                dismiss()
            }
        // Clicks are throttled at 1000 ms; a null link is emitted as an empty string.
        binding.shareImageview.clicks()
            .compose(RxUtil.singleClick<Unit>(1000))
            .to(RxUtil.autoDispose(context))
            .subscribe {
                mShareSubject.onNext(mShareLink.orEmpty())
            }
        // The header and footer are set on the adapter before the load-more stream subscribes, so
        // the subscriber can toggle the footer.
        binding.reviewRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.reviewRecyclerview.adapter = mReviewAdapter
        mReviewAdapter.setHeaderView(mHeaderViewBinding.root)
        mReviewAdapter.setFooterView(mFooterView)
        // 加载更多为 false，刷新为 true
        mReviewAdapter.loadMore(binding.reviewRecyclerview)
            .map { false }
            .mergeWith(mRefreshSubject.map { true })
            .compose(RxUtil.getSchedulerComposer())
            .switchMap(getReviewList)
            .to(RxUtil.autoDispose(context))
            .subscribe { totalCount ->
                if (mCollapse && !foldReviews.isEmpty()) {
                    // While collapsed with folded reviews, the footer shows how many remain: for
                    // example, a totalCount of 45 with 20 rows loaded gives 25.
                    mFooterView.apply {
                        visibility = VISIBLE
                        findViewById<TextView>(R.id.tv_list_footer_content)?.let {
                            val remainCount = totalCount - mReviewAdapter.data.size
                            it.text = context.getString(R.string.product_detail_review_fold_content, remainCount.toString())
                        }
                    }
                    // Paging stays off until the folded reviews are expanded, so load-more cannot
                    // fire beneath the footer.
                    mReviewAdapter.setEnableLoadMore(false)
                } else {
                    // When expanded, or when nothing is folded, the footer is hidden after every
                    // reload.
                    mFooterView.apply {
                        visibility = GONE
                    }
                }

            }

        // Both init helpers run after the list streams are wired.
        initFooterView()
        initHeaderView()

        // 评论排序
        mReviewSortTypePopupWindow.onSortTypeConfirm()
            .to(RxUtil.autoDispose(context))
            .subscribe { item ->
                mHeaderViewBinding.tvSortType.text = when (item) {
                    // Maps the confirmed sort type to its header label; any unknown value falls
                    // back to the stars label, the same as the default of 2.
                    1 -> context.getString(R.string.review_list_sort_by_time)
                    2 -> context.getString(R.string.review_list_sort_by_stars)
                    3 -> context.getString(R.string.review_list_sort_by_helpful)
                    4 -> context.getString(R.string.review_list_sort_by_images)
                    else -> context.getString(R.string.review_list_sort_by_stars)
                }
                // The sort type is stored before the refresh is emitted, so the reload it triggers
                // reads the new value.
                internalMSortType = item
                mRefreshSubject.onNext(Unit)
            }

        // 排序筛选
        mHeaderViewBinding.llSortType.clicks()
            .to(RxUtil.autoDispose(context))
            .subscribe {
                mReviewSortTypePopupWindow.apply {
                    // The popup receives the current sku just before it is shown.
                    this.mSkuId = this@ReviewListView.mSkuId
                    show(context)
                }
            }

        //点击举报
        mReviewAdapter.itemChildClicks()
            .filter { it.view.id == R.id.tv_report_and_block }
            .to(RxUtil.autoDispose(context))
            .subscribe { event ->
                val review = mReviewAdapter.data[event.position]
                // Opens the row's report link, then hides only that row's report button view; the
                // item data is left unchanged.
                RouterUtil.goWebview(review.reportLink)
                event.view.visibility = View.GONE
            }
        //点击查看回复
        mReviewAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .filter { it.view.id == R.id.ll_reply }
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // The single-click compose comes before the id filter, so throttling applies
                // across all child clicks, not only ll_reply.
                gotoReviewReplyListPage(it.position)
            }

        //点击回复
        mReviewAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .filter {
                // Taps on tv_reply pass through the login mapper before they are handled.
                it.view.id == R.id.tv_reply
            }
            .switchMap(LikeLoginMapper(context))
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // The Ochama reply counts as at most 1. For example, one Ochama reply and
                // userRepliesNum 0 sum to 1, which opens the reply list, while no replies of
                // either kind open the reply popup.
                val review = mReviewAdapter.data[it.position]
                //是否有Ochama回复
                val hasCommonReply = if (review.commentReplies.isNotEmpty()) 1 else 0
                //custom回复数
                val hasCustomReply = review.userRepliesNum
                //有回复，跳转review回复列表
                if (hasCustomReply + hasCommonReply > 0) {
                    gotoReviewReplyListPage(it.position)
                } else {
                    //没有回复，弹出回复评论面板
                    displayReplyWindow(it.position)
                }

            }
        //点击点赞
        mReviewAdapter.itemChildClicks()
            .filter { it.view.id == R.id.tv_like }
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap(LikeLoginMapper(context))
            .switchMap { clickItem ->
                val isLike = !mReviewAdapter.data[clickItem.position].isLike
                // The new like state is the inverse of the row's current isLike. Debounce keeps
                // only the last tap within 500 ms, and switchMap drops an in-flight request when a
                // newer tap arrives.
                val commentId = mReviewAdapter.data[clickItem.position].commentId
                // skuID is passed as a Long while the other values are strings.
                JDAnalytics.trackEvent(
                    "goodsreview",
                    "mca_goodsreview_Click_like",
                    mapOf(
                        Pair("commentId", commentId.toString()),
                        Pair("like", isLike.toString()),
                        Pair("skuID", mSkuId)
                    )
                )
                // The response goes to LikeResultConsumer together with the clicked item.
                ApiFactory.getInstance()
                    .likeReview(commentId, isLike, 0, commentId)
                    .doOnNext(LikeResultConsumer(context, this@ReviewListView, clickItem))
            }
            .to(RxUtil.autoDispose(context))
            .subscribe { }


        // The popup emits a (position, reply) pair. The reply is appended to that review and the
        // count is raised, so a null userReplies with count 0 becomes a one-item list with count
        // 1, and later reply taps open the reply list.
        mReviewListPopupWindow.onAddUserReply()
            .doOnNext {
                val review = mReviewAdapter.data[it.first]
                val replies = review.userReplies?.toMutableList() ?: mutableListOf()
                replies.add(it.second)
                review.userReplies = replies.toList()
                review.userRepliesNum += 1
                mReviewAdapter.notifyDataSetChanged()
            }
            .to(RxUtil.autoDispose(context))
            .subscribe { }
    }

    /**
     * Wires the footer's show button, which expands the folded reviews once per show().
     */
    private fun initFooterView() {
        with(mFooterView) {
            findViewById<View>(R.id.tv_list_footer_show).clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The guard makes repeat taps no-ops: the first tap clears mCollapse, so later
                    // taps fail the check.
                    if (mCollapse && !foldReviews.isEmpty()) {
                        internalMCollapse = false
                        visibility = View.GONE
                        // Appending the folded reviews directly to the backing list is why a full
                        // notify follows.
                        mReviews.addAll(foldReviews)
                        mReviewAdapter.notifyDataSetChanged()
                        // Paging resumes only now, after every folded review is on screen.
                        mReviewAdapter.setEnableLoadMore(true)
                    }
                }
        }

    }

    private fun initHeaderView() {
    }

    /**
     * Scales each star bar against a maximum. With the switch open, counts of 40 five-star and 10
     * four-star with the rest 0 give a maximum of 40 and bars of 1.0 and 0.25. With the switch
     * closed, a total of 50 gives 0.8 and 0.2. coerceAtLeast(1) turns a maximum of 0 into 1, so
     * every bar shows 0.
     */
    private fun updateHeaderView(reviewSummaryEntity: ReviewSummaryEntity) {
        val maxCount: Int
        if (CommonUtil.isReviewSwitchOpen) {
            maxCount = listOf<Int>(
                reviewSummaryEntity.fiveStarCount,
                reviewSummaryEntity.fourStarCount,
                reviewSummaryEntity.threeStarCount,
                reviewSummaryEntity.twoStarCount,
                reviewSummaryEntity.oneStarCount
            ).max()
        } else {
            maxCount = reviewSummaryEntity.totalCount
        }
        mHeaderViewBinding.apply {
            tvReviewAverageScore.visibility = View.VISIBLE
            tvReviewAverageScore.text = reviewSummaryEntity.averagePreciseScore.toString()
            // The plural form is chosen by totalCount, which also fills the placeholder.
            tvReviewCount.text = resources.getQuantityString(R.plurals.product_detail_review_count, reviewSummaryEntity.totalCount, reviewSummaryEntity.totalCount)
            vReviewStarTotal.updateStar(reviewSummaryEntity.averageImpreciseScore, ReviewStarType.BIG)
            tvReviewStar5.text = "5"
            // Integer count divided by a Float, so the bar gets a fraction such as 0.25, not a
            // truncated integer.
            pbReviewStar5.progress = reviewSummaryEntity.fiveStarCount / maxCount.coerceAtLeast(1).toFloat()
            tvReviewStarCount5.text = getStarCount(reviewSummaryEntity.fiveStarCount)
            tvReviewStar4.text = "4"
            pbReviewStar4.progress = reviewSummaryEntity.fourStarCount / maxCount.coerceAtLeast(1).toFloat()
            tvReviewStarCount4.text = getStarCount(reviewSummaryEntity.fourStarCount)
            tvReviewStar3.text = "3"
            pbReviewStar3.progress = reviewSummaryEntity.threeStarCount / maxCount.coerceAtLeast(1).toFloat()
            tvReviewStarCount3.text = getStarCount(reviewSummaryEntity.threeStarCount)
            tvReviewStar2.text = "2"
            pbReviewStar2.progress = reviewSummaryEntity.twoStarCount / maxCount.coerceAtLeast(1).toFloat()
            tvReviewStarCount2.text = getStarCount(reviewSummaryEntity.twoStarCount)
            tvReviewStar1.text = "1"
            pbReviewStar1.progress = reviewSummaryEntity.oneStarCount / maxCount.coerceAtLeast(1).toFloat()
            tvReviewStarCount1.text = getStarCount(reviewSummaryEntity.oneStarCount)
        }
    }

    /**
     * Caps the displayed count: 999 and above show "999+", while 998 shows "998".
     */
    private fun getStarCount(star: Int): String {
        return if (star >= 999) {
            "999+"
        } else {
            star.toString()
        }
    }

    // 更新评论概述
    fun updateReviewSummary(review: ReviewSummaryEntity, shareLink: String?) {
        // Only stores the values; the header and share icon are refreshed on the next show().
        mShareLink = shareLink
        mReviewSummaryEntity = review
    }

    // 更新 skuId
    fun updateSkuId(skuId: Long) {
        // While visible, the new sku is deferred so the open list keeps using the old one; the
        // adapter receives the new id at once either way.
        if (visibility == View.VISIBLE) {
            mSkuNewId = skuId
        } else {
            internalMSkuId = skuId
        }
        mReviewAdapter.skuId = skuId
    }

    /**
     * 弹出回复
     */
    private fun displayReplyWindow(position: Int) {
        // The popup's position and comment id are set before show(), and the sku passed in is the
        // current mSkuId.
        val review = mReviewAdapter.data[position]
        mReviewListPopupWindow.apply {
            mClickPosition = position
            mCommentId = review.commentId
            show(context, review.nickname, mSkuId)
        }
    }

    /**
     * 跳转评论回复页面
     */
    private fun gotoReviewReplyListPage(position: Int) {
        // Jumps to the reply page using the current sku and the row's comment id.
        val review = mReviewAdapter.data[position]
        ReviewReplyListUtil.jumpReviewReplyListPage(mSkuId, review.commentId)
    }

    // 显示评论列表
    fun show() {
        // The page event is tracked with the sku id as a string.
        JDAnalytics.trackPage("goodsreview", mapOf(Pair("skuID", mSkuId.toString())))

        // Resets the label to stars to match the sort type set below.
        mHeaderViewBinding.tvSortType.text = context.getString(R.string.review_list_sort_by_stars)

        visibility = View.VISIBLE
        // A null or empty link hides the icon while keeping its space.
        binding.shareImageview.visibility = if (!mShareLink.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE

        // 顶部评论概述
        mReviewSummaryEntity?.let {
            updateHeaderView(it)
        }

        // The animation runs on the list only, not on the whole view.
        binding.reviewRecyclerview.startAnimation(mInAnimation)

        // 默认按星级排序
        internalMSortType = 2
        // Keeps the popup's selected sort type in step with the reset default.
        mReviewSortTypePopupWindow.sortType = mSortType

        // Paging, type and collapse state are reset, and load-more is disabled, before the refresh
        // emits, so the reload starts from page 1 and stale paging cannot fire.
        internalMPage = 1
        internalMType = null
        internalMCollapse = true
        mReviewAdapter.setEnableLoadMore(false)
        mRefreshSubject.onNext(Unit)
    }

    // 关闭
    fun dismiss() {
        // Applies a sku that arrived while the list was open; visibility is not changed in this
        // method.
        if (mSkuNewId != 0L) {
            internalMSkuId = mSkuNewId
            mSkuNewId = 0
        }
        binding.reviewRecyclerview.startAnimation(mOutAnimation)
    }

    // 返回一个Observable，用于分享页面链接
    fun shares(): Observable<String> {
        // Returned as the subject itself, typed as Observable.
        return mShareSubject
    }

    /**
     * Renders each ReviewEntity into item_review over the view's shared mReviews list.
     */
    internal class ReviewAdapter(data: MutableList<ReviewEntity>) :
        RxBaseQuickAdapter<ReviewEntity, ReviewAdapter.ReviewViewHolder>(R.layout.item_review, data) {

        /**
         * Assigned from updateSkuId, even while the list is visible.
         */
        var skuId: Long? = null

        override fun convert(reviewViewHolder: ReviewViewHolder, item: ReviewEntity) {
            // Registered ids feed itemChildClicks. tv_translate and iv_extra_feedback are
            // registered too, but their handling is bound directly below.
            reviewViewHolder.addOnClickListener(R.id.tv_reply)
            reviewViewHolder.addOnClickListener(R.id.tv_report_and_block)
            reviewViewHolder.addOnClickListener(R.id.iv_extra_feedback)
            reviewViewHolder.addOnClickListener(R.id.ll_reply)
            reviewViewHolder.addOnClickListener(R.id.tv_like)
            reviewViewHolder.addOnClickListener(R.id.tv_translate)

            val binding = reviewViewHolder.getBinding(ItemReviewBinding::bind)
            // The reply block starts hidden on each bind and is shown again only if an Ochama or
            // custom reply exists.
            binding.llReply.visibility = View.GONE
            CommonUtil.expandTouchArea(binding.tvReply, 10f)
            CommonUtil.expandTouchArea(binding.tvLike, 10f)

            ImageUtil.loadImage(binding.avatarImageview, item.avatarUrl, R.drawable.ic_avatar_default)
            binding.dateTextview.text = CommonUtil.makeDateDesc(mContext, item.created)
            binding.nickTextview.text = item.nickname
            // When isOriginalContent is true the content field is shown, otherwise
            // originalContent; the translate button flips this flag.
            binding.contentTextview.text = if (item.isOriginalContent) item.content else item.originalContent
            binding.vReviewStar.updateStar(item.starScore.toFloat(), ReviewStarType.MIDDLE)
            //sku属性列表
            item.saleAttrs.forEach { it.valName }
            //评论图片
            val images = item.medias.filter { it.type == 0 }.mapNotNull { it.mediaUrl }.take(6)
            //自定义回复
            val hasCustomReply = item.userReplies?.isNotEmpty() ?: false
            //Ochama回复
            val hasOchamaReply = item.commentReplies.isNotEmpty()
            //回复：包括custom回复+Orchama回复
            val replyNum = item.userRepliesNum + if (hasOchamaReply) 1 else 0
            // Both variants of each reply are kept here so the translate click can switch texts
            // without re-reading the replies.
            var originReply = ""
            var customReplyContent = ""
            var originCustomReply = ""
            var originOchamaReply = ""
            // Images are those of type 0 with a non-null URL, capped at 6, which fills at most two
            // rows of the three-column grid.
            if (images.isNotEmpty()) {
                binding.imageRecyclerview.visibility = View.VISIBLE
                reviewViewHolder.imageAdapter.setNewData(images)
            } else {
                binding.imageRecyclerview.visibility = View.GONE
            }
            if (hasOchamaReply) {
                //有Ochama回复
                binding.ochamaDividerView.visibility = View.VISIBLE
                // Only the first Ochama reply is displayed.
                val ochamaReply = item.commentReplies[0]
                binding.llOchamaReply.visibility = View.VISIBLE
                binding.tvOchamaReply.text =
                    if (item.isOriginalContent) ochamaReply.content else ochamaReply.originalContent ?: ""
                binding.llReply.visibility = View.VISIBLE
                originReply = ochamaReply.content
                originOchamaReply = ochamaReply.originalContent ?: ""
            } else {
                //无Ochama回复
                binding.llOchamaReply.visibility = View.GONE
                binding.ochamaDividerView.visibility = View.GONE
            }

            // Only the first custom reply is displayed.
            if (hasCustomReply) {
                //有自定义回复
                item.userReplies?.let { customReply ->
                    binding.llCustomerReply.visibility = View.VISIBLE
                    ImageUtil.loadImage(
                        binding.ivCustomerAvatar,
                        customReply[0].replyUserAvatarUrl,
                        R.drawable.ic_avatar_default
                    )
                    binding.tvCustomerName.text = customReply[0].replyUserNickName
                    binding.tvCustomerReply.text =
                        if (item.isOriginalContent) customReply[0].content else customReply[0].originalContent ?: ""
                    binding.customerDividerView.visibility = View.VISIBLE
                    binding.llReply.visibility = View.VISIBLE
                    originCustomReply = customReply[0].originalContent ?: ""
                    customReplyContent = customReply[0].content
                } ?: run {
                    binding.llCustomerReply.visibility = View.GONE
                    binding.customerDividerView.visibility = View.GONE
                }
            } else {
                //无自定义回复
                binding.llCustomerReply.visibility = View.GONE
                binding.customerDividerView.visibility = View.GONE
            }

            // The reply count combines custom replies with at most one Ochama reply: 3 custom
            // replies plus an Ochama reply show 4.
            binding.switchCustomerReply.text = mContext.resources.getQuantityString(
                R.plurals.review_list_view_all_reviews,
                replyNum,
                replyNum
            )

            //设置翻译
            binding.tvTranslate.visibility =
                if (item.originalContent == item.content &&
                    originOchamaReply == originReply &&
                    originCustomReply == customReplyContent
                ) View.GONE else View.VISIBLE
            // The translate button is hidden only when all three text pairs match. A review with
            // no replies and identical texts compares empty strings with empty strings, so it is
            // hidden.
            binding.tvTranslate.text =
                if (item.isOriginalContent) mContext.getString(R.string.review_list_translate) else mContext.getString(
                    R.string.review_list_see_original
                )
            // The listener flips the item's own flag, so the chosen language survives rebinding;
            // each bind replaces the listener.
            binding.tvTranslate.setOnClickListener {
                    item.isOriginalContent = !item.isOriginalContent
                    binding.tvTranslate.text =
                        if (item.isOriginalContent) mContext.getString(R.string.review_list_translate) else mContext.getString(
                            R.string.review_list_see_original
                        )
                    //切换ochama回复
                    binding.tvOchamaReply.text =
                        if (item.isOriginalContent) originReply else originOchamaReply
                    //切换自定义回复
                    binding.tvCustomerReply.text =
                        if (item.isOriginalContent) customReplyContent else originCustomReply
                    binding.contentTextview.text =
                        if (item.isOriginalContent) item.content else item.originalContent
                }
            // A new subscription is added on every bind and is disposed only with the lifecycle;
            // tapping hides the icon until the next bind resets it from reportLink.
            binding.ivExtraFeedback.clicks()
                .to(RxUtil.autoDispose<Unit>(mContext as LifecycleOwner))
                .subscribe {
                    binding.ivExtraFeedback.isEnabled = false
                    binding.ivExtraFeedback.visibility = View.GONE
                }
            // Liked rows get the liked colour and icon; the like stream's result consumer decides
            // when a row is redrawn.
            if (item.isLike) {
                binding.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_944904))
                binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_liked, 0, 0, 0)
            } else {
                binding.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_161616))
                binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0)
            }
            // A count above 0 uses the numbered string; 0 or less uses the zero string.
            if (item.likeNum > 0) {
                binding.tvLike.text = mContext.getString(R.string.review_list_helpful_count, item.likeNum)
            } else {
                binding.tvLike.text = mContext.getString(R.string.review_list_helpful_zero)
            }

            // The feedback icon is shown only when the review has a report link.
            binding.ivExtraFeedback.visibility =
                if (!item.reportLink.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * The image grid and its click subscription are set up once per holder, not on every bind.
         */
        internal inner class ReviewViewHolder(view: View) : BaseViewHolder(view) {
            val imageAdapter = ReviewImageAdapter(listOf())

            init {
                val recyclerView: RecyclerView? = view.findViewById(R.id.image_recyclerview)
                recyclerView?.apply {
                    // Three columns per row.
                    layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
                    adapter = imageAdapter
                }
                // Image taps go to ReviewImageClickConsumer, which receives both this adapter and
                // the holder.
                imageAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe(ReviewImageClickConsumer(this@ReviewAdapter, this))
            }

        }


        /**
         * Inner class of ReviewAdapter that fills each grid cell with one image URL.
         */
        inner class ReviewImageAdapter(data: List<String>) :
            RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_review_image, data) {
            override fun convert(baseViewHolder: BaseViewHolder, item: String?) {
                val binding = baseViewHolder.getBinding(ItemReviewImageBinding::bind)
                // An empty URL leaves the cell INVISIBLE, so it still takes up its grid slot.
                if (!item.isNullOrEmpty()) {
                    binding.reviewImageview.visibility = View.VISIBLE
                    ImageUtil.loadImage(binding.reviewImageview, item)
                } else {
                    binding.reviewImageview.visibility = View.INVISIBLE
                }
            }
        }

    }

}
