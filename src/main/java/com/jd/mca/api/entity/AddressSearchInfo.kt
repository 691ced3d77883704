/*
 * Carries one address search result: place id, title, content and description.
 */
package com.jd.mca.api.entity

class AddressSearchInfo(
    val placeId: String,
    val title: String,
    val content: String,
    val description: String
)
