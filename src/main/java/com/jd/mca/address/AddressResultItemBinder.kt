/*
 * Wraps an already inflated address result row view in its generated view binding, used as a
 * function.
 */
package com.jd.mca.address

import android.view.View
import com.jd.mca.databinding.AddressResultItemViewBinding

private object AddressResultItemBinder: (View) -> AddressResultItemViewBinding {
    override fun invoke(view: View): AddressResultItemViewBinding {
        return AddressResultItemViewBinding.bind(view)
    }
}
