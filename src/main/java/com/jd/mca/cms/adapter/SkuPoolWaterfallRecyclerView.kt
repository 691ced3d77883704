/*
 * Turns a pull-up past the end of the list into a request to load the next tab. Touch events
 * arrive through onPassTouchEvent, not through the view's own touch handling. On a down event,
 * touchDown measures the pull limits and resets the footer. Each move adds the finger's upward
 * travel to the footer's bottom padding. On release, touchUp animates the padding back to zero
 * and, if the pull passed the trigger distance, calls nextTabTrigger. The gesture only takes
 * effect while the cached footer is attached and its second child is visible, and scrollBy slows
 * scrolling while the footer is pulled past the trigger.
 */
package com.jd.mca.cms.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.jd.mca.R
import com.jd.mca.cms.widget.CMSSkuPoolWaterfallView
import com.jd.mca.util.SystemUtil

/**
 *@desc: 瀑布流View
 */
class SkuPoolWaterfallRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), SkuPoolWaterfallTouchEvent {

  private var footerViewOriginHeight = 0
  /**
   * -1 means not yet measured; once touchDown stores a value of zero or more it is never measured
   * again, while a negative result is measured again on the next down.
   */
  private var fillHeight: Int = -1

  /**
   * Reused as the output of getLocalVisibleRect so touchDown creates no new Rect.
   */
  var rect: Rect = Rect()

  private var footerView: View? = null
  /** 拖动用的锚点  */
  private var lastY = 0
  /** 可移动距离，屏幕高度的22%  */
  private var scrollDistance = 0
  /** 拖动临界触发距离  */
  private var triggerDistance = 0
  /** 移动的距离  */
  private var movingHeight = 0

  /** 触发下一个Tab开始加载时间戳  */
  private var lastTriggerTime = 0L

  /**  下一个Tab函数  */
  var nextTabTrigger: (() -> Unit)? = null

  /**  停止滚动的函数  */
  var stopScroll: (() -> Unit)? = null

  /**  获取footView的函数 */
  var footView: (() -> View?)? = null

  /**
   * Receives true when the pull passes triggerDistance, false when it drops back or the gesture
   * ends, and null on every scrollBy call.
   */
  var arrowTextChangeListener: ((Boolean?) -> Unit)? = null

  /**
   * Last direction sent, so true or false is only reported when it changes.
   */
  private var lastArrowDirectionUp = true

  /**
   * Decided on each down event: when the parent was not at the top, the rest of that gesture is
   * ignored.
   */
  private var enabledAction = true

  private fun touchDown() {
    var footViewView = findFootView() ?: return

    // Example: a screen height of 2000 gives scrollDistance 440 and triggerDistance 220.
    scrollDistance = (SystemUtil.getScreenHeight(context) * 0.22F).toInt()
    triggerDistance = (scrollDistance * 0.5F).toInt()

    movingHeight = 0
    footViewView.setPadding(
      footViewView.paddingLeft,
      footViewView.paddingTop,
      footViewView.paddingRight,
      0
    )
    // 填充高度只计算一次
    if (fillHeight >= 0) return
    footViewView.getLocalVisibleRect(rect)
    footerViewOriginHeight = footViewView.height
    // The view's height minus the footer's bottom edge, with the hidden part of the footer counted
    // back in.
    fillHeight = (height - ((footViewView.bottom) - (footViewView.height - rect.height())))
    if (fillHeight >= 0) {
      footViewView.findViewById<View>(R.id.load_more_end)?.let {
        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = fillHeight
        it.layoutParams = layoutParams
      }
    }
    logHomeSku("Down: 填充高度:$fillHeight, ")
  }

  private fun findFootView(): View? {
    // 缓存footView
    if (footerView == null) {
      footerView = footView?.invoke()
    }
    // The cached reference is kept even while the load-end view is hidden; only the return value
    // is withheld.
    if (!loadEndViewVisible(footerView)) return null
    return footerView
  }

  private fun touchUp() {
    // A release triggers loading only if the pull passed triggerDistance, the parent sits at the
    // top, and over 100 ms have passed since lastTriggerTime. touchMove refreshes that timestamp
    // while the pull is below the trigger, so the pull must stay past it that long.
    val footViewView = findFootView() ?: return

    // 不在顶部不触发
    val nextLoad = movingHeight > triggerDistance
      && (System.currentTimeMillis() - lastTriggerTime) > 100
      && skuPoolWaterfallViewIsTop()

    // 如果一直滑动并且滑动过快, 就防止惯性触发自动滑动
    lastTriggerTime = System.currentTimeMillis()

    updateArrowText(false)

    val valueAnimator = ValueAnimator.ofInt(movingHeight, 0)

    valueAnimator.addUpdateListener {
      footViewView.setPadding(
        footViewView.paddingLeft,
        footViewView.paddingTop, footViewView.paddingRight,
        it.animatedValue as Int
      )
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        // stopScroll runs after every completed release; nextTabTrigger is posted 200 ms later
        // only when nextLoad holds.
        stopScroll?.invoke()
        if (nextLoad) {
          footViewView.postDelayed(object : Runnable {
            override fun run() {
              nextTabTrigger?.invoke()
            }
          }, 200)
        }
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
    valueAnimator.duration = 300
    valueAnimator.interpolator = LinearOutSlowInInterpolator()
    valueAnimator.start()
  }

  private fun touchMove(event: MotionEvent) {
    val footViewView = findFootView() ?: return

    // Positive when the finger moves up. Example: lastY 1000 and y 970 give dy 30, and the sum is
    // clamped to 0..scrollDistance.
    val dy = lastY - event.y.toInt()
    movingHeight += dy
    movingHeight = movingHeight.coerceAtLeast(0)
    movingHeight = movingHeight.coerceAtMost(scrollDistance)
    footViewView.setPadding(
      footViewView.paddingLeft, footViewView.paddingTop,
      footViewView.paddingRight, movingHeight
    )
    // 箭头更新
    if (movingHeight > triggerDistance) {
      updateArrowText(true)
    } else {
      lastTriggerTime = System.currentTimeMillis()
      updateArrowText(false)
    }
  }

  private fun updateArrowText(up: Boolean?) {
    // A null is always forwarded, while true or false is only forwarded when it differs from
    // lastArrowDirectionUp.
    if (up == null) {
      arrowTextChangeListener?.invoke(null)
    } else if (lastArrowDirectionUp != up) {
      lastArrowDirectionUp = up
      arrowTextChangeListener?.invoke(up)
      logHomeSku("箭头方向：$up")
    }
  }

  private fun skuPoolWaterfallViewIsTop(): Boolean {
    // False when the grandparent is missing or is not a CMSSkuPoolWaterfallView.
    return (parent?.parent as? CMSSkuPoolWaterfallView)?.top == 0
  }

  private fun loadEndViewVisible(loadEndView: View?): Boolean {
    if (loadEndView?.isAttachedToWindow == true) {
      // Treats the footer as a ViewGroup whose second child is the load-end view.
      val tvLoadend = (loadEndView as ViewGroup).getChildAt(1)
      if (tvLoadend?.visibility == View.VISIBLE) {
        return true
      }
    }
    return false
  }

  override fun onPassTouchEvent(event: MotionEvent?) {
    event ?: return

    if (findFootView() == null) return

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        enabledAction = skuPoolWaterfallViewIsTop()

        if (enabledAction) {
          lastY = event.y.toInt()
          // Reset so that the first false from touchMove reaches the listener.
          lastArrowDirectionUp = true
          lastTriggerTime = System.currentTimeMillis()
          touchDown()
        }
      }
      // 触发上拉加载
      MotionEvent.ACTION_UP -> {
        if (enabledAction) {
          touchUp()
        }
      }
      // A cancel snaps the padding back at once, with no animation and no trigger.
      MotionEvent.ACTION_CANCEL -> {
        if (enabledAction) {
          findFootView()?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, 0)
          }
          movingHeight = 0
          updateArrowText(false)
        }
      }
      MotionEvent.ACTION_MOVE -> {
        if (enabledAction) {
          touchMove(event)
          // Updated after touchMove, so each dy is the change since the previous event.
          lastY = event.y.toInt()
        }
      }
    }
  }

  /**
   * 超过触发距离后减缓滚动
   */
  override fun scrollBy(x: Int, y: Int) {
    var newY = y
    try {
      updateArrowText(null)
      // With triggerDistance 220, a pull above 330 cuts a 100 px scroll to 30, a pull from 221 to
      // 330 cuts it to 50, and a smaller pull leaves it unchanged.
      if (movingHeight > triggerDistance * 1.5F) {
        newY = (newY * 0.3F).toInt()
      } else if (triggerDistance < movingHeight) {
        newY = (newY * 0.5F).toInt()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.scrollBy(x, newY)
  }
}
