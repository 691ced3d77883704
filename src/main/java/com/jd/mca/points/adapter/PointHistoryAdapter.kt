/*
 * Pages point-history tabs: each page builds a PointHistoryFragment from the tab at its position,
 * and page titles come from tab names. Only the current page's fragment is resumed; the others
 * stay at a lower lifecycle state.
 */
package com.jd.mca.points.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jd.mca.points.model.PointTab
import com.jd.mca.points.widget.PointHistoryFragment

class PointHistoryAdapter(fragmentManager: FragmentManager, private val tabs: List<PointTab>) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = PointHistoryFragment.newInstance(getPointTab(position))

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position % count].name

    /**
     * Out-of-range positions give null, so getItem passes null to newInstance instead of throwing.
     */
    private fun getPointTab(position: Int) = if (tabs.size > position && position >= 0) tabs[position] else null
}
