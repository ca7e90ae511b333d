/*
 * Camera entry screen that stacks a camera-permission fragment and a camera fragment in one
 * container and shows whichever fits the current camera and audio permission state. The open
 * overloads write intent extras. onCreate copies those extras into fields, packs them into the
 * camera fragment's arguments, builds the permission fragment and calls initView to add both. Each
 * onStart re-checks permissions and toggles visibility. A grant reported by the permission
 * fragment replaces the container with a new camera fragment built from the same fields.
 */
package com.rallenia.obteto.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.main.fragment.CameraPermissionFragment
import com.rallenia.obteto.main.now.NowPublishCameraFragment
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@TrackNodeConfig(
    pageName = "PageTakePhoto",
    exposeParams = [
        "previous_page",
    ],
)
class PublishActivity : BaseActivity(), CameraPermissionFragment.Callback {

    /**
     * Created with the activity; its arguments must be set in onCreate before initView adds it,
     * because they are how it receives its setup.
     */
    private var cameraFragment = NowPublishCameraFragment()
    /**
     * lateinit because it needs isDark from the intent, so it is built in onCreate; touching it
     * earlier throws.
     */
    private lateinit var permissionFragment: CameraPermissionFragment
    private var isOnlyPhoto: Boolean = false
    private var titleText: String? = null
    private var isToday: Boolean = true
    private var from: Int = -1
    private var isDark: Boolean = true
    private var fromType: String = FromType.NONE.value
    private var cameraOnlyPhoto = false;
    /**
     * This 1.0f lasts only until onCreate, which replaces it with the "ratio" extra, or 0.75f when
     * that extra is absent.
     */
    private var ratio: Float = 1.0f;
    private val eventBusImpl = EventBusImpl();
    private var imagePathList: ArrayList<String> = ArrayList();
    private var galleryInfo : GalleryInfo = GalleryInfo();
    private var previousPage:String = ""
    private var displayPictureEntrance:Boolean = true

    companion object {
        /**
         * The overloads differ only in which extras they write, and a missing extra takes its
         * default in onCreate. For example, this overload never sets "is_dark", so isDark ends up
         * true. None of them sets "ratio", "texture", "cameraOnlyPhoto", "image_path_key_list",
         * "displayPictureEntrance" or "galleryInfo".
         */
        fun open(
            context: Activity,
            previousPage:String,
            onlyPhoto: Boolean = false,
            isGalleryToday: Boolean = true,
            fromWhere: Int = -1,
        ) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("previousPage", previousPage)
            intent.putExtra("onlyPhoto", onlyPhoto)
            intent.putExtra("isGalleryToday", isGalleryToday)
            intent.putExtra("from_where", fromWhere)
            context.startActivity(intent);
        }

        fun open(
            context: Activity,
            previousPage:String,
            onlyPhoto: Boolean = false,
            isGalleryToday: Boolean = true,
            fromWhere: Int = -1,
            isDark: Boolean = true,
            isAddPhoto: Boolean = false,
        ) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("previousPage", previousPage)
            intent.putExtra("onlyPhoto", onlyPhoto)
            intent.putExtra("isGalleryToday", isGalleryToday)
            intent.putExtra("from_where", fromWhere)
            intent.putExtra("is_dark", isDark)
            intent.putExtra("addPhoto", isAddPhoto)
            context.startActivity(intent);
        }

        /**
         * titleText has no default, so callers of this overload must pass it, even as null.
         */
        fun open(
            context: Activity,
            previousPage:String,
            onlyPhoto: Boolean = false,
            isGalleryToday: Boolean = true,
            fromType: String = FromType.NONE.value,
            titleText: String?,
            fromWhere: Int = -1,
            isDark: Boolean = true,
            isAddPhoto: Boolean = false,
        ) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("previousPage", previousPage)
            intent.putExtra("onlyPhoto", onlyPhoto)
            intent.putExtra("isGalleryToday", isGalleryToday)
            intent.putExtra("from_type", fromType)
            intent.putExtra("image_edit_title_text", titleText)
            intent.putExtra("from_where", fromWhere)
            intent.putExtra("is_dark", isDark)
            intent.putExtra("addPhoto", isAddPhoto)
            context.startActivity(intent)
        }
    }

    private fun initExposeTrack() {
        // A missing extra becomes an empty string; the value is added as previous page only if a
        // track node is found for this activity.
        this.previousPage = intent.getStringExtra("previousPage") ?: ""
        PageTrackHelper.findTrackNode(this)?.putPreviousPage(previousPage)
    }

    private fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        // After recreation the FragmentManager brings back the old fragments under these tags.
        // Removing them in the same transaction keeps them from piling up under the freshly
        // created pair.
        listOf("CameraPermissionFragment", "NowPublishCameraFragment").forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        }
        // Both fragments go into the same container and onStart decides which one is visible.
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost that
        // the change may be lost.
        transaction
            .add(R.id.fragment_container, permissionFragment, "CameraPermissionFragment")
            .add(R.id.fragment_container, cameraFragment, "NowPublishCameraFragment")
            .commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_anim_out)
    }

    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        addToStack: Boolean = false
    ) {
        // replace removes every fragment currently in the container, permission and camera alike,
        // before adding the new one. The back stack is used only when addToStack is true.
        supportFragmentManager.let {
            val transaction = it.beginTransaction().replace(R.id.fragment_container, fragment, tag)
            if (addToStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * isGranted == true means permission was just granted in the dialog. The container is then
     * replaced by a freshly built camera fragment, which also gets the caller's "from_where".
     */
    private fun showCameraFragment(isGranted: Boolean) {
        if (isGranted) {
            replaceFragment(
                NowPublishCameraFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("onlyPhoto", isOnlyPhoto)
                        putBoolean("isGalleryToday", isToday)
                        putString("from_type", fromType)
                        putString("image_edit_title_text", titleText)
                        putInt("from_where", from)
                        putBoolean("cameraOnlyPhoto", cameraOnlyPhoto)
                        putFloat("ratio", ratio)
                        putString("texture", intent.getStringExtra("texture"))
                        putStringArrayList("image_path_key_list", imagePathList)
                        putBoolean("displayPictureEntrance", displayPictureEntrance)
                        putParcelable("galleryInfo", intent.getParcelableExtra("galleryInfo") ?: GalleryInfo())
                    }
                },
                "NowPublishCameraFragment"
            )
        } else {
            // This branch is not a fresh grant: the permission was already held, so the camera
            // fragment added in initView is simply made visible.
            supportFragmentManager.beginTransaction().hide(permissionFragment).show(cameraFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun showPermissionFragment() {
        // Both fragments stay in the container; only their visibility flips.
        supportFragmentManager.beginTransaction().show(permissionFragment).hide(cameraFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusImpl.register()
        setContentView(R.layout.activity_publish)
        // Each field has its own default. A bare intent gives isOnlyPhoto false, isToday true,
        // from -1, isDark true, ratio 0.75f, an empty path list and an empty GalleryInfo.
        isOnlyPhoto = intent.getBooleanExtra("onlyPhoto", false)
        isToday = intent.getBooleanExtra("isGalleryToday", true)
        fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value
        titleText = intent.getStringExtra("image_edit_title_text")
        from = intent.getIntExtra("from_where", if (cameraOnlyPhoto) 2 else -1)
        isDark = intent.getBooleanExtra("is_dark", true)
        cameraOnlyPhoto = intent.getBooleanExtra("cameraOnlyPhoto", false)
        ratio = intent.getFloatExtra("ratio", 0.75f)
        imagePathList = intent.getStringArrayListExtra("image_path_key_list") ?: ArrayList()
        displayPictureEntrance = intent.getBooleanExtra("displayPictureEntrance", true)
        galleryInfo = intent.getParcelableExtra("galleryInfo") ?: GalleryInfo()
        // These are the same keys that showCameraFragment(true) writes, so either camera fragment
        // starts from the same setup. "texture" is copied straight from the intent.
        cameraFragment.arguments = Bundle().apply {
            putBoolean("onlyPhoto", this@PublishActivity.isOnlyPhoto)
            putBoolean("isGalleryToday", this@PublishActivity.isToday)
            putString("from_type", this@PublishActivity.fromType)
            putString("image_edit_title_text", this@PublishActivity.titleText)
            putInt("from_where", this@PublishActivity.from)
            putBoolean("cameraOnlyPhoto", this@PublishActivity.cameraOnlyPhoto)
            putString("texture", intent.getStringExtra("texture"))
            putFloat("ratio", this@PublishActivity.ratio)
            putStringArrayList("image_path_key_list", this@PublishActivity.imagePathList)
            putBoolean("displayPictureEntrance", this@PublishActivity.displayPictureEntrance)
            putParcelable("galleryInfo", this@PublishActivity.galleryInfo)
        }
        permissionFragment = CameraPermissionFragment(1, this, isDark)
        initView()
        overridePendingTransition(R.anim.activity_pop_in_400, R.anim.fake_anim)
        initExposeTrack()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusImpl.unRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // The isFinishing check keeps a repeated event from calling finish again on a page already
        // closing.
        if (event.name == "CloseKitActivityEvent") {
            if (!isFinishing) {
                finish();
            }
        }
    }

    @Keep
    inner class EventBusImpl {

        @Subscribe
        fun closePage(event: CloseKitActivityEvent) {
            finish()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * These callbacks do nothing, so after a cancel, a denial or a trip to settings the permission
     * fragment stays visible until a later onStart or grant changes it.
     */
    override fun onPermissionDialogShow() {
    }

    override fun onPermissionCancel() {
    }

    override fun onPermissionDenied(never: Boolean) {
    }

    override fun onStart() {
        super.onStart()
        // Permissions are checked on every start rather than once, so returning from system
        // settings with them granted switches straight to the camera fragment.
        if (RequestPermissionUtil.checkPermissions(
                this,
                RequestPermissionUtil.CAMERA_AUDIO_PERMISSIONS
            )
        ) {
            showCameraFragment(false);
        } else {
            showPermissionFragment();
        }
    }

    /**
     * A grant replaces the whole container with a new camera fragment instead of toggling
     * visibility.
     */
    override fun onPermissionGranted() {
        showCameraFragment(true);
    }

    override fun onClickToSetting() {
    }

}
