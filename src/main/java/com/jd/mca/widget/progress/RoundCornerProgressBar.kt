/*
 * Draws a horizontal bar as a pill-shaped background with a rounded filled part whose length is a
 * fraction of the width inside the paddings. The colors and the starting progress come from XML
 * attributes, and the progress attribute is clamped into 0 to 1. setColor swaps both colors at
 * runtime from color resources. setSmoothProgress animates progress, whose setter triggers a
 * redraw on each change.
 */
package com.jd.mca.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.jd.mca.R

/**
 * 圆角进度条
 */
class RoundCornerProgressBar : View {

    /**
     * Fraction of the padded width to fill. Only the XML value is clamped, so values set here
     * outside 0 to 1 are drawn as given.
     */
    var progress = 0F
        set(value) {
            field = value
            invalidate()
        }

    private var backgroundColor = 0
    private var progressColor = 0

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val progressPath = Path()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundCornerProgressBar
        )
        backgroundColor = ta.getColor(
            R.styleable.RoundCornerProgressBar_round_background_color,
            DEFAULT_STROKE_COLOR
        )
        progressColor = ta.getColor(
            R.styleable.RoundCornerProgressBar_round_progress_color,
            DEFAULT_PROGRESS_COLOR
        )

        var progress = ta.getFloat(
            R.styleable.RoundCornerProgressBar_round_progress,
            0F
        )
        when {
            progress < 0F -> progress = 0F
            progress > 1F -> progress = 1F
        }
        this.progress = progress
        ta.recycle()

        backgroundPaint.apply {
            style = Paint.Style.FILL
            color = backgroundColor
            isAntiAlias = true
        }

        progressPaint.apply {
            style = Paint.Style.FILL
            color = progressColor
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A radius of half the height gives fully round ends. The bar ignores vertical padding and
        // fills the whole height.
        val radius = height.toFloat() / 2

        drawBackGround(canvas, radius)
        drawProgress(canvas, radius)
    }

    private fun drawBackGround(canvas: Canvas, radius: Float) {
        canvas.drawRoundRect(
            paddingStart.toFloat(), 0F,
            (width - paddingEnd).toFloat(), height.toFloat(),
            radius, radius, backgroundPaint
        )
    }

    private fun drawProgress(canvas: Canvas, radius: Float) {
        canvas.save()
        val left = paddingStart.toFloat()
        // Example: width 200, paddings 10 each and progress 0.5 give right = 10 + 180 * 0.5 = 100.
        val right = left + (width - paddingStart - paddingEnd) * progress
        val bottom = height.toFloat()
        progressPath.apply {
            reset()
            addRect(left, 0F, right, bottom, Path.Direction.CW)
        }
        // Clipping to the plain progress rectangle stops the rounded shape drawn next from showing
        // past the current progress.
        canvas.clipPath(progressPath)

        // When the filled part is shorter than one full round cap, the rounded rect is widened to
        // 2 * radius and the clip trims it. Small progress therefore shows a slice of the round
        // left end, not a squashed shape. Example: height 20, left 10, right 15 draws the rect
        // from 10 to 30, but only 10 to 15 stays visible.
        val cornerRight = if (right < left + 2 * radius) {
            left + 2 * radius
        } else {
            right
        }
        canvas.drawRoundRect(
            left, 0F,
            cornerRight, bottom,
            radius, radius,
            progressPaint
        )
        canvas.restore()
    }

    fun setColor(
        @ColorRes bgColor: Int,
        @ColorRes pColor: Int
    ) {
        backgroundColor = context.getColor(bgColor)
        progressColor = context.getColor(pColor)
        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
        invalidate()
    }

    /**
     * Animates from the current progress to the target over duration milliseconds. Each frame
     * assigns through the progress setter, which invalidates the view.
     */
    fun setSmoothProgress(progress: Float, duration: Long = 1000) {
        ValueAnimator.ofFloat(
            this.progress, progress
        ).setDuration(duration).apply {
            addUpdateListener {
                this@RoundCornerProgressBar.progress = it.animatedValue as Float
            }
        }.start()
    }


    companion object {
        private const val DEFAULT_PROGRESS_COLOR = 0xFF6087DB.toInt()
        private const val DEFAULT_STROKE_COLOR = 0xFFDAE1FE.toInt()
    }
}
