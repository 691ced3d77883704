/*
 * Draws a text range over a filled rounded rectangle that has horizontal padding on each side.
 * getSize reserves width for the text plus three paddings. draw fills only text plus two paddings,
 * so one padding of empty space follows the background.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.jd.mca.util.SystemUtil

import kotlin.math.roundToInt

class RoundedBackgroundSpan(private val context: Context,
                            private val textColor: Int,
                            private val backgroundColor: Int,
                            private val radius: Float
) : ReplacementSpan() {
    /**
     * For example, if this is 18 px and the text measures 40 px, getSize returns 94 and the drawn
     * rectangle is 76 wide.
     */
    private val paddingH = SystemUtil.dip2px(context, 6f)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int
            = measureText(paint, text, start, end).roundToInt() + paddingH * 3

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The rectangle spans the full line box from top to bottom.
        val rect =  RectF(x, top.toFloat(), x + measureText(paint, text, start, end) + 2 * paddingH, bottom.toFloat())
        // The shared paint's color is overwritten and is not restored afterwards.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        // Text starts after the left padding and is raised 1 dp above the baseline.
        canvas.drawText(text.toString(), start, end, x + paddingH, y.toFloat() - SystemUtil.dip2px(context, 1f), paint)
    }

    private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int)
            = paint.measureText(text, start, end)
}
