/*
 * Abstract base for a user space detail screen that lives alongside a host fragment. bindFragment
 * must run first: it stores the fragment, registers this object as a lifecycle observer, and reads
 * user and display settings from the arguments. setup then sizes the toolbar and calls the init
 * hooks in the order view, data, listener. On each resume it requests time-weather data and tells
 * onModelSwitch whether the model type is 4. Subclasses supply loadPage and the toolbar view.
 */
package com.ralvifen.local.unity.fragment.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.unity.state.setting.UnityStateSettingActivity
import com.ralvifen.local.unity.viewmodel.UnityViewModel
import org.json.JSONObject
import unnamed.BackPressHandler
import unnamed.PageRouter2
import utils.timeWeatherUtil

abstract class ASpaceDetail: BackPressHandler, DefaultLifecycleObserver {
    lateinit var fragment: Fragment

    /**
     * Scoped to the hosting activity, so fragments of that activity share one instance; reading
     * this before bindFragment throws because fragment is still uninitialized.
     */
    val unityViewModel: UnityViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(UnityViewModel::class.java)
    }

    var userId: String = ""
        private set
    var userName: String = ""
        private set
    var userProfile: String = ""
        private set
    var showToolbar: Boolean = true
        private set
    var pageName: String = "PageStatusDetailFriend"
        private set

    fun checkNeedsSwitchModel() {
        timeWeatherUtil().requestTimeWeather {
            val localModel = timeWeatherUtil().getModelType(it)
            // model type 4 is the live model
            onModelSwitch(localModel == 4)
        }
    }

    fun notifyRefresh() {
        unityViewModel.refreshEvent().o(true)
    }

    /**
     * Maps media codes 0 to 4 to labels, for example 2 gives "photo"; any other code gives an
     * empty string.
     */
    fun mediaTypeName(type: Int): String {
        return when (type) {
            0 -> "no_text"
            1 -> "text"
            2 -> "photo"
            3 -> "video"
            4 -> "live"
            else -> ""
        }
    }

    /**
     * A null bundle or missing keys fall back to empty strings, a visible toolbar and
     * "PageStatusDetailFriend".
     */
    open fun bindFragment(fragment: Fragment, arguments: Bundle?) {
        this.fragment = fragment
        fragment.lifecycle.addObserver(this)
        userId = arguments?.getString("user_id") ?: ""
        userName = arguments?.getString("user_name") ?: ""
        userProfile = arguments?.getString("user_profile") ?: ""
        arguments?.getInt("model_type")
        showToolbar = arguments?.getBoolean("show_toolbar", true) ?: true
        pageName = arguments?.getString("page_name") ?: "PageStatusDetailFriend"
    }

    open fun setup() {
        // Runs before onInitView, so subclass view code already sees the toolbar's fixed height.
        setToolbarHeight(getToolbarView())
        onInitView()
        onInitData()
        onInitListener()
    }

    open fun onDataReceived(body: JSONObject) {}

    override fun onBackPressed() : Boolean {
        return false
    }

    abstract fun loadPage(pagePosition: String)

    override fun onResume(owner: LifecycleOwner) {
        checkNeedsSwitchModel()
    }

    open fun onModelSwitch(live: Boolean) {

    }

    open fun onInitView() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    open fun onInitData() {}

    open fun onInitListener() {}

    abstract fun getToolbarView(): View?

    fun openUserSetting(context: Context, userId: String) {
        UnityStateSettingActivity.start(context, userId, "PageSpace")
    }

    fun openUserPage(context: Context, userId: String) {
        PageRouter2.open(context, "profile_page") {
            it["previousPage"] = "PageSpace"
            it["userid"] = userId
        }
    }

    /**
     * A null toolbar is skipped; otherwise 45 dp is converted to pixels and the params are
     * reassigned so the view picks up the new height.
     */
    fun setToolbarHeight(toolbar: View?) {
        toolbar?.run {
            val lp = layoutParams
            lp.height = DensityUtil.dp2px(45f)
            layoutParams = lp
        }
    }
}
