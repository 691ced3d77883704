/*
 * Opens the privacy agreement in the app's web view, passing its content, a true flag and its PDF
 * link.
 */
package com.jd.mca.account

import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil

internal object PrivacyAgreementAction : () -> Unit {

    override fun invoke() {
        RouterUtil.goWebview(
            CommonUtil.getPrivacyAgreementContent(),
            true,
            CommonUtil.getPrivacyAgreementPdfLink()
        )
    }
}
