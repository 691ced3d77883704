/*
 * A retry panel that inflates the error layout and handles clicks on its reload button, debounced
 * and bound to the host lifecycle. Each accepted click goes both to a stored click listener and to
 * a subject that callers observe.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.subjects.PublishSubject

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A PublishSubject delivers each reload click only to subscribers present at that moment.
     */
    private val clickSubject = PublishSubject.create<Unit>()

    private var listener : OnClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = ContextCompat.getDrawable(context, R.color.page_background)
        inflate(context, R.layout.error_layout, this)
        // The context must be a LifecycleOwner, or this cast throws; the subscription is disposed
        // through that owner.
        findViewById<View>(R.id.networkReload).clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    listener?.onClick(this)
                    clickSubject.onNext(Unit)
                }
    }

    /**
     * The listener is stored instead of being registered on the panel, so it fires only for
     * reload-button clicks and not for taps elsewhere on the panel.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
    }

    /***
     * 重新加载监听
     */
    fun clicksRetry() : PublishSubject<Unit> {
        return clickSubject
    }
}
