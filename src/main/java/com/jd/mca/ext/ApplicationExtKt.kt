/*
 * Resolves string resources and converts dp values to pixels, both through the application
 * instance returned by getInstance.
 */
package com.jd.mca.ext

import com.jd.mca.JDApplication
import com.jd.mca.util.SystemUtil

fun JDApplication.Companion.getString(res:Int):String{
    return getInstance().getString(res)
}

val Int.dp:Int
    get() = SystemUtil.dip2px(JDApplication.getInstance(),this.toFloat())

val Float.dp:Int
    get() = SystemUtil.dip2px(JDApplication.getInstance(),this)
