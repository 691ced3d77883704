/*
 * A decorative row that inflates home_promise_layout at 80% opacity and fixes its height to 12dp
 * once the first layout pass has finished, with the subscription tied to the context's lifecycle
 * (the context is cast to LifecycleOwner).
 */
package com.jd.mca.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class HomePromiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.home_promise_layout, this)
        alpha = 0.8f
        // take(1) applies the height once; this requires MarginLayoutParams from the parent.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.height = SystemUtil.dip2px(context, 12f)
            setLayoutParams(layoutParams)
        }
    }
}
