/*
 * A linear layout manager taking any orientation, with reverse layout always off.
 */
package com.jd.mca.category

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SmoothCenterLayoutManager(context: Context?, orientation: Int) : LinearLayoutManager(context, orientation, false)
