/*
 * Shows one after-sale service's detail and lets the user cancel it. A load stream fires once on
 * open, then again on each retry click or updateSubject emission; each time it shows loading,
 * fetches the detail for mServiceId, and fills the section views, or shows a toast and the error
 * view when data is null. A separate click stream asks for confirmation and calls the cancel API.
 * On success it emits on updateSubject to reload and broadcasts ACTION_UPDATE_AFTERSALE_LIST. Any
 * emission on closeAfterSalePagesSubject finishes the page.
 */
package com.jd.mca.aftersale

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleInfoBody
import com.jd.mca.aftersale.model.CancelAfterSaleBody
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityAftersaleDetailBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleDetailActivity : BaseActivity<ActivityAftersaleDetailBinding>(
  ActivityAftersaleDetailBinding::inflate,
  pageId = "aftersalesdetail",
) {

  /**
   * A missing extra yields 0, and that 0 is still sent in both API bodies.
   */
  private val mServiceId by lazy { intent.getLongExtra("TAG_SERVICE_ID", 0L) }
  /**
   * Defaults to -1 and is only echoed back in the update broadcast.
   */
  private val mPosition by lazy { intent.getIntExtra("TAG_POSITION", -1) }
  /**
   * Emitting Unit here triggers a full reload of the detail; only a successful cancel emits on it.
   */
  private val updateSubject = PublishSubject.create<Unit>()

  override fun initData() {
    pageParams["serviceID"] = mServiceId.toString()
    super.initData()
  }

  override fun initView() {
    CommonUtil.closeAfterSalePagesSubject
      .to(RxUtil.autoDispose(this))
      .subscribe {
        finish()
      }

    mBinding.afterSaleTitleLayout.initView(getString(R.string.aftersale_apply_title))
    mBinding.afterSaleTitleLayout.centerTitle.setTextColor(Color.WHITE)
    mBinding.afterSaleTitleLayout.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_white))

    // startWithItem triggers the first load immediately. flatMap lets overlapping loads all
    // finish, so whichever response arrives last sets the views.
    Observable.mergeArray(updateSubject, mBinding.loadErrorView.clicksRetry())
      .startWithItem(Unit)
      .doOnNext {
        showLoading()
      }
      .flatMap {
        ApiFactory.instance.getAfsDetail(AfterSaleInfoBody(mServiceId))
      }
      .doOnNext { result ->
        val data = result.data
        if (data != null) {
          // 加载成功
          mBinding.loadErrorView.visibility = View.GONE

          // 各个售后状态
          mBinding.aftersaleAllStateView.setData(data.allStates, data.currentState.state)
          // 当前售后状态
          mBinding.aftersaleCurrentStateView.setData(data.currentState)
          // 返货地址信息
          mBinding.aftersaleReturnView.setData(data.afsServiceVM.deliveryType, data.afsReturnVM, data.afsSenderAddressVM)
          // 退款信息
          mBinding.aftersaleRefundView.setData(data.afsRefundVM)
          // 商品信息
          mBinding.aftersaleSkuView.setData(data.afsDetailSkuInfos)
          // 售后数量
          mBinding.aftersaleQuantityView.setData(data.afsDetailReturnQuantityInfo)
          // 待你处理
          mBinding.aftersalePendingView.setData(data.afsPendingVM)
          // 服务信息
          mBinding.aftersaleServiceView.setData(data.afsServiceVM, data.afsPostalDto)
          // 按钮
          when (data.appCancelBtnStat) {
            // Status 1 shows the button and makes it clickable, 2 shows it disabled in grey, and
            // any other value hides it.
            1 -> mBinding.cancelReturnTextview.apply {
              visibility = View.VISIBLE
              isEnabled = true
              setTextColor(ContextCompat.getColor(context, R.color.text_33))
            }
            2 -> mBinding.cancelReturnTextview.apply {
              visibility = View.VISIBLE
              isEnabled = false
              setTextColor(ContextCompat.getColor(context, R.color.text_cc))
            }
            else -> mBinding.cancelReturnTextview.visibility = View.GONE
          }
        } else {
          // 加载失败
          toast(result.getMsg(this), TOAST_TYPE_ERROR)
          mBinding.loadErrorView.visibility = View.VISIBLE
        }
        // This runs in both branches, so the loading indicator is dismissed whether the load
        // succeeds or fails.
        dismissLoading()
      }
      .to(RxUtil.autoDispose(this))
      .subscribe { }

    mBinding.cancelReturnTextview.clicks()
      .compose(RxUtil.singleClick())
      .flatMap { JD.showModal(this, getString(R.string.aftersale_cancel_title)).filter { it } }
      .doOnNext {
        showLoading()
        JDAnalytics.trackEvent(pageId, "mca_aftersalesdetail_Click_cancel", mapOf("serviceID" to mServiceId.toString()))
      }
      .switchMap { ApiFactory.instance.cancelAfterSale(CancelAfterSaleBody(mServiceId)) }
      .doOnNext { dismissLoading() }
      .to(RxUtil.autoDispose(this))
      .subscribe { entity ->
        if (entity.success == true) {
          // 更新售后详情
          updateSubject.onNext(Unit)

          // Carries mPosition, so the receiver gets -1 when the opener gave no position.
          sendBroadcast(Intent("ACTION_UPDATE_AFTERSALE_LIST").apply {
            putExtra("TAG_POSITION", mPosition)
          })
        } else if (entity.msg.isNotEmpty()) {
          toast(entity.msg, TOAST_TYPE_ERROR)
        }
      }
  }

}
