/*
 * Supplies a freshly loaded slide-in animation from the review_right_in resource each time it is
 * invoked.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.jd.mca.R

class InAnimationProvider(private val context: Context) : Function0<Animation> {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.review_right_in)
    }
}
