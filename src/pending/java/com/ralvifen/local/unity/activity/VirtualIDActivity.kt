/*
 * Shows a user's virtual-avatar card screen in three pager pages and gets the toy-card image
 * either from a path cached in shared preferences or from a new Unity SnapshotService snapshot.
 * onCreate reads the intent, builds the views and pager adapter, then observes the card LiveData,
 * so handleCard can rely on pageAdapter already existing. Snapshot results from the Unity callback
 * or from EventBus both go through onSnapshotReady, which fills the toy-card and wallpaper
 * fragments and copies the file into a per-user cache. In the registration flow the main button
 * saves every card after a storage-permission check, racing a five-second SaveCountdownTimer, and
 * whichever finishes first calls navigateToMain. The destroyed and snapshotDone flags are shared
 * between the UI thread, the timer and the background capture task.
 */
package com.ralvifen.local.unity.activity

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
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.u3d.IU3DPage
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.FileUtil
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.share.widget.ImageShareBottomView
import com.ralvifen.local.unity.bean.VirtualNewCard
import com.ralvifen.local.unity.fragment.VirtualIDToyCardFragment
import com.ralvifen.local.unity.fragment.VirtualIDWallpaperFragment
import com.ralvifen.local.zap.UnityBridgeHelper
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.page.TrackNode
import com.ralvifen.track.widget.ClickTrackView
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.Preferences
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityVirtualIdactivityBinding
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.getFriendService
import unnamed.ActivityHelper
import unnamed.BackgroundExecutor
import unnamed.ContextUtils
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.DeviceStateHelper
import unnamed.FileCopyUtils
import unnamed.FragmentLifecycleScopes
import unnamed.IVirtualIDView
import unnamed.IoTaskRunner
import unnamed.PermissionDialogTracker
import unnamed.PermissionRequester
import unnamed.ResourceUtils
import unnamed.StoragePermissionHelper
import unnamed.ToastUtils
import unnamed.TrackHelper
import unnamed.TrackNodeConfig
import unnamed.ViewBitmapUtils
import unnamed.VirtualIDPageAdapter
import unnamed.VirtualViewModel
import unnamed.fi
import unnamed.w75
import utils.UserInfoServiceManager

/**
 * 虚拟形象 ID 主页 Activity。
 *
 * 展示虚拟形象 ID 信息，包括玩具卡片、头像与壁纸三个页面。
 *
 * 启动时 [Intent] 可携带以下扩展字段：
 * - `isMyself`（Boolean）：是否为当前用户自己的虚拟 ID
 * - `userId`（String）：目标用户 ID
 * - `from_register`（Boolean）：是否从注册流程进入
 * - `snap_data`（String）：截图数据
 */
class VirtualIDActivity : BaseActivity(), IU3DPage, View.OnClickListener {

    /** 跳转时保留的 Activity 类型，其余 Activity 会被关闭 */
    private val pageClasses = arrayOf<Class<out BaseActivity>>(
        UnityAttachmentActivity::class.java,
        MainNewActivity::class.java,
        VirtualIDActivity::class.java
    )

    companion object {
        /**
         * 启动 VirtualIDActivity，snapData 可选。
         *
         * @param context Context 对象，用于启动 Activity
         * @param isMyself 是否为当前用户自己的虚拟 ID
         * @param userId 目标用户 ID
         * @param snapData 截图数据，可选，默认为空字符串
         */
        fun start2(
            context: Context,
            isMyself: Boolean,
            userId: String,
            snapData: String = ""
        ) {
            // from_register is forced to false, so screens opened this way never take the
            // registration layout branch in initViews and never get the registration exposure
            // track.
            val intent = Intent(context, VirtualIDActivity::class.java).apply {
                putExtra("isMyself", isMyself)
                putExtra("userId", userId)
                putExtra("snap_data", snapData)
                putExtra("from_register", false)
            }
            // With a non-Activity context the platform needs FLAG_ACTIVITY_NEW_TASK, which is not
            // added here, so callers pass an Activity context.
            context.startActivity(intent)
        }
    }

    /** 权限请求状态：发起保存时置为 10 */
    private var permissionState = 0

    /** 页面已销毁或保存超时，使用 @Volatile 保证多线程可见性 */
    @Volatile
    private var destroyed = false

    /** 是否从注册流程进入，默认 true */
    private var fromRegister = true

    /** 目标用户是否为当前登录用户，默认 false */
    private var isMyself = false

    /** 玩具卡片本地缓存路径，可空 */
    private var toyCardPath: String? = null

    /** ViewBinding，在 onCreate 中通过 [setBinding] 赋值 */
    private lateinit var binding: ActivityVirtualIdactivityBinding

    /** 目标用户 ID，可空 */
    private var userId: String? = null

    /** ViewPager2 适配器 */
    private lateinit var pageAdapter: VirtualIDPageAdapter

    /** 当前选中的 ViewPager2 页面索引，0-玩具卡片，1-头像，2-壁纸 */
    private var currentPage = 0

    /** 是否勾选保存卡片图片 */
    private var saveChecked = false

    /** Unity 截图结果，可空 */
    private var snapShootBean: SnapShootBean? = null

    /** 是否已处理到最后一张卡片截图 */
    @Volatile
    private var snapshotDone = false

    /** 当前保存截图倒计时定时器，可空 */
    private var saveTimer: SaveCountdownTimer? = null

    /** 虚拟形象分享面板底部容器 */
    private lateinit var shareBottomRl: FrameLayout

    /** 虚拟形象分享面板底部文本控件 */
    private lateinit var shareBottomText: TextView

    /** 当前虚拟形象 ViewModel */
    val viewModel: VirtualViewModel by lazy {
        fi(this).a(VirtualViewModel::class.java)
    }

    /** 虚拟形象状态 Key */
    private var virtualImageStatusKey = "vitual_image_status"

    /** 最近一次获取到的非 0 玩具卡片索引 */
    private var cachedToyIndex = 0

    /**
     * 获取 ViewBinding 实例。
     * @return ActivityVirtualIdactivityBinding
     */
    fun getBinding(): ActivityVirtualIdactivityBinding = binding
    /**
     * 设置 ViewBinding 实例。
     * @param value 需要注入的 ActivityVirtualIdactivityBinding
     */
    fun setBinding(value: ActivityVirtualIdactivityBinding) {
        this.binding = value
    }

    /**
     * 获取玩具卡片页当前索引，为 0 时返回上次缓存的索引。
     */
    fun getToyCardIndex(): Int {
        // The cast assumes page 0 of the adapter is always the toy-card fragment; a different
        // fragment there would throw ClassCastException.
        val fragment = pageAdapter.getFragment(0) as VirtualIDToyCardFragment
        val selected = fragment.getSelectedIndex()
        // A reported index of 0 is treated as "no selection". For example, selections 3 then 0
        // return 3 both times, and before any non-zero selection the result is 0.
        if (selected != 0) {
            cachedToyIndex = selected
        }
        return cachedToyIndex
    }

    /**
     * 获取上次已保存玩具卡片本地路径。若之前从未保存过则返回空字符串。
     *
     * @param userId 目标用户 ID
     * @return 已保存的玩具卡片路径，若未保存则返回空字符串
     */
    fun getSavedToyCardPath(userId: String): String {
        // The key is the prefix followed directly by the user ID, so user "u1" reads
        // "save_toycardu1". saveToyCardLocal writes the same key.
        return Preferences.getSP("local_common_sp")
            .getValue("${SPKeyUnit.SAVE_TOYCARD}$userId", "")
    }

    /**
     * 获取上次保存时的卡片标识（userId + 更新时间），用于判断是否需要重新截图。
     *
     * @param userId 目标用户 ID
     * @return 保存时的标识字符串，未保存时返回 "notime"
     */
    fun getSavedUpdateTime(userId: String): String {
        // Reads the userId+updateTime string that saveToyCardLocal stores. handleCard compares it
        // with the current card to decide whether the cached image is still current.
        return Preferences.getSP("local_common_sp")
            .getValue("${SPKeyUnit.SAVE_TOYCARD_UPDATE_TIME}$userId", "notime")
    }

    /**
     * 处理虚拟形象卡片数据：已有截图时直接使用，否则读缓存或请求 Unity 截图。
     */
    private fun handleCard(card: VirtualNewCard) {
        // Two cases are possible. If a snapshot bean is already held it is used directly.
        // Otherwise the cache counts as valid only when both the stored stamp matches and a cached
        // path exists.
        val startTime = System.currentTimeMillis()
        val bean = snapShootBean
        if (bean == null) {
            // The stamp is the user ID and update time joined, e.g. user "u1" with update_time 5
            // gives "u15". It must match the format that onSnapshotReady passes to saveToyCard.
            val currentTime = "${card.user_info.user_id}${card.update_time}"
            // A null user_id gives a null savedTime, and the template above then contains the text
            // "null". TextUtils.equals of a string and null is false, so a snapshot is requested.
            val savedTime = card.user_info.user_id?.let { getSavedUpdateTime(it) }
            val hasSnapshot = TextUtils.equals(currentTime, savedTime)
            val hasToy = !TextUtils.isEmpty(card.user_info.user_id?.let { getSavedToyCardPath(it) })
            if (!hasSnapshot || !hasToy) {
                // A mismatched stamp or a missing path both lead to a new Unity snapshot. The
                // result returns asynchronously through onSnapshotReady.
                requestSnapshot(card)
            } else {
                toyCardPath = card.user_info.user_id?.let { getSavedToyCardPath(it) }
                // updateAvatarUri also checks that the cached file still exists on disk and falls
                // back to requestSnapshot if it does not.
                updateAvatarUri(card)
            }
        } else {
            onSnapshotReady(bean)
        }
        if (!isMyself) {
            // Only other users' cards put the nickname in the title. The owner's screen keeps
            // whatever title the layout sets.
            getBinding().titleBar.setCenterTitleText(card.user_info.nickname)
        }
    }

    fun observeCard() {
        // The observer is bound to this activity's lifecycle, so handleCard runs only while the
        // activity is at least started and again for each new card value.
        viewModel.getCardLiveData().observe(this) { handleCard(it) }

        // The checkbox state is mirrored into saveChecked, which navigateToMain and
        // onRequestPermissionsResult read later. onClick reads the checkbox directly instead.
        getBinding().cbSaveCard.setOnCheckedChangeListener { _, isChecked ->
            saveChecked = isChecked
        }
    }

    /** 关闭除 [pageClasses] 以外的所有 Activity。 */
    fun finishOtherActivities() {
        // Despite its name, this list collects the activities being finished, that is, those whose
        // class is not in pageClasses.
        val needKeepActivityClass = arrayListOf<Activity>()
        ActivityHelper.getActivityManager().getActivities().forEach {
            if (!pageClasses.contains(it.javaClass)) {
                needKeepActivityClass.add(it)
                it.finish()
            }
        }
        // The finished activities are removed only after forEach ends, so the manager's list is
        // not modified while it is being iterated.
        ActivityHelper.getActivityManager().getActivities().removeAll(needKeepActivityClass)
    }

    /**
     * 清理虚拟形象截图过程中产生的本地缓存文件。
     */
    fun clearCaptureCache() {
        val directory = File(externalCacheDir, "CaptureRoom")
        // File.listFiles returns null when the directory does not exist or cannot be read, so the
        // method returns with nothing to delete.
        val files = directory.listFiles() ?: return
        for (file in files) {
            System.gc()
            file.delete()
        }
    }

    /**
     * 播放根布局淡出 + 当前卡片缩小动画后关闭 Activity。
     */
    fun animateAndFinish() {
        val animSet = AnimatorSet()
        val backBgAnim = ObjectAnimator.ofFloat(getBinding().rootView, "alpha", 1f, 0.1f)

        // The cast requires every pager fragment to implement IVirtualIDView. If the fragment has
        // no card view, no animation starts, but the activity still finishes.
        val currentFragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
        currentFragment.getCardView()?.apply {
            val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.5f)
            val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.5f)
            // The pivot is placed at the view's centre so the 1 to 0.5 scale shrinks toward the
            // middle rather than the top-left corner.
            pivotX = measuredWidth / 2f
            pivotY = measuredHeight / 2f
            animSet.playTogether(scaleXAnim, scaleYAnim, backBgAnim)
            animSet.setDuration(500).start()
        }

        // Both finish calls run right after the animator starts, not from an animator end
        // listener.
        finishOtherActivities()
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 检查存储权限后执行捕获或保存操作。
     */
    fun checkPermissionAndSave() {
        // The pending-save marker is set before any permission check so that onPermissionGranted
        // and the denial branch of onRequestPermissionsResult can tell that a capture is waiting.
        permissionState = PermissionState.WAIT_SAVE
        // From API 33 (TIRAMISU) only READ_MEDIA_IMAGES is checked. On older releases a save needs
        // both the external-storage write and read permissions, and missing either one counts as
        // missing.
        val needPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextUtils.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED
        } else {
            ContextUtils.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
                    || ContextUtils.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
        }
        if (needPermission) {
            // 可直接申请时发起权限申请，否则弹窗提示
            if (StoragePermissionHelper.canRequest(this, StoragePermissionHelper.getPermissions())) {
                // All four callback methods are empty, so nothing in this object resumes the save.
                // In this activity onPermissionGranted is reached only from
                // onRequestPermissionsResult.
                PermissionRequester.request(
                    this,
                    object : IPermissionResultCallback {
                        override fun hintDialogCallback(agree: Boolean, showAgain: Boolean) {}

                        override fun settingDialogCallback(agree: Boolean, showAgain: Boolean) {}

                        override fun permissionGranted() {}

                        override fun permissionDenied(showAgain: Boolean) {}

                    }
                )
            } else {
                // This dialog is shown when StoragePermissionHelper.canRequest returns false. The
                // positive button opens the app's system settings. The negative button gives up on
                // saving and leaves through navigateToMain.
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.mine_sharecard_sharecard_toast_failedtosave))
                    .showCancelView(true)
                    .setContent(getString(R.string.relationship_addfriend_qrcode_unablesave_subhead_dk))
                    .setPositive(getString(R.string.settings_privacy_push_cell_button1))
                    .setNegative(getString(R.string.virtual_dialog_not_allow))
                    .setRequestCode(1)
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            PermissionDialogTracker.track("agree")
                            DeviceStateHelper.openAppSettings(this@VirtualIDActivity)
                        }
                    })
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                            PermissionDialogTracker.track("disagree")
                            navigateToMain()
                        }
                    })
                    .show(this)
            }

        } else {
            startCapture()
        }
    }

    /**
     * 上报埋点并关闭当前页面，跳转到 MainNewActivity；勾选保存但截图未完成时提示保存失败。
     */
    private fun navigateToMain() {
        // This is the single exit path for several callers: the welcome button with saving off,
        // the dialog's negative button, a permission denial during registration, the timer's
        // expiry and the last card in captureViews.
        getFriendService().refresh()
        saveAposeBitmap()
        // 上报埋点
        val trackParams = LocalTrack.LocalTrackParams().apply {
            put("page", "PageVitualImageIDNew")
            put("card", "next_card")
            put("is_save", saveChecked)
            put("is_new", true)
        }
        LocalTrack.trackClick(trackParams.build())

        // animateAndFinish finishes this and the non-kept activities before MainNewActivity is
        // started. startActivity still works here because the finishing activity remains a valid
        // context until it is destroyed.
        animateAndFinish()
        // 保存失败提示
        if (saveChecked && !snapshotDone) {
            ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_failedtosave))
        }
        // 跳转到主页
        val intent = Intent(BaseContext.getContext(), MainNewActivity::class.java).apply {
            // The flag lets MainNewActivity know whether the user came through registration. Its
            // default in readIntentExtras is true, so the flow is assumed to be registration
            // unless start2 says otherwise.
            putExtra("page_from_register", fromRegister)
            putExtra("page_source", "PageContactNew")
        }
        startActivity(intent)
    }

    /**
     * 拉取虚拟形象卡片。
     */
    private fun initData() {
        val startTime = System.currentTimeMillis()
        // The lambda receives an error message from the view model and shows it as a toast. A
        // successful load arrives through the LiveData observed in observeCard.
        viewModel.loadCard(userId) {
            ToastUtils.show(it)
        }
    }

    /** 从 Intent 读取页面参数。 */
    private fun readIntentExtras() {
        // The registration flag must be read before onCreate calls setTheme and super.onCreate,
        // because the theme depends on it.
        fromRegister = intent.getBooleanExtra("from_register", true)
        isMyself = intent.getBooleanExtra("isMyself", false)
        userId = intent.getStringExtra("userId")
    }

    /**
     * 初始化虚拟形象分享面板，配置截图分享流程。
     */
    private fun initShareBottomView() {
        // shareBottomRl must already be assigned by initViews before this runs; otherwise
        // accessing the lateinit field throws.
        val shareBottomView = ImageShareBottomView(this)
        shareBottomRl.apply {
            addView(shareBottomView)
        }
        shareBottomView.setData { _, _ ->
            if (isCurrentPageReady()) {
                val fragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
                // The bitmap is captured on the main thread, where views may be drawn, and only
                // the file write moves to the background dispatcher.
                val bitmap = fragment.getCardView()?.let {
                    ViewBitmapUtils.captureBitmap(it)
                }
                // The empty exception handler swallows any failure in saving. In that case the
                // share panel is simply never opened and the user sees nothing.
                CoroutineBuilders.launch(FragmentLifecycleScopes.getLifecycleScope(this), CoroutineDispatchers2.getBackground() +
                        CoroutineExceptionHandler { _, _ ->
                            // 忽略异常
                        }
                    ) {
                    val imagePath = FileUtil.saveBitmap(this@VirtualIDActivity, bitmap)
                    val track =  buildTrackParams()
                    // Switching back to the main dispatcher is needed because shareWithDefaults
                    // touches views.
                    CoroutineBuilders.withContext(CoroutineDispatchers2.getMain()) {
                        // 打开分享面板
                        shareBottomView.shareWithDefaults(imagePath,track)
                    }
                }

            } else {
                // A tap before the current page's card is ready gets a toast instead of the share
                // flow.
                ToastUtils.show(
                    getString(R.string.mine_sharecard_sharecard_toast_notrepeatsave))
            }

        }
    }

    /**
     * 初始化左上角返回按钮，配置为 Material 图标按钮样式。
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initToolbar() {
        val materialBackBtn =
            MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        materialBackBtn.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        materialBackBtn.setOnClickListener {
            // With no snapshot bean held, saveAposeBitmap runs before closing. Unlike
            // navigateToMain, the back button finishes only this activity and starts no other
            // screen.
            if (snapShootBean == null) {
                saveAposeBitmap()
            }
            finish()
        }
        getBinding().titleBar.setLeftButton(materialBackBtn)
        getBinding().titleBar.setBarBackgroundColor(R.color.transparent)
        // Reassigning the modified layoutParams is what makes the view request a new layout.
        // Setting the params after setLeftButton means they are the container's params.
        materialBackBtn.layoutParams = materialBackBtn.layoutParams.apply {
            width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
            height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        }
        materialBackBtn.setBackgroundTintColor(R.color.white)
        materialBackBtn.setStrokeColor(R.color.color_gray_super_light)
        materialBackBtn.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        materialBackBtn.icon = ResourceUtils.getDrawable(resources,R.mipmap.icon_inner_back_left_gray, null)
        // The right title button stays visible only on the user's own screen outside the
        // registration flow.
        if (fromRegister || !isMyself) {
            getBinding().titleBar.setRightButtonVisibility(View.INVISIBLE)
        }
    }

    /**
     * 初始化全部 UI 组件，包括 ViewPager2、TabLayout、分享底部视图等。
     */
    private fun initViews() {
        // initViews has three layout cases: own screen outside registration gets the share bar,
        // own screen in registration gets the welcome button with saving pre-checked, and another
        // user's screen gets INVISIBLE tabs, which still take up their space.
        getBinding().btnWelcomeZl.setOnClickListener(this)
        initToolbar()
        if (isMyself) {
            if (!fromRegister) {
                // The bottom container is emptied before the share layout is added, so it holds
                // only the inflated share view.
                binding.flBottom.removeAllViews()
                val shareBindingLayout =
                    LayoutInflater.from(this).inflate(R.layout.view_virtual_userinfo_bottom, null)
                shareBottomRl =
                    shareBindingLayout.findViewById(R.id.fl_virtual_userinfo_bottom_share)
                shareBottomText =
                    shareBindingLayout.findViewById<TextView>(R.id.tv_virtual_userinfo_bottom)
                binding.flBottom.addView(shareBindingLayout)
                initShareBottomView()
            } else {
                getBinding().tabLayout.visibility = View.GONE
                getBinding().btnWelcomeZl.visibility = View.VISIBLE
                getBinding().btnWelcomeZl.setIconTintResource(R.color.color_gray_dark)
                getBinding().loadingView.visibility = View.VISIBLE
                getBinding().cbSaveCard.visibility = View.VISIBLE
                getBinding().cbSaveCard.setChecked(true)
                // saveChecked is set by hand alongside the checkbox state so the flag already
                // holds true when this line runs.
                saveChecked = true
            }
        } else {
            getBinding().tabLayout.visibility = View.INVISIBLE
        }
        // With three pages and a limit of 2, ViewPager2 keeps every page's neighbours alive, which
        // the fixed getFragment(0) and getFragment(2) casts elsewhere rely on.
        getBinding().viewPager.offscreenPageLimit = 2
        // toyCardPath is still null here in onCreate, because the card has not loaded yet. Paths
        // reach the fragments later through setToyCardPath and setWallpaperPath.
        pageAdapter = VirtualIDPageAdapter(this, isMyself, fromRegister, toyCardPath)
        getBinding().viewPager.adapter = pageAdapter

        val pageTitle = arrayListOf(
            getString(R.string.mine_sharecard_sharecard_center_toycard),
            getString(R.string.mine_sharecard_sharecard_center_profilepic),
            getString(R.string.mine_sharecard_sharecard_center_wallpaper)
        )
        // The position indexes pageTitle directly, so the adapter must have exactly three pages in
        // this order: toy card, profile picture, wallpaper.
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            tab.customView = createTabView(pageTitle[position])
        }.attach()
        getBinding().tabLayout.setSelectedTabIndicatorHeight(0)
        getBinding().tabLayout.getTabAt(0)?.select()
        // Swiping is disabled, so pages change only when a tab is tapped through the mediator. The
        // callback keeps currentPage in step for the share, animation and capture code.
        getBinding().viewPager.isUserInputEnabled = false
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
    }

    /** 当前选中页面的卡片是否已生成完成。 */
    private fun isCurrentPageReady(): Boolean {
        // Every caller of this check casts the current fragment to IVirtualIDView, so all three
        // pages must implement it.
        val fragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
        return fragment.isCardReady()
    }

    /**
     * 创建自定义 TabLayout 的 Tab View。
     *
     * @param title 标签页标题
     * @return VirtualIdTabCustomView
     */
    fun createTabView(title: String): View {
        // The null attribute set and a style of 0 mean the view uses no XML attributes, which is
        // all that is needed for views built in code.
        return VirtualIdTabCustomView(this, null, 0).apply {
            setTitle(title)
        }
    }

    fun onPermissionGranted() {
        // A grant with no pending save does nothing, so a permission granted for another reason
        // does not start a capture.
        if (permissionState == PermissionState.WAIT_SAVE) {
            startCapture()
        }
    }

    /**
     * 保存卡片图片：勾选保存时逐张截图后跳转，否则保存当前卡片图片。
     */
    fun startCapture() {
        // A card that is still being generated stops here with a toast. The button and loading
        // view are not changed in that case.
        if (!isCurrentPageReady()) {
            ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_creatingcard))
            return
        }
        // With saving checked, the button is greyed, emptied and made non-clickable, so a second
        // tap cannot start a second capture while the timer runs.
        if (saveChecked) {
            getBinding().btnWelcomeZl.setBackgroundTintColor(R.color.color_gray_dark)
            getBinding().loadingView.visibility = View.VISIBLE
            getBinding().btnWelcomeZl.text = ""
            getBinding().btnWelcomeZl.isClickable = false
            // 选中自动保存卡片图片时，保存所有的卡片
            val fragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
            val list = fragment.getCardViews()
            val countDownTimer = SaveCountdownTimer(this)
            countDownTimer.start()
            saveTimer = countDownTimer
            // The capture runs on the background executor while the timer runs on the main thread.
            // Shared state between them goes through the volatile destroyed and snapshotDone
            // flags.
            BackgroundExecutor.execute { captureViews(list, this, countDownTimer) }
        } else {
            val fragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
            val view = fragment.getCardView()
            // The unchecked path saves only the current card and shows a toast. It does not
            // navigate away.
            BackgroundExecutor.execute { saveCardBitmap(this,view) }
        }
    }

    /**
     * 通过 Unity 桥接请求 SnapshotService 生成虚拟形象截图。
     *
     * 该方法将当前 [VirtualNewCard] 序列化后通过 [UnityBridgeHelper] 发送至 Unity 的 SnapshotService
     *
     * @param card 目标虚拟形象卡片数据，包含用户信息与更新时间等字段
     */
    fun requestSnapshot(card: VirtualNewCard) {
        // The whole card is sent as a JSON string under userInfo, and snapImages lists the result
        // fields Unity is asked to fill.
        val params = hashMapOf<String, Any>()
        params["userInfo"] = com.ralvifen.common.utils.GsonUtils.gson.toJson(card)
        params["snapImages"] = arrayOf("toy_card_path")
        UnityBridgeHelper.invokeUnityService("SnapshotService", "Snapshot", params) { code, msg, tips, data ->
            if (code == "0") {
                val toyCardPath = GsonUtils.getGson().fromJson(data.toString(), SnapShootBean::class.java)
                onSnapshotReady(toyCardPath)
            } else {
                ToastUtils.show(msg)
            }
        }
    }

    /**
     * TabLayout 自定义标签项。
     *
     * 继承自 [FrameLayout]，布局基于 `layout_tab_virtual_id_discover.xml`，包含一个 [MaterialButton]。
     *
     * @param mContext 上下文，用于获取资源与加载布局
     * @param attributeSet 属性集，可为 null
     * @param defaultInt 默认样式
     *
     */
    class VirtualIdTabCustomView(
        var mContext: Context,
        var attributeSet: AttributeSet?,
        var defaultInt: Int,
    ) :
        FrameLayout(mContext, attributeSet, defaultInt) {

        /**
         * Inflating with this as root attaches the layout to the frame, and findViewById is run on
         * the returned root to find the button.
         */
        private var button: MaterialButton? =
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_tab_virtual_id_discover, this)
                .findViewById(R.id.mbTabItem)

        /**
         * 设置 TabItem 的显示样式。
         *
         * 选中时：
         * - 背景色设为白色；
         * - 描边为黑色，宽度为 dp_size_1。
         * 未选中时：
         * - 背景与描边均设为透明。
         *
         * @param z 是否选中
         */
        fun updateStyle(z: Boolean) {
            // The selected style is a white fill with a black 1 dp stroke, and the unselected
            // style has a transparent fill and no stroke, so only the active tab appears as a
            // button.
            if (z) {
                button?.setBackgroundTintList(ColorStateList.valueOf(ContextUtils.getColor(context, R.color.white)))
                button?.setStrokeColor(ColorStateList.valueOf(ContextUtils.getColor(context, R.color.black)))
                button?.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_size_1))

            } else {
                button?.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
                button?.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT))
                button?.setStrokeWidth(0)
            }
        }

        override fun setSelected(selected: Boolean) {
            // The style is applied before the superclass records the new state, so it updates
            // every time the selected state is set on this view.
            updateStyle(selected)
            super.setSelected(selected)
        }

        /**
         * 设置 TabItem 的标题文字。
         *
         * @param str 标题文本
         */
        fun setTitle(str: String) {
            button?.text = str
        }
    }

    /**
     * 保存卡片截图倒计时定时器，5 秒后若截图仍未完成则直接跳转。
     *
     * @param activity 关联的 [VirtualIDActivity] 实例
     */
    class SaveCountdownTimer(private val activity: VirtualIDActivity) :
        CountDownTimer(5000L, 1000L) {

        /**
         * Ticks are ignored. Only the expiry after 5000 ms matters, and the 1000 ms interval has
         * no visible effect.
         */
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Marking the activity destroyed makes captureViews skip any remaining views and drop
            // its own navigation, so navigateToMain cannot run twice.
            activity.destroyed = true
            // 截图未完成时直接跳转
            if (!activity.snapshotDone) {
                // If the last card was reached first, captureViews has already cancelled this
                // timer, so in practice this branch covers a capture still running after five
                // seconds.
                activity.navigateToMain()
            }
        }
    }

    /**
     * 处理 Unity 快照返回。
     */
    private fun onSnapshotReady(bean: SnapShootBean) {
        // The Unity callback's thread is not guaranteed, so all fragment and field updates are
        // moved onto the UI thread.
        runOnUiThread {
            toyCardPath = bean.toy_card_path
            if (!toyCardPath.isNullOrEmpty()) {
                // 玩具卡
                val toyFragment = pageAdapter.getFragment(0) as VirtualIDToyCardFragment
                toyFragment.setToyCardPath(toyCardPath ?: "")
                // The wallpaper fragment is filled only on the user's own screen outside
                // registration, which is the same case that builds the share bar in initViews.
                if (!fromRegister && isMyself) {
                    // 默认壁纸
                    val wallFragment = pageAdapter.getFragment(2) as VirtualIDWallpaperFragment
                    wallFragment.setWallpaperPath(toyCardPath ?: "")
                }
                // 缓存玩具卡图片
                val userId = viewModel.getCardLiveData().value?.user_info?.user_id
                val updateTime = viewModel.getCardLiveData().value?.update_time
                userId?.let { uid ->
                    saveToyCard(
                        bean.toy_card_path,
                        uid,
                        "${uid}${updateTime}",
                        success = {},
                        failure = {}
                    )
                }
            }

        }
    }

    /**
     * 上报页面曝光埋点（注册流程 / 主页 / 好友主页）。
     */
    private fun trackExposure() {
        // The registration flow registers a page track node and fires an AF exposure event. Other
        // entries report a page exposure naming the previous profile page.
        if (fromRegister) {
            val trackNode = TrackNode(
                "PageVitualImageIDNew_${this}", TrackNodeConfig(
                    "PageVitualImageIDNew",
                    false,
                    arrayListOf("is_new"),
                    null
                )
            )
            trackNode.put("is_new",true)
            TrackHelper.addPageNode(this, trackNode)
            LocalTrack.trackAfEvent("af_exposePage_VitualImageIDNew")
        } else {
            // The previous page is the host profile on the user's own screen and the friend
            // profile otherwise. friend_id holds the user ID in both cases.
            val previousPage = if (isMyself) "PageProfileHost" else "PageProfileFriend"
            val params = LocalTrack.LocalTrackParams().apply {
                put("page", pageNameValue)
                put("previous_page", previousPage)
                put("is_new", false)
                put("friend_id", userId)
            }
            LocalTrack.trackPageExpose(params.build())
        }
    }

    /** 页面名称，用于埋点统计 */
    private var pageNameValue = "PageVitualImageID"

    /**
     * 构建分享面板埋点参数。
     */
    private fun buildTrackParams(): JSONObject{
        val fragment = pageAdapter.getFragment(currentPage) as IVirtualIDView
        val trackParams = fragment.getTrackParams()
        // Map.plus lets entries from the right-hand map replace equal keys, so a fragment
        // returning its own "card" value overrides share_panel_card.
        val params = mapOf("page" to "PageVitualImageID", "card" to "share_panel_card").plus(trackParams)
        return JSONObject(params)
    }

    fun saveAposeBitmap() {}

    override fun onClick(v: View?) {
        // Only the welcome button is handled. A checked box goes through the permission check
        // before saving, and an unchecked one leaves at once.
        if (v?.id == R.id.btn_welcome_zl) {
            if (getBinding().cbSaveCard.isChecked) {
                checkPermissionAndSave()
            } else {
                navigateToMain()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras()
        // 设置应用主题
        if (fromRegister) setTheme(R.style.NotTranslate)
        // An empty Bundle is passed in place of null, so superclass code that reads the state
        // always receives a non-null bundle.
        super.onCreate(savedInstanceState ?: Bundle())
        if (fromRegister) {
            ClickTrackView.register(this, "PageVitualImageIDNew")
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        snapShootBean?.also { viewModel.setSnapShootBean(it) }

        // 设置状态栏颜色
        val immersionBar = w75.D0(this)
        immersionBar.s0(R.color.transparent)
        immersionBar.u0(true)
        immersionBar.M()

        // The binding must exist before initViews. initViews must then create pageAdapter before
        // observeCard, whose callback uses the adapter.
        setBinding(ActivityVirtualIdactivityBinding.inflate(layoutInflater))
        setContentView(getBinding().root)

        initViews()
        observeCard()
        initData()
        trackExposure()
        UserInfoServiceManager.setVirtualIdViewed(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every grant result must be granted before the capture resumes. Any denial is tracked as
        // "disagree".
        if (requestCode == 100) {
            // An empty result array counts as denial as well as any non-granted entry. It is
            // checked first because all() is true for an empty array.
            if (grantResults.isNotEmpty()
                && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) {
                val params = LocalTrack.LocalTrackParams().apply {
                    put("card", "album_permission_popup_card")
                    put("action_id", "agree")
                }
                LocalTrack.trackAction(params.build())
                onPermissionGranted()
            } else {
                val params = LocalTrack.LocalTrackParams().apply {
                    put("card", "album_permission_popup_card")
                    put("action_id", "disagree")
                }
                LocalTrack.trackAction(params.build())
                // After a denial, the screen leaves with a failure toast only during registration
                // with saving checked and a save pending. Otherwise the user stays on the screen.
                if (fromRegister && saveChecked && permissionState == PermissionState.WAIT_SAVE) {
                    ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_failedtosave))
                    navigateToMain()
                }
            }
        }
    }

    /**
     * 处理 EventBus 分发的 Unity 截图结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        // ThreadMode.MAIN already delivers on the main thread, and onSnapshotReady posts once more
        // through runOnUiThread, so both snapshot sources share one code path.
        onSnapshotReady(snapShootBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag stops any running captureViews loop and its UI posts from touching the
        // destroyed activity.
        destroyed = true
        // Cancelling the timer prevents its onFinish from calling navigateToMain after the
        // activity is gone.
        saveTimer?.cancel()
        EventBus.getDefault().unregister(this)
        // Capture files live in the app's external cache under CaptureRoom and are deleted every
        // time the activity is destroyed.
        clearCaptureCache()
    }

    /** 切换为"下一步"按钮状态。 */
    fun showNextButton() {
        // This restores the tint, hides the loader and puts back the next label that startCapture
        // had cleared.
        getBinding().btnWelcomeZl.setBackgroundTintColor(R.color.color_big_title)
        getBinding().loadingView.visibility = View.GONE
        getBinding().btnWelcomeZl.text = getString(R.string.signinup_register_sharecard_avatarshows_next)
    }

    /**
     * 将已缓存的玩具卡片路径设置到各 Fragment；缓存文件不存在时重新请求截图。
     */
    fun updateAvatarUri(card: VirtualNewCard) {
        // A path that was recorded but whose file has been deleted is cleared, and a new snapshot
        // is requested, so fragments are never given a missing file.
        if (TextUtils.isEmpty(toyCardPath) || !File(toyCardPath!!).exists()) {
            toyCardPath = ""
            requestSnapshot(card)
        } else {
            System.out.println("updateAposeUri modifyAposeUrl fragment 0")
            // 玩具卡
            val toyFragment = pageAdapter.getFragment(0) as VirtualIDToyCardFragment
            // The path is passed with an empty-string fallback, although the branch is reached
            // only with a non-empty path whose file exists.
            toyFragment.setToyCardPath(toyCardPath ?: "")
            if (!fromRegister && isMyself) {
                System.out.println("updateAposeUri modifyAposeUrl fragment 2")
                // 默认壁纸
                val wallFragment = pageAdapter.getFragment(2) as VirtualIDWallpaperFragment
                wallFragment.setWallpaperPath(toyCardPath ?: "")
            }
        }
    }

    /** 权限请求状态码 */
    private object PermissionState {
        /**
         * The value only has to differ from the initial permissionState of 0.
         */
        const val WAIT_SAVE = 10
    }

    /** SharedPreferences Key 前缀，用于保存玩具卡片路径与更新时间 */
    private object SPKeyUnit {
        /**
         * The two prefixes are followed directly by the user ID to build per-user keys in the
         * local_common_sp preferences.
         */
        const val SAVE_TOYCARD = "save_toycard"
        const val SAVE_TOYCARD_UPDATE_TIME = "save_toycard_update_time"
    }

    /**
     * 逐张保存卡片截图，处理到最后一张时取消倒计时、隐藏加载视图并跳转。
     */
    private fun captureViews(
        viewList: List<View>,
        activity: VirtualIDActivity,
        countDownTimer: SaveCountdownTimer,
    ) {
        // This runs on the background executor. For three views the last index is 2. An empty list
        // never sets snapshotDone, so the timer's expiry performs the navigation.
        viewList.forEachIndexed { index, view ->
            if (!activity.destroyed) {
                if (index == viewList.size - 1) {
                    // The flag is set and the UI post is queued before the last card's bitmap is
                    // saved, so navigation may start while that final save is still running on
                    // this thread.
                    activity.snapshotDone = true
                    activity.runOnUiThread {
                        // The flag is checked again on the UI thread, since the timer may have
                        // expired or the activity may have been destroyed after the post was
                        // queued.
                        if (!activity.destroyed) {
                            countDownTimer.cancel()
                            activity.getBinding().loadingView.visibility = View.GONE
                            activity.navigateToMain()
                        }
                    }
                }
                val bitmap = ViewBitmapUtils.viewToBitmap(view)
                // Each card is saved under the name card plus its index, for example card0, card1
                // and card2. A null bitmap skips that card without stopping the loop.
                bitmap?.let { ViewBitmapUtils.saveBitmap(activity, it, "card${index}") }
            }
        }
    }

    /** 保存当前卡片图片并显示"已保存"提示。 */
    private fun saveCardBitmap(activity: VirtualIDActivity, view: View?) {
        // A null view passes a null bitmap to FileUtil.saveBitmap. The saved toast still shows
        // unless the activity has been destroyed.
        FileUtil.saveBitmap(activity, view?.let { ViewBitmapUtils.viewToBitmap(it) })
        if (!activity.destroyed) activity.runOnUiThread {
            ToastUtils.show(activity.resources.getString(R.string.relationship_invitation_sharecard_toast_saved))
        }
    }

    /**
     * 异步将玩具卡片复制为带 userId 的文件名，并记录到 SharedPreferences。
     */
    private fun saveToyCard(
        path: String,
        userId: String,
        updateTime: String,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        // The file copy and preference writes run through IoTaskRunner. The success callback is
        // invoked from that task, not from the main thread.
        IoTaskRunner.run {
            saveToyCardLocal(path, userId, updateTime, success)
        }
    }

    /**
     * 复制玩具卡片文件，并更新 SharedPreferences 中的路径与更新时间。
     */
    private fun saveToyCardLocal(
        path: String,
        userId: String,
        updateTime: String,
        success: () -> Unit
    ) {
        // Every ".png" occurrence in the path gains the user ID before it, for example "toy.png"
        // with user "u1" becomes "toyu1.png", so each user gets a separate copy.
        val targetPath = path.replace(".png", "$userId.png")
        FileCopyUtils.copyFile(path, targetPath)
        val pref = Preferences.getSP("local_common_sp")
        // Each key is removed and then written again with the new value. Path and stamp are stored
        // as a pair, so handleCard treats the cache as valid only when both are present and the
        // stamp matches.
        pref.removeKey("${SPKeyUnit.SAVE_TOYCARD}$userId")
        pref.putValue("${SPKeyUnit.SAVE_TOYCARD}$userId", targetPath)
        pref.removeKey("${SPKeyUnit.SAVE_TOYCARD_UPDATE_TIME}$userId")
        pref.putValue("${SPKeyUnit.SAVE_TOYCARD_UPDATE_TIME}$userId", updateTime)
        success()
    }

}
