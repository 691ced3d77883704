/*
 * Fetches home ad info from the CMS service, preloads the first image with Glide, and opens an ad
 * dialog only if the current activity is HomeActivity and the dialog gate allows it. The callback
 * is kept in a field, so the asynchronous image listener and the dialog dismissal can report to it
 * later. The callback gets onShow when the dialog opens and onComplete when there is nothing to
 * show or the dialog is dismissed. It gets onFail when the response fails or the image cannot
 * load.
 */
package com.jd.mca.components.advertise

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jd.mca.api.ApiFactory
import com.jd.mca.components.cms.HomeAdInfo
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.HomeAdDialog
import io.reactivex.rxjava3.functions.Consumer

class AdvertiseComponentImpl: AdvertiseComponent {

    /**
     * Replaced on every call, so an earlier request that is still running reports to the newest
     * callback.
     */
    private var mCallBack: AdvertiseCallBack? = null

    override fun requestAdvertise(callBack: AdvertiseCallBack) {
        mCallBack = callBack
        ApiFactory.getInstance().getService(ICmsService::class.java)
                .getHomeAdInfo()
                .compose(RxUtil.getSchedulerComposer())
                .compose(ApiFactory.getInstance().resultComposer())
                .subscribe(Consumer {
                    val entity = it.data?.data
                    // Goes on only when there is a first image entry with a non-empty URL; only
                    // index 0 is ever used.
                    if(entity != null && !entity.imageInfo.isNullOrEmpty() && !entity.imageInfo[0].imgUrl.isNullOrEmpty()){
                        val application = ActivityManagerUtil.getApplication()
                        // With no application context the image cannot be preloaded, so the
                        // request ends as complete without an ad.
                        if(application != null){
                            // Preload the ad image first; the dialog is only shown once it is ready
                            ImageUtil.preloadImage(application, entity.imageInfo[0].imgUrl, object: RequestListener<Drawable>{
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    mCallBack?.onFail()
                                    // Returning false leaves the failure unhandled, so Glide goes
                                    // on with its default handling.
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    // The home screen may no longer be in front when the image
                                    // arrives, so the check runs here rather than before loading.
                                    if(ActivityManagerUtil.getCurrentActivity() is HomeActivity && AppDialogUtil.canShowDialog("home_ad")){
                                        mCallBack?.onShow()
                                        showAdDialog(entity)
                                    }else{
                                        mCallBack?.onComplete()
                                    }
                                    return false
                                }
                            })
                        }else{
                            mCallBack?.onComplete()
                        }
                    }else{
                        // With no usable ad, a successful response counts as complete and any
                        // other response counts as a failure.
                        if(it.data?.success == true){
                            mCallBack?.onComplete()
                        }else{
                            mCallBack?.onFail()
                        }
                    }
                })
    }

    private fun showAdDialog(entity: HomeAdInfo){
        val activity = ActivityManagerUtil.getCurrentActivity()
        // The activity can be gone by now; onShow has already fired, so onFail follows it.
        if(activity == null){
            mCallBack?.onFail()
            return
        }
        try {
            val adDialog = HomeAdDialog(activity)
            adDialog.init(entity)
            // The dismissal subscription is tied to the activity lifecycle; on dismissal it resets
            // the current-dialog marker and reports completion.
            adDialog.onDismiss()
                    .to(RxUtil.autoDispose(activity as LifecycleOwner))
                    .subscribe(Consumer {
                        CommonUtil.setCurrentShowDialog("none_dialog")
                        mCallBack?.onComplete()
                    })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
