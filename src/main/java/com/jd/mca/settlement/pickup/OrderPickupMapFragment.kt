/*
 * Shows a Google Map with an origin marker and numbered pickup-station markers, highlights the
 * chosen station, and reports marker taps and map readiness through Rx subjects. initMap fetches
 * the map asynchronously, creates the marker collection, and then emits on the init subject. Until
 * that happens, marker calls find no collection and add nothing. Station updates rebuild every
 * marker through markPickupStation. A tap goes through selectMarker instead, which restyles only
 * the previous and the new selection. The fields mStations, mSelectStation and mLastSelectStation
 * are shared by both paths.
 */
package com.jd.mca.settlement.pickup

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPickupMapFragment : SupportMapFragment(), GoogleMap.OnMarkerClickListener {

    companion object {
        fun newInstance(): OrderPickupMapFragment {
            return OrderPickupMapFragment()
        }
    }

    /**
     * Holds every marker this fragment draws. It stays null until the getMapAsync callback runs,
     * so all marker operations are null-safe no-ops before then.
     */
    private var markerCollection: MarkerManager.Collection? = null
    var googleMap: GoogleMap? = null

    /**
     * Fallback zoom used when the map or its camera position is unavailable.
     */
    private var defaultZoom = 13f
    /**
     * At or below this camera zoom, stations get a shared small icon instead of a rendered
     * number-and-distance bitmap.
     */
    private val iconZoom = 10f

    /**
     * Fallback coordinates for an origin whose lat or lng is null. updateStartPoint overwrites
     * them with the origin's own coordinates.
     */
    private var defaultLat = Constants.MAP_DEFAULT_LAT
    private var defaultLng = Constants.MAP_DEFAULT_LNG
    private val defaultPadding = 160
    /**
     * Hot subjects: a subscriber only receives taps or the init signal emitted after it
     * subscribes.
     */
    private val clickStationSubject = PublishSubject.create<PickupStationEntity?>()
    private val mapInitFinishSubject = PublishSubject.create<Unit>()
    private var lastZoom = defaultZoom

    /**
     * Clears markers and the station list but keeps mSelectStation and mStartPoint.
     */
    fun resetData() {
        markerCollection?.clear()
        mStations = listOf()
    }

    fun initMap() {
        defaultZoom = 13f
        lastZoom = 13f
        getMapAsync { map ->
            googleMap = map
            markerCollection = MarkerManager(googleMap).newCollection()
            markerCollection?.setOnMarkerClickListener(this)
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            showLocationPoint()

            // Emitted only after the collection and click listener exist, so subscribers can push
            // stations right away.
            mapInitFinishSubject.onNext(Unit)
        }
    }

    private fun showLocationPoint() {
        // The my-location layer is enabled only when fine or coarse location permission is
        // granted. Enabling it without permission raises a SecurityException.
        googleMap?.isMyLocationEnabled = (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Taps on the origin marker, tagged PickupOriginEntity, are ignored. Returning true consumes
     * every tap, which suppresses the default info window and camera move.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag is PickupStationEntity) {
            mSelectStation = marker.tag as PickupStationEntity
            selectMarker()
            clickStationSubject.onNext(marker.tag as PickupStationEntity)
            JDAnalytics.trackEvent(
                "settle",
                "ClickZoomInPickupShopIconInMapForAPP_click"
            )
        }
        return true
    }

    fun zoomIn() {
        // Animates only when a whole level remains. For example, max 21 and current 20.5 gives 21
        // >= 21.5, so the camera does not zoom.
        val maxZoom = this.googleMap?.maxZoomLevel ?: defaultZoom
        val currentZoom = this.googleMap?.cameraPosition?.zoom ?: defaultZoom
        if (maxZoom >= currentZoom + 1) this.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    fun zoomOut() {
        val minZoom = this.googleMap?.minZoomLevel ?: defaultZoom
        val currentZoom = this.googleMap?.cameraPosition?.zoom ?: defaultZoom
        if (minZoom <= currentZoom - 1) this.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Measures the southwest-to-northeast diagonal in metres and reports whether it exceeds the
     * given limit.
     */
    private fun areBoundsTooMax(bounds: LatLngBounds, minDistanceInMeter: Int): Boolean {
        val result = FloatArray(1)
        Location.distanceBetween(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            result
        )
        return result[0] > minDistanceInMeter
    }

    private var mStartPoint: PickupOriginEntity? = null
    private var mSelectStation: PickupStationEntity? = null
    private var mStations: List<PickupStationEntity> = listOf()
    private var mLastSelectStation: PickupStationEntity? = null
    fun updateMapPickupStation(
        stations: List<PickupStationEntity>?,
        selectStation: PickupStationEntity?
    ) {
        // List == compares element by element using the entity's equals, so an equal list with the
        // same selection skips the rebuild.
        if (mStations == stations && mSelectStation == selectStation) return

        mStations = stations ?: listOf()
        // A null selection falls back to the first station. A null or empty list leaves no
        // selection.
        mSelectStation = selectStation ?: stations?.firstOrNull()
        markPickupStation()

    }

    /**
     * Rebuilds all markers, unlike the tap path, which restyles only two of them.
     */
    fun onFlowClickStation(selectStation: PickupStationEntity) {
        mSelectStation = selectStation
        markPickupStation()
    }

    fun moveLatLng(latLng: LatLng, zoom: Float?) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom ?: defaultZoom))
    }

    private fun isSampleMarker(currentZoom: Float): Boolean {
        return currentZoom <= iconZoom
    }

    private fun markPickupStation() {
        // Clears everything and then re-adds the origin before the stations.
        markerCollection?.clear()
        markerStartPoint()
        mStations.forEachIndexed { index, pickupStationEntity ->
            val stationIndex = index + 1
            // Selection matches by siteCode, not by object equality.
            val isSelect = pickupStationEntity.siteCode == mSelectStation?.siteCode
            val latLng = buildLatLng(pickupStationEntity)
            // A station without coordinates gets no marker but still uses up its number. With
            // three stations where the second lacks lat, the map shows markers 1 and 3.
            val markerOptions = latLng?.let {
                MarkerOptions().position(it)
            }
            markerOptions?.zIndex(1f)
            val zoom = googleMap?.cameraPosition?.zoom ?: defaultZoom
            // The icon style follows the current camera zoom, which is read for each station.
            if (isSampleMarker(zoom)) markerOptions?.icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.icon_map_marker_sample
                )
            ) else markerOptions?.icon(
                BitmapDescriptorFactory.fromBitmap(
                    buildStationMarkerIconView(stationIndex, pickupStationEntity.distanceText ?: "", isSelect)
                )
            )
            // The selected marker's zIndex equals the station count. With 5 stations it sits at 5,
            // above the others at 1 and the origin at 0.
            if (isSelect) {
                mLastSelectStation = mSelectStation
                markerOptions?.zIndex(mStations.size.toFloat())
            }
            pickupStationEntity.number = stationIndex
            // The tag lets onMarkerClick and selectMarker map a marker back to its station.
            markerOptions?.let { markerCollection?.addMarker(it) }?.also { it.tag = pickupStationEntity }
        }
        lastZoom = googleMap?.cameraPosition?.zoom ?: defaultZoom
    }

    private fun selectMarker() {
        // Tapping the already selected station again changes nothing.
        if (mSelectStation != mLastSelectStation) {
            markerCollection?.markers?.forEach {
                val currentMarker = it.tag as? PickupStationEntity
                currentMarker?.let { pickupStation ->
                    val distanceText = pickupStation.distanceText
                    // A marker with empty distance text is skipped entirely, icon and zIndex
                    // alike.
                    if (distanceText.isNullOrEmpty()) return@forEach
                    val currentZoom = googleMap?.cameraPosition?.zoom ?: defaultZoom
                    // The previous selection is restored to the unselected icon and zIndex 1 only
                    // at detailed zoom. At sample zoom it is left as is.
                    if (!isSampleMarker(currentZoom)) {
                        if (mLastSelectStation?.siteCode == pickupStation.siteCode) {
                            it.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    buildStationMarkerIconView(pickupStation.number, distanceText, false)
                                )
                            )
                            it.zIndex = 1f
                        }
                    }
                    if (mSelectStation?.siteCode == pickupStation.siteCode) {
                        if (!isSampleMarker(currentZoom)) {
                            it.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    buildStationMarkerIconView(pickupStation.number, distanceText, true)
                                )
                            )
                        }
                        // The new selection is raised at every zoom, but its icon is redrawn only
                        // at detailed zoom.
                        it.zIndex = mStations.size.toFloat()
                    }
                }
            }
            mLastSelectStation = mSelectStation
        }
    }

    private fun markerStartPoint() {
        // With no origin set, no origin marker is drawn.
        mStartPoint?.let {
            val marker = markerCollection?.addMarker(
                MarkerOptions()
                    .position(LatLng(it.lat?.toDouble() ?: defaultLat, it.lng?.toDouble() ?: defaultLng))
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            buildStartMarkerIconView(it.name ?: getString(R.string.app_name))
                        )
                    )
                    .anchor(0.5f, 1f)
                    .zIndex(0f)
            )
            // The tag identifies this marker for removal in updateStartPoint and makes taps on it
            // ignored.
            marker?.tag = it
        }
    }

    private fun buildLatLng(station: PickupStationEntity?): LatLng? {
        // Both coordinates are required; otherwise the result is null and the caller skips the
        // marker.
        if (station?.lat == null || station.lng == null) return null
        return LatLng(station.lat!!.toDouble(), station.lng!!.toDouble())
    }

    private fun buildStationMarkerIconView(index: Int, distance: String, isSelect: Boolean): Bitmap {
        val layoutId = if (isSelect) R.layout.pickup_map_marker_selected else R.layout.pickup_map_marker_unselected
        // The layout is inflated without a parent and rendered to a bitmap. requireActivity throws
        // if the fragment is not attached.
        val view = requireActivity().layoutInflater.inflate(layoutId, null)
        view.findViewById<TextView>(R.id.tv_marker_index).text = index.toString()
        view.findViewById<TextView>(R.id.tv_marker_distance).text = distance
        return GoogleMapUtils.buildMarkerIcon(view, requireActivity())
    }

    private fun buildStartMarkerIconView(name: String) : Bitmap {
        val view = requireActivity().layoutInflater.inflate(R.layout.pickup_map_start_point_layout, null)
        // A null name was already replaced by the app name, so only an empty name hides the label.
        if (name.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_map_start_point_name).visibility = View.GONE
        }else{
            view.findViewById<TextView>(R.id.tv_map_start_point_name).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_map_start_point_name).text = name
        }
        return GoogleMapUtils.buildMarkerIcon(view, requireActivity())
    }

    fun updateStartPoint(originInfo: PickupOriginEntity?) {
        defaultLat = originInfo?.lat?.toDouble() ?: defaultLat
        defaultLng = originInfo?.lng?.toDouble() ?: defaultLng
        mStartPoint = originInfo
        // Removes only markers tagged as the origin, so station markers and their styling survive.
        markerCollection?.markers?.filter { it.tag is PickupOriginEntity }?.forEach { markerCollection?.remove(it) }
        markerStartPoint()
    }

    private fun moveToBounds(bounds: LatLngBounds, latLng: LatLng) {
        try {
            // Fits the bounds with 160px padding unless the diagonal exceeds 6,000,000 m. In that
            // case it centres on latLng at the default zoom. An exception from the camera update
            // is dropped and leaves the camera as it was.
            if (!areBoundsTooMax(bounds, 6000000)) googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, defaultPadding)
            )
            else moveLatLng(latLng, defaultZoom)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the subject itself, not a read-only Observable as onMapInitFinish does.
     */
    fun onClickPickupStation(): PublishSubject<PickupStationEntity?> {
        return clickStationSubject
    }

    fun onMapInitFinish(): Observable<Unit> {
        return mapInitFinishSubject
    }

}
