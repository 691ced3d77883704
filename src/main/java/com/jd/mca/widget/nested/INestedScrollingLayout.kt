/*
 * Lets an implementer be handed an INestedScrollingParentLayout, or null.
 */
package com.jd.mca.widget.nested

interface INestedScrollingLayout {
    fun setNestedScrollingParentLayout(nestedScrollingParentLayout: INestedScrollingParentLayout?)
}
