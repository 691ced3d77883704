/*
 * Shows a full-screen popup that slides up with a store list, lets the user pick one and reports
 * the choice through Rx streams. The adapter's currentPosition is the shared selection state: -1
 * means none, and item clicks or updateCurrentPosition set it. Confirm reads that selection, emits
 * it on storeConfirms and then dismisses. Every dismissal, including a backdrop or close-icon tap,
 * emits on windowDismiss, so a confirm arrives before its dismiss event. The context must cast to
 * both LifecycleOwner and BaseActivity.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.OrderShopModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AftersaleStorePopLayoutBinding
import com.jd.mca.databinding.ItemAftersaleStoreBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleStorePopupWindow(context: Context) : BaseAutoDismissPopupWindow(context) {

    /**
     * PublishSubject delivers only events sent after subscription, so callers must subscribe
     * before the popup can be dismissed or confirmed.
     */
    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()
    private val mStoreSubject: PublishSubject<Pair<Int, OrderShopModel>> = PublishSubject.create()
    private val mStoreAdapter: StoreAdapter by lazy {
        StoreAdapter(emptyList())
    }
    private var mBinding: AftersaleStorePopLayoutBinding
    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        mBinding = AftersaleStorePopLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        mBinding.storeRecyclerview.layoutManager = LinearLayoutManager(context)
        mBinding.storeRecyclerview.adapter = mStoreAdapter
        val owner = context as LifecycleOwner
        // The content view fills the window, so any tap outside contentLayout dismisses, as does
        // the close icon.
        Observable.merge(contentView.clicks(), mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                dismiss()
            }
        // Swallow clicks on the content so they don't reach the dismissing background
        mBinding.contentLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {}
        mBinding.confirmTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as BaseActivity<*>))
            .subscribe {
                // With currentPosition -1 nothing is emitted but the popup still closes; after
                // picking row 1, storeConfirms receives (1, data[1]).
                if (mStoreAdapter.currentPosition >= 0) {
                    val store = mStoreAdapter.data[mStoreAdapter.currentPosition]
                    mStoreSubject.onNext(mStoreAdapter.currentPosition to store)
                }
                dismiss()
            }
        mStoreAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                mStoreAdapter.currentPosition = it
                // Rebinding every row clears the old highlight as well as drawing the new one.
                mStoreAdapter.notifyDataSetChanged()
            }
    }

    fun updateStores(stores: List<OrderShopModel>) {
        // currentPosition is left unchanged here, so set the selection for the new list with
        // updateCurrentPosition.
        mStoreAdapter.setNewData(stores)
    }

    fun updateCurrentPosition(currentPosition: Int) {
        mStoreAdapter.currentPosition = currentPosition
        mStoreAdapter.notifyDataSetChanged()
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    fun storeConfirms(): Observable<Pair<Int, OrderShopModel>> {
        return mStoreSubject
    }

    private class StoreAdapter(
        data: List<OrderShopModel>,
        var currentPosition: Int = -1
    ) : RxBaseQuickAdapter<OrderShopModel, BaseViewHolder>(R.layout.item_aftersale_store, data) {

        override fun convert(holder: BaseViewHolder, item: OrderShopModel) {
            val position = holder.layoutPosition
            val binding = getBinding(holder, ItemAftersaleStoreBinding::bind)
            binding.storeNameTextview.text = item.name
            binding.storeAddressTextview.text = item.addressDetail
            // Rows match by layout position: with currentPosition 2, the third row gets the pink
            // background and a checked box. Each other row gets the light stroked background and
            // an unchecked box. Both branches set both values because holders are reused.
            if (currentPosition == position) {
                binding.root.background =
                    ContextCompat.getDrawable(mContext, R.drawable.common_pink_corner_8_background)
                binding.storeCheckbox.isChecked = true
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(mContext, R.drawable.common_light_corner_stroke_8_background)
                binding.storeCheckbox.isChecked = false
            }
        }
    }
}
