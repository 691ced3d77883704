/*
 * Shows a full-screen popup that slides in from the bottom and lists a product's services, each
 * row a bulleted name above its detail text. Callers fill it through updateService, which refills
 * the list the adapter reads, and learn of its closing through windowDismiss. The content panel is
 * sized to 60% of the screen height after layout. Taps around the panel or on the close icon
 * dismiss the popup, while taps on the panel itself are swallowed.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.SkuService
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductServicePopBinding
import com.jd.mca.databinding.ProductServicePopLayoutBinding
import com.jd.mca.member.widget.LinearItemDecoration
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductServicePopupWindow(context: Context) : PopupWindow(context) {

    private var mBinding: ProductServicePopLayoutBinding
    /**
     * Fed by the dismiss listener, so it emits once per dismissal. As a PublishSubject it replays
     * nothing, so only subscribers present at that moment receive it.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Handed by reference to the adapter, so updateService must change this list in place rather
     * than reassign it, or the adapter would keep showing the old rows.
     */
    private val services = mutableListOf<SkuService>()

    private val mServiceAdapter by lazy {
        ServiceAdapter(services)
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        // Focus and outside touchability, together with the background drawable set next, let
        // outside taps and the back key close the window.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        mBinding = ProductServicePopLayoutBinding.inflate(LayoutInflater.from(context))

        contentView = mBinding.root
        contentView.apply {
            mBinding.rvPdServicePop.apply {
                addItemDecoration(LinearItemDecoration(SystemUtil.dip2px(context, 30f)))
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mServiceAdapter
            }

            // Posted so the panel's layout params exist when they are resized. For example, a 2000
            // px tall screen gives a 1200 px tall panel.
            mBinding.contentLayout.post {
                mBinding.contentLayout.apply {
                    val param = layoutParams
                    param.height = (SystemUtil.getScreenHeight(context) * 0.6).toInt()
                    layoutParams = param
                }

            }

            // Consume clicks on the content so they don't dismiss the popup
            mBinding.contentLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {

            }

            // The root view fills the whole window, so a tap anywhere outside the panel lands
            // here. The context must be a LifecycleOwner, or this cast fails.
            Observable.merge(clicks(), mBinding.closeImageview.clicks()).compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                dismiss()
            }
        }
    }

    fun updateService(data: List<SkuService>) {
        services.clear()
        services.addAll(data)
        // Uses a full refresh because every row may have changed. An empty list leaves the panel
        // with no rows.
        mServiceAdapter.notifyDataSetChanged()
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

    private class ServiceAdapter(data: List<SkuService>) : RxBaseQuickAdapter<SkuService, BaseViewHolder>(R.layout.item_product_service_pop, data) {
        override fun convert(holder: BaseViewHolder, item: SkuService) {
            val binding: ItemProductServicePopBinding = getBinding(holder, ItemProductServicePopBinding::bind)

            binding.tvServiceTitle.text = "• " + (item.skuServiceName ?: "")
            binding.tvServiceContent.text = item.skuServiceDetail ?: ""
        }

    }
}
