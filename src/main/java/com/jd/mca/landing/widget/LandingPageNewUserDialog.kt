/*
 * Builds a frameless popup that shows one campaign image and sends analytics for its exposure, an
 * image tap and a close. The constructor sets up the window. init then sizes and loads the image
 * and subscribes to taps, the close button and an app-wide dismiss signal, and finally shows the
 * dialog. Because the exposure event is sent from init, callers assign trackParams before calling
 * it. Every dismissal resets the shared current-dialog flag.
 */
package com.jd.mca.landing.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.DialogLandingPageBinding
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import androidx.lifecycle.LifecycleOwner

class LandingPageNewUserDialog constructor(context: Context) :
    Dialog(context, R.style.FramelessDialog) {

    val mContext: Context = context

    private val viewBinding: DialogLandingPageBinding =
        DialogLandingPageBinding.inflate(LayoutInflater.from(context))

    /**
     * Read when each event fires, so it must be assigned before init for the exposure event to
     * carry it.
     */
    var trackParams = mapOf<String, String>()

    init {
        setContentView(viewBinding.root)

        // The window is a panel sized to its content, with no gravity applied.
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.NO_GRAVITY)
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
    }

    fun init(imgUrl: String, jumpUrl: String) {
        //set image size
        val layoutParams = viewBinding.ivAdCard.layoutParams
        // The card is 95% of the screen width, and its height keeps a 275:315 ratio. For a 1080 px
        // screen that gives 1026 wide by 1175 high (1026 * 315 / 275 = 1175.2, truncated).
        layoutParams.width = (SystemUtil.getScreenWidth(context) * 0.95).toInt()
        layoutParams.height = (layoutParams.width * 315f / 275f).toInt()
        viewBinding.ivAdCard.layoutParams = layoutParams

        ImageUtil.loadImage(
            viewBinding.ivAdPic, imgUrl,
            diskCacheStrategy = DiskCacheStrategy.DATA, radius = 20
        )

        // mContext must be a LifecycleOwner, or this cast throws.
        viewBinding.ivAdPic.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                JDAnalytics.trackEvent(
                    "skulandingpage", "skulangdingpage_Click_popup", trackParams
                )
                //跳转活动页
                RouterUtil.goWebview(jumpUrl)
                // Dismissing runs the listener set below, which resets the shared dialog flag.
                dismiss()
            }

        viewBinding.btnAdClose.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                JDAnalytics.trackEvent(
                    "skulandingpage", "skulangdingpage_Close_popup", trackParams
                )
                dismiss()
            }

        //监听关闭弹窗事件,强制关闭
        AppDialogUtil.onDismissDialog().filter { it == "landing_page_dialog" }
            .to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                // Any "landing_page_dialog" emission from AppDialogUtil closes this popup from
                // outside.
                dismiss()
            }

        //恢复当前无弹窗标志位
        setOnDismissListener {
            // Runs on every dismissal path: image tap, close button and the external signal.
            CommonUtil.setCurrentShowDialog("none_dialog")
        }

        JDAnalytics.trackEvent("skulandingpage", "skulangdingpage_Exposure_popup", trackParams)
        // The dialog is shown here, so callers need no separate show() after init.
        show()
    }
}
