/*
 * Carries one nullable string, dealsAbTest, which is "A" when the constructor omits it.
 */
package com.jd.mca.components.cms

data class DealsAbTestFloor(val dealsAbTest: String? = "A")
