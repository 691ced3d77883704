/*
 * Builds a verify-type popup wired to the given JoinMemberInfoView. Each type picked in the popup
 * is logged as an analytics event carrying the view's current and newly chosen type strings, and
 * is then handed to the view.
 */
package com.jd.mca.member.widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

internal class VerifyPopupWindowFactory(private val context: Context, private val view: JoinMemberInfoView) :
    () -> VerifyTypePopupWindow {
    override fun invoke(): VerifyTypePopupWindow {
        return VerifyTypePopupWindow(context).apply {
            // The context must be a LifecycleOwner or this cast throws; the subscription is
            // disposed with that lifecycle.
            onVerifyTypeChanged().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                val map = mapOf(
                    Pair("type",view.makeVerifyTypeString(view.currentVerifyType)),
                    Pair("type_new",view.makeVerifyTypeString(it))
                )

                JDAnalytics.trackEvent("register", "mca_register_Click_notreceivecode_choosetype", map);
                view.onVerifyTypeChanged(it)
            }
        }
    }
}
