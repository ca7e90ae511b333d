/*
 * Runs a photo picker in which tapping a grid cell adds a copy of that photo to a bounded
 * selection queue. Two preview overlays, one over the whole gallery and one over the picked
 * photos, report page changes and picks back through listener classes. isTransitionEnabled selects
 * the shared-element source: true maps the grid cell at position, and false maps the bottom
 * strip's icon at selectedPosition. The queue's add and remove callbacks keep currentPosition
 * current, and onBottomTopChanged uses it to scroll the newest pick above the bottom panel.
 * onCreate must run first because it builds the queue and registers the listeners that onDestroy
 * removes.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.event.GalleryTransitionEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.adapter.GalleryPickerAdapter
import com.ralvifen.gallery.picker.fragments.NewArrivalBottomFragment
import com.ralvifen.gallery.picker.fragments.PhotoPreviewFragment
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BottomItemClickEvent
import unnamed.CameraManager2
import unnamed.ChangeEvent
import unnamed.EnterSharedElementHandler
import unnamed.MediaAbilityService
import unnamed.PreviewCallback2
import unnamed.SelectedListAdapter
import unnamed.ServiceLocator

@Deprecated(message = "Deprecated")
class NewArrivalGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangeListener, NewArrivalBottomFragment.BottomActionListener {

    /**
     * Built in onCreate with CameraManager2's select limit for source type 0; it is lateinit, so
     * reading it any earlier throws.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    /**
     * Slot in selectedQueue used for the bottom-strip transition; it is set to the newest slot on
     * add and by PreviewListener while browsing.
     */
    private var selectedPosition = 0
    private var bottomFragment: NewArrivalBottomFragment? = null

    private val eventBusReceiver = EventBusReceiver()
    /**
     * Gives each clone a distinct transition name even when the same file is picked twice, for
     * example "/a.jpg_selected_0" and then "/a.jpg_selected_1".
     */
    private val transitionCounter = AtomicInteger()
    var isTransitionEnabled: Boolean = true
    /**
     * Index in selectedQueue of the latest added item, or null when nothing has been added or that
     * item was removed.
     */
    private var currentPosition: Int? = null

    /**
     * Overlay for browsing the selected photos; it joins dialogs in onCreate and leaves it in
     * onDestroy.
     */
    private var previewFragment = PhotoPreviewFragment.newInstance(R.layout.layout_gallery_preview_dark_selected)
    /**
     * The ImageRatioFilter leaves out images whose longer side is at least 2.2 times the shorter
     * one.
     */
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(ImageRatioFilter())
    override val cameraMode: GalleryConst.CameraMode
        get() = GalleryConst.CameraMode.NONE
    override val previewIndex: Int
        get() = R.layout.layout_gallery_preview_dark

    private var selectionListener = SelectionListener()
    private var previewListener = PreviewListener()

    override fun provideSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        return selectedQueue
    }

    /**
     * onCreate also passes this zero to CameraManager2.of to get the selection limit.
     */
    override fun getSourceType(): Int {
        return 0
    }

    override fun createAdapter(): BaseAdapter<PhotoInfo> {
        return GalleryGridAdapter(requireContext())
    }

    override fun handleSourceChanged(event: ChangeEvent<PhotoInfo>) {
        super.handleSourceChanged(event)
        event.data()
    }

    /**
     * In strip mode, only an event from SelectedListAdapter for the selected slot starts the
     * postponed enter transition, and the getAndSet guard lets that happen once.
     */
    override fun handleSharedTransition(event: GalleryTransitionEvent) {
        if (isTransitionEnabled) {
            super.handleSharedTransition(event)
        } else if (event.position == selectedPosition && event.tag == SelectedListAdapter::class.java.simpleName) {
            if (transitionStarted.getAndSet(true)) return
            startPostponedEnterTransition()
        }
    }

    override fun setupExitTransition() {
        exitTransition = TransitionInflater.from(context).inflateTransition(R.transition.gallery_exit_transition)
        setExitSharedElementCallback(object : EnterSharedElementHandler() {
            // Maps only names[0]; if the target view is not laid out, nothing is mapped.
            override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                // Populate shared element with selected item
                if (isTransitionEnabled) {
                    if ((controller?.pickerAdapter() as GalleryPickerAdapter?) != null) {
                        photoPicker.layoutManager?.findViewByPosition(position)?.let { targetView ->
                            targetView.findViewById<ImageView>(R.id.iv_gallery_pick)?.let { picView ->
                                sharedElements[names[0]] = picView
                            }
                        }
                    }
                } else {
                    bottomFragment?.findSelectIconAt(selectedPosition)?.let { targetView ->
                        sharedElements[names[0]] = targetView
                    }
                }
            }
        })
    }

    override fun onItemAdded(position: Int) {
        currentPosition = position
    }

    /**
     * For example, with currentPosition 3, removing 1 gives 2, removing 3 gives null, and removing
     * 5 leaves 3.
     */
    override fun onItemRemoved(position: Int) {
        // Keeps the recorded index pointing at the same item, or clears it when that item is gone.
        currentPosition = currentPosition?.let { if (it == position) null else if (it > position) it - 1 else it }
    }

    /**
     * A full queue shows the limit toast and returns before info is checked. A null info then does
     * nothing, while an empty path, or a path that is missing, empty or not a regular file, shows
     * the error toast. Only a clone is queued, so the transition name set here does not land on
     * the caller's object.
     */
    fun addSelectedPhoto(info: PhotoInfo?, view: View? = null) {
        if (selectedQueue.isFull()) {
            AppCompatToast.getInstance().showMsg(requireContext(), R.string.gallery_limit_tips, 0)
            return
        }

        if (info != null) {
            if (!TextUtils.isEmpty(info.sourceImagePath)) {
                val file = File(info.sourceImagePath)
                if (file.exists() && file.length() > 0 && file.isFile) {
                    val clone = info.clone() as PhotoInfo
                    val transitionName = "${clone.sourceImagePath}_selected_${transitionCounter.getAndAdd(1)}"
                    clone.transitionName = transitionName
                    // A passed view, from a pick inside the preview, takes the same name so it can
                    // act as the shared element, and transitions switch to the bottom strip.
                    view?.let {
                        it.transitionName = transitionName
                        isTransitionEnabled = false // there is a animated view to use
                    }
                    selectedQueue.add(clone)
                    // Treats the queue's last index as the slot of the item just added.
                    selectedPosition = selectedQueue.size - 1
                    return
                }
            }
            AppCompatToast.getInstance().showMsg(BaseContext.getContext(), R.string.common_error_image_data, 0)
        }
    }

    /**
     * Sends every selected source path, in queue order, to the media service under
     * "multi_picture_browser"; when the lookup returns null, nothing happens.
     */
    override fun onConfirmClick() {
        val list = ArrayList<String>()
        for (info in selectedQueue.queue) {
            list.add(info.sourceImagePath)
        }
        val service = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        service?.execute("multi_picture_browser", Bundle().apply {
            putStringArrayList("multiSelectPicList", list)
        })
    }

    /**
     * y is the bottom panel's top edge. The code finds the grid cell of the latest pick by its
     * index in the data list, and if the cell's bottom lies below y, it scrolls up by the
     * difference: top 900, height 300 and y 1000 scroll by 200. Nothing happens if the cell is not
     * laid out.
     */
    override fun onBottomTopChanged(y: Int) {
        currentPosition?.let { position ->
            val item = selectedQueue.queue[position] //selectedQueue中新加item的那一项，最后加进来那一个
            controller?.dataAdapter()?.currentDataList?.let { dataList ->
                val index = dataList.indexOf(item) //现在index从gallerlist里面找到的，而不是直接在selectedqueue里面找到
                photoPicker.layoutManager?.findViewByPosition(index)?.let { view ->
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    val bottom = rect.top + view.height
                    if (y < bottom) {
                        photoPicker.scrollBy(0, bottom - y)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = CameraManager2.of(getSourceType())
        selectedQueue = FixedOrderedQueue(manager.selectLimit())

        //初始化一个已经选中的list
        arguments?.getStringArrayList("KEY_SELECTED_LIST")?.forEach { filePath ->
            selectedQueue.add(PhotoInfo(null, filePath))
        }

        check(this::selectedQueue.isInitialized) { "selectedQueue must be Initialized" }
        // Registered only after the preselected paths are queued, so those paths never reach
        // onItemAdded and currentPosition stays null until the user picks a photo.
        selectedQueue.addListener(this)
        dialogs.add(previewFragment)
        // Unregistered in onDestroy, which pairs with this registration.
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_gallery_new_arrival, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedQueue.removeListener(this)
        dialogs.remove(previewFragment)
        EventBus.getDefault().unregister(eventBusReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller?.scrollToPosition(position)
        photoPreviewFragment.setListener(selectionListener)
        previewFragment.setListener(previewListener)
        // The bottom fragment is looked up by tag among the child fragments and given the current
        // selectedPosition.
        bottomFragment = childFragmentManager.findFragmentByTag("NewArrivalBottomFragment") as NewArrivalBottomFragment
        bottomFragment?.updateBottomOffset(selectedPosition)
    }

    @Keep
    inner class EventBusReceiver {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onBottomItemClick(event: BottomItemClickEvent) {
            // Opens the selected-photos preview at the clicked strip slot, hosted in the parent's
            // child fragment manager, unless it is already added.
            previewFragment.takeUnless { it.isAdded }?.show(event.position, R.id.base_container, event.photos, event.sharedView, parentFragment?.childFragmentManager, "_bottom")
        }

    }

    /**
     * Drives the full-gallery preview: a page change moves position and returns to grid
     * transitions, and a pick adds the photo with its view and then closes the preview.
     */
    inner class SelectionListener : PreviewCallback2 {

        override fun onPositionChanged(i: Int) {
            position = i
            isTransitionEnabled = true
        }

        override fun onSelect(info: PhotoInfo?, view: View?) {
            addSelectedPhoto(info, view)
            photoPreviewFragment.dismiss()
        }

    }

    /**
     * Drives the selected-photos preview: a page change moves selectedPosition and switches to
     * strip transitions, and a pick only closes the preview.
     */
    inner class PreviewListener : PreviewCallback2 {

        override fun onPositionChanged(i: Int) {
            selectedPosition = i
            isTransitionEnabled = false
        }

        override fun onSelect(info: PhotoInfo?, view: View?) {
            previewFragment.dismiss()
        }

    }

    /**
     * A tap on a cell adds its photo, and the preview icon opens the full preview at the holder's
     * adapter position, using the cell's pick image as the shared view.
     */
    inner class GalleryGridAdapter(context: Context) : GalleryPickerAdapter(context) {

        override fun bind(viewHolder: BaseViewHolder, info: PhotoInfo?, position: Int) {
            super.bind(viewHolder, info, position)
            info ?: return
            viewHolder.itemView.setOnClickListener {
                addSelectedPhoto(info)
            }
            viewHolder.getView<ImageView>(R.id.iv_gallery_preview_enter)?.setOnClickListener {
                // The guard keeps a second tap from showing the same fragment again while it is
                // added.
                if (!photoPreviewFragment.isAdded) {
                    this@NewArrivalGallery.position = viewHolder.adapterPosition
                    val pointAnim = viewHolder.itemView.findViewById<ImageView>(R.id.iv_gallery_pick)
                    val parent = parentFragment
                    photoPreviewFragment.show(viewHolder.adapterPosition, R.id.base_container, currentDataList, pointAnim, parent?.childFragmentManager)
                }
            }
        }

    }

}
