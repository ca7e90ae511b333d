/*
 * Shows a user's profile as a floating card: a serialized profile passed in the arguments is
 * parsed locally, and otherwise the profile is fetched by user id while a loading animation plays.
 * Two shared flows from the view model each add a view into clProfile: either the profile, or an
 * error view with a retry, plus an optional image strip. Tapping the root, or resuming after a
 * hide or report event, calls popBack, which posts a close event carrying the profile JSON and
 * pops the back stack only when asked. Back presses pop the parent back stack first and hand over
 * to the activity only when it is empty.
 */
package com.rallenia.obteto.local.profile.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.FragmentProfileFloatCardBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.view.ProfileDetailInfoView
import com.rallenia.obteto.local.profile.view.ProfileFloatImageView
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import zap.post

class ProfileFloatCardFragment : BaseBindFragment<FragmentProfileFloatCardBinding>() {

    // 是否要返回上一页
    private var shouldBackStack = false

    private val viewModel: UserCenterViewModel by viewModels()

    private var profileInfoView: ProfileDetailInfoView? = null

    private var profileModel: ProfileModel? = null

    /**
     * Lazy, so it is first built in onCreate by viewFloatProfilePage; missing userId or
     * previousPage arguments become empty strings.
     */
    private val analysisHelper: ProfileAnalysisHelper by lazy {
        val userId = arguments?.getString("userId") ?: ""
        val previousPage = arguments?.getString("previousPage") ?: ""
        ProfileAnalysisHelper("PageFloatingMatchRoom", userId, previousPage)
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val profileStr = arguments?.getString("profile")
        // With a passed profile there is no loading animation, no visitor report and no network
        // fetch; the parsed result still arrives through the same shared flows.
        if (!profileStr.isNullOrEmpty()) {
            val imageWallStr = arguments?.getString("imageWall")
            viewModel.parseFloatingProfile(profileStr, imageWallStr)
            return
        }

        viewBind.lvLoading.makeVisible()
        viewBind.lvLoading.setAnimation(LottiePathUtil.getAnimationPath("cloth_loading.json"))
        viewBind.lvLoading.playLottie(loop = true)

        val userId = arguments?.getString("userId") ?: ""
        viewModel.reportVisitorProfile(userId)
        viewModel.fetchUserInfoAndProfileModel(userId, 1)
        viewModel.fetchSoulmateProfile(userId)
    }

    override fun initListener() {
        super.initListener()
        // 监听个人资料是否拉取完成
        collectShareFlow(viewModel.profileModelShared) { (model, _) ->
                profileModel = model
                viewBind.lvLoading.makeGone()
                context?.let {
                    var dialogView: ViewGroup
                    if (model.userInfo == null) {
                        // 用户信息为空时显示错误页
                        dialogView = CommonNetworkErrorView(it).apply {
                            // 重试
                            setRetryClickListener {
                                viewBind.lvLoading.makeVisible()
                                (this@apply.parent as? ViewGroup)?.removeView(this@apply)
                                val userId = arguments?.getString("userId") ?: ""
                                viewModel.fetchUserInfoAndProfileModel(userId, 1)
                            }
                            setPadding(16.getDpToPx(), 24.getDpToPx(), 16.getDpToPx(), 52.getDpToPx())
                        }
                    } else {
                        // 显示个人资料
                        dialogView = ProfileDetailInfoView(it, null).apply {
                            type = "float_card"
                            setProfileModel(model)
                            setAnalysisHelper(analysisHelper)
                            background = null
                            foreground = null
                            // Bundle.getBoolean yields false for a missing key, so open_user is
                            // recorded whenever arguments exist, while roomId and groupId are
                            // recorded only when present.
                            arguments?.getBoolean("open_user")?.let { reportMap["open_user"] = it }
                            arguments?.getString("roomId")?.let { reportMap["roomId"] = it }
                            arguments?.getString("groupId")?.let { reportMap["groupId"] = it }
                            childViewClick = {

                            }
                            profileInfoView = this
                        }
                    }
                    // 添加个人资料视图
                    viewBind.clProfile.addView(dialogView, 0, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ))
                }
        }

        collectShareFlow(viewModel.profileFloatingImageShared) { imageList ->
                if (!imageList.isNullOrEmpty()) {
                    viewBind.clProfile.addView(
                        context?.let {
                            ProfileFloatImageView(it, null).apply {
                                setImages(imageList)
                                // Setting a click listener makes the view clickable, so taps on
                                // the images are consumed here rather than reaching the root,
                                // whose tap closes the card.
                                isEnabled = false
                                background = null
                                foreground = null
                                setOnSafeClickListener {   }
                            }
                        }
                    )
                }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A tap anywhere not consumed by a child closes the card and pops it.
        viewBind.root.setOnSafeClickListener {
            popBack(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = parentFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    // Disabling first keeps the activity's back handling from dispatching straight
                    // back into this callback.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        analysisHelper.viewFloatProfilePage()

        // Needed for onEvent to receive hide and report events.
        registerEventBusWithLifecycle(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Only the flag is set; the pop itself waits for the next onResume, for example after
        // returning from a report screen.
        if (event.name == "kHideProfileFloatCard" || event.name == "ReportNotification") {
            shouldBackStack = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the close event is posted each time, while the pop happens only
        // after a matching event.
        popBack(shouldBackStack)
    }

    private fun popBack(shouldBackStack: Boolean) {
        // Posting defers the pop until the current click or lifecycle callback has returned.
        Handler(Looper.getMainLooper()).post { if (shouldBackStack) parentFragmentManager.popBackStack() }
        JSONObject().apply {
            // If the profile has not loaded yet, the user id is null, and JSONObject.put with a
            // null value leaves the key out.
            put("user_id", profileModel?.userInfo?.userid)
            put("profile", profileModel?.userInfo.toJson())
            put("image_wall", arguments?.getString("imageWall"))
        }.let {
            post(XBaseEvent("XEventFloatProfileCardClose", it))
        }
    }

}
