/*
 * Supplies the shared FirebaseAuth instance each time this function is invoked.
 */
package com.jd.mca.account

import com.google.firebase.auth.FirebaseAuth

internal object AccountAuthFactory : () -> FirebaseAuth {

    override fun invoke() = FirebaseAuth.getInstance()
}
