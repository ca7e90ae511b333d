/*
 * Lets the user pick the recipients of a published story in a bottom sheet. The recipients are
 * friends, groups and, unless the data is marked IM-only, a preselected space entry. Arguments
 * supply the PublishData and tracking JSON. Taps toggle rows in selectedItems, which is keyed by
 * adapter position. Any other row with the same user or group id is toggled with the tapped row,
 * and the two positions are recorded in pairedPositions so each contact is sent to only once. The
 * send button either sends story cards straight to chats, or saves the media first and then
 * publishes to the space or to chat targets through sendToContacts.
 */
package com.ralvifen.local.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.forEach
import androidx.core.util.size
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.bottomTab.MainTabMode
import com.ralvifen.local.chat.bean.StoryMessageBean
import com.ralvifen.local.model.BaseSendToContactModel
import com.ralvifen.local.model.SendToFriendModel
import com.ralvifen.local.model.SendToGroupModel
import com.ralvifen.local.model.SendToSpaceModel
import com.ralvifen.local.model.SendToTitleModel
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import io.rong.imlib.model.Conversation
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChatService
import unnamed.BottomSheetDialog2
import unnamed.ContactAdapter
import unnamed.ConversationCache
import unnamed.SendResultCallback
import unnamed.ServiceLocator
import unnamed.ToastUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager

class PublishSelectContactDialog : BottomSheetDialogFragment() {
    private lateinit var publishData: PublishData
    private var trackData: JSONObject? = null

    private val adapter: ContactAdapter by lazy {
        ContactAdapter()
    }
    private lateinit var recycleView: RecyclerView
    private lateinit var sendBtn: TextView

    /**
     * Selected rows keyed by adapter position. SparseArray keeps its keys in ascending order, and
     * key 0 holds the space entry when loadArguments preselected it.
     */
    private var selectedItems = SparseArray<BaseSendToContactModel>()
    /**
     * Symmetric map linking two positions that show the same contact, for example 3 to 8 and 8 to
     * 3. The send routines remove entries as they go, so the map is spent after a send.
     */
    private var pairedPositions: HashMap<Int, Int> = HashMap()

    // 统一处理 item 和它的配对 item
    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Title rows are headers and cannot be selected.
        val item = adapter.data[position] as BaseSendToContactModel
        if (item is SendToTitleModel) return

        // The pair's index is used only when a matching row exists; otherwise indexOf would give
        // -1.
        val pairedItem = findMatchingContact(adapter.data.toList(), position, item)
        val pairedIndex = adapter.data.indexOf(pairedItem)

        // 统一处理 item 和配对 item 的选中状态
        if (selectedItems.indexOfKey(position) >= 0) {
            // Deselecting clears both rows of a pair together, so a contact is never
            // half-selected.
            selectedItems.remove(position)
            item.isSelected = false

            pairedItem?.let {
                selectedItems.remove(pairedIndex)
                it.isSelected = false

                adapter.notifyItemChanged(pairedIndex)
            }
        } else {
            selectedItems.put(position, item)
            item.isSelected = true

            pairedItem?.let {
                // Both rows go into selectedItems, which is why the button and send logic must
                // collapse pairs back to one recipient.
                selectedItems.put(pairedIndex, it)
                it.isSelected = true

                adapter.notifyItemChanged(pairedIndex)

                // 记录配对关系
                pairedPositions[position] = pairedIndex
                pairedPositions[pairedIndex] = position
            }
        }

        // 更新主 item 的视图
        adapter.notifyItemChanged(position)

        // 更新发送按钮
        if (!publishData.sendImOnly) {
            // IM-only mode has no space entry, so it needs its own button rules.
            updateSendButton()
        } else {
            updateSendButtonForIm()
        }
    }

    /**
     * Linear scan that returns the first other row of the exact same runtime class with an equal
     * userId or groupId. Space and title rows never match because only the friend and group
     * branches return. For example, if friend "u1" sits at positions 2 and 7, tapping 2 returns
     * the row at 7.
     */
    private fun findMatchingContact(
        dataList: List<Any?>,
        selectedPosition: Int,
        selectedItem: BaseSendToContactModel
    ): BaseSendToContactModel? {
        for ((index, item) in dataList.withIndex()) {
            if (selectedPosition == index) continue

            when (item?.javaClass) {
                selectedItem.javaClass -> {
                    when (item) {
                        is SendToFriendModel -> if (item.userId == (selectedItem as SendToFriendModel).userId) return item
                        is SendToGroupModel -> if (item.groupId == (selectedItem as SendToGroupModel).groupId) return item
                    }
                }
            }
        }
        return null
    }
    // 发送按钮点击事件处理
    private fun onSendClick(view: View) {
        // With nothing selected the click is ignored. Otherwise the IM-only path wins, and gallery
        // media skips the save step.
        if (selectedItems.size <= 0) return
        if (publishData.sendImOnly){
            sendImOnlyContacts()
        } else {
            if (publishData.isFromGallery) {
                sendToContacts()
            } else {
                saveMedia()
            }
        }
    }

    /**
     * Collects recipient ids into publishData.extra, then either publishes to the space or sends
     * the story to chat targets, and finally logs tracking.
     */
    fun sendToContacts() {
        val group = JSONArray()
        val friends = JSONArray()

        // 遍历所有选中的项
        for (i in 0 until selectedItems.size) {
            // Keys come out in ascending order. For a pair such as 2 and 7, position 2 removes 2→7
            // and then 7→2, which finds a value, so nothing is added. Position 7 then finds no
            // entry and adds the id. Each pair therefore contributes one id, taken from its later
            // row, and unpaired rows always add their id.
            val position = selectedItems.keyAt(i)
            val item = selectedItems.valueAt(i)

            when (item) {
                is SendToFriendModel -> {
                    val pairedIndex = pairedPositions.remove(position)
                    pairedIndex?.let { index ->
                        pairedPositions.remove(index) ?: run {
                            friends.put(item.userId)
                        }
                    } ?: run {
                        friends.put(item.userId)
                    }
                }

                is SendToGroupModel -> {
                    val pairedIndex = pairedPositions.remove(position)
                    pairedIndex?.let { index ->
                        pairedPositions.remove(index) ?: run {
                            group.put(item.groupId)
                        }
                    } ?: run {
                        group.put(item.groupId)
                    }
                }
            }
        }

        // 将结果添加到 publishData 的 'extra' 中
        publishData.extra = JSONObject()
            .put("im_friend", friends)
            .put("im_group", group)
            .toString()

        // 检查 'space' 是否被选中
        if(selectedItems[0] != null && selectedItems[0] is SendToSpaceModel){
            // A space entry at key 0 means a space publish with scope 0. friend_num counts every
            // selected row except the space entry, so both rows of a pair are counted.
            publishData.scope = 0
            trackData?.put("send_myself", true)
            trackData?.put("friend_num", selectedItems.size - 1)
            // The tab switch runs only when publish returns a non-null result.
            PublishManager.instance.publish(
                publishData,
                PublishManager.PublishStoryType.STORY_SPACE
            )?.apply {
                //跳转到空间
                MainNewActivity.switchToTab(MainTabMode.Space.getTabName())
            }
        } else { // 处理 IM 消息
            // Chat path with scope 2, used when the space entry is not selected.
            publishData.scope = 2
            trackData?.put("send_myself", false)
            if (selectedItems.valueAt(0) != null) {
                // 以会话 id 去重
                val storyBeansMap = HashMap<String, StoryMessageBean>()
                // Keying by conversation id collapses paired rows into one target. Friend and
                // group ids share the same map keys.
                selectedItems.forEach { _, v ->
                    when (v) {
                        is SendToFriendModel -> {
                            storyBeansMap[v.userId] =
                                StoryMessageBean(v.userId, Conversation.ConversationType.PRIVATE)
                        }
                        is SendToGroupModel -> {
                            storyBeansMap[v.groupId] =
                                StoryMessageBean(v.groupId, Conversation.ConversationType.GROUP)
                        }
                    }
                }
                trackData?.put("friend_num", storyBeansMap.size)
                //收集所有接收者后再发送
                val toTargets = ArrayList(storyBeansMap.values.toList())
                // The first target is passed separately and the rest go as a list. Values come
                // from a HashMap, so which recipient comes first is not fixed.
                val firstTarget = toTargets.removeAt(0)
                // If the lookup gives null no message is sent, but the tab switch and toast below
                // still run.
                val chatService = ServiceLocator.getInstance()
                    .getService("ChatService") as ChatService?
                chatService?.sendStoryToTargets(
                    publishData,
                    firstTarget.mTargetId,
                    firstTarget.type,
                    false,
                    toTargets
                )
                //跳转到聊天
                MainNewActivity.switchToTab(MainTabMode.ChatIm.getTabName())
                ToastUtils.showToast(R.string.msg_has_sended)
            }
        }
        // Tracking is logged once for either path, using the fields set above.
        trackData?.let { LocalTrack.instance.clickWidgetLogged(it) }
    }



    private fun initViews(view: View) {
        recycleView = view.findViewById(R.id.recycler_view)
        sendBtn = view.findViewById(R.id.send_btn)
        // The adapter is lazily created here, so it exists before loadArguments adds data.
        recycleView.adapter = adapter
        recycleView.layoutManager = object : LinearLayoutManager(activity) {

        }
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }

        sendBtn.setOnClickListener { view ->
            onSendClick(view)
        }

    }

    /**
     * Must run after initViews, because updateSendButton writes to sendBtn. Without a PublishData
     * argument the dialog dismisses itself. A track string that is not valid JSON makes the
     * JSONObject constructor throw.
     */
    private fun loadArguments() {
        arguments?.getSerializable(ARGUMENT_KEY_PUBLISH_DATA)?.let {
            publishData = it as PublishData
        }
        arguments?.getString(ARGUMENT_KEY_TRACK_DATA)?.let {
            trackData = JSONObject(it)
        }
        if (::publishData.isInitialized) {
            if (!publishData.sendImOnly) {
                // The space entry is appended to a list that is still empty, which puts it at
                // position 0 and matches the key 0 appended below.
                val previewImage = getPreviewImage()
                adapter.run {
                    addData(
                        SendToSpaceModel(previewImage).apply {
                            this.isSelected = true
                        })
                    selectedItems.append(0, this.data.firstOrNull())
                    updateSendButton()
                }
            }
        } else {
            dismiss()
        }
    }

    /**
     * Saving and the send that follows both happen only when the context is an Activity. On
     * permission success the first image or video is saved before sending. Every other callback
     * sends without saving.
     */
    private fun saveMedia() {
        (context as? Activity)?.let { activity ->
            RequestPermissionUtil.requestPermission(activity, RequestPermissionUtil.STORAGE_PERMISSIONS, {
                when (publishData.type) {
                    "photo" ->
                        publishData.images?.firstOrNull()?.let { target ->
                            target.rawFile?.let {
                                // Only the first image's raw file is decoded and saved to the
                                // gallery.
                                MediaSaver.savePicture(activity, BitmapFactory.decodeFile(publishData.images!![0].rawFile), null, true)
                            }
                        }
                    "live", "video" -> {
                        publishData.videos?.firstOrNull()?.let { videoData ->
                            if (publishData.type == "live") {
                                // Live items save the video that contains the text, and leave the
                                // raw file in place.
                                videoData.containTextVideo?.let { video ->
                                    MediaSaver.insertVideoToCollection(activity, video)
                                }
                            } else {
                                // Plain videos insert the raw file into the media collection and
                                // then delete it.
                                videoData.rawVideo?.let { video ->
                                    MediaSaver.insertVideoToCollection(activity, video)
                                    publishData.videos?.firstOrNull()?.rawVideo?.let { rawVideo ->
                                        FileUtils.deletedFile(rawVideo)
                                    }
                                }
                            }
                        }
                    }
                }
                sendToContacts()
            }, {
                sendToContacts()
            }, onCancel = {
                sendToContacts()
            }, onSettingBack = {
                sendToContacts()
            })
        }
    }

    /**
     * Sends a story card into the friend's private conversation, carrying the current user, the
     * author, the story id and the image URL.
     */
    private fun sendStoryToFriend(userId: String) {
        val chatService = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        chatService?.sendStoryCard(
            userId,
            Conversation.ConversationType.PRIVATE,
            UserInfoServiceManager.instance.getCurrentUserId(),
            publishData.authorId,
            publishData.storyId,
            publishData.imageUrl,
            true,
            SendResultCallback())
    }

    /**
     * Sends one story card per distinct contact. Paired rows are skipped with the same rule as
     * sendToContacts, so only the later row of a pair sends. The dialog then closes.
     */
    private fun sendImOnlyContacts() {
        val containUserIds= mutableListOf<String>()
        for (i in 0 until selectedItems.size) {
            val position = selectedItems.keyAt(i)
            val item = selectedItems.valueAt(i)
            when (item) {
                is SendToFriendModel -> {
                    val pairedIndex = pairedPositions.remove(position)
                    val targetIndex =  pairedIndex?.let { index ->
                        pairedPositions.remove(index)
                    }
                    if(targetIndex == null){
                        if(!containUserIds.contains(item.userId)){
                            containUserIds.add(item.userId)
                        }
                        sendStoryToFriend(item.userId)
                    }
                }

                is SendToGroupModel -> {
                    val pairedIndex = pairedPositions.remove(position)
                    val targetIndex =  pairedIndex?.let { index ->
                        pairedPositions.remove(index)
                    }
                    if(targetIndex == null){
                        if(!containUserIds.contains(item.groupId)){
                            containUserIds.add(item.groupId)
                        }
                        sendStoryToGroup(item.groupId)
                    }
                }
            }
        }

        // More than one distinct id shows the partial-send text. One id shows the sent text.
        if (containUserIds.size > 1) {
            ToastUtils.showToastText(getString(R.string.send_partially))
        } else {
            ToastUtils.showToastText(getString(R.string.send_already))
        }
        dismiss()
    }

    private fun sendStoryToGroup(groupId: String) {
        val chatService = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        chatService?.sendStoryCard(
            groupId,
            Conversation.ConversationType.GROUP,
            UserInfoServiceManager.instance.getCurrentUserId(),
            publishData.authorId,
            publishData.storyId,
            publishData.imageUrl,
            true,
            SendResultCallback())
    }

    /**
     * Starts from the default text. With no selection the button turns gray. Three or more rows
     * use the split text. With two rows, the default text is kept only if the two rows are one
     * paired contact. For example, the space at 0 plus friend row 4 gives two unpaired keys and
     * therefore the split text. One row keeps the default text.
     */
    private fun updateSendButton() {
        sendBtn.text = resources.getString(R.string.relationship_addfriend_requestpage_bottom_tais)
        if (selectedItems.size > 0) {
            sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
            when {
                selectedItems.size > 2 -> {
                    sendBtn.text = resources.getString(R.string.send_split)
                }
                selectedItems.size == 2 -> {
                    val lastIndex = selectedItems.keyAt(selectedItems.size - 1)
                    val pairedIndex = pairedPositions[lastIndex]
                    if (pairedIndex != null && pairedIndex == selectedItems.keyAt(selectedItems.size - 2)) {
                        sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
                        sendBtn.text = resources.getString(R.string.relationship_addfriend_requestpage_bottom_tais)
                    } else {
                        sendBtn.text = resources.getString(R.string.send_split)
                    }
                }
            }
        } else {
            sendBtn.setBackgroundResource(R.drawable.btn_background_gray)
        }
    }

    /**
     * Same rules without a space entry. With two rows, only a pair linking key 0 to key 1 keeps
     * the default text.
     */
    private fun updateSendButtonForIm() {
        when (selectedItems.size) {
            0 -> {
                sendBtn.setBackgroundResource(R.drawable.btn_background_gray)
                sendBtn.text = resources.getString(R.string.relationship_addfriend_requestpage_bottom_tais)
            }
            1 -> {
                sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
                sendBtn.text = resources.getString(R.string.relationship_addfriend_requestpage_bottom_tais)
            }
            2 -> {
                val lastIndex = selectedItems.keyAt(0)
                val pairedIndex = pairedPositions[lastIndex]
                if (pairedIndex != null && pairedIndex == selectedItems.keyAt(1)) {
                    sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
                    sendBtn.text = resources.getString(R.string.relationship_addfriend_requestpage_bottom_tais)
                } else {
                    sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
                    sendBtn.text = resources.getString(R.string.send_split)
                }
            }
            else -> {
                sendBtn.setBackgroundResource(R.drawable.btn_bg_black_18)
                sendBtn.text = resources.getString(R.string.send_split)
            }
        }
    }

    /**
     * The sheet height is three quarters of the screen, so a 2400 px screen gives 1800. If the
     * fragment is not attached, the app's current activity supplies the context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // 如果 activity 不为 null，则使用当前的 getActivity()，
        // 否则使用 global activity
        val activity = activity ?: AppStateObservable.instance.getCurrentActivity()

        // 使用 activity 创建 Dialog
        return BottomSheetDialog2(
            activity, // 使用确定的 Activity
            theme,
            DensityUtil.getScreenHeight() * 3 / 4
        )
    }

    /**
     * initViews must come before loadArguments, because loadArguments updates sendBtn.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_publish_select_contact, container, false)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
        initViews(view)
        loadArguments()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The shared conversation cache is cleared on every dismissal, before the caller's
        // callback runs.
        ConversationCache.instance.clear()
        onDismissCallback?.invoke()
    }

    /**
     * Set by the caller and invoked after each dismissal.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Photo and live items use the first image's text-overlaid file, video items use the first
     * video's cover, and anything missing gives an empty string.
     */
    fun getPreviewImage(): String {
        return when (publishData.type) {
            "photo", "live"-> {
                publishData.images?.firstOrNull()?.containTextFile ?: ""
            }
            "video" -> {
                publishData.videos?.firstOrNull()?.coverImage ?: ""
            }

            else -> ""
        }
    }

    companion object {
        /**
         * Bundle keys: the publish data is read as Serializable, and the track data is read as a
         * JSON string.
         */
        const val ARGUMENT_KEY_PUBLISH_DATA = "argument_key_publish_data"
        const val ARGUMENT_KEY_TRACK_DATA = "argument_key_track_data"
    }
}
