/*
 * Shows a panel for inviting friends into a ludo room. Once the view is attached and has a
 * lifecycle owner, it builds a FriendOnlineDelegate. The delegate observes a FriendsViewModel
 * scoped to the top activity and starts the friend request. The view model posts the fetched list
 * to LiveData and, on a background coroutine, forwards each friend's online status to
 * UserOnlineStatusService. The delegate loads the filtered list into FriendOnlineAdapter, where
 * taps toggle selections. The invite button sends the selected ids to ludoCreateRoom, and the link
 * icon copies inviteLink to the clipboard.
 */
package service.routePath

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.ClipboardHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.DialogLudoInviteFriendBinding
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.putOrRemove
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import service.UserOnlineStatusService
import service.online
import utils.AppStateObservable
import zap.unity.UnityRequest

class LudoInviteFriendView(
    context: Context,
    attributes: AttributeSet?
) : ConstraintLayout(context, attributes) {
    private val viewBind: DialogLudoInviteFriendBinding
    internal var adapter: FriendOnlineAdapter = FriendOnlineAdapter()
    /**
     * Assigned only when a view-tree lifecycle owner is found at attach time; if none is found, it
     * stays uninitialized and reading it would throw.
     */
    internal lateinit var delegate: FriendOnlineDelegate
    /**
     * Read only at tap time, so callers can set it any time before the copy icon is pressed.
     */
    var inviteLink: String = ""
    /**
     * Run from the ludoCreateRoom callback, whatever arguments that callback receives.
     */
    var onSubmitClick: (() -> Unit)? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_ludo_invite_friend, this, true)
        viewBind = DialogLudoInviteFriendBinding.bind(this)
        viewBind.rvLudoInviteFriendList.adapter = adapter
        // A lifecycle owner is normally reachable only after attachment. So the delegate and the
        // friend load wait for attach unless the view is already attached.
        if (isAttachedToWindow) {
            findViewTreeLifecycleOwner()?.let {
                delegate = FriendOnlineDelegate(adapter, it).apply {
                    loadFriend()
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removing the listener first means a detach and reattach does not build a
                    // second delegate or start a second request.
                    removeOnAttachStateChangeListener(this)
                    this@LudoInviteFriendView.findViewTreeLifecycleOwner()?.let {
                        delegate = FriendOnlineDelegate(adapter, it).apply {
                            loadFriend()
                        }
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {

                }

            })
        }
        setBackgroundDrawable(getDrawable(R.drawable.bg_request_map))

        viewBind.btnLudoInviteFriend.text = getStrRes("global_operate_general_button_invite")
        viewBind.btnLudoInviteFriend.setOnSafeClickListener {
            LocalTrack.clickDialog {
                LocalTrack.Builder()
                    .setPage("PageBonBonGoRoom")
                    .setCard("invite_pop_up")
                    .setActionId("invite")
                    .build()
            }
            // Taken at click time, so the ids match what is checked on screen at that moment, in
            // the order they were first selected.
            val selectedFriends = adapter.getSelectedFriend()
            // The room request carries only a "uids" array of user-id strings; an empty selection
            // still sends an empty array.
            UnityRequest.api().ludoCreateRoom(JSONObject().apply {
                put("uids", JSONArray().apply {
                    selectedFriends.forEach { id ->
                        put(id)
                    }
                })
            }, { _, _, _, _ ->
                onSubmitClick?.invoke()
            })
        }

        viewBind.ivLudoInviteLink.setOnSafeClickListener {
            // Copies whatever inviteLink holds when tapped and always shows the copy toast, even
            // if nothing useful was set.
            ClipboardHelper.setPrimaryClip(context,inviteLink)
            ToastUtils.show(getStrRes(R.string.ludo_loadingpage_invite_toast_copy))
            LocalTrack.clickDialog {
                LocalTrack.Builder()
                    .setPage("PageBonBonGoRoom")
                    .setCard("invite_pop_up")
                    .setActionId("copy")
                    .build()
            }
        }

        //入场埋点
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PageBonBonGoRoom")
                .setCard("invite_pop_up")
                .build()
        }
    }

    class FriendOnlineAdapter : AbsMultiItemAdapter<FriendInfo, AbsAnalysisHelper>() {
        /**
         * Bias 0.2 raises the nickname to leave room for the second line; 0.5 centres it when that
         * line is hidden.
         */
        private val nickNameVerticalBiasDefault = 0.2f
        private val nickNameVerticalBiasCenter = 0.5f
        /**
         * Keys are friend user ids. LinkedHashMap keeps first-selection order, which
         * getSelectedFriend and the invite request reuse.
         */
        private val selectedMap: MutableMap<String, Any> = LinkedHashMap()

        init {
            // Only item type 100 is registered, so each row uses item_friend_member_online_list.
            addItemType(100, R.layout.item_friend_member_online_list)
            setOnItemClickListener { adapter, view, position ->
                getItem(position).let {
                    // Caps selection at 50. With 49 selected a 50th can be added; at 50, only an
                    // id already in the map gets through, so it can still be unselected.
                    if (selectedMap.size < 50 || selectedMap.containsKey(it.friendsUserid)) {
                        selectedMap.putOrRemove(it.friendsUserid, it.friendsUserid)
                        // Rebinds just that row so convert refreshes its check mark from
                        // selectedMap.
                        notifyItemChanged(position)
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: FriendInfo) {
            // Any exception while binding a row is caught by tryCatch, so a bad item does not
            // abort the list.
            tryCatch {
                val parent = holder.itemView as ConstraintLayout
                // The set is cloned from the row's current constraints on every bind because rows
                // are recycled. The bias must be recomputed for each item rather than kept from a
                // previous one.
                val set = ConstraintSet()
                set.clone(parent) // mended: ConstraintSet's clone, applyTo and setVerticalBias were called by their shrunk names (p, i, Y)
                val nickNameView = holder.getView<TextView>(R.id.profileNoteName)
                nickNameView.text = item.nickname
                set.setVerticalBias(
                    nickNameView.id,
                    if (item.notename.isEmpty()) nickNameVerticalBiasCenter else nickNameVerticalBiasDefault
                )
                set.applyTo(parent)

                holder.setText(
                    R.id.profileNickName,
                    getString(R.string.relationship_management_friendlist_nickname, item.trueNickname)
                )
                // An empty notename hides the real-nickname line; this matches the centred bias
                // chosen above.
                holder.setGone(R.id.profileNickName, item.notename.isEmpty())


                val avatarView = holder.getView<UserOnlineStatusHeaderView>(R.id.profileAvatar)
                avatarView.loadImage(item.profile ?: "")
                avatarView.setOnlineStatus(item.onlineStatus.online())
                holder.setGone(R.id.profileVip, !item.isVip())
                holder.setGone(R.id.profileBff, !item.bff_2)
                // Check state comes only from selectedMap, so a recycled row never shows another
                // friend's selection.
                holder.getView<ImageView>(R.id.btnProfileCheck)
                    .isSelected = selectedMap[item.friendsUserid] != null
            }
        }


        fun getSelectedFriend(): List<String> {
            return selectedMap.keys.toList()
        }
    }

    class FriendsViewModel : ViewModel() {
        /**
         * Holds null after a failed request and the raw list after a success; the delegate treats
         * both null and empty as "no content".
         */
        val friendInformationListLiveData = MutableLiveData<List<FriendInfo>?>()
        var page = 1

        fun fetchAllFriend() {
            // mended: the friends list request is NetworkManager.getMutualFollowList (the relation service's friends)
            NetworkManager.getMutualFollowList(mapOf(
                "page" to page,
                "page_size" to 0
            ), object : BaseObserver<FriendsInfoListModel>() {
                override fun onSuccess(result: FriendsInfoListModel?) {
                    super.onSuccess(result)
                    // postValue is used because the observer callbacks may not run on the main
                    // thread; the list is published before the status sync starts.
                    friendInformationListLiveData.postValue(result?.data)
                    viewModelScope.launch(Dispatchers.IO) {
                        // When result is null, json stays null and "online_status_list" is sent as
                        // the text "null". When result is non-null, a null data list gives an
                        // empty array.
                        val json = result?.let { model ->
                            JSONArray().apply {
                                model.data?.forEach {
                                    put(JSONObject().apply {
                                        put("user_id", it.friendsUserid)
                                        put("status", it.onlineStatus.online())
                                        // The receiver is nullable, so this uses org.json's Object
                                        // overload. If onlineStatus or its timestamp is null, no
                                        // "timestamp" key is written.
                                        put("timestamp", it.onlineStatus?.timestamp)
                                    })
                                }
                            }
                        }
                        UserOnlineStatusService.postAction(JSONObject().apply {
                            // The array is sent as a JSON string, not as a nested array.
                            put("online_status_list", json.toString())
                        }, null)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    // Posting null makes the observer show the empty view instead of leaving the
                    // previous list in place.
                    friendInformationListLiveData.postValue(null)
                }
            })
        }
    }

    internal inner class FriendOnlineDelegate(val adapter: FriendOnlineAdapter, val owner: LifecycleOwner) {
        private val friendsViewModel by lazy {
            // Created lazily on the first loadFriend. Requires the top activity to be a
            // FragmentActivity, or the cast throws. Scoping to that activity lets every instance
            // of this view there share one FriendsViewModel.
            val activity = AppStateObservable.topActivity as FragmentActivity
            val viewModelProvider = ViewModelProvider(activity)
            viewModelProvider[FriendsViewModel::class.java]
        }

        fun loadFriend() {
            // Observation is tied to owner. If the shared LiveData already holds a list, it is
            // shown at once, before the new fetch answers.
            friendsViewModel.friendInformationListLiveData.observe(owner) { result ->
                if (result.isNullOrEmpty()) {
                    // Failure (null) and an empty response get the same empty-state view, built
                    // with the RecyclerView's context.
                    adapter.setEmptyView(CommonEmptyView(adapter.recyclerView.context).apply {
                        setEmptyImage(R.drawable.image_common_empty_style_8)
                        setText(getStrRes(R.string.global_page_content_nocontent))
                    })
                } else {
                    // only friends with status 100 are listed
                    val onlineList = result.filter { it.friendsStatus == 100 }
                    // Replaces the whole adapter list. For example, 5 friends with statuses 100,
                    // 100, 2, 100, 0 yield 3 rows.
                    adapter.setNewInstance(onlineList.toMutableList())
                }
            }
            // Fetch is started after observe, so the result cannot be missed even if it posts
            // quickly.
            friendsViewModel.fetchAllFriend()
        }
    }
}
