/*
 * Shows a rounded white card listing product service names, and on tap opens
 * ProductServicePopupWindow with the same list in full. update fills the card from an AggregateSku
 * and hides it when there are no services. A tap dims the host window, pushes the current list
 * into the popup and shows it; the popup's dismiss stream then restores the window alpha. The host
 * context must be a BaseActivity that is also a LifecycleOwner, because both casts run unchecked.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuService
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductServiceBinding
import com.jd.mca.databinding.ProductServiceLayoutBinding
import com.jd.mca.member.widget.LinearItemDecoration
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class ProductServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * Replaced wholesale by update and read at tap time, so the popup always gets the list from
     * the latest update.
     */
    internal var services = listOf<SkuService>()

    /**
     * Built over the initial empty list. Later data arrives through setNewData, not through this
     * reference.
     */
    private val mAdapter = ServiceAdapter(services)

    private lateinit var mBinding: ProductServiceLayoutBinding

    /**
     * Created on the first tap. Its dismiss subscription is set up once here, so every later
     * dismissal restores the window alpha.
     */
    internal val mServicePopupWindow by lazy {
        ProductServicePopupWindow(context).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
            }
        }
    }

    init {
        cardElevation = 0f
        radius = SystemUtil.dip2px(context, 10f).toFloat()
        setCardBackgroundColor(Color.WHITE)

        mBinding = ProductServiceLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Stays hidden until update supplies a non-empty list.
        visibility = View.GONE

        mBinding.rvPdService.apply {
            addItemDecoration(LinearItemDecoration(SystemUtil.dip2px(context, 12f)))
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // The list is pushed before showAtLocation so the popup opens with current rows. update()
        // then re-applies the window's settings after it is shown.
        this.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            (context as BaseActivity<*>).setWindowAlpha()
            mServicePopupWindow.updateService(services)
            mServicePopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
            mServicePopupWindow.update()

            JDAnalytics.trackEvent("goodsdetail", "mca_goodsdetail_Click_servicepolicy")
        }
    }

    // The card takes every tap, on its service rows too, so a tap anywhere on it opens the popup.
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    fun update(sku: AggregateSku) {
        // A null skuServiceList is treated as empty, which hides the card. With two services, for
        // example, the card becomes visible with two bulleted rows.
        services = sku.skuServiceList ?: listOf()
        mAdapter.setNewData(services)

        visibility = if(services.isEmpty()) View.GONE else View.VISIBLE
    }

    private class ServiceAdapter(data: List<SkuService>) : RxBaseQuickAdapter<SkuService, BaseViewHolder>(R.layout.item_product_service, data) {
        override fun convert(holder: BaseViewHolder, item: SkuService) {
            val binding: ItemProductServiceBinding = getBinding(holder, ItemProductServiceBinding::bind)
            binding.tvService.text = "• " + (item.skuServiceName ?: "")
        }
    }

}
