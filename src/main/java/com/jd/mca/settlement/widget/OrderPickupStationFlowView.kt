/*
 * A bottom panel over a map that lists pickup stations and can be dragged to resize, snapping with
 * animation to one of three heights. The host feeds touch events into onMovePickupStationIfNeeds,
 * which resizes the body while dragging. On release it calls onFlingPickupStation to pick a stop,
 * and doMoveWithAnimation then drives doMovePickupStation and publishes the new panel position.
 * When scrolling stops, the list snaps to its top item and reports it as the selection, unless a
 * targetPosition set by a fixed selection overrides it. Callers push data through
 * updatePickupStations and listen on the exposed subjects for clicks, list changes, heights, map
 * toolbar events and back-to-cart taps.
 */
package com.jd.mca.settlement.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPickupStationFlowViewBinding
import com.jd.mca.settlement.adapter.OrderPickupStationAdapter
import com.jd.mca.settlement.model.PickupMapEvent
import com.jd.mca.settlement.model.PickupOperateType
import com.jd.mca.settlement.model.PickupPanelPosition
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.math.absoluteValue

class OrderPickupStationFlowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attributeSet, defStyle, defStyleRes) {

    /**
     * The TOP stop and the upper bound while dragging, leaving 80dp of screen above the panel.
     */
    private val maxPickupStationHeight by lazy { SystemUtil.getScreenHeight(context) - SystemUtil.dip2px(context, 80f) }
    /**
     * The BOTTOM stop. A drag can shrink the body further, down to minScrollHeight, but a release
     * there snaps back up to this height.
     */
    private val minPickupStationHeight by lazy { SystemUtil.dip2px(context, 144f) }
    private val minScrollHeight by lazy { SystemUtil.dip2px(context, 70f) }
    private val defaultPickupStationHeight by lazy { SystemUtil.dip2px(context, 386f) }
    private val limitOffset by lazy { SystemUtil.dip2px(context, 60f) }
    /**
     * Capped at 8 pixels, so a vertical drag is recognised after a smaller movement than the
     * platform default on dense screens.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.coerceAtMost(8) }

    private val viewBinding: OrderPickupStationFlowViewBinding

    /**
     * Returned from onMovePickupStationIfNeeds. It is reset only on ACTION_DOWN, so once a drag
     * starts it stays true through the rest of the gesture, including its UP event.
     */
    private var moveFlag = false
    /**
     * True only when the gesture's ACTION_DOWN landed on the drag bar icon; otherwise moves are
     * ignored.
     */
    private var isEnableMove = false
    private var isMoving = false
    /**
     * The last clamped height set by dragging, reset to 0 on ACTION_DOWN and used as the start
     * value of the snap animation.
     */
    private var newHeight: Int? = 0
    /**
     * The Y of ACTION_DOWN; on release it is compared with the last pointer Y to tell the drag
     * direction.
     */
    private var startY = 0f
    private val point = PointF()
    /**
     * At most one height animation runs at a time; it is cancelled before a new one starts and on
     * every drag step.
     */
    private var heightAnimator: ValueAnimator? = null

    private val orderTextPopupWindow by lazy { OrderTextPopupWindow(context) }

    /**
     * While true, an idle list no longer changes the adapter selection or emits SCROLL_NO_KEYWORD
     * events.
     */
    var isFilter = false

    /**
     * Set by smoothScrollToPosition for fixed selections. The idle scroll listener then uses this
     * position instead of the top visible item, until the list reaches its end or a non-fixed
     * scroll clears it.
     */
    internal var targetPosition: Int? = null

    var isMapEnable = true
        set(value) {
            // Besides the layout change below, false also makes onMovePickupStationIfNeeds ignore
            // all touches.
            field = value
            // Posted to the view's message queue, so the visibility and height changes run after
            // the current UI work instead of inside the setter call.
            post {
                if (value) {
                    viewBinding.pickupMapToolBar.isVisible = true
                    viewBinding.pickupDragBarIcon.isVisible = true
                    viewBinding.pickupStationBody.apply {
                        layoutParams = layoutParams.apply {
                            // With the map shown, the body starts at the middle stop so it can be
                            // dragged.
                            height = defaultPickupStationHeight
                        }
                    }
                } else {
                    viewBinding.pickupMapToolBar.isVisible = false
                    viewBinding.pickupDragBarIcon.isVisible = false
                    viewBinding.pickupStationBody.apply {
                        layoutParams = layoutParams.apply {
                            // Without the map there is nothing to reveal, so the list fills the
                            // parent and the toolbar and drag handle are hidden.
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }
            }
        }

    private lateinit var mapToolbarClicks: Observable<PickupMapEvent>
    internal val clickPickStationSubject: PublishSubject<Pair<PickupOperateType, PickupStationEntity>> = PublishSubject.create()
    private val pickupStationListChangeSubject: PublishSubject<List<PickupStationEntity>> = PublishSubject.create()
    private val backToCartClicksSubject: PublishSubject<Unit> = PublishSubject.create()
    internal val selectPickStationSubject: PublishSubject<PickupStationEntity> = PublishSubject.create()
    /**
     * Emits the target stop and height when an animation starts, not when it ends.
     */
    private val panelHeightChangeSubject:
            PublishSubject<Pair<PickupPanelPosition, Int>> = PublishSubject.create()

    /**
     * The two item-level actions the adapter reports with a station.
     */
    enum class PickupStationItemAction {
        SelectPickupStation,
        ChoosePickupStationTime
    }

    /**
     * Created on first access, which is the adapter assignment in init. The context must be a
     * LifecycleOwner, or the casts below throw.
     */
    private val pickupStationAdapter: OrderPickupStationAdapter by lazy {
        OrderPickupStationAdapter(context, this).apply {
            onPickupTodayClicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Reports the today-pickup tap with the station's list index and availability
                    // ("1" available, "2" not), then shows the tip popup anchored to this panel.
                    JDAnalytics.trackEvent(
                        "settle",
                        "mca_settlement_pickup_Click_pickuptoday",
                        mapOf(
                            "pickupId" to it.first.siteCode,
                            "isavailable" to if (it.first.available) "1" else "2",
                            "positionNum" to "${it.second}",
                            "latitude" to "${it.first.lat}",
                            "longitude" to "${it.first.lng}",
                        )
                    )
                    orderTextPopupWindow.setPickupTodayTip()
                    orderTextPopupWindow.show(this@OrderPickupStationFlowView)
                }
            onPickupStationClicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Choosing a time only forwards the station. Selecting one also highlights it,
                    // scrolls to it as a fixed target and emits a click.
                    when (it.first) {
                        PickupStationItemAction.ChoosePickupStationTime -> {
                            selectPickStationSubject.onNext(it.second)
                        }
                        PickupStationItemAction.SelectPickupStation -> {
                            // needReset makes a panel taller than the middle stop drop back to it,
                            // so the map shows the zoomed station.
                            onPickupStationClicked(PickupOperateType.SELECT_NO_KEYWORD to it.second, true)
                            clickPickStationSubject.onNext(PickupOperateType.SELECT_NO_KEYWORD to it.second)
                            JDAnalytics.trackEvent(
                                "settle",
                                "ClickPickupInfoToZoomInPickupShopIconInMapForAPP_click"
                            )
                        }
                    }
                }
        }
    }

    init {
        viewBinding = OrderPickupStationFlowViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The four toolbar buttons are merged into one stream, each with RxUtil.singleClick
        // applied. Events are dropped while the panel is hidden or detached.
        mapToolbarClicks = Observable.mergeArray(
            viewBinding.mapToolZoomIn.clicks().compose(RxUtil.singleClick())
                .map { PickupMapEvent.MapZoomIn },
            viewBinding.mapToolZoomOut.clicks().compose(RxUtil.singleClick())
                .map { PickupMapEvent.MapZoomOut },
            viewBinding.mapToolLocation.clicks().compose(RxUtil.singleClick())
                .map { PickupMapEvent.MapLocation },
            viewBinding.switchList.clicks().compose(RxUtil.singleClick())
                .map { PickupMapEvent.MapSwitchList }
        ).filter { isVisible && isAttachedToWindow }

        val rvPickupStation = viewBinding.pickupRecyclerView
        rvPickupStation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Child 0 is the topmost laid-out item, which is where SNAP_TO_START scrolls
                    // align items.
                    rvPickupStation.getChildAt(0)?.let { firstChildView ->
                        val topDecorationHeight = if (firstChildView.y.absoluteValue * 2 > firstChildView.height) {
                            //当该 view 大部分滑出屏幕的时候，上报下一个 view
                            rvPickupStation.getChildAt(1)
                        } else {
                            firstChildView
                        }
                        topDecorationHeight?.let { targetView ->
                            rvPickupStation.post {
                                // getPosition gives the adapter position of the chosen view; it is
                                // -1 when there is no layout manager.
                                val itemPosition = rvPickupStation.layoutManager?.getPosition(targetView) ?: -1
                                // 当外部指定了滚动停止位置时，则使用该位置
                                val position = targetPosition?.let { customPosition ->
                                    if (itemPosition != customPosition) customPosition
                                    else itemPosition
                                } ?: itemPosition
                                // 当前列表显示到尽头
                                if (!rvPickupStation.canScrollVertically(1)) {
                                    // At the end of the list the snap is skipped, because the list
                                    // cannot move further, and any fixed target is dropped.
                                    targetPosition = null
                                } else {
                                    // Called without fixedPosition, so this also clears
                                    // targetPosition. The snap scroll ends in another idle
                                    // callback that recomputes from the actual top item.
                                    smoothScrollToPosition(position)
                                }
                                // Every idle stop outside filter mode moves the highlight and
                                // emits a scroll selection, including the idle that follows a
                                // programmatic scroll.
                                if (!isFilter) {
                                    pickupStationAdapter.selectPosition = position
                                    pickupStationAdapter.getItem(position)?.let {
                                        clickPickStationSubject.onNext(PickupOperateType.SCROLL_NO_KEYWORD to it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // VERTICAL here is LinearLayout's constant, which has the same value as the layout
        // manager's vertical orientation.
        rvPickupStation.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        rvPickupStation.adapter = pickupStationAdapter

        viewBinding.llBackToCart.clicks()
            .compose(RxUtil.singleClick())
            .subscribe {
                backToCartClicksSubject.onNext(Unit)
            }
        // A clickable body consumes taps on empty areas of the panel, so they do not reach the map
        // beneath it.
        viewBinding.pickupStationBody.isClickable = true
    }

    /**
     * The host calls this for each touch event. A true result means a vertical drag of the handle
     * is in progress, so the host should take the event.
     */
    fun onMovePickupStationIfNeeds(event: MotionEvent?): Boolean {
        if (isMapEnable.not()) {
            return false
        }
        event?.apply {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isMoving = false
                    moveFlag = false
                    newHeight = 0
                    point.apply {
                        x = event.x
                        y = event.y
                    }
                    startY = point.y
                    // Dragging is only possible when the gesture starts on the drag bar icon.
                    isEnableMove = SystemUtil.isTouchInView(viewBinding.pickupDragBarIcon, event)
                }
                // Rebases the reference point when another finger lands, so the next move does not
                // jump by the distance between fingers.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    isMoving = false
                    point.apply {
                        x = event.x
                        y = event.y
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isEnableMove) {
                        val x = event.x
                        val y = event.y
                        // A drag starts once the vertical distance from the last point exceeds
                        // both the horizontal distance and touchSlop. For example, moving from
                        // (100,500) to (103,490) gives dy 10 > dx 3 and 10 > 8, so the drag
                        // starts.
                        if (!isMoving && (y - point.y).absoluteValue > (x - point.x).absoluteValue && (y - point.y).absoluteValue > touchSlop) {
                            isMoving = true
                        }
                        if (isMoving) {
                            // y轴方向移动
                            val deltaY = (point.y - event.y).toInt()
                            if (deltaY != 0) {
                                newHeight = (viewBinding.pickupStationBody.height + deltaY).coerceAtLeast(minScrollHeight)
                                    .coerceAtMost(maxPickupStationHeight)
                                // Stops any running snap animation so it does not fight the
                                // finger.
                                heightAnimator?.cancel()
                                doMovePickupStation(newHeight!!)
                            }
                        }
                        // 当此时屏幕的移动超过touchSlop了
                        // 即已经不属于点击事件了
                        // 那么直接拦截移动事件
                        moveFlag = isMoving
                        // Updated on every move, so deltaY is the change since the previous event,
                        // not since ACTION_DOWN.
                        point.apply {
                            this.x = event.x
                            this.y = event.y
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isEnableMove && isMoving) {
                        // A finger that ends lower than it started means the panel is being pulled
                        // down. The height this view currently has is used if no drag height was
                        // recorded.
                        onFlingPickupStation((point.y > startY), newHeight ?: this@OrderPickupStationFlowView.height)
                    }
                    //重置
                    isMoving = false
                    isEnableMove = false
                    point.apply {
                        x = 0f
                        y = 0f
                    }
                    startY = 0f
                }
            }
        }
        // Stays false for taps and horizontal moves, so those reach the list and the buttons.
        return moveFlag
    }

    fun updatePickupStations(
        list: List<PickupStationEntity>,
        currentPosition: PickupStationEntity?,
        operateType: PickupOperateType
    ) {
        // indexOfFirst gives -1 when nothing matches; getOrNull(-1) in the overload below then
        // selects nothing.
        val position = list.indexOfFirst { it.siteCode == currentPosition?.siteCode }
        updatePickupStations(list, position, operateType)
    }

    fun updatePickupStations(
        list: List<PickupStationEntity>,
        currentPosition: Int,
        operateType: PickupOperateType,
        focusUpdate: Boolean = false,
    ) {
        // A marker selection keeps the current data and only selects the station. FILTER always
        // replaces the list. Other types replace it when focusUpdate is set or hasKeyword returns
        // false, and hasKeyword always returns false.
        when (operateType) {
            PickupOperateType.MAP_MARKER_SELECT -> {
                list.getOrNull(currentPosition)?.let {
                    onPickupStationClicked(operateType to it)
                }
            }
            PickupOperateType.FILTER -> {
                pickupStationAdapter.setDataSet(list)
                if (list.isEmpty()) {
                    viewBinding.tvError.isVisible = true
                    viewBinding.tvError.text = context.getString(R.string.order_confirm_pickup_site_empty)
                } else {
                    viewBinding.tvError.isVisible = false
                }
                // The new list is emitted before the station is selected, so listeners see the
                // data before the click it causes.
                pickupStationListChangeSubject.onNext(list)
                list.getOrNull(currentPosition)?.let {
                    onPickupStationClicked(operateType to it)
                }
            }
            else -> {
                if (focusUpdate || !hasKeyword()) {
                    pickupStationAdapter.setDataSet(list)
                    if (list.isEmpty()) {
                        viewBinding.tvError.isVisible = true
                        viewBinding.tvError.text = context.getString(R.string.order_confirm_pickup_site_empty)
                    } else {
                        viewBinding.tvError.isVisible = false
                    }
                    pickupStationListChangeSubject.onNext(list)
                    list.getOrNull(currentPosition)?.let {
                        onPickupStationClicked(operateType to it)
                    }
                }
            }
        }
    }

    fun resetData() {
        // Clears filter mode and any fixed scroll target and empties the list. The panel height is
        // left unchanged.
        isFilter = false
        targetPosition = null
        pickupStationAdapter.setDataSet(emptyList())
    }

    fun setErrorTip(errorTips: String?) {
        // Made clickable so the tip consumes its own taps.
        viewBinding.tvTimeUnavailable.isClickable = true
        if (errorTips.isNullOrEmpty()) {
            viewBinding.tvTimeUnavailable.visibility = GONE
        } else {
            viewBinding.tvTimeUnavailable.visibility = VISIBLE
            viewBinding.tvTimeUnavailable.text = errorTips
        }
    }

    fun showFreshOnlyPickup(showAble: Boolean, freshItemsSupportedTip: String?) {
        // Shown only when showAble is true and the tip text is non-empty. The text is set either
        // way, with "" used for null.
        viewBinding.llFreshPickupTip.isVisible = showAble && freshItemsSupportedTip.isNullOrEmpty().not()
        viewBinding.tvFreshTip.text = freshItemsSupportedTip ?: ""
    }

    fun setLastSiteCode(siteCode: String) {
        pickupStationAdapter.currPositionCode = siteCode
    }

    fun hasKeyword() = false

    fun onPickupStationClicks(): Observable<Pair<PickupOperateType, PickupStationEntity>> = clickPickStationSubject

    fun onMapToolbarClicks(): Observable<PickupMapEvent> = mapToolbarClicks

    fun onPanelHeightChanges(): Observable<Pair<PickupPanelPosition, Int>> = panelHeightChangeSubject

    /**
     * Highlights the station's index in the adapter. Selections made by tapping an item, tapping a
     * marker or changing the map bounds scroll with a fixed position, so the idle scroll listener
     * keeps that item instead of the top visible one.
     */
    internal fun onPickupStationClicked(action: Pair<PickupOperateType, PickupStationEntity>, needReset: Boolean = false) {
        val position = pickupStationAdapter.indexOf(action.second)
        pickupStationAdapter.selectPosition = position
        val oldHeight = viewBinding.pickupStationBody.height
        // Collapses to the middle stop only when the panel is taller than that stop, the caller
        // asked for a reset and GoogleMapUtils.available() returns true.
        if (viewBinding.pickupStationBody.height > defaultPickupStationHeight
            && needReset && GoogleMapUtils.available()) {
            doMoveWithAnimation(oldHeight, defaultPickupStationHeight)
        }
        // A zero delay defers the scroll until after the work already queued, such as the layout
        // pass that follows setDataSet.
        postDelayed({
            smoothScrollToPosition(
                position,
                action.first == PickupOperateType.SELECT_NO_KEYWORD || action.first == PickupOperateType.MAP_MARKER_SELECT
                        || action.first == PickupOperateType.MAP_BOUNDS_CHANG_SELECT
            )
        }, 0)
    }

    /**
     * The thresholds use this view's own height, and the release must pass the middle stop by more
     * than limitOffset to skip to the next stop. If dip2px gives 3 px per dp (default 1158, limit
     * 180, min 432), pulling down to 1000 snaps to 1158, while 900 snaps to 432. Pushing up to
     * 1300 snaps to 1158, while 1400 snaps to the maximum.
     */
    private fun onFlingPickupStation(scrollDown: Boolean, oldHeight: Int) {
        val height = height
        if (scrollDown) {
            when {
                height < maxPickupStationHeight - limitOffset -> {
                    if (height < defaultPickupStationHeight - limitOffset) {
                        doMoveWithAnimation(oldHeight, minPickupStationHeight)
                    } else {
                        doMoveWithAnimation(oldHeight, defaultPickupStationHeight)
                    }
                }
                else -> {
                    doMoveWithAnimation(oldHeight, maxPickupStationHeight)
                }
            }
        } else {
            when {
                height < defaultPickupStationHeight + limitOffset -> {
                    if (height > minPickupStationHeight + limitOffset) {
                        doMoveWithAnimation(oldHeight, defaultPickupStationHeight)
                    } else {
                        doMoveWithAnimation(oldHeight, minPickupStationHeight)
                    }
                }
                else -> {
                    doMoveWithAnimation(oldHeight, maxPickupStationHeight)
                }
            }
        }
    }

    private fun doMoveWithAnimation(oldHeight: Int, newHeight: Int, pickupPanelPosition: PickupPanelPosition? = null, needNotify: Boolean = true) {
        // Equal heights return before anything happens, so no panel event is emitted.
        if (oldHeight == newHeight) return
        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(oldHeight, newHeight).apply {
            // The overshoot interpolator runs briefly past the target before settling, so the
            // panel bounces at each stop.
            interpolator = OvershootInterpolator()
        }
        heightAnimator = animator
        animator.addUpdateListener { animation ->
            doMovePickupStation(animation.animatedValue as Int)
        }
        animator.start()

        // Unless a position is given, it is derived from the target. A height at or above the
        // maximum is TOP, at or below the minimum is BOTTOM, and anything else is MIDDLE.
        val position = pickupPanelPosition ?: when {
            newHeight >= maxPickupStationHeight -> {
                PickupPanelPosition.TOP
            }
            newHeight <= minPickupStationHeight -> {
                PickupPanelPosition.BOTTOM
            }
            else -> {
                PickupPanelPosition.MIDDLE
            }
        }

        if (needNotify) {
            panelHeightChangeSubject.onNext(position to newHeight)
        }
    }

    private fun doMovePickupStation(newHeight: Int) {
        // The toolbar's bottom margin only follows the panel up to the middle stop plus the
        // toolbar's own height; above that it stays where it was last set. For example, with a
        // middle stop of 1158, a height of 1218 gives s 60 and a margin of 1178.
        if (newHeight <= defaultPickupStationHeight + viewBinding.pickupMapToolBar.height) {
            // 高度超过推荐高度时，s代表超出推荐高度的距离
            // 超出部分工具栏只跟随移动 1/3
            val s = (newHeight - defaultPickupStationHeight)
            val y = if (newHeight >= defaultPickupStationHeight) defaultPickupStationHeight + s / 3 else newHeight
            viewBinding.pickupMapToolBar.layoutParams = (viewBinding.pickupMapToolBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = y
            }
        }
        viewBinding.pickupStationBody.layoutParams = viewBinding.pickupStationBody.layoutParams.apply {
            height = newHeight
        }
    }

    fun moveTop() {
        doMoveWithAnimation(viewBinding.pickupStationBody.height, maxPickupStationHeight)
    }

    fun moveMiddle(needNotify: Boolean = true) {
        // Passing needNotify false moves the panel without emitting a height event.
        doMoveWithAnimation(viewBinding.pickupStationBody.height, defaultPickupStationHeight, needNotify = needNotify)
    }

    fun moveBottom() {
        doMoveWithAnimation(viewBinding.pickupStationBody.height, minPickupStationHeight)
    }

    /**
     * Exposes the list so the host can work on it directly.
     */
    fun getRecyclerView() = viewBinding.pickupRecyclerView

    fun getTvError() = viewBinding.tvError

    fun onPickupListChanges() = pickupStationListChangeSubject

    fun onBackToCartClick() = backToCartClicksSubject

    fun onStationSelect() = selectPickStationSubject

    /**
     * Changes the highlight only; it neither scrolls nor emits.
     */
    fun setSelect(selectPosition: Int) {
        pickupStationAdapter.selectPosition = selectPosition
    }

    /**
     * One scroller is reused for every programmatic scroll. SNAP_TO_START lines the target item up
     * with the top of the list, where the idle listener looks for it.
     */
    private var smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }

    private fun smoothScrollToPosition(position: Int, fixedPosition: Boolean = false) {
        try {
            // targetPosition is updated even when the position is outside the list and no scroll
            // starts.
            if (fixedPosition) {
                targetPosition = position
            } else {
                targetPosition = null
            }
            // Positions outside the adapter's data, including -1 from a failed lookup, start no
            // scroll.
            if (position >= 0 && position < pickupStationAdapter.dataSet.size) {
                smoothScroller.targetPosition = position
                viewBinding.pickupRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        } catch (e: Exception) {
        }
    }
}
