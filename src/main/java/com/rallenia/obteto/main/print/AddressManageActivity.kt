/*
 * Shows the user's saved addresses in a pull-to-refresh list, adds new ones through
 * AddAddressActivity, and reports page and profile analytics. onCreate builds the views and
 * registers an event listener. The first onResume runs loadData, and later resumes only resend
 * statistics for the list the adapter already holds. Each loadData result shows either the list or
 * the no-data view and sends a full statistics report the first time. After that it sends only
 * profile-set events under the conditions below. showProcessingDialog and hideProcessingDialog
 * share uiHandler and processingDialog, so the dialog appears only after a 500 ms delay and only
 * if it is not hidden first.
 */
package com.rallenia.obteto.main.print

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rallenia.obteto.common.api.AddressAPI
import com.rallenia.obteto.common.api.bean.AddressBean
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.json.JSONObject

class AddressManageActivity : BaseActivity() {

    companion object {
        const val TAG = "AddressManageActivity"

        fun startActivity(context: Context) {
            val intent = Intent(context, AddressManageActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //region field
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var noDataView: AppCompatTextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val adapter by lazy { AddressManageListAdapter(this) }
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives events while the
     * activity exists.
     */
    private val eventBusImpl = EventBusImpl(this)
    /**
     * Non-null only after the delayed show has run and until hideProcessingDialog clears it.
     */
    private var processingDialog: LoadingDialogFragment? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    private var isFirstRefresh = true
    /**
     * Makes sure the full statistics report is sent by the first loadData callback only, whether
     * that call succeeds or fails.
     */
    private var isFirstStatistics = true
    //endregion

    //region private function
    @Suppress("SpellCheckingInspection")
    private fun doStatistics(data: List<AddressBean>?) {
        // 统计曝光页面事件
        val exposeParams = JSONObject()
        exposeParams.put("page", "PageAddressManage")
        exposeParams.put("address_num", data?.size ?: 0)
        // If several entries are flagged as default, the last one wins. With a null list or no
        // flagged entry, every default field becomes an empty string.
        val defaultAddress = data?.lastOrNull { it.isDefaultAddress == 1 }
        exposeParams.put("default_name", defaultAddress?.userName ?: "")
        exposeParams.put("default_mobile", defaultAddress?.mobile ?: "")
        exposeParams.put("default_address", defaultAddress?.getAddress("-") ?: "")
        exposeParams.put("default_house", defaultAddress?.location ?: "")
        StatisticUtils.onEventStatistic("exposePage", exposeParams)
        // 更新用户属性事件
        val stateParams = JSONObject()
        val defaultAdd = data?.lastOrNull { it.isDefaultAddress == 1 }
        stateParams.put("default_name", defaultAdd?.userName ?: "")
        stateParams.put("default_mobile", defaultAdd?.mobile ?: "")
        stateParams.put("default_address", defaultAdd?.getAddress("-") ?: "")
        stateParams.put("default_house", defaultAdd?.location ?: "")
        StatisticUtils.onProfileSetEvent(stateParams)
    }

    private fun initView() {
        findViewById<View>(R.id.btn_close).setOnSafeClickListener {
            finish()
        }
        findViewById<View>(R.id.address_manage_add).setOnSafeClickListener {
            // The check is <= 20, so with 20 entries the add screen still opens; the toast shows
            // only from 21 entries on.
            if (adapter.dataList.size <= 20) {
                startActivity(Intent(applicationContext, AddAddressActivity::class.java))
            } else {
                AppCompatToast.instance.showMsg(
                    this@AddressManageActivity,
                    R.string.main_address_add_overstep,
                    Toast.LENGTH_SHORT
                )
            }
        }
        noDataView = findViewById(R.id.tv_no_data)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { loadData() }
    }

    /**
     * addressSize is taken before the request, so the callback can tell whether the list was empty
     * before this load.
     */
    fun loadData(scrollToTop: Boolean = false, forceDoProfileSet: Boolean = false) {
        swipeRefreshLayout.isRefreshing = true
        val addressSize = adapter.dataList.size
        AddressAPI().getAddressList({
            // The callbacks run after an async request, so they do nothing if the activity is
            // finishing or already destroyed by then.
            if(!isFinishing && !isDestroyed) {
                swipeRefreshLayout.isRefreshing = false
                // On a null or empty result the adapter is not refreshed; only the list is hidden
                // and the no-data view is shown.
                if (it.isNullOrEmpty()) {
                    showErrorView()
                } else {
                    showDataView(it, scrollToTop)
                }
                // 页面统计事件
                if (isFirstStatistics) {
                    isFirstStatistics = false
                    doStatistics(it)
                } else {
                    // Going from no addresses to some (for example 0 → 1 after a first add) sends
                    // a profile update with the adapter's current default. The adapter was already
                    // refreshed above.
                    if (addressSize == 0) {
                        val curDefaultAddress = adapter.getDefaultAddress()
                        val stateParams = JSONObject()
                        stateParams.put("default_name", curDefaultAddress?.userName ?: "")
                        stateParams.put("default_mobile", curDefaultAddress?.mobile ?: "")
                        stateParams.put("default_address", curDefaultAddress?.getAddress("-") ?: "")
                        stateParams.put("default_house", curDefaultAddress?.location ?: "")
                        StatisticUtils.onProfileSetEvent(stateParams)
                    } else if (forceDoProfileSet) {
                        val curDefaultAddress = adapter.getDefaultAddress()
                        val stateParams = JSONObject()
                        stateParams.put("default_name", curDefaultAddress?.userName ?: "")
                        stateParams.put("default_mobile", curDefaultAddress?.mobile ?: "")
                        stateParams.put("default_address", curDefaultAddress?.getAddress("-") ?: "")
                        stateParams.put("default_house", curDefaultAddress?.location ?: "")
                        StatisticUtils.onProfileSetEvent(stateParams)
                    }
                }
            }
        }, {
            if(!isFinishing && !isDestroyed) {
                swipeRefreshLayout.isRefreshing = false
                // Shows a toast only for a non-null, non-empty error message.
                it?.let { str -> if (str.isNotEmpty()) AppCompatToast.instance.showMsg(applicationContext, str, Toast.LENGTH_SHORT) }
                // 页面统计事件
                if (isFirstStatistics) {
                    isFirstStatistics = false
                    // A failed first load still reports the page, with address_num 0 and empty
                    // default fields.
                    doStatistics(null)
                } else {
                    if (forceDoProfileSet) {
                        val curDefaultAddress = adapter.getDefaultAddress()
                        val stateParams = JSONObject()
                        stateParams.put("default_name", curDefaultAddress?.userName ?: "")
                        stateParams.put("default_mobile", curDefaultAddress?.mobile ?: "")
                        stateParams.put("default_address", curDefaultAddress?.getAddress("-") ?: "")
                        stateParams.put("default_house", curDefaultAddress?.location ?: "")
                        StatisticUtils.onProfileSetEvent(stateParams)
                    }
                }
            }
        })
    }

    private fun showDataView(data: List<AddressBean>, scrollToTop: Boolean) {
        recyclerView.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
        adapter.refresh(data)
        if (scrollToTop) {
            // Used when the caller wants the list shown from the top after the refresh.
            recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    private fun showErrorView() {
        recyclerView.visibility = View.GONE
        noDataView.visibility = View.VISIBLE
    }

    internal fun hideProcessingDialog() {
        // Passing null removes every pending callback on uiHandler, including a dialog show still
        // waiting on its 500 ms delay.
        uiHandler.removeCallbacksAndMessages(null)
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    internal fun showProcessingDialog() {
        if(isFinishing) return
        // Clears any earlier dialog or pending show, so repeated calls never stack dialogs. If
        // hide is called within 500 ms, no dialog appears at all.
        hideProcessingDialog()
        uiHandler.postDelayed({
            val fragment = LoadingDialogFragment()
            // The user cannot dismiss it; only hideProcessingDialog removes it.
            fragment.isCancelable = false
            processingDialog = fragment
            fragment.show(supportFragmentManager)
        }, 500)
    }
    //endregion

    //region lifecycle function
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(R.layout.main_activity_address_manage)
        initView()
        xEventManager.register(eventBusImpl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed show so no dialog is shown after destroy.
        hideProcessingDialog()
        xEventManager.unRegister(eventBusImpl)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen settings are applied again each time the window regains focus.
        if (hasFocus) initFullScreenConfig()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes do not reload; they only resend statistics for adapter.dataList, which may
        // be out of date.
        if (isFirstRefresh.not()) {
            doStatistics(adapter.dataList)
        } else {
            isFirstRefresh = false
            loadData()
        }
    }

    override fun onStop() {
        super.onStop()
        // When leaving for good, the dialog and any pending show are cleared as soon as the
        // activity stops, without waiting for onDestroy.
        if(isFinishing) hideProcessingDialog()
    }
    //endregion
}
