/*
 * Shows a confirmation dialog with an optional title, optional body and a single OK button, and
 * reports the OK tap through an Rx stream. The constructor builds the whole view and wires the
 * button. confirms() displays the dialog and returns the subject that the click handler feeds, so
 * callers subscribe to its result.
 */
package com.jd.mca.setting.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.DialogDeleteAccountTipBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DeleteAccountTipDialog(
    context: Context,
    val title: String? = null,
    val content: String? = null
) : Dialog(context, R.style.FramelessDialog) {

    /**
     * A PublishSubject emits only to observers subscribed at the moment of emission, which works
     * here because a caller subscribes to what confirms() returns before any tap can happen.
     */
    private val mConfirmSubject = PublishSubject.create<Unit>()
    private val mBinding = DialogDeleteAccountTipBinding.inflate(LayoutInflater.from(context))

    init {
        // With both touch-outside and back cancellation disabled, the OK button is the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(mBinding.root)

        window?.let {
            it.attributes.width = SystemUtil.dip2px(context, 303f)
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.NO_GRAVITY)
        }

        // A null title or content hides its view with GONE, so no empty space is left; an empty
        // string still shows the view.
        if (title == null) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = title
        }

        if (content == null) {
            mBinding.tvContent.visibility = View.GONE
        } else {
            mBinding.tvContent.visibility = View.VISIBLE
            mBinding.tvContent.text = content
        }

        // The cast requires the context to be a LifecycleOwner, otherwise it throws
        // ClassCastException. The subscription is tied to that owner's lifecycle through
        // RxUtil.autoDispose.
        mBinding.tvOk.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The dialog is dismissed before emitting, so subscribers react after it has
                // closed.
                dismiss()
                mConfirmSubject.onNext(Unit)
            }
    }

    fun confirms(): Observable<Unit> {
        show()
        return mConfirmSubject
    }
}
