/*
 * A function object that inflates the order detail activity's view binding from a LayoutInflater.
 * It can be passed wherever a (LayoutInflater) -> binding lambda is expected.
 */
package com.jd.mca.order

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivityOrderDetailBinding

internal object OrderDetailBindingInflater : (LayoutInflater) -> ActivityOrderDetailBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }
}
