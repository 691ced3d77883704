/*
 * Shows one review's reply thread: a header with the product card and the review, then a paged
 * list of user replies, and an input bar for posting a new reply. initView wires everything once.
 * initData fetches the review detail, fills the header through initSkuCard and initCommentCard,
 * resets mPage to 1 and fires mShowSubject. That subject merges with the adapter's load-more
 * stream into getUserReplyList. A posted reply is appended to mUserReplies, counted in
 * mTotalElement, recorded in mRecentlyAddedReplyId and emitted on the subject returned by
 * onAddUserReply. Most streams are tied to the fragment lifecycle through RxUtil.autoDispose, and
 * row streams in UserReplyAdapter also end when their holder is rebound.
 */
package com.jd.mca.review

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CommentReply
import com.jd.mca.api.entity.ReviewDetail
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.ReviewImageWrapper
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemReviewImageBinding
import com.jd.mca.databinding.ItemUserReplyBinding
import com.jd.mca.databinding.ReviewReplyListFragmentBinding
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Passes the reply-list layout and a page name to BasePageFragment; the base init override
 * delegates all wiring to initView.
 */
class ReviewReplyListFragment : BasePageFragment<ReviewReplyListFragmentBinding>(R.layout.review_reply_list_fragment,"goodsReviewReplyList") {


    companion object {
        /**
         * Both ids go into the arguments bundle, where skuId and mCommentId read them lazily. They
         * are also copied as strings into pageParams, which the add-to-cart event sends later;
         * pageParams is accessed with ?., so when it is null the ids exist only in the bundle.
         */
        fun newInstance(skuId: Long, commentId: Long): ReviewReplyListFragment {
            val fragment = ReviewReplyListFragment()
            val args = Bundle()
            args.putLong("TAG_SKU_ID", skuId)
            args.putLong("TAG_COMMENT_ID", commentId)
            fragment.arguments = args
            fragment.pageParams?.put("skuId", skuId.toString())
            fragment.pageParams?.put("commentId", commentId.toString())
            return fragment
        }
    }

    /**
     * Lazy, so arguments are read on first use. getLong gives 0 for a missing key, and 0L also
     * covers a null bundle.
     */
    internal val skuId: Long by lazy { arguments?.getLong("TAG_SKU_ID") ?: 0L }
    private val mCommentId: Long by lazy { arguments?.getLong("TAG_COMMENT_ID") ?: 0L }
    /**
     * Handed to UserReplyAdapter as its data; the submit handler appends each posted reply here
     * before notifying the adapter.
     */
    internal val mUserReplies = ArrayList<UserReplyEntity>()
    /**
     * Casts context to BaseActivity on first access, so it may only be touched while attached to
     * such an activity; initView is the first to use it.
     */
    internal val mUserReplyAdapter by lazy { UserReplyAdapter(mUserReplies, context as BaseActivity<*>) }
    /**
     * Inflated against the recycler's parent for layout params but not attached, because
     * setHeaderView adds it to the adapter; it needs mBinding, so it must not be touched before
     * the binding exists.
     */
    internal val mHeaderViewBinding by lazy { ReviewReplyListHeaderLayoutBinding.inflate(LayoutInflater.from(context), mBinding.reviewRecyclerview.parent as ViewGroup, false) }

    private val mFooterView by lazy { LayoutInflater.from(context).inflate(R.layout.review_reply_list_footer_layout, mBinding.reviewRecyclerview.parent as ViewGroup, false) }
    /**
     * Emits a pair of mClickPosition and the new reply each time a post succeeds; exposed by
     * onAddUserReply.
     */
    private val mAddReplyPublishSubject = PublishSubject.create<Pair<Int, UserReplyEntity>>()
    /**
     * Page index sent by getUserReplyList; initData sets it back to 1 before triggering the first
     * page.
     */
    internal var mPage = 1
    /**
     * Sent as the first element of each pair on mAddReplyPublishSubject; it stays -1 unless
     * something assigns it.
     */
    var mClickPosition = -1

    /**
     * Marks a fresh first-page load. It maps to false in the merged stream in initView, so
     * getUserReplyList treats it as not load-more.
     */
    private val mShowSubject = PublishSubject.create<Unit>()
    /**
     * Ids of replies posted from this screen, in posting order.
     */
    internal val mRecentlyAddedReplyId = mutableListOf<Long>()
    var mOchamaResponse: CommentReply? = null
    /**
     * Running reply total for the header; the submit handler adds one per successful post and
     * passes it to updateReviewCount.
     */
    internal var mTotalElement = 0;

    /**
     * Call once, after the binding exists: the header, footer and adapter lazies all depend on
     * mBinding or the activity context. Content stays hidden until initData's success path makes
     * rlContent visible.
     */
    fun initView() {
        mBinding.rlContent.visibility = View.GONE
        mBinding.titleLayout.initView(getString(R.string.review_reply_list_title))
        mUserReplyAdapter.setHeaderView(mHeaderViewBinding.root)
        mUserReplyAdapter.setFooterView(mFooterView)
        initData()
        // Retry repeats the whole detail load, not just the reply page.
        mBinding.stateView.onRetrySubject()
                .doOnNext { initData() }
                .to(RxUtil.autoDispose(this))
                .subscribe {

                }
        // Back clicks are forwarded as this fragment on mBackClickSubject.
        mBinding.titleLayout.setBackClick {
            mBackClickSubject.onNext(this)
        }
        mBinding.reviewRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.reviewRecyclerview.adapter = mUserReplyAdapter
        // rejects emoji input
        val emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
        // The three filters run in order on every edit, and returning null keeps the input as
        // typed. The first blanks the whole inserted text if the pattern matches anywhere in it,
        // and the second does the same for any surrogate or other-symbol char. The last caps the
        // field at 200 chars. Because the whole source range is dropped, pasting a word together
        // with one emoji inserts nothing at all, not just the word.
        mBinding.editReplyReview.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val matcher = emoji.matcher(source)
                    if (matcher.find()) "" else null
                },
                InputFilter { charSequence, start, end, spanned, dstart, dend ->
                    for (index in start until end) {
                        // Every character outside the basic plane is stored as two surrogate
                        // chars, so any such character rejects the entire insertion.
                        val type = Character.getType(charSequence[index])
                        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt())
                            return@InputFilter ""
                    }
                    null
                },
                InputFilter.LengthFilter(200))

        // The input bar replaces the login prompt only once the register flow reports true.
        // take(1) ends each flow after its first answer, and switchMap drops a pending flow if the
        // label is tapped again.
        mBinding.tvLoginToReply.clicks()
                .switchMap { LoginUtil.requestRegister(requireContext()).take(1).filter { result -> result } }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    updateEditVisibility()
                }

        //submit
        mBinding.tvSubmit.clicks()
                .filter { mBinding.editReplyReview.text.trim().isNotEmpty() }
                .doOnNext {
                    // The filter above already let through only text that is non-blank after
                    // trimming.
                    SystemUtil.hideSoftInput(mBinding.editReplyReview)
                }
                .doOnNext {
                    // The tracked content is the raw field text, while the request below sends the
                    // trimmed text.
                    JDAnalytics.trackEvent(pageId, "mca_goodsreview_reply_list_Click_submit", mapOf("commentId" to mCommentId.toString(), "content" to mBinding.editReplyReview.text.toString()))
                }
                .switchMap { ApiFactory.instance.addUserReply(mCommentId, mBinding.editReplyReview.text.toString().trim()) }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // success must be exactly true; null or false shows the server message. The
                    // edit box is cleared after either outcome.
                    if (it.success == true) {
                        val item = it.data
                        if (item != null) {
                            mUserReplies.add(item)
                            mAddReplyPublishSubject.onNext(Pair(mClickPosition, item))
                            // The reply is added to the list before notifying, so the redraw
                            // includes the new row.
                            mUserReplyAdapter.notifyDataSetChanged()
                            mRecentlyAddedReplyId.add(item.replyId)
                            mTotalElement++
                            updateReviewCount(mTotalElement)

                            // Adapter positions count the header first: with one header and 5
                            // replies the target is 5 - 1 + 1 = 5, the last reply row.
                            mBinding.reviewRecyclerview.scrollToPosition(mUserReplyAdapter.data.size - 1 + mUserReplyAdapter.headerLayoutCount)
                        }
                    } else {
                        (context as? BaseActivity<*>)?.toast(it.msg)
                    }
                    mBinding.editReplyReview.text.clear()
                }
        // Load-more triggers map to true and fresh loads to false. switchMap disposes an in-flight
        // page request when a newer trigger arrives, so a fresh load replaces a pending load-more.
        mUserReplyAdapter.loadMore(mBinding.reviewRecyclerview)
                .map { true }
                .mergeWith(mShowSubject.map { false })
                .switchMap { getUserReplyList(it) }
                .to(RxUtil.autoDispose(this))
                .subscribe {

                }
    }

    /**
     * Loading is dismissed here only on failure. On success the spinner stays up while the first
     * reply page is requested, which this method starts by firing mShowSubject.
     */
    private fun initData() {
        (context as? BaseActivity<*>)?.showLoading()

        ApiFactory.instance.getReviewDetail(skuId, mCommentId)
                .switchMap {
                    // Any response carrying data goes ahead, whatever its success flag. Without
                    // data, the error state appears only when success is not true; a successful
                    // response with no data emits nothing and changes no views.
                    val detailObservable = it.data?.let { data -> Observable.just(data) }
                    detailObservable ?: run {
                        if (it.success != true) {
                            mBinding.stateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                            (context as? BaseActivity<*>)?.dismissLoading()
                        }
                        Observable.empty<ReviewDetail>()
                    }
                }
                .to(RxUtil.autoDispose(this))
                .subscribe { detail ->
                    mBinding.rlContent.visibility = View.VISIBLE
                    mBinding.stateView.updateState(State.SuccessState)
                    initSkuCard(detail.skuDetail)
                    initCommentCard(detail.commentDetail)
                    val shareLink = detail.commentDetail.shareLink
                    // The share action is added only when shareLink is non-null and non-blank.
                    if (shareLink.isNullOrBlank().not()) {
                        mBinding.titleLayout.setRightImage(R.drawable.ic_share_dark, ShareReviewClickListener(detail, this))
                    }
                    if (detail.commentDetail.commentReplies.isNotEmpty()) {
                        // Keeps the first of the review's commentReplies; it stays as it was when
                        // the list is empty.
                        mOchamaResponse = detail.commentDetail.commentReplies[0]
                    }
                    // Resetting before firing mShowSubject makes every fresh load ask for page 1,
                    // even after a retry or earlier load-more calls.
                    mPage = 1
                    mShowSubject.onNext(Unit)
                    // Login state can change between loads, so the input bar is refreshed on every
                    // successful detail load.
                    updateEditVisibility()
                }
    }

    // loads one page of user replies; the flag tells a load-more request from a fresh load
    private val getUserReplyList: (Boolean) -> Observable<Int> = { isLoadMore ->
        (context as? BaseActivity<*>)?.showLoading()
        ApiFactory.instance.getUserReplyList(page = mPage, commentId = mCommentId)
                .doOnNext(ReplyListDismissLoadingConsumer(this))
                .doOnNext(ReplyListPageConsumer(!isLoadMore, this))
                .map(ReplyListTotalCountMapper(this))
    }

    /**
     * Writes the same count to two header labels: a plural review-count string and the reply-count
     * string, e.g. 3 gives both labels the number 3.
     */
    fun updateReviewCount(count: Int) {
        mHeaderViewBinding.tvReviewCount.text = resources.getQuantityString(R.plurals.product_detail_review_count, count,count)
        mHeaderViewBinding.tvReply.text = getString(R.string.review_list_reply_count, count)
    }

    /**
     * Exactly one of the input bar and the login prompt is visible, decided by CommonUtil.isLogin
     * at call time.
     */
    private fun updateEditVisibility() {
        if (CommonUtil.isLogin(context)) {
            mBinding.llEdit.visibility = View.VISIBLE
            mBinding.tvLoginToReply.visibility = View.GONE
        } else {
            mBinding.llEdit.visibility = View.GONE
            mBinding.tvLoginToReply.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the subject itself, so subscribers see only posts made after they subscribe.
     */
    fun onAddUserReply(): Observable<Pair<Int, UserReplyEntity>> {
        return mAddReplyPublishSubject
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initSkuCard(aggregateSku: AggregateSku) {
        // The rating block shows only when reviewSummary is non-null with totalCount above 0;
        // otherwise the run branch hides it. The stars use averageImpreciseScore, and a precise
        // score of 0 or less writes an empty string.
        aggregateSku.reviewSummary?.takeIf { it.totalCount > 0 }?.let {
            mHeaderViewBinding.linearReviewLayout.visibility = View.VISIBLE
            mHeaderViewBinding.linearTvReviewAverageScore.visibility = View.GONE
            mHeaderViewBinding.linearTvReviewCount.text = "(${it.totalCount})"

            if (it.averagePreciseScore > 0) {
                mHeaderViewBinding.linearTvReviewAverageScore.text = it.averagePreciseScore.toString()
            } else {
                mHeaderViewBinding.linearTvReviewAverageScore.text = ""
            }
            mHeaderViewBinding.linearVReviewStar.updateStar(it.averageImpreciseScore, ReviewStarType.MIDDLE)
        } ?: run {
            mHeaderViewBinding.linearReviewLayout.visibility = View.GONE
        }

        // Falls back to midImg when thumbnail is null.
        mHeaderViewBinding.linearSkuImageView.updateImage(aggregateSku.thumbnail ?: aggregateSku.midImg)
        mHeaderViewBinding.linearSkuImageView.showFreshFlag(aggregateSku.fresh ?: false)
        mHeaderViewBinding.linearSkuImageView.showGlobalFlag(aggregateSku.crossBorder)
        mHeaderViewBinding.linearSkuImageView.updateStatus(aggregateSku.stock, false, true)
        mHeaderViewBinding.linearSkuNameTextview.text = aggregateSku.skuName
        // Inflated with a null parent, so the label root's layout params are not applied; it is
        // added to the name only when preSale is true.
        val tagView = layoutInflater.inflate(R.layout.item_tag_label, null)
        if (aggregateSku.preSale) {
            tagView.background = tagView.context.getDrawable(R.drawable.bg_pre_sale_tag)
            tagView.findViewById<TextView>(R.id.tag_text).apply {
                text = tagView.context.getString(R.string.pre_sale_tag)
                setTextColor(ContextCompat.getColor(tagView.context, R.color.color_f63b00))
            }
            mHeaderViewBinding.linearSkuNameTextview.addTag(tagView, 0, 0, 0, SystemUtil.dip2px(requireContext(), 2.0f))
        }
        // The struck-through base price shows only when it differs from price, e.g. basePrice
        // 12.99 with price 9.99 shows both.
        mHeaderViewBinding.linearBasePriceTextview.visibility = if (aggregateSku.basePrice == aggregateSku.price) View.GONE else View.VISIBLE
        mHeaderViewBinding.linearBasePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mHeaderViewBinding.linearBasePriceTextview.text = getString(R.string.common_price, CommonUtil.makePrice(aggregateSku.basePrice?.toDouble()))
        mHeaderViewBinding.linearSkuPriceView.setMTextColor(ContextCompat.getColor(requireContext(), R.color.color_142540))
        mHeaderViewBinding.linearSkuPriceView.updatePrice(aggregateSku.price)

        // All three action views are hidden first, then one is shown. Stock above 0 shows
        // add-to-cart; otherwise a subscribed SKU shows the subscribed label, and stock 0 with
        // subscribed false shows the subscribe button.
        mHeaderViewBinding.linearAddCartImageview.visibility = View.GONE
        mHeaderViewBinding.linearSubscribeTextview.visibility = View.GONE
        mHeaderViewBinding.linearSubscribedTextview.visibility = View.GONE

        if (aggregateSku.stock > 0) {
            mHeaderViewBinding.linearAddCartImageview.visibility = View.VISIBLE
        } else if (aggregateSku.subscribed) {
            mHeaderViewBinding.linearSubscribedTextview.visibility = View.VISIBLE
        } else {
            mHeaderViewBinding.linearSubscribeTextview.visibility = View.VISIBLE
        }

        // cart
        mHeaderViewBinding.linearAddCartImageview.clicks()
                .compose(RxUtil.singleClick())
                .doOnNext {
                    (context as? BaseActivity<*>)?.showLoading()
                }
                .switchMap { _ ->
                    JDAnalytics.trackEvent(pageId, "mca_goodsreview_reply_list_Click_addtocart", pageParams)
                    // Adds startBuyUnitNum units, converted to Int. The Firebase event fires only
                    // when success is exactly true, while the toast below runs for every response.
                    ApiFactory.instance.addCart(aggregateSku.skuId, aggregateSku.startBuyUnitNum.toInt())
                            .doOnNext {
                                if (it.success == true) {
                                    FirebaseAnalyticsUtil.trackAddToCart(aggregateSku, aggregateSku.startBuyUnitNum.toInt(), "")
                                }
                            }

                }
                .doOnNext {
                    (context as? BaseActivity<*>)?.dismissLoading()
                }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Runs after loading is dismissed, with the addCart response.
                    CartUtil.showAddToast(it, requireContext())
                }

        // notice
        mHeaderViewBinding.linearSubscribeTextview.clicks()
                .filter { aggregateSku.skuId > 0 }
                .compose(RxUtil.singleClick())
                .switchMap {
                    val clickItem = it
                    // A refused or cancelled login is filtered out here, so no spinner or request
                    // follows. take(1) ends the flow after its first answer.
                    LoginUtil.requestRegister(requireContext())
                            .take(1)
                            .filter { result -> result }
                            .map {
                                clickItem
                            }
                }
                .doOnNext {
                    (context as? BaseActivity<*>)?.showLoading()
                }
                .switchMap { SubscribeSkuFunction(aggregateSku).apply(Unit) }
                .doOnNext {
                    (context as? BaseActivity<*>)?.dismissLoading()
                }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // A null error counts as success. The same event name is tracked on both
                    // branches, which differ only in the process value; the toast falls back to
                    // fault_tips when the error title is null or empty.
                    if (it.error == null) {
                        SubscribeSuccessConsumer(aggregateSku, this).accept(it)
                        JDAnalytics.trackEvent(pageId, "mca_goodsfeed_Click_notic", mapOf("skuId" to aggregateSku.skuId.toString(), "process" to "1"))
                    } else {
                        (activity as? BaseActivity<*>)?.toast(it.error?.title.takeIf { !it.isNullOrEmpty() }
                                ?: getString(R.string.fault_tips))
                        JDAnalytics.trackEvent(pageId, "mca_goodsfeed_Click_notic", mapOf("skuId" to aggregateSku.skuId.toString(), "process" to "3"))
                    }
                }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun initCommentCard(reviewEntity: ReviewEntity) {
        mHeaderViewBinding.apply {
            // Enlarges the tap areas of the reply and like labels by 10f.
            CommonUtil.expandTouchArea(tvReply, 10f)
            CommonUtil.expandTouchArea(tvLike, 10f)
            ImageUtil.loadImage(avatarImageview, reviewEntity.avatarUrl, R.drawable.ic_avatar_default)
            dateTextview.text = CommonUtil.makeDateDesc(requireContext(), reviewEntity.created)
            nickTextview.text = reviewEntity.nickname
            contentTextview.text = reviewEntity.content
            vReviewStar.updateStar(reviewEntity.starScore.toFloat(), ReviewStarType.MIDDLE)
            reviewEntity.saleAttrs.forEach { attr ->
                attr.valName
            }
            // Keeps only media of type 0 with a non-null url, at most 6, which fills two rows of
            // the 3-column grid.
            val imgList = reviewEntity.medias.filter { it.type == 0 }.mapNotNull { it.mediaUrl }.take(6)
            if (imgList.isEmpty()) {
                imageRecyclerview.visibility = View.GONE
            } else {
                imageRecyclerview.visibility = View.VISIBLE
                // The adapter starts empty and gets imgList only after its click stream is
                // subscribed.
                val reviewImageAdapter = ReviewImageAdapter(emptyList())
                imageRecyclerview.layoutManager = GridLayoutManager(imageRecyclerview.context, 3, GridLayoutManager.VERTICAL, false)
                imageRecyclerview.adapter = reviewImageAdapter
                reviewImageAdapter.itemClicks()
                        .compose(RxUtil.singleClick())
                        .compose(RxUtil.getSchedulerComposer())
                        .to(RxUtil.autoDispose(this@ReviewReplyListFragment))
                        .subscribe {
                            try {
                                val intent = Intent(requireContext(), ReviewImageActivity::class.java)
                                // Sends the adapter's list, the value emitted by itemClicks and
                                // the review's nickname and content as JSON under TAG_DATA.
                                val wrapper = ReviewImageWrapper(reviewImageAdapter.data, it, reviewEntity.nickname, reviewEntity.content)
                                intent.putExtra("TAG_DATA", Gson().toJson(wrapper))
                                startActivity(intent)
                            } catch (e: Exception) {
                                // A failure to open the viewer is tracked as an app_error event
                                // instead of propagating.
                                JDAnalytics.trackEvent(pageId, "app_error", mapOf("method" to "startActivity_ReviewImageActivity2", "Exception" to "${e}"))
                            }
                        }
                reviewImageAdapter.setNewData(imgList)
            }

            // The toggle shows only when originalContent and content differ. Each tap flips
            // isOriginalContent on the entity itself, so the choice stays with that object.
            tvTranslate.visibility = if (reviewEntity.originalContent == reviewEntity.content) View.GONE else View.VISIBLE
            tvTranslate.text = if (reviewEntity.isOriginalContent) getString(R.string.review_list_translate) else getString(R.string.review_list_see_original)
            tvTranslate.clicks()
                    .to(RxUtil.autoDispose(this@ReviewReplyListFragment))
                    .subscribe {
                        reviewEntity.apply {
                            // The flag is read before flipping: with isOriginalContent true a tap
                            // shows content and sets it false, and the next tap shows
                            // originalContent and sets it true.
                            val newContent = if (this.isOriginalContent) this.content else this.originalContent
                            this.isOriginalContent = this.isOriginalContent.not()
                            contentTextview.text = newContent
                        }
                        tvTranslate.text = if (reviewEntity.isOriginalContent) getString(R.string.review_list_translate) else getString(R.string.review_list_see_original)
                    }

            // Non-empty commentReplies count as one extra reply, e.g. 4 user replies plus a
            // comment reply shows 5; zero falls back to the plain reply label.
            val replyNum = reviewEntity.userRepliesNum + if (reviewEntity.commentReplies.isNullOrEmpty().not()) 1 else 0
            if (replyNum > 0) {
                mHeaderViewBinding.tvReply.text = getString(R.string.review_list_reply_count, replyNum)
            } else {
                mHeaderViewBinding.tvReply.text = getString(R.string.review_list_reply)
            }
            // Tapping reply only opens the keyboard on the input; posting goes through tvSubmit.
            tvReply.setOnClickListener {
                SystemUtil.showSoftInput(mBinding.editReplyReview)
            }

            // Liked and unliked states differ in both text color and icon.
            if (reviewEntity.isLike) {
                tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_944904))
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_liked, 0, 0, 0)
            } else {
                tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_161616))
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0)
            }
            // A like count of 0 or less uses the zero-helpful string instead of a count.
            if (reviewEntity.likeNum > 0) {
                tvLike.text = getString(R.string.review_list_helpful_count, reviewEntity.likeNum)
            } else {
                tvLike.text = getString(R.string.review_list_helpful_zero)
            }
            // debounce keeps only the last tap within 500 ms and, by default, emits on a
            // computation thread, which is why observeOn moves back to the main thread before
            // loading is shown.
            tvLike.clicks()
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .switchMap {
                        val clickItem = it
                        LoginUtil.requestRegister(requireContext())
                                .take(1)
                                .filter { result -> result }
                                .map {
                                    clickItem
                                }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        (context as? BaseActivity<*>)?.showLoading()
                    }
                    .switchMap(LikeReviewRequestFunction(reviewEntity, this@ReviewReplyListFragment, mHeaderViewBinding))
                    .to(RxUtil.autoDispose(this@ReviewReplyListFragment))
                    .subscribe {

                    }

            // The overflow icon and the report label swap places: a tap on the icon reveals the
            // label, and a tap on the label opens reportLink in a webview and swaps back.
            ivExtraFeedback.clicks().to(RxUtil.autoDispose(this@ReviewReplyListFragment)).subscribe {
                ivExtraFeedback.visibility = View.GONE
                tvReportAndBlock.visibility = View.VISIBLE
            }
            // The icon is hidden when reportLink is null or empty, which also leaves the report
            // label unreachable.
            ivExtraFeedback.visibility = if (reviewEntity.reportLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvReportAndBlock.clicks()
                    .to(RxUtil.autoDispose(this@ReviewReplyListFragment))
                    .subscribe {
                        RouterUtil.goWebview(reviewEntity.reportLink)
                        mHeaderViewBinding.ivExtraFeedback.visibility = View.VISIBLE
                        tvReportAndBlock.visibility = View.GONE
                    }
        }
    }

    /**
     * Delegates to initView.
     */
    override fun init() {
        initView()
    }

    override fun initBinding(view: View): ReviewReplyListFragmentBinding {
        return ReviewReplyListFragmentBinding.bind(view)
    }

    /**
     * Does nothing; the state view's retry in initView repeats the load.
     */
    override fun reload() {}

    /**
     * Grid cells for review images; a null or empty url keeps the cell's space as INVISIBLE
     * instead of collapsing it.
     */
    inner class ReviewImageAdapter(data: List<String>) : RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_review_image, data) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            val itemBinding = getBinding(holder, ItemReviewImageBinding::bind)
            if (item.isNullOrEmpty()) {
                itemBinding.reviewImageview.visibility = View.INVISIBLE
            } else {
                itemBinding.reviewImageview.visibility = View.VISIBLE
                ImageUtil.loadImage(itemBinding.reviewImageview, item)
            }
        }
    }

    /**
     * Reply rows. Each holder owns a rebind subject: convert first fires the holder's earlier
     * subject, so the click streams from its previous item end through takeUntil. Then it reuses
     * or creates the subject for the new streams.
     */
    internal class UserReplyAdapter(data: List<UserReplyEntity>,val activity: BaseActivity<*>) : RxBaseQuickAdapter<UserReplyEntity, BaseViewHolder>(R.layout.item_user_reply, data) {
        //ochama response
        var containsOchamaResponse = false;
        /**
         * Keyed by holder, so a recycled holder finds the subject from its previous binding.
         */
        private val mRebindSubjects = HashMap<BaseViewHolder, PublishSubject<Unit>>()
        override fun convert(holder: BaseViewHolder, item: UserReplyEntity) {
            mRebindSubjects[holder]?.onNext(Unit)
            val rebind = mRebindSubjects.getOrPut(holder) { PublishSubject.create() }
            // Position is the index of the first item equal to this one in data, not the holder's
            // adapter position, so the header is not counted.
            val position = data.indexOf(item)

            val itemBinding = getBinding(holder, ItemUserReplyBinding::bind)
            if (containsOchamaResponse && position == 0) {
                ImageUtil.loadImage(itemBinding.avatarImageview, item.replyUserAvatarUrl, R.drawable.icon_ochama)
                itemBinding.nickTextview.text = mContext.getString(R.string.product_detail_review_customer_title)
                itemBinding.tvLike.visibility = View.GONE
            } else {
                ImageUtil.loadImage(itemBinding.avatarImageview, item.replyUserAvatarUrl, R.drawable.ic_avatar_default)
                itemBinding.nickTextview.text = item.replyUserNickName
                itemBinding.tvLike.visibility = View.VISIBLE
            }
            itemBinding.dateTextview.text = CommonUtil.makeDateDesc(mContext, item.created)

            itemBinding.contentTextview.text = item.content
            // The divider is hidden only on the first reply row.
            itemBinding.dividerView.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            itemBinding.apply {
                tvTranslate.visibility = if (item.originalContent == item.content) View.GONE else View.VISIBLE
                tvTranslate.text = if (item.isOriginalContent) mContext.getString(R.string.review_list_translate) else mContext.getString(R.string.review_list_see_original)
                tvTranslate.clicks()
                        .takeUntil(rebind)
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {

                            // Flips isOriginalContent on the reply object, so a rebind of the same
                            // item shows the matching toggle label.
                            item.apply {
                                val newContent = if (this.isOriginalContent) this.content else this.originalContent
                                this.isOriginalContent = this.isOriginalContent.not()
                                contentTextview.text = newContent
                            }
                            tvTranslate.text = if (item.isOriginalContent) mContext.getString(R.string.review_list_translate) else mContext.getString(R.string.review_list_see_original)
                        }

                if (item.isLike) {
                    tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_944904))
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_liked, 0, 0, 0)
                } else {
                    tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_161616))
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0)
                }
                if (item.likeNum > 0) {
                    tvLike.text = mContext.getString(R.string.review_list_helpful_count, item.likeNum)
                } else {
                    tvLike.text = mContext.getString(R.string.review_list_helpful_zero)
                }
                // Row like taps follow the header's pattern: debounce, login gate, then
                // main-thread loading. This stream is tied to the adapter's activity and ends on
                // rebind.
                tvLike.clicks()
                        .takeUntil(rebind)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .switchMap {
                            val clickItem = it
                            LoginUtil.requestRegister(mContext)
                                    .take(1)
                                    .filter { result -> result }
                                    .map {
                                        clickItem
                                    }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                           // Shown only after the login flow returns true.
                           activity.showLoading()
                        }
                        .switchMap(UserReplyLikeRequest(item, this@UserReplyAdapter, this))
                        .to(RxUtil.autoDispose(activity as LifecycleOwner))
                        .subscribe {

                        }
            }
        }
    }
}
