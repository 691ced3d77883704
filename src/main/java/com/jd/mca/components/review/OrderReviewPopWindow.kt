/*
 * A full-screen popup that asks the user to rate an order as good or bad, above a horizontal strip
 * of the order's product thumbnails. Callers pass the order to setData, then call show, which dims
 * the activity window. A good tap sends score 5 and then either closes the popup or reveals a
 * follow-up button. A bad tap sends score 1, opens the feedback page if there is one, and closes.
 * Every dismissal restores the window alpha and emits on the windowDismiss stream, and mData and
 * mScore carry state from the taps to the follow-up button.
 */
package com.jd.mca.components.review

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.OrderReviewBody
import com.jd.mca.api.body.SendOrderReviewBody
import com.jd.mca.api.entity.OrderItemEntity
import com.jd.mca.api.entity.ReviewOrderEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.OrderReviewPopLayoutBinding
import com.jd.mca.databinding.OrderReviewProductItemViewBinding
import com.jd.mca.review.ReviewAddActivity
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.orderReviewMoreItemDecoration
import com.jd.mca.widget.decorations.orderReviewNormalItemDecoration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable

class OrderReviewPopWindow(val context: Context) : PopupWindow(context) {
    /**
     * Emits once for each dismissal; as a PublishSubject it does not replay, so subscribers must
     * attach before the popup closes.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private var mData: ReviewOrderEntity? = null
    private val mAdapter = ProductAdapter()
    /**
     * Stays 0 until sendReview sets it to 5 or 1; the follow-up button's when-branch reads it.
     */
    private var mScore: Int = 0

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        // Runs for every dismissal path (outside touch, back key or a dismiss() call), so it
        // undoes the dimming applied in show.
        setOnDismissListener {
            if (context is BaseActivity<*>) {
                context.recoverWindowAlpha()
            }
            mDismissSubject.onNext(Unit)
        }
    }


    /**
     * Declared after the first init block, and initializers run in declaration order, so that
     * block must not touch mBinding.
     */
    private lateinit var mBinding: OrderReviewPopLayoutBinding

    init {
        mBinding = OrderReviewPopLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        // Closes the popup when the shared dialog-dismiss stream reports the "order_review" tag;
        // every autoDispose cast requires context to be a LifecycleOwner, otherwise construction
        // throws ClassCastException.
        AppDialogUtil.onDismissDialog()
            .filter { it == "order_review" }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
        contentView = mBinding.root

        // Taps on the transparent backdrop and on the close icon both log a close event and
        // dismiss.
        Observable.merge(contentView.clicks(), mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    (context as? BaseActivity<*>)?.pageId ?: "index",
                    "homePage_reviewOrderPopupClose",
                    mapOf("orderID" to mData?.orderId.toString(), "type" to "1")
                )
                dismiss()
            }

        // consume clicks on the content so they don't reach the root and close the window
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { }

        mBinding.productRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }

        // take(1) handles only the first tap for the life of this subscription; setData resets the
        // visuals but does not subscribe again.
        mBinding.rlReviewGood.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.ivReviewGood.isSelected = true
                mBinding.tvReviewGood.isSelected = true
                mBinding.viewSpace.visibility = View.GONE
                mBinding.rlReviewBad.visibility = View.GONE
                sendReview(5)
                // Elvis binds tighter than <=, so this reads (orderId ?: 0) <= 0; for example a
                // null orderId gives 0 <= 0, which is true, so the popup closes instead of
                // offering further review.
                if (mData?.skuReview == true || mData?.orderId ?: 0L <= 0L) {
                    dismiss()
                } else {
                    mBinding.btnJump.visibility = View.VISIBLE
                }
            }

        // A bad rating never shows the follow-up button; it hides it, opens the feedback URL when
        // it is non-empty, and always closes.
        mBinding.rlReviewBad.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.btnJump.visibility = View.GONE
                mBinding.ivReviewBad.isSelected = true
                mBinding.tvReviewBad.isSelected = true
                mBinding.viewSpace.visibility = View.GONE
                mBinding.rlReviewGood.visibility = View.GONE
                sendReview(1)
                if (!mData?.feedbackUrl.isNullOrEmpty()) {
                    RouterUtil.goWebview(mData?.feedbackUrl)
                }
                dismiss()
            }

        mBinding.btnJump.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    (context as? BaseActivity<*>)?.pageId ?: "index",
                    "homePage_reviewOrderPopupClick",
                    mapOf(
                        "orderID" to mData?.orderId.toString(),
                        "rate" to mScore.toString(),
                        "action" to if (mScore == 5) "0" else "1",
                        "type" to "1"
                    )
                )
                // Only 5 and 1 lead anywhere; any other score, such as the initial 0, just
                // dismisses.
                when (mScore) {
                    5 -> {
                        val reviewAddIntent = Intent(context, ReviewAddActivity::class.java)
                        // The cast selects putExtra's Serializable overload, which also takes a
                        // null order id.
                        reviewAddIntent.putExtra("TAG_ORDER_ID", mData?.orderId as Serializable?)
                        context.startActivity(reviewAddIntent)
                    }
                    1 -> {
                        var url = mData?.feedbackUrl
                        RouterUtil.goWebview(url)
                    }
                }
                dismiss()
            }
    }


    /**
     * Does nothing when context is not a BaseActivity; the show event reads mData, so setData
     * should come first.
     */
    fun show() {
        if (context is BaseActivity<*>) {
            context.setWindowAlpha()
            showAtLocation(context.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
            update()
            JDAnalytics.trackEvent(
                context.pageId ?: "index",
                "homePage_reviewOrderPopupShow",
                mapOf("orderID" to mData?.orderId.toString(), "type" to "1")
            )
        }
    }

    fun setData(data: ReviewOrderEntity) {
        mData = data
        // With more than five products only six cells are shown, and the sixth gets count set to
        // the full total, which makes the adapter draw it as a count tile. Example: with 9
        // products, 5 thumbnails plus a tile reading "9" appear. The count is written on the
        // shared OrderItemEntity object itself.
        if (data.orderItemModels.size > 5) {
            mBinding.productRecyclerview.addItemDecoration(orderReviewMoreItemDecoration)
            val items = data.orderItemModels.take(6)
            items.get(5).apply {
                count = data.orderItemModels.size
            }
            mAdapter.setNewData(items)
        } else {
            mBinding.productRecyclerview.addItemDecoration(orderReviewNormalItemDecoration)
            mAdapter.setNewData(data.orderItemModels)
        }
        // Restores both rating buttons and clears their selected state, which an earlier tap may
        // have changed.
        mBinding.rlReviewGood.visibility = View.VISIBLE
        mBinding.viewSpace.visibility = View.VISIBLE
        mBinding.rlReviewBad.visibility = View.VISIBLE
        mBinding.btnJump.visibility = View.GONE
        mBinding.ivReviewGood.isSelected = false
        mBinding.ivReviewBad.isSelected = false
        mBinding.tvReviewBad.isSelected = false
        mBinding.tvReviewGood.isSelected = false
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    inner class ProductAdapter :
        RxBaseQuickAdapter<OrderItemEntity, BaseViewHolder>(R.layout.order_review_product_item_view, emptyList()) {

        /**
         * Each cell is a square whose side comes from SystemUtil.calculateViewHeight, given the
         * screen width and the values 375 and 60.
         */
        override fun convert(helper: BaseViewHolder, item: OrderItemEntity) {
            helper.getBinding<OrderReviewProductItemViewBinding>(OrderReviewProductItemViewBinding::bind)
                .apply {
                    val itemH = SystemUtil.calculateViewHeight(
                        this@OrderReviewPopWindow.context,
                        SystemUtil.getScreenWidth(this@OrderReviewPopWindow.context),
                        375,
                        60
                    )
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = itemH
                        width = itemH
                    }
                    ivProduct.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The thumbnail takes 70% of the cell; for example, itemH 160 gives 112
                        // after truncation.
                        height = (itemH * 0.7).toInt()
                        width = (itemH * 0.7).toInt()
                    }
                    // Only the overflow cell created in setData has count > 0; every other item
                    // shows its image.
                    if(item.count > 0){
                        ivProduct.visibility = View.GONE
                        layoutCount.visibility = View.VISIBLE
                        tvCount.text = item.count.toString()
                    }else{
                        ivProduct.visibility = View.VISIBLE
                        layoutCount.visibility = View.GONE
                        ImageUtil.loadImage(ivProduct, item.logoImgUrl)
                    }
                }
        }
    }

    /**
     * Stores the score so the follow-up button can read it, logs the click with an empty action,
     * and posts a single-entry review with type 1. A missing order turns into the string "null"
     * through toString on the nullable id, and the request result is ignored.
     */
    private fun sendReview(score: Int) {
        mScore = score
        JDAnalytics.trackEvent(
            (context as? BaseActivity<*>)?.pageId ?: "index",
            "homePage_reviewOrderPopupClick",
            mapOf(
                "orderID" to mData?.orderId.toString(),
                "rate" to mScore.toString(),
                "action" to "",
                "type" to "1"
            )
        )
        val orderid = mData?.orderId
        ApiFactory.getInstance()
            .sendOrderReview(
                SendOrderReviewBody(
                    listOf(
                        OrderReviewBody(
                            1,
                            orderid.toString(),
                            score
                        )
                    )
                )
            )
            .subscribe { }
    }
}
