/*
 * Enumerates pickup operation kinds as plain constants with no attached data.
 */
package com.jd.mca.settlement.model

enum class PickupOperateType {
    SCROLL_NO_KEYWORD,
    SELECT_NO_KEYWORD,
    INIT,
    GUIDE,
    GUIDE_ADD,
    CHANGE_START_NO_KEYWORD,
    FILTER,
    ERROR,
    MAP_BOUNDS_CHANGE,
    MAP_MARKER_SELECT,
    NO_MAP,
    MAP_BOUNDS_CHANG_SELECT
}
