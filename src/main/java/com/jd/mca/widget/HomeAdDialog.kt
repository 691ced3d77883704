/*
 * Shows a home-page ad popup for the first image of an ad, sized to the screen, and reports show
 * and close events with one shared set of tracking parameters. init builds those parameters, sizes
 * the card, wires the image and close-button clicks, listens for an outside dismiss request tagged
 * home_ad, and then shows the dialog. Each dismissal resets the current-dialog marker and emits on
 * the subject returned by onDismiss, so callers must subscribe before the dialog closes.
 */
package com.jd.mca.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.HomeAdInfo
import com.jd.mca.cms.widget.CMSHotAreaView
import com.jd.mca.databinding.DialogHomeAdBinding
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

class HomeAdDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {

    private val mBinding = DialogHomeAdBinding.inflate(LayoutInflater.from(context))

    val mContext = context

    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        setContentView(mBinding.root)
        // The window is a panel type that wraps its content and is not closed by taps outside it.
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.NO_GRAVITY)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only the activity and url link types carry an id, taken from the image's url; any other
     * type, or a null url, gives an empty string.
     */
    private fun getActiveID(imageData: CMSImage): String  {
        return if (imageData.linkType == "activity" || imageData.linkType == "url") {
            imageData.url ?: ""
        }else{
            ""
        }
    }

    /**
     * If there is no image info, or the first image has an empty url, nothing is wired and the
     * dialog is never shown. When there are several images, only the first is used.
     */
    fun init(data: HomeAdInfo) {
        if(data.imageInfo.isNotEmpty()){
            val bean = data.imageInfo[0]
            val imgUrl = bean.imgUrl
            if(!imgUrl.isNullOrEmpty()) {
                // Null fields become empty strings, so the same map can go to the image view and
                // to both tracking events.
                val map: MutableMap<String, String> = mutableMapOf(
                    "skuID" to (bean.skuId?.toString() ?: ""),
                    "activeID" to getActiveID(bean),
                    "catId" to (bean.catId?.toString() ?: ""),
                    "id" to (data.id?.toString() ?: ""),
                    "advertiseName" to (data.advertiseName ?: ""),
                    "advertiseType" to (data.advertiseType ?: ""),
                    "advertiseInterval" to (data.advertiseInterval?.toString() ?: "")
                )
                val width = SystemUtil.getScreenWidth(context)
                val params = mBinding.ivAdCard.layoutParams
                // The card is 95% of the screen width, and its height keeps a 275:315 ratio; on a
                // 1080px screen that gives a width of 1026 and a height of 1175.
                params.width = (width * 0.95).toInt()
                params.height = (params.width * 315.0f / 275.0f).toInt()
                mBinding.ivAdCard.layoutParams = params

                mBinding.ivAdPic.setData(bean, false, map, "homePage_advertPopupClick", true)
                // A tap on the ad image closes the dialog.
                mBinding.ivAdPic.onClickSubject()
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        dismiss()
                    }
                mBinding.btnAdClose.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        JDAnalytics.trackEvent("index", "homePage_advertPopupClose", map)
                        dismiss()
                    }
                setCanceledOnTouchOutside(false)
                // Other code can close this popup by emitting home_ad through AppDialogUtil.
                AppDialogUtil.onDismissDialog()
                    .filter { it == "home_ad" }
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        dismiss()
                    }
                setOnDismissListener {
                    // This runs for every cause of dismissal, marking that no dialog is showing
                    // before it notifies observers.
                    CommonUtil.setCurrentShowDialog("none_dialog")
                    mDismissSubject.onNext(Unit)
                }
                show()
                // The show event is tracked only after show() has been called.
                JDAnalytics.trackEvent("index", "homePage_advertPopupShow", map)
            }
        }
    }
    fun onDismiss(): PublishSubject<Unit>{
        return mDismissSubject
    }
}
