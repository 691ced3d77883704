/*
 * Carries a text, a boldIndexForText string and a ButtonTextEntity; every field may be null.
 */
package com.jd.mca.api.entity

data class NavigationBarEntity(
    val text: String?,
    val boldIndexForText: String?,
    val buttonText: ButtonTextEntity?
)
