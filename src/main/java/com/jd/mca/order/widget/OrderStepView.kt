/*
 * Draws a three-stage horizontal progress indicator for shipping, pay and complete, whose look is
 * driven entirely by the step property. Assigning step reruns the three update methods, and each
 * sets its own stage's icon, status badge, label color and connector lines for the new value. The
 * methods touch disjoint view ids, so the order of the three calls does not change the result. The
 * property's initial SHIPPING value does not pass through the setter, so the inflated layout shows
 * its own defaults until step is first assigned.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jd.mca.R

class OrderStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class Step {
        SHIPPING, PAY, COMPLETE
    }

    var step: Step = Step.SHIPPING
        set(value) {
            // The field is stored first because the update methods read step, not the setter's
            // argument.
            field = value
            updateShippingLayout()
            updatePayLayout()
            updateCompleteLayout()
        }

    /**
     * One full turn about the view's centre every 1000 ms, repeated without end at constant speed;
     * the 0.5f pivots are fractions of the animated view's own size.
     */
    private val rotateAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
        duration = 1000
    }

    init {
        this.orientation = HORIZONTAL
        // The view inflates into itself, so every id looked up below must exist in
        // order_step_layout.
        LinearLayout.inflate(context, R.layout.order_step_layout, this)
    }

    private fun updateShippingLayout() {
        // The shipping stage counts as reached for every step, so its icon, badge visibility and
        // label color are set the same way each time.
        findViewById<ImageView>(R.id.shipping_icon_imageview).setImageResource(R.drawable.order_step_shipping_valid)
        findViewById<ImageView>(R.id.shipping_status_imageview).visibility = View.VISIBLE
        findViewById<TextView>(R.id.shipping_textview).setTextColor(
            ContextCompat.getColor(context, R.color.text_33)
        )

        // SHIPPING marks the stage as ongoing with its connector in text_ee, while PAY marks it as
        // done and colors the connector text_66.
        when (step) {
            Step.SHIPPING -> {
                findViewById<ImageView>(R.id.shipping_status_imageview).setImageResource(
                    R.drawable.ic_status_ongoing
                )
                findViewById<View>(R.id.shipping_right_line).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.text_ee)
                )
            }
            Step.PAY -> {
                findViewById<ImageView>(R.id.shipping_status_imageview).setImageResource(
                    R.drawable.ic_status_success
                )
                findViewById<View>(R.id.shipping_right_line).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.text_66)
                )
            }
            else -> {
            }
        }
    }

    /**
     * For COMPLETE, the pay stage is shown as done.
     */
    private fun updatePayLayout() {
        when (step) {
            // Before payment the stage is greyed out, with a pending icon, a hidden badge, a
            // text_cc label and both connectors in text_ee.
            Step.SHIPPING -> {
                findViewById<ImageView>(R.id.pay_icon_imageview).setImageResource(R.drawable.order_step_pay_invalid)
                findViewById<ImageView>(R.id.pay_status_imageview).visibility = View.GONE
                findViewById<TextView>(R.id.pay_textview).setTextColor(
                    ContextCompat.getColor(context, R.color.text_cc)
                )
                findViewById<View>(R.id.pay_left_line).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.text_ee)
                )
                findViewById<View>(R.id.pay_right_line).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.text_ee)
                )
            }
            // PAY is the stage in progress; COMPLETE shows it as done.
            else -> {
                findViewById<ImageView>(R.id.pay_icon_imageview).setImageResource(R.drawable.order_step_pay_valid)
                findViewById<ImageView>(R.id.pay_status_imageview).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.pay_status_imageview).setImageResource(
                    if (step == Step.PAY) R.drawable.ic_status_ongoing else R.drawable.ic_status_success
                )
                findViewById<TextView>(R.id.pay_textview).setTextColor(
                    ContextCompat.getColor(context, R.color.text_33)
                )
                findViewById<View>(R.id.pay_left_line).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.text_66)
                )
                // The connector toward the complete stage takes text_66 only once the step is past
                // PAY.
                findViewById<View>(R.id.pay_right_line).setBackgroundColor(
                    ContextCompat.getColor(context, if (step == Step.PAY) R.color.text_ee else R.color.text_66)
                )
            }
        }
    }

    /**
     * Drawn as pending for every step value except COMPLETE, which shows the stage as reached.
     */
    private fun updateCompleteLayout() {
        // Each call first resets the stage to pending, so a step that moves back from COMPLETE
        // leaves no done styling behind.
        findViewById<ImageView>(R.id.complete_icon_imageview).setImageResource(R.drawable.order_step_complete_invalid)
        findViewById<ImageView>(R.id.complete_status_imageview).visibility = View.GONE
        findViewById<TextView>(R.id.complete_textview).setTextColor(
            ContextCompat.getColor(context, R.color.text_cc)
        )
        findViewById<View>(R.id.complete_left_line).setBackgroundColor(
            ContextCompat.getColor(context, R.color.text_ee)
        )
        findViewById<View>(R.id.complete_right_line).setBackgroundColor(
            ContextCompat.getColor(context, R.color.text_ee)
        )
        if (step == Step.COMPLETE) {
            findViewById<ImageView>(R.id.complete_status_imageview).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.complete_status_imageview).setImageResource(
                R.drawable.ic_status_success
            )
            findViewById<TextView>(R.id.complete_textview).setTextColor(
                ContextCompat.getColor(context, R.color.text_33)
            )
            // Only the left connector is colored on completion; the right connector keeps text_ee
            // for every step.
            findViewById<View>(R.id.complete_left_line).setBackgroundColor(
                ContextCompat.getColor(context, R.color.text_66)
            )
        }
    }
}
