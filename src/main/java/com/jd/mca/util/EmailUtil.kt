/*
 * Accepts input that contains exactly one '@' and checks nothing else.
 */
package com.jd.mca.util

object EmailUtil{
    fun checkEmail(input: String): Boolean{
        var haveAt = 0
        for (e in input){
            if(e.toString() == "@" ) haveAt ++
        }
        return haveAt == 1
    }
}
