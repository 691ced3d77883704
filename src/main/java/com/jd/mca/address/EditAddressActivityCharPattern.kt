/*
 * Compiles, on every call, a pattern for zero or more leading ASCII letters.
 */
package com.jd.mca.address

import java.util.regex.Pattern

private object EditAddressActivityCharPattern : () -> Pattern {
    override fun invoke(): Pattern {
        return Pattern.compile("^[a-zA-Z]*")
    }
}
