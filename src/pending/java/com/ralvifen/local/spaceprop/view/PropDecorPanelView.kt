/*
 * Hosts the prop decoration panel as a custom view that is its own lifecycle and view model owner,
 * driving a LifecycleRegistry from the window attach, visibility and detach callbacks. Tab clicks
 * switch a pager among public goods, private goods and whitewash pages and toggle paint mode on
 * the decoration service. Observers on the view model animate the panel height, show or dismiss a
 * loading dialog and swap in the adopt-a-pet fragment. Saving or discarding ends decoration mode
 * through the service, and count down results that arrive while the panel is stopped are parked in
 * submitState and replayed on the next resume. An event bus subscription closes the adopt-a-pet
 * view and is released on detach.
 */
package com.ralvifen.local.spaceprop.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.spaceprop.activity.PropShopActivity
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.fragment.PrivateGoodsFragment
import com.ralvifen.local.spaceprop.fragment.PublicGoodsFragment
import com.ralvifen.local.spaceprop.fragment.WhitewashFragment
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.local.unity.fragment.AdoptAPetFragment
import com.ralvifen.local.widget.BlurBGImageView
import com.ralvifen.local.widget.NoScrollViewPager
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.ActionResolver
import unnamed.ActivityStateChecker
import unnamed.AudioCommand
import unnamed.ConversationRules
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FragmentTransaction
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import unnamed.Observer
import unnamed.PropDecorViewModel
import unnamed.PropRecycleCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import zap.XEventService

/**
 * Observes its own registry, so every event it drives reaches onStateChanged; as
 * ViewModelStoreOwner it keeps the view model scoped to this view until the store is cleared on
 * detach.
 */
class PropDecorPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle),
    View.OnClickListener, ViewModelStoreOwner, LifecycleOwner, LifecycleEventObserver {
    /**
     * Ordinals double as pager indexes, because currentTab is passed straight to setCurrentItem,
     * so this order must match the pager's page order: public 0, private 1, whitewash 2.
     */
    enum class TabState {
        PUBLIC_GOODS_STATE,
        PRIVATE_GOODS_STATE,
        WHITEWASH_STATE,
    }

    /**
     * Stored by ordinal in submitState: the first two are deferred count down outcomes, and the
     * last means nothing is pending.
     */
    enum class SubmitState {
        SUBMIT_DECORATION_SAVE,
        SUBMIT_DECORATION_CANCEL,
        NO_SUBMIT_DECORATION,
    }

    lateinit var viewPager: NoScrollViewPager
    lateinit var privateGoodsFragment: PrivateGoodsFragment
    lateinit var publicGoodsFragment: PublicGoodsFragment
    lateinit var whitewashFragment: WhitewashFragment
    private lateinit var tvPublicGoods: TextView
    private lateinit var tvMineGoods: TextView
    private lateinit var tvWhitewash: TextView
    private lateinit var tvLoseCountDown:TextView
    lateinit var ivBlurBg: BlurBGImageView
    lateinit var rootRelativeLayout: RelativeLayout
    lateinit var ivSpaceRotate: AppCompatImageView
    lateinit var ivSpaceRecovery: AppCompatImageView
    lateinit var closeButton: AppCompatImageView
    private lateinit var tvSubmit: TextView
    lateinit var topTitleRl:RelativeLayout
    lateinit var decorCountDownView:RelativeLayout
    lateinit var propDecorContent:RelativeLayout
    lateinit var frameLayoutAdoptCat: FrameLayout
    private lateinit var viewModel: PropDecorViewModel
    /**
     * Created on first use with the view's context; both submitDecoration and the loading observer
     * show it, and only the loading observer dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            context
        )
    }
    var mPages: ArrayList<Fragment> = ArrayList()
    /**
     * Holds a TabState ordinal rather than the enum and starts on the public tab.
     */
    private var currentTab = TabState.PUBLIC_GOODS_STATE.ordinal
    /**
     * Written by the count down actions while the panel is not resumed, and consumed once in
     * onStateChanged on ON_RESUME.
     */
    internal var submitState:Int = SubmitState.NO_SUBMIT_DECORATION.ordinal
    private lateinit var mViewModelStore: ViewModelStore
    /**
     * Collapsed and expanded heights in pixels; animatePanelHeight compares the container height
     * against these exact values to skip an animation whose target is already reached.
     */
    private var panelMinHeight = DensityUtil.dp2px(350f)
    private var panelMaxHeight = DensityUtil.dp2px(420f)
    /**
     * Moved to CREATED on attach, to RESUMED when the window becomes visible, back to CREATED when
     * it is hidden and to DESTROYED on detach.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    var transaction: FragmentTransaction? = null
    var adoptAPet: AdoptAPetFragment? = null
    /**
     * Sent as previous_page in the finish click log and never reassigned in this class.
     */
    private var previousPage = "PageGroupSpace"

    /**
     * Starts true, so count down actions that fire before the first ON_STOP act immediately
     * instead of deferring.
     */
    internal var resumed = true
    private var countDownTimer: CountDownTimer? = null

    /**
     * Parsed with toInt() in showAdoptAPet, so it must hold an integer string.
     */
    var bizType = "1"
    var bizId = ""
    private val pageName = "PagePropDecoration"
    /**
     * Built from this view's toString(), so the key follows the individual panel instance.
     */
    private fun getD1TrackKey(): String{
        return "d1Track_$this"
    }

    var mConversationType = Conversation.ConversationType.GROUP

    /**
     * The layout must be inflated before initViews looks up children, and the view model callbacks
     * touch views that initViews binds, so they must not run before initViews completes. The
     * self-observer is added last, after the store and views exist.
     */
    init {
        inflate(context, R.layout.include_prop_decor_goods, this)
        initViewModel()
        initViews()
        lifecycle.addObserver(this)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getViewModelStore(): ViewModelStore = mViewModelStore

    /**
     * Gives the selected tab the big style and the other two the normal style; a currentTab
     * outside the three ordinals leaves all styles unchanged.
     */
    fun updateTabTextStyles() {
        if (currentTab == TabState.PUBLIC_GOODS_STATE.ordinal) {
            tvPublicGoods.setTextAppearance(context,R.style.top_bar_big_style)
            tvMineGoods.setTextAppearance(context,R.style.top_bar_normal_style)
            tvWhitewash.setTextAppearance(context,R.style.top_bar_normal_style)
        } else if (currentTab == TabState.PRIVATE_GOODS_STATE.ordinal) {
            tvPublicGoods.setTextAppearance(context,R.style.top_bar_normal_style)
            tvMineGoods.setTextAppearance(context,R.style.top_bar_big_style)
            tvWhitewash.setTextAppearance(context,R.style.top_bar_normal_style)
        } else if (currentTab == TabState.WHITEWASH_STATE.ordinal) {
            tvPublicGoods.setTextAppearance(context,R.style.top_bar_normal_style)
            tvMineGoods.setTextAppearance(context,R.style.top_bar_normal_style)
            tvWhitewash.setTextAppearance(context,R.style.top_bar_big_style)
        }
    }

    /**
     * Marks the conversation of type mConversationType with bizId as current, then replaces the
     * adopt container's contents with a new fragment and pushes that transaction onto the back
     * stack. The cast requires the view's context to be a FragmentActivity.
     */
    private fun showAdoptAPet() {
        val cid = bizId
        val convType = mConversationType
        ConversationRules.setCurrentConversation(convType, cid)
        adoptAPet = AdoptAPetFragment.newInstance(cid, bizId, bizType.toInt())
        val activity: FragmentActivity = context as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        transaction = fragmentManager.beginTransaction()
        transaction?.apply {
         adoptAPet?.let {
             transaction?.replace(R.id.framelayout_adopt_cat, it)
             transaction?.addToBackStack(null)
             transaction?.commit()

         }
        }
      }

    /**
     * close adopt fragment and return the prop panel
     */
    private fun closeAdoptCat() {
        propDecorContent.visibility = VISIBLE
        frameLayoutAdoptCat.visibility = View.GONE
        // Removes the fragment in a separate transaction and does nothing if none was created;
        // adoptAPet keeps its reference afterwards.
        adoptAPet?.let {
            val removeTransaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
            removeTransaction.remove(it)
            removeTransaction.commit()
        }

    }

    /**
     * notify unity to show its view full screen.
     */
    private fun notifyFullScreenUnity(){
        // Posts a named event with an empty body through the postEvent action; both result
        // callbacks are empty, so the outcome is ignored.
        val body = JSONObject()
        val params = JSONObject()
        params.put("name", "handleFullScreenUnityView")
        params.put("body", body)
        XEventService().onAction("", "postEvent", params, JSONObject(), object : ActionResolver{
            override fun success(data: Any?) {
            }

            override fun fail(code: Int, msg: String?, data: String?) {
            }

        })
    }

    private fun initViews() {
        // Registered once here during construction and unregistered in onDestroy at detach, so a
        // panel that is detached and attached again no longer receives events.
        EventBusManager.getInstance().register(this)
        viewPager = findViewById(R.id.vp_prop_decor)
        tvPublicGoods = findViewById(R.id.tv_public_goods)
        tvMineGoods = findViewById(R.id.tv_mine_goods)
        tvWhitewash = findViewById(R.id.tv_whitewash)
        tvLoseCountDown = findViewById(R.id.tv_lose_count_down)
        ivBlurBg = findViewById(R.id.iv_blur_bg)
        ivSpaceRotate = findViewById(R.id.iv_space_rotate)
        ivSpaceRecovery = findViewById(R.id.iv_space_recovery)
        rootRelativeLayout = findViewById(R.id.rl_decor_container)
        decorCountDownView = findViewById(R.id.decor_count_down_view)
        frameLayoutAdoptCat = findViewById(R.id.framelayout_adopt_cat)
        propDecorContent = findViewById(R.id.prop_decor_content)
        closeButton = findViewById(R.id.close)
        tvSubmit = findViewById(R.id.submit)
        topTitleRl = findViewById(R.id.top_title_rl)

        // Every clickable child routes to onClick, which dispatches on the view id.
        findViewById<RelativeLayout>(R.id.rl_public_goods).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_mine_goods).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_shop).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_whitewash).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_space_rotate).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_space_recovery).setOnClickListener(this)
        tvSubmit.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
        tvLoseCountDown.setOnClickListener(this)

        // Posted so the minimum height is applied on a later main-loop pass rather than during
        // construction; both the container and the count down view start at panelMinHeight.
        rootRelativeLayout.post {
            applyPanelMinHeight(this)
        }
    }

    private fun initViewModel() {
        // The store must exist before ViewModelProvider(this) is built, because the provider reads
        // it through getViewModelStore().
        mViewModelStore = ViewModelStore()
        val provider = ViewModelProvider(this)
        viewModel = provider.get(PropDecorViewModel::class.java)

        // The cast needs a non-null Boolean: true animates toward the expanded height and false
        // toward the collapsed one.
        viewModel.panelExpandedData().observe(this, Observer { isExpandVisible ->
            animatePanelHeight(isExpandVisible as Boolean)
        })

        // Only true shows the dialog; false or null dismisses it.
        viewModel.loadingData().observe(this, Observer {
            val isSubmitting = it as Boolean?
            if (isSubmitting == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // True hides the prop content, shows the adopt container, posts the full-screen event and
        // commits a new adopt fragment. Any other value, null included, restores the prop content
        // without removing a fragment.
        viewModel.showAdoptPetData().observe(this, Observer {
            val shouldShowAdoptAPet = it as Boolean?
            if (shouldShowAdoptAPet == true){
                frameLayoutAdoptCat.visibility = View.VISIBLE
                propDecorContent.visibility = View.GONE
                notifyFullScreenUnity()
                showAdoptAPet()
            }else{
                propDecorContent.visibility = View.VISIBLE
                frameLayoutAdoptCat.visibility = View.GONE
            }
        })
    }

    /**
     * Sets the collapsed height on both the container and the count down view; reassigning
     * layoutParams is what makes the new height take effect.
     */
    private fun applyPanelMinHeight(panel: PropDecorPanelView) {
        val layoutParams = panel.rootRelativeLayout.layoutParams
        layoutParams.height = panelMinHeight
        panel.rootRelativeLayout.layoutParams = layoutParams
        setDecorCountDownHeight(panelMinHeight)
    }

    private fun setDecorCountDownHeight(height: Int) {
        val countDownLayoutParams = decorCountDownView.layoutParams
        countDownLayoutParams.height = height
        decorCountDownView.layoutParams = countDownLayoutParams
    }

    /**
     * Unregisters from the event bus and sends a stop request to the audio service with category
     * local; the command's callback is empty.
     */
    private fun onDestroy(){
        EventBusManager.getInstance().unregister(this)
        val audioServiceReqParam = JSONObject().apply {
            put("category","local")
        }
        val audioCommand = AudioCommand("AudioService").apply {
            setMethod("stop")
            setParams(audioServiceReqParam)
            setCallback {}
            call()
        }
    }

    /**
     * Animates between the fixed bounds over 500 ms and returns early when the container already
     * sits at the target. The start is always the opposite bound, not the current height, so a
     * call during a running animation begins from that bound. Only the container height changes;
     * the count down view keeps the height set by applyPanelMinHeight.
     */
    private fun animatePanelHeight(toExpand: Boolean) {
        if (toExpand && rootRelativeLayout.height == panelMaxHeight) return
        if (!toExpand && rootRelativeLayout.height == panelMinHeight) return
        val startHeight = if (toExpand) panelMinHeight else panelMaxHeight
        val endHeight = if (toExpand) panelMaxHeight else panelMinHeight
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener { applyAnimatedHeight(this@PropDecorPanelView, it) ; }
            duration = 500
            start()
        }
    }

    /**
     * Copies the animator's current Int value into the container height on each frame and requests
     * a layout pass.
     */
    private fun applyAnimatedHeight(panel: PropDecorPanelView, animator: ValueAnimator) {
        val height = animator.animatedValue as Int
        val layoutParams = panel.rootRelativeLayout.layoutParams
        layoutParams.height = height
        panel.rootRelativeLayout.layoutParams = layoutParams
        panel.rootRelativeLayout.requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CREATED is needed first so that later visibility events can start and resume the
        // registry.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // Reports the resume and sets resumed before replaying, so count down actions
                // fired from here on act immediately.
                ActivityStateChecker.onPanelResume(this)
                resumed = true
                // Replays a deferred count down result once, then clears submitState.
                val pendingSubmit = submitState
                // Cleared before dispatching, so a nested resume cannot replay the same request
                // twice. For example, a stored SUBMIT_DECORATION_SAVE (ordinal 0) runs
                // submitDecoration once and leaves NO_SUBMIT_DECORATION (2).
                submitState = SubmitState.NO_SUBMIT_DECORATION.ordinal
                when(pendingSubmit) {
                    SubmitState.SUBMIT_DECORATION_SAVE.ordinal -> {
                        submitDecoration()
                    }
                    SubmitState.SUBMIT_DECORATION_CANCEL.ordinal -> {
                        PropsDecorationService.getInstances().exitDecorationMode(false)
                    }
                }
            }
            // ON_STOP comes either from hiding the window or from the move to DESTROYED at detach;
            // after it, count down actions store their outcome instead of acting.
            Lifecycle.Event.ON_STOP -> {
                resumed = false
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE drives START then RESUME, which runs the replay in onStateChanged; GONE or
        // INVISIBLE drives PAUSE then STOP, which leaves the registry in CREATED.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_public_goods -> {
                // A click on the selected tab is ignored. A switch logs the click, sets paint mode
                // (on only for whitewash) and selects the page. If the view model marks the panel
                // expanded, it collapses the panel for goods tabs or expands it for whitewash,
                // without changing that flag.
                if (TabState.PUBLIC_GOODS_STATE.ordinal != currentTab) {
                    trackCardClick("publicProp")
                    PropsDecorationService.getInstances().changePaintMode(false)
                    currentTab = TabState.PUBLIC_GOODS_STATE.ordinal
                    updateTabTextStyles()
                    viewPager.setCurrentItem(currentTab)
                    if (viewModel.panelExpandedData().value == true) {
                        animatePanelHeight(false)
                    }
                }
            }
            R.id.rl_mine_goods -> {
                if (TabState.PRIVATE_GOODS_STATE.ordinal != currentTab) {
                    trackCardClick("myprops")
                    PropsDecorationService.getInstances().changePaintMode(false)
                    currentTab = TabState.PRIVATE_GOODS_STATE.ordinal
                    updateTabTextStyles()
                    viewPager.setCurrentItem(currentTab)
                    if (viewModel.panelExpandedData().value == true) {
                        animatePanelHeight(false)
                    }
                }
            }
            R.id.rl_whitewash -> {
                if (TabState.WHITEWASH_STATE.ordinal != currentTab) {
                    trackCardClick("whitewash")
                    PropsDecorationService.getInstances().changePaintMode(true)
                    currentTab = TabState.WHITEWASH_STATE.ordinal
                    updateTabTextStyles()
                    viewPager.setCurrentItem(currentTab)
                    if (viewModel.panelExpandedData().value == true) {
                        animatePanelHeight(true)
                    }
                }
            }
            R.id.rl_shop -> {
                // Logs the shop entrance click, then opens the shop with an empty map.
                val trackParams = LocalTrack.PageParams()
                trackParams.withParam("page","PagePropDecoration")
                trackParams.withParam("card", "shop_entrance_card")
                LocalTrack.clickWidgetLogged(trackParams.toJson())
                val bizInfo = hashMapOf<String, Any>()
                bizInfo["urgeDecorationUserName"] = z
                bizInfo["urgeDecorationUserProfile"] = z
                PropShopActivity.start(context, HashMap())
            }
            R.id.iv_space_rotate -> {
                PropsDecorationService.getInstances().rotateProperty()
            }
            R.id.iv_space_recovery -> {
                // Parses the callback data as a goods item and returns early on an empty string.
                // Any exception from parsing, the cast or the menu id conversion is swallowed. PUB
                // items go back to the public list under their menu id and are skipped when that
                // id is null; all other items go to the private fragment.
                PropsDecorationService.getInstances().recycleProperty(object : PropRecycleCallback {
                    override fun invoke(code: String, msg: String, tips: String, data: Any?) {
                        try {
                            if (TextUtils.isEmpty(data.toString())) {
                                return
                            }
                            val purchasedGoods = GsonUtils.getGson().fromJson(data.toString(), PropGoodsItemBean::class.java) as PropGoodsItemBean
                            if (purchasedGoods.propType == "PUB") {
                                purchasedGoods.menuId?.let {
                                    publicGoodsFragment.addPurchasedGoods(it.toInt(), purchasedGoods)
                                }
                            } else {
                                privateGoodsFragment.postGoodsToMenu(purchasedGoods)
                            }
                        } catch (e: Exception) {}
                    }
                })
            }
            R.id.close, R.id.tv_lose_count_down -> {
                // Turns paint mode off and asks to discard; because exitDecoration is false, the
                // empty callback is never invoked.
                PropsDecorationService.getInstances().changePaintMode(false)
                showDiscardDialog(false) {}
            }
            R.id.submit, R.id.tv_save -> {
                PropsDecorationService.getInstances().changePaintMode(false)
                // Gathers the selected names from private and then public goods, plus a non-empty
                // whitewash label, for the finish log only, then saves through submitDecoration.
                val propertyNames = privateGoodsFragment.getGoodsAdapter().getSelectedNames()
                propertyNames.addAll(publicGoodsFragment.getGoodsAdapter().getSelectedNames())
                val textColor = whitewashFragment.getSubjectLabel()
                if (!TextUtils.isEmpty(textColor)) {
                    propertyNames.add(textColor)
                }
                val trackParams = LocalTrack.PageParams()
                trackParams.withParam("page","PagePropDecoration")
                trackParams.withParam("card", "finish_card")
                trackParams.withParam("previous_page", previousPage)
                trackParams.withParam("property_name", propertyNames)
                LocalTrack.clickWidgetLogged(trackParams.toJson())
                submitDecoration()
            }
        }
    }

    private fun submitDecoration() {
        // Shows the loading dialog and returns to the public tab. Setting the expanded flag to
        // false lets its observer animate the collapse. Colors are saved only when a whitewash
        // label exists, and then decoration mode is exited with saving.
        loadingDialog.show()
        currentTab = TabState.PUBLIC_GOODS_STATE.ordinal
        updateTabTextStyles()
        viewPager.setCurrentItem(currentTab)
        viewModel.panelExpandedData().value = false
        if (!TextUtils.isEmpty(whitewashFragment.getSubjectLabel())) {
            whitewashFragment.saveColors()
        }
        PropsDecorationService.getInstances().exitDecorationMode(true)
    }

    private fun resetToPublicTab() {
        // Performs the same tab reset as submitDecoration but collapses by animating directly,
        // leaving the expanded flag untouched, and then discards the whitewash colors.
        currentTab = TabState.PUBLIC_GOODS_STATE.ordinal
        updateTabTextStyles()
        viewPager.setCurrentItem(currentTab)
        if (viewModel.panelExpandedData().value == true) {
            animatePanelHeight(false)
        }
        whitewashFragment.resetColors()
    }

    fun showDiscardDialog(exitDecoration: Boolean, finishCallback: () -> Unit) {
        // Confirms discarding with request code 2. The positive button resets to the public tab,
        // leaves decoration mode without saving and runs finishCallback only when exitDecoration
        // is true; the negative button just closes the dialog.
        val activity: FragmentActivity = context as FragmentActivity
        val manager = activity.supportFragmentManager
        SystemDialog.create(manager)
            .setTitle(resources.getString(R.string.discard_current_edit))
            .setContent(resources.getString(R.string.return_now_will_lose_current_edits))
            .showCancelView(false)
            .setPositive(resources.getString(R.string.fine))
            .setNegative(resources.getString(R.string.select_cancel))
            .setRequestCode(2)
            .setListener(OnDialogPositiveListener {
                resetToPublicTab()
                PropsDecorationService.getInstances().exitDecorationMode(false)
                if (exitDecoration) {
                    finishCallback()
                }
            })
            .setListener(OnDialogNegativeListener {})
            .show(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tear-down order: clear the view model store, move the registry to DESTROYED so it
        // dispatches the remaining down events and stops its observers, cancel any count down
        // timer, then unregister and stop audio in onDestroy.
        viewModelStore.clear()
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
        countDownTimer?.cancel()
        onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        // Runs on the main thread; only an event named handleCloseAdoptCatView closes the adopt
        // view, and a null event is ignored.
        if(event?.getName() =="handleCloseAdoptCatView"){
            closeAdoptCat()
        }
    }

    fun trackCardClick(actionId: String) {
        // Logs a click on the edit panel card under this page's name, with the given action id.
        val params = LocalTrack.PageParams().apply {
            withParam("page", pageName)
            withParam("card" ,"edit_prop_panel_card")
            withParam("action_id" ,actionId)
        }
        LocalTrack.clickWidgetLogged(params.toJson())
    }

}
