/*
 * Full-screen popup base that places a ViewBinding body inside a shared frame layout with a title
 * bar, a close button and a content container. The init block sets up the window, finds the
 * frame's views and attaches the body. On every dismiss the listener restores the activity's
 * window alpha and emits the close reason on windowDismiss. The reason is "outside" or "cancel"
 * for taps on the frame or the close button, and "auto" for anything else. The show methods dim
 * the activity before showing at the top, and subclasses may override closeClick.
 */
package com.jd.mca.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BasePopupWindow<T : ViewBinding>(
    context: Context,
    val bodyBinding: T,
    private val warpView: View,
    private val extraMargeTop: Int = 0
) : BaseAutoDismissPopupWindow(context)  {
    private val dismissSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Reset to "auto" after each dismiss, so a dismiss not caused by the frame or the close button
     * reports "auto".
     */
    private var closeTarget = "auto"
    /**
     * When false, dismissing leaves the activity's window alpha as the caller set it.
     */
    var needClearBackground = true
    private val titleLayout: View
    private val title: TextView
    private val titleLeftIcon : ImageView
    private val titleRightIcon : ImageView
    private val titleBackIcon : ImageView
    init {
        // The frame covers the whole screen, so a tap anywhere on its root outside the content
        // counts as "outside".
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // 设置动画
        animationStyle = R.style.BottomAnimation
        // Order matters: alpha is restored first, then the stored reason is emitted, then it is
        // reset for the next showing.
        setOnDismissListener {
            if (needClearBackground) {
                (context as BaseActivity<*>).setWindowAlpha(1f)
            }
            dismissSubject.onNext(closeTarget)
            closeTarget = "auto"
        }
        contentView = warpView
        titleLayout = contentView.findViewById<View>(R.id.popup_title_layout)
        title = titleLayout.findViewById(R.id.title)
        titleLeftIcon = titleLayout.findViewById(R.id.title_left_icon)
        titleRightIcon = titleLayout.findViewById(R.id.title_right_icon)
        titleBackIcon = titleLayout.findViewById(R.id.back)
        // Remember what closed the popup: a tap outside the content or the close button
        Observable.merge(
            contentView.clicks().map {
                "outside"
            },
            contentView.findViewById<View>(R.id.close).clicks().doOnNext {
                // closeClick runs before the 300 ms single-click filter, so it fires on every
                // close tap, even one that is filtered out.
                closeClick()
            }.map {
                "cancel"
            }
        ).compose(RxUtil.singleClick(300L)).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The reason is stored before dismiss() so that the dismiss listener emits it.
            closeTarget = it
            dismiss()
        }
        val content = contentView.findViewById<View>(R.id.popup_content_layout)
        // After 50 ms the extra offset is added to the layout's own top margin; 16px plus an
        // extraMargeTop of 24 gives 40px.
        content.postDelayed({
            val lp = content.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = lp.topMargin + extraMargeTop
            content.layoutParams = lp
        }, 50)
        // An empty click subscription makes the content consume taps, so taps inside the body
        // never reach the frame's "outside" handler.
        content.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context)).subscribe{}
        val container = contentView.findViewById<ViewGroup>(R.id.popup_container)
        (bodyBinding.root.parent as? ViewGroup)?.removeView(bodyBinding.root)
        container.addView(bodyBinding.root)
    }

    /**
     * Inflates the body and the frame from the context; any frame layout passed in must contain
     * every view id that the init block looks up.
     */
    constructor(
        context: Context,
        vbBody: (LayoutInflater) -> T,
        extraMargeTop: Int = 0,
        warpLayoutResId : Int = R.layout.base_popup_window
    ) : this(
        context,
        vbBody(LayoutInflater.from(context)),
        LayoutInflater.from(context).inflate(warpLayoutResId, null),
        extraMargeTop
    )

    /**
     * An empty or null title hides the whole title bar and ignores the icon arguments. The side
     * icons show only when both resource ids are non-zero; passing just one hides both.
     */
    fun setData(
            title: String?,
            @DrawableRes leftResId: Int = 0,
            @DrawableRes rightResId : Int = 0,
            showBackIcon: Boolean = false) {
        if (title.isNullOrEmpty()) {
            titleLayout.visibility = View.GONE
            return
        }
        this.title.text = title
        if (leftResId != 0 && rightResId != 0) {
            titleRightIcon.setImageResource(rightResId)
            titleLeftIcon.setImageResource(leftResId)
            titleLeftIcon.visibility = View.VISIBLE
            titleRightIcon.visibility = View.VISIBLE
        } else {
            titleLeftIcon.visibility = View.GONE
            titleRightIcon.visibility = View.GONE
        }
        if (showBackIcon) {
            titleBackIcon.visibility = View.VISIBLE
        } else {
            titleBackIcon.visibility = View.GONE
        }
        titleLayout.visibility = View.VISIBLE
    }


    /**
     * Hook for subclasses, called on each tap of the close button.
     */
    open fun closeClick() {

    }

    /**
     * The anchor's context must be a BaseActivity, otherwise the cast throws. The activity is
     * dimmed before the popup is shown at the top of the anchor's window.
     */
    open fun show(anchor: View) {
        (anchor.context as BaseActivity<*>).setWindowAlpha()
        this.showAtLocation(anchor, Gravity.TOP, 0, 0)
        update()
    }


    /**
     * Does nothing if the context is not a BaseActivity; otherwise it shows the popup over the
     * activity's content view.
     */
    open fun show(context: Context) {
        (context as? BaseActivity<*>)?.apply {
            setWindowAlpha()
            this@BasePopupWindow.showAtLocation(this.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
            update()
        }
    }

    /**
     * Emits "outside", "cancel" or "auto" once for each dismiss.
     */
    fun windowDismiss(): Observable<String> {
        return dismissSubject
    }

    fun getBackIcon(): ImageView {
        return titleBackIcon
    }
}
