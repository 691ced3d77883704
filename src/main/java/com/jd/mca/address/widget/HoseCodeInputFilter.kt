/*
 * Hands CommonInputFilter a pattern of one to six digits and an optional letter.
 */
package com.jd.mca.address.widget

import com.jd.mca.widget.edit.CommonInputFilter
import java.util.regex.Pattern

class HoseCodeInputFilter : CommonInputFilter(Pattern.compile("^[0-9]{1,6}[a-zA-Z]{0,1}$"))
