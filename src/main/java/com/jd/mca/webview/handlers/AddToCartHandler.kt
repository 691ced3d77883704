/*
 * Adds a product to the cart when a page asks. It reads skuId and count from the parsed params and
 * shows the activity's loading indicator. It then calls the cart API through the shared scheduler
 * composer, hides the loader when a result arrives and passes that result to CartUtil to show the
 * add-to-cart toast.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.RxUtil
import timber.log.Timber

class AddToCartHandler (params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        //条件限制 skuId 为必填并且大于0; 数量 最少为1
        val skuId: Long = paramsObj?.optLong("skuId") ?: 0
        val skuCount: Int = paramsObj?.optInt("count") ?: 0
        // optLong and optInt return 0 for a missing key, and a null params object also falls back
        // to 0, so both cases stop here without calling the API.
        if (skuId <= 0 || skuCount <= 0) {
            Timber.i("必填参数不足")
            return
        }
        (activity as BaseActivity<*>).showLoading()
        ApiFactory.getInstance()
                .addCart(skuId, skuCount)
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext {
                    activity.dismissLoading()
                }
                .to(RxUtil.autoDispose(activity))
                .subscribe {
                    CartUtil.showAddToast(it, activity)
                }
    }
}
