/*
 * Gets the device's current location from the network provider and broadcasts the outcome as a
 * LocationResult on finishSubject, which callers observe through locationFinish. getLocation first
 * finds the location permissions that are still denied, optionally requests them and waits for the
 * matching answer, then asks LocationManagerCompat for one fix delivered on the main looper. A fix
 * goes to getLocationSuccessResult, which reverse-geocodes it and yields code 0; a missing fix or
 * an exception yields code 20, and a refused permission yields code 10. Two further subjects
 * announce location and zip code changes to other listeners.
 */
package com.jd.mca.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.util.concurrent.HandlerExecutor
import com.jd.mca.Constants
import com.jd.mca.JDApplication
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

@SuppressLint("CheckResult", "MissingPermission")
object LocationUtil {

    /**
     * Emits only when emitLocationChange is called; a PublishSubject does not replay, so
     * subscribers that attach later miss earlier events.
     */
    private val locationChange = PublishSubject.create<Unit>()
    private val zipCodeChange = PublishSubject.create<Unit>()
    /**
     * Shared by every getLocation call, so a subscriber can only tell results apart by their
     * loadData and fromHome flags; it must subscribe before getLocation finishes, because nothing
     * is replayed.
     */
    internal val finishSubject = PublishSubject.create<LocationResult>()

    fun onLocationChange(): PublishSubject<Unit> {
        return locationChange
    }

    fun onZipCodeChange(): PublishSubject<Unit> {
        return zipCodeChange
    }

    fun emitLocationChange() {
        locationChange.onNext(Unit)
    }

    /**
     * Signals a zip code change only when no delivery address is stored, and clears the warehouse
     * id before emitting so listeners see the reset.
     */
    fun emitZipCodeChange() {
        if (AddressUtil.getCurrentDeliveryAddress(JDApplication.instance) == null) {
            CommonUtil.setWarehouseId(null)
            zipCodeChange.onNext(Unit)
        }
    }

    /**
     * loadData and fromHome are copied into every result, and doRequestPermission decides both
     * whether loading is shown and whether missing permissions are asked for. If a permission is
     * denied and doRequestPermission is false, the stream is empty: subscribe never runs and
     * nothing is emitted on finishSubject.
     */
    fun getLocation(
        context: Context,
        loadData: Boolean = true,
        fromHome: Boolean = false,
        doRequestPermission: Boolean = true
    ) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This single-item stream orders the steps as loading, then permission check, then fix
        // request. The later cast to LifecycleOwner throws if the context is not one, and
        // autoDispose ties the subscription to that lifecycle.
        Observable.just(0)
            .doOnNext {
                if (doRequestPermission) {
                    (context as? BaseActivity<*>)?.showLoading()
                }
            }
            .switchMap {
                // location permissions not yet granted
                val permissions = Constants.PERMISSION_LOCATION.filter {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
                }

                when {
                    // All permissions are already granted, so the flow continues without asking.
                    permissions.isEmpty() -> Observable.just(true)
                    doRequestPermission -> {
                        // A fresh code identifies this request, so the filter ignores permission
                        // results from other requests. take(1) ends the wait after the first
                        // matching answer, and that answer's second value is the all-granted flag.
                        val code = PermissionUtil.makePermissionCode()
                        PermissionUtil.requestPermissions(context, Constants.PERMISSION_LOCATION, code)
                                .filter {
                                    it.first == code
                                }
                                .take(1)
                                .map {
                                    it.second
                                }
                    }
                    else -> Observable.empty()
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { isAllGranted ->
                // Loading is shown only when doRequestPermission is set, and it is dismissed here
                // only when loadData is also false; then the code is reported without data.
                fun finishWithoutData(code: Int) {
                    if (!loadData && doRequestPermission) {
                        (context as? BaseActivity<*>)?.dismissLoading()
                    }
                    finishSubject.onNext(
                            LocationResult(
                                    code = code,
                                    data = null,
                                    loadData = loadData,
                                    fromHome = fromHome
                            )
                    )
                }
                // True either when nothing was missing or when the permission answer reported all
                // granted.
                if (isAllGranted) {
                    // An exception here is tracked and reported as code 20 without data, the same
                    // way as a missing fix.
                    try {
                        // Runs the callback on the main looper, so the loading dismissal and the
                        // emissions happen on the main thread.
                        val executor = HandlerExecutor(Looper.getMainLooper())
                        // Requests a single fix from the network provider with no cancellation
                        // signal; the callback receives null when no location is produced.
                        LocationManagerCompat.getCurrentLocation(
                                locationManager, LocationManager.NETWORK_PROVIDER, null, executor
                        ) { result ->
                            if (!loadData && doRequestPermission) {
                                (context as? BaseActivity<*>)?.dismissLoading()
                            }
                            // A null fix is tracked with literal "null" coordinates and reported
                            // as code 20 without data.
                            if (result == null) {
                                Timber.e("定位失败")
                                JDAnalytics.trackEvent(
                                    "",
                                    "REQUEST_LOCATION",
                                    mapOf(
                                        "granted" to "true",
                                        "latitude" to "null",
                                        "longitude" to "null",
                                        "fromHome" to fromHome.toString()
                                    )
                                )
                                finishSubject.onNext(
                                        LocationResult(
                                                code = 20,
                                                data = null,
                                                loadData = loadData,
                                                fromHome = fromHome
                                        )
                                )
                            } else {
                                Timber.e("定位成功")
                                // Geocoding runs in a second stream bound to the same lifecycle.
                                // The result is stored through CommonUtil.setLocation before it is
                                // emitted, so subscribers that read the stored location see the
                                // new one.
                                getLocationSuccessResult(context, result, loadData, fromHome)
                                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                                    .subscribe {
                                        JDAnalytics.trackEvent(
                                            "",
                                            "REQUEST_LOCATION",
                                            mutableMapOf(
                                                "granted" to "true",
                                                "latitude" to it.data?.latitude.toString(),
                                                "longitude" to it.data?.longitude.toString(),
                                                "fromHome" to it.fromHome.toString(),
                                                "country" to "${it.address?.locale?.country}, ${it.address?.countryName}",
                                                "zipCode" to it.address?.postalCode.toString()
                                            )
                                        )
                                        CommonUtil.setLocation(it)
                                        finishSubject.onNext(it)
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        JDAnalytics.trackEvent(
                            "LocationUtil",
                            "app_error",
                            mapOf("Exception" to e.toString(), "method" to "getLocation")
                        )
                        finishWithoutData(20)
                    }

                } else {
                    // Permission refused: code 10 is emitted before the analytics event is
                    // tracked.
                    finishWithoutData(10)
                    JDAnalytics.trackEvent(
                        "",
                        "REQUEST_LOCATION",
                        mapOf(
                            "granted" to "false",
                            "fromHome" to fromHome.toString()
                        )
                    )
                }
            }
    }

    /**
     * Home variant with no data load, flagged fromHome. Permissions are still requested, so
     * loading is shown and then dismissed when the fix arrives or fails.
     */
    fun getLocationFromHome(context: Context) {
        getLocation(
                context = context,
                loadData = false,
                fromHome = true
        )
    }

    fun locationFinish(): PublishSubject<LocationResult> {
        return finishSubject
    }

    /**
     * Wraps reverse geocoding in a deferred callable, with threading taken from
     * RxUtil.getSchedulerComposer. The code is 0 whenever a location exists, and address stays
     * null when geocoding throws or finds nothing.
     */
    internal fun getLocationSuccessResult(
        context: Context, location: Location,
        loadData: Boolean,
        fromHome: Boolean
    ): Observable<LocationResult> {
        return Observable.fromCallable {
            try {
                // Asks for at most one address; firstOrNull turns an empty or null list into a
                // null address.
                val address = Geocoder(context).getFromLocation(
                        location.latitude, location.longitude,
                        1
                )?.firstOrNull()
                LocationResult(
                        code = 0,
                        data = location,
                        loadData = loadData,
                        address = address,
                        fromHome = fromHome
                )
            } catch (e: Exception) {
                // A geocoding exception still yields a code 0 result, only without an address.
                LocationResult(
                        code = 0,
                        data = location,
                        loadData = loadData,
                        fromHome = fromHome
                )
            }
        }.compose(RxUtil.getSchedulerComposer())
    }

}
