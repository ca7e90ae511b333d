package com.rallenia.obteto.main.im

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.main.databinding.MainFragmentImSingleShotPublishBinding
import org.greenrobot.eventbus.EventBus

/**
 * Written from its caller, IMSingleShotActivity (the fragment is in no file of the tree), and its binding
 * (main_fragment_im_single_shot_publish): the shot just taken ("key_show_bitmap") or recorded ("key_show_video"),
 * with the camera's launch extras. Back returns to the camera; send hands the shot to whoever opened the camera as a
 * SelectedPicturesEvent with the launch's requestId, marked as shot (sourceType 1), which closes the camera page.
 */
class IMSingleShotPublishFragment : BaseFragment() {

    private var binding: MainFragmentImSingleShotPublishBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainFragmentImSingleShotPublishBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bitmap = arguments?.getParcelable<Bitmap>("key_show_bitmap")
        val video = arguments?.getString("key_show_video")
        val b = binding ?: return
        bitmap?.let { b.ivSingleShotPublish.setImageBitmap(it) }
        b.ivGalleryImBack.setOnSafeClickListener { activity?.onBackPressed() }
        b.btnGalleryImSend.setOnSafeClickListener {
            val pictures = ArrayList<String>()
            val videos = ArrayList<String>()
            if (video != null) videos += video
            // Saved from a copy: saving recycles the bitmap it is given, and the page still shows this one.
            else FileUtil.saveBitmap(requireContext(), bitmap?.copy(Bitmap.Config.ARGB_8888, false))?.let { pictures += it }
            if (pictures.isEmpty() && videos.isEmpty()) return@setOnSafeClickListener
            val args = arguments
            @Suppress("UNCHECKED_CAST")
            EventBus.getDefault().post(
                SelectedPicturesEvent(
                    selectedPictures = pictures,
                    sourceType = 1,
                    messageId = args?.getString("message_id"),
                    requestId = args?.getString("requestId"),
                    cameraDirection = (activity as? IMSingleShotActivity)?.cameraDirection
                        ?: (activity as? com.rallenia.obteto.main.im.camera.IMSingleCameraActivity)?.cameraDirection,
                    photoNum = pictures.size + videos.size,
                    extraMap = args?.getSerializable("extra_map") as? HashMap<String, Any?>,
                    selectedVideos = videos,
                    previousPage = args?.getString("from")
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
