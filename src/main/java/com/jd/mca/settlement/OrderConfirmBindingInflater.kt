/*
 * Stores ActivityOrderConfirmBinding::inflate as a function value from LayoutInflater to the
 * binding.
 */
package com.jd.mca.settlement

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivityOrderConfirmBinding

private val orderConfirmBindingInflater: (LayoutInflater) -> ActivityOrderConfirmBinding =
    ActivityOrderConfirmBinding::inflate
