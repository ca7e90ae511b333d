/*
 * Shows the user's saved addresses in a pull-to-refresh list, fetches them through AddressAPI and
 * sends page-exposure and profile statistics built from the results. The first onResume starts
 * loadData, and later resumes re-report exposure from the list the adapter already holds. The
 * dataPending flag lets only the first response, success or failure, go through
 * reportAddressExposure; later loads set the profile only in specific cases. A main-thread handler
 * and loadingDialog are shared by showLoadingDelayed and release, which cancel pending posts and
 * dismiss the dialog.
 */
package com.ralvifen.main.print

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
import com.ralvifen.common.api.AddressAPI
import com.ralvifen.common.api.bean.AddressBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.dialog.LoadingDialogFragment
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.EventBusManager

class AddressManageActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
         * flag is added only in that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, AddressManageActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataView: AppCompatTextView
    private val adapter: AddressManageListAdapter by lazy { AddressManageListAdapter(this) }
    private var loadingDialog: LoadingDialogFragment? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true until the first onResume, which then loads instead of reporting.
     */
    private var firstLoad = true
    /**
     * Stays true until the first address response arrives, whether it succeeds or fails.
     */
    private var dataPending = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(R.layout.main_activity_address_manage)
        initView()
        EventBusManager.getInstance().register(eventBus)
    }

    /**
     * Property initializers run during construction, so eventBus already exists when onCreate
     * registers it, even though it is declared below onCreate.
     */
    private val eventBus = EventBusImpl(this)

    override fun onDestroy() {
        super.onDestroy()
        // release also runs in onStop when finishing; the second call only clears callbacks
        // because loadingDialog is already null.
        release()
        EventBusManager.getInstance().unregister(eventBus)
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            loadData()
        } else {
            reportAddressExposure(adapter.dataList)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            release()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            initFullScreenConfig()
        }
    }

    /**
     * The loop scans the whole list, so if several entries return 1 from isDefaultAddress the last
     * one wins. A null or empty list gives address_num 0 and empty strings for every default
     * field.
     */
    private fun reportAddressExposure(dataList:List<AddressBean>?){
        var defaultAddressBean: AddressBean? = null
        dataList?.forEach {
            if (it.isDefaultAddress()==1){
                defaultAddressBean = it
            }
        }
        // 收货地址页曝光埋点
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageAddressManage") //页面名称
        jsonObject.put("address_num", dataList?.size?:0) //地址数量
        jsonObject.put("default_name", defaultAddressBean?.userName?: "") //默认名称
        jsonObject.put("default_mobile", defaultAddressBean?.mobile?:"") //默认手机号
        jsonObject.put("default_address", defaultAddressBean?.getAddress("-")?:"") //默认地址
        jsonObject.put("default_house", defaultAddressBean?.location?:"") //默认门牌
        StatisticUtils.onEventStatistic("exposePage", jsonObject)

        // 用户信息件
        val property = JSONObject()
        property.put("default_name", defaultAddressBean?.userName?: "") //默认名称
        property.put("default_mobile", defaultAddressBean?.mobile?:"") //默认手机号
        property.put("default_address", defaultAddressBean?.getAddress("-")?:"") //默认地址
        property.put("default_house", defaultAddressBean?.location?:"") //默认门牌
        StatisticUtils.onProfileSet(property)
    }

    fun loadData(scrollToTop: Boolean = false , forceDoProfileSet: Boolean = false) {
        swipeRefreshLayout.isRefreshing = true
        // Read before the request so the callback compares against the list shown before this
        // load. For example, 0 before and 3 after sets the profile even without forceDoProfileSet.
        val currentListSize = adapter.dataList.size
        AddressAPI().getAddressList({
            // The response can arrive after the screen has closed, so views are not touched then.
            if (isFinishing || isDestroyed) {
                return@getAddressList
            }
            swipeRefreshLayout.isRefreshing = false
            if (!it.isNullOrEmpty()) {
                showList(it, scrollToTop)
            } else {
                showNoData()
            }
            if (dataPending) {
                 dataPending = false
                 reportAddressExposure(it)
            }else if (currentListSize == 0|| forceDoProfileSet){
                // Reads the default from the adapter, which showList has just refreshed when the
                // result was non-empty; on an empty result the adapter keeps whatever it held
                // before.
                val defaultAddressBean = adapter.findDefaultAddress()
                // 用户信息件
                val jsonObject = JSONObject()
                jsonObject.put("default_name", defaultAddressBean?.userName?: "") //默认名称
                jsonObject.put("default_mobile", defaultAddressBean?.mobile?:"") //默认手机号
                jsonObject.put("default_address", defaultAddressBean?.getAddress("-")?:"") //默认地址
                jsonObject.put("default_house", defaultAddressBean?.location?:"") //默认门牌
                StatisticUtils.onProfileSet(jsonObject)
            }
        }, {
            if (isFinishing || isDestroyed) {
                return@getAddressList
            }
            swipeRefreshLayout.isRefreshing = false
            if (!it.isNullOrEmpty()) {
                AppCompatToast.instance.showMsg(applicationContext, it.toString(), Toast.LENGTH_SHORT)
            }
            // On failure the first response still sends exposure, with null data, so it reports
            // count 0 and empty default fields.
            if (dataPending) {
                dataPending = false
                reportAddressExposure(null)
            }else if (forceDoProfileSet){
                val defaultAddressBean:AddressBean? = adapter.findDefaultAddress()
                // 用户信息件
                val jsonObject = JSONObject()
                jsonObject.put("default_name", defaultAddressBean?.userName?: "") //默认名称
                jsonObject.put("default_mobile", defaultAddressBean?.mobile?: "") //默认手机号
                jsonObject.put("default_address", defaultAddressBean?.getAddress("-")?:"") //默认地址
                jsonObject.put("default_house", defaultAddressBean?.location?: "") //默认门牌
                StatisticUtils.onProfileSet(jsonObject)
            }
        })
    }

    /**
     * forceScroll jumps back to the first row after the new data is set.
     */
    private fun showList(list: List<AddressBean>?, forceScroll: Boolean) {
        recyclerView.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
        adapter.setData(list)
        if (forceScroll) {
            recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    private fun showNoData() {
        recyclerView.visibility = View.GONE
        noDataView.visibility = View.VISIBLE
    }

    private fun initView() {
        findViewById<View>(R.id.btn_close).setOnSafeClickListener {
            finish()
        }
        findViewById<View>(R.id.address_manage_add).setOnSafeClickListener {
            // With 20 entries the add screen opens; with 21 the limit toast appears instead.
            if (adapter.dataList.size <= 20) {
                startActivity(Intent(applicationContext, AddAddressActivity::class.java))
            } else {
                AppCompatToast.instance.showMsg(this, R.string.main_address_add_overstep, Toast.LENGTH_SHORT)
            }
        }
        noDataView = findViewById(R.id.tv_no_data)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener {
            // A pull refresh neither scrolls to the top nor forces a profile update.
            loadData(false)
        }
    }

    fun showLoadingDelayed() {
        if (isFinishing) return
        // Cancels any earlier pending show and dismisses an existing dialog, so this method leaves
        // at most one dialog.
        release()
        // The dialog appears only if 500 ms pass without release being called.
        handler.postDelayed({
            loadingDialog = LoadingDialogFragment()
            loadingDialog?.isCancelable = false
            loadingDialog?.show(supportFragmentManager)
        }, 500)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        // The state-loss variant lets dismissal proceed after the activity state has been saved,
        // as in onStop.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
