package com.jd.mca.address

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivityEditAddressLayoutBinding

/**
 * Inflates the edit-address activity layout and returns its generated view binding, used as a
 * function of LayoutInflater.
 */
private object EditAddressBindingInflater: (LayoutInflater) -> ActivityEditAddressLayoutBinding {
    override fun invoke(inflater: LayoutInflater): ActivityEditAddressLayoutBinding {
        return ActivityEditAddressLayoutBinding.inflate(inflater)
    }
}
