package com.rallenia.obteto.gallery

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.controller.IMPreviewSelectController
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The chat preview's strip: a photo checked there joins the selection in the order the preview lists them. */
@RunWith(RobolectricTestRunner::class)
class IMPreviewSelectControllerTest {

    @Test
    fun aPhotoCheckedBeforeTheFirstSelectedOneGoesFirst() {
        GlobalConfig.initGlobalGallery(GalleryOption.Builder().selectMaxSize(10).build()) // as LocalKit's start does
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val photos = (0..2).map { PhotoInfo(sourceImagePath = "/sdcard/DCIM/p$it.jpg") }
        val queue = FixedOrderedQueue<PhotoInfo>(9).apply { add(photos[2]) }
        var checkedAt = -1
        val controller = IMPreviewSelectController(activity, queue, photos, object : IMPreviewSelectController.ActionListener {
            override fun onSelectPhoto(photoInfo: PhotoInfo, position: Int) = Unit
            override fun onCheckPhoto(photoInfo: PhotoInfo, position: Int) { checkedAt = position }
        })
        val strip = RecyclerView(activity)
        activity.setContentView(strip)
        controller.bindRecycleView(strip)
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 300)
        shadowOf(Looper.getMainLooper()).idle()

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // SafeClickListener drops a tap within 500 ms of the clock's start
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_gallery_im_selector).performClick()
        assertEquals(0, checkedAt)
    }
}
