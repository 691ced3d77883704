/*
 * Popup that lets the user choose at most one points-deduction ladder for an order. A private
 * adapter draws the ladders and holds the selected index. Tapping an item toggles that index. The
 * confirm button turns the selection into an AssetParam and emits it through pointConfirms() only
 * if the index differs from the one last given to updatePosition. Callers fill the list with
 * updatePointLadders and set the baseline with updatePosition. The context must be a
 * LifecycleOwner, because both subscriptions cast it to one for auto-disposal.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPointPopLayoutBinding
import com.jd.mca.api.body.AssetParam
import com.jd.mca.api.body.PointInfo
import com.jd.mca.api.entity.PointLadder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * @Package: com.jd.mca.settlement.popup
 */
class OrderPointPopupWindow(context: Context) :
    BasePopupWindow<OrderPointPopLayoutBinding>(context, OrderPointPopLayoutBinding::inflate) {
    /**
     * Emits the chosen index together with its parameter. An index of -1 with a null parameter
     * means no points are used.
     */
    private val mPointSubject =
        PublishSubject.create<Pair<Int, AssetParam?>>()

    private val mPointAdapter: PointAdapter by lazy { PointAdapter(emptyList()) }
    /**
     * Baseline for the change check. It stays -1 until updatePosition runs, so confirming with
     * nothing selected before then emits nothing.
     */
    private var mOriginalPosition: Int = -1

    init {
        bodyBinding.root.findViewById<RecyclerView>(R.id.point_recyclerview).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mPointAdapter
        }
        setData(context.getString(R.string.order_confirm_point))
        // With currentPosition 2, tapping row 2 sets it to -1 and tapping row 0 sets it to 0. The
        // full redraw leaves at most one checkbox checked.
        mPointAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose((context as LifecycleOwner)))
            .subscribe {
                // Tapping the selected ladder again clears the selection
                mPointAdapter.currentPosition =
                    if (mPointAdapter.currentPosition == it) -1 else it
                mPointAdapter.notifyDataSetChanged()
            }
        bodyBinding.root.findViewById<TextView>(R.id.point_confirm_textview)
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose((context as LifecycleOwner)))
            .subscribe {
                // points is converted with toInt() and pointsCashAmt with toFloat() to build the
                // PointInfo.
                val param = if (mPointAdapter.currentPosition >= 0) {
                    mPointAdapter.data[mPointAdapter.currentPosition].let {
                        AssetParam(
                            PointInfo(
                                point = it.points.toInt(),
                                pointToCash = it.pointsCashAmt.toFloat()
                            )
                        )
                    }
                } else {
                    null
                }
                // If the popup was opened with index 1 and confirmed on 1, nothing is emitted. The
                // popup is dismissed either way.
                if (mOriginalPosition != mPointAdapter.currentPosition) {
                    mPointSubject.onNext(Pair(mPointAdapter.currentPosition, param))
                }
                dismiss()
            }
    }

    /**
     * The tips row is hidden when tips is null or empty. Replacing the data does not change the
     * selected index.
     */
    fun updatePointLadders(data: List<PointLadder>, tips: String?) {
        if (!tips.isNullOrEmpty()) {
            bodyBinding.root.findViewById<LinearLayout>(R.id.ll_tips).visibility = View.VISIBLE
            bodyBinding.root.findViewById<TextView>(R.id.tv_tips).text = tips
        } else {
            bodyBinding.root.findViewById<LinearLayout>(R.id.ll_tips).visibility = View.GONE
        }
        mPointAdapter.setNewData(data)
    }

    fun isEmpty() = mPointAdapter.data.isEmpty()

    /**
     * Sets both the baseline used by the confirm check and the checkbox that is shown.
     */
    fun updatePosition(currentPosition: Int) {
        mOriginalPosition = currentPosition
        mPointAdapter.currentPosition = currentPosition
        mPointAdapter.notifyDataSetChanged()
    }

    /** 选择积分的变化
     *  返回选择的位置，以及积分
     * */
    fun pointConfirms(): Observable<Pair<Int, AssetParam?>> = mPointSubject

    private class PointAdapter(data: List<PointLadder>, var currentPosition: Int = -1) :
        RxBaseQuickAdapter<PointLadder, BaseViewHolder>(R.layout.item_order_point, data) {
        override fun convert(helper: BaseViewHolder, item: PointLadder) {
            helper.itemView.apply {
                findViewById<TextView>(R.id.deduct_point_textview).text = context.getString(
                    R.string.order_confirm_point_deduct_point,
                    item.points
                )
                findViewById<TextView>(R.id.deduct_cash_textview).text =
                    context.getString(R.string.common_price, item.pointsCashAmt)
                // The checkbox is checked only on the row whose layoutPosition equals
                // currentPosition. An index of -1 matches no row.
                findViewById<CheckBox>(R.id.point_checkbox).isChecked =
                    currentPosition == helper.layoutPosition
            }
        }
    }
}
