// Stand-in for TagTextView (com.view.text): puts a view, drawn as an image, in front of a TextView's text.
package com.view.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

fun TextView.addTag(view: View, position: Int = 0, left: Int = 0, right: Int = 0): TextView {
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val width = maxOf(view.measuredWidth, 1)
    val height = maxOf(view.measuredHeight, 1)
    view.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width + left + right, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(left.toFloat(), 0f)
    view.draw(canvas)
    val drawable = BitmapDrawable(resources, bitmap)
    drawable.setBounds(0, 0, bitmap.width, height)
    val at = position.coerceIn(0, text.length)
    val text = SpannableStringBuilder(text).insert(at, " ")
    text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(text)
    return this
}
