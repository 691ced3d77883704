/*
 * Ignores the incoming Boolean and always returns the error text given at construction.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

/**
 * 当输入账号为空时，账号错误提示信息
 */
class AccountEmptyErrorMapper(
    private val errorMsg: String
) : Function<Boolean, String> {

    override fun apply(it: Boolean): String {
        return errorMsg
    }
}
