/*
 * Hosts a two-page vertical ViewPager2 whose first page is the camera fragment or an empty
 * placeholder, depending on LocalKit.cacheStatus, and whose second page is the publish-picture
 * fragment. Photo packet data comes from the intent extras or from PhotoPacketAPI and feeds the
 * unpack flow. In that flow unpackPacket reports start, success or failure through callbacks,
 * which drive the unpack Lottie, the guide Lottie and the GL video player. EventBus subscribers
 * move between pages when a picture is taken or the user returns to the camera. Lifecycle, key,
 * back, result and focus callbacks are passed on to the video player and the current page
 * fragment.
 */
package com.ralvifen.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AlphaAnimation

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.fenvobex.player.video.GLAlphaVideoPlayerView

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.camera.mode.CameraFragment
import com.ralvifen.common.CacheStatus
import com.ralvifen.common.api.PhotoPacketAPI
import com.ralvifen.common.api.bean.PhotoPacketBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.AddCameraShortcutEvent
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.TakePictureEvent
import com.ralvifen.common.preference.LocalKitPreferences
import com.ralvifen.common.preference.Preferences
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.image.PublishPictureParentFragment
import com.ralvifen.main.anim.UnpackAnimHelper
import com.ralvifen.main.dialog.CameraShortcutDialogFragment
import com.ralvifen.main.fragment.EmptyFragment
import com.ralvifen.statistic.StatisticUtils
import com.gyf.immersionbar.BarHide

import java.util.LinkedList

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.FirstPageAware
import unnamed.ModuleServices
import unnamed.PermissionFlags
import unnamed.PickResultEvent
import unnamed.w75

/**
 * The activity is its own Animator.AnimatorListener so that initLottie can register it on the
 * unpack Lottie; onAnimationEnd then hides that view.
 */
@Deprecated("Deprecated")
class LocalKitMainActivity : BaseActivity(), FirstPageAware, Animator.AnimatorListener {

    companion object {

        /**
         * Read only in unpackPacket. When it is true, a missing or empty packet list is treated as
         * a finished unpack instead of a network error.
         */
        private val debugModePreference =
            Preferences.BooleanPreference("Setting", "key_debug_mode", false)

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
         * context, such as an application context. The caller's extras are copied whole, and
         * readIntentExtras later reads EXTRA_PHOTO_PACKET_BEAN and openType from them.
         */
        fun start(context: Context, extras: Bundle) {
            val intent = Intent(context, LocalKitMainActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        /**
         * Loads a Lottie JSON from the app assets, with image assets taken from the images/
         * folder. repeat=true loops forever and restarts at the beginning each time; repeat=false
         * sets repeatCount 0, so the animation plays once. The listener is attached only when one
         * is given.
         */
        fun loadLottie(
            lottieAnimationView: LottieAnimationView,
            jsonName: String,
            cacheKey: String,
            repeat: Boolean = false,
            animatorListener: Animator.AnimatorListener? = null,
        ) {
            lottieAnimationView.apply {
                imageAssetsFolder = "images/"
                setAnimation(BaseContext.getContext().assets.open(jsonName), cacheKey)
                if (repeat) {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                } else {
                    repeatCount = 0
                }
                if (animatorListener != null) {
                    l(animatorListener)
                }
            }
        }

        /**
         * The two checks are independent, not an if/else. A non-empty list fires onStartUnpacking
         * and then unpacks only the first entry's id, so a list of three packets sends just the id
         * at index 0. The success callback saves the value it receives as the packet id and then
         * fires onFinalUnpacked. A null or empty list either succeeds at once in debug mode or
         * shows the network-error toast and fires onUnPackFailed.
         */
        private fun unpackPacket(
            p: PhotoPacketBean,
            onStartUnpacking: () -> Unit,
            onFinalUnpacked: () -> Unit,
            onUnPackFailed: () -> Unit
        ) {
            p.packetList?.takeIf { it.isNotEmpty() }?.let {
                onStartUnpacking()
                PhotoPacketAPI().unpack(it.first().id, {
                    LocalKitPreferences.savePacketId(it)
                    onFinalUnpacked.invoke()
                }, {
                    onUnPackFailed.invoke()
                })
            }
            if (p.packetList.isNullOrEmpty()) {
                if (debugModePreference.get()) {
                    onFinalUnpacked.invoke()
                } else {
                    AppCompatToast.getInstance().showMsg(
                        BaseContext.getContext(),
                        BaseContext.getContext().resources.getString(
                            R.string.content_shoting_camera_toast_networkerror
                        ),
                        0
                    )
                    onUnPackFailed.invoke()
                }
            }

        }
    }

    /**
     * Points at the page fragment now shown. It is set in onCreate and on each page selection, and
     * onActivityResult, onBackPressed, onKeyDown and onWindowFocusChanged route to it.
     */
    private var currentFragment: Fragment? = null
    private var pager: ViewPager2? = null
    private var videoViewStub: ViewStub? = null
    private var overlayView: View? = null
    private var splashLottie: LottieAnimationView? = null
    /**
     * Re-entry guard for playFrameAnimation. The unpack start callback sets it to true, and the
     * failure callback clears it, which allows another attempt.
     */
    private var isPlayingAnimation = false
    private var isVideoStarted = false
    @Volatile
    private var isVideoReady = false
    private var lottieView: LottieAnimationView? = null
    private var guideLottieView: LottieAnimationView? = null
    private var fadeAnimation: AlphaAnimation? = null
    private var photoPacket: PhotoPacketBean? = null
    private var isPlayerAttached = false
    private var videoPlayerView: GLAlphaVideoPlayerView? = null
    private var isShortcutOpen = false
    private var cameraShortcutDialog: CameraShortcutDialogFragment? = null
    private val emptyFragment by lazy {
        EmptyFragment()
    }
    /**
     * The fragment is built on first access and gets the activity's intent extras as its
     * arguments, so readIntentExtras and the camera share the same bundle.
     */
    private val cameraFragment by lazy {
        (ModuleServices.cameraService().cameraFragment as BaseFragment)
            .apply {
                arguments = intent.extras
            }
    }
    /**
     * The third argument is true whenever the cache status is anything other than
     * STATUS_NO_CACHES.
     */
    private val publishPicture by lazy {
        ModuleServices.editorService().getPublishPictureFragment(
            null, null, LocalKit.cacheStatus != CacheStatus.STATUS_NO_CACHES
        ) as PublishPictureParentFragment
    }
    private val unpackAnimHelper by lazy {
        UnpackAnimHelper(
            this@LocalKitMainActivity
        )
    }
    private val eventBus = EventBusImpl()
    private val pagerAdapter = MainPagerAdapter(this)

    /**
     * A null pager compares null to 0 and gives false.
     */
    override fun isOnFirstPage(): Boolean {
        return pager?.currentItem == 0
    }

    private fun initViews() {
        videoViewStub = findViewById(R.id.vs_video_view)

        pager = findViewById(R.id.container)
        // With saving disabled and null passed to super.onCreate, the pager never restores a
        // previous page. Disabling user input means pages change only through setCurrentItem calls
        // in this class.
        pager?.isSaveEnabled = false
        pager?.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // This acts once a scroll settles. Landing on the publish fragment submits it.
                    // Landing on the empty fragment hands the camera fragment to the empty
                    // fragment and fetches packet info with unpacking allowed.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (currentFragment is PublishPictureParentFragment) {
                            (currentFragment as PublishPictureParentFragment).submitPublish()
                        } else if (currentFragment == emptyFragment) {
                            emptyFragment.cameraFragment = cameraFragment
                            fetchPhotoPacketInfo(true)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // createFragment here only returns the stored instance for that position, so
                    // this is a lookup and builds no new fragment.
                    currentFragment = pagerAdapter.createFragment(position)
                }
            })
        }
    }

    /**
     * Runs only when every gate passes: the player is attached and no animation is running; the
     * video has started or gl.y() holds; the network is up; and a packet is loaded. Any failed
     * gate returns silently, except the network check, which also shows a toast.
     */
    private fun playFrameAnimation(gl: GLAlphaVideoPlayerView) {
        if (!isPlayerAttached || isPlayingAnimation) {
            return
        }
        if (!isVideoStarted && !gl.y()) {
            return
        }

        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            AppCompatToast.getInstance().showMsg(
                applicationContext,
                applicationContext.resources.getString(
                    R.string.content_shoting_camera_toast_networkerror
                ),
                0
            )
            return
        }
        val p = photoPacket ?: return
        unpackPacket(p, {
            // Marks the animation as running before unpacking finishes, so repeated taps during
            // the request are ignored, and cancels any guide fade still pending.
            isPlayingAnimation = true
            fadeAnimation?.cancel()
            fadeAnimation = null
            if (lottieView?.w() == true) {
                guideLottieView?.p()
            }
        }, {
            // on unpack finished
            gl.setOnSafeClickListener {}
            // 停止指引动画
            if (gl.y() || isVideoStarted) {
                isVideoStarted = false
                fadeOutGuideLottie()
            }
            prepareUnpackAnimation()
        }, {
            // on failed
            isPlayingAnimation = false
        })
    }

    /**
     * Delays the unpack Lottie until the video reaches its auto-pause point, plus the helper's
     * duration. For example, with autoPausePositionMs 3000 and a current position of 1200, the
     * base delay is 1800 ms. A position past 3000 is clamped to 0 by max. A position of 0, or no
     * player at all, also gives 0.
     */
    private fun prepareUnpackAnimation() {
        lottieView?.visibility = View.VISIBLE
        unpackAnimHelper.lottieView = lottieView
        val startDelay: Long = videoPlayerView?.let {
            it.skipAutoPaused = true
            val videoCurrentPosition = it.x()
            if (videoCurrentPosition > 0L) {
                Math.max(0L, it.autoPausePositionMs - videoCurrentPosition)
            } else {
                0L
            }.also { _ ->
                it.E()
            }
        } ?: 0L
        lottieView?.postDelayed({
            startLottiePlayback()
        }, startDelay + unpackAnimHelper.durationMillis)
    }

    private fun readIntentExtras() {
        // Because of the as? cast, an extra of another type leaves photoPacket null.
        // isShortcutOpen is true only when openType equals OpenType.Shortcut.
        photoPacket = (intent.extras?.getSerializable("EXTRA_PHOTO_PACKET_BEAN") as? PhotoPacketBean)
        isShortcutOpen = (intent.extras?.getSerializable("openType") == OpenType.Shortcut)
    }

    /**
     * Does nothing unless cameraFragment is a CameraFragment and a packet is loaded. For a packet
     * already unpacked (hadUnpacked 1 with hadPackedInfo set), the video player is hidden and a
     * positive id is saved. A non-positive id is not saved, and it produces a toast only when
     * logging is enabled.
     */
    private fun init() {
        if (cameraFragment is CameraFragment) {
            val photoPacket = photoPacket ?: return
            if (photoPacket.hadPackedInfo != null && photoPacket.hadUnpacked == 1) {
                videoPlayerView?.visibility = View.GONE
                photoPacket.hadPackedInfo?.apply {
                    if (photoPacket.hadPackedInfo!!.id > 0) {
                        LocalKitPreferences.savePacketId(this.id)
                    } else if (Logger.enabled()) {
                        AppCompatToast.getInstance().showMsg(
                            applicationContext,
                            this@LocalKitMainActivity.getString(R.string.invalid_package_id_save_logs_contact_server),
                            0
                        )
                    }
                }
            } else if (photoPacket.hadUnpacked == 0) {
                PermissionFlags.permissionGranted().get()
                if (PermissionFlags.videoVisible().get()) {
                    isShortcutOpen
                }
            }
        }
    }

    override fun initFullScreenConfig() {
        val realScreenHeight = ScreenUtils.getRealScreenHeight(BaseContext.getContext())
        val screenWidth = ScreenUtils.getScreenWidth(BaseContext.getContext())
        // Aspect check on real height over width. A 1920x1080 screen (1.78) gets full screen with
        // the bar hidden through the immersion bar library. A 2340x1080 screen (2.17) falls back
        // to the base config.
        if (realScreenHeight.toFloat() / screenWidth <= 2.11f) {
            isNeedFullScreen = true
            w75.D0(this).apply {
                J(BarHide.FLAG_HIDE_BAR)
                M()
            }
        } else {
            super.initFullScreenConfig()
        }
    }

    /**
     * Called from onStop only while finishing. It cancels the fade and releases both Lottie views
     * before the activity goes away.
     */
    private fun stopAnimations() {
        fadeAnimation?.cancel()
        if (guideLottieView?.w().orFalse()) {
            guideLottieView?.p()
        }
        guideLottieView?.D()
        guideLottieView?.E()
        if (lottieView?.w() == true) {
            lottieView?.p()
        }
        lottieView?.E()
        lottieView?.D()
    }

    private fun fadeOutGuideLottie() {
        // The field is cleared first, so stopAnimations and later unpack callbacks no longer touch
        // this view. The fade itself is posted to the view's message queue.
        val lottieAnimationView = guideLottieView
        guideLottieView = null
        lottieAnimationView?.apply {
            post {
                fadeOutView(this@apply, this@LocalKitMainActivity)
            }
        }
    }

    private fun fadeOutView(
        lottieAnimationView: LottieAnimationView,
        activity: LocalKitMainActivity
    ) {
        if (lottieAnimationView.w()) {
            lottieAnimationView.p()
        }
        // A 200 ms alpha fade from 1 to 0 that sets the view to GONE when it ends. It is stored on
        // the activity so the unpack start callback and stopAnimations can cancel it.
        activity.fadeAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
        }
        activity.fadeAnimation?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    lottieAnimationView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        lottieAnimationView.startAnimation(activity.fadeAnimation)
    }

    /**
     * The helper is told playback started before the Lottie starts. lottieView must be non-null by
     * the time the delayed post fires.
     */
    private fun startLottiePlayback() {
        unpackAnimHelper.onPlayStateChanged(true)
        lottieView!!.C()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        unpackAnimHelper.onPlayStateChanged(true)
    }

    private fun initLottie() {
        // The coroutine runs in lifecycleScope, so it is tied to this activity's lifecycle. The
        // unpack animation ("test.json") gets this activity as listener and is set up in the
        // helper, and the guide animation is loaded looping.
        lifecycleScope.launch {
            loadLottie(
                lottieView!!,
                "test.json",
                "Lottie",
                animatorListener = this@LocalKitMainActivity
            )
            // 加载解包动画数据
            unpackAnimHelper.setupAnimation(false, lottieView!!)
            val asset = "nd_guide_lottie.json"
            loadLottie(
                guideLottieView!!,
                asset,
                "GuideLottie",
                true
            )
        }
    }

    /**
     * A loaded packet is reused without a request. Otherwise the API result replaces photoPacket.
     * On failure nothing happens, so photoPacket stays null and init is not reached.
     */
    private fun fetchPhotoPacketInfo(canUnpack: Boolean = false) {
        if (photoPacket != null) {
            if (canUnpack) {
                init()
            }
        } else {
            PhotoPacketAPI().getParcelInfo(
                {
                    photoPacket = it
                    if (canUnpack) {
                        init()
                    }
                },
                {
                    // ignore
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a fragment still added to the manager receives the result.
        currentFragment?.takeIf {
            it.isAdded
        }?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // If the current fragment is not added, the pager goes back to page 0 instead of closing.
        // The statistics event is sent on every path except when the fragment consumes the back
        // press.
        if (currentFragment?.isAdded == false) {
            pagerAdapter.goToFirstPage()
        } else {
            val fragment = currentFragment
            if (fragment is BaseFragment && fragment.onBackPressed()) {
                return
            }
            super.onBackPressed()
        }
        StatisticUtils.onEventStatistic(
            "clickWidget", JSONObject()
                .put("page", "PageTakePhoto")
                .put("card", "back_card")
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null ignores any saved state, so fragments are always freshly added to the
        // pager. With no caches, the camera is page 0 and init runs now. Otherwise the empty
        // fragment is page 0, packet info is fetched without unpacking, and the pager scrolls to
        // page 1.
        super.onCreate(null)
        this.readIntentExtras()
        eventBus.register()
        initFullScreenConfig()
        setContentView(R.layout.main_activity_main)

        initViews()
        if (LocalKit.cacheStatus == CacheStatus.STATUS_NO_CACHES) {
            currentFragment = cameraFragment
            pagerAdapter.addFragments(cameraFragment, publishPicture)
            init()
        } else {
            currentFragment = emptyFragment
            fetchPhotoPacketInfo()
            pagerAdapter.addFragments(emptyFragment, publishPicture)
            pager?.setCurrentItem(1, true)
        }
    }

    /**
     * Unregistering here keeps EventBus from holding the inner subscriber, which references this
     * activity, after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (splashLottie?.w().orFalse()) {
            splashLottie?.p()
        }
        eventBus.unRegister()
        unpackAnimHelper.clearCache()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed while an overlay is set. On page 1 it puts the publish fragment into
        // draft mode instead of leaving. Any other key goes to the current BaseFragment first,
        // then to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (overlayView != null) {
                return true
            }
            if (pager?.currentItem == 1) {
                this.publishPicture.draftMode = true
                return true
            }
        }
        (currentFragment as? BaseFragment)?.let {
            if (it.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        Logger.d("LocalKitMainActivity", "onPause")
        // keepScreenOn is turned off here and turned back on in onPostResume, only while the
        // player is visible.
        videoPlayerView?.l()
        if (videoPlayerView?.visibility == View.VISIBLE) {
            videoPlayerView?.keepScreenOn = false
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        Logger.d(
            "LocalKitMainActivity",
            "onPostResume videoPlayerView:$videoPlayerView "
        )
        if (videoPlayerView?.visibility == View.VISIBLE) {
            videoPlayerView?.keepScreenOn = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("LocalKitMainActivity", "onResume")
        videoPlayerView?.m()
    }

    /**
     * Only a finishing activity releases the player and animations. An activity that is merely
     * stopped keeps them for its return.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            videoPlayerView?.D()
            stopAnimations()
        }
    }

    /**
     * Only an added BaseFragment is told about focus changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val fragment = currentFragment
        if (fragment is BaseFragment && fragment.isAdded) {
            fragment.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * Pages are kept in append order, so the first addFragments argument is page 0. The item count
     * is the list size, and createFragment hands back the stored instance.
     */
    private inner class MainPagerAdapter(context: FragmentActivity) :
        FragmentStateAdapter(context) {

        private val fragments = LinkedList<Fragment>()

        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size

        fun addFragments(vararg f: Fragment) {
            fragments.addAll(f)
        }

        fun goToFirstPage() {
            pager?.setCurrentItem(0, true)
        }
    }

    @Keep
    inner class EventBusImpl {

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        @Suppress("UNUSED")
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeCurrentActivity(event: CloseKitActivityEvent) {
            // Prevents calling finish a second time while already finishing.
            if (!isFinishing) {
                finish()
            }
        }

        @Suppress("UNUSED")
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun takenPictureSuccess(event: TakePictureEvent) {
            Logger.d(
                "LocalKitMainActivity",
                "get imagePath:${event.imagePath} videoPath:${event.videoPath}"
            )
            // Loads the captured media and capture settings into the editor, then scrolls to the
            // publish page.
            publishPicture.openEditor(
                event.imagePath,
                event.videoPath,
                event.deviceOrientation,
                event.filter,
                event.isBeautyOn,
                event.photoSize,
                event.flashlightStatus,
                event.cameraDirection,
            )
            pager?.setCurrentItem(1, true)
        }

        @Suppress("UNUSED")
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            pagerAdapter.goToFirstPage()
        }

        @Suppress("UNUSED")
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun addCameraShortcutEvent(event: AddCameraShortcutEvent) {
            // Avoids a second dialog while one is already added.
            if (cameraShortcutDialog?.isAdded == true) {
                return
            }
            cameraShortcutDialog = CameraShortcutDialogFragment()
            cameraShortcutDialog?.show(supportFragmentManager)
        }

        @Suppress("UNUSED")
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun updateRefreshEvent(event: PickResultEvent) {
            // The pick flag is updated on the local copy immediately. A successful refetch then
            // replaces the whole packet, and a failed one keeps the local update.
            photoPacket?.photoPicked = if (event.isPicked) 1 else 0
            PhotoPacketAPI().getParcelInfo(
                {
                    photoPacket = it
                },
                {
                    // ignore
                }
            )
        }
    }

    /**
     * Acts only once the video is ready. It marks the player as attached and then tries
     * playFrameAnimation, whose own gates may still stop it.
     */
    class FramePlayerClickListener(
        private val activity: LocalKitMainActivity,
        private val playerView: GLAlphaVideoPlayerView
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            if (activity.isVideoReady) {
                activity.isPlayerAttached = true
                activity.playFrameAnimation(playerView)
            }
        }
    }

}
