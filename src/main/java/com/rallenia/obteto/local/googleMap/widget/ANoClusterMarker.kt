/*
 * Shows a set of beans as individual map markers on one marker-manager collection, with no
 * clustering, and draws each icon from a view through IconGenerator. showMarker replaces dataList,
 * clears the collection and calls makeAndAddMarker for each bean. makeAndAddMarker adds a marker
 * with a placeholder icon, loads the bean's icon URLs in parallel with Glide, then calls
 * refreshMarker to redraw it. The selected bean is held in lastBean, and setSelectedBuzzPoint and
 * resetSelected call updateMarker, which picks matching markers with filterMarker and redraws them
 * with the selected or normal view. Subclasses supply the views, the marker options and the marker
 * lookup.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.manager.MarkerRequestListener
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The init block calls createContentView, createSelectedView and collectionId from this
 * constructor, so subclass overrides run before the subclass's own properties are initialized.
 */
abstract class ANoClusterMarker<T : IMultiMarkerBean> constructor(
    private val mapWrapper: MapWrapper,
    var lifecycle: IMapLifecycle,
) {

    /**
     * First accessed by observeLifecycle during construction, which creates the collection under
     * collectionId at that point.
     */
    internal val markerCollection: MarkerManager.Collection by lazy {
        mapWrapper.markerManager.newCollection(collectionId)
    }

    /**
     * 当前选中的标记T实体
     */
    var lastBean: T? = null
        /**
         * Changed only by setSelectedBuzzPoint and resetSelected; refreshMarker compares a bean to
         * it with == to choose the selected look.
         */
        private set

    private var isDestroy = false

    /**
     * 主体内容（已选中）
     */
    private var selectedView: View? = null

    /**
     * 主体内容
     */
    private var contentView: View? = null

    /**
     * Each generator reuses one view for every marker, so makeIcon draws whatever the last update
     * call put in that view; an update and its makeIcon must run back to back.
     */
    val iconGenerator: IconGenerator by lazy {
        IconGenerator(MainApp.instance)
    }

    val iconSelectedGenerator: IconGenerator by lazy {
        IconGenerator(MainApp.instance)
    }

    private var onClick: ((T) -> Unit)? = null

    private val width = getDpToPx(64)

    private val height = getDpToPx(72)

    /**
     * when true, loaded images are circle-cropped.
     */
    open var isOval = false
        protected set

    /**
     * Beans currently on the map; the click listener searches it, and beans equal by equals
     * collapse into one entry.
     */
    val dataList: HashSet<T> by lazy { hashSetOf() }

    init {
        initViews()
        observeLifecycle()
    }

    /**
     * The selected generator is set up only when the subclass returns a selected view;
     * setBackground(null) removes IconGenerator's default background so only the view is drawn.
     */
    private fun initViews() {
        contentView = createContentView()
        selectedView = createSelectedView()
        iconGenerator.setContentView(contentView)
        iconGenerator.setBackground(null)
        if (selectedView != null) {
            iconSelectedGenerator.setContentView(selectedView)
            iconSelectedGenerator.setBackground(null)
        }
    }

    open fun createSelectedView(): View? {
        return null
    }

    fun observeLifecycle() {
        // Only onDestroy does anything: it sets isDestroy; the other callbacks just call their
        // defaults.
        lifecycle.getMapLifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                isDestroy = true
            }
        })

        // Always returns true, which consumes the click so the map's default marker behaviour does
        // not run. The first bean that filterMarker matches gets the callback; HashSet order is
        // unspecified, so if several match, which one is picked is not fixed. An empty dataList
        // consumes the click with no callback.
        markerCollection.setOnMarkerClickListener { marker ->
            if (dataList.isEmpty()) return@setOnMarkerClickListener true
            for (clickBean in dataList) {
                val isContain = filterMarker(marker, clickBean)
                if (!isContain) {
                    continue
                }
                onClick?.invoke(clickBean)
                break
            }
            true
        }
    }


    /**
     * Defaults to the same id for every subclass that does not override it.
     */
    open val collectionId: String
        get() = ""


    /**
     * whether [handleInitAnimation] is called after a marker's normal icon is applied.
     */
    open fun hasInitAnimation(marker: Marker, t: T): Boolean {
        return false
    }

    open fun handleInitAnimation(
        marker: Marker,
        makeIcon: Bitmap,
        resource: Map<String, Drawable>?,
        t: T,
    ) {
    }


    /**
     * Used by deleteMarker(bean) to map a bean to its marker.
     */
    abstract fun findMarker(t: T): Marker?

    fun deleteMarker(bean: T?) {
        if (bean == null) return
        val marker = findMarker(bean) ?: return
        deleteMarker(marker)
    }

    fun deleteMarker(marker: Marker?) {
        if (marker == null) return
        markerCollection.remove(marker)
    }

    /**
     * Tags every marker true before removing it, so refreshMarker and updateMarker work still
     * pending for those markers returns without touching them.
     */
    fun clear() {
        markerCollection.markers.forEach {
            it.tag = true
        }
        markerCollection.clear()
    }

    /**
     * find the marker collection's marker
     */
    open fun filterMarker(marker: Marker, t: T): Boolean {
        return false
    }

    /**
     * get content view of icon generator.
     */
    abstract fun createContentView(): View

    /**
     * update data for view.
     */
    abstract fun updateContentView(
        contentView: View?,
        resource: Map<String, Drawable>,
        t: T,
    )

    /**
     * callback for update data for view.
     */
    open fun updateSelectedView(
        selectedView: View?,
        resource: Map<String, Drawable>?,
        t: T,
    ) {

    }


    /**
     * Fills the options for a new marker; makeAndAddMarker passes the placeholder icon drawn with
     * an empty drawable map.
     */
    abstract fun makeMaker(markerOptions: MarkerOptions, resource: Bitmap, t: T)

    abstract fun updateMaker(marker: Marker, resource: Bitmap, t: T)


    /**
     * The Glide get call blocks, so it runs on the IO dispatcher and its bitmap is returned.
     */
    suspend fun loadImageBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(MainApp.instance)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    }

    /**
     * Suspends until the Glide listener fires. Success resumes with (url, drawable) and failure
     * with (url, null), so a failed image never throws to the caller. Both memory and disk caches
     * are skipped, so every call fetches again.
     */
    suspend fun loadImageSingle(
        url: String,
        bean: T,
    ): Pair<String, Drawable?> = suspendCancellableCoroutine { cancellableContinuation ->
        var builder: RequestBuilder<Drawable> = Glide.with(MainApp.instance)
            .load(url)
        // isOval is read when the request is built, so changing it affects only later loads.
        if (this.isOval) {
            builder = builder.optionalCircleCrop()
        }
        builder
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .addListener(object : MarkerRequestListener<T>(bean) {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true tells Glide the listener handled the resource, so the target
                    // is not notified.
                    cancellableContinuation.resumeWith(Result.success(Pair(url, resource)))
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    cancellableContinuation.resumeWith(Result.success(Pair(url, null)))
                    return super.onLoadFailed(e, model, target, isFirstResource)
                }
            })
            .submit()
    }


    /**
     * The placeholder lets the marker appear before any image loads. If getIconUrls returns null,
     * the marker keeps the placeholder. Otherwise every URL loads concurrently as a child of this
     * coroutine and results are awaited in list order, keeping only non-null drawables keyed by
     * URL. Example: URLs [a, b] where b fails give {a → drawable}.
     */
    fun makeAndAddMarker(scope: CoroutineScope, bean: T) {
        scope.launch {
            updateContentView(contentView, mapOf(), bean)
            val icon = iconGenerator.makeIcon()
            markerCollection.addMarker(MarkerOptions().also { makeMaker(it, icon, bean) }).also {
                bean.getIconUrls()?.apply {
                    val asyncList = mutableListOf<Deferred<Pair<String, Drawable?>>>()
                    val drawableMap = hashMapOf<String, Drawable>()
                    this.forEach {
                        asyncList.add(async {
                            loadImageSingle(it, bean)
                        })
                    }
                    asyncList.forEach {
                        val pair = it.await()
                        if (pair != null) {
                            val drawable = pair.second
                            if (drawable != null) {
                                drawableMap[pair.first] = drawable
                            }
                        }
                    }
                    refreshMarker(it, drawableMap, bean)
                }
            }
        }
    }

    /**
     * A tag of true marks a marker removed by clear, and it is skipped. Otherwise the selected
     * view is used when bean equals lastBean, else the normal view.
     */
    fun refreshMarker(marker: Marker, drawableMap: Map<String, Drawable>, bean: T) {
        if (marker.tag == true) return

        if (bean == lastBean) {
            updateSelectedView(selectedView, drawableMap, bean)
            val bitmap = iconSelectedGenerator.makeIcon()
            updateMaker(marker, bitmap, bean)

        } else {
            updateContentView(contentView, drawableMap, bean)
            val bitmap = iconGenerator.makeIcon()
            updateMaker(marker, bitmap, bean)
            if (hasInitAnimation(marker, bean)) {
                handleInitAnimation(marker, bitmap, drawableMap, bean)
            }
        }
    }

    /**
     * lastBean is cleared before updateMarker so refreshMarker draws the old bean with the normal
     * view.
     */
    fun resetSelected() {
        val oldBean = lastBean
        lastBean = null
        updateMarker(oldBean)
    }

    /**
     * A null list leaves markers and dataList unchanged; the old markers are cleared before new
     * ones are launched.
     */
    fun showMarker(dataList: List<T>?) {
        if (dataList == null) return
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // add marker
        clear()
        lifecycle.getLifecycleScope().launch {
            dataList.forEach { bean ->
                makeAndAddMarker(this, bean)
            }
        }
    }

    fun hasSelected() = lastBean != null


    /**
     * The lock covers only the work up to launch; the coroutine body runs after this method
     * returns. Markers are copied with toList so the loop works on a snapshot.
     */
    @Synchronized
    fun updateMarker(oldBean: T?) {
        if (oldBean == null) return
        // Recreates the normal view if it is missing so refreshMarker has something to draw into.
        if (contentView == null) {
            contentView = createContentView()
            iconGenerator.setContentView(contentView)
        }
        lifecycle.getLifecycleScope().launch {
            markerCollection.markers.toList().forEach { marker ->
                val isContain = filterMarker(marker, oldBean)
                // Non-matching markers are skipped, but a matching marker that is tagged or has no
                // URLs ends the whole coroutine, so later matches are not redrawn; only a match
                // that has URLs lets the loop go on.
                if (!isContain) return@forEach
                if (marker.tag == true) {
                    return@launch
                }
                val iconUrls = oldBean.getIconUrls()
                if (iconUrls.isNullOrEmpty()) {
                    refreshMarker(marker, mapOf(), oldBean)
                    return@launch
                }
                val deferredList = mutableListOf<Deferred<Pair<String, Drawable?>>>()
                val drawableMap = hashMapOf<String, Drawable>()
                iconUrls.forEach {
                    deferredList.add(async {
                        loadImageSingle(it, oldBean)
                    })
                }
                deferredList.forEach {
                    val pair = it.await()
                    if (pair != null) {
                        val drawable = pair.second
                        if (drawable != null) {
                            drawableMap[pair.first] = drawable
                        }
                    }
                }
                refreshMarker(marker, drawableMap, oldBean)
            }
        }
    }

    /**
     * A null bean is ignored. The previous bean is redrawn first, and since lastBean already
     * points to the new bean it gets the normal look; selecting the same bean again redraws it
     * only once.
     */
    fun setSelectedBuzzPoint(bean: T?) {
        bean ?: return
        val oldBean = lastBean
        lastBean = bean
        if (oldBean != null && oldBean != bean) {
            updateMarker(oldBean)
        }
        updateMarker(this.lastBean)
    }


    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnMarkerClickListener(onClick: (T) -> Unit) {
        this.onClick = onClick
    }
}
