/*
 * Places one map marker per data item in its own marker collection and draws each marker's bitmap
 * from a view the subclass supplies, rendered by IconGenerator. A new marker first gets a bitmap
 * with no icons. Then all of its icon URLs load in parallel through Glide, and the marker is
 * redrawn with every drawable that loaded. selectItem and clearSelection keep the selectedItem
 * state and call updateMarker, which finds the marker through matchesMarker and uses the selected
 * view when the item is the selected one. clearMarkers tags markers with true before clearing
 * them, so icon loads still running for those markers skip them.
 */
package com.ralvifen.local.googleMap.widget

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.ralvifen.local.MainApp
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import unnamed.DensityUtil
import unnamed.ImageTarget
import unnamed.LifecycleHolder
import androidx.lifecycle.LifecycleOwner
import unnamed.MapWrapper
import unnamed.MarkerData
import unnamed.ResumableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class ANoClusterMarker<T : MarkerData>(
    private val mapWrapper: MapWrapper,
    var lifecycle: LifecycleHolder
) {

    private var destroyed: Boolean = false

    /**
     * getCollectionName is called on first use, and observeLifecycle already uses this during
     * construction.
     */
    val markerCollection by lazy {
        mapWrapper.getMarkerManager().newCollection(getCollectionName())
    }

    private val iconGenerator by lazy { IconGenerator(MainApp.instance) }
    private val iconSelectedGenerator by lazy {

        IconGenerator(MainApp.instance)
    }
    private val MARKER_SIZE_DP = 64
    private val SELECTED_MARKER_SIZE_DP = MARKER_SIZE_DP + 8

    private var markerView: View? = null
    private var selectedView: View? = null
    private var selectedItem: T? = null

    private var onItemClick: ((data: T) -> Unit)? = null

    private var circleCrop = false

    open fun isCircleCrop(): Boolean {
        return circleCrop
    }

    fun setOnItemClickListener(onClick: (data: T) -> Unit) {
        this.onItemClick = onClick
    }

    /**
     * A null argument is ignored and does not clear the selection. The previous item is redrawn
     * only when it differs from the new one, so it goes back to the normal view.
     */
    fun selectItem(data: T?) {
        if (data == null) return
        val prev = selectedItem
        selectedItem = data
        if (prev != null && prev != data) {
            updateMarker(prev)
        }

        updateMarker(selectedItem)
    }

    /**
     * With no previous selection this does nothing, because updateMarker returns on null.
     */
    fun clearSelection() {
        val prev = selectedItem
        selectedItem = null
        updateMarker(prev)
    }

    /**
     * A null list leaves the current markers in place. dataList is a HashSet, so duplicate items
     * collapse for click lookup, but a marker is still added for each list entry.
     */
    fun showMarker(dataList: List<T>?) {
        if (dataList == null) return
        this.dataList.clear()
        this.dataList.addAll(dataList)

        clearMarkers()

        // makeAndAddMarker launches a child coroutine for each item, so slow icons for one item do
        // not hold back the others.
        lifecycle.getLifecycleScope().launch {
            dataList.forEach { makeAndAddMarker(this, it) }
        }
    }

    /**
     * The lock covers only the view check and the launch, not the coroutine body, which runs
     * later.
     */
    @Synchronized
    fun updateMarker(t: T?) {
        if (t == null) return

        if (markerView == null) {
            markerView = createMarkerView()
            iconGenerator.setContentView(markerView)
        }
        lifecycle.getLifecycleScope().launch {
            val markers = markerCollection.markers
            markers.forEach { marker ->
                if (matchesMarker(marker, t)) {
                    // A marker tagged by clearMarkers ends the whole launch, so markers after it
                    // in the collection are not checked.
                    if (marker.tag == true) return@launch

                    val iconList = t.getIconUrls()
                    if (iconList.isNullOrEmpty()) {
                        // No icons, use empty views
                        applyIcons(marker, emptyMap(), t)
                        return@launch
                    }

                    val deferredList = ArrayList<Deferred<Pair<String, Drawable?>>>()
                    val result = HashMap<String, Drawable>()

                    // Parallel load all icons
                    for (url in iconList) {
                        // Every load is started before any is awaited, so the icons download at
                        // the same time.
                        val asyncIcon = async {
                            loadIconAsync(url, t)
                        }
                        deferredList.add(asyncIcon)
                    }

                    // Wait for all and fill the result map
                    for (asyncIcon in deferredList) {
                        // A failed load resolves with a null drawable and is skipped. The map is
                        // keyed by URL, so for URLs [a, b] where b fails, the result is {a}.
                        val result2 = asyncIcon.await()
                        if (result2?.second == null) continue
                        result[result2.first] = result2.second!!
                    }

                    // Apply result to views and update marker
                    applyIcons(marker, result, t)
                }
            }
        }
    }

    /**
     * The tag is checked again because loads can finish after clearMarkers. Whether the item is
     * selected is decided here, when the icons arrive, not when loading started.
     */
    private fun applyIcons(
        marker: Marker,
        iconMap: Map<String, Drawable>,
        data: T
    ) {
        if (marker.tag == true) return

        if (data == selectedItem) {
            fillSelectedView(selectedView, iconMap, data)
            // makeIcon renders whatever view is set as content, so the fill must come first.
            val bitmap = iconSelectedGenerator.makeIcon()
            applyIconToMarker(marker, bitmap, data)
        } else {
            fillMarkerView(markerView, iconMap, data)
            val bitmap = iconGenerator.makeIcon()
            applyIconToMarker(marker, bitmap, data)

            if (shouldUpdateIcons(marker, data)) {
                // This hook runs only for unselected items, and only when shouldUpdateIcons says
                // so.
                onMarkerIconReady(marker, bitmap, iconMap, data)
            }
        }
    }

    private val markerDisplaySize = DensityUtil.dp2px(MARKER_SIZE_DP)
    private val selectedMarkerDisplaySize = DensityUtil.dp2px(SELECTED_MARKER_SIZE_DP)

    private val dataList by lazy { HashSet<T>() }

    protected abstract fun createMarkerView(): View
    protected open fun createSelectedView(): View? = null
    protected open fun fillSelectedView(markerView: View?, icons: Map<String, Drawable>?, t: T) {}
    protected abstract fun fillMarkerView(markerView: View?, icons: Map<String, Drawable>, data: T)
    protected abstract fun configureMarkerOptions(
        options: MarkerOptions,
        icon: android.graphics.Bitmap,
        data: T
    )

    protected abstract fun applyIconToMarker(marker: Marker, icon: android.graphics.Bitmap, data: T)

    protected open fun getCollectionName(): String = ""
    /**
     * With this default, updateMarker and marker clicks match nothing until a subclass overrides
     * it.
     */
    protected open fun matchesMarker(marker: Marker, t: T): Boolean = false
    protected open fun shouldUpdateIcons(marker: Marker, t: T): Boolean = false
    protected open fun onMarkerIconReady(
        marker: Marker,
        makeIcon: android.graphics.Bitmap,
        icons: Map<String, Drawable>?,
        t: T
    ) {
    }


    /**
     * Runs after the property initializers above it, so dataList and the sizes already exist when
     * views and listeners are set up.
     */
    init {

        initViews()
        observeLifecycle()
    }

    /**
     * Suspends until ImageLoadListener resumes it. Both memory and disk caching are off, so each
     * call fetches the image again.
     */
    private suspend fun loadIconAsync(url: String, data: T): Pair<String, Drawable?> {
        return suspendCancellableCoroutine { c ->
            var requestBuilder = Glide.with(MainApp.instance).load(url)
            if (isCircleCrop()) {
                requestBuilder = requestBuilder.optionalCircleCrop()
            }
            requestBuilder.load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(ImageLoadListener(data, c, url))
                .submit()
        }
    }

    /**
     * Failures also resume with success and a null drawable, so await in the loading loops does
     * not throw for a missing image.
     */
    private class ImageLoadListener(
        data: MarkerData,
        private val co: ResumableContinuation<Pair<String, Drawable?>>,
        private val icon: String
    ) : ImageTarget(data) {
        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            co.resumeWith(Result.success(Pair(icon, drawable)))
            // Returning true tells Glide the listener handled the resource, so the target from
            // submit() is not given it.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            co.resumeWith(Result.success(Pair(icon, null)))
            return super.onLoadFailed(e, model, target, isFirstResource)
        }
    }


    /**
     * The marker is added at once with an empty-icon bitmap from the shared markerView. If
     * getIconUrls is null, it keeps that bitmap.
     */
    private fun makeAndAddMarker(scope: CoroutineScope, data: T) {
        scope.launch {
            fillMarkerView(markerView, emptyMap(), data)
            val bitmap = iconGenerator.makeIcon()

            val options = MarkerOptions()
            configureMarkerOptions(options, bitmap, data)
            val marker = markerCollection.addMarker(options)
            val iconList = data.getIconUrls() ?: return@launch
            val deferredList = ArrayList<Deferred<Pair<String, Drawable?>>>()
            val result = HashMap<String, Drawable>()
            for (url in iconList) {
                val asyncIcon = async {
                    loadIconAsync(url, data)
                }
                deferredList.add(asyncIcon)
            }

            for (asyncIcon in deferredList) {
                val result2 = asyncIcon.await()
                if (result2?.second == null) continue
                result[result2.first] = result2.second!!
            }
            applyIcons(marker, result, data)
        }
    }

    /**
     * Tagging must happen before clear, while the markers are still listed in the collection.
     */
    fun clearMarkers() {
        val markers = markerCollection.markers

        // Tagged markers are treated as removed, so pending icon loads skip them
        markers.forEach {
            it.tag = true
        }
        markerCollection.clear()
    }


    private fun observeLifecycle() {
        lifecycle.getLifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyed = true
            }
        })

        // Returning true consumes the click, so the map's default camera move and info window do
        // not happen. The first match in HashSet order wins.
        markerCollection.setOnMarkerClickListener { marker ->
            if (dataList.isEmpty()) return@setOnMarkerClickListener true


            for (item in dataList) {
                if (matchesMarker(marker, item)) {
                    onItemClick?.invoke(item)
                    break
                }
            }
            true
        }
    }

    private fun initViews() {
        markerView = createMarkerView()
        selectedView = createSelectedView()

        iconGenerator.setContentView(markerView)
        // A null background removes IconGenerator's default bubble, so only the supplied view is
        // drawn.
        iconGenerator.setBackground(null)
        // The selected generator gets content only when the subclass supplies a selected view.
        selectedView?.let {
            iconSelectedGenerator.setContentView(it)
            iconSelectedGenerator.setBackground(null)
        }
    }


}
