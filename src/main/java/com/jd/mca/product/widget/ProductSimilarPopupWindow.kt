/*
 * Shows a full-screen popup listing similar products, with an optional stock-time tip above the
 * list. Taps outside the content panel dismiss the window and taps on the panel are swallowed.
 * Callers set mRid and mPvSid, then call updateData, which passes them to the list along with the
 * SKUs. Each dismissal is emitted through windowDismiss.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.ProductSimilarPopLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductSimilarPopupWindow(context: Context) : BaseAutoDismissPopupWindow(context) {
    private lateinit var mBinding: ProductSimilarPopLayoutBinding
    /**
     * A PublishSubject, so only dismissals after a subscriber attaches are delivered.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Read only inside updateData, so set these before calling it.
     */
    var mRid: String? = null
    var mPvSid: String? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation

        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        mBinding = ProductSimilarPopLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        // The content panel takes 80% of the screen height
        mBinding.contentLayout.post {
            // Posted so the panel's layoutParams exist; reassigning them triggers a relayout.
            // Example: a 2000 px screen gives a 1600 px panel.
            mBinding.contentLayout.layoutParams = mBinding.contentLayout.layoutParams.also {
                it.height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
            }
        }

        // The root fills the window, so any tap outside the panel dismisses. The context must be a
        // LifecycleOwner or the cast throws.
        contentView.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
        // Consume clicks on the content panel so they don't dismiss the window
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe()
    }

    fun updateData(
        skus: List<AggregateSku>?,
        tipsTitle: String?,
        tipsContent: String?,
        originskuId: Long?
    ) {
        // The tip block shows if either text is non-empty, and each view hides on its own.
        // Example: title "A" with null content shows only the title.
        if (!tipsTitle.isNullOrEmpty() || !tipsContent.isNullOrEmpty()) {
            if (tipsTitle.isNullOrEmpty()) {
                mBinding.tvStockTimeTitle.visibility = View.GONE
            } else {
                mBinding.tvStockTimeTitle.visibility = View.VISIBLE
                mBinding.tvStockTimeTitle.text = tipsTitle
            }

            if (tipsContent.isNullOrEmpty()) {
                mBinding.tvStockTimeContent.visibility = View.GONE
            } else {
                mBinding.tvStockTimeContent.visibility = View.VISIBLE
                mBinding.tvStockTimeContent.text = tipsContent
            }
            mBinding.llStockTimeTips.visibility = View.VISIBLE
        } else {
            mBinding.llStockTimeTips.visibility = View.GONE
        }

        // A null or empty list keeps the previous items, although the tips above were still
        // updated.
        if (skus.isNullOrEmpty()) return
        mBinding.rvRecommend.setData(skus, originskuId, mRid, mPvSid)
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject
}
