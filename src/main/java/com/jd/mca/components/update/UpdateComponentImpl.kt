/*
 * Asks the server whether the running version needs an update and, when it does, shows an
 * UpdatePopupWindow over the current activity. The result of adjustUpdate chooses between onShow
 * and an immediate onComplete. Once the popup is shown, its clicks lead to a store listing, and
 * its dismissal restores the activity and sends onComplete. The store helpers prefer an installed
 * store app and otherwise open a web URL.
 */
package com.jd.mca.components.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.JDApplication
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CheckUpdateBody
import com.jd.mca.api.entity.UpdateEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.ext.BugReport
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

/**
 * 请求更新接口
 */
class UpdateComponentImpl : UpdateComponent{

    /**
     * Kept for the popup's later dismiss handler; a new checkUpdate call replaces it.
     */
    private var mCallBack: UpdateCallBack?= null

    override fun checkUpdate(callBack: UpdateCallBack) {
        mCallBack = callBack
        ApiFactory.getInstance().checkUpdate(CheckUpdateBody(currentVersionCode = SystemUtil.getVersionCode(JDApplication.instance).toString(), currentVersionName = SystemUtil.getVersionName(JDApplication.instance)))
            .subscribe {
                val data = it.data
                if (data != null) {
                    // True means a popup was shown, so onComplete comes later from its dismiss
                    // handler instead.
                    if (!adjustUpdate(data)) {
                        mCallBack?.onComplete()
                    }else{
                        mCallBack?.onShow()
                    }
                }else{
                    // Missing data counts as failure and is reported without a throwable.
                    mCallBack?.onFail(null)
                }
            }
    }

    /**
     * Returns true only when a popup was shown. updateType 0 means no update, 1 means a cancelable
     * update using commonUpdateMsg, and any other value (for example 2) means a forced update
     * using forceUpdateMsg. It also returns false when there is no current activity, when the
     * chosen message is null or empty, or when the app_update dialog slot is refused.
     */
    private fun adjustUpdate(updateEntity: UpdateEntity): Boolean {
        if (updateEntity.updateType == 0) {
            return false
        }

        val act = ActivityManagerUtil.getCurrentActivity() ?: return false

        // 1 为普通更新（可取消），其余为强制更新
        val isCancelAble = updateEntity.updateType == 1

        val desc = if (updateEntity.updateType == 1){
            updateEntity.commonUpdateMsg
        }else{
            updateEntity.forceUpdateMsg
        }

        if (desc.isNullOrEmpty()){
            return false
        }

        // Both listeners are attached before showing, because PublishSubjects drop events emitted
        // before subscription.
        val window = UpdatePopupWindow(act)
        window.update(desc, isCancelAble)

        // Assumes the activity is a LifecycleOwner, so the subscription ends with its lifecycle.
        // Confirm opens the store but leaves the popup up; cancel dismisses only cancelable
        // updates.
        window.onClickSubject().to(RxUtil.autoDispose(act as LifecycleOwner))
            .subscribe {
                if (it) {
                    goGooglePlay(act)
                }else{
                    if (isCancelAble) window.dismiss()
                }
            }

        // Each dismissal undoes the dimming, clears the current-dialog marker and ends the flow
        // with onComplete.
        window.windowDismiss().to(RxUtil.autoDispose(act as LifecycleOwner))
            .subscribe {
                if (act is BaseActivity<*>) act.recoverWindowAlpha()
                CommonUtil.setCurrentShowDialog("none_dialog")
                mCallBack?.onComplete()
            }

        // Dimming waits until the slot is granted; the final update() applies the focus and touch
        // flags set earlier by update(desc, isCancelAble).
        if (AppDialogUtil.canShowDialog("app_update")){
            if (act is BaseActivity<*>) act.setWindowAlpha()
            window.showAtLocation(act.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
            window.update()
        } else {
            return false
        }

        return true
    }

    /**
     * 跳转应用市场
     */
    private fun goGooglePlay(context: Context){
        val packageName = context.packageName
        if (isCheckMarket("com.android.vending", context)){
            openMarket(context,packageName,"com.android.vending")
        }else{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            context.startActivity(intent)
        }
    }

    /**
     * 跳转华为应用商店
     */
    private fun goHuaweiGallery(context: Context){
        val packageName = context.packageName
        if (isCheckMarket("com.huawei.appmarket", context)){
            openMarket(context,packageName,"com.huawei.appmarket")
        }else{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=$packageName")
            context.startActivity(intent)
        }
    }

    private fun goGeneralMarket(context: Context){
        val packageName = context.packageName
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            BugReport.throwable(e, "UpdateComponentImpl")
            e.printStackTrace()
        }
    }

    private fun isCheckMarket(mPackageName: String, mContext: Context):Boolean {
        return CommonUtil.isInstalled(mPackageName,mContext)
    }

    fun openMarket(mContext:Context, mPackageName:String,marketPackageName:String) {
        try {
            val uri = Uri.parse("market://details?id=" + mPackageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package limits handling to that store; NEW_TASK allows the start from a
            // non-activity context.
            intent.setPackage(marketPackageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {

        }
    }
}
