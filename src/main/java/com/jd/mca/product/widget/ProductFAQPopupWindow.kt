/*
 * Shows a full-screen, focusable popup that lists customer-service FAQs in a tree view. Its
 * content panel is 80% of the screen height. Tapping outside that panel or on the close image
 * dismisses it, and every dismissal is reported through windowDismiss. A chat button is shown only
 * when ZendeskUtil reports it is initialized. Call setSku before setData so the tree gets the SKU
 * id.
 */
package com.jd.mca.product.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CustomerServiceFAQEntity
import com.jd.mca.databinding.ProductQuestionPopLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.treeList.TreeHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

@SuppressLint("ClickableViewAccessibility")
class ProductFAQPopupWindow(context: Context) : PopupWindow(context) {

    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Assigned in init, so it is ready before any method runs.
     */
    private lateinit var mBinding: ProductQuestionPopLayoutBinding
    internal var mSku: AggregateSku? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable plus outside-touchable lets taps outside the window and the back key dismiss
        // it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation

        // Fires on every dismissal, whether from code or from an outside touch.
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        ProductQuestionPopLayoutBinding.inflate(LayoutInflater.from(context), null, false).also {
            mBinding = it
        }
        contentView = mBinding.root
        // Posted so the height is set after the panel has layout params; for example, a 2000px
        // screen gives 1600px.
        mBinding.contentLayout.post {
            val lp = mBinding.contentLayout.layoutParams
            lp.height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
            mBinding.contentLayout.layoutParams = lp
        }

        // Keep clicks inside the content from dismissing the window
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe()
        // Checked once, at construction; a later Zendesk initialization does not show the button.
        mBinding.btnCustomerEntrance.visibility =
            if (ZendeskUtil.initialized()) View.VISIBLE else View.GONE
        mBinding.btnCustomerEntrance.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "goodsdetail", "mca_click_chatOnline", mapOf("entry" to "goodsdetail")
                )
                // With no SKU or no share link, the chat opens with an empty link.
                val shareLink = mSku?.shareButton?.shareLink ?: ""
                ZendeskUtil.openZendeskChat(context, shareLink)
            }
        // contentView is the full-screen root. Because the panel consumes its own clicks, only
        // taps outside it, or on the close image, reach this dismiss.
        Observable.merge(contentView.clicks(), mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
    }

    fun setSku(sku: AggregateSku) {
        mSku = sku
    }

    /**
     * Reads mSku for the SKU id, so if setSku has not been called yet, an empty id is passed.
     */
    fun setData(data: CustomerServiceFAQEntity) {
        mBinding.treePdQuestion.initData(TreeHelper.makeFAQNode(data))
        mBinding.treePdQuestion.setPageId("goodsdetail")
        mBinding.treePdQuestion.setSkuId(mSku?.skuId?.toString() ?: "")
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

}
