/*
 * Shows a user's virtual ID cards (toy card, profile picture, wallpaper) in a three-page
 * ViewPager2 and, when reached from registration, lets the user save every card before moving on
 * to the main screen. onCreate reads the intent extras first, then inflates the views, builds the
 * adapter and registers the LiveData observer, in that order. Card data arriving in the view
 * model's LiveData goes through realInit. realInit either reuses a toy-card image cached in shared
 * preferences, keyed by user id plus update time, or asks the Unity SnapshotService to render one.
 * The rendered result and any EventBus SnapShootBean events then go through updateToyPose into the
 * fragments and the cache. Saving checks storage permission, then writes card bitmaps on a
 * background thread while a five-second CountDownTimer races it, with isFinished and isSaveFinish
 * shared between those threads.
 */
package com.rallenia.obteto.local.unity.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.u3d.IU3DPage
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.databinding.ActivityVirtualIdactivityBinding
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.adapter.VirtualFragmentAdapter
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.widget.ImageShareBottomView
import com.rallenia.obteto.local.unity.bean.UserInfo
import com.rallenia.obteto.local.unity.bean.VirtualCardInfo
import com.rallenia.obteto.local.unity.bean.VirtualNewCard
import com.rallenia.obteto.local.unity.fragment.IVirtualIDView
import com.rallenia.obteto.local.unity.fragment.VirtualIDToyCardFragment
import com.rallenia.obteto.local.unity.fragment.VirtualIDWallpaperFragment
import com.rallenia.obteto.local.unity.viewmodel.VirtualViewModel
import com.rallenia.obteto.local.utils.MediaSaveUtil
import com.rallenia.obteto.local.utils.RequiredPermissionUtils
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.multi_image_selector.utils.FileUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.push.agent.common.ThreadUtil
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.friend.friendServiceManager

import utils.BitmapUtils
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil

class VirtualIDActivity : BaseActivity(), IU3DPage, View.OnClickListener {
    
    /**
     * clearActivity finishes every activity on the app stack whose class is not in this array, so
     * only these three activity types survive the end of registration.
     */
    private var safeActivityNames =
        arrayOf<Class<out Activity>>(
            UnityAttachmentActivity::class.java,
            MainNewActivity::class.java,
            VirtualIDActivity::class.java
        )
    /**
     * Sent as the "page" parameter of the exposure event when the page is not opened from
     * registration.
     */
    private var mPage = "PageVitualImageID"
    /**
     * Created on first use, which comes after super.onCreate: either initLocalInfo when a snapshot
     * was passed in, or the observer set up in allListener.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(VirtualViewModel::class.java)
    }
    /**
     * Assigned in initView. Later code casts its fragments by index, with 0 treated as
     * VirtualIDToyCardFragment, 2 as VirtualIDWallpaperFragment and the current position as
     * IVirtualIDView. Any of those calls made before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageAdapter: VirtualFragmentAdapter
    private var isMyself = false
    private var userId: String? = null
    /**
     * initExtras also falls back to true when the extra is missing. The companion open() always
     * passes false, so only launches that bypass open() or pass true run in registration mode.
     */
    private var isRegister: Boolean = true //从注册进入
    /**
     * A non-null value means the toy card image path is already known, so realInit skips both the
     * cache check and the Unity render.
     */
    private var snapShootBean: SnapShootBean? = null//注册进入，本地拼图信息
    /**
     * Path of the toy card image currently shown. It is handed to the adapter while still null,
     * because initView runs before any card data exists. It is reset to an empty string when a
     * cached file turns out to be missing.
     */
    private var aposeUri: String? = null
    /**
     * Both share-bottom views are only assigned on the own-profile, non-registration branch of
     * initView; any other path that reads them would throw.
     */
    private lateinit var shareBottomRl: FrameLayout
    private lateinit var shareBottomTv: TextView
    
    // 当前预览的虚拟id位置
    private var currentPagePosition = 0
    
    // 页面数据初始化时间
    var startTime = 0L
    
    // 存储权限判断
    private var openTypePermission = 0
    
    private var isInsStory = false
    
    private var photoType = "vitual_image_status"
    @Volatile
    private var isFinished = false
    
    // 注册完成，是否保存所有Dayz
    private var isSaveAllToyCard: Boolean = false
    
    // 注册完成，所有Dayz是否已经保存完成
    @Volatile
    private var isSaveFinish: Boolean = false
    
    // 保存超时倒计时，页面销毁时取消
    private var saveTimer: CountDownTimer? = null
    
    // 玩偶卡条目高度，未测量到时返回上次记录的值
    fun getInnerFragmentViewPagerHeight(): Int {
        // Casting index 0 assumes the toy card fragment sits first in the adapter.
        val fragment1 = pageAdapter.getFragment(0)
        val toyCardItemViewHight = (fragment1 as VirtualIDToyCardFragment).getToyCardItemViewHight()
        // Zero means the item has not been measured yet, so only a non-zero height replaces the
        // cache. For example, a first call before layout returns 0; a call that measures 300
        // stores and returns 300; a later call that measures 0 still returns 300.
        if (toyCardItemViewHight != 0) {
            innerFragmentViewPagerHeight = toyCardItemViewHight
        }
        return innerFragmentViewPagerHeight
    }
    
    /**
     * Delivered on the main thread while the activity is registered, that is, between onCreate and
     * onDestroy. updateToyPose still wraps its work in runOnUiThread, which then runs at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        updateToyPose(snapShootBean)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag first makes a running background save loop skip its remaining cards and
        // suppresses the posted toast and finish steps.
        isFinished = true
        // Without this cancel, a pending timer could call fromRegisterFinish on an already
        // destroyed activity.
        saveTimer?.cancel()
        EventBus.getDefault().unregister(this)
        // Removes the capture files cached for this page once it is gone.
        deletePicFile()
    }
    
    private fun clearActivity() {
        // Matching activities are finished inside the loop but only removed from the stack after
        // the loop ends, so the stack is not changed while it is being iterated.
        val list = ArrayList<Activity>()
        for (activity in SystemUtils.stackUtil.stack) {
            if (!safeActivityNames.contains(activity.javaClass)) {
                list.add(activity)
                activity.finish()
            }
        }
        SystemUtils.stackUtil.stack.removeAll(list)
    }
    
    private fun finishWithAnimation() {
        //背景渐变消失
        val animatorSet = AnimatorSet()
        val animatorBg = ObjectAnimator.ofFloat(binding.rootView, "alpha", 1F, 0.1F)
        // The current page's view is shrunk, and the root view fades at the same time.
        val currentFragment =
            pageAdapter.getFragment(currentPagePosition) as IVirtualIDView//当前VirtualIDFragment
        val fragmentView = currentFragment.currentView
        // With no current view nothing is animated at all, because the background fade is only
        // started as part of the set.
        if (fragmentView != null) {
            val scaleX = ObjectAnimator.ofFloat(fragmentView, "scaleX", 1.0F, 0.5F)
            val scaleY = ObjectAnimator.ofFloat(fragmentView, "scaleY", 1.0F, 0.5F)
            // Pivoting at the centre makes the view shrink toward its middle; for example, a
            // 400×600 view scales around (200, 300).
            fragmentView.pivotX = fragmentView.measuredWidth / 2.0F
            fragmentView.pivotY = fragmentView.measuredHeight / 2.0F
            animatorSet.playTogether(scaleX, scaleY, animatorBg)
            animatorSet.setDuration(500).start()
        }
        
        // finish() does not wait for the 500 ms animation, so the animation plays while the
        // activity is closing.
        clearActivity()
        finish()
    }
    
    companion object {
        
        /**
         * Only this request code is handled in onRequestPermissionsResult.
         */
        private const val SHARE_REQUEST_PERMISSION_CODE = 100
        private const val REGISTER_SAVE_CARD_REQUEST_PERMISSION_CODE = 101
        const val ISMYSELF = "isMyself"
        const val USERID = "userId"
        const val ISREGISTER = "from_register"
        const val SNAP_DATA = "snap_data"
        const val A_POSE = "apose_uri"
        
        /**
         * Always launches in non-registration mode. The default empty snapData leaves
         * snapShootBean null, so the card must come through the view model and the cache or Unity
         * path.
         */
        fun open(context: Context, isMyself: Boolean, userId: String, snapData: String = "") {
            val intent = Intent(context, VirtualIDActivity::class.java)
            intent.putExtra(ISMYSELF, isMyself)
            intent.putExtra(USERID, userId)
            intent.putExtra(SNAP_DATA, snapData)
            intent.putExtra(ISREGISTER, false)
            context.startActivity(intent)
        }
        
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras must be read before setTheme and super.onCreate, because the theme choice
        // depends on isRegister and Android expects the theme to be set before the window is
        // created.
        initExtras()
        // 注册进入时使用 NotTranslate 主题
        if (isRegister) {
            setTheme(R.style.NotTranslate);
        }
        
        super.onCreate(savedInstanceState ?: Bundle())
        if (isRegister) {
            ClickTrackView.bindActivityClickTrack(this, "PageVitualImageIDNew")
        }
        
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        snapShootBean?.let {
            viewModel.initLocalInfo(it)
        }
        
        
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        
        // binding is lateinit and must be assigned before initView and the other view setup below
        // touch it.
        binding = ActivityVirtualIdactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // initView must run before allListener, because the observer path reaches realInit and
        // updateToyPose, and both use pageAdapter.
        initView()
        allListener()//观察者
        // initData runs after the observer is registered. postValue delivers on the main thread
        // later, so the observer receives the local card.
        initData()
        uploadTrack()
        // Called on every creation of this page, whether or not it came from registration.
        UserInfoServiceManager.setRegisterNow(true)
    }
    
    private fun uploadTrack() {
        if (isRegister) {
            // Appending this activity instance to the node key keeps nodes from different
            // instances of the page apart.
            val node = TrackNode(
                "PageVitualImageIDNew_" + this,
                NodeConfig("PageVitualImageIDNew", false, arrayListOf("is_new"))
            ).apply {
                addParam("is_new", true)
            }
            PageTrackHelper.addTrackNode(this, node)
            
            LocalTrack.afTrack("af_exposePage_VitualImageIDNew")
        } else {
            // The previous page name depends only on whether the profile shown is the user's own.
            val previousPage = if (isMyself) "PageProfileHost" else "PageProfileFriend"
            
            LocalTrack.exposePage(
                LocalTrack.Builder()
                    .addParams("page", mPage)
                    .addParams("previous_page", previousPage)
                    .addParams("is_new", false)
                    .addParams("friend_id", userId)
                    .build()
            )
        }
    }
    
    private fun initExtras() {
        // A missing ISREGISTER extra counts as registration.
        isRegister = intent.getBooleanExtra(ISREGISTER, true)
        isMyself = intent.getBooleanExtra(ISMYSELF, false)
        userId = intent.getStringExtra(USERID)
        
        val snapDataString = intent.getStringExtra(SNAP_DATA)
        
        // A null or empty string leaves snapShootBean null. Malformed JSON is logged and also
        // gives null, so it behaves the same as no snapshot.
        snapShootBean = if (snapDataString?.isNotEmpty() == true) {
            try {
                
                GsonUtil.gson.fromJson(
                    snapDataString,
                    object : TypeToken<SnapShootBean>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
    
    /**
     * Three layouts are possible. The own profile outside registration gets the share panel at the
     * bottom. Registration on the own profile hides the tabs and shows the welcome button,
     * progress and save-all checkbox. Anyone else's profile keeps the tab space but makes it
     * invisible.
     */
    private fun initView() {
        binding.btnWelcomeZl.setOnClickListener(this)
        initToolBar()
        if (isMyself) {
            if (!isRegister) {
                // Whatever the layout put in the bottom container is replaced by the inflated
                // user-info bottom view.
                binding.flVirtualBottom.removeAllViews()
                
                val inflateLayout: View = LayoutInflater.from(this)
                    .inflate(R.layout.view_virtual_userinfo_bottom, null)
                shareBottomRl = inflateLayout.findViewById(R.id.fl_virtual_userinfo_bottom_share)
                shareBottomTv = inflateLayout.findViewById(R.id.tv_virtual_userinfo_bottom)
                binding.flVirtualBottom.addView(inflateLayout)
                initShareBottomView()
            } else {//注册进入
                
                binding.tblVirtualId.visibility = View.GONE
                
                binding.btnWelcomeZl.visibility = View.VISIBLE
                binding.btnWelcomeZl.setIconTintResource(R.color.color_gray_dark)
                binding.inProgress.visibility = View.VISIBLE
                binding.cbSaveAllToyCard.visibility = View.VISIBLE
                binding.cbSaveAllToyCard.isChecked = true
                // The checkbox listener is only attached later in allListener, so checking the box
                // here does not update the flag; it is set by hand to match.
                isSaveAllToyCard = true
            }
        } else {
            binding.tblVirtualId.visibility = View.INVISIBLE
        }
        
        // With three pages and page 0 shown, pages 1 and 2 both fall within a limit of 2. All
        // three fragments are therefore created and kept, which the index-based getFragment casts
        // rely on.
        binding.vp2Virtual.offscreenPageLimit = 2
        pageAdapter = VirtualFragmentAdapter(
            this, isMyself, isRegister, aposeUri
        )
        binding.vp2Virtual.adapter = pageAdapter
        val tabTitles = ArrayList<String>()
        
        tabTitles.add(getString(R.string.mine_sharecard_sharecard_center_toycard))
        tabTitles.add(getString(R.string.mine_sharecard_sharecard_center_profilepic))
        tabTitles.add(getString(R.string.mine_sharecard_sharecard_center_wallpaper))
        TabLayoutMediator(
            binding.tblVirtualId, binding.vp2Virtual
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = makeTabView(tabTitles[position])
        }.attach()
        // A zero indicator height hides the underline; the selected tab is shown instead by
        // VirtualIdTabCustomView's own styling.
        binding.tblVirtualId.setSelectedTabIndicatorHeight(0)
        binding.tblVirtualId.getTabAt(0)?.select()
        // Swiping is disabled, so pages change only when a tab is tapped through the mediator.
        binding.vp2Virtual.isUserInputEnabled = false
        
        // 记录当前选中的页位置
        binding.vp2Virtual.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPagePosition = position
            }
        })
    }
    
    private fun initShareBottomView() {
        val mShareBottomView = ImageShareBottomView(this)
        shareBottomRl.addView(mShareBottomView)
        // The isSave and shareType arguments are ignored; every use renders the current page and
        // shares it.
        mShareBottomView.setData(true) { isSave: Boolean, shareType: BaseShare ->
            if (!isLoaded()) {
                ToastUtils.show(getString(R.string.mine_sharecard_sharecard_toast_notrepeatsave))
                return@setData
            }
            val currentFragment =
                pageAdapter.getFragment(currentPagePosition) as IVirtualIDView
            val currentView = currentFragment.currentView;
            // The bitmap is drawn from the view on the main thread; only the file write and the
            // track-data build move to the IO dispatcher.
            val shareBitmap = currentView?.let {
                BitmapUtils.viewToBitmapRGB(
                    it
                )
            }
            
            
            // Any exception in the coroutine, including from saving or from a null path, reaches
            // the empty handler, so no share sheet opens and nothing is reported.
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                val path = FileUtil.saveBitmap(this@VirtualIDActivity, shareBitmap)
                val virtualIdShareTrackData = virtualIdShareTrackData()
                withContext(Dispatchers.Main) {
                    mShareBottomView.shareImage(path!!, virtualIdShareTrackData)
                }
            }
        }
    }
    
    private fun makeTabView(title: String): View {
        // Passing null attributes and style 0 builds the tab view purely in code.
        val vitrualIdTabCustomView = VirtualIdTabCustomView(this, null, 0)
        vitrualIdTabCustomView.setTitle(title)
        return vitrualIdTabCustomView
    }
    
    /**
     * A tab's custom content: a FrameLayout that inflates a layout holding one MaterialButton,
     * styled according to selection.
     */
    class VirtualIdTabCustomView : FrameLayout {
        var mContext: Context
        var attributeSet: AttributeSet? = null
        var defaultInt = 0
        private var mbTabItem: MaterialButton? = null
        
        constructor(mContext: Context, attributeSet: AttributeSet?, defaultInt: Int = 0) : super(
            mContext, attributeSet, defaultInt
        ) {
            this.mContext = mContext
            this.attributeSet = attributeSet
            this.defaultInt = defaultInt
            val inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_tab_virtual_id_discover, this)
            mbTabItem = inflate.findViewById(R.id.mbTabItem)
        }
        
        /**
         * TabLayout marks a tab's custom view selected or unselected as the selection changes,
         * which is what drives the styling here.
         */
        override fun setSelected(selected: Boolean) {
            onTabSelect(selected)
            super.setSelected(selected)
        }
        
        fun onTabSelect(selected: Boolean) {
            // Selected means a white fill with a 1dp black stroke; unselected means a transparent
            // fill and stroke with zero width, so no border is drawn.
            if (selected) {
                mbTabItem?.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                mbTabItem?.setStrokeColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.black
                        )
                    )
                )
                mbTabItem?.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
            } else {
                mbTabItem?.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                mbTabItem?.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT))
                mbTabItem?.strokeWidth = 0
            }
        }
        
        fun setTitle(str: String) {
            mbTabItem?.text = str
        }
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            SHARE_REQUEST_PERMISSION_CODE -> {
                // Every requested storage permission must be granted, and an empty result counts
                // as denied.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    LocalTrack.clickDialog(
                        LocalTrack.Builder().addParams("card", "album_permission_popup_card")
                            .addParams("action_id", "agree").build()
                    )
                    openShareByType()
                } else {
                    LocalTrack.clickDialog(
                        LocalTrack.Builder().addParams("card", "album_permission_popup_card")
                            .addParams("action_id", "disagree").build()
                    )
                    // A denial ends the page only in the registration save-all flow, where
                    // openTypePermission is 10. Other denials are just tracked.
                    if (isRegister && isSaveAllToyCard && openTypePermission == 10) {
                        //保存失败
                        ToastUtils.show(resources.getString(R.string.global_toast_content_savefailed))
                        fromRegisterFinish()
                    }
                }
            }
        }
    }
    
    private fun openShareByType() {
        // 10 is the only value routed to an action; formRegisterToSaveBitmap sets it before asking
        // for permission, and any other value does nothing.
        when (openTypePermission) {
            10 -> saveBitmap()
        }
    }
    
    private fun isLoaded(): Boolean {
        // Reports whether the fragment on the currently selected page has finished loading its
        // content.
        val currentFragment = pageAdapter.getFragment(currentPagePosition) as IVirtualIDView
        return currentFragment.isLoaded
    }
    
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initToolBar() {
        
        // Builds a 40×40dp back button with a white fill, a light grey 1dp stroke and a grey back
        // icon. The width is capped through maxWidth as well as through its layout params.
        val materialButton = MaterialButtonUtil.INSTANCE.createMaterialButton(
            this, MaterialButtonType.MIDDLE
        )
        materialButton.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        materialButton.setOnClickListener {
            if (snapShootBean == null) {
                notifyAvatarActivityFinish()
            }
            // The back button always closes the page.
            finish()
        }
        binding.viewTool.setLeftButton(materialButton)
        binding.viewTool.setBarBackgroundColor(R.color.transparent)
        val layoutParams = materialButton.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        materialButton.layoutParams = layoutParams
        materialButton.setBackgroundTintColor(R.color.white)
        materialButton.setStrokeColor(R.color.color_gray_super_light)
        materialButton.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        materialButton.icon =
            ResourcesCompat.getDrawable(resources, R.mipmap.icon_inner_back_left_gray, null)
        
        // The right toolbar button stays visible only on the user's own profile outside
        // registration.
        if (isRegister) {
            // 注册流程 不显示右侧toolbar
            binding.viewTool.setRightButtonVisibility(View.INVISIBLE)
        } else {
            if (!isMyself) {
                binding.viewTool.setRightButtonVisibility(View.INVISIBLE)
            }
        }
    }
    
    private fun gotoCreateVirtual() {
        NavigatorPageRoute.toCreateUnityAvatar(this, false, "PageVitualImageIDNew")
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage("PageStatusDetailHost").setCard("change_dress_card").build()
        )
    }
    
    /**
     * Resets the timing start point used for this load.
     */
    private fun initData() {
        startTime = System.currentTimeMillis()
        //先判断本地注册拼图
        if (snapShootBean != null) {
            
            // The card is built from locally stored account data plus the snapshot's head and toy
            // card paths. Counts are zero, extra data is an empty JsonObject and the update time
            // is now. The observer then passes it to realInit, which takes the snapshot branch.
            viewModel.virtualCardInfoLiveData.postValue(
                VirtualNewCard(
                    UserInfo(
                        UserInfoServiceManager.getNickName(),
                        snapShootBean!!.head_path,
                        0,
                        UserInfoServiceManager.getUserId(),
                        0,
                        UserInfoServiceManager.getClothoId()
                    ), VirtualCardInfo(
                        UserInfoServiceManager.registerTimeLong,
                        0,
                        UserInfoServiceManager.getQrCode(),
                        "",
                        snapShootBean!!.toy_card_path,
                        true
                    ), JsonObject(), System.currentTimeMillis()
                )
            )
        }
        
    }
    
    private fun allListener() {
        // Null values are ignored, so only a real card triggers realInit.
        val virtualCardInfoObserve = Observer<VirtualNewCard?> { info ->
            info?.let { realInit(it) }
        }
        
        viewModel.virtualCardInfoLiveData.observe(this, virtualCardInfoObserve)
        
        //是否保存所有 Dayz
        binding.cbSaveAllToyCard.setOnCheckedChangeListener { compoundButton, bChecked ->
            isSaveAllToyCard = bChecked
        }
        
    }
    
    /**
     * realInit 页面展示
     *
     * 有本地拼图信息时直接更新玩偶卡；
     * 否则本地已存下对应用户且无更新的玩偶卡时直接展示，不然调用拼图接口
     */
    private fun realInit(info: VirtualNewCard) {
        startTime = System.currentTimeMillis()
        // The cache key is the user id joined with the update time. For example, user "42" with
        // update time 1700 gives "421700". The cached image is reused only when the stored key
        // equals this and a stored path exists. A missing entry reads back as "notime", and a null
        // user id compares against null, so both lead to a fresh render.
        if (snapShootBean == null) {
            //如果本地已经存下对应的toycard,且对应用户toycard无更新，即直接拿到本地存下来的uri进行展示
            if (TextUtils.equals(
                    info.userInfo.userId + info.updateTime, info.userInfo.userId?.let {
                        getUserToycardUpdateTime(it)
                    }
                ) && !TextUtils.isEmpty(info.userInfo.userId?.let { getUserToycardPath(it) })
            ) {
                aposeUri = info.userInfo.userId?.let { getUserToycardPath(it) }
                updateAposeUri(info)
            } else {//否则进行拼图
                saveUserInfo(info)
            }
        } else {
            updateToyPose(snapShootBean!!)
        }
        if (!isMyself) {
            // The title shows the other user's nickname; the user's own page has no centre title.
            binding.viewTool.setCenterTitleText(info.userInfo.nickname)
        }
    }
    
    
    private fun saveUserInfo(info: VirtualNewCard) {
        val params: MutableMap<String, Any> = HashMap()
        // The whole card is sent to Unity as JSON, with "toy_card_path" as the only snapshot image
        // requested.
        params["userInfo"] = GsonUtils.gson.toJson(info)
        params["snapImages"] = arrayOf("toy_card_path")
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "Snapshot",
            params
        ) { code, msg, tips, result ->
            if (code == "0") {
                val fromJson = com.rallenia.obteto.utils.GsonUtils.gson.fromJson(
                    result.toString(), SnapShootBean::class.java
                )
                updateToyPose(fromJson)
            } else {
                ToastUtils.show(msg)
            }
        }
        
    }
    
    /**
     * 本地缓存的玩偶卡文件存在时直接展示，否则重新拼图
     */
    private fun updateAposeUri(info: VirtualNewCard) {
        // A stored path can still point to a file that has since been deleted, for example after a
        // cache clear. In that case the URI is cleared and the card is rendered again.
        if (!TextUtils.isEmpty(aposeUri) && File(aposeUri).exists()) {
            println("updateAposeUri modifyAposeUrl fragment 0")
            (pageAdapter.getFragment(0) as VirtualIDToyCardFragment).modifyAposeUrl(
                aposeUri ?: ""
            )
            // The wallpaper page gets the same image only on the user's own profile outside
            // registration.
            if (!isRegister && isMyself) {
                println("updateAposeUri modifyAposeUrl fragment 2")
                (pageAdapter.getFragment(2) as VirtualIDWallpaperFragment).modifyAposeUrl(
                    aposeUri ?: ""
                )
            }
            return
        }
        aposeUri = ""
        saveUserInfo(info)
    }
    
    private fun updateToyPose(bean: SnapShootBean) {
        // Callers include the Unity callback, whose thread is not controlled here, so the fragment
        // updates are posted to the UI thread.
        runOnUiThread {
            aposeUri = bean.toy_card_path
            // An empty path still overwrites aposeUri before returning, but no fragment or cache
            // is touched.
            if (bean.toy_card_path.isNullOrEmpty()) {
                return@runOnUiThread
            }
            (pageAdapter.getFragment(0) as VirtualIDToyCardFragment).modifyAposeUrl(
                aposeUri ?: ""
            )
            if (isRegister.not() && isMyself) { //注册流程不更新壁纸
                (pageAdapter.getFragment(2) as VirtualIDWallpaperFragment).modifyAposeUrl(
                    aposeUri ?: ""
                )
            }
            // The cache key comes from whatever card the LiveData currently holds. Without a card
            // the user id is null and nothing is cached.
            val userId = viewModel.virtualCardInfoLiveData.value?.userInfo?.userId
            val updateKey = userId + viewModel.virtualCardInfoLiveData.value?.updateTime
            
            userId?.let {
                saveToycardBitmap(bean.toy_card_path, userId, updateKey, success = {
                    
                }, saveFail = {
                
                })
            }
        }
    }
    
    
    /**
     * 将玩偶卡截图本地存下来,都带上userId 区分用户，用updateTime 作为判定是否要进行拼图的 版本标志
     */
    private fun saveToycardBitmap(
        path: String,
        userId: String,
        updateTime: String?,
        success: () -> Unit,
        saveFail: () -> Unit
    ) {
        // The copy and the preference writes are handed to Util.execute rather than done inline.
        Util.execute {
            // The user id is inserted before ".png", so "/x/toy.png" for user 42 becomes
            // "/x/toy42.png". Each user then has a separate copy that a later render into the same
            // source path does not overwrite.
            val insertPath = path.replace(".png", "${userId}.png")
            FileUtils.copyFile(path, insertPath)
            val sp = Preferences.getSP("local_common_sp")
            // The path and version key are stored per user under "save_toycard" plus the id and
            // "save_toycard_update_time" plus the id. realInit reads these back to decide whether
            // to reuse the image.
            sp.removeKey("save_toycard" + userId)
            sp.putValue("save_toycard" + userId, insertPath)
            sp.removeKey("save_toycard_update_time" + userId)
            sp.putValue("save_toycard_update_time" + userId, updateTime)
            success()
        }
    }
    
    fun getUserToycardPath(userId: String): String {
        
        val sp = Preferences.getSP("local_common_sp")
        
        // Returns an empty string when nothing is stored, which realInit treats as no cached card.
        return sp.getValue("save_toycard" + userId, "")
    }
    
    fun getUserToycardUpdateTime(userId: String): String {
        
        val sp = Preferences.getSP("local_common_sp")
        
        // The "notime" default keeps a user with no stored version from matching the cache key.
        return sp.getValue("save_toycard_update_time" + userId, "notime")
    }
    
    private fun notifyAvatarActivityFinish() {
    }
    
    override fun onClick(v: View?) {
        
        when (v?.id) {
            
            R.id.btn_welcome_zl -> {
                // The checkbox state at tap time decides between saving all cards first and
                // leaving at once.
                if (binding.cbSaveAllToyCard.isChecked) {
                    formRegisterToSaveBitmap()
                } else {
                    fromRegisterFinish()
                }
            }
        }
    }
    
    private fun formRegisterToSaveBitmap() {
        // Marks the pending action so that a later grant in onRequestPermissionsResult goes
        // through openShareByType to saveBitmap.
        openTypePermission = 10
        // Android 13 and later check READ_MEDIA_IMAGES. Older versions need both write and read
        // external storage granted.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //  android 13
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (hasPermission) {
            saveBitmap()
        } else { //动态请求权限
            if (RequiredPermissionUtils.checkNeedShowRequest(
                    this, RequiredPermissionUtils.STORAGE_PERMISSIONS
                )
            ) { //判断是否跳出系统弹窗
                PermissionDialogUtil.requestStoragePermission(
                    this,
                    object : IPermissionResultCallback {
                        override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {}
                        
                        override fun permissionDenied(never: Boolean) {}
                        
                        override fun permissionGranted() {}
                        
                        override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {}
                    }
                )
            } else {
                // When the system prompt will not be shown, this dialog offers the app's settings
                // page. Choosing the negative button ends registration without saving, while the
                // positive button leaves the user on this page.
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.global_toast_content_savefailed))
                    .showCancelView(true)
                    .setContent(getString(R.string.relationship_addfriend_qrcode_unablesave_subhead_dk))
                    .setPositive(getString(R.string.settings_privacy_push_cell_button1))
                    .setNegative(getString(R.string.virtual_dialog_not_allow))
                    .setRequestCode(1)
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            MediaSaveUtil.clickPhotoPermission("agree")
                            SettingUtil.toSelfSetting(this@VirtualIDActivity)
                        }
                    })
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                            MediaSaveUtil.clickPhotoPermission("disagree")
                            fromRegisterFinish()
                        }
                    })
                    .show(this)
            }
        }
    }
    
    
    private fun fromRegisterFinish() {
        //清除好友状态
        friendServiceManager.clearAllFriendsData()
        //通知拼图页面结束
        notifyAvatarActivityFinish()
        //需要回到首页
        LocalTrack.clickWidget(
            LocalTrack.Builder().addParams("page", "PageVitualImageIDNew")
                .addParams("card", "next_card")
                .addParams("is_save", isSaveAllToyCard).addParams("is_new", true)
                .build()
        )
        // The exit animation also clears the activity stack down to safeActivityNames and finishes
        // this page. The main screen is started afterwards.
        finishWithAnimation()
        
        // The toast appears when save-all was chosen but the save never finished, for example
        // after the timeout or a permission denial.
        if (isSaveAllToyCard && !isSaveFinish) {
            ToastUtils.show(resources.getString(R.string.global_toast_content_savefailed))
        }
        // The extras tell the main screen that it was reached from registration and which page it
        // came from.
        val nIntent = Intent(BaseContext.getContext(), MainNewActivity::class.java)
        nIntent.putExtra("page_from_register", isRegister)
        nIntent.putExtra("page_source", "PageContactNew")
        startActivity(nIntent)
    }
    
    private fun saveBitmap() {
        // If the current card is not ready, a toast asks the user to wait and nothing is saved;
        // the button is left enabled for another try.
        if (!isLoaded()) {
            ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_creatingcard))
            return
        }
        if (isSaveAllToyCard) {/**
         * 注册完成，的全部保存
         */
            binding.btnWelcomeZl.setBackgroundTintColor(R.color.color_gray_dark)
            binding.inProgress.visibility = View.VISIBLE
            binding.btnWelcomeZl.text = ""
            binding.btnWelcomeZl.isClickable = false
            val currentFragment =
                pageAdapter.getFragment(currentPagePosition) as IVirtualIDView
            val allCardView = currentFragment.allCardView
            
            /**
             * 保存5秒超时
             */
            
            val timer = object : CountDownTimer(5000L, 1000) {
                override fun onTick(millisUntilFinished: Long) { // 每隔一秒会回调这个方法一次
                
                }
                
                override fun onFinish() {
                    isFinished = true
                    if (!isSaveFinish) {
                        fromRegisterFinish()
                    }
                }
            }
            timer.start()
            saveTimer = timer
            //结束期间存储触发Finish 不处理
            val fragmentActivity = this
            ThreadUtil.INST.excute {
                allCardView.forEachIndexed { position, view ->
                    if (isFinished) {
                        return@forEachIndexed
                    }
                    // Reaching the last index sets isSaveFinish and posts the UI step that cancels
                    // the timer and leaves the page. With three cards this happens at index 2.
                    if (position == allCardView.size - 1) {
                        isSaveFinish = true
                        runOnUiThread {
                            if (isFinished) {
                                return@runOnUiThread
                            }
                            timer.cancel()
                            binding.inProgress.visibility = View.GONE
                            fromRegisterFinish()
                        }
                    }
                    BitmapUtils.viewToBitmap(view)?.also {
                        // Each card is saved under its position, so the files are named "card0",
                        // "card1" and so on.
                        BitmapUtils.saveBitmapWithName(
                            fragmentActivity,
                            it,
                            "card" + position
                        )
                    }
                }
            }
            
        } else {
            // Without save-all, only the current page's view is written; the "saved" toast is
            // skipped if the page has already finished.
            val currentFragment =
                pageAdapter.getFragment(currentPagePosition) as IVirtualIDView
            val currentView = currentFragment.currentView
            val fragmentActivity = this
            ThreadUtil.INST.excute {
                val viewToBitmap = currentView?.let {
                    BitmapUtils.viewToBitmap(
                        it
                    )
                }
                FileUtil.saveBitmap(fragmentActivity, viewToBitmap)
                if (!isFinished) {
                    runOnUiThread {
                        ToastUtils.show(resources.getString(R.string.global_share_chat_toast_saved))
                    }
                }
            }
        }
    }
    
    
    private fun virtualIdShareTrackData(): JSONObject {
        val currentFragment = pageAdapter.getFragment(currentPagePosition) as IVirtualIDView
        val tracParams = currentFragment.tracParams
        val page = "PageVitualImageID"
        val card = "share_panel_card"
        // page and card are put in first. plus then adds the fragment's parameters, so a fragment
        // key with the same name overrides them, and the insertion order is kept in the JSON.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = page
        params["card"] = card
        return JSONObject(params.plus(tracParams))
    }
    
    private fun deletePicFile() {
        val filePath = externalCacheDir
        // Only direct files of the CaptureRoom folder in the external cache are deleted. listFiles
        // returns null when the folder does not exist, and then nothing happens.
        val dir = File(filePath, "CaptureRoom")
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                System.gc()
                file.delete()
            }
        }
    }
    
    /**
     * Hides the progress indicator and restores the welcome button's colour and "next step" text,
     * ending the loading state that initView sets in registration mode.
     */
    fun toyCardShowFinish() {
        binding.btnWelcomeZl.setBackgroundTintColor(R.color.color_big_title)
        binding.inProgress.visibility = View.GONE
        binding.btnWelcomeZl.text = getString(R.string.global_operate_general_all_nextstep)
    }
    
    /**
     * Last non-zero toy card item height seen by getInnerFragmentViewPagerHeight, starting at 0.
     */
    private var innerFragmentViewPagerHeight: Int = 0
    /**
     * Assigned in onCreate right before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVirtualIdactivityBinding
    
}
