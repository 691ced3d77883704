package com.jd.mca.util

import android.text.InputFilter
import java.util.regex.Pattern

/**
 *  Password strength checker
 *  1. WEAK: only digits, only english letters, or only special symbols
 *  2. STRONG: english letters and special symbols, digits and special symbols, or digits and english letters
 *  3. SECURE: digits and english letters and special symbols
 */
object PasswordUtil {

    enum class SafeLevel {
        WEAK, STRONG, SECURE
    }

    fun checkSecurity(passwordStr: String): SafeLevel {
        val wordsReg = """[a-zA-Z\d]*"""
        val digitalReg = """\d*"""
        val letterReg = """[a-zA-Z]+"""
        val specialSymbolReg = """[\W_]+$"""
        val nonDigitalReg = """\D*"""
        val nonLetterReg = """[\d\W_]*"""
        val nonSpecialSymbolReg = """[\w\W]*"""
        // Checks run in this order on purpose. An all-digit string also matches nonLetterReg and
        // wordsReg, so the single-class tests must come first. An empty string matches digitalReg
        // and is WEAK.
        if (digitalReg.toRegex().matches(passwordStr)) {
            // digital
            return SafeLevel.WEAK
        } else if (letterReg.toRegex().matches(passwordStr)) {
            // letter
            return SafeLevel.WEAK
        } else if (specialSymbolReg.toRegex().matches(passwordStr)) {
            // special symbol
            return SafeLevel.WEAK
        } else if (nonDigitalReg.toRegex().matches(passwordStr)) {
            // letter, special symbol
            return SafeLevel.STRONG
        } else if (nonLetterReg.toRegex().matches(passwordStr)) {
            // digital, special symbol
            return SafeLevel.STRONG
        } else if (wordsReg.toRegex().matches(passwordStr)) {
            // digital, letter
            return SafeLevel.STRONG
        } else if (nonSpecialSymbolReg.toRegex().matches(passwordStr)) {
            // digital, special symbol, letter
            return SafeLevel.SECURE
        }
        return SafeLevel.SECURE
    }

    /**
     * The filter drops a whole inserted chunk unless every character is an ASCII letter or digit,
     * so pasting "ab1!" inserts nothing. Length is capped at 20.
     */
    fun getPasswordFilter() = arrayOf(
        InputFilter { source, _, _, _, _, _ ->
            val pattern = Pattern.compile("^[A-Za-z0-9]+$")
            if (!pattern.matcher(source).matches()) "" else source
        },
        InputFilter.LengthFilter(20)
    )
}
