/*
 * Holds an invite link and its icon, either of which may be null.
 */
package com.jd.mca.api.entity

data class InviteInfo(val url: String?, val inviteIcon: String?)
