/*
 * A full-screen popup that offers one delete action for a single cart item. The caller passes the
 * item with setSku, then listens on onActionDelete for the item to remove and on windowDismiss for
 * every close. A tap on the delete button closes the popup and then emits the stored item. A tap
 * anywhere else on the content only closes it. On each close, the host activity's window alpha is
 * restored when the context is a BaseActivity.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.CartActionPopWindowBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CartActionPopupWindow(context: Context) : BaseAutoDismissPopupWindow(context) {

    /**
     * Emits on every close, whatever caused it, including the close that comes before a delete.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mDeleteItem = PublishSubject.create<CartSku>()
    /**
     * Stays null until setSku is called, and delete taps are dropped while it is null.
     */
    private var mSku: CartSku? = null

    private val mBinding: CartActionPopWindowBinding =
        CartActionPopWindowBinding.inflate(LayoutInflater.from(context))

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // 设置背景透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            (context as? BaseActivity<*>)?.recoverWindowAlpha()
            mDismissSubject.onNext(Unit)
        }
        contentView = mBinding.root

        // The context must also be a LifecycleOwner, or the cast throws during construction;
        // autoDispose ends this subscription with that lifecycle.
        mBinding.tvCartDelete.clicks()
            .filter{mSku != null}
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
                // The filter above already rejected taps made while mSku was null, so the !! holds
                // unless mSku is cleared in between.
                mDeleteItem.onNext(mSku!!)
            }

        // Taps that the delete button consumes never reach the root, so only taps on the rest of
        // the layout land here.
        contentView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
    }

    fun setSku(sku: CartSku){
        mSku = sku
    }

    fun onActionDelete(): Observable<CartSku> = mDeleteItem

    fun windowDismiss(): Observable<Unit> = mDismissSubject
}
