/*
 * Starts a token login through JDLoginUtil with the TAG_DATA string extra from an activity result,
 * or an empty string when the extra is missing.
 */
package com.jd.mca.account

import com.jd.mca.base.BaseActivity
import com.jd.mca.util.jd.JDLoginUtil
import io.reactivex.rxjava3.functions.Consumer

internal object TokenLoginResultConsumer : Consumer<BaseActivity.ActivityResult> {

    override fun accept(result: BaseActivity.ActivityResult) {
        JDLoginUtil.tokenLogin(
            result.data.getStringExtra("TAG_DATA") ?: ""
        )
    }
}
