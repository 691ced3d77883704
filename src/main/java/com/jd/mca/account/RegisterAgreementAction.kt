/*
 * Opens the registration agreement in the app's web view, passing its content, a true flag and its
 * PDF link.
 */
package com.jd.mca.account

import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil

internal object RegisterAgreementAction : () -> Unit {

    override fun invoke() {
        RouterUtil.goWebview(
            CommonUtil.getRegisterAgreementContent(),
            true,
            CommonUtil.getRegisterAgreementPdfLink()
        )
    }
}
