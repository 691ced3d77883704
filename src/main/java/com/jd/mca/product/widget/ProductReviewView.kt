/*
 * Shows a product-detail card with a review summary and at most one review. The caller pushes data
 * in through updateReviewSummary and updateReviewList, and subscribes to reviewListCalls to learn
 * when the user taps the count header, the list area or the review row. Each review row holds its
 * own horizontal image list. Tapping an image opens ReviewImageActivity with the images serialized
 * as JSON. The expand/collapse state of a seller reply is kept on the CommentReply object itself,
 * so it survives rebinding. The hosting context must be a LifecycleOwner, because every click
 * subscription is cast to one and disposed with its lifecycle.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CommentReply
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.ReviewImageWrapper
import com.jd.mca.api.entity.ReviewSummaryEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductReviewBinding
import com.jd.mca.databinding.ProductReviewLayoutBinding
import com.jd.mca.review.ReviewImageActivity
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.review.widget.ReviewStarView
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A vertical, white, rounded container whose children are inflated from ProductReviewLayoutBinding
 * directly into this layout.
 */
class ProductReviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: ProductReviewLayoutBinding
    /**
     * Created lazily but first touched in init, so it exists before any update call; it starts
     * with an empty list.
     */
    private val mReviewAdapter by lazy { ReviewAdapter(emptyList()) }

    /**
     * A PublishSubject only emits to current subscribers, so taps that happen before anyone
     * subscribes to reviewListCalls are dropped.
     */
    private val mShowReviewListSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        mBinding = ProductReviewLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The card starts invisible but still takes its layout space; no method in this class
        // changes that visibility.
        visibility = View.INVISIBLE

        mBinding.reviewRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.reviewRecyclerview.adapter = mReviewAdapter

        // All three tap sources share one singleClick stream, so a tap on any of them throttles
        // the others too. The subscription is tied to the hosting lifecycle.
        Observable.merge(
            mBinding.reviewCountLayout.clicks(),
            mBinding.reviewListLayout.clicks(),
            mReviewAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
        ).compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            mShowReviewListSubject.onNext(Unit)
        }
    }

    /**
     * Every section is hidden first, then only the ones matching the count are shown, so a
     * repeated call never leaves stale sections visible. For example, totalCount 0 or below shows
     * only the no-review text, while 3 shows the count, the score and the stars.
     */
    fun updateReviewSummary(review: ReviewSummaryEntity) {
        mBinding.noReviewTextview.visibility = View.GONE
        mBinding.reviewCountLayout.visibility = View.GONE
        mBinding.reviewListLayout.visibility = View.GONE
        val reviewCount = review.totalCount
        if (reviewCount < 1) {
            mBinding.noReviewTextview.visibility = View.VISIBLE
        } else {
            mBinding.reviewCountLayout.visibility = View.VISIBLE
            mBinding.reviewListLayout.visibility = View.VISIBLE
            // The count serves as both the plural selector and the format argument, so 1 and 3 can
            // pick different wordings.
            mBinding.tvReviewCount.text = resources.getQuantityString(
                R.plurals.product_detail_review_count, reviewCount, reviewCount
            )
            mBinding.tvReviewAverageScore.visibility = View.VISIBLE
            // The precise average is shown as text, while the imprecise average drives the star
            // row.
            mBinding.tvReviewAverageScore.text = review.averagePreciseScore.toString()
            mBinding.layoutReviewStar.updateStar(
                review.averageImpreciseScore,
                ReviewStarType.MIDDLE
            )
        }
    }

    fun updateReviewList(reviews: List<ReviewEntity>) {
        // Only the first review is ever displayed. An empty list clears the row, and the
        // review-list signal is the way to reach the rest.
        val reviewList = reviews.take(1)
        mReviewAdapter.setNewData(reviewList)
    }

    fun reviewListCalls(): Observable<Unit> {
        return mShowReviewListSubject
    }

    private class ReviewAdapter(data: List<ReviewEntity>) : RxBaseQuickAdapter<ReviewEntity, ReviewAdapter.ReviewViewHolder>(
        R.layout.item_product_review, data
    ) {

        /**
         * Inner, so the holder can read the adapter's data and mContext when an image is clicked.
         */
        private inner class ReviewViewHolder(view: View) : BaseViewHolder(view) {

            /**
             * Each holder owns one image adapter for its lifetime; convert only swaps its data
             * when the holder is rebound to another review.
             */
            private val reviewImageAdapter = ReviewImageAdapter(emptyList())
            fun getImageAdapter(): ReviewImageAdapter {
                return reviewImageAdapter
            }

            init {
                itemView.findViewById<RecyclerView>(R.id.image_recyclerview).apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = getImageAdapter()
                }
                // Subscribed once per holder. The review is looked up by layoutPosition at click
                // time, so it follows whichever item the holder currently shows. position is the
                // index of the tapped image within that review.
                reviewImageAdapter.itemClicks().compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe { position ->
                        val review = data[layoutPosition]
                        try {
                            val intent = Intent(mContext, ReviewImageActivity::class.java)
                            val wrapper = ReviewImageWrapper(
                                getImageAdapter().data,
                                position,
                                review.nickname,
                                review.content
                            )
                            // The wrapper carries all image URLs, the tapped index, and the author
                            // and text, serialized with Gson under the TAG_DATA key.
                            intent.putExtra("TAG_DATA", Gson().toJson(wrapper))
                            mContext.startActivity(intent)
                        } catch (e: Exception) {
                            JDAnalytics.trackEvent(
                                "goodsdetail", "app_error",
                                mapOf(
                                    "method" to "startActivity_ReviewImageActivity",
                                    "Exception" to e.toString()
                                )
                            )
                        }
                    }
            }

        }

        override fun convert(holder: ReviewViewHolder, item: ReviewEntity) {
            val binding = getBinding(holder, ItemProductReviewBinding::bind)

            // Only the first reply is ever shown; any further replies are ignored.
            if (item.commentReplies.isEmpty()) {
                binding.llCustomerReply.visibility = View.GONE
            } else {
                val reply: CommentReply = item.commentReplies[0]
                binding.llCustomerReply.visibility = View.VISIBLE
                binding.tvCustomerReply.maxLines = 2
                binding.tvCustomerReply.text = reply.content
                // Posted so the check runs after the new text has been laid out with two lines.
                // The toggle also stays visible when the reply was already expanded, because in
                // that state it no longer overflows.
                binding.tvCustomerReply.post {
                    if (binding.tvCustomerReply.isOverFlowed || reply.contentIsShowAll) {
                        binding.switchCustomerReply.visibility = View.VISIBLE

                        val text: String?
                        val drawable: Drawable?
                        if (reply.contentIsShowAll) {
                            text = mContext.getString(R.string.product_detail_review_customer_less)
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_review_less)
                            // 999 lines works as "no limit" for the expanded state.
                            binding.tvCustomerReply.maxLines = 999
                        } else {
                            text = mContext.getString(R.string.product_detail_review_customer_more)
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_review_more)
                            binding.tvCustomerReply.maxLines = 2
                        }

                        binding.switchCustomerReply.text = text
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.switchCustomerReply.setCompoundDrawables(drawable, null, null, null)
                    } else {
                        binding.switchCustomerReply.visibility = View.GONE
                    }
                }
                // The toggle flips contentIsShowAll on the reply object, so a later rebind
                // restores the same state through the posted branch above.
                binding.switchCustomerReply.clicks().compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                        val reply: CommentReply = item.commentReplies[0]
                        val text: String?
                        val drawable: Drawable?
                        if (reply.contentIsShowAll) {
                            text = mContext.getString(R.string.product_detail_review_customer_more)
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_review_more)
                            binding.tvCustomerReply.maxLines = 2
                            reply.contentIsShowAll = false
                        } else {
                            text = mContext.getString(R.string.product_detail_review_customer_less)
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_review_less)
                            binding.tvCustomerReply.maxLines = 999
                            reply.contentIsShowAll = true
                        }

                        binding.switchCustomerReply.text = text
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.switchCustomerReply.setCompoundDrawables(drawable, null, null, null)
                    }
            }

            ImageUtil.loadImage(binding.avatarImageview, item.avatarUrl, R.drawable.ic_avatar_default)
            binding.nickTextview.text = item.nickname
            binding.contentTextview.text = item.content
            binding.vListReviewStar.updateStar(item.starScore.toFloat(), ReviewStarType.SMALL)

            // Each sale attribute is followed by a five-character separator, which is then cut off
            // the end. For example, Red and XL build "Red  |  XL  |  ", which becomes "Red  |
            // XL".
            val reviewReason = StringBuilder()
            item.saleAttrs.forEach { reviewReason.append(it.valName).append("  |  ") }
            if (!TextUtils.isEmpty(reviewReason.toString())) {
                // drop the trailing separator
                binding.tvReviewContent.text =
                    reviewReason.substring(0, reviewReason.length - 5)
            } else {
                // Cleared explicitly, because a recycled holder may still show another review's
                // attributes.
                binding.tvReviewContent.text = ""
            }

            // Only media of type 0 are shown, and entries with a null URL are dropped. If nothing
            // remains, the image strip is hidden.
            val images = item.medias.filter {
                it.type == 0
            }.mapNotNull {
                it.mediaUrl
            }
            if (images.isNotEmpty()) {
                binding.imageRecyclerview.visibility = View.VISIBLE
                holder.getImageAdapter().setNewData(images)
            } else {
                binding.imageRecyclerview.visibility = View.GONE
            }
        }

        private class ReviewImageAdapter(data: List<String>) : RxBaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_product_review_image, data
        ) {
            override fun convert(holder: BaseViewHolder, item: String?) {
                // Margins depend on position: the first image gets 12dp on the left and the rest
                // get 4dp, and only the last gets 12dp on the right. With three images the left
                // margins are 12, 4, 4 and the right margins are 0, 0, 12; a single image gets 12
                // on both sides.
                val position = holder.layoutPosition
                holder.itemView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin =
                        if (position == 0) SystemUtil.dip2px(context, 12f) else SystemUtil.dip2px(context, 4f)
                    params.rightMargin =
                        if (position == data.size - 1) SystemUtil.dip2px(context, 12f) else 0
                    layoutParams = params
                }
                val image = holder.itemView.findViewById<ImageView>(R.id.review_imageview)
                if (!item.isNullOrEmpty()) {
                    image.visibility = View.VISIBLE
                    ImageUtil.loadImage(image, item)
                } else {
                    // INVISIBLE rather than GONE, so an item with a missing URL still keeps its
                    // slot in the strip.
                    image.visibility = View.INVISIBLE
                }
            }
        }

    }

}
