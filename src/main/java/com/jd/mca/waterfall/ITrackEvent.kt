/*
 * Callback for reporting an exposed item with position and tracking parameters.
 */
package com.jd.mca.waterfall

import com.jd.mca.api.entity.AggregateSku

interface ITrackEvent {
  fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>)
}
