/*
 * Draws page-load progress as a filled rectangle whose width is the progress percentage of the
 * view width, and hides itself at 100. smoothSetProgress animates the "progress" property with
 * ObjectAnimator, which calls setProgress by reflection on each frame. That string must therefore
 * match the setter name.
 */
package com.jd.lib_webview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

import timber.log.Timber

class WebProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val paint by lazy {
        Paint(Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = height.toFloat()
            isAntiAlias = true
        }
    }
    var animator: ObjectAnimator? = null

    private var progress: Int = 0
    var paintColor: Int = Color.parseColor("#9B9B9B")

    fun smoothSetProgress(newProgress: Int) {
        animator?.cancel()
        animator = null
        val old = progress
        // Aims 10 above the reported value and never below the current one. For example, current
        // 40 with reported 50 animates from 40 to 60, and reported 95 targets 105, so the bar
        // passes 100 and hides.
        val newP = kotlin.math.max(old, newProgress + 10)
        Timber.i("smoothSetProgress $old   $newP")
        animator = ObjectAnimator.ofInt(this, "progress", old, newP)
        animator?.duration = 300
        animator?.interpolator = DecelerateInterpolator()
        animator?.start()
    }

    fun setProgress(progress: Int) {
        Timber.i("smoothSetProgress-setProgress $progress ")
        // Progress only grows, except that a value under 100 after reaching 100 restarts it. For
        // example, at 100, setting 10 gives 10; at 60, setting 30 keeps 60.
        this.progress = if (this.progress >= 100 && progress < 100) progress else kotlin.math.max(this.progress, progress)
        invalidate()
        visibility = if (this.progress >= 100) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getProgress(): Int {
        return progress
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = paintColor
        canvas.drawRect(0f, 0f, (width * progress / 100).toFloat(), height.toFloat(), paint)
    }

    private fun dp2Px(dipValue: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(), resources.displayMetrics).toInt()
    }
}
