/*
 * Hosts the picture editing screen and picks which EditPictureParentFragment to show from the
 * "from_where" intent extra and a sticky TakePictureOrVideoEvent. onCreate registers with
 * EventBus, which can deliver the sticky event at once. In mode 0 the handler builds the fragment
 * right away. In mode 2 it stores the event in eventCache, and onCreate then builds the fragment
 * from it. The fragment field tracks the shown fragment, so onCreate does not replace one the
 * event already created and back presses can be forwarded to it. Registration is dropped in
 * onPause and restored in onResume.
 */
package com.rallenia.obteto.editor.image

import android.os.Bundle
import android.view.KeyEvent

import com.rallenia.obteto.common.CacheStatus
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.u3d.IU3DPage
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorDBHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import service.banner.BannerPageTrace

class EditPictureActivity : BaseActivity(), IU3DPage {

    /**
     * The currently shown fragment; every open method sets it, and onCreate sets it only while it
     * is still null.
     */
    private var fragment: EditPictureParentFragment? = null
    /**
     * Becomes true at the end of onCreate's non-4 branch; until then openEditFragment only caches
     * its event.
     */
    private var hasInitFragment = false


    /**
     * Sticky, so an event posted before this activity registers is still delivered on the main
     * thread; with no "from_where" extra the mode here is 0, unlike onCreate's default of -1, and
     * values other than 0, 2 and 4 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getTakePictureOrVideo(event: TakePictureOrVideoEvent) {
        val fromWhere = intent.getIntExtra("from_where", 0)
        // Removed right away so the re-registration in onResume does not deliver the same event
        // again.
        EventBus.getDefault().removeStickyEvent(event)
        when (fromWhere) {
            0 -> openPublishFragment(event)
            2 -> openEditFragment(event)
            4 -> openThrowPaperBallFragment(event)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_picture)
        BannerPageTrace.pageIn("editPic")
        // Registering here may deliver the sticky event before the lines below run, which is why
        // openEditFragment checks hasInitFragment and the guard further down checks fragment.
        EventBus.getDefault().register(this)
        val fromWhere = intent.getIntExtra("from_where", -1)
        // Mode 4 reads no paths here; its fragment receives all intent extras instead.
        if (fromWhere == 4) openThrowPaperBallFragment()
        else {
            val imagePath = intent.getStringExtra("image_path_key")
            val imagePathList = intent.getStringArrayListExtra("image_path_key_list")
            val videoPath = intent.getStringExtra("video_path_key")
            // A missing crop ratio falls back to 0.75, and a missing key_max_size below falls back
            // to 9.
            val cutRatio = intent.getFloatExtra("cut_ratio", 0.75f)
            val isFixEditRatio = intent.getBooleanExtra("isFixEditRatio", false)
            val needsEdit = intent.getBooleanExtra("needs_edit", true)
            val needsBackground = intent.getBooleanExtra("needs_background", true)
            val fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value
            val showDescribeText = intent.getBooleanExtra("show_describe_text", false)
            val previousPage = intent.getStringExtra("previousPage") ?: ""
            val componentType = intent.getStringExtra("component_type") ?: ""
            val title = intent.getStringExtra("image_edit_title_text")
            val hasEnterTransition = intent.getBooleanExtra("has_enter_transition", false)
            // Delays the window's enter transition; the same flag is passed to the fragment as
            // hasTransition.
            if (hasEnterTransition) postponeEnterTransition()
            val texture = intent.getStringExtra("texture")
            var galleryInfo: GalleryInfo? = intent.getParcelableExtra("galleryInfo")
            // A missing galleryInfo extra becomes GalleryInfo(false), so the fragment is never
            // given null.
            if (galleryInfo == null) galleryInfo = GalleryInfo(false)
            var editPictureParentFragment =
                    EditPictureParentFragment.newInstance(
                        imagePath,
                        imagePathList,
                        videoPath,
                        from = fromWhere,
                        hasTransition = hasEnterTransition,
                        ratio = cutRatio,
                        isFixEditRatio = isFixEditRatio,
                        needsEdit = needsEdit,
                        fromType = fromType,
                        showDescribeText = showDescribeText,
                        componentType = componentType,
                        galleryInfo = galleryInfo,
                        titleText = title,
                        needsBackground = needsBackground,
                        previousPage = previousPage,
                        imageTexture = texture,
                        needsUpload = intent.getBooleanExtra("needUpload", true),
                        maxSize = intent.getIntExtra("key_max_size", 9))
            // 如果之前有拍照信息，先生成 fragment
            eventCache?.let {
                // When openEditFragment cached an event during registration, this replaces the
                // fragment built above with one using an empty image path plus the cached event's
                // data; isFixEditRatio, needsEdit, needsBackground, showDescribeText,
                // componentType and texture are not passed here.
                editPictureParentFragment = EditPictureParentFragment.newInstance(
                    imagePath = "",
                    from = fromWhere,
                    hasTransition = hasEnterTransition,
                    ratio = cutRatio,
                    fromType = fromType,
                    galleryInfo = galleryInfo,
                    titleText = title,
                    previousPage = previousPage,
                    imagePathList = imagePathList,
                    videoPath = videoPath,
                    needsUpload = intent.getBooleanExtra("needUpload", true),
                    maxSize = intent.getIntExtra("key_max_size", 9)
                )
                editPictureParentFragment.setImageData(it)
            }
            // A fragment already opened by openPublishFragment during registration is kept instead
            // of being replaced.
            if (fragment == null) {
                supportFragmentManager.beginTransaction().replace(R.id.fl_publish_picture_content, editPictureParentFragment).commitAllowingStateLoss()
                fragment = editPictureParentFragment
            }
            // From now on openEditFragment replaces the fragment directly instead of caching the
            // event.
            hasInitFragment = true
        }
    }


    /**
     * Holds a mode-2 event that arrived before onCreate finished; onCreate reads it once and it is
     * not cleared afterwards.
     */
    private var eventCache: TakePictureOrVideoEvent? = null

    private fun openPublishFragment(event: TakePictureOrVideoEvent) {
        val currentLoginData = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()
        // Without login data the uid "0" is used for the draft cache lookup.
        val uid = currentLoginData?.uid ?: "0"
        val imagePath = event.imagePath
        val videoPath = event.videoPath
        // Any cache status other than STATUS_NO_CACHES marks the new fragment as a draft.
        val hasCache = EditorDBHelper.getCacheStatus(uid) != CacheStatus.STATUS_NO_CACHES
        val fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value
        val title = intent.getStringExtra("image_edit_title_text")
        val beautyStatus = intent.getStringExtra("beauty_status")

        var galleryInfo: GalleryInfo? = intent.getParcelableExtra("galleryInfo")
        if (galleryInfo == null) galleryInfo = GalleryInfo(false)
        val publishFragment = EditPictureParentFragment.newInstance(
            imagePath,null,videoPath,from = 0, isDraft = hasCache, beautyStatus = beautyStatus,
            fromType = fromType, titleText = title, galleryInfo = galleryInfo)
        // setImageData receives the whole event, in addition to the paths already passed to
        // newInstance.
        fragment = publishFragment.apply { setImageData(event) }
        supportFragmentManager.beginTransaction().replace(R.id.fl_publish_picture_content, publishFragment).commitAllowingStateLoss()
    }

    private fun openEditFragment(event: TakePictureOrVideoEvent) {
        // Before onCreate's branch has finished, the event is only stored, and onCreate builds the
        // fragment from it.
        if (!hasInitFragment) {
            eventCache = event
            return
        }
        val currentLoginData = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()
        val uid = currentLoginData?.uid ?: "0"
        val imagePath = event.imagePath
        val videoPath = event.videoPath
        val hasCache = EditorDBHelper.getCacheStatus(uid) != CacheStatus.STATUS_NO_CACHES
        val beautyStatus = intent.getStringExtra("beauty_status")
        var galleryInfo: GalleryInfo? = intent.getParcelableExtra("galleryInfo")
        if (galleryInfo == null) galleryInfo = GalleryInfo(false)
        val editPictureParentFragment = EditPictureParentFragment.newInstance(
            imagePath,null,videoPath,from = 2, isDraft = hasCache, beautyStatus = beautyStatus, titleText = null, galleryInfo = galleryInfo)
        fragment = editPictureParentFragment.apply { setImageData(event) }
        supportFragmentManager.beginTransaction().replace(R.id.fl_publish_picture_content, editPictureParentFragment).commitAllowingStateLoss()
    }

    private fun openThrowPaperBallFragment(event: TakePictureOrVideoEvent? = null) {
        var galleryInfo: GalleryInfo? = intent.getParcelableExtra("galleryInfo")
        if (galleryInfo == null) galleryInfo = GalleryInfo(false)
        // 复杂入参传给图片编辑页使用
        val editBundle = Bundle()
        // All intent extras are copied, so the fragment can read parameters this activity does not
        // unpack; with null extras the bundle stays empty.
        intent?.extras?.let { editBundle.putAll(it) }
        val publishFragment = EditPictureParentFragment.newInstance(
            imagePath = "", imagePathList = null, videoPath = null, from = 4, titleText = null,
            galleryInfo = galleryInfo, bundle = editBundle)
        fragment = publishFragment
        // commitAllowingStateLoss lets the replace go through even after state has been saved, but
        // then the change is not kept in the saved state.
        supportFragmentManager.beginTransaction().replace(R.id.fl_publish_picture_content, publishFragment).commitAllowingStateLoss()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BannerPageTrace.pageOut("editPic")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed: it is forwarded to the fragment with true, and does nothing
            // while no fragment is shown.
            fragment?.backToCamera(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Events posted while paused are not received; sticky ones still arrive on the next
        // register.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // onCreate already registered, so the first onResume skips this; EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
}
