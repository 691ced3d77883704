/*
 * Shows a frameless dialog that counts down whole seconds, animates trailing dots after its title,
 * and emits itself on finish() when the count reaches zero. Callers set the length, title and
 * cancelability with init before show. show starts two interval timers, routed through
 * RxUtil.autoDispose with the dialog's LifecycleOwner, and dismiss disposes both.
 */
package com.jd.mca.widget

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class JDCountdownDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {

    companion object {
        const val TOTAL = 3L
    }

    /**
     * Number of seconds to count down from. It stays 0 without init, so show would emit finish on
     * the very first tick.
     */
    private var total: Long = 0L
    private var title: String = ""
    private var countDownDisposable: Disposable? = null //倒计时
    private var pointDisposable: Disposable? = null

    /**
     * Never completed. Subscribers get one emission for each countdown that reaches zero.
     */
    private val mFinishSubject: PublishSubject<JDCountdownDialog> = PublishSubject.create() //倒计时结束事件

    init {
        setContentView(R.layout.jd_dialog_countdown)

        val window = window!!
        val params = window.attributes
        params.width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 80f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.NO_GRAVITY)

        mFinishSubject.compose(RxUtil.singleClick())

        //点击其他dialog不消失
        setCanceledOnTouchOutside(false)
        //点击返回键不消失
        setCancelable(false)
    }

    override fun show() {
        super.show()

        // The dialog's context wraps the context passed to the constructor, so one unwrap reaches
        // that context. It must be a LifecycleOwner, or this cast throws.
        val owner = (if (context is ContextWrapper) (context as ContextWrapper).baseContext else context) as LifecycleOwner

        countDownDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer())
                .take(total + 1)/*首次立即发射,需多取一次才能倒数到0*/
                .map { t -> total - t }
                .to(RxUtil.autoDispose(owner))
                .subscribe { t ->
                    val tvRemainTime = findViewById<TextView>(R.id.tvRemainTime)
                    tvRemainTime.text = "$t" + "S"

                    // At zero the label hides and finish fires. The first nonzero tick of a later
                    // show makes the label visible again.
                    if (t != null && t == 0L) {
                        tvRemainTime.visibility = View.GONE
                        mFinishSubject.onNext(this)
                    } else {
                        if (tvRemainTime.visibility == View.GONE) {
                            tvRemainTime.visibility = View.VISIBLE
                        }
                    }
                }
        pointDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer())
                .map { t -> t }
                .to(RxUtil.autoDispose(owner))
                .subscribe { t ->
                    findViewById<TextView>(R.id.tvTitle).text = title + ".".repeat(t.toInt() % 3 + 1)
                }
    }

    override fun dismiss() {
        // Both timers are stopped before the window closes, so no later tick updates the views of
        // a dismissed dialog.
        countDownDisposable?.dispose()
        pointDisposable?.dispose()

        super.dismiss()
    }

    fun finish(): PublishSubject<JDCountdownDialog> = mFinishSubject

    /**
     * The defaults make the dialog cancelable, which overrides the non-cancelable setup in the
     * constructor. Call this before show, because show reads total and title.
     */
    fun init(total: Long = TOTAL, title: String = "", cancelable: Boolean = true) {
        this.total = total
        this.title = title
        //点击其他dialog是否消失
        setCanceledOnTouchOutside(cancelable)
        //点击返回键是否消失
        setCancelable(cancelable)
    }
}
