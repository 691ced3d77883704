/*
 * Listeners are kept in the order they were added, without duplicates. Each is called after the
 * fragment's own lifecycle step. onDestroy notifies them and then drops them all.
 */
package com.jd.mca.cart.animator

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A view-less fragment that hands its host's lifecycle on to the listeners added to it. */
class LifeListenerFragment : Fragment() {
    private val listeners = LinkedHashSet<LifeListener>()

    fun addLifeListener(listener: LifeListener) {
        listeners.add(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loop runs over a copy, so a listener may add listeners during a callback without a
        // concurrent modification error. The new ones are first called at the next step.
        listeners.toList().forEach { it.onCreate(savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        listeners.toList().forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        listeners.toList().forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        listeners.toList().forEach { it.onPause() }
    }

    override fun onStop() {
        super.onStop()
        listeners.toList().forEach { it.onStop() }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.toList().forEach { it.onDestroy() }
        listeners.clear()
    }
}
