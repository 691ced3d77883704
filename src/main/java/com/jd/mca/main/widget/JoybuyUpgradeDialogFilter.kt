/*
 * Lets through only the event name "app_upgrade_joybuy"; every other string is filtered out.
 */
package com.jd.mca.main.widget

import io.reactivex.rxjava3.functions.Predicate

object JoybuyUpgradeDialogFilter : Predicate<String> {
    override fun test(eventName: String): Boolean {
        return eventName == "app_upgrade_joybuy"
    }
}
