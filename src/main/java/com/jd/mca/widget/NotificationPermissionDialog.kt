/*
 * Shows a frameless dialog that plays a Lottie animation asking the user to turn on notifications,
 * with localized strings placed into the animation's text layers. The constructor inflates the
 * layout and installs the dismiss handling. showPermissionLottie must then be called to pick the
 * animation and its size, wire both click handlers, log an exposure event, show the dialog and
 * start playback. Every dismissal, whether by the animation, the close icon or an outside touch,
 * resets the current-dialog marker in CommonUtil and emits on the subject that onDismiss returns.
 */
package com.jd.mca.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class NotificationPermissionDialog(context: Activity) : Dialog(context, R.style.FramelessDialog) {

    /**
     * Emits once per dismissal, and a PublishSubject only reaches observers already subscribed, so
     * callers must subscribe through onDismiss before the dialog closes.
     */
    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Lazy lookup works only because init calls setContentView before any access.
     */
    private val lottieView: LottieAnimationView by lazy {
        findViewById(R.id.lottie_view)
    }

    private val closeView: ImageView by lazy {
        findViewById(R.id.btn_close)
    }

    val mContext: Context = context

    init {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_permission, null))
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.NO_GRAVITY)
        // Outside touches go through the same dismiss listener, but no click analytics event is
        // logged for them.
        setCanceledOnTouchOutside(true)
        setOnDismissListener {
            lottieView.clearAnimation()
            CommonUtil.setCurrentShowDialog("none_dialog")
            CommonUtil.closeHomePermissionDialog()
            mDismissSubject.onNext(Unit)
        }
    }

    /**
     * 1：首页 其他：订单详情支付成功
     */
    fun showPermissionLottie(type: Int) {
        // Only 1 selects the home variant; any other value gives the payment-success variant.
        if (type == 1) {
            lottieView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Width is 270/325 of the screen, and height keeps the animation's aspect ratio.
                // For example, a 1080 px screen gives 1080*270/325 = 897 and 897*1025/964 = 953,
                // with integer division truncating at each step.
                width = SystemUtil.getScreenWidth(lottieView.context) * 270 / 325
                height = width * 1025 / 964
            }
            lottieView.setAnimation("lottie_push_home.json")
            val textDelegate = TextDelegate(lottieView)
            // The keys name text layers inside the animation JSON.
            textDelegate.setText("title_text", lottieView.context.getString(R.string.home_push_permission_title))
            textDelegate.setText("button_text", lottieView.context.getString(R.string.home_push_permission_button))
            textDelegate.setText("step1_text", lottieView.context.getString(R.string.home_push_permission_step1))
            textDelegate.setText("step2_text", lottieView.context.getString(R.string.home_push_permission_step2))
            textDelegate.setText("step3_text", lottieView.context.getString(R.string.home_push_permission_step3))
            lottieView.setTextDelegate(textDelegate)
        } else {
            lottieView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = SystemUtil.getScreenWidth(lottieView.context) * 270 / 325
                // With the same 897 px width this ratio gives a height of 1033. This variant also
                // fills a subtitle layer.
                height = width * 933 / 810
            }
            lottieView.setAnimation("lottie_push_payment.json")
            val textDelegate = TextDelegate(lottieView)
            textDelegate.setText("title_text", lottieView.context.getString(R.string.order_push_permission_title))
            textDelegate.setText("button_text", lottieView.context.getString(R.string.common_ok))
            textDelegate.setText("step1_text", lottieView.context.getString(R.string.order_push_permission_step1))
            textDelegate.setText("step2_text", lottieView.context.getString(R.string.order_push_permission_step2))
            textDelegate.setText("step3_text", lottieView.context.getString(R.string.order_push_permission_step3))
            textDelegate.setText("subTitle_text", lottieView.context.getString(R.string.order_push_permission_subTitle))
            lottieView.setTextDelegate(textDelegate)
        }
        // Every font the animation requests resolves to the system default typeface, so no font
        // assets are read.
        lottieView.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?, fontStyle: String?, fontName: String?): Typeface {
                return Typeface.DEFAULT
            }
        })
        // A tap anywhere on the animation counts as accepting. The cast throws if the Activity is
        // not a LifecycleOwner.
        lottieView.clicks()
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                // The permission is requested only from a BaseActivity; any other host just
                // dismisses.
                if (mContext is BaseActivity<*>) {
                    mContext.requestNotificationsPermission()
                }
                // clickType "1" marks acceptance and "0" marks the close icon. Home events pass an
                // empty page name.
                JDAnalytics.trackEvent(
                    if (type == 1) "" else "paymentresult",
                    if (type == 1) "mca_push_normalPop_Click_guide" else "mca_push_paySuccessPop_Click_guide",
                    mapOf("clickType" to "1")
                )
                dismiss()
            }

        closeView.clicks()
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    if (type == 1) "" else "paymentresult",
                    if (type == 1) "mca_push_normalPop_Click_guide" else "mca_push_paySuccessPop_Click_guide",
                    mapOf("clickType" to "0")
                )
                dismiss()
            }

        // The exposure event is logged before the dialog is shown.
        JDAnalytics.trackEvent(
            if (type == 1) "" else "paymentresult",
            if (type == 1) "mca_push_normalPop_Exposure_guide" else "mca_push_paySuccessPop_Exposure_guide"
        )
        show()
        // Playback starts after show() so that it runs in a visible window.
        lottieView.playAnimation()
    }

    /**
     * Returns the subject itself, not a read-only Observable.
     */
    fun onDismiss() = mDismissSubject
}
