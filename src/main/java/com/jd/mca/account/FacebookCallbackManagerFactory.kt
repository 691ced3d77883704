/*
 * Creates a new Facebook CallbackManager each time this function is invoked.
 */
package com.jd.mca.account

import com.facebook.CallbackManager

internal object FacebookCallbackManagerFactory : () -> CallbackManager {

    override fun invoke() = CallbackManager.Factory.create()
}
