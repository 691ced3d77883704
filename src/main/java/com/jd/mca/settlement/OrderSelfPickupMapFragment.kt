/*
 * Shows pickup stations as markers on a map fragment and reports which stations are in view and
 * which one is selected. The host calls initMap, then feeds stations through
 * updateMapPickupStation, which moves the camera according to the operation type. Every time the
 * camera comes to rest, changeRectStation filters the stations to the visible bounds. When that
 * set changes, it rebuilds the markers and emits (visible stations, (operation, selected station))
 * on updateFlowSubject. Marker clicks and selectMarker swap the highlighted icon, and guide mode
 * skips selection, the start marker and the click listener.
 */
package com.jd.mca.settlement

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.BounceInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.jd.mca.R
import com.jd.mca.base.AppPreferences
import com.jd.mca.settlement.model.PickupOperateType
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.settlement.model.PickupPanelPosition
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderSelfPickupMapFragment : SupportMapFragment(), GoogleMap.OnMarkerClickListener {
    /**
     * Set by initMap; in guide mode there is no bottom padding, no start marker, no click listener
     * and no highlighted marker, and markers are numbered by their position in the full list.
     */
    private var mIsGuide = false
    /**
     * Created inside the getMapAsync callback, so marker calls made before the map is ready do
     * nothing because of the safe calls.
     */
    private var markerCollection: MarkerManager.Collection? = null
    private var locationPoint: Location? = null
    private var defaultZoom = 13f
    /**
     * At or below this zoom level, stations use the plain sample drawable instead of a numbered
     * bitmap.
     */
    private val iconZoom = 10f
    /**
     * Fallback centre for the camera; updateStartPoint overwrites it with the origin, so later
     * fallbacks and recentres use the start point.
     */
    private var defaultLat = 51.9772553677188
    private var defaultLng = 4.437483979883996
    private val defaultPadding = 160
    private var pickupStations: List<PickupStationEntity> = mutableListOf()
    /**
     * Carries (station list, (operation, selected station)); as a PublishSubject it only delivers
     * events raised after a subscriber attaches.
     */
    private val updateFlowSubject =
        PublishSubject.create<Pair<List<PickupStationEntity>, Pair<PickupOperateType, PickupStationEntity?>>>()
    private val selectStartPointSubject = PublishSubject.create<Unit>()
    private val mapInitFinishSubject = PublishSubject.create<Unit>()
    private var googleMap: GoogleMap? = null
    private var visibleStations: List<PickupStationEntity> = mutableListOf()
    private var lastSelect: PickupStationEntity? = null
    /**
     * Zoom at the previous changeRectStation; comparing its sample-marker state with the current
     * one detects a crossing of the iconZoom threshold.
     */
    private var lastZoom: Float = defaultZoom
    private var isFilter = false
    /**
     * Stays true until the first updateMapPickupStation, so camera-idle events before any data
     * arrives are ignored.
     */
    private var firstInit = true
    /**
     * When true, a redraw selects the first visible station; when false, it keeps the current
     * selection if that station is still in view, then turns back to true.
     */
    private var needAutoSelect: Boolean = true
    private var defaultStoreId: Long = -1L
    private var startPoint: PickupOriginEntity? = null
    /**
     * Forces the next changeRectStation to rebuild the markers even if the visible list and zoom
     * class did not change.
     */
    private var needRefresh: Boolean = false
    /**
     * Kept so initMap can replay the last update if stations arrived before the map was ready.
     */
    private var pickupAction: Pair<PickupOperateType, PickupStationEntity?>? = null
    /**
     * Set when the default store was found; the next camera-idle emits MAP_BOUNDS_CHANG_SELECT
     * with that store instead of the usual event.
     */
    private var shouldSelect: Boolean = false
    private var selectStation: PickupStationEntity? = null
    /**
     * changeMapPadding only refits the camera when the panel position differs from this value.
     */
    private var lastPanel: PickupPanelPosition? = null

    fun setDefaultStoreId(defaultStoreId: Long) {
        this.defaultStoreId = defaultStoreId
    }

    /**
     * Emits an empty list first so subscribers clear their views, then drops all markers and
     * state; with needAutoSelect false, the next redraw keeps selectStation if it is still
     * visible.
     */
    fun resetData() {
        pickupAction = null
        updateFlowSubject.onNext(
            Pair(
                mutableListOf(),
                Pair<PickupOperateType, PickupStationEntity?>(
                    PickupOperateType.MAP_BOUNDS_CHANGE,
                    null
                )
            )
        )
        markerCollection?.clear()
        pickupStations = mutableListOf()
        visibleStations = mutableListOf()
        locationPoint = null
        startPoint = null
        needAutoSelect = false
        shouldSelect = false
        needRefresh = false
    }

    companion object {
        fun newInstance(): OrderSelfPickupMapFragment {
            return OrderSelfPickupMapFragment()
        }
    }

    fun initMap(isGuide: Boolean = false) {
        mIsGuide = isGuide
        defaultZoom = if (isGuide) 12f else 13f
        lastZoom = defaultZoom
        getMapAsync { map ->
            googleMap = map
            markerCollection = MarkerManager(map).newCollection()
            // This listener is the only caller of changeRectStation, so every camera move or
            // animation ends in a visible-set check.
            googleMap?.setOnCameraIdleListener {
                changeRectStation(PickupOperateType.MAP_BOUNDS_CHANGE)
            }
            if (!isGuide) {
                // Bottom padding of 386dp keeps the map centre and bounds fits above the panel
                // that covers the lower part of the map.
                googleMap?.setPadding(0, 0, 0, SystemUtil.dip2px(requireContext(), 386f))
                showLocationPoint()
                markerCollection?.setOnMarkerClickListener(this)
            }
            val uiSettings: UiSettings? = googleMap?.uiSettings
            uiSettings?.isMyLocationButtonEnabled = false
            mapInitFinishSubject.onNext(Unit)
            // Replays an update that arrived before the map existed, now that markers and the
            // camera can be used.
            pickupAction?.let { updateMapPickupStation(pickupStations, it) }
        }

    }

    private fun showLocationPoint() {
        // The my-location layer is on when either the fine or the coarse location permission is
        // granted, and off otherwise.
        googleMap?.isMyLocationEnabled =
            (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun onSelectStation() {
        selectMarker()
    }

    /**
     * Station markers become the selection and are reported as MAP_MARKER_SELECT with the current
     * visible list; start-point markers are ignored. Returning true consumes the click, so the
     * map's default centring and info window do not happen.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag is PickupStationEntity) {
            this.selectStation = marker.tag as (PickupStationEntity)
            onSelectStation()
            selectStation?.let {
                updateFlowSubject.onNext(
                    Pair(
                        visibleStations,
                        Pair(PickupOperateType.MAP_MARKER_SELECT, it)
                    )
                )
            }
            JDAnalytics.trackEvent(
                "settle",
                "ClickZoomInPickupShopIconInMapForAPP_click"
            )
        } else if (marker.tag is PickupOriginEntity) {
        }
        return true
    }

    fun getGoogleMap(): GoogleMap? {
        return googleMap
    }

    /**
     * Zooms only when a full level of headroom remains; for example, with a maximum of 21 and a
     * current zoom of 20.5, 21 is less than 21.5, so nothing happens.
     */
    fun zoomIn() {
        if ((googleMap?.maxZoomLevel ?: defaultZoom) >= ((googleMap?.cameraPosition?.zoom
                ?: defaultZoom) + 1)
        ) {
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    fun zoomOut() {
        if ((googleMap?.minZoomLevel ?: defaultZoom) <= ((googleMap?.cameraPosition?.zoom
                ?: defaultZoom) - 1)
        ) {
            googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * For BOTTOM and MIDDLE, applies the bottom padding. When the panel position changes, it
     * animates to fit the visible stations plus the start point if that point is in view. The
     * builder throws when nothing was included, and that exception is swallowed. Other positions
     * only record lastPanel.
     */
    fun changeMapPadding(type: PickupPanelPosition, padding: Int) {
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        when (type) {
            PickupPanelPosition.BOTTOM, PickupPanelPosition.MIDDLE -> {
                googleMap?.setPadding(0, 0, 0, padding)
                if (type != lastPanel){
                    try {
                        val builder = LatLngBounds.builder()
                        val defaultPoint = LatLng(defaultLat, defaultLng)
                        if (bounds?.contains(defaultPoint) == true) {
                            builder.include(defaultPoint)
                        }
                        visibleStations.forEach {
                            val lat = it.lat
                            val lng = it.lng
                            if (!(lat == null || lng == null)) {
                                builder.include(LatLng(lat.toDouble(), lng.toDouble()))
                            }
                        }
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                builder.build(), defaultPadding
                            )
                        )
                    } catch (_: Exception) {
                    }
                }
            }
            else -> {}
        }
        lastPanel = type
    }

    /**
     * Compares the southwest-to-northeast diagonal of the bounds, in metres, with the threshold.
     */
    private fun areBoundsTooMax(bounds: LatLngBounds, minDistanceInMeter: Int): Boolean {
        val result = FloatArray(1)
        Location.distanceBetween(
            bounds.southwest.latitude, bounds.southwest.longitude,
            bounds.northeast.latitude, bounds.northeast.longitude, result
        )
        return result[0] > minDistanceInMeter
    }

    fun setFilter(filter: Boolean) {
        isFilter = filter
    }

    /**
     * Stores the list and the action, and clears firstInit so camera-idle events start being
     * processed. The selection defaults to the action's station, or else the first station.
     */
    fun updateMapPickupStation(
        stations: List<PickupStationEntity>,
        action: Pair<PickupOperateType, PickupStationEntity?>
    ) {
        pickupStations = stations
        pickupAction = action
        selectStation = action.second ?: stations.firstOrNull()
        firstInit = false
        when (action.first) {
            // Guide: centre on the selected station at the default zoom; a station without
            // coordinates leaves the camera where it is.
            PickupOperateType.GUIDE -> {
                selectStation?.let {
                    val lat = it.lat
                    val lng = it.lng
                    if (!(lat == null || lng == null)) {
                        moveLatLng(LatLng(lat.toDouble(), lng.toDouble()), defaultZoom)
                    }
                }
            }
            PickupOperateType.INIT, PickupOperateType.FILTER -> {
                // In filter mode the full list is emitted at once as FILTER and the camera centres
                // on the first station. changeRectStation skips its own emission while isFilter is
                // set.
                if (isFilter) {
                    updateFlowSubject.onNext(
                        Pair(
                            pickupStations,
                            Pair(PickupOperateType.FILTER, selectStation)
                        )
                    )
                    val lat = stations.firstOrNull()?.lat?.toDouble() ?: defaultLat
                    val lng = stations.firstOrNull()?.lng?.toDouble() ?: defaultLng
                    moveLatLng(LatLng(lat, lng), defaultZoom)
                    return
                }
                // Ensures the camera-idle that follows the move below redraws markers even if the
                // visible list is unchanged.
                needRefresh = true
                val defaultPoint = LatLng(defaultLat, defaultLng)
                // The default store is matched by comparing siteCode with defaultStoreId as a
                // string.
                val jdStation = pickupStations.firstOrNull { it.siteCode == defaultStoreId.toString() }
                val jdLat: Double? = jdStation?.lat?.toDouble()
                val jdLng: Double? = jdStation?.lng?.toDouble()
                // Without usable default-store coordinates, the camera fits the start point
                // together with the last-selected station, or else the first station.
                if (jdLat == null || jdLng == null) {
                    var zoomed = false
                    val builder = LatLngBounds.builder()
                        .include(defaultPoint)
                    for (station in stations) {
                        val lat = station.lat
                        val lng = station.lng
                        if (station.isLastSelected && !(lat == null || lng == null)) {
                            val latLng = LatLng(lat.toDouble(), lng.toDouble())
                            builder.include(latLng)
                            moveToBounds(builder.build(), latLng)
                            zoomed = true
                            break
                        }
                    }
                    // The first station's missing coordinates fall back to the default point,
                    // which collapses the bounds to a single location.
                    if (!zoomed && stations.isNotEmpty()) {
                        val station = stations[0]
                        val latLng = LatLng(
                            station.lat?.toDouble() ?: defaultLat,
                            station.lng?.toDouble() ?: defaultLng
                        )
                        builder.include(latLng)
                        moveToBounds(builder.build(), latLng)
                    }
                } else {
                    // The default store is found: centre on it and let the next camera-idle report
                    // it as the selection.
                    shouldSelect = true
                    moveLatLng(LatLng(jdLat, jdLng), defaultZoom)
                }
            }
            PickupOperateType.CHANGE_START_NO_KEYWORD -> {
                if (isFilter) {
                    updateFlowSubject.onNext(
                        Pair(
                            pickupStations,
                            Pair(PickupOperateType.FILTER, selectStation)
                        )
                    )
                }
                needRefresh = true
                // Recentres on defaultLat/defaultLng, which hold the origin last passed to
                // updateStartPoint.
                moveLatLng(LatLng(defaultLat, defaultLng), defaultZoom)
            }
            // Highlights the new selection. Only in filter mode does the camera also follow it,
            // because no camera-idle emission comes back in that mode.
            PickupOperateType.SELECT_NO_KEYWORD -> {
                onSelectStation()
                if (isFilter) {
                    action.second?.let {
                        val lat = it.lat
                        val lng = it.lng
                        moveLatLng(
                            LatLng(lat?.toDouble() ?: defaultLat, lng?.toDouble() ?: defaultLng),
                            defaultZoom
                        )
                    }
                }
            }
            PickupOperateType.SCROLL_NO_KEYWORD -> {
                onSelectStation()
                if (isFilter) {
                    action.second?.let {
                        val lat = it.lat
                        val lng = it.lng
                        moveLatLng(
                            LatLng(lat?.toDouble() ?: defaultLat, lng?.toDouble() ?: defaultLng),
                            defaultZoom
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Moves the camera at once, with no animation, and uses defaultZoom when the zoom is null.
     */
    private fun moveLatLng(latLng: LatLng, zoom: Float?) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom ?: defaultZoom))
    }

    /**
     * For example, a zoom of 10 gives sample markers, while 10.5 gives numbered markers.
     */
    private fun isSampleMarker(zoom: Float): Boolean {
        return zoom <= iconZoom
    }

    private fun changeRectStation(type: PickupOperateType?) {
        if (firstInit) return
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        // Stations without coordinates never count as visible.
        val list = pickupStations.filter { buildLatLng(it)?.let { bounds?.contains(it) } == true }
        val firstVisibleStation = list.firstOrNull()
        // Rebuilds when the visible list differs by element equality, when the zoom crosses the
        // iconZoom threshold, or when a refresh was forced; otherwise it only updates the
        // highlight.
        if (list != visibleStations
            || isSampleMarker((lastZoom)) != isSampleMarker(
                googleMap?.cameraPosition?.zoom ?: defaultZoom
            ) || needRefresh
        ) {
            needRefresh = false
            markerCollection?.clear()
            if (!mIsGuide) {
                // Clearing the collection also removed the start marker, so it is added again.
                markerStartPoint()
            }
            visibleStations = list
            if (needAutoSelect) {
                selectStation = firstVisibleStation
            } else {
                // The current selection is kept only while it has coordinates inside the visible
                // bounds.
                val latLng = buildLatLng(selectStation)
                if (latLng == null || bounds?.contains(latLng) == false) {
                    selectStation = firstVisibleStation
                }
                needAutoSelect = true
            }
            var limit = 0
            list.forEach { station ->
                limit++
                val number =
                    if (isFilter || mIsGuide) pickupStations.indexOf(station) + 1 else limit
                val isLastSelect = if (mIsGuide) false else station.siteCode == selectStation?.siteCode
                val options = buildLatLng(station)?.let { MarkerOptions().position(it) }
                options?.zIndex(0f)
                if (!isSampleMarker(googleMap?.cameraPosition?.zoom ?: defaultZoom)) {
                    options?.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            buildStationMarkerIconView(
                                number, station.distanceText ?: "",
                                isLastSelect
                            )
                        )
                    )
                    if (isLastSelect && !mIsGuide) {
                        lastSelect = selectStation
                        // The selected marker is drawn on top: it gets the list size, other
                        // stations get 0 and the start point gets -1.
                        options?.zIndex(pickupStations.size.toFloat())
                    }
                } else {
                    options?.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker_sample))
                    if (isLastSelect && !mIsGuide) {
                        lastSelect = selectStation
                        options?.zIndex(pickupStations.size.toFloat())
                    }
                }
                // The number is stored on the entity so selectMarker can redraw the same label
                // when the highlight moves.
                station.number = number
                val marker = markerCollection?.addMarker(options)
                marker?.tag = station
            }
        } else {
            selectMarker()
        }
        lastZoom = googleMap?.cameraPosition?.zoom ?: defaultZoom
        // In filter mode, updateMapPickupStation already emitted, so nothing is emitted here.
        if (!isFilter) {
            if (shouldSelect) {
                shouldSelect = false
                updateFlowSubject.onNext(
                    Pair(
                        visibleStations, Pair(
                            PickupOperateType.MAP_BOUNDS_CHANG_SELECT,
                            visibleStations.first { it.siteCode == defaultStoreId.toString() })
                    )
                )
            } else {
                updateFlowSubject.onNext(
                    Pair(
                        visibleStations,
                        Pair(type ?: PickupOperateType.MAP_BOUNDS_CHANGE, selectStation)
                    )
                )
            }
        }
    }

    /**
     * Runs only when the selection changed. In numbered mode, the previous marker gets the plain
     * icon and zIndex 0. The new marker gets the selected icon, or a bounce in sample mode.
     * Markers without distanceText are skipped entirely.
     */
    private fun selectMarker() {
        if (mIsGuide) return
        if (selectStation != lastSelect){
            markerCollection?.markers?.forEach { marker ->
                val tag: PickupStationEntity = (marker.tag as? PickupStationEntity) ?: return@forEach
                if (tag.distanceText.isNullOrEmpty()) return@forEach
                if (!isSampleMarker(googleMap?.cameraPosition?.zoom ?: defaultZoom)
                    && lastSelect != null && lastSelect?.siteCode == tag.siteCode
                ) {
                    marker?.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            buildStationMarkerIconView(
                                tag.number, tag.distanceText.orEmpty(),
                                false
                            )
                        )
                    )
                    marker?.zIndex = 0f
                }
                if (selectStation != null && selectStation?.siteCode == tag.siteCode) {
                    if (!isSampleMarker(googleMap?.cameraPosition?.zoom ?: defaultZoom)) {
                        marker?.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                buildStationMarkerIconView(
                                    tag.number, tag.distanceText.orEmpty(),
                                    true
                                )
                            )
                        )
                    } else {
                        val updateMarkerAnchor = { positionX: Float, positionY: Float ->
                            marker?.setAnchor(positionX, positionY)
                        }
                        val handler = Handler()
                        val start = SystemClock.uptimeMillis()
                        val duration = 1000
                        val interpolator = BounceInterpolator()
                        handler.post(object : Runnable {
                            override fun run() {
                                val elapsed = SystemClock.uptimeMillis() - start
                                val t = elapsed.toFloat() / duration
                                // The interpolation starts at 0, so v starts at 1 and the anchor
                                // starts at y=2, drawing the marker one icon-height above its
                                // point. v is clamped at 0 once the interpolation reaches 1 at the
                                // end of the duration.
                                val v = (1 - interpolator.getInterpolation(t)).coerceAtLeast(0f)
                                updateMarkerAnchor
                                    .invoke(0.5f, v + 1f)
                                // Repeat till the bounce has settled.
                                if (v > 0) {
                                    // Post again 16ms later.
                                    handler.postDelayed(this, 16)
                                }
                            }
                        })
                    }
                    // Raises the newly selected marker above the other station markers, which were
                    // drawn at zIndex 0.
                    marker?.zIndex = pickupStations.size.toFloat()
                }
            }
            // Records the highlighted station so the next call can reset it and so repeated calls
            // with the same selection do nothing.
            lastSelect = selectStation
        }
    }

    /**
     * The origin marker is anchored at its bottom centre and drawn below the stations. Its tag
     * lets onMarkerClick recognise it and ignore clicks on it.
     */
    private fun markerStartPoint() {
        startPoint?.let {
            val marker = markerCollection?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        it.lat?.toDouble() ?: defaultLat,
                        it.lng?.toDouble() ?: defaultLng
                    )
                ).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildStartMarkerIconView(
                            it.name
                                ?: getString(R.string.app_name)
                        )
                    )
                )
                    .anchor(0.5f, 1f)
                    .zIndex(-1f)
            )
            marker?.tag = startPoint
        }
    }

    private fun markerLocationPoint() {
        locationPoint?.let {
            val marker = markerCollection?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                ).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildLocationMarkerIconView()
                    )
                )
                    .anchor(0.5f, 0.5f)
            )
            marker?.tag = locationPoint
        }
    }

    /**
     * Returns null when either coordinate is missing.
     */
    private fun buildLatLng(station: PickupStationEntity?): LatLng? {
        val lat = station?.lat
        val lng = station?.lng
        return if (lat != null && lng != null) LatLng(lat.toDouble(), lng.toDouble()) else null
    }

    /**
     * Inflates the selected or unselected layout, fills in the number and distance text, and
     * renders it to a bitmap; requireActivity throws if the fragment is not attached.
     */
    private fun buildStationMarkerIconView(
        index: Int,
        distance: String,
        selected: Boolean
    ): Bitmap {
        val view = requireActivity().layoutInflater.inflate(
            if (selected) R.layout.pickup_map_marker_selected else R.layout.pickup_map_marker_unselect,
            null
        )
        view.findViewById<TextView>(R.id.tv_marker_index).text = index.toString()
        view.findViewById<TextView>(R.id.tv_marker_distance).text = distance
        return GoogleMapUtils.buildMarkerIcon(view, requireActivity())
    }

    private fun buildStartMarkerIconView(name: String): Bitmap {
        val view =
            requireActivity().layoutInflater.inflate(R.layout.pickup_map_start_point_layout, null)
        view.findViewById<TextView>(R.id.tv_map_start_point_name).text = name
        return GoogleMapUtils.buildMarkerIcon(view, requireActivity())
    }

    private fun buildLocationMarkerIconView(): Bitmap {
        val view =
            requireActivity().layoutInflater.inflate(R.layout.pickup_map_location_marker, null)
        return GoogleMapUtils.buildMarkerIcon(view, requireActivity())
    }

    /**
     * In guide mode, stores the location and centres on it or on the default point. Otherwise, a
     * null location falls back to the saved app location, then the previous point, then the
     * default point. A non-null location prefers the map's own location fix. The camera moves only
     * when loadData is false.
     */
    fun updateLocationPoint(location: Location?, loadData: Boolean) {
        if (mIsGuide) {
            locationPoint = location
            moveLatLng(
                LatLng(
                    locationPoint?.latitude ?: defaultLat,
                    locationPoint?.longitude ?: defaultLng
                ), defaultZoom
            )
            showLocationPoint()
        } else {
            val point = if (location == null) {
                val location = AppPreferences.appViewModel.location
                LatLng(
                    location?.lat?.toDouble() ?: locationPoint?.latitude ?: defaultLat,
                    location?.lng?.toDouble() ?: locationPoint?.longitude ?: defaultLng
                )
            } else {
                showLocationPoint()
                locationPoint = location
                LatLng(
                    googleMap?.myLocation?.latitude ?: location.latitude,
                    googleMap?.myLocation?.longitude ?: location.longitude
                )
            }
            if (!loadData) {
                moveLatLng(point, defaultZoom)
            }
        }
    }

    /**
     * Null coordinates keep the previous defaults. The start marker is added immediately instead
     * of waiting for the next redraw.
     */
    fun updateStartPoint(originInfo: PickupOriginEntity?) {
        startPoint = originInfo
        defaultLat = originInfo?.lat?.toDouble() ?: defaultLat
        defaultLng = originInfo?.lng?.toDouble() ?: defaultLng
        markerStartPoint()
    }

    /**
     * If the bounds' diagonal exceeds 6,000,000 metres (6000 km), the camera centres on latLng at
     * the default zoom instead of fitting the bounds. Any exception thrown by the camera update is
     * swallowed.
     */
    private fun moveToBounds(bounds: LatLngBounds, latLng: LatLng) {
        try {
            if (!areBoundsTooMax(bounds, 6000_000)) {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds, defaultPadding
                    )
                )
            } else {
                moveLatLng(latLng, defaultZoom)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Exposes the subject as an Observable, so subscribers can only listen and not emit.
     */
    fun onUpdateFlow(): Observable<Pair<List<PickupStationEntity>, Pair<PickupOperateType, PickupStationEntity?>>> {
        return updateFlowSubject
    }

    fun onSelectStartPoint(): Observable<Unit> {
        return selectStartPointSubject
    }

    fun onMapInitFinish(): Observable<Unit> {
        return mapInitFinishSubject
    }
}
