/*
 * A NestedScrollView that republishes every onScrollChanged callback as a ViewScrollChangeEvent
 * through a PublishSubject, read via scrollChanges(). Subscribers only receive scrolls that happen
 * after they subscribe.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SupportNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    data class ViewScrollChangeEvent(
        val view: View,
        val scrollX: Int,
        val scrollY: Int,
        val oldScrollX: Int,
        val oldScrollY: Int
    )

    private val mScrollSubject: PublishSubject<ViewScrollChangeEvent> = PublishSubject.create()

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        /**
         * Super runs first, so NestedScrollView's own handling finishes before subscribers are
         * told.
         */
        super.onScrollChanged(x, y, oldX, oldY)
        mScrollSubject.onNext(ViewScrollChangeEvent(this, x, y, oldX, oldY))
    }

    /**
     * Returned as Observable, so callers can subscribe but cannot push events themselves.
     */
    fun scrollChanges(): Observable<ViewScrollChangeEvent> {
        return mScrollSubject
    }
}
