/*
 * Abstract base for the gallery picker fragments. In onCreate it registers the photo and video
 * previews as dialogs and subscribes an EventBus receiver. That receiver passes each event, on the
 * main thread, to an open handle* method that subclasses can override. onViewCreated finds the top
 * bar child fragment, sets up the exit transition and postpones the enter transition on a fresh
 * start. It then builds a RecyclerHost over the shared sourceLoader and the adapter from
 * createAdapter. Teardown is split: onDestroyView detaches the host's listener and event bus, and
 * onDestroy unregisters the receiver, clears the dialogs and stops the loader observer.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryTransitionEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.adapter.GalleryPickerAdapter
import com.ralvifen.gallery.picker.fragments.GalleryTopFragment
import com.ralvifen.gallery.picker.fragments.PhotoPreviewFragment
import com.ralvifen.gallery.picker.fragments.VideoPreviewFragment
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CameraManager2
import unnamed.ChangeEvent
import unnamed.PreviewCallback
import unnamed.RecyclerHost
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseGallery : BaseFragment(), GalleryTopFragment.TopBarActionListener {
    abstract val sourceType: Int
    abstract val cameraMode: GalleryConst.CameraMode
    lateinit var rvPhotoPicker: RecyclerView
    var noPhotosGroup: Group? = null
    var topFragment: GalleryTopFragment? = null
    private var rootView: View? = null
    private var centerArea: ConstraintLayout? = null
    var position = 0
    var controller: RecyclerHost? = null
    /**
     * Stops the postponed enter transition from being started again by later matching events. It
     * is reset to false each time the view is created.
     */
    var transitionStarted = AtomicBoolean()
    /**
     * Preview screens treated as dialogs. They are refreshed when the source changes and dismissed
     * by back presses.
     */
    val dialogs = ArrayList<PreviewCallback>()
    private val eventBusReceiver = EventBusReceiver()

    /**
     * Default index passed to PhotoPreviewFragment.newInstance the first time photoPreviewFragment
     * is read.
     */
    open fun getPreviewIndex(): Int = -1
    open val photoPreviewFragment: PhotoPreviewFragment by lazy { PhotoPreviewFragment.newInstance(getPreviewIndex()) }
    open val videoPreviewFragment: VideoPreviewFragment by lazy { VideoPreviewFragment() }

    open val sourceLoader: GallerySourceLoader = GallerySourceLoader()

    /**
     * Shows the empty-state group and hides the list when the count is zero or negative, and does
     * the reverse otherwise. The count is then passed to onPositionChanged.
     */
    private val countListener = object : RecyclerHost.CountListener {
        override fun onCountChanged(count: Int) {
            if (count <= 0) {
                noPhotosGroup?.visibility = View.VISIBLE
                rvPhotoPicker.visibility = View.GONE
            } else {
                noPhotosGroup?.visibility = View.GONE
                rvPhotoPicker.visibility = View.VISIBLE
            }
            onPositionChanged(count)
        }
    }

    open fun onPositionChanged(index: Int) {

    }

    open fun initGalleryData(activity: FragmentActivity? = this.activity) {
        // Maps the gallery source type to the loader's load type
        val type = when (sourceType) {
            1 -> 1
            2 -> 3
            8 -> 4
            else -> 0
        }
        // With no activity nothing is loaded, so the list stays empty.
        activity?.let { sourceLoader.startLoad(it, type) }
    }

    fun setupViews(contentView: View) {
        rvPhotoPicker = contentView.findViewById(R.id.rv_gallery_picker)
        noPhotosGroup = contentView.findViewById(R.id.group_gallery_no_photos)
        centerArea = contentView.findViewById(R.id.gallery_center_area)
        // Without a context no controller is built. When the view is recreated, the old
        // controller's folder path is read before the field is replaced, so the new host opens on
        // the same folder.
        context?.let {
            controller = RecyclerHost(
                it, sourceLoader, createAdapter(), controller?.getCurrentFolderPath(),
                CameraManager2.fromSourceType(sourceType), cameraMode
            ).also { controller ->
                controller.attachTo(rvPhotoPicker)
            }
            // These registrations are undone in onDestroyView, so each view creation pairs with
            // one teardown.
            controller?.setCountListener(countListener)
            controller?.registerEventBus()
        }
    }

    open fun createAdapter(): BaseAdapter<PhotoInfo> {
        return GalleryPickerAdapter(requireContext(), cameraMode = cameraMode)
    }

    open fun handleCloseKitEvent(event: CloseKitActivityEvent) {
        activity?.finish()
    }

    open fun handleSourceChanged(event: ChangeEvent<PhotoInfo>) {
        topFragment?.hidePopup()
        dialogs.forEach { it.refreshOrExit() }
    }

    /**
     * A negative position starts the transition on any event. Otherwise only an event for this
     * position, tagged with the GalleryPickerAdapter class name, starts it, and getAndSet lets
     * only the first such event through.
     */
    open fun handleSharedTransition(event: GalleryTransitionEvent) {
        if (position < 0) {
            transitionStarted.getAndSet(true)
            startPostponedEnterTransition()
        } else if (event.position == position && event.tag == GalleryPickerAdapter::class.java.simpleName) {
            if (transitionStarted.getAndSet(true)) return
            startPostponedEnterTransition()
        }
    }

    open fun setupExitTransition() {
        exitTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.gallery_exit_transition)

        // Maps the first shared-element name to the thumbnail at the current position. If that
        // item is not laid out (for example, scrolled off screen), nothing is mapped.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                if (names.isEmpty() || (controller?.getAdapter() as GalleryPickerAdapter?) == null) return
                val view = rvPhotoPicker.layoutManager?.findViewByPosition(position)
                val sharedView = view?.findViewById<ImageView>(R.id.iv_gallery_pick)
                if (sharedView != null) {
                    sharedElements.put(names[0], sharedView)
                }
            }
        })
    }

    /**
     * Back is handled in order: the top bar first, then the first showing dialog. Returning false
     * lets the caller handle the press.
     */
    override fun onBackPressed(): Boolean {
        if (topFragment?.onBackPressed() == true) {
            return true
        } else if (!dialogs.isNullOrEmpty()) {
            val dialogToClose = dialogs.find {
                it.isShowing()
            }
            if (dialogToClose != null) {
                dialogToClose.dismiss()
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading these lazy properties here creates both preview fragments during onCreate.
        dialogs.add(photoPreviewFragment)
        dialogs.add(videoPreviewFragment)
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(eventBusReceiver)
        dialogs.clear()
        // Needs the activity the loader was started with. If it is already gone, the observer
        // stays registered.
        activity?.let { sourceLoader.unregisterObserver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller?.setCountListener(null)
        controller?.unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        transitionStarted.getAndSet(false)
        // The previous top fragment's title is saved before the field is replaced by a lookup. The
        // non-null cast throws if no child fragment is tagged "GalleryTopFragment".
        val title = topFragment?.getTitleText()
        topFragment = (childFragmentManager.findFragmentByTag("GalleryTopFragment") as GalleryTopFragment).apply {
            sourceLoader = this@BaseGallery.sourceLoader
            setTitleText(title)
            setTopOffsetProvider(ContentHeightProvider())
        }
        setupExitTransition()
        // On restore the enter transition is not postponed, so no transition event is needed to
        // show the content.
        if (savedInstanceState == null) {
            postponeEnterTransition()
        }
        setupViews(view)
    }

    override fun onFolderTitleChanged(folderPath: String) {
        controller?.switchFolder(folderPath)
    }

    @Keep
    inner class EventBusReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onCloseKitActivityEvent(event: CloseKitActivityEvent) {
            handleCloseKitEvent(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSourceChanged(event: ChangeEvent<PhotoInfo>) {
            handleSourceChanged(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onStartSharedTransition(event: GalleryTransitionEvent) {
            handleSharedTransition(event)
        }
    }

    inner class ContentHeightProvider : GalleryTopFragment.TopOffsetProvider {
        override fun getOffset(): Int {
            // Gives 0 before a view exists.
            return rootView?.height ?: 0
        }
    }
}
