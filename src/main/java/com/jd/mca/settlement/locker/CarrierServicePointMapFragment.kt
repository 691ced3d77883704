/*
 * Shows carrier service points as numbered map markers, plus one marker for the user's delivery
 * address, and reports taps on them. initMap must run first: it gets the GoogleMap asynchronously,
 * creates the single marker collection that sends clicks to onMarkerClick, and then emits on
 * onMapInitFinish. Until then googleMap and markerCollection are null, so marker and camera calls
 * do nothing. updateMapLocker and onClickMapLocker rebuild every marker through markLocker. A tap
 * on a marker only restyles the old and new selection through selectMarker, using
 * mLastSelectCarrierServicePoint, and is published through onClickLocker.
 */
package com.jd.mca.settlement.locker

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CarrierServicePointMapFragment : SupportMapFragment(), GoogleMap.OnMarkerClickListener {

    companion object {
        fun newInstance(): CarrierServicePointMapFragment {
            return CarrierServicePointMapFragment()
        }
    }

    var googleMap: GoogleMap? = null
    /**
     * Holds both the service-point markers and the address marker, and is the only source of
     * clicks for onMarkerClick.
     */
    private var markerCollection: MarkerManager.Collection? = null
    private var defaultZoom = 14f
    /**
     * Zoom threshold: at or below this level, markers use the plain sample icon.
     */
    private val iconZoom = 10f

    private var defaultLat = Constants.MAP_DEFAULT_LAT
    private var defaultLng = Constants.MAP_DEFAULT_LNG

    private var mCarrierServicePoints = listOf<CarrierServicePointInfo>()
    private var mSelectCarrierServicePoint: CarrierServicePointInfo? = null
    /**
     * The point whose marker currently has the selected style; selectMarker uses it to skip repeat
     * taps and to restore the previous marker.
     */
    private var mLastSelectCarrierServicePoint: CarrierServicePointInfo? = null
    private val clickCarrierServicePointSubject: PublishSubject<CarrierServicePointInfo> =
        PublishSubject.create()
    /**
     * A PublishSubject does not replay, so a subscriber added after the map is ready misses this
     * event.
     */
    private val mapInitFinishSubject: PublishSubject<Unit> = PublishSubject.create()

    private var lastZoom = defaultZoom

    fun initMap() {
        // Overrides the field defaults before the map exists, so moveLatLng and zoom fallbacks use
        // 13 from now on.
        defaultZoom = 13f
        lastZoom = 13f
        getMapAsync {
            googleMap = it
            markerCollection = MarkerManager(googleMap).newCollection()
            markerCollection?.setOnMarkerClickListener(this)
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            showLocationPoint()
            // Emitted only after the collection exists, so subscribers can call updateMapLocker
            // and get markers drawn.
            mapInitFinishSubject.onNext(Unit)
        }
    }

    private fun showLocationPoint() {
        googleMap?.isMyLocationEnabled =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PERMISSION_GRANTED
    }

    /**
     * Only markers tagged with a CarrierServicePointInfo react; the address marker's tag fails the
     * cast. Returning true consumes every tap, which suppresses the map's default camera move and
     * info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? CarrierServicePointInfo)?.let {
            mSelectCarrierServicePoint = it
            selectMarker()
            clickCarrierServicePointSubject.onNext(mSelectCarrierServicePoint)
            JDAnalytics.trackEvent(
                "settle",
                "ClickZoomInPickupShopIconInMapForAPP_click"
            )
        }
        return true
    }

    /**
     * Restyles in place without rebuilding. The previous selection gets its unselected numbered
     * icon and zIndex 1. The new one gets the selected icon and a zIndex equal to the list size,
     * so it draws on top. At sample zoom, icons are left unchanged and only the zIndex is raised.
     */
    private fun selectMarker() {
        if (mSelectCarrierServicePoint != mLastSelectCarrierServicePoint) {
            markerCollection?.markers?.forEach {
                val carrierServicePoint = it.tag as? CarrierServicePointInfo
                carrierServicePoint?.apply {
                    if (!isSampleMarker(
                            googleMap?.cameraPosition?.zoom ?: defaultZoom
                        )
                    ) {

                        // Matches by id, not by object equality, so a fresh copy of the same point
                        // still counts.
                        if (mLastSelectCarrierServicePoint != null && mLastSelectCarrierServicePoint!!.id == carrierServicePoint.id) {
                            val markerIconView = buildStationMarkerIconView(
                                carrierServicePoint.number, false
                            )
                            it.setIcon(BitmapDescriptorFactory.fromBitmap(markerIconView))
                            it.zIndex = 1f
                        }
                    }
                    if (mSelectCarrierServicePoint != null && mSelectCarrierServicePoint?.id == carrierServicePoint.id) {
                        if (!isSampleMarker(googleMap?.cameraPosition?.zoom ?: defaultZoom)) {
                            val markerIconView = buildStationMarkerIconView(
                                carrierServicePoint.number, true
                            )
                            it.setIcon(BitmapDescriptorFactory.fromBitmap(markerIconView))
                        }
                        // For example, with 5 points the selected marker gets zIndex 5 and the
                        // others keep 1.
                        it.zIndex = mCarrierServicePoints.size.toFloat()
                    }
                }
            }
            mLastSelectCarrierServicePoint = mSelectCarrierServicePoint
        }
    }

    /**
     * Selection made outside the map, for example from a list, redraws all markers rather than
     * restyling two of them.
     */
    fun onClickMapLocker(selectLocker: CarrierServicePointInfo) {
        mSelectCarrierServicePoint = selectLocker
        markLocker()
    }

    fun updateMapLocker(lockers: List<CarrierServicePointInfo>?, selectedLocker: CarrierServicePointInfo?) {
        // A null list becomes empty, which removes all service-point markers; the address marker
        // is still redrawn.
        mCarrierServicePoints = lockers ?: listOf()
        mSelectCarrierServicePoint = selectedLocker
        markLocker()
    }

    // At or below iconZoom, markers are drawn with the plain sample icon instead of a numbered one
    private fun isSampleMarker(zoom: Float): Boolean {
        return zoom <= iconZoom
    }

    private fun markLocker() {
        // Clearing also removes the address marker, so it is re-added right after.
        markerCollection?.clear()
        markerUserAddressPoint()
        mCarrierServicePoints.forEachIndexed { index, carrierServicePoint ->
            val i = index + 1
            val isSelect = carrierServicePoint.id == mSelectCarrierServicePoint?.id
            val markerOptions = carrierServicePoint.buildLatLng()?.let {
                MarkerOptions()
                    .position(it)
                    .apply {
                        zIndex(1f)
                        // The icon style is fixed when the marker is built, using the current
                        // camera zoom, or defaultZoom if the map is not ready yet.
                        if (!isSampleMarker(googleMap?.cameraPosition?.zoom ?: defaultZoom)) {
                            val markerIconView = buildStationMarkerIconView(i, isSelect)
                            icon(BitmapDescriptorFactory.fromBitmap(markerIconView))
                        } else {
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker_sample))
                        }
                    }
            }
            if (isSelect) {
                // Keeps selectMarker in step, so a later tap on this point is a no-op and a tap
                // elsewhere restores this marker.
                mLastSelectCarrierServicePoint = mSelectCarrierServicePoint
                markerOptions?.zIndex(mCarrierServicePoints.size.toFloat())
            }
            // The number is assigned even to points without coordinates, so numbering stays
            // aligned with list positions; selectMarker reuses it.
            carrierServicePoint.number = i
            // A point with a null lat or lng gets no marker.
            markerOptions?.let { markerCollection?.addMarker(it)?.tag = carrierServicePoint }
        }
        lastZoom = googleMap?.cameraPosition?.zoom ?: defaultZoom
    }

    fun zoomIn() {
        // Zooms only when a whole level remains: with max 21 and current 20.5, 21 >= 21.5 fails
        // and nothing happens. With no map, 13 >= 14 also fails.
        if ((googleMap?.maxZoomLevel ?: defaultZoom) >= (googleMap?.cameraPosition?.zoom
                ?: defaultZoom) + 1
        ) {
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    fun zoomOut() {
        // Mirror of zoomIn: it needs at least one full level above the minimum zoom.
        if ((googleMap?.minZoomLevel ?: defaultZoom) <= (googleMap?.cameraPosition?.zoom
                ?: defaultZoom) - 1
        ) {
            googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * Jumps without animation; a null zoom falls back to defaultZoom.
     */
    fun moveLatLng(latLng: LatLng, zoom: Float?) {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, zoom ?: defaultZoom
            )
        )
    }

    private fun markerUserAddressPoint() {
        // Falls back from the delivery address, to CommonUtil's location, to the constant.
        // Latitude and longitude are resolved separately, so each takes its first non-null source.
        defaultLat =
            AddressUtil.getCurrentDeliveryAddress(requireContext())?.latitude ?: CommonUtil.getLocation()?.data?.latitude ?: Constants.MAP_DEFAULT_LAT
        defaultLng =
            AddressUtil.getCurrentDeliveryAddress(requireContext())?.longitude ?: CommonUtil.getLocation()?.data?.longitude ?: Constants.MAP_DEFAULT_LNG
        val myPosition = LatLng(defaultLat, defaultLng)
        markerCollection?.addMarker(
            MarkerOptions()
                .position(myPosition)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildStartMarkerIconView(
                            AddressUtil.getCurrentDeliveryAddress(requireContext())?.content ?: ""
                        )
                    )
                )
                .anchor(0.5f, 1.0f)
                .zIndex(0f)
        )?.apply {
            // Tagged with the address object, which may be null, so onMarkerClick ignores this
            // marker.
            tag = AddressUtil.getCurrentDeliveryAddress(requireContext())
        }
    }

    /**
     * Inflates the selected or unselected layout and background, writes the number, hides the
     * distance label, and renders the view to a bitmap. requireActivity throws if the fragment is
     * detached.
     */
    private fun buildStationMarkerIconView(index: Int, selected: Boolean): Bitmap {
        val markerIconView = requireActivity().layoutInflater.inflate(
            if (selected) R.layout.pickup_map_marker_selected else R.layout.pickup_map_marker_unselected, null
        )
        markerIconView.background = if (selected) {
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_carrier_point_selected)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_carrier_point_unselected)
        }
        val tvMarkerIndex: TextView = markerIconView.findViewById(R.id.tv_marker_index)
        tvMarkerIndex.text = index.toString()
        tvMarkerIndex.background = null
        markerIconView.findViewById<TextView>(R.id.tv_marker_distance).visibility = View.GONE
        return GoogleMapUtils.buildMarkerIcon(markerIconView, requireActivity())
    }

    private fun buildStartMarkerIconView(name: String): Bitmap {
        val markerIconView: View = requireActivity().layoutInflater.inflate(
            R.layout.pickup_map_start_point_layout,
            null
        )

        val tvName: TextView = markerIconView.findViewById(R.id.tv_map_start_point_name)

        // An empty name hides the label, leaving only the pin.
        if(name.isEmpty()) {
            tvName.visibility = View.GONE
        } else {
            tvName.visibility = View.VISIBLE
            tvName.text = name
        }
        return GoogleMapUtils.buildMarkerIcon(markerIconView, requireActivity())
    }

    private fun CarrierServicePointInfo.buildLatLng(): LatLng? {
        // Both coordinates are required; if either is missing there is no position.
        return if (lat == null || lng == null) null else LatLng(lat!!, lng!!)
    }

    /**
     * Returns the subject itself, so callers can subscribe to marker taps or push their own
     * events.
     */
    fun onClickLocker(): PublishSubject<CarrierServicePointInfo> {
        return clickCarrierServicePointSubject
    }

    fun onMapInitFinish(): Observable<Unit> {
        return mapInitFinishSubject
    }
}
