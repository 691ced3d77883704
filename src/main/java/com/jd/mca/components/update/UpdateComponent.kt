/*
 * Declares the entry point that starts the in-app update check.
 */
package com.jd.mca.components.update

/**
 * tip:应用内检查更新
 */
interface UpdateComponent {

    fun checkUpdate(callBack : UpdateCallBack)
}
