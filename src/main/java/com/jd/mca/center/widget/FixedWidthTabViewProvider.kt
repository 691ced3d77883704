/*
 * Builds tab views for a SmartTabLayout. Each tab is inflated from layoutResId, the TextView with
 * textViewId gets the adapter's page title, and the tab's width is forced to tabWidth once the tab
 * has been added.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout

class FixedWidthTabViewProvider(val context: Context,
                                @LayoutRes val layoutResId:Int,
                                @IdRes val textViewId:Int):SmartTabLayout.TabProvider {
    /**
     * Can be any pixel width or a LayoutParams constant such as MATCH_PARENT.
     */
    var tabWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter?): View {
        val tabView = LayoutInflater.from(context).inflate(layoutResId, container, false)
        // The width is set in a posted runnable, so tabWidth is read when that runnable runs and
        // overrides the layout params the tab has at that point.
        tabView.post {
            val params = tabView.layoutParams
            params.width = tabWidth
            tabView.layoutParams = params
        }
        val tab = tabView.findViewById<TextView>(textViewId)
        // A null adapter or a null title leaves the tab text empty.
        tab.text = adapter?.getPageTitle(position) ?: ""
        return tabView
    }
}
