/*
 * Loads the review_right_out animation and attaches an OutAnimationListener, so each returned
 * animation hides the given list view when it finishes.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.jd.mca.R

class OutAnimationProvider(private val context: Context, private val listView:ReviewListView) : Function0<Animation> {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.review_right_out).apply {
            setAnimationListener(OutAnimationListener(listView))
        }
    }
}
