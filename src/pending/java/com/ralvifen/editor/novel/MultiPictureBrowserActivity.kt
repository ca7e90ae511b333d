/*
 * Shows the picture paths passed in the launching intent as a vertical list and, when publish is
 * tapped, saves a copy of each picture and hands the copies to the rest of the app over EventBus.
 * Each row is loaded through Glide, and the checked bitmap is kept under its position in a
 * soft-reference cache, which publishing reuses before it decodes the file again. Publishing runs
 * in a fixed order: network check, loading dialog, a server check for an earlier publish, then an
 * IO coroutine that writes every picture. That coroutine then returns to the main thread to post
 * the publish event, post a close event and finish.
 */
package com.ralvifen.editor.novel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.api.PublishAPI
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.dialog.LoadingDialogFragment
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.PublishData
import com.ralvifen.common.event.PublishDataEvent
import com.ralvifen.common.event.PublishImageData
import com.ralvifen.common.event.PublishType
import com.ralvifen.common.preference.LocalKitPreferences
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.animateTranslationIn
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.R
import com.ralvifen.editor.dialog.NoticeDialogFragment
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.lang.ref.SoftReference
import unnamed.BitmapCache
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.GlobalCoroutineScope

@Deprecated("Deprecated")
class MultiPictureBrowserActivity: BaseActivity() {

    /**
     * Held in a field so that the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val closeKitEvent = CloseKitEventImpl()
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.pic_list_view) }
    /**
     * A missing extra gives an empty list, so no rows are shown and a publish would send an empty
     * image list.
     */
    private val picList by lazy {
        intent.getStringArrayListExtra("multiSelectPicList") ?: ArrayList()
    }
    /**
     * Keyed by adapter position; a soft reference can be cleared by the garbage collector, so
     * every read must handle a null from get().
     */
    private val bitmapCache by lazy { BitmapCache<SoftReference<Bitmap>>() }
    /**
     * Only one loading dialog is tracked at a time; showLoading dismisses the old one before it
     * stores a new one.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(closeKitEvent)
        initFullScreenConfig()
        setContentView(R.layout.activity_multi_pic_list)

        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MultiPictureBrowserActivity)
            adapter = PictureAdapter()
        }

        findViewById<View>(R.id.btn_reChoose).setOnSafeClickListener {
            finish()
        }

        findViewById<View>(R.id.btn_publish_pics).setOnSafeClickListener {
            publish()
        }
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        EventBus.getDefault().unregister(closeKitEvent)
    }

    override fun onResume() {
        super.onResume()
        reportExposure()
    }

    override fun onStop() {
        // Only a finishing stop drops the dialog; going to the background keeps it up while a
        // publish may still be running.
        if (isFinishing) dismissLoading()
        super.onStop()
    }

    @Keep
    inner class CloseKitEventImpl {
        /**
         * Delivered on the main thread whatever thread posted the event; the isFinishing check
         * makes a repeated close event harmless.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeCurrentActivity(event: CloseKitActivityEvent) {
            if (!isFinishing) finish()
        }
    }

    internal inner class PictureAdapter : RecyclerView.Adapter<PictureViewHolder>() {
        override fun getItemCount(): Int {
            return picList.size
        }

        override fun onBindViewHolder(holder: PictureViewHolder, i: Int) {
            // The cache is tried first; a cleared reference or a recycled bitmap falls back to a
            // Glide load.
            val cache = bitmapCache.get(i)
            val bitmap = cache?.get()

            if (bitmap != null && !bitmap.isRecycled) {
                holder.imageView.setImageBitmap(bitmap)
            } else {
                Glide.with(BaseContext.getContext())
                    .asBitmap()
                    .load(picList[i])
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            bmp: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (bmp.isRecycled) return
                            val bitmap = BitmapUtils.checkBitmapLimit(bmp)
                            // The holder may have been rebound to another row before the load
                            // finished, so the image is set only if it still sits at position i;
                            // the cache is filled either way so that a later bind finds it.
                            if (holder.adapterPosition == i) holder.imageView.setImageBitmap(bitmap)
                            bitmapCache.put(i, SoftReference(bitmap))

                            if (itemCount == 1) {
                                // a single picture is centred vertically in the list
                                holder.imageView.post {
                                    // Posted so that both heights are read after layout. Example:
                                    // a 1600 px list and a 1000 px image give h = 600, and the
                                    // list is animated to a translation of 300.
                                    val h = recyclerView.height - holder.imageView.height
                                    recyclerView.animateTranslationIn(
                                        0f,
                                        h.toFloat() / 2.toFloat()
                                    )
                                }
                            }
                        }
                    })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
            val v = LayoutInflater.from(parent.context!!)
                .inflate(R.layout.layout_editor_multi_pic_list_item, parent, false)
            return PictureViewHolder(v)
        }
    }

    internal inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_pic)
    }


    // 发布流程
    private fun checkIfPublished(onFinish: () -> Unit) {
        // A reply other than null, empty or "{}" means an earlier publish exists: the notice is
        // shown and onFinish never runs. On error, "-1" shows the same notice and any other error
        // only shows its message, so onFinish never runs after a failure either.
        PublishAPI().checkNewUserIfPublished({ data ->
            if (!data.isNullOrEmpty() && data != "{}") {
                // 云端检查到已经发布过了
                dismissLoading()
                showNoticeDialog()
            } else onFinish()
        }, { errorCode, errorMsg ->
            dismissLoading()
            if (errorCode == "-1") {
                // 可能之前已经发布过，提醒用户不能二次发布
                showNoticeDialog()
            } else if (!errorMsg.isNullOrEmpty()){
                AppCompatToast.getInstance().showMsg(
                    BaseContext.getContext(),
                    errorMsg,
                    Toast.LENGTH_SHORT
                )
            }
        })
    }

    /**
     * Can be called any number of times; the field is null afterwards.
     */
    private fun dismissLoading() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    private fun reportExposure() {
        val obj = JSONObject()
        obj.put("page", "PagePublishView")
        StatisticUtils.onEventStatistic("exposePage", obj)
    }

    private fun reportPublishClick() {
        val obj = JSONObject()
        obj.put("page", "PagePublishView")
        obj.put("card", "finish_card")
        // Reports how many pictures were passed in, not how many were published.
        obj.put("choose_print_num", picList.size)
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    private fun publish() {
        reportPublishClick()
        // The click is reported before this check, so an offline tap is still counted but shows
        // only the toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppCompatToast.getInstance().showMsg(
                this, R.string.content_shoting_camera_toast_networkerror,
                Toast.LENGTH_SHORT
            )
            return
        }
        showLoading()
        checkIfPublished {
            // Runs on the global scope rather than one tied to this activity, so the loop keeps
            // going after the activity is destroyed.
            CoroutineBuilders.launch(GlobalCoroutineScope, ThreadUtils.getIO()) {
                val imageList = ArrayList<PublishImageData>(picList.size)
                for (i in 0 until picList.size) {
                    val path = picList[i]
                    val name = File(path).name
                    // The extension starts at the first dot, so "a.b.png" gives ".b.png", and a
                    // name without a dot gets ".jpeg". The output file is named with the current
                    // time in milliseconds plus that extension.
                    val ext = if (name.indexOf(".").let { it>-1 }) {
                        name.substring(name.indexOf("."))
                    } else ".jpeg"
                    val outFile = FileUtils.getImageExternalFilesDir(
                        context = BaseContext.getContext(),
                        fileName = System.currentTimeMillis().toString() + ext
                    )
                    val cache = bitmapCache.get(i)?.get()
                    // The source is the cached bitmap if there is one, otherwise a fresh decode.
                    // If the decode fails, the loading dialog is dismissed and the whole publish
                    // is abandoned, although files saved for earlier pictures stay on disk.
                    val source: Bitmap = cache ?: BitmapFactory.decodeFile(path) ?: run {
                        CoroutineBuilders.withContext(CoroutineDispatchers.main()) {
                            dismissLoading()
                        }
                        return@launch
                    }
                    val bitmap = BitmapUtils.checkBitmapLimit(source)
                    // Only a freshly decoded source that checkBitmapLimit replaced is recycled; a
                    // cached bitmap may still be on screen in the list.
                    if (source != cache && source != bitmap && !source.isRecycled) source.recycle()
                    // Any name containing "png", in any letter case, is saved as PNG; all other
                    // names are saved as JPEG.
                    val format = if (name.contains("png", true))
                        Bitmap.CompressFormat.PNG
                    else
                        Bitmap.CompressFormat.JPEG

                    FileUtils.saveBitmap(
                        outFile, bitmap, compress = format
                    )
                    imageList.add(
                        PublishImageData(
                            imageUrl = outFile.path,
                            filePath = outFile.path,
                            width = bitmap.width,
                            height = bitmap.height
                        )
                    )
                }
                val publishData = PublishData(
                    packetId = LocalKitPreferences.getPacketId(),
                    type = PublishType.FROM_NEW_USER_IMPORT,
                    images = imageList
                )
                // The dialog, the events and finish must run on the main thread. The close event
                // also reaches this activity's own subscriber, which finishes it before the
                // finish() call that follows.
                CoroutineBuilders.withContext(CoroutineDispatchers.main()) {
                    dismissLoading()
                    EventBus.getDefault().post(PublishDataEvent(publishData))
                    EventBus.getDefault().post(CloseKitActivityEvent())
                    finish()
                }
            }
        }
    }

    private fun showLoading() {
        dismissLoading()
        loadingDialog = LoadingDialogFragment()
            .also {
                // Cannot be cancelled, so the dialog blocks the user until the check fails or the
                // coroutine dismisses it.
                it.isCancelable = false
                it.show(supportFragmentManager)
            }
    }

    private fun showNoticeDialog() {
        val dialog: BaseDialogFragment = NoticeDialogFragment()
        dialog.show(supportFragmentManager)
    }
}
