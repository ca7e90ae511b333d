package com.rallenia.obteto.local

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.databinding.ActMainNewBinding
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.main.TAB_HOME
import com.rallenia.obteto.local.main.TAB_PUBLISH
import com.rallenia.obteto.local.main.mainTabs
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.viewmodel.MainPageViewModel
import com.rallenia.obteto.xarc.xbrid.XBrid
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult

/**
 * Home page (route "native_homePage"): the main tabs (local/main mainTabs) in mtpvTab over the
 * Unity player, with the bottom navigation. The pieces in this package (runMainThreadIdleTasks,
 * updateRedBadgeDot, notifyLocationChange, ...) work on it.
 */
class MainNewActivity : BaseActivity() {

    lateinit var viewBinding: ActMainNewBinding

    /** Run once the main thread is idle after start (runMainThreadIdleTasks), then cleared. */
    val prepareUnityCallbacks = mutableListOf<() -> Unit>()

    private val mainPageViewModel by viewModels<MainPageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActMainNewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.navigationTab.setTabs(mainTabs)
        viewBinding.navigationTab.onTabSelectedListener = { tabName, _ -> showTab(tabName) }
        viewBinding.navigationTab.switchTab(TAB_HOME)
        lifecycleScope.launch {
            mainPageViewModel.navTabSwitchOnceFlow.collect {
                viewBinding.navigationTab.switchTab(it.tabName, it.params)
            }
        }
        Looper.myQueue().addIdleHandler {
            runMainThreadIdleTasks(this)
            false
        }
    }

    /** Shows the fragment of the tab, creating it on first use; tabs without a fragment are skipped. */
    private fun showTab(tabName: String) {
        val config = mainTabs.firstOrNull { it.pageName == tabName } ?: return
        val fragmentClass = config.fragmentClass ?: return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != tabName) transaction.hide(it) }
        val existing = fm.findFragmentByTag(tabName)
        if (existing != null) {
            transaction.show(existing)
        } else {
            val fragment: Fragment = fm.fragmentFactory.instantiate(classLoader, fragmentClass.name)
            fragment.arguments = Bundle().also { config.buildParams?.invoke(it) }
            transaction.add(viewBinding.mtpvTab.id, fragment, tabName)
        }
        transaction.commitAllowingStateLoss()
    }

    fun addPrepareUnityCallbacks(callback: () -> Unit) {
        prepareUnityCallbacks.add(callback)
    }

    /** Warms one XWebView; PrepareWebViewClient hands it back to the cache once the page is loaded. */
    fun prepareWebView() {
        val webView = XBrid.INSTANCE.getWebView(this, "prepare")
        webView.webViewClient = PrepareWebViewClient(webView)
        webView.loadUrl("about:blank")
    }

    // The first commit has no body for this check (only its call in runMainThreadIdleTasks).
    fun onOldUserGiftCheck() {
    }

    /** Replays the outside link that started the app (extras set by UnityAttachmentActivity). */
    fun handleOutlinkEvent() {
        val from = intent.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_FROM)?.toIntOrNull() ?: return
        val action = intent.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_ACTION) ?: return
        OutsideLinkHelper.handleOutsideLinkDispatchEvent(this, from, JSONObject(action))
    }

    // The first commit has no body for this request (only its call in runMainThreadIdleTasks);
    // the map itself is preloaded right after it there.
    fun tryRequestMap() {
    }

    fun getMallTips() {
        lifecycleScope.launch { refreshMallTips() }
    }

    /** Moves the Unity player with the home list; 0 puts it back. */
    fun adjustUnityContainerTranslationY(translationY: Float) {
        NativeUnityFramework.unityPlayerView.translationY = -translationY
    }

    /** Marks the publish tab once, to lead the user to post. */
    fun tryShowGuidePostLayer() {
        if (SpUtil.with().getBoolean("main_guide_post_layer_shown", false)) return
        SpUtil.with().put("main_guide_post_layer_shown", true)
        viewBinding.navigationTab.showDotBadge(TAB_PUBLISH)
    }

    suspend fun checkEconomicCountry(): Boolean = checkSwitch("economic_entrance_switch")

    suspend fun checkMemberSubscriptCountry(): Boolean = checkSwitch("vip_entrance_switch")

    private suspend fun checkSwitch(key: String): Boolean = suspendCancellableCoroutine { continuation ->
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    continuation.resume(config?.optString(key) == "on")
                }
            })
    }
}
