/*
 * Shows a dialog carrying the registration-stop message from `CommonUtil.registrationStopEntity`.
 * Its single button routes the user based on the current login flow. The union login flow only
 * closes the login pages and cancels. The H5 login flow also opens a registration link. Otherwise
 * the route depends on the installed version code the code reads: a deep link, a deferred deep
 * link, or the store page. The dialog dismisses after every branch.
 */
package com.jd.mca.account.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.jd.mca.R
import com.jd.mca.databinding.RegistrationStopPopBinding
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import java.net.URLDecoder

class RegistrationStopDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {
    private val mBinding = RegistrationStopPopBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        // If no stop entity is set, the text is null and the message is blank.
        mBinding.tvContent.text = CommonUtil.registrationStopEntity?.stopMessage

        mBinding.tvRegisterJoybuy.setOnClickListener {
            if (LoginUtil.isInUnionLoginProcess) {
                LoginUtil.emitCloseLoginPages()
                LoginUtil.emitLoginCancel()
            } else if (LoginUtil.isInJoybuyH5LoginProcess) {
                LoginUtil.emitCloseLoginPages()
                LoginUtil.emitLoginCancel()
                gotoJoyBuyH5Register(context)
            } else {
                val joybuyVersionCode = CommonUtil.getJoybuyVersionCode(context)
                // For example, version 60 opens the deep link, -1 opens the deferred deep link,
                // and 40 or 0 falls to the store page.
                when {
                    joybuyVersionCode > 51 -> {
                        // If `deepLink` is null, nothing is launched and no migration event is
                        // tracked.
                        CommonUtil.registrationStopEntity?.deepLink?.let {
                            // The stored link is URL-encoded, so it is decoded before being parsed
                            // into a `Uri`.
                            val url = URLDecoder.decode(it, "UTF-8")
                            val uri = CommonUtil.addJsonParamsToDeepLinkUrl(Uri.parse(url))
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            // `FLAG_ACTIVITY_NEW_TASK` lets the start succeed even when `context`
                            // is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                            CommonUtil.trackUserMigrate(context)
                        }
                    }
                    joybuyVersionCode == -1 -> {
                        CommonUtil.registrationStopEntity?.deferredDeepLink?.let {
                            val uri = CommonUtil.addJsonParamsToDeferedDeepLink(it)
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        // Unlike the deep-link branch, this tracking runs even when
                        // `deferredDeepLink` is null.
                        CommonUtil.trackUserMigrate(context)
                    }
                    else -> {
                        CommonUtil.openJoybuyGPMarket(context)
                    }
                }
            }
            dismiss()
        }
    }

    private fun gotoJoyBuyH5Register(context: Context) {
        // The interception flag is cleared before navigating to the registration link.
        CommonUtil.isInterceptJoybuyH5Login = false
        if (CommonUtil.isNewHome()) {
            // On the new home, the link is loaded inside `HomeNewActivity` through the `TAG_URL`
            // extra. Otherwise it goes to whatever handles `ACTION_VIEW`.
            val intent = Intent(context, HomeNewActivity::class.java)
            intent.putExtra("TAG_URL", CommonUtil.getJoybuyRegisterLink())
            context.startActivity(intent)
        } else {
            val uri = Uri.parse(CommonUtil.getJoybuyRegisterLink())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
        CommonUtil.trackUserMigrate(context)
    }
}
