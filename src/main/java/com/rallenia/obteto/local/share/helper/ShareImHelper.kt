/*
 * Helps share content into IM conversations. getRecentlyChatList turns recent chats, and
 * optionally followed users, into SendToFriendBean targets, and fetchOnlineStatus fills in their
 * online status afterwards. enqueue then either posts one event that names every target, or queues
 * one send per target; a mutex-guarded loop ships these one at a time with a 300 ms gap. The media
 * helpers produce a file that can be shared: prepareDownload turns a remote URL into a local path
 * and MIME type, and imageWaterMark and videoWaterMark composite a watermark, placed by which rect
 * sides are positive, into new temp files. The only state shared between calls is the pending
 * queue, its mutex and a lazily built downloader.
 */
package com.rallenia.obteto.local.share.helper

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.util.Size
import android.webkit.MimeTypeMap
import com.ralvifen.editorkit.core.video.AddImageToVideoProcessor
import com.md.imlib.ICoreCallback
import com.md.imlib.ICoreEnum
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.image.ImageWaterMarkUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.model.WrapSendToFriend
import com.rallenia.obteto.local.post.util.filedownload.FileDownloadManager
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import service.friend.getFriendRelationManager
import service.media.audio.ObtetoAudioFileManager
import service.media.audio.player2.TinyDownloaderManager
import service.media.audio.player2.isRemoteUrl
import zap.ZapTicket
import zap.post
import java.io.File
import java.util.LinkedList

/**
 * A single instance is built on first access, so every caller feeds the same pending queue and
 * mutex.
 */
val shareImHelper by lazy {
    ShareImHelper()
}

/** Function form of [shareImHelper] for callers that ask for it by call. */
@JvmName("obtainShareImHelper")
fun getShareImHelper(): ShareImHelper = shareImHelper

/**
 * 定义分享IM时使用的帮助工具类
 */
class ShareImHelper {

    /**
     * Holds the pending sends from all enqueue calls; items leave it in first-in, first-out order
     * through poll inside the drain loop.
     */
    private val queue = LinkedList<WrapSendToFriend>()
    /**
     * Held across each poll, send and 300 ms pause, so drain loops started by overlapping enqueue
     * calls never ship two messages at once.
     */
    private val mutex = Mutex()
    /**
     * Built only when prepareDownload first has to fetch a remote file.
     */
    private val downloadManager: TinyDownloaderManager by lazy { TinyDownloaderManager() }

    /**
     * Without a messageType, this posts one event that names all targets; otherwise it queues one
     * send per target. The work runs in a new IO coroutine, so the call returns before anything is
     * sent.
     */
    fun enqueue(messageContent: JSONObject, list: List<SendToFriendBean>) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // messageType为空时，发出事件而不进入发送队列
            val messageType = messageContent.optString("messageType")
            if (messageType.isEmpty()) {
                val wrapContent = JSONObject().apply {
                    put("body",messageContent.optString("body",""))
                }

                val friendIds = ArrayList<String>() // 存放私聊，uid
                val groupIds = ArrayList<String>() // 群聊
                // Targets whose conversation type is neither PRIVATE nor GROUP are left out of
                // both id lists.
                list.forEach {
                    if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                        friendIds.add(it.id)
                    } else if (it.conversationType == Conversation.ConversationType.GROUP) {
                        groupIds.add(it.id)
                    }
                }

                // Example: targets private A, group G and private B give uids [A, B] and gids [G].
                // body is copied from the input, or is "" when absent.
                wrapContent.put("uids", JSONArray().apply { friendIds.forEach { put(it) } })
                wrapContent.put("gids", JSONArray().apply { groupIds.forEach { put(it) } })

                XBaseEvent("kShareMessageWithoutMessageType", wrapContent).post()
            } else {
                // Each target is paired with messageContent and handed to the overload that drains
                // the queue.
                enqueue(list.map {
                    WrapSendToFriend(messageContent, it)
                })
            }
        }
    }

    /**
     * 按顺序执行每次分享至不同好友的任务
     */
    fun enqueue(item: List<WrapSendToFriend>) {
        // Adds the items, then starts a child loop that drains the shared queue until it is empty.
        // Several such loops can run at once when enqueue is called again before earlier items are
        // sent.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            queue.addAll(item)
            launch {
                // The emptiness check runs outside the lock, so poll can return null after another
                // loop has taken the last item; ?.let then skips the send.
                while (queue.isNotEmpty()) {
                    // Because the lock is held through the delay, consecutive sends are spaced at
                    // least 300 ms apart, even across separate drain loops.
                    mutex.withLock {
                        queue
                            .poll()
                            ?.let {
                                // Each polled item is sent to UnityImService with action
                                // unitySendMessage, after its friend's details are written into
                                // the message body and the body is logged.
                                ZapTicket("UnityImService")
                                    .withAction("unitySendMessage")
                                    .withServiceParams(it.messageContent.apply {
                                        // put replaces any targetId, conversationType or pushTitle
                                        // already stored in messageContent with this friend's
                                        // values.
                                        put("targetId", it.friend.id)
                                        put(
                                            "conversationType",
                                            it.friend.conversationType.getName()
                                        )
                                        put("pushTitle", it.friend.name)
                                    }
                                        .also { obj ->
                                            LogUtils.d(
                                                "SendMessageHelper",
                                                """
                                    SendMessageHelper ===> enqueue() called
                                    key: unitySendMessage 
                                    body: ${obj}""".trimIndent()
                                            )
                                        }
                                    )
                                    .ship()
                                // 每次发送后间隔300ms
                                delay(300L)
                            }
                    }
                }
            }
        }
    }


    /**
     * 生成水印图片位图
     */
    private fun createMarkBitmap(
        src: Bitmap,
        mark: Bitmap, position: Int, rect: Rect
    ): Bitmap {
        // Anchors the mark at the corner chosen by markPosition and passes that corner's two rect
        // sides as offsets. Any other position centers the mark and ignores rect. A null result
        // from a corner helper throws NullPointerException through !!.
        return when (position) {
            ImageWaterMarkUtil.WATERMARK_LEFT_TOP -> {
                ImageWaterMarkUtil.createWaterMaskLeftTop(
                    MainApp.instance,
                    src, mark, rect.left, rect.top
                )!!
            }

            ImageWaterMarkUtil.WATERMARK_LEFT_BOTTOM -> {
                ImageWaterMarkUtil.createWaterMaskLeftBottom(
                    MainApp.instance,
                    src, mark, rect.left, rect.bottom
                )!!
            }

            ImageWaterMarkUtil.WATERMARK_RIGHT_TOP -> {
                ImageWaterMarkUtil.createWaterMaskRightTop(
                    MainApp.instance,
                    src, mark, rect.right, rect.top
                )!!
            }

            ImageWaterMarkUtil.WATERMARK_RIGHT_BOTTOM -> {
                ImageWaterMarkUtil.createWaterMaskRightBottom(
                    MainApp.instance,
                    src, mark, rect.right, rect.bottom
                )!!
            }

            else -> {
                ImageWaterMarkUtil.createWaterMaskCenter(src, mark)
            }
        }
    }

    /**
     * 获取mimeType
     */
    private fun getMimeType(filePath: String): String? {
        // The extension is read from the path text, so a path with no extension, or with one
        // MimeTypeMap does not know, yields null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * 根据rect中值大于0的那个，判断mark的位置，便于按位置合成
     */
    private fun markPosition(rect: Rect): Int {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        // The first matching pair wins, checked in the order left-top, left-bottom, right-top,
        // right-bottom. Example: Rect(12, 0, 0, 30) fails left-top and matches left-bottom, and
        // Rect(5, 5, 5, 5) gives left-top. A rect with no positive pair, such as all zeros, gives
        // center.
        return if (left > 0 && top > 0) {
            ImageWaterMarkUtil.WATERMARK_LEFT_TOP
        } else if (left > 0 && bottom > 0) {
            ImageWaterMarkUtil.WATERMARK_LEFT_BOTTOM
        } else if (right > 0 && top > 0) {
            ImageWaterMarkUtil.WATERMARK_RIGHT_TOP
        } else if (right > 0 && bottom > 0) {
            ImageWaterMarkUtil.WATERMARK_RIGHT_BOTTOM
        } else {
            ImageWaterMarkUtil.WATERMARK_CENTER
        }
    }

    /**
     * 组装消息内容
     */
    fun assembleMessageContent(msg: String): JSONObject {
        // Any parse failure, including text that is not a JSON object, yields an empty JSONObject
        // instead of an exception.
        return try {
            JSONObject(msg)
        } catch (e: Exception) {
            JSONObject()
        }
    }


    /**
     * 根据传入的friend，获取其在线状态信息
     */
    suspend fun fetchOnlineStatus(list: List<SendToFriendBean>): List<SendToFriendBean> =
        suspendCancellableCoroutine {continuation ->
            NetworkManager.selectUserInfo(
                mapOf(
                    "userids" to list.joinToString(",") { it.id },
                    "extra_fields" to "online_status"
                ),
                object : BaseObserver<List<UserInfo>>() {
                    // The request sends the target ids joined by commas. Results are indexed by
                    // userid, skipping entries without one, and each target's status is written
                    // into its imConversationsBean. Targets without that bean are skipped, and
                    // targets missing from the result get null. Example: ids "7,9" with a result
                    // only for 7 leave 9's status null.
                    override fun onSuccess(result: List<UserInfo>?) {
                        super.onSuccess(result)
                        val map = result?.run {
                            filter { it.userid != null }.associate { it.userid!! to it }
                        }

                        list.forEach {
                            it.imConversationsBean?.userOnlineStatus =
                                map?.get(it.id)?.userOnlineStatus
                        }

                        // The same list instance is returned, with its beans updated in place.
                        continuation.resume(list)
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                        // A failed request still resumes with the list unchanged, so the caller
                        // does not stay suspended on an error.
                        continuation.resume(list)
                    }
                }
            )
        }

    /**
     * 获取水印图片位图
     * 优先获取传入的
     * 为空，使用默认
     */
    fun getMarkBitmapFromDrawable(mark: String): Bitmap {
        // getIdentifier returns 0 when no drawable has this name.
        val resId = MainApp.instance.resources.getIdentifier(
            mark, "drawable",
            MainApp.instance.packageName
        )
        // If decoding the named drawable gives null, the default image_water_mask drawable is
        // decoded instead.
        return BitmapFactory.decodeResource(MainApp.instance.resources, resId) ?: run {
            BitmapFactory.decodeResource(
                MainApp.instance.resources,
                R.drawable.image_water_mask
            )
        }
    }

    /**
     * 获取最近聊天消息列表
     * @param addFollowed 表示如果最近聊天列表数量小于 [takeCount]，是否需要使用关注列表补足
     * @param takeCount 取最近聊天最大数量
     */
    fun getRecentlyChatList(
        addFollowed: Boolean = false,
        takeCount: Int = 10,
        block: (List<SendToFriendBean>) -> Unit
    ) {
        // Reads one page of conversations. Results reach the caller only through block, from
        // onSuccess.
        MessageProcessorUtils.getConversationsFromTagByPage(
            null,
            0L,
            0,
            50,
            object : ICoreCallback.ResultCallback<List<Conversation?>?>() {

                override fun onSuccess(t: List<Conversation?>?) {
                    // Keeps all private chats. Groups are kept only when they are not scene groups
                    // or IMUtils.isLimit holds, and any other type only when isLimit holds.
                    val result: List<SendToFriendBean> = t?.filterNotNull()?.run {
                        this.filter {
                            if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                                true
                            } else {
                                if (it.conversationType == Conversation.ConversationType.GROUP) {
                                    !IMUtils.isSceneGroup(
                                        it.targetId,
                                        ImConversationsBean.ConversationType.GROUP.value.toInt()
                                    ) || IMUtils.isLimit(it.targetId)
                                } else {
                                    IMUtils.isLimit(it.targetId)
                                }
                            }
                        }.map {
                            // Replaces each conversation with its cached IM bean. The next filter
                            // drops both bots and missing cache entries, because a null bean's
                            // isBot is null, not false.
                            ConversationService
                                .getIMConversationByCache(it.targetId)
                        }
                            .filter { it?.isBot == false }
                            .run {
                                // Example: 3 chats with takeCount 10 take up to max(6, 10) = 10
                                // followed users and append them as private beans. Duplicate
                                // conversationIds are then removed, keeping the first copy, which
                                // is the chat entry, and the later take(10) cuts the merged list
                                // to 10.
                                if (this.size < takeCount && addFollowed) {
                                    val f = getFriendRelationManager()
                                        .followingListLiveData.value
                                        ?.take(max(this.size * 2,takeCount))
                                        ?.map { info ->
                                        ImConversationsBean().also { bean ->
                                            bean.conversationType =
                                                ImConversationsBean.ConversationType.PRIVATE.value
                                            bean.conversationId = info.friendsUserid
                                            bean.cover = info.profile
                                            bean.conversationName = info.nickname
                                        }
                                    }

                                    // When the following list has not been loaded, the chat
                                    // entries are used on their own.
                                    if (f == null) {
                                        this
                                    } else {
                                        (this + f).distinctBy { it?.conversationId }
                                    }
                                } else this
                            }
                            ?.take(takeCount)
                            ?.map { bean ->
                                SendToFriendBean().apply {
                                    id = bean?.conversationId.toString()
                                    name = bean?.conversationName.toString()
                                    // Groups show their avatar list; other types show a single
                                    // cover, or "" when the cover is null.
                                    profiles =
                                        if (bean?.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
                                            bean?.avatars ?: emptyList()
                                        } else {
                                            listOf(bean?.cover ?: "")
                                        }
                                    // The stored type string picks both the enum and itemType. An
                                    // unmatched type falls back to PRIVATE and leaves itemType
                                    // unchanged.
                                    conversationType = when (bean?.conversationType) {
                                        Conversation.ConversationType.PRIVATE.value.toString() -> {
                                            itemType = 3
                                            Conversation.ConversationType.PRIVATE
                                        }

                                        Conversation.ConversationType.GROUP.value.toString() -> {
                                            itemType = 2
                                            Conversation.ConversationType.GROUP
                                        }

                                        else -> Conversation.ConversationType.PRIVATE
                                    }
                                    imConversationsBean = bean
                                }
                            } ?: run { emptyList() }
                    } ?: emptyList()

                    // block is called twice. The first call, below, gets the filtered list; the
                    // second, on the main thread, comes after fetchOnlineStatus has written
                    // statuses into the same beans.
                    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                        val info = fetchOnlineStatus(result)
                        block(info)
                    }

                    block(result)
                }


                // Errors are ignored, so block is never called when the page cannot be read.
                override fun onError(e: ICoreEnum.CoreErrorCode?) {
                }

            })
    }

    /**
     * 图片添加水印
     * @return String  合成水印后图片path
     */
    fun imageWaterMark(srcBitmap: Bitmap, markBitmap: Bitmap, maskRect: Rect): String {
        // This local markBitmap shadows the parameter and holds the composited image.
        val markBitmap = createMarkBitmap(
            srcBitmap,
            markBitmap, markPosition(maskRect), maskRect
        )
        // The result is written as temp_ followed by the current millis and .png, in the directory
        // from FileUtils.getImageExternalFilesDir. The file's absolute path is returned.
        val markImgFile = FileUtils.getImageExternalFilesDir(
            MainApp.instance,
            "temp_${System.currentTimeMillis()}.png"
        )
        val path = markImgFile.absolutePath
        FileUtils.saveBitmap(markImgFile, markBitmap)
        return path
    }

    /**
     * 如果传入的是远程URL，则先进行下载，再做处理
     * 传入可直接使用的文件Path，或者空字符串
     *
     * @param filePath 待处理的文件
     * @return 返回一个 Pair 对象，其中第一个元素是目标文件的路径（可能为空字符串），第二个元素是目标文件的 MIME 类型（可能为空字符串）
     */
    @SuppressLint("CheckResult")
    suspend fun prepareDownload(filePath: String): Pair<String, String> =
        suspendCancellableCoroutine { continuation ->
            val down by lazy {
                // The downloader is created only if a remote file actually has to be downloaded.
                downloadManager.downloader()
            }

            // Local paths resume at once with their MIME type; remote URLs are first probed with a
            // HEAD query.
            if (isRemoteUrl(filePath)) {
                FileDownloadManager.queryHead(filePath)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe { info, u ->
                        if (u != null) {
                            // A failed HEAD query resumes with two empty strings.
                            continuation.resume("" to "")
                        } else {
                            // Finds the Content-Type header case-insensitively and turns it into a
                            // file extension. The extension may be null and is then passed on as
                            // empty.
                            info.headers.keys.firstOrNull {
                                it.equals("content-type", true)
                            }?.let {
                                MimeTypeMap.getSingleton().getExtensionFromMimeType(info.headers[it])
                            }.let {
                                // If the callback is invoked with a path, it queues a download of
                                // info.url to that path. It then resumes with the file that start
                                // reports and that file's MIME type.
                                ObtetoAudioFileManager.checkCacheAndReturn(
                                    info.url,
                                    it.orEmpty()
                                ) { path ->
                                    down.addTask(info.url, path)
                                    down.start { _, file ->
                                        continuation.resume(file to (getMimeType(file).orEmpty()))
                                    }
                                }
                            }.let {
                                // If checkCacheAndReturn returns a remote value, the download
                                // callback does the resuming; a local value is used as the result
                                // right away.
                                if (isRemoteUrl(it)) {
                                    null
                                } else {
                                    it
                                }
                            }?.let {
                                continuation.resume(it to (getMimeType(it).orEmpty()))
                            }
                        }
                    }
            } else {
                // Example: "/sdcard/a.mp4" resumes with that path and "video/mp4"; an unknown
                // extension gives an empty MIME type.
                continuation.resume(
                    filePath to (getMimeType(filePath).orEmpty())
                )
            }
        }

    /**
     * 视频添加水印
     * @return String  合成水印后视频path
     */
    fun videoWaterMark(local: String, markBitmap: Bitmap, markRect: Rect): String {
        val localFile = File(local)
        val retriever = MediaMetadataRetriever()
        // Reads the video's width and height. Missing metadata becomes 0, and any exception yields
        // null.
        val size = try {
            retriever.setDataSource(localFile.absolutePath)

            Size(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0,
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is released whether reading succeeded or not.
            retriever.release()
        }

        // Without dimensions, no output is produced and an empty path is returned.
        if (size == null) return ""
        val videoFile = FileUtils.getVideoExternalFilesDir(
            MainApp.instance,
            "temp_${System.currentTimeMillis()}.mp4"
        )
        val outPutVideoPath = videoFile.absolutePath
        // An ALPHA_8 bitmap of the video's size is the canvas the mark is placed on. A width or
        // height of 0 makes createBitmap throw, so the method returns "".
        val srcBitmap = try {
            Bitmap.createBitmap(
                size.width, size.height,
                Bitmap.Config.ALPHA_8
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (srcBitmap == null) return ""
        val processor = AddImageToVideoProcessor()
        val markBitmap = createMarkBitmap(
            srcBitmap, markBitmap,
            markPosition(markRect),
            markRect
        )
        // Writes the video at local, with the composited mark overlaid, to outPutVideoPath using
        // the 720P quality setting.
        processor.process(
            outPutVideoPath,
            local,
            markBitmap,
            false,
            AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality720P
        )
        // The output path is returned once process returns.
        return outPutVideoPath
    }
}
