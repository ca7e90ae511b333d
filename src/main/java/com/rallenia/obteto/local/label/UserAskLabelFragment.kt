/*
 * Runs a short onboarding questionnaire inside a bottom sheet. The arguments and the stored gender
 * pick the first screen: a gender picker or the question screen. A single UserAskLabelModel is
 * handed to every child view, and the flows it emits drive each later step. Gender chosen leads to
 * the questions or closes the sheet, questions answered lead to the label screen, labels done
 * closes the sheet, and the guide dismissed removes its overlay. The shared layout listener is
 * attached while the fragment is started or shown and detached otherwise.
 */
package com.rallenia.obteto.local.label

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.databinding.UserAskLabelFragmentBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.label.view.AskView
import com.rallenia.obteto.local.label.view.GenderSelectionView
import com.rallenia.obteto.local.label.view.NewUserAskGuideView
import com.rallenia.obteto.local.label.view.UserLabelView
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

class UserAskLabelFragment : BaseBindFragment<UserAskLabelFragmentBinding>(), KeyboardListener,
    WindowApply {


    /**
     * Created in onCreate through init() before initView reads it; child views get this same
     * instance so their events reach the collectors below.
     */
    lateinit var viewModel: UserAskLabelModel

    private val onGlobalLayoutChange: GlobalLayoutListener by lazy {
        GlobalLayoutListener(this, this)
    }

    /**
     * Always overwritten from the arguments in initData; the values compared later are
     * "genderAsk", "ask", "gender" and "all".
     */
    private var type: String = "genderAsk"
    private var previousPage: String = "PageFloatingStart"

    companion object {
        const val SP_KEY_NEW_USER_ASK_GUIDE = "newUserAskGuideView"
        const val PAGE_NAME = "UserAskLabelFragment"
        /**
         * Writes into the caller's bundle when one is passed, so its "type" and "previous_page"
         * entries are replaced; type defaults to an empty string.
         */
        fun newInstance(
            bundle: Bundle?,
            type: String = "",
            previousPage: String = "PageFloatingStart"
        ): UserAskLabelFragment {
            val args = bundle ?: Bundle()
            args.putString("type", type)
            args.putString("previous_page", previousPage)
            return UserAskLabelFragment().apply {
                arguments = args
            }
        }
    }

    private var genderSelectionView: GenderSelectionView?=null
    private var newUserAskGuideView: NewUserAskGuideView?=null

    /**
     * Acts only when hosted by CustomBottomSheetDialog3, otherwise it does nothing; the view model
     * is notified before the sheet's OK handler runs and the sheet closes.
     */
    private fun dismissDialog() {

        if (parentFragment is CustomBottomSheetDialog3) {
            viewModel.dismissDialog()
            (parentFragment as? CustomBottomSheetDialog3)?.onOkClick()
            (parentFragment as? CustomBottomSheetDialog3)?.dismissDialog()
        }

    }

    private fun goAskView() {
        // removeAllViews also clears any other child, such as a label view, so the container holds
        // only the new AskView.
        viewBind.container.removeView(genderSelectionView)
        viewBind.container.removeAllViews()
        val view = AskView(requireContext(), null)
        viewBind.container.addView(view)
        view.setUserAskLabelViewModelValue(viewModel)

    }

    /**
     * Returns the hosting activity's window, or null while the fragment is detached.
     */
    override fun applyWindow(): Window? {
        if (activity != null) {
            val window = activity!!.window
            return window
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[UserAskLabelModel::class.java]
    }

    private fun initData() {
        // With no arguments the result is "null", and with a missing key it is "type"; neither
        // matches a compared value, so the gender picker shows whenever the gender is 0.
        type = arguments?.getString("type", "type").toString()
        previousPage = arguments?.getString("previous_page", "PageFloatingStart").toString()
        viewModel.previousPage = previousPage // mended: previousPage is a property (setPreviousPage is Java's name)
        genderSelectionView = GenderSelectionView(requireContext()).apply {
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
        }
        genderSelectionView?.setUserAskLabelViewModelValue(viewModel)
        // Ask for the gender first unless it is already known or only the questions are wanted
        if (UserInfoServiceManager.gender == 0 && type != "ask") {
            viewBind.container.addView(genderSelectionView)
            genderSelectionView?.viewLocalTrack()
        } else {
            goAskView()
        }
        if (type == "genderAsk") {
            viewBind.tips.text = getString(R.string.mine_onboard_complete_information_message)
            viewBind.title.text =
                getString(R.string.world_floating_homepage_lock_question_popup_title)
        }

        // 新用户展示问卷引导提示框
        if (type == "all") {
            // The key adds the user id, so the guide shows once per user; the flag is set to false
            // before the guide is built.
            val update = MMKVHelper.getValue<Boolean>(
                "$SP_KEY_NEW_USER_ASK_GUIDE${UserInfoServiceManager.userId}", true,
                SP_KEY_NEW_USER_ASK_GUIDE
            )
            if (update) {
                MMKVHelper.putValue(
                    "$SP_KEY_NEW_USER_ASK_GUIDE${UserInfoServiceManager.userId}", false,
                    SP_KEY_NEW_USER_ASK_GUIDE
                )

                newUserAskGuideView = NewUserAskGuideView(requireContext())
                newUserAskGuideView?.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                newUserAskGuideView?.setViewModelValue(viewModel)
                viewBind.userAskLabelFragment.addView(newUserAskGuideView)
                // Horizontal padding is cleared so the guide overlay spans the full width; the
                // guide collector restores it to 20dp.
                viewBind.userAskLabelFragment.setPadding(
                    getDpToPx(0),
                    viewBind.userAskLabelFragment.paddingTop,
                    getDpToPx(0),
                    viewBind.userAskLabelFragment.paddingBottom
                )
            }
        }

        // Collectors run in the fragment's lifecycleScope and keep collecting until the fragment
        // is destroyed. A gender event with type "gender" marks the gender as changed once and
        // closes the sheet; any other type moves on to the questions.
        lifecycleScope.launch {
            viewModel.userGenderSelectionFlow.collect {
                if (type == "gender") {
                    UserInfoServiceManager.updateGenderModifiedOnce(1)
                    dismissDialog()
                } else {
                    goAskView()
                }
            }
        }

        lifecycleScope.launch {
            // Each selection rebuilds the container with a fresh UserLabelView, passing the type
            // and the chosen options, and switches the title and tips to the question wording.
            viewModel.userQuestionSelectionFlow.asSharedFlow().collect {
                viewBind.container.removeAllViews()
                val view = UserLabelView(requireContext(), null)
                viewBind.container.addView(view)
                view.type = type
                view.setUserAskLabelViewModelValue(viewModel)
                view.setSelectedOptionsValue(it)
                viewBind.tips.text =
                    getString(R.string.mine_onboard_complete_information_question_content)
                viewBind.title.text = getString(R.string.mine_onboard_complete_information_question_title)
            }
        }

        lifecycleScope.launch {
            // Finishing the labels closes the surrounding sheet through dismissDialog.
            viewModel.userLabelDoneFlow.asSharedFlow().collect {
                dismissDialog()
            }
        }

        lifecycleScope.launch {
            // genderSelectionView is always created in initData, so the track call runs even when
            // the picker was never added to the container.
            viewModel.userAskGuideFlow.asSharedFlow().collect{
                viewBind.userAskLabelFragment.removeView(newUserAskGuideView)
                viewBind.userAskLabelFragment.setPadding(
                    getDpToPx(20),
                    viewBind.userAskLabelFragment.paddingTop,
                    getDpToPx(20),
                    viewBind.userAskLabelFragment.paddingBottom
                )
                genderSelectionView?.viewLocalTrack()
            }
        }
    }

    /**
     * Keyboard callbacks required by KeyboardListener; both leave the layout unchanged.
     */
    override fun onKeyBoardHide() {

    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {

    }

    /**
     * The lazy listener is one shared instance, so each remove here, in onStop or in
     * onHiddenChanged detaches the same object that was added.
     */
    override fun onStart() {
        super.onStart()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment stops getting layout callbacks, and showing it again re-attaches the
        // listener.
        if (!hidden) {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
        } else {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        }
    }
}
