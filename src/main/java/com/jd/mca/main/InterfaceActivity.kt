/*
 * Routes incoming links and push-notification taps to the right screen and records how the app was
 * opened. handleIntent first hands the URI to Adjust, then branches on the URI: links on one
 * authority are reposted on the event bus before going home, union-login scheme links are
 * forwarded to UnionLoginActivity, and all others go through handleSchemeAppLinks. That path turns
 * push extras or, failing those, the intent URI into a LinkDataEntity and posts it after a 500 ms
 * delay. The activity never shows UI of its own: every branch ends in finish.
 */
package com.jd.mca.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.google.gson.Gson
import com.jd.baengine.BAEngine
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.api.entity.PushMessageEntity
import com.jd.mca.unionlogin.UnionLoginActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jeremyliao.liveeventbus.LiveEventBus

class InterfaceActivity: Activity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent();
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent is what makes handleIntent, which reads intent, see the new
        // link instead of the one the activity was created with.
        setIntent(intent)
        handleIntent();
    }

    private fun handleIntent() {
        // Runs before any routing, so Adjust receives the URI whichever branch follows.
        Adjust.processDeeplink(AdjustDeeplink(intent?.data),applicationContext)

        when {
            // Comparing with true lets a null URI or authority fall through to the later branches
            // instead of matching.
            intent?.data?.authority?.contains("ochama.pxf.io") == true -> {
                LiveEventBus
                    .get("impact_link", String::class.java)
                    .postDelay(this.intent?.data?.toString(), 500L)
                jumpToHome()
            }

            intent?.data?.scheme == "unionlogin.ochama" -> {
                jumpToUnionLogin()
            }

            else -> {
                handleSchemeAppLinks()
            }
        }
        //上报推广
        intent.getStringExtra("TAG_PUSH_DATA")?.let {
            // A push payload takes precedence, so a push tap is reported once with source 1 and
            // the URI branch below is skipped.
            JDAnalytics.trackEvent("", "mca_open_app_or_pc",
                mapOf(
                    "source" to "1",
                    "url" to it,
                    "is_first" to if (CommonUtil.isFirstOpen) "1" else "0"
                ))
        } ?: intent?.data?.toString()?.let {
            // Source is 2 when the URI string starts with the openapp prefix and 3 otherwise, so
            // an https app link reports 3.
            JDAnalytics.trackEvent("", "mca_open_app_or_pc",
                mapOf(
                    "source" to if (it.startsWith("openapp.ochama")) "2"  else "3",
                    "url" to it,
                    "is_first" to if (CommonUtil.isFirstOpen) "1" else "0"
                ))
        }
    }

    //处理 SchemeAppLinks
    private fun handleSchemeAppLinks(){
        try{
            //处理 处理推送
            var linkData: LinkDataEntity? = getLinkDataFromPush()
            // Push data wins over the intent URI; the URI is only parsed when the push path yields
            // nothing.
            if (linkData == null) linkData = getLinkDataFromSchemeAppLinks()
            linkData?.let {
                // Flags the launch as link-driven before the delayed post reaches its listeners.
                CommonUtil.setISLink(true)
                LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java).postDelay(linkData,500L)
            }
        } catch (throwable: Throwable) {
        }
        jumpToHome();
    }

    //跳转首页
    private fun jumpToHome(){
        CommonUtil.isManuallyOpen = false
        CommonUtil.jumpToHome(this)
        finish()
    }

    //跳转联合登陆
    private fun jumpToUnionLogin(){
        val unionIntent = Intent(this, UnionLoginActivity::class.java).apply {
            // The union-login screen receives the URI unchanged and does its own parsing.
            data = getIntent().data
        }
        startActivity(unionIntent)
        finish()
    }

    //处理推送
    private fun getLinkDataFromPush(): LinkDataEntity?{
        var linkData: LinkDataEntity? = null
        val pushData = getIntent().getStringExtra("TAG_PUSH_DATA")
        pushData?.let {
            var entity: PushMessageEntity? = Gson().fromJson(pushData, PushMessageEntity::class.java)
            entity?.let {
                // When the payload carries a nested extras object, that object replaces the outer
                // one and all later fields are read from it.
                if (entity?.extras != null) entity = entity?.extras
                entity?.also {
                    try {
                        val uri = (entity?.landPageUrl)?.trim()?.let { it1 -> Uri.parse(it1) }
                        uri?.let {
                            CommonUtil.addParams(it)
                        }
                        // Marketing-platform pushes take their destination from the landing page
                        // URI; every other topic is mapped by changeTopicToDes.
                        if(entity?.xm_topicCode != "MESS_MCA_MARKETING_PLATFORM"){
                            var des = changeTopicToDes(entity?.xm_topicCode)
                            if(des.isNotEmpty()){
                                // For example topic MESS_COUPON_EXPIRE gives destination
                                // couponList; an unmapped topic leaves linkData null, so the
                                // caller falls back to the intent URI.
                                linkData = LinkDataEntity("jump",des,null,entity?.skuId,entity?.orderId)
                            }
                        }else{
                            uri?.let {
                                linkData = CommonUtil.getLinkData(it)
                            }
                        }

                    }catch (e: Exception){}

                }
            }
        }
        return linkData
    }

    //处理 SchemeAppLinks
    private fun getLinkDataFromSchemeAppLinks(): LinkDataEntity?{
        var uri = intent?.data
        var linkData: LinkDataEntity? = null
        // only hierarchical URIs support query parameters
        if (uri != null && !uri.isOpaque && (uri.host == "ochama.go.link")) {
            var adj_deep_link = uri.getQueryParameter("adj_deep_link")
            if (adj_deep_link != null) {
                uri = Uri.parse(adj_deep_link)
            }
        }
        Log.e("push_uri1",""+uri)
        if(uri != null){
            var clid = uri?.getQueryParameter("fbclid")
            if(clid != null){
                // The pixel number is stored only together with a click id, and may be null when
                // the link lacks it.
                CommonUtil.setFbClickId(clid)
                var fbno = uri.getQueryParameter("fbPixelNo")
                CommonUtil.setFbPixelNo(fbno)
            }

            uri?.let {
                CommonUtil.addParams(it)

                // This scheme and host hand the whole URI to BAEngine in debug mode, in addition
                // to the normal link handling below.
                if (it.scheme == "bae6685890298" && it.host == "debug") {
                    //调试模式 解析deepLink
                    BAEngine.getInstance().handleSchemeUrl(it.toString())
                }
            }
            //支付成功页
            uri?.let {
                // Matching is case-insensitive on the last path segment only, so a path ending in
                // /PaySuccess opens paymentResult and ignores the query.
                if(it.lastPathSegment?.lowercase()?.contains("paysuccess") == true){
                    linkData = LinkDataEntity("jump",  "paymentResult", null, null, null)
                }else{
                    linkData = CommonUtil.getLinkData(it)
                }
            }
        }
        return linkData
    }

    /**
     * Null or unknown topics return an empty string, which getLinkDataFromPush treats as having no
     * destination.
     */
    private fun changeTopicToDes(topicCode: String?): String{
        return if(topicCode == null) "" else {
            when(topicCode){
                "MESS_ORDER_CL_OVERTIME","MESS_ORDER_CL_LACK","MESS_PICKUP_CONTAINER",
                "MESS_ORDER_DELIVER","MESS_ORDER_PICKUP"->{
                    "orderDetail"
                }
                "MESS_COUPON_ARRIVE","MESS_COUPON_EXPIRE"->{
                    "couponList"
                }
                "MESS_PROMO_APPOINTMENT"->{
                    "flashList"
                }
                "MESS_PRODUCT_ARRIVED"->{
                    "productDetail"
                }
                "MESS_MEMBERCARD_RENEW"->{
                    "memberRenew"
                }
                else-> ""
            }
        }
    }
}
