package com.jd.mca.member

import android.view.View
import android.widget.ScrollView

import com.jd.mca.util.SystemUtil

/**
 * Scrolls so that [child] ends up 50dp below the status bar.
 * */
fun ScrollView.scrollChild(child: View) {
    val location = IntArray(2)
    // location[1] is the child's top edge in screen pixels, so the offset subtracts the status bar
    // too.
    child.getLocationOnScreen(location)
    var offset: Int

    if (location[1] > 0)
        offset =
            (location[1] - SystemUtil.getStatusBarHeight(context) - SystemUtil.dip2px(context, 50F))
    else
        offset = (location[1] - SystemUtil.getStatusBarHeight(context)) - SystemUtil.dip2px(context, 50F)

    // A negative offset scrolls up, bringing a child sitting above the target line back down.
    smoothScrollBy(0, offset)
}
