/*
 * Three buttons set a gender code (1, 2 or 3), send it through BirthdayViewModel.updateUserInfo
 * and log a click. When the birthday LiveData emits and saveBirthdaySuccess is true, the code is
 * written to UserInfoServiceManager, passed to the listener and emitted into UserAskLabelModel.
 * setUserAskLabelViewModelValue must run before any click or emission, because both read the
 * lateinit model.
 */
package com.rallenia.obteto.local.label.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel
import com.rallenia.obteto.local.viewmodel.BirthdayViewModel
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable
import utils.UserInfoServiceManager

class GenderSelectionView : LinearLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    private var buttonMale: TextView? = null
    private var buttonFemale: TextView? = null
    private var buttonSecret: TextView? = null

    /**
     * Created in init rather than passed in, so each instance of this view has its own model and
     * observer.
     */
    private lateinit var viewModel: BirthdayViewModel

    private var listener: GenderSelectionListener? = null
    lateinit var userAskLabelViewModel: UserAskLabelModel

    /**
     * Starts at 3, the secret button's code, so an emission before any click reports 3.
     */
    private var currentSexItemModel = 3

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.user_gender_selection_item, this, true)
        buttonMale = findViewById(R.id.button_male)
        buttonFemale = findViewById(R.id.button_female)
        buttonSecret = findViewById(R.id.button_secret)

        buttonMale?.let {
            it.setOnSafeClickListener {
                currentSexItemModel = 1
                updateUserInfo()
                clickCard("1")
            }
        }
        buttonFemale?.let {
            it.setOnSafeClickListener {
                currentSexItemModel = 2
                updateUserInfo()
                clickCard("2")
            }
        }
        buttonSecret?.let {
            it.setOnSafeClickListener {
                currentSexItemModel = 3
                updateUserInfo()
                clickCard("3")
            }
        }
        viewModel = BirthdayViewModel()
        // The cast requires the top activity to be a FragmentActivity when this view is built; the
        // observer lives as long as that activity's lifecycle.
        viewModel.liveDataBirthday.observe(AppStateObservable.topActivity as FragmentActivity) {
            // A failed save updates nothing and notifies no one, so the user can simply tap again.
            if (viewModel.saveBirthdaySuccess){
                // The same code is stored twice, once as a string for sex and once as an Int for
                // gender.
                UserInfoServiceManager.updateSex(this.currentSexItemModel.toString())
                UserInfoServiceManager.updateGender(this.currentSexItemModel)
                listener?.onGenderSelected(this.currentSexItemModel, viewModel.saveBirthdaySuccess)
                this.userAskLabelViewModel.userGenderSelectionFlowEmit(this.currentSexItemModel)
            }
        }
    }

    /**
     * For gender clicks, actionId is the same code as currentSexItemModel, written as a string.
     */
    fun clickCard (actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageOldUserInformation")
                .addParams("previous_page", userAskLabelViewModel.previousPage)
                .addParams("action_id", actionId)
                .build()
        }
    }

    fun setGenderSelectionListener(listener: GenderSelectionListener) {
        this.listener = listener
    }

    /**
     * Must be called before any click or LiveData emission, since clickCard and the observer both
     * dereference this model.
     */
    fun setUserAskLabelViewModelValue(viewModel: UserAskLabelModel) {
        this.userAskLabelViewModel = viewModel
        this.userAskLabelViewModel.currentPage = "PageOldUserInformation" // mended: setCurrentPage is the property currentPage
    }

    /**
     * Only the gender argument is filled; the first two are always null here.
     */
    fun updateUserInfo() {
        viewModel.updateUserInfo(null, null,
            currentSexItemModel)
    }

    /**
     * Logs the card as PageOldUserQuestionStart, a different name from the page used in clickCard.
     */
    fun viewLocalTrack () {
        LocalTrack.viewDialog {
            LocalTrack.Builder().addParams("card", "PageOldUserQuestionStart")
                .addParams("previous_page", userAskLabelViewModel.previousPage)
                .build()
        }
    }

}
