package com.jd.mca.util.jd

import android.content.Context
import com.jd.mca.api.entity.AccountExistEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.PasswordUtil

/**
 * Reads the result of a sign-in check named by function.
 */
object JsonUtil {

    /**
     * Whether the account looked up exists. A failed answer gives null after onError has its code
     * and message.
     */
    fun parseObject(
        context: Context, function: String, baseType: ColorResultEntity<AccountExistEntity>,
        onError: (Int, String?) -> Unit
    ): Boolean? {
        if (baseType.success == false || baseType.data == null) {
            onError(baseType.code, baseType.getMsg(context))
            return null
        }
        return baseType.data.checkPass
    }

    /**
     * A local check of the inputs in baseType: "checkPasswordFormat" grades the "password".
     */
    inline fun <reified T> parseObject(
        context: Context, function: String, baseType: Map<String, String>,
        onError: (Int, String?) -> Unit
    ): T? = when (function) {
        "checkPasswordFormat" ->
            CheckPasswordFormatSuccess(PasswordUtil.checkSecurity(baseType["password"].orEmpty()).name)
        else -> null
    } as? T
}
