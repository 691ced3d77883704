/*
 * Requests runtime permissions and reports each outcome as a request code paired with a granted
 * flag on one shared PublishSubject. A request returns that subject only when some permission is
 * denied; otherwise it returns an immediate granted result. grant and deny push results into the
 * subject, so callers must subscribe before the result arrives and filter on their own code.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object PermissionUtil {

    private val mPermissionSubject = PublishSubject.create<Pair<Int, Boolean>>()

    fun requestPermission(context: Context, permission: String, code: Int): Observable<Pair<Int, Boolean>> =
        requestPermissions(context, arrayOf(permission), code)

    fun requestPermissions(context: Context, permissions: Array<String>, code: Int): Observable<Pair<Int, Boolean>> {
        val deniedPermissions = permissions.filter { PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, it) }
        return if (deniedPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(context as Activity, deniedPermissions.toTypedArray(), code)
            mPermissionSubject
        } else
            Observable.just(Pair(code, true))
    }

    fun grant(code: Int) {
        mPermissionSubject.onNext(Pair(code, true))
    }

    fun deny(code: Int) {
        mPermissionSubject.onNext(Pair(code, false))
    }

    /**
     * Starts at -1, so the first makePermissionCode call returns 0, then 1, 2 and so on.
     */
    private var requestCode = -1

    fun makePermissionCode(): Int {
        requestCode += 1
        return requestCode
    }

}
