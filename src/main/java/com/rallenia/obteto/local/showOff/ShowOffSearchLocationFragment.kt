/*
 * Shows a searchable, paged list of place names near a coordinate and reports the chosen place to
 * Unity before closing the host activity. The coordinate comes from the "current_location"
 * argument, or from polling the device's last known location in checkLocationTask when that
 * argument gives 0.0 for both lon and lat. initView wires a debounced text watcher and a
 * scroll-driven pager that both call locationOsmList, and it collects the view model's
 * locationOsmFlow to update the adapter and empty state. The fields isLoading, hasMore, loadTime
 * and deviceSearchKey are shared across these paths. initView reads the lateinit viewModel and
 * adapter that init sets in onCreate, so it depends on running after onCreate.
 */
package com.rallenia.obteto.local.showOff

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.FragmentShowOffSearchLocationBinding
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.CountryCodeProvider
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.showOff.adapter.ShowOffSearchLocationAdapter
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasFinishEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.service.ShowOffLocationService
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import zap.unity.UnityRequest

/**
 * Implements KeyboardListener with empty callbacks and WindowApply by handing back the host
 * activity's window.
 */
class ShowOffSearchLocationFragment : BaseBindFragment<FragmentShowOffSearchLocationBinding>(),
    KeyboardListener, WindowApply {

    override fun onKeyBoardHide() {
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    override fun applyWindow(): Window? {
        return activity?.window
    }


    /**
     * Time of the last scroll-triggered page request, used to allow at most one such request per
     * 500 ms; it starts at construction time.
     */
    private var loadTime: Long = System.currentTimeMillis()
    lateinit var viewModel: LocationViewModel
    lateinit var adapter: ShowOffSearchLocationAdapter
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pending debounced search; afterTextChanged replaces it on every edit and onTextChanged
     * cancels it.
     */
    private var searchRunnable: Runnable? = null
    /**
     * Holds the search key for checkLocationTask, which runs later without parameters and reads it
     * when the device fix arrives.
     */
    private var deviceSearchKey: String = ""
    /**
     * Set by locationOsmList and cleared when the flow emits; while true, the scroll listener
     * requests nothing.
     */
    @Volatile
    private var isLoading = false

    /**
     * Becomes false only when a page arrives with no items, and a new search sets it back to true.
     */
    @Volatile
    var hasMore = true
    /**
     * Polls the last known device location once per second until the longitude is non-zero, then
     * requests the list. For example, a first poll returning null yields longitude 0.0, so the
     * task reposts itself after 1000 ms.
     */
    val checkLocationTask = object : Runnable {
        override fun run() {
            // Stops the polling chain once the fragment is detached, so requireActivity below
            // cannot throw.
            if (isAdded.not()) return
            val activity = requireActivity()
            // 获取单次经纬度信息
            val locationInfo = BLocationManager.getLastKnowLocation(activity)
            val longitude = locationInfo?.longitude ?: 0.0
            val latitude = locationInfo?.latitude ?: 0.0
            LogUtils.d(
                PAGE_NAME,
                "longitude:$longitude, latitude:$latitude"
            )

            if (longitude == 0.0) {
                // 如果经度为 0，则重复执行任务
                handler.postDelayed(this, 1000)
            } else {
                // 如果经度不为 0，则获取国家代码并请求位置 OSM 列表
                val countryCode = locationInfo?.let { CountryCodeProvider(AppStateObservable.topActivity).getCountryCode(it) } ?: ""
                LogUtils.d(
                    PAGE_NAME,
                    "longitude:$longitude, latitude:$latitude  countryCode:$countryCode"
                )
                // 停止定时器
                handler.removeCallbacks(this)

                // The list request for the device fix sends the search key of the latest query.
                viewModel.locationOsmList(
                    longitude,
                    latitude,
                    countryCode,
                    deviceSearchKey
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run before initData, which uses the view model that init creates.
        init()
        initData()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any finish event closes the whole host activity on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onFinishEvent(event: LocationAliasFinishEventBusBean?) {
        activity?.finish()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewBind.list.layoutManager = LinearLayoutManager(context)
        viewBind.list.adapter = adapter
        // Returning false lets the list still receive the touch and scroll normally, while the
        // keyboard is hidden.
        viewBind.list.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
        adapter.viewModel = viewModel

        // 监听输入框输入事件
        viewBind.inputSearch.addTextChangedListener(object : TextWatcher {
            // Debounce: onTextChanged runs before afterTextChanged and cancels the previous
            // search, so typing "par" quickly starts one search, 1000 ms after the last key.
            // Editable is live, so the runnable reads the text as it is when it runs.
            override fun afterTextChanged(s: Editable?) {
                searchRunnable = Runnable {
                    // A new search restarts paging: hasMore and the load-more footer are
                    // re-enabled and the page count is reset.
                    if (arguments != null) {
                        hasMore = true
                        viewBind.refreshLayout.setEnableLoadMore(true)
                        viewModel.resetLocationOsmCount()
                        locationOsmList(s.toString())
                    }
                }
                handler.postDelayed(searchRunnable!!, 1000)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchRunnable?.let { handler.removeCallbacks(it) }
            }
        })

        // The listener removes itself on the first layout, so the keyboard is opened only once,
        // 100 ms after that layout.
        viewBind.inputSearch.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBind.inputSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewBind.inputSearch.postDelayed({
                    showInputEditText() // 显示输入框
                }, 100)
            }
        })

        adapter.onLocationEventListener = object : OnLocationEventListener {
            override fun onClickCustomNameEdit(data: LocationAliasItemModel) {
                openshowOffPageLocation()
            }

            // A tapped item fills the input with its alias and stores it on the view model. Its
            // fields are copied into an event bean and sent to Unity, then the activity closes.
            override fun onEventOccurred(data: LocationAliasItemModel) {
                viewBind.inputSearch.setText(data.aliasName)
                viewBind.inputSearch.setSelection(data.aliasName.length)
                viewModel.selectLocationAliasItemModel = data
                val eventBusBean = LocationAliasItemEventBusBean()
                eventBusBean.run {
                    this.aliasName = data.aliasName
                    this.osmName = data.osmName
                    this.avatar = data.avatar
                    this.osmId = data.osmId
                    this.aliasId = data.fetchAliasId()
                    this.useCount = data.useCount
                    this.lon = data.lon
                    this.lat = data.lat
                    this.osmShowType = data.osmShowType
                }
                editShowOffLocationNameToUnity(eventBusBean)
                activity?.finish()
            }
        }


        viewBind.btnClear.setOnClickListener {
            // Clearing the text goes through the TextWatcher, so a debounced search with an empty
            // key follows.
            viewBind.inputSearch.setText("")
        }

        // Pull-to-refresh is off and the load-more footer starts off; paging is driven by the
        // scroll listener below.
        viewBind.refreshLayout.setEnableRefresh(false)
        viewBind.refreshLayout.setEnableLoadMore(false)
        viewBind.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                if (isLoading) {
                    return
                }
                // Pages only near the end, throttled and with more than 10 items shown. Example:
                // itemCount 30 and last visible position 12 give 30 <= 32, so the next page is
                // requested if 500 ms have passed and hasMore is true.
                if (itemCount <= lastVisiblePosition + 20 && (System.currentTimeMillis() - loadTime) > 500L && adapter.itemCount > 10) {
                    loadTime = System.currentTimeMillis()
                    if (arguments != null) {
                        if (hasMore) {
                            // The view model's page counter is advanced before the request goes
                            // out.
                            viewModel.incrementLocationOsmCount()
                            locationOsmList(viewBind.inputSearch.text.toString())
                        }
                    }
                }
            }
        })

        val locationOsmFlow = viewModel.locationOsmFlow.asSharedFlow()
        collectShareFlow(locationOsmFlow) {
            viewBind.noLocationFound.setTextBold(true, 600)
            // An empty result shows the "no location found" state with the custom-name entry only
            // when the view model does not report a load-more page.
            if (it.items.isEmpty() && !viewModel.isLoadMore()) {
                viewBind.tips.visibility = View.GONE
                viewBind.refreshLayout.visibility = View.GONE
                viewBind.noLocationFound.visibility = View.VISIBLE
                viewBind.customNameEdit.visibility = View.VISIBLE
                viewBind.divider.visibility = View.VISIBLE
                viewBind.refreshLayout.setEnableLoadMore(false)
            } else {
                adapter.setSearchData(it, viewModel.isLoadMore())
                viewBind.tips.visibility = View.VISIBLE
                viewBind.refreshLayout.visibility = View.VISIBLE
                viewBind.noLocationFound.visibility = View.GONE
                viewBind.customNameEdit.visibility = View.GONE
                viewBind.divider.visibility = View.GONE
                // A page with fewer than 10 items turns off the footer but leaves hasMore
                // unchanged.
                if (it.items.size < 10) {
                    viewBind.refreshLayout.setEnableLoadMore(false)
                }
            }

            // Every emission ends the current load, whichever branch ran.
            hasMore = it.items.isNotEmpty()
            isLoading = false
            viewBind.refreshLayout.finishLoadMore()
        }
        viewBind.customNameEdit.setOnSafeClickListener {
            openshowOffPageLocation()
        }

        // First request, with an empty search key.
        locationOsmList()
    }

    override fun onBackEvent(): Boolean {
        return true
    }

    private fun init() {
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        adapter = ShowOffSearchLocationAdapter()
    }

    private fun initData() {
        if (arguments != null) {
            viewModel.resetLocationOsmCount()
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            viewBind.inputSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(viewBind.inputSearch.windowToken, 0)
    }

    /**
     * Parsed again from the argument JSON on each access, and null when the argument is absent or
     * empty.
     */
    private val currentLocation: LocationAliasItemModel?
        get() {
            val currentLocationString = arguments?.getString("current_location", "") ?: ""
            return if (currentLocationString.isEmpty()) {
                null
            } else parseLocation(currentLocationString)
        }

    private val selectLocation: LocationAliasItemModel?
        get() {
            val currentLocationString = arguments?.getString("select_location", "") ?: ""
            return if (currentLocationString.isEmpty()) {
                null
            } else parseLocation(currentLocationString)
        }

    /**
     * Uses the argument's coordinates unless both are 0.0, which includes a missing argument. In
     * that case the key is saved and checkLocationTask takes over. A JSON object without a "lon"
     * key parses to NaN, which is not 0.0, so NaN is sent.
     */
    private fun locationOsmList(searchKey: String = "") {
        isLoading = true
        val lon = currentLocation?.lon ?: 0.0
        val lat = currentLocation?.lat ?: 0.0
        if (lon == 0.0 && lat == 0.0) {
            deviceSearchKey = searchKey
            handler.post(checkLocationTask)
        } else {
            val countryCode = currentLocation?.countryCode ?: ""
            viewModel.locationOsmList(
                lon,
                lat,
                countryCode,
                searchKey
            )
        }

    }

    /**
     * Forwards the raw argument strings unchanged to the "show_off_location_page" route.
     */
    private fun openshowOffPageLocation() {
        val currentLocation = arguments?.getString("current_location", "") ?: ""
        val selectLocation = arguments?.getString("select_location", "") ?: ""
        NavigatorManager.push(
            AppStateObservable.topActivity, "show_off_location_page", mutableMapOf(
                "current_location" to currentLocation,
                "select_location" to selectLocation
            )
        )
    }

    /**
     * optString gives "" and optDouble gives NaN for missing keys; the JSONObject constructor
     * throws JSONException on malformed text. A true "is_activity" maps aliasType to 2, otherwise
     * 0.
     */
    private fun parseLocation(jsonString: String): LocationAliasItemModel {
        val json = JSONObject(jsonString)
        return LocationAliasItemModel().apply {
            aliasName = json.optString("alias_name")
            aliasId = json.optString("alias_id")
            osmName = json.optString("osm_name")
            osmId = json.optString("osm_id")
            lon = json.optDouble("lon")
            lat = json.optDouble("lat")
            countryCode = json.optString("country_code")
            userInputName = json.optString("user_input_name")
            aliasType = if (json.optBoolean("is_activity", false)) 2 else 0
            avatar = json.optString("avatar")
        }
    }

    /**
     * The view is focused first because the input method shows the keyboard only for a focused
     * view; SHOW_IMPLICIT marks the request as not user-initiated.
     */
    private fun showInputEditText() {
        val inputMethodManager =
            viewBind.inputSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        viewBind.inputSearch.requestFocus()
        inputMethodManager.showSoftInput(viewBind.inputSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val PAGE_NAME = "ShowOffSearchLocationFragment"
        /**
         * The bundle becomes the fragment's arguments, which gate every search and supply the
         * coordinates.
         */
        fun newInstance(arguments: Bundle?): ShowOffSearchLocationFragment {
            val fragment = ShowOffSearchLocationFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Builds the JSON payload for Unity from the selected bean. Here the osm name serves as
     * user_input_name, and "isEmpty" is true when it is blank after trimming. The callback result
     * is ignored.
     */
    private fun editShowOffLocationNameToUnity(locationAliasItemBean: LocationAliasItemEventBusBean) {
        val userInputName = locationAliasItemBean.osmName
        val jsonObject = JSONObject()
            .put("lon", locationAliasItemBean.lon)
            .put("lat", locationAliasItemBean.lat)
            .put("osm_id", locationAliasItemBean.osmId)
            .put("osm_name", locationAliasItemBean.osmName)
            .put("alias_id", locationAliasItemBean.aliasId)
            .put("alias_name", locationAliasItemBean.aliasName)
            .put("isShow", ShowOffLocationService.instance.isDisplayLocationName)
            .put("isEmpty", userInputName.trim().isEmpty())
            .put("is_activity", false)
            .put("avatar", false)
            .put("osm_show_type", locationAliasItemBean.osmShowType)
        jsonObject.put("user_input_name", userInputName)
        UnityRequest.api().editShowOffLocationName(jsonObject) { _, _, _, _ ->
        }
        activity?.finish()

    }
}
