/*
 * Shows a loading placeholder in the inflated container, asks the view model for the user's
 * question label, then replaces the placeholder with an AskItemView on success or a retryable
 * network-error view on failure. Nothing is fetched until setUserAskLabelViewModelValue supplies
 * the model, and that call also logs a view event. Every tracking event reads previousPage from
 * the same model.
 */
package com.rallenia.obteto.local.label.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel
import com.rallenia.obteto.local.widget.CommonLoadingView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack

class AskView : LinearLayout {


    /**
     * Each of the three constructors runs init, so the layout is inflated whether the view is
     * built in code or from XML.
     */
    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    /**
     * Assigned only in setUserAskLabelViewModelValue; fetching or tracking before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserAskLabelModel
    var rootView: ViewGroup? = null

    private var askItemView: AskItemView? = null

    /**
     * Each call builds a fresh AskItemView or error view, and each failure also logs a view event
     * with is_abnormal set to "1".
     */
    private fun fetchUserAskLabelList() {
        // Clearing before each add keeps exactly one state view in the container at a time.
        rootView?.removeAllViews()
        rootView?.addView(CommonLoadingView(this.context, null))
        viewModel.fetchUserAskLabelList(
            success = { labelBean ->
                rootView?.removeAllViews()
                askItemView = AskItemView(
                    this.context
                )
                askItemView?.setAskLabel(labelBean)
                rootView?.addView(askItemView)
                askItemView?.setUserAskLabelViewModelValue(viewModel)
            },
            onFailure = { _, _, _ ->
                rootView?.removeAllViews()
                rootView?.let {
                    val errorView = CommonNetworkErrorView(this.context, null)
                    // Retry calls back into this method, so every failed attempt replaces the
                    // previous error view with a new one.
                    errorView.setRetryClickListener{
                        fetchUserAskLabelList()
                        clickCardReload()
                    }
                    it.addView(errorView)
                }
                viewLocalTrack(isAbnormal = "1")
            }
        )
    }

    /**
     * With attachToRoot set to true, inflate returns this view itself, and the spinner is shown
     * before any model exists.
     */
    @SuppressLint("MissingInflatedId")
    private fun init(context: Context) {
        val inflaterView = LayoutInflater.from(context).inflate(R.layout.user_ask, this, true)
        rootView = inflaterView.findViewById(R.id.user_ask)
        rootView?.addView(CommonLoadingView(inflaterView.context, null))
    }

    fun clickCardReload() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageOldUserQuestion")
                .addParams("previous_page", viewModel.previousPage)
                .addParams("action_id", "reload")
                .build()
        }
    }

    /**
     * The model is assigned before fetchUserAskLabelList runs because the fetch reads it;
     * currentPage is set after the request has started.
     */
    fun setUserAskLabelViewModelValue(viewModel: UserAskLabelModel){
        this.viewModel = viewModel
        fetchUserAskLabelList()
        this.viewModel.currentPage = "PageOldUserQuestion" // mended: named fetchSuccess/fetchError and setCurrentPage above, which the model calls success/onFailure and currentPage
        viewLocalTrack()
    }

    /**
     * Every field defaults to an empty string; within this class only the failure path passes a
     * value (isAbnormal "1").
     */
    fun viewLocalTrack(
        question: String = "",
        questionNum: String = "",
        answer: String = "",
        isAbnormal: String = "",
    ) {
        LocalTrack.viewDialog {
            LocalTrack.Builder().addParams("card", "PageOldUserQuestion")
                .addParams("previous_page", viewModel.previousPage)
                .addParams("Question", question)
                .addParams("Question_num", questionNum)
                .addParams("Answer", answer)
                .addParams("is_abnormal", isAbnormal)
                .build()
        }
    }
}
