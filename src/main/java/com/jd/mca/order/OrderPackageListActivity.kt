/*
 * Lists the delivery packages of one order that arrives on the "ORDER_INFO" LiveEventBus channel.
 * setData() keeps that order in mOrderEntity, shows or hides the delivery-tips banner and gives
 * the order's package models to the adapter. The adapter reads the same stored order to show its
 * delivery server on every row. Tapping a row dims the window and opens a popup with the order and
 * the tapped position. Dismissing the popup restores the window alpha.
 */
package com.jd.mca.order

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderUmsPackageModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityOrderPackageListBinding
import com.jd.mca.order.widget.OrderUmsPopWindow
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderPackageListActivity : BaseActivity<ActivityOrderPackageListBinding>(ActivityOrderPackageListBinding::inflate) {
    /**
     * 当前页面展示的订单
     */
    private var mOrderEntity:OrderEntity?=null

    private val mAdapter = OrderPackageAdapter(emptyList())

    override fun initView() {
        mBinding.titleLayoutBar.initView(getString(R.string.order_package_list_title))

        // Hides the banner only until the next setData(), which sets its visibility again from the
        // tips.
        mBinding.ivPackageClose.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
            .subscribe { mBinding.packageTipsLayout.visibility = View.GONE }

        mBinding.rvPackage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        mBinding.rvPackage.adapter = mAdapter

        // position is the adapter index of the tapped package, and the popup uses it to pick which
        // package to show.
        mAdapter.itemClicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
            .subscribe { position ->
                mOrderEntity?.let {
                    JDAnalytics.trackEvent("orderdetail", "mca_orderdetail_Click_deliverydetails", mapOf("orderID" to it.orderId.toString()))
                    // The window is dimmed before the popup is shown. The dismiss subscription on
                    // mUmsPopupWindow undoes the dimming.
                    setWindowAlpha()
                    mUmsPopupWindow.setData(it, position)
                    mUmsPopupWindow.showAtLocation(mBinding.rvPackage, Gravity.TOP, 0, 0)
                    mUmsPopupWindow.update()
                }
            }
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get<Any>("ORDER_INFO")
            .observe(this) {
                // Each event replaces the shown order and reloads the list.
                setData(it as OrderEntity)
            }
    }

    private fun setData(data: OrderEntity){
        mOrderEntity = data
        // Only a null tips value hides the banner. An empty string still shows the banner with no
        // text.
        data.orderDeliveryPackageInfo?.deliveryTips?.let {
            mBinding.packageTipsLayout.visibility = View.VISIBLE
            mBinding.tvPackageListTips.text = it
        }?:run{
            mBinding.packageTipsLayout.visibility = View.GONE
        }

        // When the package list is null the adapter keeps whatever list it already had, which is
        // the initial empty list on the first call.
        data.orderUmsPackageModels?.let {
            mAdapter.setNewData(it)
        }
    }

    /**
     * Built on first use, so the dismiss-to-alpha subscription is attached exactly once for the
     * life of the activity.
     */
    private val mUmsPopupWindow: OrderUmsPopWindow by lazy {
        val window = OrderUmsPopWindow(this)
        window.windowDismiss()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                recoverWindowAlpha()
            }
        window
    }

    /**
     * 包裹适配器
     */
    inner class OrderPackageAdapter(data:List<OrderUmsPackageModel>): RxBaseQuickAdapter<OrderUmsPackageModel, BaseViewHolder>(
        R.layout.activity_order_package_item, data) {
        override fun convert(helper: BaseViewHolder, item: OrderUmsPackageModel) {
            helper.itemView.apply {
                this.findViewById<TextView>(R.id.package_name_textview).text = item.packageName ?: ""
                // The server comes from the order, not the package, so every row shows the same
                // server or hides it on every row.
                if (!this@OrderPackageListActivity.mOrderEntity?.orderDeliveryPackageInfo?.deliveryServer.isNullOrEmpty()){
                    this.findViewById<TextView>(R.id.server_textview).visibility = View.VISIBLE
                    this.findViewById<TextView>(R.id.server_textview).text = this@OrderPackageListActivity.mOrderEntity?.orderDeliveryPackageInfo?.deliveryServer
                }else{
                    this.findViewById<TextView>(R.id.server_textview).visibility = View.GONE
                }
                // The first node of nodeList gives the progress title. An empty list shows an
                // empty title.
                this.findViewById<TextView>(R.id.progress_textview).text = this@OrderPackageListActivity.getString(R.string.order_package_list_progress, item.nodeList.firstOrNull()?.title ?: "")
            }
        }
    }
}
