package com.rallenia.obteto.local

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.databinding.ActMainNewBinding
import com.rallenia.obteto.local.compliance.BlockadeAccountActivity
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.main.TAB_HOME
import com.rallenia.obteto.local.main.TAB_PUBLISH
import com.rallenia.obteto.local.main.mainTabs
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.VolumeChangeChangeHelper
import com.rallenia.obteto.local.viewmodel.MainPageViewModel
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.xBridManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * Home page (route "native_homePage"): the main tabs (local/main mainTabs) in mtpvTab over the
 * Unity player, with the bottom navigation. The pieces in this package (runMainThreadIdleTasks,
 * updateRedBadgeDot, notifyLocationChange, ...) work on it.
 */
class MainNewActivity : BaseActivity() {

    lateinit var viewBinding: ActMainNewBinding

    /** Run once the main thread is idle after start (runMainThreadIdleTasks), then cleared. */
    val prepareUnityCallbacks = mutableListOf<() -> Unit>()

    private val mainPageViewModel: MainPageViewModel by ViewModelLazy(
        MainPageViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private val networkChangeHelper = NetworkChangeHelper()

    private val volumeChangeHelper = VolumeChangeChangeHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActMainNewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.navigationTab.setTabs(mainTabs)
        viewBinding.navigationTab.onTabSelectedListener = { tabName, _ -> showTab(tabName) }
        viewBinding.navigationTab.switchTab(TAB_HOME)
        lifecycleScope.launch {
            mainPageViewModel.navTabSwitchOnceFlow.collect {
                switchTabOnce(this@MainNewActivity, it)
            }
        }
        // H5 pages of this process call the native services through the router; the bridge
        // keeps its invokers for the process, so a recreated home page does not add a second one.
        if (!routerInvokerRegistered) {
            xBridManager.registerServiceInvoker(RouterServiceInvoker())
            routerInvokerRegistered = true
        }
        networkChangeHelper.register(this, NetworkChangeRegisterListener())
        volumeChangeHelper.register(this, VolumeChangeRegisterListener())
        Looper.myQueue().addIdleHandler {
            runMainThreadIdleTasks(this)
            false
        }
    }

    /**
     * The profile tab's red dot: any of the setting, store, user space and visitor marks; a mark
     * never set (null) counts as none.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val badges = listOf(loadSettingBadge(), loadStoreBadge(), loadUserspaceBadge(), loadVisitorBadge())
            updateRedBadgeDot(this@MainNewActivity, badges.any { it == true })
        }
    }

    /**
     * GlobalAccountStateHelper.accountBanned (a request answered with the ban code, 690) brings the home page back
     * with the banned action; from there the ban page (BlockadeAccountActivity, with its appeal) opens. Nothing
     * opened it: the home page took no new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getStringExtra(GlobalAccountStateHelper.GLOBAL_ACCOUNT_INTENT_KEY) == GlobalAccountStateHelper.GLOBAL_ACCOUNT_ACTION_BANNED) {
            startActivity(Intent(this, BlockadeAccountActivity::class.java))
        }
    }

    override fun onDestroy() {
        networkChangeHelper.unregister(this)
        volumeChangeHelper.unregister(this)
        super.onDestroy()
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

    /** Whether the economic entrance is open for this user (switch on, or region white-listed). */
    suspend fun checkEconomicCountry(): Boolean = suspendCancellableCoroutine {
        UserInfoServiceManager.checkEntranceWhiteList(CheckEconomicCountryCallback(it))
    }

    /** Whether the VIP subscription entrance is open for this user. */
    suspend fun checkMemberSubscriptCountry(): Boolean = suspendCancellableCoroutine {
        UserInfoServiceManager.checkVipWhiteList(CheckMemberSubscriptCountryCallback(it))
    }

    companion object {
        private var routerInvokerRegistered = false
    }
}
