/*
 * Pairs a title with a code, defaulting to empty and -1; only code is mutable.
 */
package com.jd.mca.api.entity

class ErrorEntity(val title: String = "", var code: Int = -1)
