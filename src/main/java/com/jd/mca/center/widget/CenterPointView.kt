/*
 * Shows a horizontal, vertically centered points row from center_point_layout that opens
 * PointsActivity when tapped. A click passes through RxUtil.singleClick, then waits for the first
 * value from LoginUtil.requestLogin and continues only if that value is true. autoDispose binds
 * the stream to the context, which must be a LifecycleOwner. update fills the count from
 * CenterPoint.total, or hides it when no point data is given.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CenterPoint
import com.jd.mca.points.PointsActivity
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil

import timber.log.Timber

class CenterPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.center_point_layout, this)
        this.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                LoginUtil.requestLogin(context).take(1).filter { it }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // This only logs the remote config flag; the flag does not change which activity
                // starts.
                Timber.d("===isPointFlutter===${FirebaseRemoteConfigUtil.getInstance().isPointFlutter()}")
                context.startActivity(Intent(context, PointsActivity::class.java))
            }
    }

    fun update(point: CenterPoint?) {
        if (point != null) {
            findViewById<TextView>(R.id.point_count_textview).visibility = View.VISIBLE
            findViewById<TextView>(R.id.point_count_textview).text = point.total
        } else {
            findViewById<TextView>(R.id.point_count_textview).visibility = View.GONE
        }
    }
}
