/*
 * A coupon picker with two lists: available coupons, of which at most one can be selected, and
 * unavailable coupons, which cannot be selected. The caller fills both lists through
 * updateAvailableCoupons and updateUnavailableCoupons, then calls updateDivider, which reads the
 * visibility those two calls set. Selection state is the available adapter's currentPosition,
 * which row taps and updateCurrentPosition change and which the confirm button reads. Results
 * leave through two subjects. couponConfirms carries the confirmed index and coupon. couponApply
 * carries a tapped unavailable coupon. Both lists share one adapter class and row layout, and
 * isAvailable decides how each row's checkbox behaves.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderCouponAvailableBinding
import com.jd.mca.databinding.OrderCouponPopLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CartCouponPopupWindow(context: Context) :
    BasePopupWindow<OrderCouponPopLayoutBinding>(context, OrderCouponPopLayoutBinding::inflate) {

    /**
     * The index and its coupon. An index of -1 is paired with null, meaning that no coupon was
     * chosen.
     */
    private val mCouponSubject = PublishSubject.create<Pair<Int, CouponEntity?>>()
    private val mApplySubject = PublishSubject.create<CouponEntity>()


    /**
     * Although it is lazy, init touches it, so it is built during construction.
     */
    private val mAvailableAdapter by lazy {
        CartVoucherAdapter( emptyList(), isAvailable = true)
    }

    private val mUnavailableAdapter by lazy {
        CartVoucherAdapter(emptyList(), isAvailable = false)
    }

    init {
        setData(context.getString(R.string.order_confirm_coupon))

        bodyBinding.availableCouponRecyclerview.layoutManager = LinearLayoutManager(context)
        bodyBinding.availableCouponRecyclerview.adapter = mAvailableAdapter

        bodyBinding.unavailableCouponRecyclerview.layoutManager = LinearLayoutManager(context)
        bodyBinding.unavailableCouponRecyclerview.adapter = mUnavailableAdapter

        bodyBinding.couponConfirmTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Example: a currentPosition of 2 sends (2, data[2]), and a currentPosition of -1
                // sends (-1, null). A non-negative position must lie within data, because it is
                // not checked against the size here.
                mCouponSubject.onNext(
                    mAvailableAdapter.currentPosition to
                        if (mAvailableAdapter.currentPosition < 0) {
                           null
                        } else {
                            mAvailableAdapter.data[mAvailableAdapter.currentPosition]
                        }
                )
                dismiss()
            }

        // The item carries the tapped index. Any exception, such as an index out of range, is
        // swallowed, so nothing is emitted and the popup stays open.
        mUnavailableAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                try {
                    mApplySubject.onNext(mUnavailableAdapter.data[it])
                    dismiss()
                } catch (e: Exception) { }
            }

        mAvailableAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A tap on the row that is already selected clears the selection. Example: with
                // currentPosition 1, a tap on row 1 gives -1, and a tap on row 3 gives 3.
                mAvailableAdapter.currentPosition = if (mAvailableAdapter.currentPosition == it) -1 else it
                try {
                    // If the index is within data, this is the coupon's batchId; otherwise it is
                    // an empty string. A null batchId turns into the text "null" through toString
                    // below.
                    val batchId: Any? =
                        if (mAvailableAdapter.data.size > it)
                            mAvailableAdapter.data[it]?.batchId
                        else
                            ""
                    JDAnalytics.trackEvent(
                        "cart",
                        "mca_cart_Click_myvouchers_selectvoucher",
                        mapOf("batchId" to batchId.toString())
                    )
                } catch (e: Exception) { }


                // A full rebind is needed so that both the newly checked row and the row checked
                // before refresh their checkbox.
                mAvailableAdapter.notifyDataSetChanged()
            }
    }

    /**
     * currentPosition indexes into coupons. An empty list hides the section and clears the
     * adapter data and position.
     */
    fun updateAvailableCoupons(coupons: List<CouponEntity>, currentPosition: Int) {
        if (coupons.isNotEmpty()) {
            bodyBinding.availableCouponLayout.visibility = View.VISIBLE
            // The position is set before the new data, so the rebind that setNewData triggers
            // already uses it.
            mAvailableAdapter.currentPosition = currentPosition
            mAvailableAdapter.setNewData(coupons)
        } else {
            bodyBinding.availableCouponLayout.visibility = View.GONE
            mAvailableAdapter.currentPosition = -1
            mAvailableAdapter.setNewData(emptyList())
        }
    }

    fun updateUnavailableCoupons(coupons: List<CouponEntity>) {
        // Unlike the available list, an empty list here only hides the section, and the adapter
        // keeps its previous data.
        if (coupons.isNotEmpty()) {
            bodyBinding.unavailableCouponLayout.visibility = View.VISIBLE
            mUnavailableAdapter.setNewData(coupons)
        } else {
            bodyBinding.unavailableCouponLayout.visibility = View.GONE
        }
    }

    fun updateDivider(){
       // The divider appears only when both sections are visible. Call this after both update
       // methods, because it reads the visibility they set.
       if(bodyBinding.unavailableCouponLayout.visibility == View.VISIBLE && bodyBinding.availableCouponLayout.visibility == View.VISIBLE){
           bodyBinding.couponLayoutDivider.visibility = View.VISIBLE
       }else{
           bodyBinding.couponLayoutDivider.visibility = View.GONE
       }
    }

    fun updateCurrentPosition(currentPosition: Int) {
        // No range check is made; -1 clears the selection.
        mAvailableAdapter.currentPosition = currentPosition
        mAvailableAdapter.notifyDataSetChanged()
    }

    fun couponConfirms(): Observable<Pair<Int, CouponEntity?>> {
        return mCouponSubject
    }

    fun couponApply(): Observable<CouponEntity> {
        return mApplySubject
    }

    /**
     * currentPosition drives the checkbox only when isAvailable is true. Unavailable rows are
     * always unchecked.
     */
    class CartVoucherAdapter(
        data: List<CouponEntity>,
        var currentPosition: Int = -1,
        val isAvailable: Boolean
    ) : RxBaseQuickAdapter<CouponEntity,BaseViewHolder>(R.layout.item_order_coupon_available, data) {
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            // This layout position is the value compared with currentPosition to decide which row
            // is checked.
            val position = holder.layoutPosition
            val binding = holder.getBinding(ItemOrderCouponAvailableBinding::bind)
            // A startTime or endTime of 0 falls back to the batch-level start or end.
            val dateTime = CommonUtil.getCouponShowTimeNew(mContext,
                item.validityType, item.relativeDays,
                if(item.startTime == 0L) item.batchStart else item.startTime,
                if(item.endTime == 0L) item.batchEnd else item.endTime)

            binding.viewCouponLeft.updateData(
                item.couponMode,
                item.couponAmount,
                item.savedRate,
                item.couponQuota,
                dateTime,
                1,
                item.expireInDays,
                item.ruleDescDetail,
                false
            )

            // Rows are recycled, so both branches set enabled, checked and margin every time. This
            // stops a reused row from keeping the other kind's state.
            if(isAvailable){
                binding.viewCouponCheckbox.apply {
                    isEnabled = true
                    isChecked = currentPosition == position
                    val layout = layoutParams as ViewGroup.MarginLayoutParams
                    layout.topMargin = SystemUtil.dip2px(mContext, 35f)
                    // Assigning the params back makes the new top margin take effect.
                    layoutParams = layout
                }
            } else {
                //不可选择
                binding.viewCouponCheckbox.apply {
                    isEnabled = false
                    isChecked = false
                    val layout = layoutParams as ViewGroup.MarginLayoutParams
                    layout.topMargin = SystemUtil.dip2px(mContext, 50f)
                    layoutParams = layout
                }
            }
        }
    }
}
