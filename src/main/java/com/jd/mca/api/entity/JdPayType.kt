/*
 * Describes a payment option with a name, an icon string and an integer card type.
 */
package com.jd.mca.api.entity

data class JdPayType(val name: String, val icon: String, val cardType: Int)
