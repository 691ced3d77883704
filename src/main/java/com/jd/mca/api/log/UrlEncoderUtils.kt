/*
 * Holds a static check for whether a string already looks URL-encoded, judged only by its first
 * '%'; the class itself cannot be instantiated.
 */
package com.jd.mca.api.log

class UrlEncoderUtils private constructor() {
    init {
        // Even a reflective call to the private constructor fails here.
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 判断字符串中第一个 % 后是否跟着两位十六进制字符
         */
        fun hasUrlEncoded(str: String): Boolean {
            var needToChange = false
            var escapePos = 0
            for (i in str.indices) {
                if ('%' == str[i]) {
                    // Two characters must follow the '%': for "a%2F", i is 1 and 3 < 4 passes.
                    if (i + 2 < str.length) {
                        escapePos = i + 1
                        val highDigit = str[escapePos]
                        escapePos++
                        val lowDigit = str[escapePos]
                        if (isValidHexChar(highDigit) && isValidHexChar(lowDigit)) {
                            needToChange = true
                        }
                    }
                    // The loop stops at the first '%' either way, so "%zz%41" returns false.
                    break
                }
            }
            return needToChange
        }

        private fun isValidHexChar(c: Char): Boolean {
            return '0'.code <= c.code && c.code <= '9'.code
                    || 'a'.code <= c.code && c.code <= 'f'.code
                    || 'A'.code <= c.code && c.code <= 'F'.code
        }
    }
}
