/*
 * Exposes a no-argument check that calls GoogleMapUtils.available() each time it is invoked.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.util.GoogleMapUtils

@Suppress("SpellCheckingInspection")
val GoogleMapAvailability: () -> (Boolean) = { GoogleMapUtils.available() }
