/*
 * Map interaction events, each carrying a readable label in value.
 */
package com.jd.mca.settlement.model

enum class PickupMapEvent(val value: String) {
    MapLocation("Map Location"),
    MapZoomOut("Map Zoom Out"),
    MapZoomIn("Map Zoom In"),
    MapSwitchList("Map Switch List")
}
