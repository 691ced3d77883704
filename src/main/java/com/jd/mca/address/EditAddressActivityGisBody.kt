/*
 * Factory function producing a new default GisBody instance on each invocation.
 */
package com.jd.mca.address

import com.jd.mca.address.model.GisBody

private object EditAddressActivityGisBody : () -> GisBody {
    override fun invoke(): GisBody {
        return GisBody()
    }
}
