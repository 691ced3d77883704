/*
 * ViewPager adapter base that keeps a list of entities, one page per entity, and leaves the
 * fragment for each page to subclasses; only the current page's fragment is moved to the resumed
 * state.
 */
package com.jd.mca.home.base

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BaseFragmentStatePagerAdapter<T>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val _dataSet: MutableList<T> = mutableListOf()
    val dataSet: List<T>
        get() = _dataSet

    override fun getCount(): Int = _dataSet.size

    fun isEmpty() = count <= 0

    fun setDataSet(list: List<T>) {
        modifyDataSet(list, 1)
    }

    fun addDataSet(list: List<T>) {
        modifyDataSet(list, 2)
    }

    /**
     * Returns null for positions at or past the end of the list.
     */
    fun getEntity(position: Int): T? =
        if (position >= count)
            null
        else
            _dataSet[position]

    fun clear() {
        _dataSet.clear()
        notifyDataSetChanged()
    }

    // action：1 替换，2 追加
    private fun modifyDataSet(list: List<T>, action: Int) {
        // Action 1 replaces the list and 2 appends; any other value changes nothing but still
        // notifies.
        when (action) {
            1 -> {
                _dataSet.clear()
                _dataSet.addAll(list)
            }
            2 -> _dataSet.addAll(list)
        }
        notifyDataSetChanged()
    }
}
