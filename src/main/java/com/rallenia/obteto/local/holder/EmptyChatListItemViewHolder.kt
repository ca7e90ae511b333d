/*
 * Renders the chat list's empty state: an illustration scaled to the free space, plus one
 * call-to-action button chosen by the user's friend count. Construction wires the two button
 * clicks and subscribes to network changes, which show the placeholder only while the network is
 * available. Subscribing is tied to window attach and detach, and the registered flag keeps the
 * register and unregister calls paired. Binding reads the friend count and calls updateEmptyState,
 * which posts the illustration sizing until the empty layout has real measurements. Once sized,
 * the animation plays one range and then loops a later range.
 */
package com.rallenia.obteto.local.holder

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.activity.SelectFriendsListActivity
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.json.JSONObject

import service.friend.getFriendRelationManager

open class EmptyChatListItemViewHolder(itemView: View) : ChatListItemViewHolder(itemView) {
    private val networkChangeHelper = NetworkChangeHelper()

    // 空页面相关
    private val lottieView = itemView.findViewById<RecycleLottieAnimatorView>(R.id.iv_chat_empty_lottie)
    private val chatEmptyLayout = itemView.findViewById<View>(R.id.lly_chatEmpty)
    private val emptyText = itemView.findViewById<TextView>(R.id.tv_empty)

    // 开始聊天
    private val startChatButton = itemView.findViewById<MaterialButton>(R.id.btn_start_chat)

    // 邀请朋友
    private val inviteFriendButton = itemView.findViewById<MaterialButton>(R.id.btn_invite_friend)

    // 占位图片
    private val placeholderView = itemView.findViewById<View>(R.id.placeholder)

    /**
     * Any state other than Available hides the placeholder with GONE, so it takes up no layout
     * space while offline.
     */
    private val networkChangeListener = object : NetworkChangeListener {
        override fun onNetworkChange(networkState: NetworkState) {
            placeholderView.visibility = if (networkState == NetworkState.Available) View.VISIBLE else View.GONE
        }
    }

    /**
     * Guards against registering the same listener twice, since both the constructor and the
     * attach callback may try to register.
     */
    private var registered = false

    init {
        startChatButton.setOnClickListener {
            // The cast needs the item view's context to be an Activity; any other context type
            // throws a ClassCastException here.
            SelectFriendsListActivity.gotoSelectFriendsListActivity(itemView.context as Activity)
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterList")
                    .setCard("create_chat_card")
                    .build()
            )
        }

        inviteFriendButton.setOnClickListener {
            if (itemView.context != null) {
                // Routes through the PageRouterService to the native home page with its discover
                // tab open, and the click is tracked only when the route is sent.
                ZapTicket("PageRouterService").withAction("openPage").withServiceParams(
                    JSONObject().apply {
                        put("routePath", "native_homePage")
                        put("params", JSONObject().apply {
                            put("openPage", "discover_tab")
                        })
                    }
                ).ship()
                LocalTrack.clickWidget(
                    LocalTrack.Builder()
                        .setPage("PagePrivateLetterList")
                        .setCard("invite_card")
                        .build()
                )
            }
        }

        // A holder built while already on the home page registers immediately, and the attach
        // callback below does not register it again.
        if (isHomePage() && !registered) {
            networkChangeHelper.register(itemView.context, networkChangeListener)
            registered = true
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (isHomePage() && !registered) {
                    networkChangeHelper.register(v.context, networkChangeListener)
                    registered = true
                }
            }

            // Detaching always unregisters when registered, so a holder scrolled off screen stops
            // receiving network updates until it is attached again.
            override fun onViewDetachedFromWindow(v: View) {
                if (registered) {
                    networkChangeHelper.unregister(v.context)
                    registered = false
                }
            }
        })
    }

    override fun bindData(item: ImConversationsBean) {
        updateEmptyState(getFriendRelationManager().getFriendsNum())
    }

    /**
     * The sizing is posted to the Lottie view so it runs after the current pass, when the layout
     * heights may be known. A friend count of zero shows the invite button in place of the
     * start-chat button.
     */
    fun updateEmptyState(friendCount: Int) {
        itemView.context?.let { ctx ->
            lottieView.post {
                startEmptyViewLottie(ctx, friendCount)
            }
        }

        if (friendCount == 0) {
            startChatButton.visibility = View.GONE
            inviteFriendButton.visibility = View.VISIBLE
        } else {
            startChatButton.visibility = View.VISIBLE
            inviteFriendButton.visibility = View.GONE
        }
    }

    private fun startEmptyViewLottie(context: Context, friendCount: Int) {
        // The artwork has a 375:380 width-to-height ratio at full screen width. For example, a 750
        // px wide screen gives a height of 760.
        val lottieHeight = ScreenUtils.getScreenWidth(context) * 380f / 375f
        val lottieWidth = ScreenUtils.getScreenWidth(context)
        // The free height is the empty layout minus its text and 70 dp of fixed spacing. With a
        // 1000 px layout, 60 px of text and density 2, that is 1000 − 60 − 40 − 100 = 800.
        val lottieAvailableH =
            chatEmptyLayout.height - emptyText.height - ScreenUtils.dp2px(context, 20f) - ScreenUtils.dp2px(context, 50f)

        when {
            // lottieAvailableH > lottieHeight，宽度铺满，高度宽度等比放大
            lottieAvailableH > lottieHeight -> {
                lottieView.layoutParams.height = lottieHeight.toInt()
                lottieView.layoutParams.width = lottieWidth
            }
            // lottieAvailableH <= lottieHeight，高度铺满
            else -> {
                // Height-bound case: 380 px free gives a width of 380 × 375 / 380 = 375, which
                // keeps the ratio.
                lottieView.layoutParams.height = lottieAvailableH
                lottieView.layoutParams.width = (lottieAvailableH.toFloat() * 375f / 380f).toInt()
            }
        }

        // A negative size means the layout had not been measured yet, so sizing is tried again
        // once the empty layout has been laid out.
        if (lottieView.layoutParams.height < 0 || lottieView.layoutParams.width < 0) {
            if (!chatEmptyLayout.isLaidOut) {
                chatEmptyLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so the retry runs once per layout.
                        // The retry goes through updateEmptyState, so button visibility is set
                        // again as well.
                        v.removeOnLayoutChangeListener(this)
                        updateEmptyState(friendCount)
                    }
                })
            }
        } else {
            lottieView.requestLayout()
            lottieView.setAnimation(LottiePathUtil.getAnimationPath("chat_default/data.json"))
            lottieView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("chat_default/images"))
            // The first pass plays the 0–246 range, and its end callback then starts playback of
            // the 158–246 range with the flag set to true.
            lottieView.playLottie(0, 246, false, object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lottieView.playLottie(158, 246, true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }
}
