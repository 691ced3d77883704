/*
 * Builds a popup whose height is a third of the screen, with share, incorrect-info and
 * customer-service rows. Each row's clicks pass through RxUtil.singleClick(1000) and are tied to
 * the context's lifecycle. Each then emits on a PublishSubject, which callers read through shares,
 * incorrectInfo and customService. updateShare stores the link the share row emits and hides that
 * row when no link is given.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.databinding.ProductDetailExtraPopupWindowLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductDetailExtraPopupWindow(context: Context) :
    BasePopupWindow<ProductDetailExtraPopupWindowLayoutBinding>(
        context,
        ProductDetailExtraPopupWindowLayoutBinding::inflate,
        SystemUtil.getScreenHeight(context) / 3
    ) {

    /**
     * PublishSubjects do not replay, so a caller only sees clicks made after it subscribes.
     */
    private val mShareSubject = PublishSubject.create<String>()
    private val mIncorrectInfoSubject = PublishSubject.create<Unit>()
    private val mCustomServiceSubject = PublishSubject.create<Unit>()
    /**
     * Starts empty, so a share click before updateShare emits an empty string.
     */
    private var mShareLink: String? = ""

    init {
        setData(null)
        // The context cast throws if the context is not a LifecycleOwner, so this popup needs an
        // activity or similar owner.
        bodyBinding.llShare.clicks().compose(RxUtil.singleClick(1000)).to(
            RxUtil.autoDispose(
                context as LifecycleOwner
            )
        ).subscribe {
            // A null link is emitted as an empty string.
            mShareSubject.onNext(mShareLink.orEmpty())
        }
        bodyBinding.llInfoIncorrect.clicks().compose(RxUtil.singleClick(1000)).to(
            RxUtil.autoDispose(
                context as LifecycleOwner
            )
        ).subscribe {
            mIncorrectInfoSubject.onNext(Unit)
        }
        bodyBinding.llCustomerService.clicks().compose(RxUtil.singleClick(1000)).to(
            RxUtil.autoDispose(
                context as LifecycleOwner
            )
        ).subscribe {
            mCustomServiceSubject.onNext(Unit)
        }
    }

    fun updateShare(shareLink: String?) {
        mShareLink = shareLink
        // The share row and its divider are hidden together when the link is null or empty.
        if (shareLink.isNullOrEmpty()) {
            bodyBinding.llShare.visibility = View.GONE
            bodyBinding.ivShareDivider.visibility = View.GONE
        } else {
            bodyBinding.llShare.visibility = View.VISIBLE
            bodyBinding.ivShareDivider.visibility = View.VISIBLE
        }
    }

    /**
     * The subjects are exposed as Observable so callers can subscribe but cannot emit.
     */
    fun shares(): Observable<String> = mShareSubject
    fun customService(): Observable<Unit> = mCustomServiceSubject
    fun incorrectInfo(): Observable<Unit> = mIncorrectInfoSubject

}
