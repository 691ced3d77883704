/*
 * Requests order review data and shows it in an OrderReviewPopWindow, but only on HomeActivity and
 * when the "order_review" dialog is allowed. A shown popup reports onshow, and later onClose when
 * it is dismissed. Any other response that carries data reports onComplete. A response without
 * data reports onComplete if success is true, and onFail(null) otherwise.
 */
package com.jd.mca.components.review

import com.jd.mca.api.ApiFactory
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil

class OrderReviewComponentImpl() : OrderReviewComponent {
    override fun requestReviewOrder(callBack: OrderReviewCallBack?) {
        ApiFactory.getInstance().requestOrderReview().subscribe {
            val entity = it.data
            if (entity != null) {
                var isComplete = false
                val activity = ActivityManagerUtil.getCurrentActivity()
                if (activity != null) {
                    if (activity is HomeActivity) {
                        if (AppDialogUtil.canShowDialog("order_review")) {
                            val pop = com.jd.mca.components.review.OrderReviewPopWindow(activity)
                            pop.setData(entity)
                            pop.show()
                            callBack?.onshow()
                            // On dismissal the current-dialog marker is reset to "none_dialog"
                            // before onClose is called; the subscription is routed through
                            // RxUtil.autoDispose with the activity.
                            pop.windowDismiss().to(RxUtil.autoDispose(activity)).subscribe {
                                CommonUtil.setCurrentShowDialog("none_dialog")
                                callBack?.onClose()
                            }
                            isComplete = true
                        }
                    }
                    if (!isComplete) {
                        callBack?.onComplete()
                        isComplete = true
                    }
                }
                // This is still false here only when there is no current activity.
                if (!isComplete) {
                    callBack?.onComplete()
                }
            } else {
                // A null success is treated like false and reports onFail.
                if (it.success == true) {
                    // 接口成功，但是并未拿到信息或者返回不弹窗则直接成功
                    callBack?.onComplete()
                } else {
                    // 接口失败
                    callBack?.onFail(null)
                }
            }
        }
    }
}
