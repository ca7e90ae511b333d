/*
 * Shows a card for a pending friend application, filled from intent extras (name, id, avatar URL
 * and a numeric previous-page code), and lets the user accept, refuse or close it. Each choice
 * goes through operateFriendApply, which logs the click with a card action name. When a friend id
 * is present, it also sends the operation type to the server with an ApplyResultCallback that
 * finishes this activity on success. friendId is internal so that callback can read it for its
 * event.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.track.LocalTrack
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFirstFriendsApplyBinding
import unnamed.ClickTracker
import unnamed.ImageLoader
import unnamed.HttpClient
import unnamed.SystemBarHelper
import unnamed.PageName
import unnamed.TrackHelper

@PageName(pageName = "PageFirstFriendApply", exposeParams = ["previous_page", "author_id"])
class FirstFriendsApplyActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityFirstFriendsApplyBinding
    private var friendName: String? = null
    internal var friendId: String? = null
    private var friendProfile: String? = null
    lateinit var friendProfileIv: RoundedImageView
    private var previousPage: String?= null

    companion object {
        /**
         * Maps the "previous_page" intent code to a tracking page name; codes outside 0–3 give
         * null.
         */
        private val pageNames: Map<Int, String> = mapOf(
            0 to "PageSpace",
            1 to "PageFriend",
            2 to "PageProfileHost",
            3 to "PagePrivateLetterList"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        SystemBarHelper.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
        }.init()
        binding = ActivityFirstFriendsApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        friendName = intent.getStringExtra("friendName")
        friendId = intent.getStringExtra("friendId")
        friendProfile = intent.getStringExtra("friendProfile")
        // A missing extra defaults to 0, so previousPage becomes "PageSpace", while a code of 7
        // gives null.
        previousPage = pageNames[intent.getIntExtra("previous_page", 0)]
        binding.friendNameText.text = friendName
        friendProfileIv = findViewById(R.id.friendImage)
        ImageLoader.with(this).load(friendProfile).into(friendProfileIv)
        setListeners()
        // Attaches the previous page and friend id to this page's tracking node, matching the
        // exposeParams named in the annotation.
        val currentNode = TrackHelper.findPageNode(this)
        currentNode?.setPreviousPage(previousPage)
        currentNode?.addParam("author_id", friendId)
    }

    fun setListeners() {
        binding.agreeFriendsText.setOnClickListener(this)
        binding.refuseFriendsText.setOnClickListener(this)
        binding.closeToastIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.agreeFriendsId -> {
                ClickTracker.trackClickLog(v)
                operateFriendApply(1)
            }

            R.id.refuseFriendsId -> {
                operateFriendApply(2)
                // Only refusal clears the stored "hasShowFirstFriendApply" flag in
                // "user_info_domain", and it does so right away, before the server replies.
                MMKVHelper.putValue("hasShowFirstFriendApply", false, "user_info_domain")
            }

            R.id.closeFristToast -> operateFriendApply(3)
        }
    }

    fun operateFriendApply(type: Int) {
        // Types 1, 2 and 3 map to accept, reject and close; any other value is logged with an
        // empty card name but is still sent.
        val actionType = when (type) {
            1 -> "accept_card"
            2 -> "reject_card"
            3 -> "close_card"
            else -> ""
        }
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageFirstFriendApply")
                withParam("card", actionType)
            }.toJson()
        )
        // With no friend id, the click is only logged and no request is made, so nothing here
        // finishes the page.
        friendId?.let { friendsUserId ->
            HttpClient.operateFriendsApply(type, hashMapOf(Pair("friends_userid", friendsUserId)),
                ApplyResultCallback(type, this))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        operateFriendApply(3)
    }
}
