/*
 * Callbacks mirroring a fragment's lifecycle, which LifeListenerFragment passes on to each added
 * listener.
 */
package com.jd.mca.cart.animator

import android.os.Bundle

interface LifeListener {
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
