/*
 * Shows location search results near the device's last known position and hands the user's pick to
 * other screens. Typed text is debounced, scrolling near the list end asks for another page, and
 * an initial load runs once the view is built. All of these go through locationOsmList, which
 * passes coordinates, region and key to the view model. Results come back through locationOsmFlow,
 * and the collector renders them as a list, an empty state or a network error view. The isLoading
 * and hasMore flags are shared between the scroll listener and that collector. initView relies on
 * onCreate having already run init(), since it reads both lateinit fields.
 */
package com.rallenia.obteto.local.address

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
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.HttpOverseasConfig
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentSearchLocationBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.address.adapter.SearchLocationAdapter
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasFinishEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppStateObservable

class SearchLocationFragment : BaseBindFragment<FragmentSearchLocationBinding>(), KeyboardListener,
    WindowApply {

    lateinit var viewModel: LocationViewModel
    lateinit var adapter: SearchLocationAdapter

    /**
     * Timestamp of the last scroll-triggered load, used to allow at most one such load per 500 ms.
     * It starts at creation time, so a scroll in the first half second loads nothing.
     */
    private var loadTime: Long = System.currentTimeMillis()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending debounced search so the next keystroke can cancel it.
     */
    private var searchRunnable: Runnable? = null

    /**
     * Set by locationOsmList before a request and cleared by the collector when a non-error result
     * arrives. The scroll listener starts no load while it is true.
     */
    @Volatile
    private var isLoading = false

    /**
     * Reset to true by each new search and set by the collector to whether the last page had any
     * items. Scroll loads stop once it is false.
     */
    @Volatile
    var hasMore: Boolean = true

    companion object {

        const val PAGE_NAME = "SearchLocationFragment"

        /**
         * The bundle becomes the fragment arguments. Typed searches, scroll paging and the count
         * reset in initData run only when arguments are non-null, while the initial load does not
         * check them.
         */
        fun newInstance(bundle: Bundle?): SearchLocationFragment {
            val fragment = SearchLocationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initData()
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen stops being in the foreground.
        hideKeyboard()
    }

    override fun applyWindow(): Window? {
        return activity?.window
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.list.layoutManager = LinearLayoutManager(context)
        viewBind.list.adapter = adapter

        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is dismissed.
        viewBind.list.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        adapter.viewModel = viewModel

        viewBind.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke cancels the pending search, so only the last one can run.
                searchRunnable?.let { handler.removeCallbacks(it) }
            }

            override fun afterTextChanged(s: Editable?) {
                // Debounce: search only after the text has stayed unchanged for a second
                searchRunnable = Runnable {
                    // A new query restarts paging by setting hasMore, re-enabling load-more and
                    // resetting the page count before the fetch. For example, typing "caf" and
                    // then "e" within a second cancels the first runnable, and "cafe" is searched
                    // one second after the last key.
                    if (arguments != null) {
                        hasMore = true
                        viewBind.refreshLayout.setEnableLoadMore(true)
                        viewModel.resetLocationOsmCount()
                        locationOsmList(s.toString())
                    }
                }
                if (s.toString().isNotEmpty()) {
                    viewBind.btnClear.makeVisible()
                } else {
                    viewBind.btnClear.makeGone()
                }
                handler.postDelayed(searchRunnable!!, 1000)
            }
        })

        viewBind.inputSearch.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener inside its own callback makes it fire only once, on the
                // first layout.
                viewBind.inputSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewBind.inputSearch.postDelayed(
                    {
                    },
                    100
                )
            }
        })

        adapter.onLocationEventListener = object : OnLocationEventListener {
            // A picked row fills the field with its alias, puts the caret at the end and stores
            // the item in the view model. It then copies the row's fields into an event and posts
            // it before finishing the activity.
            override fun onEventOccurred(data: LocationAliasItemModel) {
                viewBind.inputSearch.setText(data.aliasName)
                viewBind.inputSearch.setSelection(data.aliasName.length)

                viewModel.selectLocationAliasItemModel = data
                val event = LocationAliasItemEventBusBean()

                event.aliasName = data.aliasName
                event.osmName = data.osmName
                event.avatar = data.avatar
                event.osmId = data.osmId
                event.aliasId = data.fetchAliasId()
                event.useCount = data.useCount
                event.lon = data.lon
                event.lat = data.lat
                event.osmShowType = data.osmShowType

                EventBus.getDefault().post(event)
                activity?.finish()
            }

            override fun onClickCustomNameEdit(data: LocationAliasItemModel) {
                openshowOffPageLocation()
            }
        }

        viewBind.btnClose.setOnSafeClickListener {
            activity?.finish()
        }

        viewBind.btnClear.setOnClickListener {
            viewBind.inputSearch.setText("")
        }

        // Pull-to-refresh stays off, and load-more stays off until a typed search enables it. Page
        // loads themselves are started by the scroll listener below.
        viewBind.refreshLayout.setEnableRefresh(false)
        viewBind.refreshLayout.setEnableLoadMore(false)

        viewBind.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val total = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // The listener prefetches when the last visible row is within 20 of the end. For
                // example, with 30 items and row 12 visible, 30 <= 32 starts a load, but with 50
                // items it does not.
                if (!isLoading && total <= lastVisibleItem + 20) {
                    if (System.currentTimeMillis() - loadTime > 500) {
                        // Lists of 10 or fewer items never page.
                        if (adapter.itemCount > 10) {
                            loadTime = System.currentTimeMillis()
                            if (arguments != null) {
                                if (hasMore) {
                                    viewModel.incrementLocationOsmCount()
                                    locationOsmList(viewBind.inputSearch.text.toString())
                                }
                            }
                        }
                    }
                }
            }
        })

        collectShareFlow(viewModel.locationOsmFlow.asSharedFlow()) { locationAliasModel ->
            if (locationAliasModel.count == -1) {
                val commonNetworkErrorView: CommonNetworkErrorView =
                    viewBind.root.findViewById(R.id.view_common_network_error)
                viewBind.refreshLayout.visibility = View.GONE
                commonNetworkErrorView.makeVisible()
                commonNetworkErrorView.setRetryClickListener {
                    locationOsmList(viewBind.inputSearch.text.toString())
                    commonNetworkErrorView.makeGone()
                }
                commonNetworkErrorView.setBackgroundColor(getColorRes(R.color.WHITE))
            } else {
                viewBind.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error)
                    .makeGone()
                // An empty result that is not a load-more shows the "no location" state. An empty
                // load-more page leaves the rows already shown untouched.
                if (locationAliasModel.items.isEmpty() && !viewModel.isLoadMore()) {
                    viewBind.refreshLayout.visibility = View.GONE
                    viewBind.noLocationFound.visibility = View.VISIBLE
                    viewBind.divider.visibility = View.VISIBLE
                    viewBind.refreshLayout.setEnableLoadMore(false)
                } else {
                    adapter.setSearchData(locationAliasModel, viewModel.isLoadMore())
                    viewBind.refreshLayout.visibility = View.VISIBLE
                    viewBind.noLocationFound.visibility = View.GONE
                    viewBind.divider.visibility = View.GONE
                    // A page of fewer than 10 items, for example 7, turns off the load-more
                    // footer.
                    if (locationAliasModel.items.size < 10) {
                        viewBind.refreshLayout.setEnableLoadMore(false)
                    }
                }
                hasMore = locationAliasModel.items.isNotEmpty()
                isLoading = false
                viewBind.refreshLayout.finishLoadMore()
            }
        }

        // If the location is null, both comparisons are null != 0.0 and the load runs at once. If
        // either coordinate is exactly 0.0, the load waits one second and then reads the location
        // again.
        val location = BLocationManager.getLastKnowLocation(requireActivity())
        if (location?.longitude != 0.0 && location?.latitude != 0.0) {
            locationOsmList()
        } else {
            viewBind.refreshLayout.postDelayed({ locationOsmList() }, 1000)
        }
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
    }

    override fun onKeyBoardHide() {
    }

    override fun onBackEvent(): Boolean {
        return true
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onFinishEvent(event: LocationAliasFinishEventBusBean?) {
        activity?.finish()
    }
    private fun showInputEditText() {
        val imm =
            viewBind.inputSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field takes focus first, because showSoftInput acts on a focused view.
        viewBind.inputSearch.requestFocus()
        imm.showSoftInput(viewBind.inputSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm =
            viewBind.inputSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token, so the call works whichever view currently holds focus.
        imm.hideSoftInputFromWindow(viewBind.inputSearch.windowToken, 0)
    }

    private fun init() {
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        adapter = SearchLocationAdapter()
    }


    private fun initData() {
        if (arguments != null) {
            viewModel.resetLocationOsmCount()
        }
    }

    /**
     * The default empty key serves the initial load. A missing location sends 0.0 for both
     * coordinates, and a missing region sends an empty string. Nothing is requested while the
     * fragment is not added.
     */
    private fun locationOsmList(searchKey: String = "") {
        isLoading = true
        if (isAdded) {
            val location = BLocationManager.getLastKnowLocation(requireActivity())
            val longitude = location?.longitude ?: 0.0
            val latitude = location?.latitude ?: 0.0
            val userLocalRegion = HttpOverseasConfig.userLocalRegion ?: ""
            viewModel.locationOsmList(
                longitude,
                latitude,
                userLocalRegion,
                searchKey,
                1
            )
        }
    }

    private fun openshowOffPageLocation() {
        // Reads the current and selected names from the arguments, using an empty string when
        // either is absent. It forwards them under the same keys when opening the location page
        // from the top activity.
        val aliasName = arguments?.getString("current_location", "") ?: ""
        val selectName = arguments?.getString("select_location", "") ?: ""
        NavigatorManager.push(
            AppStateObservable.topActivity,
            "show_off_location_page",
            mutableMapOf(
                "current_location" to aliasName,
                "select_location" to selectName
            )
        )
    }
}
