/*
 * Hides the review list once its exit animation finishes, using INVISIBLE so the view keeps its
 * layout space; start and repeat events do nothing.
 */
package com.jd.mca.review.widget

import android.view.View
import android.view.animation.Animation

class OutAnimationListener(private val listView:ReviewListView) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        listView.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation) {}

}
