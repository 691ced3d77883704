/*
 * Static helpers that build state-dependent drawables and color lists and plain shape drawables,
 * plus a modal dialog whose clicks are returned as an Observable.
 */
package com.jd.mca.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import com.jd.mca.widget.JDDialog
import io.reactivex.rxjava3.core.Observable

object JD {

    /**
     * Resolves the three resource ids to drawables, then delegates to the Drawable overload.
     */
    fun createStateListDrawable(
        context: Context,
        select: Int,
        press: Int,
        def: Int
    ): StateListDrawable {
        return createStateListDrawable(
            context.getDrawable(select),
            context.getDrawable(press),
            context.getDrawable(def)
        )
    }

    fun createStateListDrawable(
        select: Drawable?,
        press: Drawable?,
        def: Drawable?
    ): StateListDrawable {
        // StateListDrawable uses the first state set that matches, so selected wins over pressed.
        // For example, a view that is both selected and pressed shows select. The empty set
        // matches every state and therefore must come last.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), select)
            addState(intArrayOf(android.R.attr.state_pressed), press)
            addState(intArrayOf(), def)
        }
    }

    fun createColorStateList(select: Int, press: Int, def: Int): ColorStateList {
        // The same first-match order applies here, so a selected and pressed view gets the select
        // color.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ), intArrayOf(
                select, press, def
            )
        )
    }

    fun getColor(context: Context, resId: Int): Int {
        return context.getColor(resId)
    }

    fun createStrokeCornerDrawable(
        strokeSize: Int,
        strokeColor: Int,
        radius: Float = 0F,
        shape: Int = GradientDrawable.RECTANGLE,
    ): Drawable {
        // Draws an outline only with no fill, where strokeSize is the stroke width in pixels.
        return GradientDrawable().apply {
            this.shape = shape
            cornerRadius = radius
            setStroke(strokeSize, strokeColor)
        }
    }

    fun createSolidCornerDrawable(
        solidColor: Int,
        radius: Float = 0F,
        shape: Int = GradientDrawable.RECTANGLE
    ): Drawable {
        // Draws a filled shape with no stroke.
        return GradientDrawable().apply {
            this.shape = shape
            cornerRadius = radius
            setColor(solidColor)
        }
    }

    /**
     * Shows the dialog immediately and returns its click stream. The dismiss in doOnNext runs only
     * while the returned Observable is subscribed.
     */
    fun showModal(
        context: Context,
        title: String? = "",
        content: String? = "",
        confirmText: String? = null,
        cancelText: String? = null,
        showCancel: Boolean = true,
        cancelable: Boolean = false,
        contentGravity: Int = Gravity.CENTER,
        block: ((JDDialog) -> Unit)? = null,
    ): Observable<Boolean> {
        val dialog = JDDialog(context)
        // A null title or content is shown as an empty string.
        dialog.update(
            title = title ?: "",
            content = content ?: "",
            showCancel = showCancel,
            cancelable = cancelable,
            confirmText = confirmText,
            cancelText = cancelText,
            contentGravity = contentGravity
        )
        // Runs after update and before show, so the block can override any setting applied above.
        block?.invoke(dialog)
        val observable = dialog.clicks().doOnNext {
            dialog.dismiss()
        }
        dialog.show()
        return observable
    }

}
