/*
 * Base fragment: onCreateView inflates the constructor's layout resource without attaching it to
 * the container, then onViewCreated hands control to the subclass's init for view setup.
 */
package com.jd.mca.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BasePagerFragment(private val layoutResId : Int) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    abstract fun init()
}
