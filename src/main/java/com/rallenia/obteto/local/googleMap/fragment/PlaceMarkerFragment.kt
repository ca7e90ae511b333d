/*
 * Places the map's place markers as ordinary Android views over a Google Map, moving each view so
 * its bottom-center sits on the screen point projected from the place's LatLng. When the view is
 * created, the fragment starts loading keyword layout rules from a JSON asset on the IO dispatcher
 * into two shared maps, one full size and one half size. Each emission of
 * viewModel.mapMidPlaceFlow then goes to refreshPlaceMarker, which waits on
 * keywordRuleLoadComplete while the rules are missing. PlaceMarkerAdapter reuses or builds the
 * views, and each view's PlaceMarkerStateTag runs its init, show and hide animations. Map
 * listeners move the views on every camera move, pick the marker nearest the visual center when
 * the camera is idle, and hit-test map taps.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentMarkerPlaceViewBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.googleMap.bean.MapMidPlaceBean
import com.rallenia.obteto.local.googleMap.helper.PlaceMarkerAnimator
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapConst
import com.rallenia.obteto.local.googleMap.util.ViewMarkerAdapter
import com.rallenia.obteto.local.googleMap.viewmodel.MapFilterViewModel
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.googleMap.widget.IMarker
import com.rallenia.obteto.local.widget.KeywordRule
import com.rallenia.obteto.local.widget.KeywordView
import com.rallenia.obteto.local.widget.ParticleAnimationView
import com.rallenia.obteto.local.widget.ViewFlipperAnimator
import com.rallenia.obteto.track.LocalTrack
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.NextStep

class PlaceMarkerFragment : BaseFragment() , IMapLifecycle {


    /**
     * The rule maps live in the companion object, so all instances of the fragment share them.
     * adjustRuleConfig fills them, and loadKeywordRulesByConfig skips loading while keywordRules
     * is non-empty. bindMarkerView picks a rule set by looking for keys that begin with
     * "size{n}_hash".
     */
    companion object {
        /**
         * Rule sets with every dp value converted to pixels; bindMarkerView uses them for big
         * layouts.
         */
        val keywordRules = ConcurrentHashMap<String, ArrayList<KeywordRule>>()
        /**
         * The same rule sets at half the converted pixel size; bindMarkerView uses them for small
         * layouts.
         */
        val keywordSmallRules = ConcurrentHashMap<String, ArrayList<KeywordRule>>()
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it earlier throws.
     */
    lateinit var viewBinding: FragmentMarkerPlaceViewBinding

    /**
     * Scoped to the activity, so the map wrapper, the listener lists and the place flow are shared
     * with the activity and its other fragments.
     */
    val viewModel: MapViewModel by activityViewModels<MapViewModel>()

    /**
     * Created in initView; while it is null, refreshPlaceMarker adds and clears no views.
     */
    private var viewMarkerAdapter: PlaceMarkerAdapter? = null

    /**
     * Radius of 120 dp, converted to pixels. A marker's bottom-center must lie closer than this to
     * the visual center point before checkVisualCenter can choose it.
     */
    private val visualCenterLength = DensityUtil.dp2px(120F)

    /**
     * Gate that holds back marker refreshes until the rules are ready. invokeOnce opens it after
     * conversion, and also when the asset is empty or parses to nothing, so waiting refreshes are
     * never held forever.
     */
    private val keywordRuleLoadComplete = NextStep()

    /**
     * The marker and view currently treated as the visual center. They are cleared on every
     * refresh, when an idle search finds no center, and on camera moves while no enter animation
     * is prepared.
     */
    private var inVisualCenter: IMarker? = null
    private var inVisualCenterView: View? = null
    private val placeVisualCenterAnimator: PlaceMarkerAnimator by lazy {
        PlaceMarkerAnimator()
    }

    /**
     * Lazy, so the container size is read once, on first access, and cached. onViewCreated reads
     * it inside root.post, after layout, so the size is not zero. For example, a 1080x1920
     * container gives (540, 960).
     */
    private val visualCenterPoint: Point by lazy {
        Point(viewBinding.flPlaceContainer.width/2, viewBinding.flPlaceContainer.height/2)
    }

    /**
     * Stays true until the first refresh. The first batch of new markers shows after 300 ms and
     * later batches after 16 ms.
     */
    private var mFirstFlush = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies the layout params.
        viewBinding = FragmentMarkerPlaceViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Rule loading starts first so the IO read overlaps setup. The adapter is created before the
     * listeners because the flow collector can call refreshPlaceMarker at once. The visual center
     * point is handed to the shared helper only after layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadKeywordRule()
        initView()
        initListener()
        viewBinding.root.post {
            viewModel.mMapVisualCenterHelper.visualCenterPoint = visualCenterPoint
        }
    }

    private fun loadKeywordRule() {
        loadKeywordRulesByConfig()
    }

    /**
     * Returns early without opening the gate when rules are already loaded, which is harmless
     * because the collector waits only while keywordRules is empty. It also returns early when the
     * fragment has no context.
     */
    internal fun loadKeywordRulesByConfig() {
        if (keywordRules.isNotEmpty()) return
        val ctx = context ?: return
        val assets = ctx.assets ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            // Reads the whole asset as UTF-8; use closes the reader even when reading fails.
            val json = assets.open("word/marker_rule_version2.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            // With empty input the gate still opens, so refreshes queued behind it run, but
            // keywordRules stays empty.
            if (json.isEmpty()) {
                keywordRuleLoadComplete.invokeOnce(true)
                return@launch
            }
            // The TypeToken keeps the generic map type, so Gson builds a HashMap of KeywordRule
            // lists instead of raw maps.
            val type = object : TypeToken<HashMap<String, ArrayList<KeywordRule>>>() {}.type
            val rules: HashMap<String, ArrayList<KeywordRule>>? = Gson().fromJson(json, type)
            if (rules.isNullOrEmpty()) {
                keywordRuleLoadComplete.invokeOnce(true)
                return@launch
            }
            //调整配置，拆分large和small并将单位换算
            adjustRuleConfig(rules)
        }
    }

    /**
     * For each rule set, builds two pixel copies of every rule: a full one and one at half size.
     * leftMargin -1 is kept unconverted because bindMarkerView reads it as "center horizontally".
     * If dp2px(20) gives 60, a textSize of 20 becomes 60 px in keywordRules and 30 px in
     * keywordSmallRules.
     */
    internal fun adjustRuleConfig(originRule: HashMap<String, ArrayList<KeywordRule>>) {
        // Clearing first means a second call replaces the old rule sets instead of merging with
        // them.
        keywordRules.clear()
        keywordSmallRules.clear()
        originRule.forEach { (key, value) ->
            val dpRule = arrayListOf<KeywordRule>()
            val smallDpRule = arrayListOf<KeywordRule>()
            value.forEach { item ->
                val rule = item.copy(
                    textSize = DensityUtil.dp2px(item.textSize).toFloat(),
                    strokSize = DensityUtil.dp2px(item.strokSize).toFloat(),
                    shadowY = DensityUtil.dp2px(item.shadowY).toFloat(),
                    maxWidth = DensityUtil.dp2px(item.maxWidth).toFloat(),
                    bottomMargin = DensityUtil.dp2px(item.bottomMargin).toFloat(),
                    leftMargin = if (item.leftMargin == -1F) item.leftMargin else DensityUtil.dp2px(item.leftMargin).toFloat(),
                )
                dpRule.add(rule)
                val rule1 = item.copy(
                    textSize = DensityUtil.dp2px(item.textSize) / 2F,
                    strokSize = DensityUtil.dp2px(item.strokSize) / 2F,
                    shadowY = DensityUtil.dp2px(item.shadowY) / 2F,
                    maxWidth = DensityUtil.dp2px(item.maxWidth) / 2F,
                    bottomMargin = DensityUtil.dp2px(item.bottomMargin) / 2F,
                    leftMargin = if (item.leftMargin == -1F) item.leftMargin else DensityUtil.dp2px(item.leftMargin) / 2F,
                )
                smallDpRule.add(rule1)
            }
            // Both maps get the same keys, so a rule set picked by key exists in either size.
            keywordRules[key] = dpRule
            keywordSmallRules[key] = smallDpRule
        }
        // Runs on the IO dispatcher up to here. Opening the gate from lifecycleScope moves the
        // deferred refreshPlaceMarker onto the main thread, where views may be touched.
        lifecycleScope.launch {
            keywordRuleLoadComplete.invokeOnce()
        }
    }

    /**
     * Straight-line distance in pixels; for example, (0,0) to (3,4) gives 5.
     */
    private fun calculatePixelDistance(point1: Point, point2: Point): Float {
        val dx = point2.x - point1.x
        val dy = point2.y - point1.y
        return sqrt((dx * dx + dy * dy).toFloat())
    }

    /**
     * The tap point is moved down by 56 dp before the hit test. Children are searched from last
     * added to first, so the most recently added view under the point wins, and only that one view
     * gets the click.
     */
    private fun checkMarkerClick(point: Point) {
        val children = viewBinding.flPlaceContainer.children.toList()
        val size = DensityUtil.dp2px(56F).toInt()
        val cPoint = Point(point.x, point.y + size)
        val needClick = children.reversed().find {
            getGlobalVisibleRect(it).contains(cPoint.x, cPoint.y)
        }
        if (needClick != null) {
            onMarkerClick(needClick)
        }
    }

    /**
     * Returns the union of the global visible rects of the view's clRoot child. If the view has no
     * clRoot the rect stays empty, and contains then returns false, so that view cannot be
     * clicked.
     */
    private fun getGlobalVisibleRect(view: View): Rect {
        val rect = Rect()
        listOf(R.id.clRoot)
            .map { view.findViewById<View>(it) }
            .filterNotNull()
            .forEach { target ->
                val visibleRect = Rect()
                target.getGlobalVisibleRect(visibleRect)
                rect.union(visibleRect)
            }
        return rect
    }

    /**
     * Only MapMidPlaceBean tags react. The place is stored in the activity-scoped view model
     * before the click event is logged and the activity finishes.
     */
    private fun onMarkerClick(v: View?) {
        val marker = v?.tag as? IMarker ?: return
        val place = marker as? MapMidPlaceBean
        if (place != null) {
            viewModel.mLastMapMidClickPlace = place
            LocalTrack.clickCard(LocalTrack.Builder()
                .setPreviousPage("map_popup_card")
                .setCard("show_off_card")
                .addParams("place_id", place.placeId)
                .addParams("place_name", place.placeName)
                .addParams("place_type", place.placeType)
                .build())
            activity?.finish()
        }
    }

    /**
     * A single Runnable instance, so refreshPlaceMarker can cancel a pending check with
     * removeCallbacks before posting a new one.
     */
    private val checkVisualCenterLaterOnce = Runnable {
        lifecycleScope.launch {
            checkVisualCenter()
        }
    }

    /**
     * The anchor is each view's bottom-center, x + width/2 and y + height, the same point
     * refreshPointScreen puts on the place's projected location. The nearest anchor inside the
     * radius wins: with distances of 90 and 150 px and a 360 px radius, the 90 px view is chosen.
     * With none inside the radius, both values stay null.
     */
    internal fun checkVisualCenter(): Boolean {
        var centerView: View? = null
        var centerMarker: IMarker? = null
        var sourceDistance = Float.MAX_VALUE
        viewBinding.flPlaceContainer.children.forEach { marker: View ->
            val iPoint = Point(marker.x.toInt() + marker.width/2, marker.y.toInt() + marker.height)
            val centerDistance = calculatePixelDistance(iPoint, viewModel.mMapVisualCenterHelper.visualCenterPoint)
            if (centerDistance < visualCenterLength) {
                if (centerDistance < sourceDistance) {
                    centerView = marker
                    centerMarker = marker.tag as? IMarker
                    sourceDistance = centerDistance
                }
            }
        }
        return exeVisualCenter(centerMarker, centerView)
    }

    /**
     * Recenters only when a center was found and it differs from the stored view. The same view as
     * before, or no view, takes the else branch and clears the stored center. The result is set
     * inside the launched block; lifecycleScope dispatches on Main.immediate, so when called on
     * the main thread the block runs before this method returns.
     */
    private fun exeVisualCenter(centerMarker: IMarker?, centerView: View?): Boolean {
        //在地图中心位置了，执行进入动画
        val ctx = context ?: return false
        var opera = false
        if (centerView != null && inVisualCenterView != centerView) {
            VibratorCompat.vibrate(ctx, 50L)
            // Uses zoom 14 when no map wrapper is set, so the camera keeps a zoom level while it
            // moves to the corrected position.
            val currentZoom = viewModel.mapWrapper?.currentZoom ?: 14.0f
            viewModel.mMapVisualCenterHelper.fillVisualCenterOffsetByMap(viewModel.mapWrapper!!)
            // Corrects the marker's position for the current zoom, so the marker lands on the
            // visual center point and not on the middle of the map; LatLng(0,0) is the fallback
            // when no marker is set.
            val visualCenterLatLng = viewModel.mMapVisualCenterHelper.correctVisualCenterLatLon(currentZoom, centerMarker?.position ?: LatLng(0.0,0.0))
            operaMap(visualCenterLatLng, currentZoom) {
                opera = true
                placeVisualCenterAnimator.prepareVisualAnimator = true
                inVisualCenter = centerMarker
                inVisualCenterView = centerView
            }
        } else {
            inVisualCenterView = null
            inVisualCenter = null
        }
        return opera
    }

    /**
     * The callback runs while the camera update is built, before animateCamera. This sets
     * prepareVisualAnimator and the stored center first, so the move listener triggered by this
     * camera animation keeps the new center instead of clearing it.
     */
    private fun operaMap(latlng: LatLng, zoomLevel: Float, callback: () -> Unit) {
        lifecycleScope.launch {
            val update = CameraUpdateFactory.newLatLngZoom(latlng, zoomLevel).apply {
                callback()
            }
            viewModel.animateCamera(update)
        }
    }

    private val markerCache = arrayListOf<IMarker>()
    /**
     * Called for each place list from the flow. It clears the center state, lets the adapter drop
     * views no longer needed, binds or creates a view per place, shows new views after a delay,
     * and schedules a visual-center check and the exposure logging.
     */
    private fun refreshPlaceMarker(markerList: ArrayList<MapMidPlaceBean>) {
        inVisualCenterView = null
        inVisualCenter = null
        // The removal function handed to this lambda runs only from the end of the hide animation.
        // changeStateAnimator invokes its callback in SHOW_HIDE, so a view still in INIT or HIDE
        // state never gets that function called here.
        viewMarkerAdapter?.clearMarkerView(markerList) { view, function ->
            val tag  = PlaceMarkerStateTag.getStateTag(view)
            tag?.changeStateAnimator(PlaceMarkerStateTag.STATE_HIDE) {
                function()
            }
        }
        val delay = if(mFirstFlush) {
            mFirstFlush = false
            300L
        } else {
            16L
        }
        for (place in markerList) {
            // The adapter returns the view bound to this place. Big layouts get 248 dp square
            // layout params and small ones 124 dp.
            viewMarkerAdapter?.markMarkerView(place)?.let { view ->
                val markerImgSize = if(place.isBigLayout()) {
                    DensityUtil.dp2px(248F)
                } else {
                    DensityUtil.dp2px(124F)
                }
                FrameLayout.LayoutParams(markerImgSize, markerImgSize).apply {
                    view.layoutParams = this
                }
                // A view with no parent was just created. Views already attached only get new
                // layout params and keep their current animation state.
                if(view.parent == null) {
                    viewBinding.flPlaceContainer.addView(view, view.layoutParams)
                    val tag  = PlaceMarkerStateTag.getStateTag(view)
                    tag?.changeStateAnimator(PlaceMarkerStateTag.STATE_INIT)
                    // Positions are recomputed after the delay, once the new view has been
                    // measured, because refreshPointScreen offsets each view by its height.
                    viewBinding.flPlaceContainer.postDelayed({
                        refreshPointScreen()
                        val tag  = PlaceMarkerStateTag.getStateTag(view)
                        tag?.changeStateAnimator(PlaceMarkerStateTag.STATE_SHOW)
                    }, delay)
                }
            }
        }
        viewBinding.flPlaceContainer.removeCallbacks(checkVisualCenterLaterOnce)
        // Posted 10 ms after the show callbacks so the check sees the positioned views: 310 ms on
        // the first refresh and 26 ms afterwards.
        viewBinding.flPlaceContainer.postDelayed(checkVisualCenterLaterOnce, delay + 10)
        checkMarkerExposure(markerList)
    }

    /**
     * Markers logged as viewed in the previous refresh; each refresh replaces the set.
     */
    private val exposureList: HashSet<IMarker> by lazy {
        hashSetOf()
    }

    /**
     * Logs a view event for each marker in the new list that was absent from the previous set.
     * Duplicates in the input collapse in the HashSet, and matching relies on IMarker equals and
     * hashCode. A marker that leaves one list and comes back in a later one is logged again.
     */
    private fun checkMarkerExposure(exposeList: List<IMarker>) {
        val newExposeList = hashSetOf<IMarker>()
        newExposeList.addAll(exposeList)
        val noExposedList = arrayListOf<IMarker>()
        for (marker in newExposeList) {
            if(exposureList.contains(marker).not()) {
                noExposedList.add(marker)
            }
        }
        exposureList.clear()
        exposureList.addAll(newExposeList)
        for (marker in noExposedList) {
            // Only MapMidPlaceBean markers carry the place fields the event needs; others are
            // skipped.
            val mark22 = marker as? MapMidPlaceBean ?: continue
            LocalTrack.viewCard(LocalTrack.Builder()
                .setPreviousPage("map_popup_card")
                .setCard("show_off_card")
                .addParams("place_id", mark22.placeId)
                .addParams("place_name", mark22.placeName)
                .addParams("place_type", mark22.placeType)
                .addParams("heat_level", mark22.heat)
                .build())
        }
    }

    /**
     * Moves each tagged view so its bottom-center sits on the projected point. For a point (500,
     * 800) and a 124x124 px view, x becomes 438 and y 676. When the map wrapper or projection is
     * missing, it returns before touching any view or the empty-state placeholder.
     */
    private fun refreshPointScreen() {
        lifecycleScope.launch {
            val children = viewBinding.flPlaceContainer.children.toList()
            val mapWrapper = viewModel.mapWrapper ?: return@launch
            val projection = mapWrapper.projection ?: return@launch
            children.forEach { marker: View ->
                val item = marker.tag as? IMarker ?: return@forEach
                val latLng = item.position
                val point = projection.toScreenLocation(LatLng(latLng.latitude, latLng.longitude))
                marker.apply {
                    val size = marker.height
                    y = (point.y - size).toFloat()
                    x = point.x - width/2F
                }
            }
            // The empty-state placeholder shows only when the container has no marker views.
            viewBinding.llEmptyPlace.visibility = if(children.size > 0) View.GONE else View.VISIBLE
        }
    }


    /**
     * These IMapLifecycle overrides hand the fragment's own lifecycle, view model store, coroutine
     * scope and owner to the map code.
     */
    override fun getMapLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    private fun initView(){
        viewMarkerAdapter = PlaceMarkerAdapter(requireContext())
    }


    /**
     * 初始化交互
     */
    private fun initListener() {
        // Map taps arrive as LatLng. They are projected to screen pixels so they can be compared
        // with the marker views' rects.
        viewModel.addMapClickListener {
            val mapWrapper = viewModel.mapWrapper ?: return@addMapClickListener
            val projection = mapWrapper.projection ?: return@addMapClickListener
            val latLng = LatLng(it.latitude, it.longitude)
            val point = projection.toScreenLocation(latLng)
            checkMarkerClick(point)
        }
        // On every camera move, the views are repositioned and any current center plays its exit
        // animation. The center is cleared unless exeVisualCenter has set prepareVisualAnimator,
        // which marks a move the fragment started itself.
        viewModel.mapMoveListeners.add {
            refreshPointScreen()
            inVisualCenterView?.let { view ->
                val item = inVisualCenter as? MapMidPlaceBean
                placeVisualCenterAnimator.exitVisualAnimator(view, item?.isBigLayout() == true) {
                    //End退出动画
                }
                if (placeVisualCenterAnimator.prepareVisualAnimator.not()) {
                    inVisualCenterView = null
                    inVisualCenter = null
                }
            }
            Unit
        }
        // State 1 runs a new search for the visual center. Any other state plays the enter
        // animation on the stored center, and the listener returns whether such a view existed.
        viewModel.mapIdleListeners.add { state: Int ->
            LogUtils.d("PlaceMarkerFragment", "PlaceMarkerFragment ===> initListener() called")
            if (state == 1) {
                checkVisualCenter()
            } else {
                inVisualCenterView?.let { view ->
                    val item = inVisualCenter as? MapMidPlaceBean
                    placeVisualCenterAnimator.enterVisualAnimator(view, item?.isBigLayout() == true)
                    true
                } ?: false
            }
        }
        val singleClickLauncher = viewModel.mapMidPlaceFlow
        lifecycleScope.launch {
            // While keywordRules is empty, the refresh is queued on the gate so markers are never
            // bound without layout rules.
            singleClickLauncher.collect { data ->
                if(keywordRules.isEmpty()) {
                    keywordRuleLoadComplete.nextStep {
                        refreshPlaceMarker(data.placeList)
                    }
                } else {
                    refreshPlaceMarker(data.placeList)
                }
            }
        }
    }

    /**
     * Looks up the marker layout's children once. The three keyword views are linked in a cycle, 0
     * to 1, 1 to 2 and 2 back to 0, and kwViews caps a marker at three keywords.
     */
    class PlaceViewHolder(view: View) {
        val tvPlaceName: TextView = view.findViewById(R.id.tvPlaceName)
        val vfTargetWord: ViewFlipperAnimator = view.findViewById(R.id.vfTargetWord)
        val kwText0: KeywordView = view.findViewById(R.id.kwText0)
        val kwText1: KeywordView = view.findViewById(R.id.kwText1)
        val kwText2: KeywordView = view.findViewById(R.id.kwText2)
        val ivPlaceBarLeft: ImageView = view.findViewById(R.id.ivPlaceBarLeft)
        val ivPlaceBarRight: ImageView = view.findViewById(R.id.ivPlaceBarRight)
        val placeEmojiView: ParticleAnimationView = view.findViewById(R.id.placeEmojiView)
        var kwViews: Array<KeywordView> =
            arrayOf(kwText0, kwText1, kwText2)

        init {
            kwText0.nextKwAnimatorView = kwText1
            kwText1.nextKwAnimatorView = kwText2
            kwText2.nextKwAnimatorView = kwText0
        }
    }

    /**
     * Per-view animation state machine. Its init block stores it on the view under TAG_KEY, so
     * getStateTag finds it from the view alone. Transitions are keyed as "old_new"; pairs not
     * listed, such as INIT_HIDE or HIDE_SHOW, do nothing, so a hidden view can be shown again only
     * by passing through INIT.
     */
    class PlaceMarkerStateTag(viewMarker: View) {

        companion object {

            val TAG_KEY = R.id.view_place_marker_tag

            fun getStateTag(viewMarker: View): PlaceMarkerStateTag? {
                return viewMarker.getTag(TAG_KEY) as? PlaceMarkerStateTag
            }

            const val STATE_INIT = 0
            const val STATE_SHOW = 1
            const val STATE_HIDE = 2

            /**
             * Cubic Bezier easing curves held in the companion, so all marker tags share the same
             * instances.
             */
            private val firstInterpolator = PathInterpolator(0.18f, 0.84f, 0.65f, 1f)


            private val secondInterpolator = PathInterpolator(0.33f, 0.04f, 0.59f, 0.98f)


            private val barScaleInterpolator = PathInterpolator(0.26f, 0.93f, 0.6f, 1f)


            private val barLeftRotateInterpolator1 = PathInterpolator(0.41f, 0.93f, 0.75f, 1.15f)


            private val barLeftRotateInterpolator2 = PathInterpolator(0.43f, 3.83f, 0.8f, 2.27f)


            private val barLeftRotateInterpolator3 = PathInterpolator(0.36f, -2.95f, 0.41f, 0.81f)


            private val barRightRotateInterpolator1 = PathInterpolator(0.18f, 0.84f, 0.65f, 1f)


            private val barRightRotateInterpolator2 = PathInterpolator(0.33f, 0.04f, 0.59f, 0.98f)


            private val barRightRotateInterpolator3 = PathInterpolator(0.18f, 0.84f, 0.65f, 1f)

        }

        /**
         * Starts at STATE_INIT.
         */
        var currentState = 0

        /**
         * Kept so the next transition can cancel whatever is still running.
         */
        var lastPlayerAnimator: Animator? = null

        /**
         * Runs before viewHolder is initialized, because property initializers and init blocks run
         * in declaration order.
         */
        init {
            viewMarker.setTag(TAG_KEY, this)
        }

        val viewHolder = PlaceViewHolder(viewMarker)

        /**
         * Pops the view from scale 0 to 1.1 over 267 ms, then settles to 1 over 333 ms, 600 ms in
         * all. Each index adds 100 ms of start delay, so index 2 runs from 200 ms to 800 ms.
         */
        private fun buildKeywordAnimator(view: View, index: Int): AnimatorSet {
            val animator1 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1.1F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1.1F)
            ).apply {
                duration = 267L
                interpolator = firstInterpolator
            }
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1F, 1F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1F, 1F)
            ).apply {
                duration = 333
                interpolator = secondInterpolator
            }
            return AnimatorSet().apply {
                playSequentially(animator1, animator2)
                startDelay = index*100L
            }
        }

        /**
         * The pivot is set to the bottom-right corner while the animator is built, so scaling and
         * rotation hinge there. It uses the current width and height, which are zero if the bar
         * has not been measured yet. Scaling takes 300 ms, while the rotation from 90 to 0 degrees
         * takes 200+167+133 = 500 ms.
         */
        private fun buildKeywordsBarLeftAnimator(): AnimatorSet {
            fun AnimatorSet.applyAnimator(view: View): AnimatorSet {
                //左侧bar开始状态
                view.apply {
                    pivotX = width.toFloat()
                    pivotY = height.toFloat()
                }
                return this
            }
            return AnimatorSet().applyAnimator(viewHolder.ivPlaceBarLeft).apply {
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    viewHolder.ivPlaceBarLeft,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)).apply {
                    setInterpolator(barScaleInterpolator)
                    setDuration(300L)
                }
                val animatorSet = AnimatorSet().apply {
                    val animatorLeft1 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarLeft, View.ROTATION, 90f, -7.73f).apply {
                        setInterpolator(barLeftRotateInterpolator1)
                        setDuration(200)
                    }
                    val animatorLeft2 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarLeft, View.ROTATION, -7.73f, 2.53f).apply {
                        setInterpolator(barLeftRotateInterpolator2)
                        setDuration(167)
                    }
                    val animatorLeft3 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarLeft, View.ROTATION, 2.53f, 0f).apply {
                        setInterpolator(barLeftRotateInterpolator3)
                        setDuration(133)
                    }
                    playSequentially(animatorLeft1, animatorLeft2, animatorLeft3)
                }
                playTogether(animator, animatorSet)
            }
        }

        /**
         * Mirror of the left bar: the pivot is at the bottom-left and the rotation starts at -90
         * degrees. Scaling runs for 500 ms here.
         */
        private fun buildKeywordsBarRightAnimator(): AnimatorSet {
            fun AnimatorSet.applyAnimator(view: View): AnimatorSet{
                //右侧bar开始状态
                view.apply {
                    pivotX = 0f
                    pivotY = height.toFloat()
                }
                return this
            }
            return AnimatorSet().applyAnimator(viewHolder.ivPlaceBarRight).apply {
                val animator = ObjectAnimator.ofPropertyValuesHolder(viewHolder.ivPlaceBarRight,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)).apply {
                    setInterpolator(barScaleInterpolator)
                    setDuration(500L)
                }
                val animatorSet = AnimatorSet().apply {
                    val animatorRight1 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarRight, View.ROTATION, -90f, 7.78f).apply {
                        setInterpolator(barRightRotateInterpolator1)
                        setDuration(200)
                    }
                    val animatorRight2 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarRight, View.ROTATION, 7.78f, -2.53f).apply {
                        setInterpolator(barRightRotateInterpolator2)
                        setDuration(167)
                    }
                    val animatorRight3 = ObjectAnimator.ofFloat(viewHolder.ivPlaceBarRight, View.ROTATION, -2.53f, 0f).apply {
                        setInterpolator(barRightRotateInterpolator3)
                        setDuration(133)
                    }
                    playSequentially(animatorRight1, animatorRight2, animatorRight3)
                }
                playTogether(animator, animatorSet)
            }
        }

        /**
         * Fades in the place name and the carousel together, linearly, over 333 ms.
         */
        private fun buildPlaceInfoAnimator(): AnimatorSet {
            return AnimatorSet().apply {
                val animator1 = ObjectAnimator.ofFloat(viewHolder.tvPlaceName, View.ALPHA, 0f, 1f).apply {
                    setInterpolator(LinearInterpolator())
                    setDuration(333)
                }
                val animator2 = ObjectAnimator.ofFloat(viewHolder.vfTargetWord, View.ALPHA, 0f, 1f).apply {
                    setInterpolator(LinearInterpolator())
                    setDuration(333)
                }
                playTogether(animator1, animator2)
            }
        }

        /**
         * A single 167 ms value running from 1 to 0 drives alpha on all seven views and scale on
         * the three keyword views, so everything fades and the keywords also shrink.
         */
        private fun buildPlaceOutAnimator(): Animator {
            val linearInterpolator = LinearInterpolator()
            return ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = 167L
                interpolator = linearInterpolator
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    viewHolder.kwText0.alpha = alpha
                    viewHolder.kwText1.alpha = alpha
                    viewHolder.kwText2.alpha = alpha
                    viewHolder.tvPlaceName.alpha = alpha
                    viewHolder.vfTargetWord.alpha = alpha
                    viewHolder.ivPlaceBarRight.alpha = alpha
                    viewHolder.ivPlaceBarLeft.alpha = alpha

                    val scale = animator.animatedValue as Float
                    viewHolder.kwText0.scaleX = scale
                    viewHolder.kwText0.scaleY = scale
                    viewHolder.kwText1.scaleX = scale
                    viewHolder.kwText1.scaleY = scale
                    viewHolder.kwText2.scaleX = scale
                    viewHolder.kwText2.scaleY = scale
                }
            }
        }

        /**
         * Puts the views in their pre-show pose: keywords at scale 0 and full alpha, ready to pop
         * in; name and carousel transparent; carousel stopped.
         */
        private fun resetInitAnimatorView() {
            viewHolder.ivPlaceBarLeft.scaleX = 0F
            viewHolder.ivPlaceBarLeft.scaleY = 0F
            viewHolder.ivPlaceBarRight.scaleY = 0F
            viewHolder.ivPlaceBarRight.scaleY = 0F
            viewHolder.ivPlaceBarRight.alpha = 1F
            viewHolder.ivPlaceBarLeft.alpha = 1F
            viewHolder.tvPlaceName.alpha = 0F
            viewHolder.vfTargetWord.alpha = 0F
            viewHolder.vfTargetWord.stopFlipping()
            viewHolder.kwViews.forEach { view ->
                view.scaleX = 0F
                view.scaleY = 0F
                view.alpha = 1F
            }
        }

        fun cancelCurrentAnimator() {
            lastPlayerAnimator?.cancel()
            lastPlayerAnimator = null
        }

        /**
         * Both INIT_SHOW and SHOW_HIDE pass the new state to the callback only from their
         * animators' end listeners. The INIT_SHOW listener is added only when the carousel has
         * more than one child.
         */
        fun changeStateAnimator(newState: Int, callback: ((state: Int) -> Unit)? = null) {
            val state = "${currentState}_$newState"
            when(state) {
                "${STATE_INIT}_${STATE_INIT}" -> {
                    // The order cancel-then-reset matters. Android's cancel also fires
                    // onAnimationEnd, so the show listener may start flipping, and
                    // resetInitAnimatorView then stops it again.
                    currentState = STATE_INIT
                    cancelCurrentAnimator()
                    resetInitAnimatorView()
                }
                "${STATE_INIT}_${STATE_SHOW}" -> {
                    currentState = STATE_SHOW
                    cancelCurrentAnimator()
                    resetInitAnimatorView()
                    val kwShowAnimatorSet = AnimatorSet()
                    var animatorSet = AnimatorSet()
                    animatorSet.apply {
                        val animatorList: ArrayList<Animator> = arrayListOf()
                        // Only visible keyword views get a pop animation. A rule can hide a view,
                        // and hidden views stay at scale 0.
                        viewHolder.kwViews.forEachIndexed { index, view ->
                            if(view.visibility != View.VISIBLE) {
                                return@forEachIndexed
                            }
                            animatorList.add(buildKeywordAnimator(view, index))
                        }
                        playTogether(animatorList)
                    }
                    val barLeft = buildKeywordsBarLeftAnimator()
                    val barRight = buildKeywordsBarRightAnimator()
                    val placeInfo = buildPlaceInfoAnimator()
                    // With one child or none there is nothing to flip, so no end listener is added
                    // and the callback is never called for this show.
                    if(viewHolder.vfTargetWord.childCount > 1) {
                        kwShowAnimatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // The carousel starts flipping from child 1, because child 0 is
                                // the row updateLoopView left visible.
                                viewHolder.vfTargetWord.mWhichChild = 1
                                viewHolder.vfTargetWord.startFlipping()
                                callback?.invoke(currentState)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    // The name fade, both bars and the keyword pops all start together. The
                    // longest part is the last keyword: 200 ms delay plus 600 ms.
                    kwShowAnimatorSet.playTogether(placeInfo, barLeft, barRight, animatorSet)
                    lastPlayerAnimator = kwShowAnimatorSet
                    kwShowAnimatorSet.start()
                }
                "${STATE_SHOW}_${STATE_INIT}" -> {
                    currentState = STATE_INIT
                    cancelCurrentAnimator()
                    resetInitAnimatorView()
                }
                "${STATE_SHOW}_${STATE_SHOW}" -> {}
                "${STATE_SHOW}_${STATE_HIDE}" -> {
                    currentState = STATE_HIDE
                    // Cancelling a running show here fires its end listener, which may start the
                    // carousel. The hide's end listener stops it again before calling back.
                    cancelCurrentAnimator()
                    val hideAnimator = buildPlaceOutAnimator().apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                resetInitAnimatorView()
                                viewHolder.vfTargetWord.stopFlipping()
                                callback?.invoke(currentState)
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                    }
                    hideAnimator.start()
                    lastPlayerAnimator = hideAnimator
                }
                "${STATE_HIDE}_${STATE_HIDE}" -> {}
                "${STATE_HIDE}_${STATE_INIT}" -> {
                    currentState = STATE_INIT
                    cancelCurrentAnimator()
                    resetInitAnimatorView()
                }
            }
        }

    }

    /**
     * Builds marker views and fills them from MapMidPlaceBean data. createMarkerView picks a big
     * or small layout and attaches the state tag; bindMarkerView resets the view to INIT and
     * applies keywords, a layout rule and the carousel rows.
     */
    class PlaceMarkerAdapter(context: Context) : ViewMarkerAdapter<IMarker>(context) {

        /**
         * Read from the app-wide view model provider on first use, so carousel rows follow the
         * filter currently chosen there.
         */
        private val mapFilterViewModel: MapFilterViewModel by lazy {
            (MainApp.getInstance() as MainApp).getGlobalViewModel()?.appViewModelProvider?.get(
                MapFilterViewModel::class.java
            )!!
        }

        /**
         * Gives each carousel row kind a fixed view id, so updateLoopView can find an existing row
         * and reuse or remove it. Unknown keys fall back to the default id, so description indices
         * above 9 all share one row.
         */
        private val ids: Map<String, Int> = mapOf(
            "overHere" to R.id.view_place_marker_overHere_tag,
            "myNewly" to R.id.view_place_marker_myNewly_tag,
            "friendNewly" to R.id.view_place_marker_friendNewly_tag,
            "showOffCount" to R.id.view_place_marker_showOffCount_tag,
            "activityCount" to R.id.view_place_marker_activity_tag,
            "customDiscription_0" to R.id.view_place_marker_customDiscription_0,
            "customDiscription_1" to R.id.view_place_marker_customDiscription_1,
            "customDiscription_2" to R.id.view_place_marker_customDiscription_2,
            "customDiscription_3" to R.id.view_place_marker_customDiscription_3,
            "customDiscription_4" to R.id.view_place_marker_customDiscription_4,
            "customDiscription_5" to R.id.view_place_marker_customDiscription_5,
            "customDiscription_6" to R.id.view_place_marker_customDiscription_6,
            "customDiscription_7" to R.id.view_place_marker_customDiscription_7,
            "customDiscription_8" to R.id.view_place_marker_customDiscription_8,
            "customDiscription_9" to R.id.view_place_marker_customDiscription_9,
            "keywordCount" to R.id.view_place_marker_keyword_tag,
        )

        /**
         * Returns false without changes when the view already holds equal data, or when the view
         * has no state tag. Otherwise the view goes back to INIT first, so a rebind never mixes
         * with a running show or hide.
         */
        override fun bindMarkerView(data: IMarker, view: View): Boolean {
            val oldData = view.tag as? MapMidPlaceBean
            val newData = data as MapMidPlaceBean
            if(oldData == newData) {
                return false
            }
            val tag = PlaceMarkerStateTag.getStateTag(view) ?: return false
            val viewHolder = tag.viewHolder
            tag.changeStateAnimator(PlaceMarkerStateTag.STATE_INIT)
            var firstKwAnimator = true
            // Views past the end of keywordsList keep their earlier text and images. Their
            // visibility is set by the layout rule further down.
            viewHolder.kwViews.forEachIndexed { index, kwView ->
                kwView.cancelKwAnimator(true)
                val itemKeyword = newData.keywordsList.getOrNull(index) ?: return@forEachIndexed
                if(itemKeyword.bubbleTreadUrl.isNotEmpty()) {
                    // Bitmaps load asynchronously, tied to kwView through GlideModule.withView,
                    // and are set only when ready. An empty URL clears the image at once.
                    GlideModule.withView(kwView).loadBitmap(itemKeyword.bubbleTreadUrl).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            kwView.setDrawStrokeImage(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } else {
                    kwView.setDrawStrokeImage(null)
                }
                if(itemKeyword.iconUrl.isNotEmpty()) {
                    GlideModule.withView(kwView).loadBitmap(itemKeyword.iconUrl).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            kwView.activeTagImage = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } else {
                    kwView.activeTagImage = null
                }
                kwView.keywordText = itemKeyword.keywords
                val emotion = itemKeyword.emotion.lowercase(Locale.ROOT)
                // The emotion animation is set up only when at least one of the two images is
                // missing.
                if(itemKeyword.iconUrl.isEmpty() || itemKeyword.bubbleTreadUrl.isEmpty()) {
                    // Waits for the next pre-draw, so the keyword view has been laid out with its
                    // new text.
                    kwView.doOnPreDraw {
                        // Mended: called as startKwAnimator(emotion, first), a name KeywordView does not have; it builds
                        // the emotion's animation and the first view plays it (the ring plays on from there).
                        if (kwView.buildKwAnimtor(emotion) && firstKwAnimator) kwView.playKwAnimator()
                        // The flag is shared by the three callbacks, so only the first to run can
                        // start playback.
                        firstKwAnimator = false
                    }
                }
                // parseColor throws on empty or malformed strings, so such input gets the fixed
                // fallback color.
                try {
                    kwView.keywordBgColor = Color.parseColor(itemKeyword.color)
                } catch (e:Exception) {
                    kwView.keywordBgColor = Color.parseColor("#59FFA9")
                }

            }
            viewHolder.tvPlaceName.text = getStrRes(newData.placeName)
            buildLoopView(newData, viewHolder.vfTargetWord)
            val rulesMap = if(newData.isBigLayout()) {
                keywordRules
            } else {
                keywordSmallRules
            }
            // Small layouts shift every keyword 24 dp higher, on top of the rule's bottom margin.
            val keywordRuleMargin = if(newData.isBigLayout()) {
                0
            } else {
                DensityUtil.dp2px(24F)
            }
            // Clamped to the three keyword views: five keywords select rule sets keyed
            // "size3_hash".
            var keywordListSize = newData.keywordsList.size
            if(keywordListSize > viewHolder.kwViews.size) {
                keywordListSize = viewHolder.kwViews.size
            }
            val placeName = newData.keywordsList.first().keywords
            // Seeded with the hash of the first keyword's text, so the same data picks the same
            // rule set on every bind.
            val random = Random(placeName.hashCode().toLong())
            // Sorted by key so an index means the same rule set each time. The sort is by string,
            // so "size2_hash10" comes before "size2_hash2". For example, four matching keys give
            // nextInt(4), a value from 0 to 3.
            val kwRule = rulesMap.filter {
                it.key.startsWith("size${keywordListSize}_hash")
            }.entries.sortedBy { it.key }
            val randomRuleValue = random.nextInt(kwRule.size)

            MapConst.log("Mid Marker Rule, ${newData.placeName} ：size${keywordListSize}_hash${randomRuleValue}")
            val testRule = kwRule.getOrNull(randomRuleValue) ?: kwRule.first()
            val keyRules = testRule.value
            // Rule entry i styles keyword view i. A view with no entry keeps its previous style
            // and visibility.
            viewHolder.kwViews.forEachIndexed { i, kwView ->
                val ruleMode = keyRules.getOrNull(i) ?: return@forEachIndexed
                kwView.visibility = if (ruleMode.visible) View.VISIBLE else View.GONE
                kwView.textSize = ruleMode.textSize
                kwView.strokeWidth = ruleMode.strokSize
                kwView.shadowY = ruleMode.shadowY
                // The stroke is drawn on both sides, so a maxWidth of 300 px with a 6 px stroke
                // gives 312 px.
                kwView.kwMaxWidth = ruleMode.maxWidth + kwView.strokeWidth * 2
                kwView.rotation = ruleMode.rotation
                kwView.translationZ = ruleMode.zindex.toFloat()
                // Margins are set at pre-draw so widths are known for centering. A -1 leftMargin
                // centers the view: a 744 px marker and a 300 px keyword give 222 px.
                kwView.doOnPreDraw {
                    // 按规则摆放关键词，leftMargin 为 -1 时水平居中
                    (kwView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.bottomMargin = (ruleMode.bottomMargin + keywordRuleMargin).toInt()
                        params.leftMargin = if (ruleMode.leftMargin == -1F) {
                            (view.width - kwView.width) / 2
                        } else {
                            ruleMode.leftMargin.toInt()
                        }
                        kwView.layoutParams = params
                    }
                }
            }
            viewHolder.placeEmojiView.setEmoji(newData.placeEmoji)
            LogUtils.d("PlaceMarkerAdapter", """
                 ==================start==============
                 item.placeName: ${newData.placeName}
                 item.placeEmoji: ${newData.placeEmoji}
                 ==================end================
            """.trimIndent())
            return true
        }

        /**
         * Inflated with a null root, so refreshPlaceMarker must assign layout params before adding
         * the view.
         */
        @SuppressLint("InflateParams")
        override fun createMarkerView(data: IMarker): View {
            var viewLayout = if((data as MapMidPlaceBean).isBigLayout()) {
                LayoutInflater.from(context).inflate(R.layout.layout_map_place_marker, null, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.layout_map_place_marker_small, null, false)
            }.apply {
                // Creating the tag is enough; its init block attaches it to the view under
                // TAG_KEY.
                val stateTag = PlaceMarkerStateTag(this)
            }
            return viewLayout
        }

        /**
         * Clears the carousel first, so every row is inflated anew and the first row added is the
         * visible one. Without carouselInfo the carousel stays empty and gets no animators.
         * Otherwise the rows are built, the in and out animators are loaded from resources for
         * each child, and the flip interval is set.
         */
        private fun buildLoopView(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator): Int {
            viewFlipper.removeAllViews()
            if(item.carouselInfo == null) {
                return 0
            }
            handleLoopView(item, viewFlipper)
            viewFlipper.buildInAnimator = { child ->
                (AnimatorInflater.loadAnimator(context, R.animator.anim_place_in) as AnimatorSet).apply {
                    setTarget(child)
                }
            }
            viewFlipper.buildOutAnimator = { child ->
                (AnimatorInflater.loadAnimator(context, R.animator.anim_place_out) as AnimatorSet).apply {
                    setTarget(child)
                }
            }
            viewFlipper.flipInterval = 2000
            return viewFlipper.childCount
        }

        /**
         * The filter's screenType decides which rows appear, in call order. Type 0 with "default"
         * gets four kinds and with "my_friends" three, while any other value of type 0 gets none.
         * Types 1 and 3 get location and event count, and type 2 gets location and keyword count.
         * Description rows are always appended last.
         */
        private fun handleLoopView(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val currentFilterItem = mapFilterViewModel.currentFilterItem.value
            val screenValue = currentFilterItem?.screenValue
            val screenType = currentFilterItem?.screenType
            when(screenType) {
                0 -> {
                    when(screenValue) {
                        "default" -> {
                            assembleOverHere(item, viewFlipper)
                            assembleMyNewly(item, viewFlipper)
                            assembleFriendNewly(item, viewFlipper)
                            assembleShowOffCount(item, viewFlipper)
                        }
                        "my_friends" -> {
                            assembleOverHere(item, viewFlipper)
                            assembleMyNewly(item, viewFlipper)
                            assembleFriendNewly(item, viewFlipper)
                        }
                    }
                }
                1, 3 -> {
                    assembleOverHere(item, viewFlipper)
                    assembleActivityCount(item, viewFlipper)
                }
                2 -> {
                    assembleOverHere(item, viewFlipper)
                    assembleKeywordsCount(item, viewFlipper)
                }
            }
            assembleDiscription(item, viewFlipper)
        }

        /**
         * The location row appears only when overHere is set. It is the only row that shows the
         * single icon.
         */
        private fun assembleOverHere(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            item.carouselInfo ?: return
            updateLoopView(viewFlipper,"overHere", item.carouselInfo?.overHere != null){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                ivPlaceIconLayout.visibility = View.GONE
                tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_my_location)
                ivPlaceIcon.visibility = View.VISIBLE
            }
        }

        private fun assembleMyNewly(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            updateLoopView(viewFlipper,"myNewly", carouselInfo.myNewly != null){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                ivPlaceIconLayout.visibility = View.GONE
                ivPlaceIcon.visibility = View.GONE
                tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_me_marked_here)
            }
        }

        /**
         * With several friends, the avatar slots are filled in order and slots past the friend
         * count are hidden. With exactly one friend, the nickname is ellipsized to eight times the
         * text size: a 36 px text size allows 288 px.
         */
        private fun assembleFriendNewly(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            updateLoopView(viewFlipper,"friendNewly", !carouselInfo.friendNewly.isNullOrEmpty()) { ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                //多位好友时展示头像，只有一位时展示昵称
                if (carouselInfo.friendNewly.size > 1) {
                    ivPlaceIconLayout.visibility = View.VISIBLE
                    ivPlaceIconLayout.children.forEachIndexed { index, view ->
                        view as ImageView
                        if (index < carouselInfo.friendNewly.size) {
                            view.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(carouselInfo.friendNewly[index].profile)
                                .placeholder(R.drawable.ic_group_default_cover)
                                .transform(ColorBgTransformation(context.getColor(R.color.color_profile_bg)))
                                .into(view)
                        } else {
                            view.visibility = View.GONE
                        }
                    }
                    tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_followed_marked_here)
                    ivPlaceIcon.visibility = View.GONE
                } else {
                    tryCatch {
                        ivPlaceIcon.visibility = View.GONE
                        ivPlaceIconLayout.visibility = View.GONE
                        var nickname: CharSequence? = carouselInfo.friendNewly.firstOrNull()?.nickname
                        nickname = TextUtils.ellipsize(nickname, TextPaint().apply {
                            textSize = tvPlaceHint.textSize
                        }, tvPlaceHint.textSize*8, TextUtils.TruncateAt.END)
                        tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_followed_marked_here_one, nickname)
                    }
                }
            }
        }

        /**
         * Shown only for a positive count.
         */
        private fun assembleShowOffCount(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            updateLoopView(viewFlipper,"showOffCount", carouselInfo.showOffCount != null && carouselInfo.showOffCount!!.num > 0){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                ivPlaceIconLayout.visibility = View.GONE
                ivPlaceIcon.visibility = View.GONE
                tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_total_marked, carouselInfo.showOffCount?.getNumber())
            }
        }

        /**
         * One row per description with non-empty text, keyed by its index in the list.
         */
        private fun assembleDiscription(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            if (!carouselInfo.customDiscriptionList.isNullOrEmpty()){
                carouselInfo.customDiscriptionList.forEachIndexed { index, bean ->
                    updateLoopView(viewFlipper,"customDiscription_$index", !TextUtils.isEmpty(bean.text)){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                        ivPlaceIconLayout.visibility = View.GONE
                        tvPlaceHint.text = context.getString(bean.text)
                        ivPlaceIcon.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Shown only for a positive event count; the row text shows the count's getNumber value.
         */
        private fun assembleActivityCount(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            updateLoopView(viewFlipper,"activityCount", carouselInfo.operaActivityCount != null && carouselInfo.operaActivityCount!!.num > 0){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                ivPlaceIconLayout.visibility = View.GONE
                ivPlaceIcon.visibility = View.GONE
                tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_event, carouselInfo.operaActivityCount!!.getNumber())
            }
        }

        /**
         * Shown only for a positive keyword count; the text uses both the number and the keyword.
         */
        private fun assembleKeywordsCount(item: MapMidPlaceBean, viewFlipper: ViewFlipperAnimator) {
            val carouselInfo = item.carouselInfo ?: return
            updateLoopView(viewFlipper,"keywordCount", carouselInfo.keywordsCount != null && carouselInfo.keywordsCount!!.num > 0){ ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint ->
                ivPlaceIconLayout.visibility = View.GONE
                ivPlaceIcon.visibility = View.GONE
                tvPlaceHint.text = context.getString(R.string.map_overview_place_meta_keyword, carouselInfo.keywordsCount!!.getNumber(), carouselInfo.keywordsCount!!.keyword)
            }
        }

        /**
         * When condition holds, finds or inflates the row with the key's id, aligns its icons and
         * fills it through the callback; otherwise removes any row with that id. Only the first
         * row added to an empty flipper is visible; later ones start GONE until flipping reaches
         * them.
         */
        @SuppressLint("InflateParams")
        private fun updateLoopView(viewFlipper: ViewFlipperAnimator,
                                   layoutTag: String,
                                   condition: Boolean,
                                   callback: (ImageView, ViewGroup, TextView) -> Unit) {
            val id = ids[layoutTag] ?: R.id.view_place_marker_default_tag
            if (condition) {
                var itemView = viewFlipper.findViewById<View?>(id)
                if(itemView == null) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.layout_midmap_place_normal, null, false).apply {
                        this.id = id
                        viewFlipper.addView(this)
                        if(viewFlipper.childCount == 1) {
                            this.visibility = View.VISIBLE
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                }
                val ivPlaceIcon = itemView.findViewById<ImageView>(R.id.ivPlaceIcon)
                val tvPlaceHint = itemView.findViewById<TextView>(R.id.tvPlaceHint)
                val ivPlaceIconLayout = itemView.findViewById<ViewGroup>(R.id.ivPlaceIconLayout)
                //字下划线高来偏移头像框
                val textMetrics = tvPlaceHint.paint
                // The icon and avatar frame are pushed down by the text's descent, truncated to
                // whole pixels (9.6 becomes 9), so they line up with the text's underline height.
                val textDescent = textMetrics.descent().toInt()
                (ivPlaceIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = textDescent
                    ivPlaceIcon.layoutParams = params
                }
                (ivPlaceIconLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = textDescent
                    ivPlaceIconLayout.layoutParams = params
                }
                callback(ivPlaceIcon, ivPlaceIconLayout, tvPlaceHint)
            } else {
                val findView = viewFlipper.findViewById<ViewGroup?>(id)
                if (findView != null) {
                    viewFlipper.removeView(findView)
                }
            }
        }

    }

}
