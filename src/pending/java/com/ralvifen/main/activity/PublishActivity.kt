/*
 * Hosts the photo-taking page in one container, switching between a camera-permission fragment and
 * the camera fragment. onCreate reads the launch options from the intent, copies them into the
 * camera fragment's arguments, builds the permission fragment and places both fragments in
 * fragment_container. onStart then checks the camera and audio permissions and branches between
 * the two fragments. When the permission fragment calls onPermissionGranted, a new camera fragment
 * with the same arguments is added. An inner EventBus subscriber, registered in onCreate and
 * unregistered in onDestroy, finishes the page on a CloseKitActivityEvent.
 */
package com.ralvifen.main.activity

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.services.FromType
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.main.fragment.CameraPermissionFragment
import com.ralvifen.main.now.NowPublishCameraFragment
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.PageName
import unnamed.TrackHelper

@PageName(pageName = "PageTakePhoto", exposeParams = ["previous_page"])
class PublishActivity : BaseActivity(), CameraPermissionFragment.PermissionCallback {

    private var onlyPhoto: Boolean = false
    private var imageEditTitleText: String? = null
    /**
     * Built once per activity. onCreate fills in its arguments, and the no-prompt branch of
     * switchFragment works with this instance. The granted path adds a separate instance instead.
     */
    private var nowPublishCameraFragment: NowPublishCameraFragment =
        NowPublishCameraFragment()
    /**
     * Assigned in onCreate before initFragments. onStart, switchFragment and
     * showPermissionFragment all read it, so none of them may run before onCreate.
     */
    private lateinit var permissionFragment: CameraPermissionFragment
    private val eventBus = EventBusImpl()
    private var previousPage: String = ""
    private var isGalleryToday: Boolean = true
    /**
     * Keeps FromType.NONE.value when the intent has no from_type extra, so the fragment argument
     * is never null.
     */
    private var fromType: String = FromType.NONE.value
    private var fromWhere: Int = -1
    /**
     * Only the permission fragment receives this flag. The camera fragment's arguments do not
     * include is_dark.
     */
    private var isDark: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout is set, so a CloseKitActivityEvent posted any time after
        // this point finishes the page.
        eventBus.register()
        setContentView(R.layout.activity_publish)
        onlyPhoto = intent.getBooleanExtra("onlyPhoto", false)
        isGalleryToday = intent.getBooleanExtra("isGalleryToday", true)
        fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value
        imageEditTitleText = intent.getStringExtra("image_edit_title_text")
        fromWhere = intent.getIntExtra("from_where", -1)
        isDark = intent.getBooleanExtra("is_dark", true)

        // Must be set before initFragments attaches the fragment. It carries the same five keys
        // that switchFragment copies for the granted path.
        nowPublishCameraFragment.arguments = Bundle().apply {
            putBoolean("onlyPhoto", onlyPhoto)
            putBoolean("isGalleryToday", isGalleryToday)
            putString("from_type", fromType)
            putString("image_edit_title_text", imageEditTitleText)
            putInt("from_where", fromWhere)
        }

        // Passing this registers the activity as the PermissionCallback, which is how
        // onPermissionGranted below gets called.
        permissionFragment = CameraPermissionFragment(1, this, isDark)
        initFragments()
        // Paired with the exit transition that finish applies.
        overridePendingTransition(R.anim.activity_pop_in_400, R.anim.fake_anim)
        trackPreviousPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so a permission granted while the page was in
        // the background is picked up on return.
        if (RequestPermissionUtil.checkPermissions(
                this,
                RequestPermissionUtil.CAMERA_AUDIO_PERMISSIONS
            )
        ) {
            // false keeps the field instance added in initFragments instead of creating a new
            // camera fragment.
            switchFragment(false)
        } else {
            showPermissionFragment()
        }
    }

    override fun onPermissionGranted() {
        // true makes switchFragment add a freshly built camera fragment rather than reuse the
        // field instance.
        switchFragment(true)
    }

    private fun trackPreviousPage() {
        // An empty string stands in when the extra is missing, so setPreviousPage never receives
        // null.
        previousPage = intent.getStringExtra("previousPage") ?: ""
        // Tracking is skipped when no track node exists for this activity.
        TrackHelper.getTrackNode(this)?.setPreviousPage(previousPage)
    }

    private fun initFragments() {
        // Both fragments go into the same fragment_container, permission fragment first, and each
        // is tagged with its class's simple name.
        supportFragmentManager.l().apply {
            u(
                R.id.fragment_container,
                permissionFragment,
                CameraPermissionFragment::class.java.simpleName
            )
            c(
                R.id.fragment_container,
                nowPublishCameraFragment,
                NowPublishCameraFragment::class.java.simpleName
            )
        }.k()
    }

    /**
     * The only caller, switchFragment, leaves addToBackStack false, so the tag is not passed to h
     * here.
     */
    private fun addFragment(
        newFragment: Fragment,
        fragmentTag: String,
        addToBackStack: Boolean = false
    ) {
        supportFragmentManager.l().apply {
            u(R.id.fragment_container, newFragment, fragmentTag)
            if (addToBackStack) {
                this.h(fragmentTag)
            }
        }.k()
    }

    private fun switchFragment(succeed: Boolean) {
        if (succeed) {
            // This new fragment shadows the field, and its arguments match the one built in
            // onCreate.
            val nowPublishCameraFragment = NowPublishCameraFragment()
            nowPublishCameraFragment.arguments = Bundle().apply {
                putBoolean("onlyPhoto", onlyPhoto)
                putBoolean("isGalleryToday", isGalleryToday)
                putString("from_type", fromType)
                putString("image_edit_title_text", imageEditTitleText)
                putInt("from_where", fromWhere)
            }
            addFragment(
                nowPublishCameraFragment,
                NowPublishCameraFragment::class.java.simpleName
            )
        } else {
            supportFragmentManager.l().apply {
                q(permissionFragment)
                A(nowPublishCameraFragment)
            }.k()
        }
    }

    private fun showPermissionFragment() {
        supportFragmentManager.l().apply {
            A(permissionFragment)
            q(nowPublishCameraFragment)
        }.k()
    }

    @Keep
    inner class EventBusImpl {
        fun register() = EventBus.getDefault().register(this)
        fun unRegister() = EventBus.getDefault().unregister(this)

        @Subscribe
        fun closePage(event: CloseKitActivityEvent) {
            finish()
        }
    }

    /**
     * Every close path, including the event-driven one, gets the activity_anim_out exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_anim_out)
    }
}
