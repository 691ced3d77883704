/*
 * Lets the user pick at most one points-deduction tier from a list, or none, and confirm the
 * choice. Tiers arrive through updatePointLadders and an initial selection through updatePosition.
 * Row taps toggle the currentPosition held by the adapter. The confirm button turns that position
 * into a StoreBuySubmitPoint, publishes it on pointConfirms, then dismisses. The context must be a
 * LifecycleOwner for the subscriptions.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPointPopLayoutBinding
import com.jd.mca.api.body.StoreBuySubmitPoint
import com.jd.mca.api.entity.PointLadder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPointPopupWindow2(context: Context) : BasePopupWindow<OrderPointPopLayoutBinding>(context, OrderPointPopLayoutBinding::inflate) {

    /**
     * Emits the selected index paired with the tier to submit, or -1 paired with null when no row
     * is selected.
     */
    private val mPointSubject = PublishSubject.create<Pair<Int, StoreBuySubmitPoint?>>()
    private val mPointAdapter: PointAdapter by lazy {
        PointAdapter(emptyList())
    }

    init {
        val recyclerView = bodyBinding.root.findViewById<RecyclerView>(R.id.point_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mPointAdapter
        mPointAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Tapping the selected row clears the selection: with currentPosition 2, a tap
                    // on row 2 gives -1 and a tap on row 0 gives 0. Every row is rebound, so the
                    // previously checked row is unchecked as well.
                    mPointAdapter.currentPosition = if (mPointAdapter.currentPosition == it) -1 else it
                    mPointAdapter.notifyDataSetChanged()
                }

        val confirmView = bodyBinding.root.findViewById<TextView>(R.id.point_confirm_textview)
        confirmView.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Indexes data with currentPosition, so the stored position must lie within
                    // the current list.
                    val point = if (mPointAdapter.currentPosition >= 0) {
                        val pointLadder = mPointAdapter.data[mPointAdapter.currentPosition];
                        StoreBuySubmitPoint(pointLadder.points, pointLadder.pointsCashAmt)
                    } else {
                        null
                    }
                    mPointSubject.onNext(mPointAdapter.currentPosition to point)
                    dismiss()
                }
    }

    fun updatePointLadders(data: List<PointLadder>) {
        // Replaces the rows without resetting currentPosition, so an earlier selection carries
        // over to the new list by index.
        mPointAdapter.setNewData(data)
    }

    fun updatePosition(currentPosition: Int) {
        mPointAdapter.currentPosition = currentPosition;
        mPointAdapter.notifyDataSetChanged()
    }

    fun pointConfirms(): Observable<Pair<Int, StoreBuySubmitPoint?>> = mPointSubject

    /**
     * currentPosition is the one record of the selection: -1 means none, and each row reads it
     * whenever it is bound.
     */
    private class PointAdapter(data: List<PointLadder>, var currentPosition: Int = -1)
        : RxBaseQuickAdapter<PointLadder, BaseViewHolder>(R.layout.item_order_point, data) {
        override fun convert(holder: BaseViewHolder, item: PointLadder) {
            val position = holder.layoutPosition
            with(holder.itemView) {
                this.findViewById<TextView>(R.id.deduct_point_textview).text = context.getString(R.string.order_confirm_point_deduct_point, item.points)
                this.findViewById<TextView>(R.id.deduct_cash_textview).text = context.getString(R.string.common_price, item.pointsCashAmt)
                val pointBox = this.findViewById<CheckBox>(R.id.point_checkbox)
                // Set on every bind because recycled holders keep their old checkbox state.
                pointBox.isChecked = if (currentPosition == position) {
                    true
                } else {
                    false
                }
            }
        }

    }
}
