/*
 * Groups four required link strings, one for each about section, with no defaults.
 */
package com.jd.mca.api.entity

data class AboutLink(
  val aboutStores: String,
  val aboutCustomerService: String,
  val aboutFeedback: String,
  val aboutMca: String
)
