/*
 * Full-screen preview for the media picker, built on OpenImageActivity, with a select toggle for
 * the current page, a bottom strip of selected items, an optional edit button and a "next" button
 * that sends the selection on. onCreate reads a JSON config from the intent's "innerParams"
 * bundle, seeds selectedPictureList and builds the views. A page-change listener keeps the toggle
 * and strip in step with the pager. Taps go through onPhotoPreviewSelectedCurrent, which asks
 * canSelect, flips the PhotoInfo isSelected flag, updates the list and then calls
 * notifyBottomPreview. Results leave through EventBus events, ResultHandler or the media ability
 * service, and close posts the current selection back.
 */
package com.rallenia.obteto.gallery.picker.imagepreview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.databinding.ActivityPickerGalleryPreviewBinding
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.TodayBottomPreviewAdapter
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewSelectedEvent
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.ResultHandler
import com.rallenia.obteto.gallery.picker.imagepreview.model.PickerPreviewConfigModel
import com.rallenia.obteto.gallery.picker.imagepreview.model.ShowType
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.local.publish.ugckit.utils.getVideoDuration
import com.rallenia.obteto.local.publish.ugckit.utils.getVideoSizeInMB
import com.rallenia.obteto.local.publish.ugckit.utils.isHigherThan4K
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import zap.XEventService
import java.io.File

class ImagePickerPicturePreviewActivity : OpenImageActivity() {

    /**
     * Told of each toggle and of each "next" press. Nothing in this class sets it, and every call
     * on it is null-guarded.
     */
    var listener: PhotoPreviewListener? = null
    /**
     * onCreate finishes the activity when this is null, so the handlers below read it with ?. but
     * can expect it to be set.
     */
    private var configModel: PickerPreviewConfigModel? = null
    private var from: String? = null

    val resultHandler: ResultHandler by lazy {
        ResultHandler()
    }

    /**
     * Starts at -1. getOrNull returns null for that index, so the strip check that compares
     * against it matches nothing while it stays -1.
     */
    private var currentBindPosition = -1//当前ViewPager正在绑定的position
    /**
     * Copied from the config in onCreate. A value of 1 switches to single-pick mode: the toggle is
     * hidden and "next" replaces any earlier pick with the current page.
     */
    private var maxSelectedSize = Int.MAX_VALUE//最多可选择的数量
    /**
     * Ordered by pick time, because turning an item on removes it and then re-appends it. The
     * strip adapter is built over this same list object, so in-place changes show up after
     * notifyDataSetChanged.
     */
    private var selectedPictureList = ArrayList<PhotoInfo>() //已选择的图片

    /**
     * The pager's items, taken from the OpenImage adapter. Used to filter the starting selection
     * and to map a strip entry back to a pager index.
     */
    private var pendingSourceList: ArrayList<PhotoInfo>? = null

    //查看器
    private var showBottomPreview: Boolean = false
    private var rvBottomPreview: RecyclerView? = null
    private var bottomPreviewAdapter: TodayBottomPreviewAdapter? = null
    private var next: TextView? = null
    private var llBottomPreview: Group? = null
    private var tvBottomSelectedCount: TextView? = null

    /**
     * Set to the configured position only when the adapter has data. Nothing shown here reads it.
     */
    private var firstSelectedPosition = 0

    /**
     * Replaced from the config in onCreate, with showEdit copied from isShowEdit. It is passed as
     * a parcelable to the picture editor.
     */
    private var galleryInfo: GalleryInfo = GalleryInfo(false)

    /**
     * Lazy, so onCreate and the base-class view getters below share one inflated view tree.
     */
    private val rootBinding: ActivityPickerGalleryPreviewBinding by lazy {
        ActivityPickerGalleryPreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If base setup throws, the activity finishes before it registers on EventBus or reads its
        // config.
        try {
            super.onCreate(savedInstanceState)
        }catch (e: Exception){
            //捕获 crash
            finish()
            return
        }
        // EventBus rejects registering the same subscriber twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this@ImagePickerPicturePreviewActivity)) {
            EventBus.getDefault().register(this@ImagePickerPicturePreviewActivity)
        }
        firstSelectedPosition = 0
        // The config JSON and the source name both come from the "innerParams" bundle. A missing
        // bundle, missing key or bad JSON gives a null config, which ends the activity a few lines
        // below.
        configModel = getPreviewConfig(intent.getBundleExtra("innerParams")?.getString("key_preview_config"))
        from = intent.getBundleExtra("innerParams")?.getString("from")
        galleryInfo = configModel?.galleryInfo ?: GalleryInfo()
        galleryInfo.showEdit = configModel?.isShowEdit ?: false
        if(configModel == null){
            finish()
            return
        }
        // Unchecked cast: the pages are expected to be PhotoInfo items.
        pendingSourceList = openImageAdapter.data as ArrayList<PhotoInfo>?
        showBottomPreview = true
        // Falls back to an empty list when the config's list is null or not an ArrayList.
        selectedPictureList = configModel?.selectedList as? ArrayList<PhotoInfo> ?: ArrayList()
        configModel?.apply {
            this@ImagePickerPicturePreviewActivity.maxSelectedSize = this.maxSelectedSize
        }
        configModel?.galleryMode?.let {
            resultHandler.galleryMode = it
        }
        val currentPosition = configModel?.position
        val baseView = rootBinding.root
        initView(baseView)
        // Hides the navigation bar and keeps a black status bar with light icons over the dark
        // preview.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)//使用该属性，必须指定状态栏颜色
            .statusBarColor(R.color.black)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(false)
            .init()

        var currentSelectPosition = 0
        currentPosition?.let { position ->
            if (pendingSourceList != null){
                firstSelectedPosition = position
                // Registered only when the config has a position and the adapter has data. On each
                // page change the toggle mirrors that page's isSelected flag, and the strip,
                // counter and labels are refreshed.
                addOnSelectMediaListener { _, selectPosition ->
                    currentSelectPosition = selectPosition
                    rootBinding.ivGalleryPreviewSelect.isSelected = pendingSourceList?.get(selectPosition)?.isSelected.orFalse()
                    notifyBottomPreview()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null for null, empty or unparsable JSON. A parse error is printed and swallowed.
     */
    private fun getPreviewConfig(string: String?): PickerPreviewConfigModel? {
        return if (string?.isNotEmpty() == true) {
            try {
                GsonUtil.gson.fromJson(string, object : TypeToken<PickerPreviewConfigModel>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    private fun initView(baseView: View) {
        // With only one pick allowed, the per-page toggle is hidden and selection happens through
        // "next".
        if (maxSelectedSize == 1) {
            rootBinding.ivGalleryPreviewSelect.makeGone()
        }

        // An empty listener makes the root clickable, so taps on empty areas are consumed and do
        // nothing.
        baseView.setOnClickListener {
        }
        rootBinding.tvGalleryPreviewClose.setOnClickListener {
            // Goes through the close override, which posts the selection before the base close
            // runs.
            close(false)
        }
        rootBinding.tvGalleryShowConfirm.setOnClickListener {
            // A pager index past the end uses the last item. For example, index 5 with 5 items
            // gives item 4.
            val data = openImageAdapter.data as ArrayList<PhotoInfo>
            val currentItem = if (viewPager.currentItem >= data.size) data.last() else data.getOrNull(viewPager.currentItem)
            listener?.let {
                // The image view is looked up in ViewPager2's inner RecyclerView (child 0) at the
                // current index. It is null when that page is not laid out.
                it.onPhotoPreviewSelected(
                    currentItem,
                    ((viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(viewPager.currentItem))?.findViewById<ImageView>(R.id.pv_gallery_item_show),
                )
            }
        }

        rootBinding.ivGalleryPreviewSelect.setOnClickListener {
            onPhotoPreviewSelectedCurrent()
        }
        initBottomPreview(baseView)
    }

    private fun initBottomPreview(baseView: View) {
        if (showBottomPreview.not()) {
            return
        }
        rvBottomPreview = baseView.findViewById(R.id.rv_bottom_preview)
        next = baseView.findViewById(R.id.next)
        llBottomPreview = baseView.findViewById(R.id.group_bottom_preview)
        tvBottomSelectedCount = baseView.findViewById(R.id.tv_selected_count)
        // Keeps only selected items whose adapterId matches a pager item, so picks that are not
        // among these pages drop out before the strip is built.
        getSelectedImages().let {
            selectedPictureList.clear()
            selectedPictureList.addAll(it)
        }
        // Counter and button label are set once here and refreshed afterwards by
        // notifyBottomPreview.
        tvBottomSelectedCount?.text = "${
            String.format(
                resources.getString(R.string.content_shoting_album_selected),
                selectedPictureList.size.format()
            )
        }"
        next?.text = getBottomSelectText(selectedPictureList.size)
        // "next" routing, in order: auto-pick when edit is on and nothing is picked; single-pick
        // replacement; then the IM picker, video or photo paths. Each path either hands the
        // selection on or stops early.
        next?.setOnSafeClickListener {


            // 如果开启了编辑功能，但是没有选中的图片，则默认选中当前展示
            if (configModel?.isShowEdit == true && selectedPictureList.isEmpty()) {
                // With edit shown and nothing picked, the current page is selected automatically.
                // A quick-publish video over the duration threshold opens the too-long dialog
                // instead.
                val currentData = openImageAdapter.data ?: return@setOnSafeClickListener
                val currentMedia = if (viewPager.currentItem >= currentData.size) currentData.last() else currentData.getOrNull(viewPager.currentItem)
                if (currentMedia !is PhotoInfo) {
                    return@setOnSafeClickListener
                }
                if (currentMedia.isVideo == true && currentMedia.sourceImagePath.getVideoDuration() > 30050L && configModel?.isQuickPublish == true) {

                    showVideoDurationTooLong(this@ImagePickerPicturePreviewActivity, currentMedia)

                    return@setOnSafeClickListener
                }

                // If canSelect rejects the page, nothing is added and the flow goes on with an
                // empty list.
                onPhotoPreviewSelectedCurrent(isGoNext = true)
            }

            // In single-pick mode this clears the earlier pick and selects the current page. For
            // example, with A picked and B showing, A is cleared and B selected. A rejected page
            // stops the press here.
            if (maxSelectedSize == 1) {
                if (!onPhotoPreviewSelectedCurrent(isGoNext = true)) {
                    return@setOnSafeClickListener
                }
            }
            // IM picker: the selection is copied into a FixedOrderedQueue sized by maxSelectedSize
            // and posted through ResultHandler. A finish event with the list follows, and the
            // activity stays open.
            if (configModel?.showType == ShowType.IM_PICKER.value) {
                resultHandler.postMutilePicturePickResult(
                    activity = this@ImagePickerPicturePreviewActivity,
                    selectedQueue = FixedOrderedQueue<PhotoInfo>(maxSelectedSize).apply {
                        addAll(selectedPictureList)
                    },
                    requestId = configModel?.requestId,
                    extraMap = configModel?.getExtraMap(),
                    from = from
                )
                EventBus.getDefault().post(GalleryPreviewFinishEvent(selectedPictureList))
            } else {
                // Picks made through canSelect hold at most one video and no photos next to it, so
                // index 0 is the item read below.
                if (isVideoSelected()) {

                    if (configModel?.isQuickPublish == true) {

                        // Quick publish: over the threshold the dialog replaces publishing.
                        // Otherwise three events go out (indexed path pairs, a finish event, a
                        // path list) and the activity ends.
                        if (selectedPictureList[0].sourceImagePath.getVideoDuration() > 30050L) {

                            showVideoDurationTooLong(this@ImagePickerPicturePreviewActivity, selectedPictureList[0])

                            return@setOnSafeClickListener
                        }

                        EventBus.getDefault().post(GalleryResultEvent(selectedPictureList.mapIndexed { index, item -> index to item.sourceImagePath }))
                        EventBus.getDefault().post(GalleryPreviewFinishEvent(selectedPictureList))
                        EventBus.getDefault().post(SelectedPicEvent(selectedPictureList.map { it.sourceImagePath }))
                        finish()
                        return@setOnSafeClickListener
                    }

                    // Without quick publish, the single video goes to the editor along with the
                    // config's fromType and title, each defaulting to an empty string.
                    resultHandler.postVideoResultToEdit(
                        this@ImagePickerPicturePreviewActivity,
                        selectedPictureList[0],
                        configModel?.fromType ?: "",
                        configModel?.titleText ?: ""
                    )
                } else {
                    //对接编辑页不需要默认选择
                    if (configModel?.isEdit == true){
                        // Edit flow: posts the same three events as quick publish and finishes,
                        // with no default pick.
                        EventBus.getDefault().post(GalleryResultEvent(selectedPictureList.mapIndexed { index, item -> index to item.sourceImagePath }))
                        EventBus.getDefault().post(GalleryPreviewFinishEvent(selectedPictureList))
                        EventBus.getDefault().post(SelectedPicEvent(selectedPictureList.map { it.sourceImagePath }))
                        finish()
                        return@setOnSafeClickListener
                    }

                    // The same list object, not a copy.
                    val finishData = selectedPictureList
                    // Photos go to ResultHandler with the config flags. Missing flags count as
                    // false and a missing ratio as 1f.
                    resultHandler.postPhotoList(
                        this@ImagePickerPicturePreviewActivity,
                        finishData,
                        configModel?.isAddPhoto ?: false,
                        configModel?.needShowLiveDialog ?: false,
                        configModel?.fromType ?: "",
                        configModel?.titleText ?: "",
                        configModel?.ratio.orDefault(1f),
                        maxSelectedSize
                    )
                }
                // Only the video and photo paths finish here, and only when closePreviewGoNext is
                // set.
                if (configModel?.closePreviewGoNext == true) {
                    finish()
                }
            }
            // Reached by every path that does not return early, including the IM picker path.
            listener?.onNext(selectedPictureList)
        }
        // The edit button exists only when the config enables edit. Its visibility is then kept in
        // step by updateEditButtonVisibility.
        if (configModel?.isShowEdit == true) {
            updateEditButtonVisibility()
            rootBinding.tvGalleryPreviewEdit.setOnSafeClickListener {


                // Before editing, a named close event is posted through XEventService. Both result
                // callbacks are empty, so a failed post is ignored.
                val event = JSONObject().apply {
                    this.put("name", "EventClosePostPublishQuickAlbum")
                    this.put("body", "ClosePostPublishQuickAlbum")
                }
                val eventChannel = XEventService()

                eventChannel.onAction("", "postEvent", event, JSONObject(), object : ResultResolver {
                    override fun success(result: Any?) {
                    }

                    override fun fail(code: Int, msg: String?, tips: String?) {
                    }
                })

                // When editing from a page, an empty selection first gets the current page. Then
                // the three result events are posted and the activity finishes without opening the
                // editor.
                if (configModel?.isEdit == true && galleryInfo.fromPage.isNotEmpty()) {
                    if (selectedPictureList.isEmpty()) {
                        this@ImagePickerPicturePreviewActivity.onPhotoPreviewSelectedCurrent(isGoNext = true)
                    }
                    EventBus.getDefault().post(GalleryResultEvent(selectedPictureList.mapIndexed { index, item -> index to item.sourceImagePath }))
                    EventBus.getDefault().post(GalleryPreviewFinishEvent(selectedPictureList))
                    EventBus.getDefault().post(SelectedPicEvent(selectedPictureList.map { it.sourceImagePath }))
                    finish()

                    return@setOnSafeClickListener
                }

                val currentData = openImageAdapter.data ?: return@setOnSafeClickListener
                val currentMedia = if (viewPager.currentItem >= currentData.size) currentData.last() else currentData.getOrNull(viewPager.currentItem)
                if (currentMedia !is PhotoInfo) {
                    return@setOnSafeClickListener
                }
                // Editor input is the current page alone when nothing is picked, otherwise a copy
                // of the selection. Only the list half of the pair is used.
                val firstObj = if (selectedPictureList.isEmpty()) {
                    var tmp = ArrayList<PhotoInfo>().apply {
                        add(currentMedia)
                    }
                    tmp.firstOrNull() to tmp
                } else {
                    selectedPictureList.firstOrNull() to ArrayList<PhotoInfo>(selectedPictureList)
                }

                var photoList = firstObj.second

                (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {
                    it.startActivity(
                        "edit_public_picture", Bundle().apply {
                            putString("image_path_key", photoList.firstOrNull()?.sourceImagePath)
                            putInt("fromWhere", 2)
                            putFloat("cut_ratio", 0.75f)
                            putBoolean("needs_edit", true)
                            putBoolean("needs_background", false)
                            putBoolean("isFixEditRatio", false)
                            putFloat("ratioType", 0.75f)
                            putBoolean("show_describe_text", false)
                            putBoolean("needUpload", true)
                            putStringArrayList("image_path_key_list", ArrayList<String>().apply {
                                photoList.map { item ->
                                    add(item.sourceImagePath)
                                }
                            })
                            putInt("key_max_size", maxSelectedSize)
                            putParcelable("galleryInfo", galleryInfo)
                        }
                    )
                }

            }
        }

        // The strip adapter shares selectedPictureList, and its delete icon is turned off.
        bottomPreviewAdapter = TodayBottomPreviewAdapter(selectedPictureList).apply {
            this.showDeleteIcon = false
        }
        rvBottomPreview?.layoutManager = LinearLayoutManager(this@ImagePickerPicturePreviewActivity, LinearLayoutManager.HORIZONTAL, false)
        rvBottomPreview?.adapter = bottomPreviewAdapter
        bottomPreviewAdapter?.setOnItemClickListener(object : TodayBottomPreviewAdapter.OnItemClickListener {
            // A tap flips the entry's flag. Entries are normally selected, so a tap clears the
            // flag and drops the entry; an unflagged entry is instead flagged and moved to the
            // end. The listener is then told with no view, and the strip is refreshed.
            override fun onItemDeleteClick(position: Int) {
                val itemData = selectedPictureList.getOrNull(position)
                itemData?.run {
                    this.isSelected = !this.isSelected
                    if (this.isSelected) {
                        selectedPictureList.remove(this)
                        selectedPictureList.add(this)
                    } else {
                        selectedPictureList.remove(this)
                    }

                    rootBinding.ivGalleryPreviewSelect.isSelected = isSelected

                    if (pendingSourceList?.getOrNull(currentBindPosition) == this) {
                        rootBinding.ivGalleryPreviewSelect.isSelected = isSelected
                    }

                    listener?.onPhotoPreviewSelected(itemData, null)
                    notifyBottomPreview()
                }
            }

            // Finds the page holding the entry with indexOf (equality). Scrolling the pager fires
            // the page listener, which refreshes the strip, and then the tapped entry is
            // highlighted.
            override fun onItemPreviewClick(position: Int) {
                bottomPreviewAdapter?.dataList?.get(position)?.let { data ->
                    pendingSourceList?.indexOf(data)?.let {
                        // 这行会让滚动更新item
                        viewPager.setCurrentItem(it, true)
                    }
                }
                bottomPreviewAdapter?.setSelectedPostion(position)
            }
        })
        checkShowBottomPreview()
    }

    /**
     * With edit on, the strip always shows. Otherwise it hides only when nothing is picked and
     * more than one pick is allowed. For example, max 9 with 0 picked hides it, and max 1 with 0
     * picked shows it.
     */
    private fun checkShowBottomPreview() {
        if (showBottomPreview.not()) {
            return
        }
        if (configModel?.isShowEdit == true) {
            llBottomPreview?.makeVisible()
            return
        }
        // 没有选中图片且可以多选时，底部预览框隐藏
        if (selectedPictureList.size == 0 && maxSelectedSize > 1) {
            llBottomPreview?.makeGone()
        } else {
            llBottomPreview?.makeVisible()
        }
    }

    /**
     * Maps galleryMode to a label type: 10, 12, 0 and 2 give 0; 7 and 5 give 1; 4 gives 4;
     * anything else or null gives 2. That type is used only when a video is picked. Otherwise the
     * type is 1 with edit shown or 2 without, and the flag tells whether anything is picked. For
     * example, mode 7 with a video gives type 1 with flag false.
     */
    private fun getBottomSelectText(size: Int): CharSequence {
        val type = when (configModel?.galleryMode) {
            10, 12 -> 0
            7 -> 1
            4 -> 4
            0, 2 -> 0
            5 -> 1
            else -> 2
        }
        return if (isVideoSelected()) {
            GalleryConst.getConfirmString(this, type, false, size)
        } else {
            GalleryConst.getConfirmString(this, if (galleryInfo.showEdit) 1 else 2, size != 0, size)
        }
    }

    /**
     * Keeps the order of selectedPictureList. Each pick is added once per page with the same
     * adapterId, so two pages sharing an id add it twice. Picks with no match are dropped, and a
     * null pendingSourceList gives an empty result.
     */
    private fun getSelectedImages(): List<PhotoInfo> {
        val images = ArrayList<PhotoInfo>()
        selectedPictureList.forEach { picture ->
            // 遍历选中集合，找出当前页面展示的图片列表中的合集
            pendingSourceList?.forEach { pagePicture ->
                if (picture.adapterId == pagePicture.adapterId) {
                    images.add(picture)
                }
            }
        }
        return images
    }

    private fun isVideoSelected() = selectedPictureList.any { it.isVideo == true }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Refused first:
     * an empty file, then a video with total time under 1000. If a video is already picked, only
     * that same picked video passes, which lets it be turned off. If no page is selected yet,
     * videos over 4K, over 200 MB, or over the threshold in quick publish are refused. Once
     * anything is selected, videos are refused and a new photo passes only while the count is
     * below the max; for example, with max 3 and 3 picked, a new photo is refused but a picked one
     * passes.
     */
    private fun canSelect(media: PhotoInfo): Boolean {

        if(media.sourceImagePath.getVideoSizeInMB() == 0.0){
            ToastUtils.showInvalidContentToast(this)
            return false
        }

        if (media.isVideo == true && MediaSaver.getVideoTotalTime(media.sourceImagePath) < 1000L) {
            ToastUtils.showVideoShotToast(this)
            return false
        }
        return if (isVideoSelected()) {
            if (media.isVideo == false) {
                ToastUtils.showSizeLimitVideoToast(this)
                return false
            }
            if (media.isSelected) {
                true
            } else {
                ToastUtils.showSizeLimitVideoToast(this)
                false
            }
        } else {
            // Counts selected flags across all pager items, not selectedPictureList.
            if ((openImageAdapter.data as? ArrayList<*>)?.filter { it as PhotoInfo ;it.isSelected }?.size == 0) {
                if (media.isVideo == true && media.sourceImagePath.isHigherThan4K()) {
                    ToastUtils.showNoSupport8kToast(this)
                    return false
                }
                if (media.isVideo == true && media.sourceImagePath.getVideoSizeInMB() > 200.0) {
                    ToastUtils.showNoSupportLargeToast(this)
                    return false
                }
                if (media.isVideo == true && media.sourceImagePath.getVideoDuration() > 30050L && configModel?.isQuickPublish == true) {

                    showVideoDurationTooLong(this, media)

                    return false
                }
                return true
            }

            // 已有选中的图片时，不能选中视频
            if (media.isVideo == true) {
                ToastUtils.showOnlyTypeToast(this)
                return false
            }
            val isSelected = media.isSelected
            if (isSelected) {
                return true
            } else {
                val selectedSize = (openImageAdapter.data as? ArrayList<*>)?.filter { it as PhotoInfo ;it.isSelected }?.size ?: 0
                if (selectedSize < maxSelectedSize) {
                    return true
                } else {
                    if (isVideoSelected()) {
                        ToastUtils.showSizeLimitVideoToast(this)
                    } else {
                        ToastUtils.showSizeLimitToast(this@ImagePickerPicturePreviewActivity, maxSelectedSize)
                    }
                    return false
                }
            }
        }
    }

    /**
     * Toggles the current page through canSelect and returns whether the toggle happened. It is
     * called from the toggle icon, "next" and the edit button.
     */
    fun onPhotoPreviewSelectedCurrent(isGoNext: Boolean = false): Boolean {

        val currentData = openImageAdapter.data ?: return false
        val currentMedia = if (viewPager.currentItem >= currentData.size) currentData.last() else currentData.getOrNull(viewPager.currentItem)
        if (currentMedia !is PhotoInfo) {
            return false
        }
        // For single pick from "next", every earlier pick is cleared and the current page is
        // forced off first, so an accepted toggle always turns it on.
        if (maxSelectedSize == 1 && isGoNext) {
            selectedPictureList.forEach { m ->
                m.isSelected = false
                (currentData.firstOrNull { m.adapterId == (it as PhotoInfo).adapterId } as PhotoInfo?)?.run {
                    this.isSelected = false
                }
            }
            selectedPictureList.clear()
            currentMedia.isSelected = false
        }
        return if (canSelect(currentMedia)) {
            currentMedia.isSelected = !currentMedia.isSelected
            if (currentMedia.isSelected) {
                // Removing first keeps the list free of duplicates and moves a re-pick to the end.
                selectedPictureList.remove(currentMedia)
                selectedPictureList.add(currentMedia)
            } else {
                selectedPictureList.remove(currentMedia)
            }
            rootBinding.ivGalleryPreviewSelect.isSelected = currentMedia.isSelected
            listener?.onPhotoPreviewSelected(
                currentMedia,
                ((viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(viewPager.currentItem))?.findViewById<ImageView>(R.id.pv_gallery_item_show),
            )
            notifyBottomPreview()
            true
        } else {
            false
        }
    }

    /**
     * Refreshes everything derived from the selection: the edit button, the strip highlight,
     * scrolling, strip visibility, strip data, the counter and the "next" label. It stops after
     * the edit-button step when the current page is not a PhotoInfo.
     */
    private fun notifyBottomPreview() {
        if (showBottomPreview.not()) {
            return
        }
        updateEditButtonVisibility()
        val currentData = openImageAdapter.data?.getOrNull(viewPager.currentItem) as? PhotoInfo
        if (currentData != null) {
            if (!currentData.isSelected) {
                // -1 clears the highlight when the current page is not picked. Otherwise the
                // highlight is the page's index in the selection.
                bottomPreviewAdapter?.setSelectedPostion(-1)
            } else {
                val position = selectedPictureList.indexOf(currentData)
                bottomPreviewAdapter?.setSelectedPostion(position)
            }
        }
        currentData ?: return

        scrollToPosition(currentData)
        checkShowBottomPreview()
        bottomPreviewAdapter?.notifyDataSetChanged()
        tvBottomSelectedCount?.text = "${
            String.format(
                resources.getString(R.string.content_shoting_album_selected),
                selectedPictureList.size.format()
            )
        }"
        next?.text = getBottomSelectText(selectedPictureList.size)
    }

    /**
     * Index 0 and -1 do not scroll. The !! relies on initBottomPreview having found the strip.
     */
    private fun scrollToPosition(currentItem: PhotoInfo) {
        val position = selectedPictureList.indexOf(currentItem)
        if (position > 0) {
            RecyclerViewUtils.scrollToCenterX(position, rvBottomPreview!!)
        }
    }

    /**
     * Posts the current selection so listeners can sync it before the base class closes the
     * viewer.
     */
    override fun close(isTouchClose: Boolean) {
        EventBus.getDefault().post(GalleryPreviewSelectedEvent(selectedPictureList))
        super.close(isTouchClose)
    }

    /**
     * The base class reads its content, background, pager, pager container and touch-close layout
     * from the one lazy binding. The root serves as both content and touch-close layout.
     */
    override fun getContentView(): View {
        return rootBinding.root
    }

    override fun getBgView(): View {
        return rootBinding.vBg
    }

    override fun getViewPager2(): ViewPager2 {
        return rootBinding.viewPager
    }

    override fun getViewPager2Container(): FrameLayout {
        return rootBinding.flTouchView
    }

    override fun getTouchCloseLayout(): TouchCloseLayout {
        return rootBinding.root
    }

    /**
     * Finishes on the app-wide close event unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentActivity(event: CloseKitActivityEvent) {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Visible only when the config enables edit and neither the current page nor any pick is a
     * video. With edit off, the visibility is left untouched.
     */
    private fun updateEditButtonVisibility() {
        configModel?.let {
            if (it.isShowEdit) {
                rootBinding.tvGalleryPreviewEdit.visibility = View.VISIBLE
                val currentI = openImageAdapter.data?.getOrNull(viewPager.currentItem) as? PhotoInfo
                if (currentI?.isVideo == true || isVideoSelected()) {
                    rootBinding.tvGalleryPreviewEdit.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same close behaviour as above, for the generic event type matched by name. Other names are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "CloseKitActivityEvent" -> {
                if (!isFinishing) {
                    finish()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * A scale below 1 hides the strip, the close button and the toggle. Back at 1 or above they
     * return.
     */
    override fun onTouchScale(scale: Float) {
        super.onTouchScale(scale)
        if (scale < 1) {
            llBottomPreview?.makeGone()
            rootBinding.tvGalleryPreviewClose.makeGone()
            rootBinding.ivGalleryPreviewSelect.makeGone()
        } else {
            llBottomPreview?.makeVisible()
            rootBinding.tvGalleryPreviewClose.makeVisible()
            // The config value defaults to 1 when missing, which keeps the toggle hidden.
            if (configModel?.maxSelectedSize.orDefault(1) > 1) {
                rootBinding.ivGalleryPreviewSelect.makeVisible()
            }
        }
    }

    /**
     * Trims into a fixed file under a "videoTrimTemp" folder in external cache, so each trim
     * targets the same output path. mkdir creates only that last folder level.
     */
    fun openVideoTrim(media: PhotoInfo?) {
        var cachePath = this@ImagePickerPicturePreviewActivity.externalCacheDir?.absolutePath + "/videoTrimTemp"
        var file = File(cachePath)
        if (!file.exists()) {
            file.mkdir()
        }

        val cacheFilePath = cachePath + "/videoTrimTemp.mp4"

        // Does nothing when the media or its path is null, or when the service lookup gives null.
        media?.sourceImagePath?.let { sourceImagePath ->
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {

                it.startActivity(
                    "video_trim", Bundle().apply {
                        putString("key_video_input_path", sourceImagePath)
                        putString("key_video_output_path", cacheFilePath)
                    }
                )
            }
        }
    }

    /**
     * Dialog for a video over the quick-publish threshold, with content formatted using the text
     * "30s". Positive opens trimming for the item, dismisses the dialog and posts the named close
     * event. Negative only dismisses. Both listeners receive request code 10.
     */
    @SuppressLint("StringFormatInvalid")
    fun showVideoDurationTooLong(activity: FragmentActivity, photoInfo: PhotoInfo) {
        val dialog = SystemDialog.create(activity.supportFragmentManager)
        dialog
            .setContent(String.format(activity.getString(R.string.content_post_album_timelimit), "30s"))
            .showCancelView(false)
            .setPositive(activity.getString(com.rallenia.obteto.R.string.content_post_album_crop))
            .setNegative(activity.getString(com.rallenia.obteto.R.string.global_popupbutton_general_center_think))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    openVideoTrim(photoInfo)
                    dialog.dismissAllowingStateLoss()

                    val event = JSONObject().apply {
                        this.put("name", "EventClosePostPublishQuickAlbum")
                        this.put("body", "ClosePostPublishQuickAlbum")
                    }
                    val eventChannel = XEventService()

                    eventChannel.onAction("", "postEvent", event, JSONObject(), object : ResultResolver {
                        override fun success(result: Any?) {
                        }

                        override fun fail(code: Int, msg: String?, tips: String?) {
                        }
                    })
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                }
            })
            .show(activity)
    }
}
