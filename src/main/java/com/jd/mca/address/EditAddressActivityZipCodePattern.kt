/*
 * Compiles a pattern for exactly four digits followed by two ASCII letters, e.g. 1234AB.
 */
package com.jd.mca.address

import java.util.regex.Pattern

private object EditAddressActivityZipCodePattern : () -> Pattern {
    override fun invoke(): Pattern {
        return Pattern.compile("^[0-9]{4}[a-zA-Z]{2}$")
    }
}
