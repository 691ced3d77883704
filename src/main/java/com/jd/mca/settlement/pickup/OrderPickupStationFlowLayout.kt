/*
 * Provides a pickup-station panel whose list body can be dragged to change height and snaps to a
 * bottom, middle or top stop. Touch events reach it from outside through
 * onMovePickupStationIfNeeds. A drag changes the body height step by step through
 * doMovePickupStation. On release, onFlingPickupStation picks a stop and doMoveWithAnimation
 * animates to it, emitting the stop and target height on panelHeightChangeSubject. Item actions
 * from the adapter, the back-to-cart button and the map toolbar buttons are re-published as
 * Observables. Selecting a station updates the adapter selection, may first return the panel to
 * the middle stop, and then scrolls the list so the station sits at the top.
 */
package com.jd.mca.settlement.pickup

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPickupStationFlowLayoutBinding
import com.jd.mca.settlement.model.PickupMapEvent
import com.jd.mca.settlement.model.PickupPanelPosition
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class OrderPickupStationFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // 展开顶部
    private val maxPickupStationHeight by lazy {
        // Top stop: screen height minus 80dp.
        SystemUtil.getScreenHeight(context) - SystemUtil.dip2px(context, 80f)
    }

    // 展开底部
    private val minPickupStationHeight by lazy {
        // Bottom snap stop; a drag itself may go lower, down to minScrollHeight.
        SystemUtil.dip2px(context, 144f)
    }

    // 自由滑动Min高度
    private val minScrollHeight by lazy {
        SystemUtil.dip2px(context, 70f)
    }

    // 默认展开高度
    private val defaultPickupStationHeight by lazy {
        SystemUtil.dip2px(context, 386f)
    }

    // 偏移量 用于判定停靠位置
    private val limitOffset by lazy {
        SystemUtil.dip2px(context, 60f)
    }

    private val touchSlop by lazy {
        // Platform slop capped at 8 px, so small vertical drags register sooner on devices with a
        // larger slop.
        ViewConfiguration.get(context).scaledTouchSlop.coerceAtMost(8)
    }

    /**
     * Becomes true once a move is mostly vertical and beyond touchSlop; until then the panel does
     * not resize.
     */
    private var isMoving = false
    /**
     * Copied from isMoving after each move and returned to the caller, which reads true as "this
     * gesture is a panel drag".
     */
    private var moveFlag = false // 是否已滑动
    /**
     * Pointer position at the previous event, so each move applies only the delta since then.
     */
    private val point = PointF()
    /**
     * Running snap animation; cancelled before any drag step or new animation, so two writers
     * never set the height together.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * True only when ACTION_DOWN landed on the drag bar icon; other touches never resize the
     * panel.
     */
    private var isEnableMove = false
    /**
     * Y at ACTION_DOWN, compared on release to decide whether the gesture went up or down.
     */
    private var startY = 0f

    internal val orderTextPopupWindow by lazy { OrderTextPopupWindow(context) }

    val isMapEnable: Boolean
        get() = mapEnable

    private var mapEnable: Boolean = true

    /**
     * The view changes are posted rather than applied inline. With the map disabled, the body
     * fills the parent, the toolbar and drag bar are hidden, and onMovePickupStationIfNeeds
     * returns false for every event.
     */
    fun setMapEnable(enable: Boolean) {
        mapEnable = enable
        post {
            with(viewBinding) {
                if (enable) {
                    pickupMapToolBar.visibility = VISIBLE
                    pickupDragBarIcon.visibility = VISIBLE
                    pickupStationBody.updateLayoutParams {
                        height = defaultPickupStationHeight
                    }
                } else {
                    pickupMapToolBar.visibility = GONE
                    pickupDragBarIcon.visibility = GONE
                    pickupStationBody.updateLayoutParams {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        }
    }

    /**
     * Emits when an item's SelectPickupStation action fires, after the panel and list have
     * reacted.
     */
    private val clickPickStationSubject = PublishSubject.create<PickupStationEntity>()
    private val backToCartClicksSubject = PublishSubject.create<Unit>()
    /**
     * Emits on the ChoosePickupStationTime action; nothing else happens locally for that action.
     */
    private val selectPickStationSubject = PublishSubject.create<PickupStationEntity>()

    enum class mPickupStationItemAction {
        SelectPickupStation, ChoosePickupStationTime
    }

    private val panelHeightChangeSubject = PublishSubject.create<Pair<PickupPanelPosition, Int>>()

    /**
     * Both subscriptions cast context to LifecycleOwner, so this view must be created with such a
     * context or the cast throws. The subscriptions are tied to that lifecycle.
     */
    val pickupStationAdapter by lazy {
        OrderPickupStationListAdapter(context).apply {
            onPickupTodayClicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { pair ->
                    with(pair.first) {
                        JDAnalytics.trackEvent(
                            "settle",
                            "mca_settlement_pickup_Click_pickuptoday",
                            mapOf(
                                "pickupId" to this.siteCode,
                                "isavailable" to if (this.available) "1" else "2",
                                "positionNum" to pair.second.toString(),
                                "latitude" to this.lat.toString(),
                                "longitude" to this.lng.toString()
                            )
                        )
                    }
                    orderTextPopupWindow.apply {
                        setPickupTodayTip()
                        show(this@OrderPickupStationFlowLayout)
                    }
                }
            onPickupStationClicks().to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { pair ->
                    when (pair.first) {
                        // The time choice is only forwarded. The select action below also runs
                        // onPickupStationClicked with needReset true, so a list tap may collapse
                        // the panel to the middle stop.
                        mPickupStationItemAction.ChoosePickupStationTime -> selectPickStationSubject.onNext(
                            pair.second
                        )
                        mPickupStationItemAction.SelectPickupStation -> {
                            onPickupStationClicked(pair.second, true)
                            clickPickStationSubject.onNext(pair.second)
                            JDAnalytics.trackEvent(
                                "settle",
                                "ClickPickupInfoToZoomInPickupShopIconInMapForAPP_click"
                            )
                        }
                    }
                }
        }
    }

    /**
     * Initializers run in declaration order: this first touch of the lazy adapter builds it, and
     * mapToolbarClicks below depends on viewBinding already existing.
     */
    private val viewBinding = OrderPickupStationFlowLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
        pickupRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = pickupStationAdapter
        }
        llBackToCart.clicks().compose(RxUtil.singleClick())
            .subscribe { backToCartClicksSubject.onNext(Unit) }
        // A clickable body consumes touches, so taps on empty panel space do not fall through to
        // views behind it.
        pickupStationBody.isClickable = true
    }

    /**
     * 对mapToolbarClicks进行过滤,Visibility发生变化时，再次点击时无效的
     */
    private val mapToolbarClicks = Observable.mergeArray(
        viewBinding.mapToolZoomIn.clicks().compose(RxUtil.singleClick())
            .map { PickupMapEvent.MapZoomIn },
        viewBinding.mapToolZoomOut.clicks().compose(RxUtil.singleClick())
            .map { PickupMapEvent.MapZoomOut },
        viewBinding.mapToolLocation.clicks().compose(RxUtil.singleClick())
            .map { PickupMapEvent.MapLocation },
        viewBinding.switchList.clicks().compose(RxUtil.singleClick())
            .map { PickupMapEvent.MapSwitchList }
    ).filter { visibility == View.VISIBLE && isAttachedToWindow }

    /**
     * Last clamped height from the drag, used as the start height of the snap on release; reset to
     * 0 on each ACTION_DOWN.
     */
    private var newHeight = 0

    /**
     * Returns whether the current gesture is a panel drag; a null event just reports the current
     * state.
     */
    fun onMovePickupStationIfNeeds(event: MotionEvent?): Boolean {
        if (!isMapEnable) {
            return false
        }
        event ?: return moveFlag

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isMoving = false
                moveFlag = false
                newHeight = 0
                point.x = event.x
                point.y = event.y
                startY = point.y
                isEnableMove = SystemUtil.isTouchInView(viewBinding.pickupDragBarIcon, event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isEnableMove) {
                    return moveFlag
                }
                val x = event.x
                val y = event.y
                if (!isMoving) {
                    // Vertical distance must beat horizontal distance and exceed the slop. Example
                    // with slop 8: dx 3, dy 10 starts a drag; dx 12, dy 10 does not.
                    if ((abs(y - point.y) > abs(x - point.x)) && abs(y - point.y) > touchSlop) {
                        isMoving = true
                    }
                }
                if (isMoving) {
                    // Positive when the finger moves up, which grows the panel. Example: body 500
                    // px, finger from y 300 to 280 gives move 20 and a new height of 520, clamped
                    // to the range minScrollHeight..maxPickupStationHeight.
                    val move = (point.y - y).toInt()
                    if (move != 0) {
                        newHeight = min(maxPickupStationHeight, max((viewBinding.pickupStationBody.height + move), minScrollHeight))
                        heightAnimator?.cancel()
                        doMovePickupStation(newHeight)
                    }
                }
                moveFlag = isMoving
                point.x = x
                point.y = y
            }
            // A second pointer drops the drag state and re-anchors to the first pointer, which the
            // moves follow, so the slop has to be crossed again.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // startY is kept, so the release direction is still measured from the first
                // ACTION_DOWN.
                isMoving = false
                point.x = event.x
                point.y = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isEnableMove) {
                    if (isMoving) {
                        // Finger ending below its start collapses (isUp false); ending at or above
                        // it expands.
                        if (point.y > startY) {
                            onFlingPickupStation(false, newHeight)
                        } else {
                            onFlingPickupStation(true, newHeight)
                        }
                    }
                }
                // moveFlag is not cleared here, so the value returned for the release still tells
                // the caller a drag took place.
                isMoving = false
                isEnableMove = false
                point.x = 0f
                point.y = 0f
                startY = 0f
            }
        }
        return moveFlag
    }

    /**
     * Clears the scroll target recorded by smoothScrollToPosition.
     */
    fun resetData() {
        targetPosition = null
    }

    fun updatePickupSelect(selectPickupStation: PickupStationEntity) {
        onPickupStationClicked(selectPickupStation, false)
    }

    fun updatePickupCurrent(currentPickupStation: PickupStationEntity?) {
        // A null station clears the adapter's current code to an empty string.
        val currCode = currentPickupStation?.siteCode ?: ""
        pickupStationAdapter.currPositionCode = currCode
    }

    fun updatePickupStations(stations: List<PickupStationEntity>) {
        pickupStationAdapter.setDataSet(stations)
        // An empty list shows the empty-site message in tvError; otherwise the message is hidden.
        if (stations.isEmpty()) {
            viewBinding.tvError.visibility = VISIBLE
            viewBinding.tvError.text = context.getString(R.string.order_confirm_pickup_site_empty)
        } else {
            viewBinding.tvError.visibility = GONE
        }
    }

    fun setErrorTip(errorTips: String?) {
        viewBinding.tvTimeUnavailable.isClickable = true
        // Null or empty text hides the notice instead of showing a blank line.
        if (errorTips.isNullOrEmpty()) {
            viewBinding.tvTimeUnavailable.visibility = GONE
        } else {
            viewBinding.tvTimeUnavailable.visibility = VISIBLE
            viewBinding.tvTimeUnavailable.text = errorTips
        }
    }

    fun showFreshOnlyPickup(fresh: Boolean, freshItemsSupportedTip: String?) {
        // The tip shows only when fresh is true and the text is non-empty; the text is assigned
        // either way, with null written as "".
        viewBinding.llFreshPickupTip.visibility = if (fresh && !freshItemsSupportedTip.isNullOrEmpty()) {
            VISIBLE
        } else {
            GONE
        }

        viewBinding.tvFreshTip.text = freshItemsSupportedTip ?: ""
    }

    fun onPickupStationClicks(): Observable<PickupStationEntity> = clickPickStationSubject
    fun onMapToolbarClicks(): Observable<PickupMapEvent> = mapToolbarClicks
    fun onPanelHeightChanges(): Observable<Pair<PickupPanelPosition, Int>> = panelHeightChangeSubject

    /**
     * 自提点选中
     */
    internal fun onPickupStationClicked(station: PickupStationEntity, needReset: Boolean) {
        // Matched by siteCode; a station not in the list gives -1, which becomes the selection and
        // makes the later scroll return without moving.
        val position = pickupStationAdapter.dataSet.indexOfFirst { it.siteCode == station.siteCode }
        pickupStationAdapter.selectPosition = position
        var begin = viewBinding.pickupStationBody.height
        // Only a list tap (needReset), only above the middle stop, and only when
        // GoogleMapUtils.available() is true; otherwise the height is left as it is.
        if (viewBinding.pickupStationBody.height > defaultPickupStationHeight && needReset && GoogleMapUtils.available()) {
            // 高于中间态时先回到中间态，再选中
            doMoveWithAnimation(begin, defaultPickupStationHeight)
        }
        // Queued with zero delay instead of run inline, so the scroll is requested on a later
        // message-loop pass than the selection change.
        postDelayed({
            smoothScrollToPosition(position, true)
        }, 0)
    }

    /**
     * With offset 60dp, middle 386dp and bottom 144dp: moving down, heights below 326dp go to the
     * bottom, below top minus 60dp go to the middle, else the top. Moving up, 204dp to 446dp goes
     * to the middle, 204dp or less to the bottom, else the top. Example: release downward at 300dp
     * snaps to the bottom; upward at 420dp snaps to the middle.
     */
    private fun onFlingPickupStation(isUp: Boolean, startHeight: Int) {
        // Snap targets are chosen from the dragged panel height. limitOffset is the margin a stop
        // must be passed by before the panel snaps past it.
        val height = startHeight
        val flingHeight: Int = if (!isUp) {
            // 收起
            if (height < maxPickupStationHeight - limitOffset) {
                if (height < defaultPickupStationHeight - limitOffset) {
                    minPickupStationHeight
                } else {
                    defaultPickupStationHeight
                }
            } else {
                maxPickupStationHeight
            }
        } else {
            // 展开
            if (height < defaultPickupStationHeight + limitOffset) {
                if (height > minPickupStationHeight + limitOffset) {
                    defaultPickupStationHeight
                } else {
                    minPickupStationHeight
                }
            } else {
                maxPickupStationHeight
            }
        }
        doMoveWithAnimation(startHeight, flingHeight)
    }

    private fun doMoveWithAnimation(fromHeight: Int, toHeight: Int, panelPosition: PickupPanelPosition? = null) {
        // Equal heights start no animation and emit no position event.
        if (fromHeight == toHeight) {
            return
        }
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
            // Overshoot carries the height briefly past toHeight before it settles.
            interpolator = OvershootInterpolator()
            addUpdateListener {
                val height = it.animatedValue as Int
                doMovePickupStation(height)
            }
            start()
        }

        // Without an explicit position, it is derived from the target: at or above the top stop is
        // TOP, at or below the bottom stop is BOTTOM, otherwise MIDDLE. It is emitted as the
        // animation starts, not when it ends.
        val position = panelPosition ?: when {
            toHeight >= maxPickupStationHeight -> {
                PickupPanelPosition.TOP
            }
            toHeight <= minPickupStationHeight -> {
                PickupPanelPosition.BOTTOM
            }
            else -> {
                PickupPanelPosition.MIDDLE
            }
        }
        panelHeightChangeSubject.onNext(position to toHeight)
    }

    private fun doMovePickupStation(newHeight: Int) {
        // The toolbar margin tracks the panel. Below the middle stop the margin equals the height.
        // From there up to the middle stop plus the toolbar height, it rises a third as fast; for
        // example, middle plus 30 px gives a margin of middle plus 10 px. Above that range the
        // margin keeps its last value.
        if (newHeight <= defaultPickupStationHeight + viewBinding.pickupMapToolBar.height) {
            var bottomMargin = if (newHeight < defaultPickupStationHeight) {
                newHeight
            } else {
                defaultPickupStationHeight + (newHeight - defaultPickupStationHeight) / 3
            }
            viewBinding.pickupMapToolBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = bottomMargin
            }
        }
        viewBinding.pickupStationBody.updateLayoutParams {
            height = newHeight
        }
    }

    /**
     * moveTop, moveMiddle and moveBottom animate from the body's current laid-out height, so a
     * call while an animation runs starts from the height reached so far.
     */
    fun moveTop() {
        doMoveWithAnimation(viewBinding.pickupStationBody.height, maxPickupStationHeight)
    }

    fun moveMiddle() {
        doMoveWithAnimation(viewBinding.pickupStationBody.height, defaultPickupStationHeight)
    }

    fun moveBottom() {
        doMoveWithAnimation(viewBinding.pickupStationBody.height, minPickupStationHeight)
    }

    fun getTvError(): TextView {
        return viewBinding.tvError
    }

    fun onBackToCartClick(): PublishSubject<Unit> {
        return backToCartClicksSubject
    }

    fun onStationSelect(): PublishSubject<PickupStationEntity> {
        return selectPickStationSubject
    }

    /**
     * Sets the adapter selection directly, without the collapse or scroll done by
     * onPickupStationClicked.
     */
    fun setSelect(select: Int) {
        pickupStationAdapter.selectPosition = select
    }

    /**
     * Position of the last fixed scroll request; null after a non-fixed request or resetData.
     */
    private var targetPosition: Int? = null

    /**
     * A single scroller instance is reused for every request, with its target set each time.
     * SNAP_TO_START aligns the item's top with the list's top.
     */
    private val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * The target is recorded before the range check, so an out-of-range position is still stored
     * even though no scroll starts.
     */
    private fun smoothScrollToPosition(position: Int, fixedPosition: Boolean = false) {
        try {
            if (fixedPosition) {
                targetPosition = position
            } else {
                targetPosition = null
            }
            if (position < 0 || position >= (pickupStationAdapter.dataSet.size)) {
                return
            }
            smoothScroller.targetPosition = position
            (viewBinding.pickupRecyclerView.layoutManager)?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
        }
    }
}
