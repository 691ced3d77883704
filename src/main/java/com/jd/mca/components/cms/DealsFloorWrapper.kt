/*
 * Wraps a list of DealsEntity floors under a single body field.
 */
package com.jd.mca.components.cms

data class DealsFloorWrapper(val body: List<DealsEntity>)
