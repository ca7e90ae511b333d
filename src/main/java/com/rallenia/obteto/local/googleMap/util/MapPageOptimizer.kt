/*
 * Caches a map screenshot with the camera position it was taken at, so an ImageView overlay can
 * cover the map while it renders. The snapshot is held in memory through a soft reference and on
 * disk as a PNG plus a JSON position record. init loads any disk copy in the background, and
 * onMapSnapshotReady stores a new snapshot and writes a quarter-size copy. onShowMapSnapshotLayer
 * shows the overlay only when the camera matches the stored position, and removeMapSnapshotLayer
 * hides it again.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.view.View
import android.widget.ImageView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.tryCatch
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 地图页面的优化器
 * @param pageCacheTag 地图页面标识，用于区分缓存的地图快照
 */
class MapPageOptimizer(pageCacheTag: String = "main_tab1") {

    /**
     * Path relative to the app cache directory; the tag keeps pages apart, e.g. the default tag
     * gives tmp/map_main_tab1_snapshot.png.
     */
    val snapshotFile = "tmp/map_${pageCacheTag}_snapshot.png"

    /**
     * The soft reference lets the bitmap be reclaimed under memory pressure; get() then returns
     * null and the overlay is shown without an image.
     */
    var weakMapSnapshot: SoftReference<Bitmap>? = null
    /**
     * Null until the init load or onMapSnapshotReady sets it; while null no overlay is ever shown.
     */
    var snapshotPosition: CameraPosition? = null

    private fun isPositionSimilar(pos1: CameraPosition?, pos2: CameraPosition?): Boolean {
        if (pos1 == null || pos2 == null) return false
        // Zoom must match exactly, so 15.0 against 15.01 counts as a different view.
        val zoomEquals = pos1.zoom == pos2.zoom
        val distance = FloatArray(1)
        Location.distanceBetween(
            pos1.target.latitude,
            pos1.target.longitude,
            pos2.target.latitude,
            pos2.target.longitude,
            distance
        )
        // Similar only with equal zoom and centres under 10 metres apart, as measured by
        // Location.distanceBetween.
        val centerNearby = zoomEquals && distance[0] < 10
        return centerNearby
    }

    private fun loadSnapshotFromDisk(context: Context): Pair<CameraPosition?, Bitmap?> {
        try {
            val file = File(context.cacheDir, snapshotFile)
            if (!file.exists()) return null to null//本地图片找不到时不抛异常
            // The position record lives in MMKV under one fixed key; an empty string means nothing
            // was saved.
            val json = MMKVHelper.getValue<String>("map_snapshot", "")
            if (json.isEmpty()) return null to null

            // decodeFile can yield null for an unreadable file; init discards such a result.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val obj = JSONObject(json)
            val latitude = obj.getDouble("latitude")
            val longitude = obj.getDouble("longitude")
            val zoom = obj.getDouble("zoom").toFloat()

            val cameraPosition = CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), zoom)
            return cameraPosition to bitmap

        } catch (ignore: Exception) {
        }
        // Reached when JSON parsing or any other step throws, e.g. a missing key, giving a pair of
        // nulls.
        return null to null
    }

    private fun saveSnapshotToDisk(
        context: Context,
        snapshotPosition: CameraPosition,
        bitmap: Bitmap
    ) {
        // Runs on the IO dispatcher, so scaling, compression and file writes leave the caller's
        // thread and this method returns at once.
        GlobalScope.launch(Dispatchers.IO) {
            tryCatch {
                // Integer division to a quarter of each side, e.g. 1080x2340 becomes 270x585.
                val scaledBitmap =
                    BitmapUtils.scaleBitmap(bitmap, bitmap.width / 4, bitmap.height / 4)
                // Replaces the full-size bitmap that onMapSnapshotReady stored with this scaled
                // copy once the coroutine runs.
                weakMapSnapshot = SoftReference(scaledBitmap)
                val file = File(context.cacheDir, snapshotFile)
                val parentFile = file.parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                // Truncates any earlier snapshot file; use closes the stream even if compress
                // throws.
                FileOutputStream(file).use { out ->
                    scaledBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        out
                    )
                }
                // Same keys loadSnapshotFromDisk reads back; the float zoom is read there with
                // getDouble and converted.
                val jsonObj = JSONObject().apply {
                    put("latitude", snapshotPosition.target.latitude)
                    put("longitude", snapshotPosition.target.longitude)
                    put("zoom", snapshotPosition.zoom)
                }
                val json = jsonObj.toString()
                MMKVHelper.putValue("map_snapshot", json)
            }
        }
    }

    /**
     * Loading is asynchronous, so an onShowMapSnapshotLayer call right after this may find no
     * snapshot yet.
     */
    fun init(context: Context) {
        //看看本地图片缓存
        GlobalScope.launch(Dispatchers.IO) {
            val (cameraPosition, bitmap) = loadSnapshotFromDisk(context)
            // Kept only when both the position and the image loaded.
            if (cameraPosition != null && bitmap != null) {
                snapshotPosition = cameraPosition
                weakMapSnapshot = SoftReference(bitmap)
            }
        }
    }

    /**
     * 保存快照图片及其对应的相机位置，并异步写入磁盘缓存
     */
    fun onMapSnapshotReady(
        position: CameraPosition,
        snapshot: Bitmap,
        layerView: ImageView
    ) {
        // Memory fields are set synchronously so the next overlay check sees them at once; the
        // disk write follows in the background using the view's context.
        snapshotPosition = position
        weakMapSnapshot = SoftReference(snapshot)
        saveSnapshotToDisk(layerView.context, position, snapshot)
    }

    //位置与快照相近时显示快照覆盖层，2 秒后移除
    fun onShowMapSnapshotLayer(
        position: CameraPosition,
        layerView: ImageView,
    ) {
        if (isPositionSimilar(position, snapshotPosition)) {
            val bitmap = weakMapSnapshot?.get()
            layerView.visibility = View.VISIBLE
            layerView.setImageBitmap(bitmap)
            // Each shown overlay schedules its own removal after 2000 ms.
            layerView.postDelayed(
                { removeMapSnapshotLayer(layerView) },
                2_000L
            )
        }
    }

    fun removeMapSnapshotLayer(layerView: ImageView) {
        layerView.apply {
            // Acts only on a visible overlay, so a later or repeated call does nothing.
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                setImageBitmap(null)
            }
        }
    }
}
