/*
 * Used as a doOnNext step, this stores the credentials from a response and then sets cookies from
 * their token list; null data skips both calls.
 */
package com.jd.mca.main.widget

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.JoybuyAuthEntity
import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.functions.Consumer

object JoybuyCredentialsRefresher : Consumer<ColorResultEntity<JoybuyAuthEntity>> {
    override fun accept(t: ColorResultEntity<JoybuyAuthEntity>) {
        t.data?.let {
            CommonUtil.setJoybuyCredentials(it)
            // Cookies are set only after the credentials themselves have been stored.
            CommonUtil.setCookie(it.authTokenList)
        }
    }
}
