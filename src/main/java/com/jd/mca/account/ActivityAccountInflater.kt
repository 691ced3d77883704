/*
 * Inflates the account screen's view binding from a given LayoutInflater, exposed as a plain
 * function value.
 */
package com.jd.mca.account

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivityAccountBinding

internal object ActivityAccountInflater : (LayoutInflater) -> ActivityAccountBinding {

    override fun invoke(inflater: LayoutInflater) = ActivityAccountBinding.inflate(inflater)
}
