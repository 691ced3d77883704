/*
 * A full-screen bottom popup that shows a list of banks, lets the user pick one and confirm it,
 * and reports the outcome through two subjects. Callers load data with updateBanks, may preselect
 * with updateSelectedId, and subscribe to bankConfirms and windowDismiss. The current choice lives
 * in the adapter's bankWrapper.recentlyUsed: item taps and updateSelectedId overwrite it, and the
 * confirm button emits it.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.PayBankEntity
import com.jd.mca.api.entity.PayBankWrapper
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.OrderBankPopLayoutBinding
import com.jd.mca.ext.NotNullData
import com.jd.mca.order.adapter.BankAdapter
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderBankPopupWindow(context: Context) : BaseAutoDismissPopupWindow(context) {

    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Wrapped in NotNullData because the choice can be null, and an RxJava 3 subject cannot emit
     * null.
     */
    private val mBankSubject: PublishSubject<NotNullData<PayBankEntity?>> = PublishSubject.create()
    private val mBankAdapter: BankAdapter by lazy { BankAdapter(emptyList()) }
    private lateinit var mBinding: OrderBankPopLayoutBinding

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        // Every dismissal path (close icon, outer area, confirm) ends here, so windowDismiss fires
        // once per dismissal.
        setOnDismissListener { mDismissSubject.onNext(Unit) }
        mBinding = OrderBankPopLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = mBinding.root
        mBinding.bankRecyclerview.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mBankAdapter
        }

        // The root fills the whole screen, so a tap anywhere outside the inner content layout
        // reaches the root and closes the window.
        Observable.merge(contentView.clicks(), mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
        // Swallow clicks on the content area so they don't dismiss the window
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe { }

        mBinding.bankConfirmTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // Emits before dismiss(), so bankConfirms subscribers get the choice before
                // windowDismiss fires; it emits a wrapped null if no banks are loaded or none is
                // chosen.
                mBankSubject.onNext(NotNullData(mBankAdapter.bankWrapper?.recentlyUsed))
                dismiss()
            }

        mBankAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // `it` is the tapped row's position; this replaces the selection in place, and the
                // full refresh rebinds every row.
                mBankAdapter.bankWrapper?.recentlyUsed = mBankAdapter.data[it]
                mBankAdapter.notifyDataSetChanged()
            }
    }

    fun updateBanks(bankWrapper: PayBankWrapper) {
        mBankAdapter.bankWrapper = bankWrapper
        mBankAdapter.setNewData(bankWrapper.bankMOS)
    }

    fun updateSelectedId(bankId: String) {
        // If no bank matches the id, the selection is cleared to null; this does nothing before
        // updateBanks has set a wrapper.
        mBankAdapter.bankWrapper?.recentlyUsed = mBankAdapter.data.find { it.bankId == bankId }
        mBankAdapter.notifyDataSetChanged()
    }

    /**
     * Stays true until updateBanks supplies a non-empty list.
     */
    fun isEmpty(): Boolean {
        return mBankAdapter.data.isEmpty()
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

    fun bankConfirms(): Observable<NotNullData<PayBankEntity?>> = mBankSubject

}
