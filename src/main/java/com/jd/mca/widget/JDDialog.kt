/*
 * Shows a fixed-width confirm/cancel dialog whose text lives in an activity-scoped view model that
 * is bound into a data-binding layout. Callers set its text through update, which changes the
 * shared data object in place, resizes the content view once it is laid out, and rebinds the
 * layout. Button clicks are merged, throttled by RxUtil.singleClick and emitted on the subject
 * returned by clicks: true for confirm and false for cancel. The context must be an
 * AppCompatActivity that is also a LifecycleOwner, because both casts fail otherwise.
 */
package com.jd.mca.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.JdDialogViewBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

open class JDDialog(context: Context) :Dialog(context, R.style.FramelessDialog) {

    /**
     * The view model is scoped to the activity, so every JDDialog in the same activity reads and
     * writes one JDDialogViewModel instance.
     */
    private val viewModel by (context as AppCompatActivity).viewModels<JDDialogViewModel>()
    private val databinding: JdDialogViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.jd_dialog_view, null, false)

    val subject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        setContentView(databinding.root)
        // The width is the screen width minus 80dp, which leaves a 40dp margin on each side.
        window!!.attributes.width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 80f)
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.NO_GRAVITY)
        subject.compose(RxUtil.singleClick())
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // This subscription is disposed with the activity's lifecycle, not when the dialog is
        // dismissed.
        Observable.mergeArray(
                        databinding.cancelButton.clicks().map { false },
                        databinding.confirmButton.clicks().map { true })
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe{
                    subject.onNext(it)
                }
    }


    data class JDDialogData(
            var title: String = "",
            var content: String = "",
            var contentGravity: Int = Gravity.CENTER,
            var showCancel: Boolean = true,
            var confirmText: String = "",
            var cancelText: String = "") {

        /**
         * The cancel button shows only when both conditions hold; for example, showCancel true
         * with cancelText "" still hides it.
         */
        fun showCancel() = showCancel && cancelText.isNotEmpty()

        fun showConfirm() =  confirmText.isNotEmpty()
    }

    class JDDialogViewModel : ViewModel() {
        var data = MutableLiveData<JDDialogData>()
        init {
            data.value = JDDialogData()
        }
    }

    /**
     * @param title header title
     */
    fun update(
            title: String = "",
            content: String = "",
            showCancel: Boolean = true,
            cancelable: Boolean = true,
            confirmText: String? = null,
            cancelText: String? = null,
            contentGravity: Int = Gravity.CENTER) {
        viewModel.data.value?.apply {
            this.title = title
            this.content = content
            this.contentGravity = contentGravity
        }
        with(databinding.content) {
            // Posting defers the change until the view is attached, so its layoutParams exist and
            // can be cast to MarginLayoutParams.
            post {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                    // top padding only when there is no title
                    val padding = if (title.isEmpty()) SystemUtil.dip2px(this@JDDialog.context, 12f) else 0
                    databinding.content.setPadding(0, padding, 0, 0)
                    // Content longer than 300 characters gets a fixed half-screen height; on a
                    // 2000px screen, for example, that is 1000px.
                    it.height = if (content.length > 300) {
                        SystemUtil.getScreenHeight(this@JDDialog.context) / 2
                    } else ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        viewModel.data.value?.apply {
            this.showCancel = showCancel
            // Null falls back to the string resource, but an explicit "" is kept and hides the
            // button through showConfirm.
            this.confirmText = confirmText ?: context.getString(R.string.common_confirm)
            this.cancelText = cancelText ?: context.getString(R.string.common_cancel)
        }
        // Assigning the same object again notifies observers, since the in-place field changes
        // above do not.
        viewModel.data.value = viewModel.data.value
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        databinding.setVariable(2, viewModel)
        // This applies the bindings immediately instead of on the next frame.
        databinding.executePendingBindings()
    }

    fun setCancelTextStyle(typeface: Typeface?) {
        // A null typeface leaves the cancel button's current typeface unchanged.
        typeface?.let {
            databinding.cancelButton.paint.typeface = it
        }
    }

    fun clicks(): PublishSubject<Boolean> = subject
}
