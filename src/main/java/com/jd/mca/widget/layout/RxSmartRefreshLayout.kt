/*
 * Turns SmartRefreshLayout's refresh, header-drag and load-more callbacks into RxJava streams. One
 * multi-listener installed at construction forwards each callback into its own PublishSubject, and
 * the three accessor methods expose those subjects. Subscribers see only events raised after they
 * subscribe.
 */
package com.jd.mca.widget.layout

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {

    private val mRefreshSubject = PublishSubject.create<Unit>()
    private val mHeaderMovingSubject = PublishSubject.create<HeaderMovingEntity>()
    private val mLoadMoreSubject = PublishSubject.create<Unit>()

    init {
        // Registered in init so that callbacks are forwarded from construction onward.
        this.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mRefreshSubject.onNext(Unit)
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // Bundles the six callback arguments into one value, so each drag step is a single
                // emission.
                mHeaderMovingSubject.onNext(
                        HeaderMovingEntity(
                                header,
                                isDragging,
                                percent,
                                offset,
                                headerHeight,
                                maxDragHeight
                        )
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mLoadMoreSubject.onNext(Unit)
            }
        })
    }

    /**
     * Typed as Observable so that callers can subscribe but cannot push events.
     */
    fun refreshes(): Observable<Unit> {
        return mRefreshSubject
    }

    fun headerMoves(): Observable<HeaderMovingEntity> {
        return mHeaderMovingSubject
    }

    fun loadMore(): Observable<Unit> {
        return mLoadMoreSubject
    }

    /**
     * Holds the arguments of one onHeaderMoving call unchanged, such as percent and offset as the
     * library reports them.
     */
    data class HeaderMovingEntity(
            val header: RefreshHeader,
            val isDragging: Boolean,
            val percent: Float,
            val offset: Int,
            val headerHeight: Int,
            val maxDragHeight: Int
    )
}
