/*
 * Names the three positions a pickup panel can take.
 */
package com.jd.mca.settlement.model

enum class PickupPanelPosition {
    TOP,
    MIDDLE,
    BOTTOM
}
