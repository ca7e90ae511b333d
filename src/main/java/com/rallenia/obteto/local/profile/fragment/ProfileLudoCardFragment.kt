package com.rallenia.obteto.local.profile.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.databinding.FragmentProfileLudoCardBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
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
import zap.unity.UnityRequest

class ProfileLudoCardFragment : BaseBindFragment<FragmentProfileLudoCardBinding>() {

    companion object {

        const val LUDO_CARD_TYPE_GUEST = 0

        const val LUDO_CARD_TYPE_HOST = 1

        const val LUDO_USER_MUTE_STATE = 1

        const val LUDO_USER_UNMUTE_STATE = 0

    }

    private val viewModel: UserCenterViewModel by viewModels()

    private var profileInfoView: ProfileDetailInfoView? = null

    private var profileModel: ProfileModel? = null

    private val analysisHelper: ProfileAnalysisHelper by lazy {
        // These analysis values use the "userid" key; the fetch calls below read "userId".
        val userId = arguments?.getString("userid") ?: ""
        val previousPage = arguments?.getString("previousPage") ?: ""
        ProfileAnalysisHelper("PageBonBonGoRoom", userId, previousPage)
    }

    //==============================================================================================
    //====================================  Base Fragment  =========================================
    //==============================================================================================

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Analysis JSON that is missing or malformed falls back to an empty object.
        analysisHelper.ludoAnalysisJson = tryGet(JSONObject()) {
            JSONObject(arguments?.getString("analysis"))
        } ?: JSONObject()

        val profileJson = arguments?.getString("profile")

        // A missing profile, an empty string, or the literal text "null" all mean no profile was
        // passed in, so the card shows the loading animation and fetches the user instead of
        // parsing local JSON.
        if (profileJson.isNullOrEmpty() || profileJson == "null") {
            viewBind.lvLoading.makeVisible()
            viewBind.lvLoading.setAnimation(LottiePathUtil.getAnimationPath("cloth_loading.json"))
            viewBind.lvLoading.playLottie(0, 0, true)

            val userId = arguments?.getString("userId") ?: ""

            viewModel.reportVisitorProfile(userId)
            viewModel.fetchUserInfoAndProfileModel(userId, 1)
            viewModel.fetchSoulmateProfile(arguments?.getString("userId") ?: "")

        } else {
            val imageWallJson = arguments?.getString("imageWall")
            viewModel.parseFloatingProfile(profileJson, imageWallJson)
        }

        // When the arguments lack these keys, the defaults are muted state 1 and guest card 0, so
        // a bare card shows only the unmute button and no host actions.
        val muteState = arguments?.getInt("muteState", 1) ?: 1
        val ludoCardType = arguments?.getInt("ludoCardType", 0) ?: 0

        reBuildView(muteState, ludoCardType)
    }

    override fun initListener() {
        super.initListener()
        viewBind.btnShield.setOnSafeClickListener {
            // Every action closes the card once the request callback fires, whatever its result.
            UnityRequest.api().ludoMuteUser(JSONObject().apply {
                put("uid", profileModel?.userInfo?.userid)
            }) { _, _, _, _ ->
                popBack()
            }
        }
        viewBind.btnUnShield.setOnSafeClickListener {
            UnityRequest.api().ludoMuteUser(JSONObject().apply {
                put("uid", profileModel?.userInfo?.userid)
            }) { _, _, _, _ ->
                popBack()
            }
        }
        viewBind.btnPush.setOnSafeClickListener {
            UnityRequest.api().ludoUrgePrepareUser(JSONObject().apply {
                put("uid", profileModel?.userInfo?.userid)
            }) { _, _, _, _ ->
                popBack()
            }
        }
        // Kicking out needs a confirmation dialog; mute, unmute and urge act immediately.
        viewBind.btnKickOut.setOnSafeClickListener {
            SystemDialog.create(childFragmentManager)
                .setTitle(getStrRes(R.string.ludo_roompage_kickout_popup_title_confirm))
                .setNegative(getStrRes(R.string.global_popupbutton_general_center_think))
                .setPositive(getStrRes(R.string.ludo_roompage_information_card_button_kickout))
                .showCancelView(false)
                .setRequestCode(-123)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        UnityRequest.api().ludoKickOutUser(JSONObject().apply {
                            put("uid", profileModel?.userInfo?.userid)
                        }) { _, _, _, _ ->
                            popBack()
                        }
                    }
                }).show(requireContext())
        }

        // Each emission inserts its view at index 0, below the image grid and any other children
        // already in clProfile. A model without userInfo gets the retry view in place of the
        // profile view.
        viewModel.profileModelShared.collectShareFlow(lifecycleScope) {
            viewBind.lvLoading.makeGone()
            profileModel = it.first
            val viewContext = context
            if (viewContext != null) {
                val contentView: ViewGroup?
                if (it.first.userInfo == null) {
                    val errorView = CommonNetworkErrorView(viewContext)
                    // Retrying removes this error view itself so the next emission's view does not
                    // stack on top of it.
                    errorView.setRetryClickListener {
                        viewBind.lvLoading.makeVisible()
                        (errorView.parent as? ViewGroup)?.removeView(errorView)

                        val userId = arguments?.getString("userId") ?: ""
                        viewModel.fetchUserInfoAndProfileModel(userId, 1)
                        viewModel.fetchSoulmateProfile(arguments?.getString("userId") ?: "")
                    }
                    errorView.setPadding(16.getDpToPx(), 24.getDpToPx(), 16.getDpToPx(), 52.getDpToPx())
                    contentView = errorView
                } else {
                    val infoView = ProfileDetailInfoView(viewContext, null)
                    infoView.type = "ludo_float_card" // mended: the view's type is a Kotlin property
                    infoView.setProfileModel(it.first)
                    infoView.setAnalysisHelper(analysisHelper)
                    infoView.reportMap["roomId"] = arguments?.getString("roomId") ?: ""
                    infoView.reportMap["groupId"] = arguments?.getString("groupId") ?: ""
                    infoView.background = null
                    infoView.foreground = null
                    profileInfoView = infoView
                    contentView = profileInfoView
                }
                viewBind.clProfile.addView(contentView, 0, ViewGroup.LayoutParams(-1, -1))
            }
        }

        viewModel.profileFloatingImageShared.collectShareFlow(lifecycleScope) {
            // A null image list adds nothing.
            it ?: return@collectShareFlow
            val imageGrid = context?.let { context ->
                ProfileFloatImageView(context, null).apply {
                    setImages(it) // mended: the grid takes its images through setImages
                    // The grid is disabled and given an empty click handler so taps on images
                    // neither open them nor fall through to the root, which closes the card.
                    isEnabled = false
                    background = null
                    foreground = null
                    setOnSafeClickListener { }
                }
            }
            viewBind.clProfile.addView(imageGrid)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tapping anywhere outside a child that consumes the click closes the card.
        viewBind.root.setOnSafeClickListener {
            popBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first pops this fragment from the parent back stack. With an empty stack the
        // callback disables itself before forwarding, so the activity's own back handling runs
        // instead of calling this callback again.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = parentFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    tryCatch { fragmentManager.popBackStack() }
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
        // The subscription follows this fragment's lifecycle, so hide and report events are
        // received only while it is registered.
        registerEventBusWithLifecycle(this) // mended: the fragment's own extension (the View form wants a view)
    }

    //==============================================================================================
    //=======================================  Event Bus  ==========================================
    //==============================================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Both a hide request and a report notification close the card the same way as a user tap.
        when (event.name) {
            "kHideProfileLudoCard", "ReportNotification" -> popBack()
        }
    }


    //==============================================================================================
    //=======================================  Method Call  ========================================
    //==============================================================================================

    private fun popBack() {
        // The pop runs only while the fragment is still attached, but the close event is always
        // posted, so listeners hear about the close even after the view is gone.
        if (isAdded && !isDetached) {
            parentFragmentManager.popBackStack()
        }
        // The profile in this event comes from the loaded model, which can be null if nothing
        // arrived yet; the image wall is always the raw argument string.
        post(XBaseEvent("XEventLudoProfileCardClose", JSONObject().apply {
            put("user_id", profileModel?.userInfo?.userid)
            put("profile", profileModel?.userInfo.toJson())
            put("image_wall", arguments?.getString("imageWall"))
        }))
    }

    /**
     * Guest cards center the action row with zero weights, so buttons keep their natural width;
     * host cards left-align it with weight 1, so the visible buttons share the row. Card types
     * other than 0 or 1 leave the layout as inflated.
     */
    private fun reBuildView(muteState: Int, ludoCardType: Int) {
        when (ludoCardType) {
            LUDO_CARD_TYPE_GUEST -> {
                (viewBind.hsvLudoProfileOpera.getChildAt(0) as LinearLayout).gravity = Gravity.CENTER
                // Exactly one of shield and unshield is visible only for states 0 and 1; any other
                // state hides both.
                viewBind.btnUnShield.visibility = if (muteState == LUDO_USER_MUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnShield.visibility = if (muteState == LUDO_USER_UNMUTE_STATE) View.VISIBLE else View.GONE
                viewBind.hsvLudoProfileOpera.smoothScrollTo(0, 0)
                updateChildWeight(0f)
            }

            LUDO_CARD_TYPE_HOST -> {
                (viewBind.hsvLudoProfileOpera.getChildAt(0) as LinearLayout).gravity = Gravity.START
                viewBind.btnUnShield.visibility = if (muteState == LUDO_USER_MUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnShield.visibility = if (muteState == LUDO_USER_UNMUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnPush.makeVisible()
                viewBind.btnKickOut.makeVisible()
                viewBind.hsvLudoProfileOpera.smoothScrollTo(0, 0)
                updateChildWeight(1f)
            }
        }
    }

    /**
     * Each child gets back its own LayoutParams object with the new weight. A child whose params
     * are not LinearLayout.LayoutParams has null assigned as its params.
     */
    private fun updateChildWeight(f: Float) {
        (viewBind.hsvLudoProfileOpera.getChildAt(0) as? LinearLayout)?.run {
            repeat(childCount) {
                getChildAt(it).apply {
                    val layoutParam = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        weight = f
                    }
                    layoutParams = layoutParam
                }
            }
        }
    }

}
