/*
 * Factory function returning a newly constructed JDPageStatus each time it is invoked.
 */
package com.jd.mca.address

import com.jd.mca.base.JDPageStatus

private object EditAddressActivityPageStatus : () -> JDPageStatus {
    override fun invoke(): JDPageStatus {
        return JDPageStatus()
    }
}
