/*
 * Supplies a new EditAddressNewActivity.AddressAdapter each time it is invoked as a function.
 */
package com.jd.mca.address

internal object LocationAdapterFactory : () -> EditAddressNewActivity.AddressAdapter {
    override operator fun invoke(): EditAddressNewActivity.AddressAdapter {
        return EditAddressNewActivity.AddressAdapter()
    }
}
