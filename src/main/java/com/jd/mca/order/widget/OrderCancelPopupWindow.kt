/*
 * Shows a full-screen bottom popup where the user picks one of three cancel reasons and confirms
 * it, and reports the chosen reason code through an Observable. The init block inflates the layout
 * and wires click streams that are bound to the hosting context's lifecycle. The adapter's
 * currentPosition tracks which reason is selected. Confirming emits the selected code and then
 * dismisses the window. Every dismissal emits -1 on the reason stream and then a dismiss signal,
 * so a confirmed code is always followed by -1. Call setData before showing to clear the previous
 * selection.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderCancelReasonBinding
import com.jd.mca.databinding.OrderCancelPopLayoutBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderCancelPopupWindow(context: Context) : BaseAutoDismissPopupWindow(context) {

    private lateinit var mBinding: OrderCancelPopLayoutBinding

    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Carries the confirmed reason code, or -1 whenever the window is dismissed. PublishSubject
     * does not replay, so only events sent after subscribing are seen.
     */
    private val mReasonSubject = PublishSubject.create<Int>()

    /**
     * Lazy, so it is built on its first use inside init. Each entry pairs a displayed label with
     * the numeric code that reasonConfirms emits.
     */
    private val mReasonAdapter: ReasonAdapter by lazy {
        listOf(
            context.getString(R.string.order_cancel_reason_1000) to 1000,
            context.getString(R.string.order_cancel_reason_1001) to 1001,
            context.getString(R.string.order_cancel_reason_1012) to 1012
        ).run { ReasonAdapter(this) }
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        // The -1 goes out before the dismiss signal, including right after a confirm.
        setOnDismissListener {
            mReasonSubject.onNext(-1)
            mDismissSubject.onNext(Unit)
        }
        mBinding = OrderCancelPopLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = mBinding.root
        with(mBinding) {
            reasonRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            reasonRecyclerview.adapter = mReasonAdapter
            // Taps on the dimmed root area or on the close icon dismiss the window. The context
            // must be a LifecycleOwner, or this cast throws.
            Observable.merge(contentView.clicks(), closeImageview.clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { dismiss() }
            // The empty subscriber makes the panel consume its own taps, so taps inside it don't
            // fall through to the root's dismiss handler.
            contentLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context))
                .subscribe {}
            reasonConfirmTextview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Reads the code of the selected row and emits it before dismiss() adds the
                    // trailing -1. For example, row 2 gives 1012.
                    mReasonSubject.onNext(mReasonAdapter.data[mReasonAdapter.currentPosition].second)
                    dismiss()
                }
            mReasonAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // itemClicks emits the tapped position. Redrawing all rows moves the single
                    // checked box to that row.
                    mReasonAdapter.currentPosition = it
                    mReasonAdapter.notifyDataSetChanged()
                }

            mReasonAdapter.dataChanges()
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Confirm stays disabled until a row is selected, because currentPosition
                    // starts at -1.
                    reasonConfirmTextview.isEnabled = mReasonAdapter.currentPosition >= 0
                }
        }
    }

    /**
     * Resets the hint styling and clears the selection. Through dataChanges, clearing the
     * selection disables confirm again.
     */
    fun setData() {
        with(mBinding) {
            hintTextview.setBackgroundResource(0)
            hintTextview.setTextColor(ContextCompat.getColor(contentView.context, R.color.text_99))
            mReasonAdapter.currentPosition = -1
            mReasonAdapter.notifyDataSetChanged()
        }
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

    fun reasonConfirms(): Observable<Int> = mReasonSubject

    private class ReasonAdapter(data: List<Pair<String, Int>>, var currentPosition: Int = -1) : RxBaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.item_order_cancel_reason, data) {

        override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
            // A row's checkbox is checked only when the holder's position equals currentPosition,
            // so at most one row is checked.
            val position = holder.layoutPosition
            with(holder.getBinding(ItemOrderCancelReasonBinding::bind)) {
                reasonTextview.text = item.first
                reasonCheckbox.isChecked = currentPosition == position
            }
        }
    }
}
