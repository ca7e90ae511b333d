/*
 * Shows the image paths passed in the launching intent as a vertical list and lets the user go
 * back or publish them. Publishing logs a statistic, checks the network, shows a blocking loading
 * dialog and asks the server whether this user has already published. Only if not does an IO
 * coroutine re-save each image through BitmapUtils.checkBitmapLimit. It then posts the result as a
 * PublishDataEvent together with a CloseKitActivityEvent and finishes. The adapter and the publish
 * loop share bitmapCache, keyed by list position, so thumbnails already loaded for display are
 * reused instead of decoded again.
 */
package com.rallenia.obteto.editor.novel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.api.PublishAPI
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.event.PublishDataEvent
import com.rallenia.obteto.common.event.PublishImageData
import com.rallenia.obteto.common.event.PublishType
import com.rallenia.obteto.common.preference.LocalKitPreferences
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.animateTranslationIn
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.dialog.NoticeDialogFragment
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Deprecated("Deprecated")
class MultiPictureBrowserActivity : BaseActivity() {
    /**
     * Holds at most one dialog: showLoadingDialog dismisses any previous one first, and null means
     * none is showing.
     */
    private var processingDialog: LoadingDialogFragment? = null
    /**
     * Registered in onCreate and unregistered in onDestroy; it also receives the
     * CloseKitActivityEvent that publish posts.
     */
    private val eventImpl = CloseKitEventImpl()

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.pic_list_view) }
    /**
     * A missing extra yields an empty list, so the adapter shows nothing and publish builds an
     * empty image list.
     */
    private val picList: ArrayList<String> by lazy {
        intent.getStringArrayListExtra("multiSelectPicList") ?: arrayListOf()
    }

    /**
     * Keys are indexes into picList. onBindViewHolder fills it and publish reads it. Soft
     * references can be cleared under memory pressure, so every read must handle a null get().
     */
    private val bitmapCache: SparseArrayCompat<SoftReference<Bitmap>> by lazy { SparseArrayCompat() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(eventImpl)
        initFullScreenConfig()
        setContentView(R.layout.activity_multi_pic_list)

        with(recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MultiPictureBrowserActivity)
            adapter = PicListAdapter()
        }

        findViewById<View>(R.id.btn_reChoose).setOnSafeClickListener {
            finish()
        }

        findViewById<View>(R.id.btn_publish_pics).setOnSafeClickListener {
            publish()
        }
    }

    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
        EventBus.getDefault().unregister(eventImpl)
    }

    override fun onResume() {
        super.onResume()
        onStatisticsExpose()
    }

    override fun onStop() {
        // A stop caused by backgrounding leaves the dialog up while the IO work may still be
        // running; only a finishing activity drops it here.
        if (isFinishing) {
            hideLoadingDialog()
        }
        super.onStop()
    }

    /**
     * Runs on every resume, so returning from another screen logs a new exposure.
     */
    private fun onStatisticsExpose() {
        val json = JSONObject()
        json.put("page", "PagePublishView")
        StatisticUtils.onEventStatistic("exposePage", json)
    }

    private fun onStatisticsPublish() {
        val json = JSONObject()
        json.put("page", "PagePublishView")
        json.put("card", "finish_card")
        json.put("choose_print_num", picList.size)
        StatisticUtils.onEventStatistic("clickWidget", json)
    }

    private fun publish() {
        // The click is logged before the network check, so it counts even when publishing stops at
        // once.
        onStatisticsPublish()

        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppCompatToast.instance.showMsg(this, R.string.global_toast_network_popup_error, 0)
            return
        }

        showLoadingDialog()

        // The block runs only when the server reports no earlier publish; every other path hides
        // the dialog itself.
        checkIfPublished {
            // GlobalScope does not cancel with the activity, so the loop keeps running after the
            // screen is closed.
            GlobalScope.launch(ThreadUtils.IO) {
                val publishList = ArrayList<PublishImageData>(picList.size)
                (0 until picList.size).forEach {
                    val oldPath = picList[it]
                    val oldFileName = File(oldPath).name
                    // Takes everything from the first dot: "a.b.png" gives ".b.png", and a name
                    // with no dot gets ".jpeg".
                    val extIndex = if (oldFileName.indexOf(".") > -1) {
                        oldFileName.substring(oldFileName.indexOf("."))
                    } else {
                        ".jpeg"
                    }
                    // The new file is named by the current time in milliseconds plus that
                    // extension.
                    val newImageFile = FileUtils.getImageExternalFilesDir(
                        BaseContext.getContext(), System.currentTimeMillis().toString() + extIndex
                    )
                    // Reuses the thumbnail the list already loaded, if the soft reference still
                    // holds it.
                    val bitmapSoftReference = bitmapCache[it]
                    val cachedBitmap = bitmapSoftReference?.get()
                    // If decoding fails, the whole coroutine ends here. No event is posted, the
                    // activity stays open, and files saved for earlier images remain.
                    val bitmap: Bitmap = cachedBitmap ?: BitmapFactory.decodeFile(oldPath) ?: run {
                        withContext(Dispatchers.Main) {
                            hideLoadingDialog()
                        }
                        return@launch
                    }

                    // Recycle only a freshly decoded bitmap that the size limit replaced
                    val limitBitmap = BitmapUtils.checkBitmapLimit(bitmap)
                    // The cached bitmap is never recycled, because the list may still be
                    // displaying it.
                    if (bitmap != cachedBitmap && bitmap != limitBitmap && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }

                    // Matches "png" anywhere in the name, ignoring case, so "PNG_1.jpg" is saved
                    // as PNG.
                    val bitmapFormat = if (oldFileName.contains("png", true)) {
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }
                    // The limited bitmap is saved, and its width and height are recorded below, so
                    // the publish data matches the file on disk.
                    FileUtils.saveBitmap(newImageFile, limitBitmap, format = bitmapFormat)

                    val newImagePath = newImageFile.path
                    val publishData = PublishImageData(
                        newImagePath,
                        newImagePath,
                        limitBitmap.width,
                        limitBitmap.height
                    )
                    publishList.add(publishData)
                }
                // PublishData's own parameter names (the call used older ones: planetId, imageInfoList)
                val data = PublishData(
                    packetId = LocalKitPreferences.getPacketId(),
                    images = publishList,
                    videos = null,
                    publishType = PublishType.FROM_NEW_USER_IMPORT
                )
                // Switches to the main thread because the dialog, EventBus subscribers with MAIN
                // mode and finish all touch the UI.
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    EventBus.getDefault().post(PublishDataEvent(data))
                    EventBus.getDefault().post(CloseKitActivityEvent())
                    finish()
                }
            }
        }
    }

    /**
     * An empty or "{}" response counts as not yet published. Any other body is treated as already
     * published and shows the notice dialog.
     */
    private fun checkIfPublished(finishCall: () -> Unit) {
        PublishAPI().checkNewUserIfPublished({ response ->
            if (response.isNullOrEmpty()
                || response == "{}"
            ) {
                finishCall.invoke()
            } else {
                hideLoadingDialog()
                showPublishedErrorDialog()
            }
        }, { code, msg ->
            hideLoadingDialog()
            if (code == "-1") { // 已经发过帖
                showPublishedErrorDialog()
            } else if (!msg.isNullOrEmpty()) {
                AppCompatToast.instance
                    .showMsg(BaseContext.getContext(), msg, 0)
            }
        })
    }

    private fun showLoadingDialog() {
        hideLoadingDialog()
        processingDialog = LoadingDialogFragment()
        // Not cancelable, so the user cannot dismiss it while the check or the saving is running.
        processingDialog!!.isCancelable = false
        processingDialog!!.show(supportFragmentManager)
    }

    private fun hideLoadingDialog() {
        // dismissAllowingStateLoss lets this run after the state is saved, for example when the
        // coroutine completes while the app is in the background.
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    private fun showPublishedErrorDialog() {
        val dialog: BaseDialogFragment = NoticeDialogFragment()
        dialog.show(supportFragmentManager)
    }

    @Keep
    inner class CloseKitEventImpl {
        /**
         * MAIN mode delivers on the UI thread. The isFinishing guard stops a second finish when
         * this activity posts the event itself and then finishes.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeCurrentActivity(event: CloseKitActivityEvent) {
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * Matches the event by its name string rather than by its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        if (event.name == "CloseKitActivityEvent") {
            if (!isFinishing) {
                finish()
            }
        }
    }

    inner class PicListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_pic)
    }

    inner class PicListAdapter : RecyclerView.Adapter<PicListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_editor_multi_pic_list_item, parent, false)
            return PicListViewHolder(view)
        }

        /**
         * On a cache hit with a live bitmap it is shown directly. Otherwise Glide loads the file,
         * and the size-limited result is shown and cached.
         */
        override fun onBindViewHolder(holder: PicListViewHolder, position: Int) {
            val bitmapSoftReference = bitmapCache[position]
            val bitmap = bitmapSoftReference?.get()
            if (bitmap != null && !bitmap.isRecycled) {
                holder.imageView.setImageBitmap(bitmap)
            } else {
                Glide.with(BaseContext.getContext())
                    .asBitmap()
                    .load(picList[position])
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
                            if (!bmp.isRecycled) {
                                val limitBitmap = BitmapUtils.checkBitmapLimit(bmp)
                                // By the time the load completes, the holder may be bound to
                                // another row; the image is then not shown, but it is still cached
                                // for its own position.
                                if (holder.adapterPosition == position) {
                                    holder.imageView.setImageBitmap(limitBitmap)
                                }
                                // This cached, limited bitmap is the one publish later reuses
                                // without recycling.
                                bitmapCache.put(position, SoftReference(limitBitmap))

                                // 图片动画
                                if (itemCount == 1) { // 仅 1 张图片，做预览 translation 动画
                                    holder.imageView.post {
                                        // Half the height left over, for example (1000 - 600) / 2
                                        // = 200 pixels, as the translation distance for the
                                        // single-image animation.
                                        val toDistance =
                                            (recyclerView.height - holder.imageView.height).toFloat() / 2
                                        recyclerView.animateTranslationIn(0f, toDistance)
                                    }
                                }
                            }
                        }
                    })
            }
        }

        /**
         * Each path in picList is one row.
         */
        override fun getItemCount(): Int = picList.size
    }
}
