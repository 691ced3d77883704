/*
 * Popup offering WeChat chat, WeChat timeline, copy link and system share. Each button's click
 * stream passes through RxUtil.singleClick and is bound with RxUtil.autoDispose to the host
 * activity. A click first emits a tag on clickSubject, which callers read through shareTo(), then
 * runs its action and dismisses the popup. The WeChat actions build a WeiXinShareInfo from the
 * ShareInfo's WeChat fields and a bitmap, then hand it to JdShare.
 */
package com.jd.mca.share

import android.app.Activity
import android.graphics.BitmapFactory

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.databinding.ShareContainerLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.copyText
import com.jd.mca.util.toast
import com.jd.mca.widget.popup.BasePopupWindow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SharePopupWindow(context: Activity, mShareInfo: ShareInfo) :
    BasePopupWindow<ShareContainerLayoutBinding>(
        context, ShareContainerLayoutBinding::inflate,
        0, R.layout.share_popup_window
    ) {

    init {
        setData(context.getString(R.string.share_title))
        bodyBinding.layoutShareWxMessage.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The tag is emitted before sharing, so subscribers see it even when the share
                // then fails.
                clickSubject.onNext("wxmessageshare")
                shareToWx(mShareInfo, context, false)
                dismiss()
            }
        bodyBinding.layoutShareWxTimeline.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                clickSubject.onNext("wxtimeline")
                shareToWx(mShareInfo, context, true)
                dismiss()
            }
        bodyBinding.layoutShareCopyLink.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // If copying fails, the toast is shown and dismiss is skipped, so the popup stays
                // open.
                try {
                    clickSubject.onNext("copylink")
                    context.copyText(ShareUtil.content(mShareInfo))
                    dismiss()
                } catch (e : Exception) {
                    context.toast(context.getString(R.string.common_api_error))
                }
            }
        bodyBinding.layoutShareSystem.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                clickSubject.onNext("systemshare")
                // The popup closes before the chooser opens, and the empty callback means the
                // result is ignored here.
                dismiss()
                ShareUtil.shareSystem(mShareInfo, context) {}
            }
    }

    private fun shareToWx(mShareInfo: ShareInfo, context: Activity, isTimeline: Boolean) {
        try {
            // When the Glide cache file for weChatShareImg cannot be decoded, decodeFile returns
            // null and the bundled ic_share_logo is used instead.
            val bitmap = BitmapFactory.decodeFile(
                ImageUtil.getGlideCacheFile(mShareInfo.weChatShareImg, context)
            ) ?: BitmapFactory.decodeResource(
                context.resources, R.drawable.ic_share_logo
            )
            // Timeline shares pass a null content, so only a chat share carries weChatShareDesc.
            val shareResult = WeiXinShareInfo(
                if (isTimeline) "share_type_timeline" else "share_type_wx",
                title = mShareInfo.weChatShareTitle,
                content = if (isTimeline) null else mShareInfo.weChatShareDesc,
                link = mShareInfo.weChatShareLink,
                bitmap = bitmap
            )
            // Success dismisses the popup and onError is a no-op. Exceptions thrown synchronously
            // fall to the catch below, which logs them and shows a toast.
            JdShare.share(context, shareResult, SharePlatform.WeChat, onSuccess = {
                dismiss()
            }, onError = {})
        } catch (e : Exception) {
            e.printStackTrace()
            context.toast(context.getString(R.string.common_api_error))
        }
    }

    /**
     * This is declared below init, but it is only read inside the click callbacks, which run after
     * construction; reading it directly in init would find it null.
     */
    private val clickSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Because it is a PublishSubject, subscribers only receive tags from clicks made after they
     * subscribe.
     */
    fun shareTo(): Observable<String> {
        return clickSubject
    }
}
