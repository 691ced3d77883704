/*
 * A function object that binds an already inflated item view to ItemOrderDetailBinding. It can be
 * used wherever a (View) -> binding lambda is expected.
 */
package com.jd.mca.order

import android.view.View
import com.jd.mca.databinding.ItemOrderDetailBinding

internal object OrderDetailItemBinder : (View) -> ItemOrderDetailBinding {
    override fun invoke(view: View): ItemOrderDetailBinding {
        return ItemOrderDetailBinding.bind(view)
    }
}
