/*
 * Defines eight consecutive integer codes, 1000 through 1007, as compile-time constants reachable
 * without creating an instance.
 */
package com.jd.mca.api.body

class TipCode {
    companion object {
        const val code_cat_ret = 1000
        const val code_search_ret = 1001
        const val code_cart = 1002
        const val code_settle = 1003
        const val code_prod_detail = 1004
        const val code_cashier = 1005
        const val code_home_tips = 1006
        const val code_home_notice = 1007
    }
}
