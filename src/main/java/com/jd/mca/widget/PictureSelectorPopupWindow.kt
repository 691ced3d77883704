/*
 * Shows a popup offering three choices (take a photo, pick from the album, or cancel) and reports
 * the first two to callers through photoClicks() and albumClicks(). Each button's clicks are
 * debounced, tied to the host's lifecycle, and end by dismissing the popup. The two subjects are
 * hot, so only subscribers attached before a tap receive it.
 */
package com.jd.mca.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.PictureSelectorPopLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PictureSelectorPopupWindow(context: Context): BasePopupWindow<PictureSelectorPopLayoutBinding>(context, PictureSelectorPopLayoutBinding::inflate) {

    /**
     * A PublishSubject has no replay, so a tap made before anyone subscribes is lost.
     */
    private val mPhotoSubject = PublishSubject.create<Unit>()
    private val mAlbumSubject = PublishSubject.create<Unit>()

    init {

        setData(null)

        bodyBinding.photoTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Emits before dismissing, so subscribers react while the popup is still showing.
                mPhotoSubject.onNext(Unit)
                dismiss()
            }

        // Posted so the height is set once the content view is attached, and the body height
        // becomes a fixed 180 dp.
        contentView.post {
            val view = contentView.findViewById<View>(R.id.popup_content_layout)
            val lp = view.layoutParams
            lp.height = SystemUtil.dip2px(context, 180f)
            view.layoutParams = lp
        }

        bodyBinding.albumTextview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mAlbumSubject.onNext(Unit)
                    dismiss()
                }

        bodyBinding.cancelTextview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }
    }

    fun photoClicks(): Observable<Unit> {
        return mPhotoSubject
    }

    fun albumClicks(): Observable<Unit> {
        return mAlbumSubject
    }
}
