/*
 * Drives a user's profile detail page. It switches between two page states, reports space card
 * events, plays a one-shot add-friend animation, starts a performance trace and opens a chat.
 * hideChrome and onQuitUnity flip the page counter and pageState between 1 and 0, showing or
 * hiding views and the host activity's tab bar together. canFollow, the hide-content listener and
 * openChatConversation all read the lateinit profileModel, and the first two check isInitialized
 * first. The volatile isRequesting flag is read by canFollow, which refuses follow while it is
 * true once the model has loaded.
 */
package com.ralvifen.local.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.AudioCommand
import unnamed.ImageLoader
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.ResourceUtil
import unnamed.ServiceCallback
import unnamed.StateValue
import unnamed.ToastUtils
import unnamed.TraceParams
import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices

/**
 * Profile detail page.
 */
@PageName(exposeParams = ["previous_page", "friend_id"], pageName = "PageProfileHost")
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener ,
    UserInfoServiceManager.UserInfoListener,
    ProfileStatusAdapter.StatusListener {
    companion object {
        /**
         * Creates the fragment through reflection and attaches the bundle only when it is
         * non-null, so a null bundle leaves arguments unset.
         */
        fun newInstance(bundle: Bundle?): ProfileDetailFragment {
            val instance = ProfileDetailFragment::class.java.newInstance()
            if (bundle != null) {
                instance.arguments = bundle
            }
            return instance
        }
    }
    /**
     * These lateinit fields throw if read before they are assigned; only profileModel is checked
     * with isInitialized in this code.
     */
    lateinit var binding: FragmentProfileDetailBinding
    lateinit var profileDetailInfo: ProfileDetailInfoView
    private lateinit var location: String
    lateinit var profileModel: ProfileModel
    lateinit var userId: String

    private var recommendPosition: Int = 0
    private var recommendLogParams: String? = null

    private var isAppbar = false
    lateinit var previousPage: String
    private var fromSceneResult = false

    /**
     * Volatile so that canFollow sees writes made from another thread without caching a stale
     * value.
     */
    @Volatile
    private var isRequesting = false
    private var isFirstLoad2 = true
    private var page = 0

    /**
     * Mirrors page: hideChrome sets both to 1 and onQuitUnity sets both to 0, so observers of
     * pageState and readers of page agree.
     */
    var pageState = StateValue<Int>(0)

    fun hideChrome() {
        page = 1
        pageState.value = 1

        binding.x.setVisibility(View.GONE)

        val mainNewActivity = activity as? MainNewActivity
        // The as? cast yields null for any other host activity, so the tab bar step is skipped
        // rather than throwing.
        mainNewActivity?.showTabBar()

        binding.q.getRoot().visibility = View.GONE
        binding.p.makeGone()
    }

    fun onQuitUnity() {
        page = 0
        pageState.value = 0

        binding.x.setVisibility(View.VISIBLE)

        val mainNewActivity1 = activity as? MainNewActivity
        mainNewActivity1?.hideTabBar()
        binding.u.setDuration(300)
        // Quitting before the model is assigned returns here instead of throwing, so the bottom
        // bar keeps its current state.
        if (!::profileModel.isInitialized) {
            return
        }
        updateBottomBar(profileModel.getUserInfo());
    }

    /**
     * Whether the follow action is available; never on the own profile.
     * @return Boolean
     */
    override fun canFollow(): Boolean {
        // Before the model loads, follow is allowed only for another user's profile that
        // friendRelationManager already holds a relation for; isRequesting is not consulted on
        // this path.
        if (!::profileModel.isInitialized) {
            if (!isSelfProfile()) {
                val relation = friendRelationManager.findRelation(userId)
                if (relation != null) {
                    return true
                }
            }
            return false
        }
        if (isSelfProfile()) {
            return false
        }
        // Once loaded, follow needs a non-self profile, isFollowingStatus() true and no pending
        // request; for example a loaded other-user profile with following true but isRequesting
        // true yields false.
        if (!profileModel.isFollowingStatus()) {
            return false
        }
        return !isRequesting
    }

    /**
     * Wires the app bar scroll and hide-content listeners.
     */
    fun initAppBarListener() {
        // Each scroll change updates the current page, the toolbar and the header offset in that
        // order. After load, binding.o's alpha is 1 only when the offset exceeds contentHeight:
        // 300 against 250 gives 1, and 250 against 250 gives 0.
        binding.u.setOnScrollChangedListener { bottomBarHeight, scale ->
            setCurrentPage(bottomBarHeight)
            profileDetailToolbar.onScrollChanged(bottomBarHeight)
            applyHeaderOffset(bottomBarHeight)
            if (hasLoaded()) {
                binding.o.alpha = if (bottomBarHeight > contentHeight) 1f else 0f
            }
        }

        binding.u.setOnHideContentListener {
            // Once loaded, content is revealed at once and none of the checks below run.
            if (hasLoaded()) {
                binding.u.showContent()
                return@setOnHideContentListener
            }
            if (!::profileModel.isInitialized) {
                return@setOnHideContentListener
            }
            // A private account seen by a stranger while the fragment is not visible, or a blocked
            // user, gets a toast and the content stays hidden. Otherwise showContent is deferred
            // to checkThenOpen's callback.
            if (isPrivateAccount() && isStrangerView() && !isFragmentVisible()) {
                ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_privateaccount))
                return@setOnHideContentListener
            }
            if (isBlocked()) {
                ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_blacklistunview))
                return@setOnHideContentListener
            }
            checkThenOpen { binding.u.showContent() }
        }
    }

    /**
     * Reports the space card event; the own profile omits the friend id.
     * @param shown Boolean
     */
    fun trackSpaceCard(shown: Boolean) {
        // The four branches differ only in show versus hide and in whether friend_id is sent. The
        // own profile never sends it, while another user's profile always sends userId;
        // previousPage must already be assigned.
        if (shown) {
            if (isSelfProfile()) {
                val params = LocalTrack.ParamsBuilder()
                params.put("page", getPageName())
                params.put("card", "space_card")
                params.put("previous_page", previousPage)
                params.put("page_type", getPageType())
                LocalTrack.trackCardShow(params.build())
            } else {
                val params = LocalTrack.ParamsBuilder()
                params.put("page", getPageName())
                params.put("card", "space_card")
                params.put("friend_id", userId)
                params.put("previous_page", previousPage)
                params.put("page_type", getPageType())
                LocalTrack.trackCardShow(params.build())
            }
        } else if (isSelfProfile()) {
            val params = LocalTrack.ParamsBuilder()
            params.put("page", getPageName())
            params.put("card", "space_card")
            params.put("previous_page", previousPage)
            params.put("page_type", getPageType())
            LocalTrack.trackCardHide(params.build())
        } else {
            val params = LocalTrack.ParamsBuilder()
            params.put("page", getPageName())
            params.put("card", "space_card")
            params.put("friend_id", userId)
            params.put("previous_page", previousPage)
            params.put("page_type", getPageType())
            LocalTrack.trackCardHide(params.build())
        }
    }

    fun stopRefreshing() {
        setRefreshing(false)
    }

    /**
     * Plays the add-friend animation.
     */
    fun showAddFriendAnimation() {
        // The three animation views are shown before loading starts, and the screenshot view only
        // when profileDetailInfo.avatar is non-null.
        binding.q.b.visibility = View.VISIBLE
        val addFriendBtnScreenShot = profileDetailInfo.avatar
        if (addFriendBtnScreenShot != null) {
            binding.q.e.visibility = View.VISIBLE
            setScreenshot(addFriendBtnScreenShot)
        }
        binding.q.c.visibility = View.VISIBLE

        ImageLoader.with(this)
            .load("file:///android_asset/gif/add_friend.gif")
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and the views shown above
                    // stay visible because only onAnimationEnd hides them.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A loop count of 1 makes the GIF play once, so onAnimationEnd fires and hides
                    // all three views together.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            binding.q.b.visibility = View.GONE
                            binding.q.c.visibility = View.GONE
                            binding.q.e.visibility = View.GONE
                        }
                    })

                    // Returning false lets Glide still put the drawable into binding.q.c.
                    return false
                }
            })
            .skipMemoryCache(true)
            .into(binding.q.c)
    }

    /**
     * Starts the performance trace for opening the space page.
     */
    fun startPageTrace() {
        // The trace starts asynchronously. On success the result is cast to JSONObject and its
        // traceId is read with optString, which gives a default instead of throwing when the key
        // is missing. Failures are ignored, so no trace id is stored.
        PerformanceMonitorServices.callMethod(
            "startTrace",
            TraceParams(event = "openPage", page = "userSpace", subPage = "detail", source = "buzz"),
            object : ServiceCallback {
                override fun success(result: Any?) {
                    updateTraceId((result as JSONObject).optString("traceId"))
                }

                override fun fail(code: Int, message: String?, detail: String?) {}
            })
    }

    /**
     * Opens a chat conversation with this user.
     */
    fun openChatConversation() {
        // params
        val params = JSONObject()
        // A missing userInfo or field falls back to an empty string, so the payload always carries
        // all three keys. The same userid value is reused for tracking below.
        val userid = profileModel.userInfo?.userid ?: ""
        params.put("userId", userid)
        params.put("nickname", profileModel.userInfo?.nickname ?: "")
        params.put("profile", profileModel.userInfo?.profile ?: "")
        // send command
        AudioCommand("ChatService").apply {
            setOperation("open_conversation")
            setPayload(params)
        }.send()
        // track
        trackChatClick(userid)
    }



}
