/*
 * Shows a full-screen bottom popup that lists after-sale reasons; tapping a row stores its index
 * in the adapter's selection and closes the window. Taps on the backdrop or the close icon also
 * close it, while taps on the content panel are absorbed. Every dismissal is sent through a
 * subject that callers observe with windowDismiss, after which getReason returns the chosen item.
 * The selection starts at 0, so the first reason is returned until another row is tapped.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleReason
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AfterSaleReasonPopLayoutBinding
import com.jd.mca.databinding.ItemAfsReasonBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleReasonPopWindow(val context: Context) : BaseAutoDismissPopupWindow(context) {

    /**
     * Carries no value and replays nothing, so a subscriber added after a dismissal misses that
     * event.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mAdapter by lazy { ReasonAdapter(emptyList()) }
    private val mBinding: AfterSaleReasonPopLayoutBinding by lazy {
        AfterSaleReasonPopLayoutBinding.inflate(LayoutInflater.from(context))
    }

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        this.setOnDismissListener { mDismissSubject.onNext(Unit) }

        contentView = mBinding.root.apply {
            // The root fills the screen, so a click that reaches it is a tap outside the content
            // panel. The context must also be a LifecycleOwner or this cast throws, and each
            // subscription is disposed with that lifecycle.
            Observable.merge(this.clicks(), mBinding.closeImageview.clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@AfterSaleReasonPopWindow.context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }

            // Consume clicks on the content so they don't dismiss the window
            mBinding.contentLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@AfterSaleReasonPopWindow.context as LifecycleOwner))
                .subscribe { }

            // After a 50 ms delay the panel is resized to fill the window below a 126dp top
            // margin, leaving that top strip as tappable backdrop.
            mBinding.contentLayout.postDelayed({
                mBinding.contentLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.topMargin = SystemUtil.dip2px(this@AfterSaleReasonPopWindow.context, 126f)
                    layoutParams = params
                }
            }, 50)

            mAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@AfterSaleReasonPopWindow.context as LifecycleOwner))
                .subscribe {
                    // Assigning select redraws every row, so only the tapped row's checkbox stays
                    // checked.
                    mAdapter.select = it
                    dismiss()
                }

            mBinding.reasonRecyclerview.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }
    }

    fun setData(reasonList: List<AfterSaleReason>) {
        mAdapter.setNewData(reasonList)
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    fun getReason(): AfterSaleReason? {

        val pos = mAdapter.select
        // With an empty list the default index 0 fails this check, so null is returned.
        if (pos >= 0 && pos < mAdapter.data.size) {

            return mAdapter.data.get(pos)
        }

        return null
    }

    internal class ReasonAdapter(data: List<AfterSaleReason>) :
        RxBaseQuickAdapter<AfterSaleReason, BaseViewHolder>(R.layout.item_afs_reason, data) {
        /**
         * Indexes into data, not adapter positions.
         */
        var select: Int = 0
            set(value) {
                field = value;
                notifyDataSetChanged()
            }
        override fun convert(holder: BaseViewHolder, item: AfterSaleReason) {
            // Subtracting headers makes the position match the data index that select and
            // lastIndex use.
            val position = holder.layoutPosition - headerLayoutCount
            val binding = holder.getBinding(ItemAfsReasonBinding::bind)
            // Hides the divider under the last row only.
            binding.lineReason.visibility = if (position == data.lastIndex) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvReason.text = item.reasonName
            binding.cbReason.isChecked = select == position
        }
    }
}
