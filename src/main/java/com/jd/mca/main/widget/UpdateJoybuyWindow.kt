/*
 * Shows a full-screen popup that invites the user to move to the Joybuy app, with a banner image
 * sized to the screen. A tap on the close icon or on the banner runs the same steps: show loading,
 * track the migration, fetch and store credentials when logged in, hide loading, open
 * HomeNewActivity and dismiss. The banner tap also launches Joybuy. A dismiss event named
 * app_upgrade_joybuy from AppDialogUtil closes the window too. The context is cast to both
 * BaseActivity and LifecycleOwner, so it must be both, and the subscriptions are auto-disposed
 * with its lifecycle.
 */
package com.jd.mca.main.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.UpdateJoybuyWindowBinding
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable

class UpdateJoybuyWindow(private val context: Context) : PopupWindow(context) {
    /**
     * The binding is inflated without a parent, and its root becomes the content view in init.
     */
    private val mBinding = UpdateJoybuyWindowBinding.inflate(LayoutInflater.from(context))

    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.contentView = mBinding.root
        // A close tap leaves the window without opening Joybuy, and any credentials received are
        // passed to JoybuyCredentialsSaver.
        mBinding.ivClose.clicks()
                .doOnNext { (context as BaseActivity<*>).showLoading(false) }
                .doOnNext { CommonUtil.trackUserMigrate(context) }
                .switchMap {
                    // switchMap drops an unfinished credentials request if the icon is tapped
                    // again; a logged-out user gets a single Unit, so the chain still reaches the
                    // subscriber.
                    if (CommonUtil.isLogin(context)) {
                        ApiFactory.getInstance().getJoybuyCredentials()
                                .doOnNext (JoybuyCredentialsSaver)
                    } else {
                        Observable.just(Unit)
                    }
                }
                .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    context.startActivity(Intent(context, HomeNewActivity::class.java))
                    dismiss()
                }
        // A banner tap follows the same steps as close, but stores credentials through
        // JoybuyCredentialsRefresher and then calls jumpToJoybuy.
        mBinding.ivUpgradeJoybuy.clicks()
                .doOnNext { (context as BaseActivity<*>).showLoading(false) }
                .doOnNext { CommonUtil.trackUserMigrate(context) }
                .switchMap {
                    if (CommonUtil.isLogin(context)) {
                        ApiFactory.getInstance().getJoybuyCredentials()
                                .doOnNext (JoybuyCredentialsRefresher)
                    } else {
                        Observable.just(Unit)
                    }
                }
                .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    context.startActivity(Intent(context, HomeNewActivity::class.java))
                    jumpToJoybuy()
                    dismiss()
                }
        // Any other event name is dropped by JoybuyUpgradeDialogFilter.
        AppDialogUtil.onDismissDialog()
                .filter(JoybuyUpgradeDialogFilter)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }
        // 计算图片尺寸
        val screenWidth = SystemUtil.getScreenWidth(context)//屏幕宽度
        // The banner is the screen width minus 44dp wide, and its height keeps a 331:435 ratio;
        // for example, a 1080px screen at density 3 gives 1080-132=948 and 948*435/331=1245.
        val height = ((screenWidth - SystemUtil.dip2px(context, 44f)) * 435f / 331f).toInt()//图片缩放后的高度
        mBinding.ivUpgradeJoybuy.let {
            // This throws if the banner has no layout params, instead of silently skipping the
            // resize.
            val content = it.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            content.width = screenWidth - SystemUtil.dip2px(context, 44f)
            content.height = height
            it.layoutParams = content
        }
    }

    /**
     * Loading stays on until the image load finishes; the popup is then shown only if it is not
     * already visible, the new-home switch is on and AppDialogUtil allows app_upgrade_joybuy.
     */
    fun show(imgUrl: String? = "", anchor: View) {
        (context as BaseActivity<*>).showLoading(false)
        if(!imgUrl.isNullOrEmpty()) {
            ImageUtil.preloadImage(context, imgUrl, object : RequestListener<Drawable?> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    context.dismissLoading()
                    context.setWindowAlpha()
                    // A failed load falls back to the bundled banner and can still show the popup.
                    mBinding.ivUpgradeJoybuy.setImageResource(R.drawable.bg_upgrade_to_joybuy)
                    if (!isShowing && CommonUtil.jumpToNewHomeSwitch() && AppDialogUtil.canShowDialog("app_upgrade_joybuy")) {
                        showAtLocation(anchor, Gravity.TOP, 0, 0)
                        update()
                    }
                    // Returning false lets Glide continue its normal handling of the result.
                    return false
                }

                override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    context.dismissLoading()
                    context.setWindowAlpha()
                    mBinding.ivUpgradeJoybuy.setImageDrawable(drawable)
                    if (!isShowing && CommonUtil.jumpToNewHomeSwitch() && AppDialogUtil.canShowDialog("app_upgrade_joybuy")) {
                        showAtLocation(anchor, Gravity.TOP, 0, 0)
                        update()
                    }
                    return false
                }
            })
        } else {
            // With a null or empty URL, the default banner is set, but the window is never shown
            // from this path.
            context.dismissLoading()
            mBinding.ivUpgradeJoybuy.setImageResource(R.drawable.bg_upgrade_to_joybuy)
        }
    }

    private fun jumpToJoybuy() {
        val versionCode = CommonUtil.getJoybuyVersionCode(context)
        // A version code above 51 opens the popup deep link in a new task.
        if(versionCode > 51) {
            val uri: Uri = Uri.parse(CommonUtil.getJoybuyPopupDeepLink())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else if(versionCode != -1) {
            CommonUtil.openJoybuyGPMarket(context)
        } else {
            // A value of -1 starts the deferred deep link with JSON params added, without
            // NEW_TASK.
            val uri: Uri = CommonUtil.addJsonParamsToDeferedDeepLink(CommonUtil.getJoybuyPopupDeferredDeepLink())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }
}
