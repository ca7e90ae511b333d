/*
 * Shows a user's profile page: it requests the profile through a fragment-scoped view model and,
 * for other users, a second request for relationship data, storing both results in one shared
 * profileModel. Whichever callback runs first creates profileModel, and the two "request over"
 * flags record when each request has finished. The results then drive the list refresh, the header
 * and toolbar bindings, and the selected position. Scroll position sets the status bar colour, a
 * Glide-style loader fetches the background image, and a system dialog handles leaving. userId and
 * userCode must be set before either request is made, and callbacks stop early once the fragment
 * is detached.
 */
package com.ralvifen.local.profile

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.unity.fragment.detail.SpaceStatusDetailFragment
import com.ralvifen.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import org.json.JSONObject
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.ColorUtil2
import unnamed.ResourceUtil
import unnamed.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.ImageLoader
import utils.AppStateObservable
import utils.UserInfoServiceManager

@PageName(exposeParams = ["previous_page", "friend_id"], pageName = "PageProfileHost")
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener, UserInfoServiceManager.Callback, ProfileStatusAdapter.Callback {
    /**
     * While this is true, setPageState leaves the status bar unchanged.
     */
    private var hasLoaded: Boolean = false

    /**
     * Must be assigned before statusDownload is first read and before any request callback touches
     * the refresh view or the list.
     */
    private lateinit var binding: FragmentProfileDetailBinding

    /**
     * Created on demand by whichever request callback runs first; showLeaveDialog does nothing
     * until it exists.
     */
    private lateinit var profileModel: ProfileModel

    /**
     * Passed to both view-model requests and compared against the id of an already shown detail
     * fragment; reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String

    private lateinit var userCode: String

    private lateinit var previousPage: String

    /**
     * Used as the placeholder while the background image loads, but only if it has not been
     * recycled.
     */
    private var avatarBitmap: Bitmap? = null

    private var scrollOffset: Int = 0

    private var autoRefresh: Boolean = true

    /**
     * Built on first access around binding.recyclerView, so that first access must happen after
     * the binding is set.
     */
    private val statusDownload: Lazy<StatusDownload> = lazy {
        StatusDownload(binding.recyclerView)
    }

    private var firstVisiblePosition: Int = 0

    /**
     * The same list instance is returned on every call to getItemTypes.
     */
    private val itemTypes: Lazy<ArrayList<Int>> = lazy {
        ArrayList<Int>()
    }

    /**
     * Scroll threshold for setPageState: the status bar colour switches only when scrollY is
     * strictly greater than this value.
     */
    private var contentHeight: Int = 0

    /**
     * Scoped to this fragment through ViewModelProvider(this), so both requests share one
     * instance, which is created on first use.
     */
    private val userCenterViewModel: Lazy<UserCenterViewModel> = lazy {
        ViewModelProvider(this).get(UserCenterViewModel::class.java)
    }

    /**
     * The detail fragment's simple class name is used as its tag when it is placed in the detail
     * container.
     */
    private val detailFragmentTag: String = SpaceStatusDetailFragment::class.java.simpleName

    /**
     * Example with spanCount 3: an item of type 2 or 9901 takes one cell, an item of type 7 takes
     * all 3, and any position when no adapter is set also takes 3.
     */
    fun configureSpanSizeLookup(manager: GridLayoutManager) {
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Items of the listed types take one cell, everything else takes spanCount cells.
            override fun getSpanSize(position: Int): Int {
                val adapter = this@ProfileDetailFragment.adapter
                // Positions at or past the end of the data, such as position 10 when there are 10
                // items, get the full width.
                if (adapter != null && adapter.data.size <= position) {
                    return spanCount
                }
                val adapter2 = this@ProfileDetailFragment.adapter
                if (adapter2 != null) {
                    // Assumes every adapter item is a ContentItemBean; any other item throws
                    // ClassCastException.
                    val itemType = (adapter2.getItem(position) as ContentItemBean).itemType
                    return if (itemType != 0 && itemType != 1 && itemType != 2 && itemType != 3 && itemType != 4 && itemType != 5 && itemType != 201 && itemType != 202 && itemType != 301 && itemType != 9007 && itemType != 9901) {
                        spanCount
                    } else {
                        1
                    }
                }
                return spanCount
            }
        })
    }

    private fun getStatusDownload(): StatusDownload {
        return statusDownload.value
    }

    fun setAutoRefresh(value: Boolean) {
        autoRefresh = value
    }

    fun getUserCenterProfile(isRequestStatusStream: Boolean) {
        // The last argument is true only when viewing someone else's profile; the first lambda
        // gets the profile info, the second gets the failure message.
        getUserCenterViewModel().requestUserCenterProfile(userId, userCode, true, !isSelfProfile(), { info ->
            if (!isAdded) {
                return@requestUserCenterProfile
            }
            if (!this::profileModel.isInitialized) {
                profileModel = ProfileModel()
            }
            // With null info the model stays unfilled and its user-info flag is not set, but the
            // dialog is still dismissed and the layout refreshed.
            if (info != null) {
                profileModel.setProfile(info)
                profileModel.setRequestUserInfoOver(true)
                // For the user's own profile, the selected position is reset to 0, the shared user
                // info is updated, and a refresh starts only if the caller asked for the status
                // stream.
                if (isSelfProfile()) {
                    binding.refreshView.E(true)
                    setClickedPosition(0)
                    UserInfoServiceManager.updateUserInfo(info)
                    if (isRequestStatusStream) {
                        setRefreshing(true)
                    }
                }
                applyUserInfo(info)
            }
            if (isAdded) {
                loadingDialog?.dismiss()
            }
            refreshLayout()
        }, { msg ->
            if (isAdded) {
                // The failure callback may also come first, so profileModel is created on demand here too.
                if (!this::profileModel.isInitialized) {
                    profileModel = ProfileModel()
                }
                profileModel.setRequestUserInfoOver(true)
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Example: with contentHeight 200, scrollY 250 passes 1 to adjustColor with white, while
     * scrollY 200 passes 0; the navigation bar is always set to white and init applies both.
     */
    fun setPageState(scrollY: Int) {
        if (activity != null && !hasLoaded) {
            val immersionBar = ImmersionBar.with(this)
            val colorUtil2 = ColorUtil2
            val color = ResourceUtil.getColor(R.color.white)
            val luminanceStatus: Int
            if (scrollY > contentHeight) {
                luminanceStatus = 1
            } else {
                luminanceStatus = 0
            }
            immersionBar.statusBarColorInt(colorUtil2.adjustColor(color, luminanceStatus))
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.init()
        }
    }

    private fun getUserCenterViewModel(): UserCenterViewModel {
        return userCenterViewModel.value
    }

    /**
     * The loaded bitmap goes to setScreenshot. The memory cache is skipped, only the decoded
     * resource is kept on disk, and no fade is applied.
     */
    fun loadBackgroundImage(url: String) {
        if (!isAdded) {
            return
        }
        val overrideOption = ImageLoader.with(this).load(url)
        val bitmap = avatarBitmap
        // A recycled bitmap cannot be drawn, so it falls back to ColorDrawable(-1), which is
        // opaque white as an ARGB int.
        val placeholder: Drawable = if (bitmap != null && !bitmap.isRecycled) {
            BitmapDrawable(resources, avatarBitmap)
        } else {
            ColorDrawable(-1)
        }
        val options = (overrideOption as RequestBuilder<Bitmap>).placeholder(placeholder).skipMemoryCache(true).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        options.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setScreenshot(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    fun getUserFriendInfo() {
        // Only someone else's profile has relationship data to request.
        if (!isSelfProfile()) {
            getUserCenterViewModel().requestUserFriendInfo(userId, userCode, { model ->
                if (!isAdded) {
                    return@requestUserFriendInfo
                }
                if (!this::profileModel.isInitialized) {
                    profileModel = ProfileModel()
                }
                // When model is null, every relationship field is set to null, but the request is
                // still marked finished.
                profileModel.setNoteName(model?.getNoteName())
                profileModel.setFollowStatus(model?.getFollowStatus())
                profileModel.setFollowedStatus(model?.getFollowedStatus())
                profileModel.setBlockStatus(model?.getBlockStatus())
                profileModel.setBlockedStatus(model?.getBlockedStatus())
                profileModel.setApplyId(model?.getApplyId())
                profileModel.setRelationCount(model?.getRelationCount())
                profileModel.setRequestFriendInfoOver(true)
                val userInfo = profileModel.getUserInfo()
                if (userInfo != null) {
                    // The shown name is the note name when it has text, otherwise the nickname;
                    // for example, an empty note name leaves the nickname in place.
                    val currentNickname: String?
                    val noteName = model?.getNoteName()
                    if (noteName == null || noteName.length == 0) {
                        currentNickname = userInfo.getNickname()
                    } else {
                        currentNickname = noteName
                    }
                    userInfo.setCurrentNickname(currentNickname)
                    applyUserInfo(userInfo)
                }
                if (model != null) {
                    profileDetailInfo.setProfileModel(model)
                    profileDetailToolbar.bindProfileModel(model)
                }
                // The selected position is 1 when following is possible and 2 otherwise.
                setClickedPosition(if (canFollow()) 1 else 2)
                reloadData()
                // A block in either direction empties the list and rebinds the header, and returns
                // before any refresh starts.
                if (isBlocked() || isBlockedByOther()) {
                    val arrayList = ArrayList<ContentItemBean>()
                    applyContentList(arrayList)
                    adapter?.I0(arrayList)
                    profileDetailInfo.bindUserInfo(profileModel.getUserInfo(), isRequesting)
                    refreshLayout()
                    return@requestUserFriendInfo
                }
                // A refresh starts unless the user status is 500 or 400; a missing user info gives
                // a null status, which passes both checks.
                val userStatus = profileModel.getUserInfo()?.getUserStatus()
                if (userStatus != 500) {
                    val userStatus2 = profileModel.getUserInfo()?.getUserStatus()
                    if (userStatus2 != 400) {
                        binding.refreshView.E(true)
                        setRefreshing(true)
                    }
                }
            }, { msg ->
                if (!this::profileModel.isInitialized) {
                    profileModel = ProfileModel()
                }
                profileModel.setRequestFriendInfoOver(true)
            })
        } else {
            // The user's own profile has no friend-info request, so the flag is set at once.
            if (!this::profileModel.isInitialized) {
                profileModel = ProfileModel()
            }
            profileModel.setRequestFriendInfoOver(true)
        }
    }

    /**
     * If the detail fragment already shows this userId, it gets the new arguments instead of being
     * replaced; the enter and exit animation is used only when no detail fragment exists yet.
     */
    private fun showSpaceDetailFragment(nickName: String, userId: String, userCode: String?, type: Int, extra: String) {
        if (!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = this.findSpaceStatusFragment().component2()
        if (fragment != null && fragment.getUserId() == userId) {
            fragment.setUserArguments(userId, nickName, type, extra, false)
            return
        }
        if (fragment == null) {
            transaction.setCustomAnimations(R.anim.alpha_scale_enter_anim, R.anim.alpha_scale_exit_anim)
        }
        transaction.u(R.id.fl_detail,
                SpaceStatusDetailFragment.newInstance(userId, nickName, type, extra, userCode, false, "PageSpaceDetailFriend"), detailFragmentTag)
        transaction.k()
    }

    public fun getItemTypes(): ArrayList<Int> {
        return itemTypes.value
    }

    public fun handleJsonEvent(json: JSONObject) {
        // optString returns an empty string for a missing key, so other events and malformed JSON
        // are ignored.
        if (json.optString("event_name") == "TASK_SUCCESS") {
            binding.recyclerView.smoothScrollToPosition(0)
            setRefreshing()
        }
    }

    /**
     * A blocked user gets a toast instead of the dialog; the dialog uses the current activity,
     * which is cast to FragmentActivity and throws if it is any other type.
     */
    fun showLeaveDialog(position: Int) {
        if (!this::profileModel.isInitialized) {
            return
        }
        if (isBlocked()) {
            ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_blacklistunview))
            return
        }
        val model = SystemDialog.Companion.create((AppStateObservable.getCurrentActivity() as FragmentActivity).supportFragmentManager)
        model.setTitle(getString(R.string.mine_profile_myandotherprofile_popup_leave))
        model.showCancelView(false)
        model.setPositive(getString(R.string.mine_profile_myandotherprofile_popup_leaveconfirm))
        model.setNegative(getString(R.string.mine_profile_myandotherprofile_popup_leavecancel))
        // Request code 10 is passed together with the listener, which receives the dialog, this
        // fragment and the item position.
        model.setRequestCode(10)
        model.setListener(LeaveDialogListener(model, this, position))
        model.setListener(LeaveDialogButtonListener(model, this, position))
        model.show(AppStateObservable.getCurrentActivity())
        // The exposure is tracked only after show has been called, never on the early-return
        // paths.
        trackLeaveDialogExpose(position)
    }

    companion object {
        fun newInstance(args: Bundle?): ProfileDetailFragment {
            // Reflection needs a public no-argument constructor; if args is null, no arguments are
            // set.
            val instance = ProfileDetailFragment::class.java.newInstance()
            if (args != null) {
                instance.setArguments(args)
            }
            return instance
        }
    }
}
