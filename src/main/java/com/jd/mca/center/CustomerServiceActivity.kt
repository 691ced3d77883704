/*
 * Shows a customer-service screen that loads an FAQ tree from the API and offers an online-chat
 * entry. initView sets up the title, retry button and chat button, then calls loadFAQ. The retry
 * button calls loadFAQ as well. loadFAQ passes the returned list through TreeHelper.makeFAQNode
 * into the content layout, or shows the error view when no list arrives.
 */
package com.jd.mca.center

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityCustomerServiceBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.JDTitleView
import com.jd.mca.widget.treeList.TreeHelper

class CustomerServiceActivity :
    BaseActivity<ActivityCustomerServiceBinding>(ActivityCustomerServiceBinding::inflate,pageId = "customerservice") {

    override fun initView() {
        mBinding.faqTitleLayout.initView(
            getString(R.string.center_customer_service),
        )
        mBinding.faqContentLayout.setPageId("personalcenter")

        // Retry runs the same load again; singleClick and autoDispose are applied here as on the
        // chat button.
        mBinding.faqError.clicksRetry()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                loadFAQ()
            }

        // The chat button is only shown when ZendeskUtil reports it initialized.
        mBinding.faqBtnCustomerEntrance.visibility =
            if (ZendeskUtil.initialized()) View.VISIBLE else View.GONE
        mBinding.faqBtnCustomerEntrance.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_click_chatOnline", mapOf("entry" to pageId))
                ZendeskUtil.openZendeskChat(this)
            }

        loadFAQ()
    }

    private fun loadFAQ() {
        showLoading()
        // Hiding the error view first clears it on retry; it reappears only when the response data
        // is null.
        mBinding.faqError.visibility = View.GONE
        ApiFactory.getInstance().getCustomerService()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                dismissLoading()
                val faqList = it.data
                if (faqList != null) {
                    mBinding.faqContentLayout.initData(TreeHelper.makeFAQNode(faqList))
                } else {
                    mBinding.faqError.visibility = View.VISIBLE
                }
            }
    }
}
