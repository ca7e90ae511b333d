/*
 * Gathers what a share-to-chat flow needs: up to ten recent private or group conversations read
 * from RongIMClient and filtered through ConversationCache and ConversationRules, a local file
 * path plus MIME type for a preview URL (downloading remote files when needed), watermarked temp
 * copies of images or videos, and a queue that passes outgoing messages to Unity. The queue and
 * mutex belong to the instance and are shared by every enqueue call, so messages from several
 * calls drain through one list. prepareDownload suspends until a usable path exists, and the
 * watermark methods take such a path and return a new temp file.
 */
package com.ralvifen.local.share.helper

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.image.ImageWaterMarkUtil
import com.ralvifen.common.video.VideoInfoUtil
import com.ralvifen.editorkit.core.video.AddImageToVideoProcessor
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.ImConversationsBean
import com.ralvifen.local.model.SendToFriendBean
import com.ralvifen.local.model.WrapSendToFriend
import com.ralvifen.local.post.util.filedownload.FileDownloadManager
import com.ralvifen.common.utils.LogUtils
import com.rallenia.obteto.R
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import org.json.JSONObject
import unnamed.ConversationCache
import unnamed.ConversationRules
import unnamed.DownloadCache
import unnamed.DownloadTaskManager
import unnamed.UnityMessage
import unnamed.UrlUtils
import unnamed.s66

class ShareImHelper {

    /**
     * Shared by every enqueue call; items are added and polled only from coroutines that enqueue
     * starts.
     */
    private val queue: LinkedList<WrapSendToFriend> = LinkedList()

    /**
     * Serializes polling and sending, so drain loops started by separate enqueue calls still send
     * one message at a time.
     */
    private val mutex = Mutex()

    val downloadManager by lazy {
        DownloadTaskManager()
    }

    /**
     * Queues the messages and sends them to Unity one by one, 300 ms apart.
     */
    fun enqueue(item: List<WrapSendToFriend>) {
        // Each call builds its own scope around a fresh Job, so one call's loop does not depend on
        // another call's lifetime.
        val coroutineScope =
            CoroutineScope(Job() + s66.b())
        coroutineScope.launch {
            queue.addAll(item)
            launch {
                // The emptiness check runs outside the lock; if another loop takes the last item
                // first, poll returns null and that pass sends nothing.
                while (queue.isNotEmpty()) {
                    mutex.withLock {
                        val msg = queue.poll()
                        if (msg != null) {
                            // msg.message must be JSON object text, otherwise JSONObject throws
                            // and this loop's coroutine ends; the friend's id, conversation type
                            // name and name are added as routing fields.
                            val body = JSONObject(msg.message)
                            body.put(
                                "targetId",
                                msg.friend.id
                            )
                            body.put(
                                "conversationType",
                                msg.friend.conversationType.getName()
                            )
                            body.put("pushTitle", msg.friend.name)
                            val unityMessage = UnityMessage("UnityImService")
                            unityMessage.setKey("unitySendMessage")
                            unityMessage.setBody(body)
                            unityMessage.sendMessage()
                            LogUtils.d("SendMessageHelper", "SendMessageHelper ===> enqueue() called\nkey: unitySendMessage \nbody: $body")
                            // The delay runs while the lock is held, so the 300 ms gap holds
                            // across all concurrent loops, not just within one.
                            delay(300)
                        }
                    }
                }
            }
        }
    }

    /**
     * When no drawable has the given name, getIdentifier yields 0, the first decode returns null
     * and the default image_water_mask is used.
     */
    fun loadWaterMask(shareTokenSubmitId: String): Bitmap {
        return BitmapFactory.decodeResource(
            MainApp.instance.resources,
            MainApp.instance.resources.getIdentifier(
                shareTokenSubmitId,
                "drawable",
                MainApp.instance.packageName))
            ?: BitmapFactory.decodeResource(
                MainApp.instance.resources,
                R.drawable.image_water_mask)
    }

    /**
     * 获取文件的mimeType
     */
    fun getMimeType(sharePreviewUrl: String): String? {
        // The extension is the text after the last dot, with any query or fragment removed; an
        // unknown or empty extension gives a null MIME type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(sharePreviewUrl)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    fun loadConversations(block: (chatsTop: List<SendToFriendBean>) -> Unit) {
        val friends = mutableListOf<SendToFriendBean>()
        // Requests the first page of up to 50 private and group conversations; block is called
        // from the callback, not from this method.
        RongIMClient.getInstance().getConversationListByPage(
            ConversationListCallback(block, friends),
            0, 50, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
    }

    /**
     * Appends accepted conversations to the caller's list, then hands that list to the callback.
     */
    private class ConversationListCallback(
        private val callback: (chatsTop: List<SendToFriendBean>) -> Unit,
        private val list: MutableList<SendToFriendBean>
    ): RongIMClient.ResultCallback<List<Conversation>>() {
        override fun onSuccess(conversations: List<Conversation>?) {
            if (conversations != null) {
                for (conversation in conversations) {
                    // Conversations with no cached bean are skipped.
                    val bean =
                        ConversationCache.instance.getConversation(
                            conversation.targetId
                        ) ?: continue
                    // && binds tighter than ||, so private chats pass directly while group chats
                    // pass only when not excluded; for example, an excluded group fails here, and
                    // a private chat is never checked for exclusion.
                    if (bean.conversationType == ImConversationsBean.ConversationType.PRIVATE.value
                        || bean.conversationType == ImConversationsBean.ConversationType.GROUP.value && !ConversationRules.chatTypeCheck.isExcluded(
                            bean.conversationId,
                            ImConversationsBean.ConversationType.GROUP.value.toInt()
                        )
                    ) {
                        // The blocked check applies to both types.
                        if (!ConversationRules.chatTypeCheck.isBlocked(bean.conversationId)) {
                            val friend = SendToFriendBean()
                            friend.id = bean.conversationId
                            friend.name = bean.conversationName
                            // Groups take their avatars list, and private chats take a one-element
                            // list holding the cover.
                            friend.profiles =
                                (if (bean.conversationType == ImConversationsBean.ConversationType.GROUP.value) bean.avatars else listOf(
                                    bean.cover
                                ))
                            friend.conversationType = conversation.conversationType
                            friend.imConversationsBean = bean
                            list.add(friend)
                            // Stops at 10 accepted entries even though up to 50 were requested.
                            if (list.size == 10) {
                                break
                            }
                        }
                    }
                }
            }
            // Also runs when conversations is null, passing an empty list.
            callback.invoke(list)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {

        }

    }

    fun watermarkImage(local: String, mark: String): String {
        // Decodes the source image at full size; the original file is left unchanged.
        val bitmap = BitmapFactory.decodeFile(local)
        // Places the mark resolved by loadWaterMask at the bottom-right of the image, passing 22
        // and 22 through to the utility.
        val waterMask = ImageWaterMarkUtil.createWaterMaskRightBottom(MainApp.instance, bitmap, loadWaterMask(mark),
            22, 22)
        // The timestamp in the name keeps each call's output file separate, and the returned path
        // is the new PNG.
        val newImageFile = FileUtils.getImageExternalFilesDir(MainApp.instance, "temp_${System.currentTimeMillis()}.png")
        val temp = newImageFile.absolutePath
        FileUtils.saveBitmap(newImageFile, waterMask)
        return temp
    }

    fun watermarkVideo(local: String, mark: String): String {
        File(local).name
        val tempVideo = FileUtils.getVideoExternalFilesDir(MainApp.instance, "temp_${System.currentTimeMillis()}.mp4")
        val newVideoFile = tempVideo.absolutePath
        // Builds a blank ALPHA_8 canvas sized like the video; createBitmap throws for a zero width
        // or height, and the catch turns that into null.
        val bitmap = VideoInfoUtil().getVideoInfo(local).let {
            try {
                Bitmap.createBitmap(
                    it.width,
                    it.height,
                    Bitmap.Config.ALPHA_8
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The watermark is drawn onto the blank canvas, giving an overlay the size of the video
        // frame.
        val waterBitmap = ImageWaterMarkUtil.createWaterMaskRightBottom(MainApp.instance, bitmap, loadWaterMask(mark),
            22, 22)
        val processor = AddImageToVideoProcessor()
        // Overlays the image on the source video, writes the result at 720P into the temp file,
        // and returns its path.
        processor.process(newVideoFile, local, waterBitmap, false, AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality720P)
        return newVideoFile
    }

    /**
     * Suspends until a (path, MIME type) pair is ready, with "" standing in for an unknown MIME
     * type; the Disposable from subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    suspend fun prepareDownload(sharePreviewUrl: String): Pair<String, String> = suspendCancellableCoroutine { continuation ->
        val down by lazy { downloadManager.createTask() }
        if (UrlUtils.isNetworkUrl(sharePreviewUrl)) {
            // Remote file: derive the extension from the content type, then reuse a local copy or download it
            FileDownloadManager.fetchHeaders(sharePreviewUrl)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe { info, throwable ->
                    if (throwable != null) {
                        // A failed header request resumes with two empty strings, which callers
                        // can use to detect failure.
                        continuation.resume(Pair("", ""))
                        return@subscribe
                    }
                    // Header names are matched ignoring case, so both "Content-Type" and
                    // "content-type" are found.
                    val key = info.headers.keys.firstOrNull { it.equals("content-type", true) }
                    val contentType = key?.let { info.headers[it] }
                    val fType = contentType?.let {
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
                    }
                    // The lambda starts a download to dst and resumes when it completes; if
                    // getLocalPath instead returns a non-network path, the code treats it as a
                    // usable local copy and resumes at once.
                    DownloadCache.instance.getLocalPath(info.url, fType ?: "") { dst ->
                        down.start(info.url, dst)
                        down.setOnCompleteListener { _, path ->
                            val mimeType = getMimeType(path)
                            continuation.resume(Pair(path, mimeType ?: ""))
                        }
                    }?.takeUnless { UrlUtils.isNetworkUrl(it) }?.let { file ->
                        val mimeType = getMimeType(file)
                        continuation.resume(Pair(file, mimeType ?: ""))
                    }
                }
        } else {
            // A non-network path is returned as given, with only its MIME type looked up.
            val mimeType = getMimeType(sharePreviewUrl)
            continuation.resume(Pair(sharePreviewUrl, mimeType ?: ""))
        }
    }

}
