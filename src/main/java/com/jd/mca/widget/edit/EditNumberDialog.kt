/*
 * Shows a fixed-width frameless dialog around an EditNumberView and reports its results as Rx
 * streams. The view's validity stream enables or disables the confirm button. Cancel and confirm
 * clicks are paired with the view's latest number and passed through RxUtil.singleClick; each one
 * dismisses the dialog, and only confirm forwards the number to confirms(). Dismissal clears the
 * view's edit focus and emits on dismissed().
 */
package com.jd.mca.widget.edit

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class EditNumberDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {
    private val editNumberView: EditNumberView
    private val title: TextView
    private val dismissSubject = PublishSubject.create<Unit>()
    private val numberChangedSubject = PublishSubject.create<Int>()
    private var number = 1

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.edit_number_dialog, null)
        // The width is a fixed 303 dp, and the height wraps the content.
        setContentView(
            contentView,
            ViewGroup.LayoutParams(SystemUtil.dip2px(context, 303f), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // A back press still cancels the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        title = contentView.findViewById(R.id.edit_title)
        editNumberView = contentView.findViewById(R.id.edit_number_view)
        setOnDismissListener {
            editNumberView.unEditFocus()
            dismissSubject.onNext(Unit)
        }
        // Focus is requested 55 ms after the dialog is shown, not at once.
        setOnShowListener { editNumberView.postDelayed({ editNumberView.requestEditFocus() }, 55) }
        
        val cancel = contentView.findViewById<View>(R.id.edit_cancel)
        val confirm = contentView.findViewById<View>(R.id.edit_confirm)

        // The context must be a LifecycleOwner or this cast throws; that owner also scopes both
        // subscriptions.
        editNumberView.numberInputValid()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                confirm.isEnabled = it
            }

        // withLatestFrom drops clicks until numberChanged has emitted once, so neither button acts
        // before the view reports a number.
        Observable.mergeArray(cancel.clicks().map { false }, confirm.clicks().map { true })
            .withLatestFrom(
                editNumberView.numberChanged(),
                { isConfirm, number -> Pair(isConfirm, number) })
            .compose(RxUtil.singleClick())
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                dismiss()
                if (it.first) {
                    numberChangedSubject.onNext(it.second)
                }
            }
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

    fun setData(current: Int, max: Int, min: Int, step: Int) {
        this.number = current
        editNumberView.setData(current, max, min, step)
    }

    /**
     * Both streams are PublishSubjects, so subscribers only see events that come after they
     * subscribe; dismissed() also fires when a back press cancels the dialog.
     */
    fun dismissed(): Observable<Unit> = dismissSubject

    fun confirms(): Observable<Int> = numberChangedSubject

    fun numberReachLimited(): Observable<NumberLimited> = editNumberView.numberReachLimited()
}
