/*
 * Lets a host follow and drive tab selection by tag strings.
 */
package com.jd.mca.main.widget

import io.reactivex.rxjava3.core.Observable

interface INavigator {

    fun navigates(): Observable<String>
    fun updateTabs(tag: String)
    fun clear()
}
