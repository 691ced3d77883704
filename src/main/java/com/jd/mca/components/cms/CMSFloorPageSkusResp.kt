/*
 * Response holding an optional PageSkus payload and an optional code string.
 */
package com.jd.mca.components.cms

data class CMSFloorPageSkusResp(val data: PageSkus?, val code: String?)
