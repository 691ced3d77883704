/*
 * Decides which popup may appear by ranking dialog names in a fixed list, with the name currently
 * shown kept in CommonUtil. canShowDialog admits a dialog that ranks at or above the current one,
 * records it as current and publishes the displaced name on onDismissDialog so its owner can close
 * it.
 */
package com.jd.mca.util

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object AppDialogUtil {
    const val NONE_DIALOG = "none_dialog"//默认优先级
    const val APP_UPDATE_DIALOG = "app_update"//升级弹窗
    const val APP_UPGRADE_JOYBUY = "app_upgrade_joybuy"
    const val ACTIVITY_PRIZE_DIALOG = "activity_prize"//活动赠品弹窗
    const val LANDING_PAGE_DIALOG = "landing_page_dialog"//活动展示页弹窗
    const val HOME_AD_DIALOG = "home_ad"//首页广告弹窗
    const val HOME_COUPON_DIALOG = "home_coupon"//首页优惠券弹窗
    const val ORDER_REVIEW_DIALOG = "order_review"//订单评价弹窗
    const val PERMISSION_DIALOG = "permission_dialog"//权限弹窗

    //从左至右优先级递减
    private val dialogPriority = listOf(
        APP_UPDATE_DIALOG,
        APP_UPGRADE_JOYBUY,
        ACTIVITY_PRIZE_DIALOG,
        PERMISSION_DIALOG,
        LANDING_PAGE_DIALOG,
        ORDER_REVIEW_DIALOG,
        HOME_COUPON_DIALOG,
        HOME_AD_DIALOG,
        NONE_DIALOG,
    )

    private val dialogSubject = PublishSubject.create<String>()

    fun getPriority(dialog: String): Int {
        // Returns -1 for names not in the list.
        return dialogPriority.indexOf(dialog)
    }

    fun canShowDialog(dialog: String): Boolean {
        val currentShowDialog = CommonUtil.getCurrentShowDialog()
        // A lower or equal index wins; e.g. home_coupon (6) replaces home_ad (7) but not the
        // reverse, and unlisted names get -1, which passes against any listed current dialog.
        val canShow = dialogPriority.indexOf(dialog) <= dialogPriority.indexOf(currentShowDialog)
        Log.e("dialog", "$currentShowDialog ----------$dialog")
        if (canShow) {
            // Nothing is displaced when the slot holds the none marker.
            if (currentShowDialog != "none_dialog") {
                dialogSubject.onNext(currentShowDialog)
            }
            CommonUtil.setCurrentShowDialog(dialog)

        }
        Log.e("dialogShow", canShow.toString())
        return canShow
    }

    fun onDismissDialog(): Observable<String> {
        return dialogSubject
    }
}
