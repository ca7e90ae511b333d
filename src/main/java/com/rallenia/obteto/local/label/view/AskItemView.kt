/*
 * A LinearLayout that steps through a list of two-option questions one at a time. setAskLabel
 * stores the list and draws the current question. Tapping an option marks it selected on the bean.
 * If more questions remain, the view moves to the next one; on the last question it emits every
 * question id with its chosen letter through the view model. Tapping the counter goes back one
 * question. Two title TextViews take turns sliding out and in, the option texts fade out and back
 * in, and tracking events go through LocalTrack using the view model's previousPage.
 */
package com.rallenia.obteto.local.label.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel
import com.rallenia.obteto.local.profile.wall.bean.UserAskLabelBean
import com.rallenia.obteto.track.LocalTrack

class AskItemView : LinearLayout {

    /**
     * The two title views trade roles on each animated refresh, one leaving while the other enters
     * with the new question text.
     */
    private var askItemTitle: TextView? = null
    private var askItemTitleTwo: TextView? = null
    private var oneView: TextView? = null
    private var twoView: TextView? = null
    private var number: TextView? = null
    private var userAskLabelBeanList: List<UserAskLabelBean>? = null
    /**
     * Zero-based index of the shown question; nextAsk can raise it to the list size, one past the
     * last index.
     */
    private var currentAskIndex: Int = 0
    /**
     * Tracks which title view holds the visible question, so refreshView can choose which one
     * exits; refreshView updates it on every refresh.
     */
    private var titleTwoShown: Boolean = true
    var viewModel: UserAskLabelModel? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    // 处理选项点击：记录选择，未到最后一题则进入下一题，否则提交全部选择
    private fun handleOptionClick(optionIndex: Int) {
        // Ignores clicks once the index has run past the end; with a null or empty list the bound
        // is -1, so every click returns here.
        if (currentAskIndex > (userAskLabelBeanList?.size ?: 0) - 1) return

        val item = userAskLabelBeanList?.get(currentAskIndex) ?: return
        // Option views map to indices 0 and 1; a question with fewer options ignores the missing
        // one.
        if (optionIndex !in item.items.indices) return

        // The click is tracked with the 1-based question number before any state changes.
        clickCardItem(
            item.questionText,
            (currentAskIndex + 1).toString(),
            item.items[optionIndex].optionText
        )
        viewModel?.question = item.questionId
        viewModel?.questionNum = (currentAskIndex + 1).toString()

        // 更新选中状态
        item.items.forEachIndexed { index, optionItem ->
            optionItem.isSelect = (index == optionIndex)
        }

        // Example with 3 questions: at index 0 or 1 the view advances, and at index 2 it submits.
        if (currentAskIndex != (userAskLabelBeanList?.size ?: 0) - 1) {
            nextAsk()
        } else {
            // Builds one map per question, using the letter of the option marked selected, or an
            // empty string when none of that question's options is selected.
            val map = userAskLabelBeanList?.map { item ->
                mapOf(
                    "question_id" to item.questionId,
                    "option" to (item.items.firstOrNull { it.isSelect }?.optionLetter ?: "")
                )
            }
            map?.let {
                viewModel?.userQuestionSelectionFlowEmit(it)
            }
        }
    }

    private fun init(context: Context) {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.user_ask_item, this, true)
        askItemTitle = findViewById<TextView>(R.id.ask_title)

        askItemTitleTwo = findViewById<TextView>(R.id.ask_title_two)

        number = findViewById<TextView>(R.id.number)

        oneView = findViewById<TextView>(R.id.one)
        twoView = findViewById<TextView>(R.id.two)


        oneView?.let {
            it.setOnSafeClickListener {
                handleOptionClick(0)
            }
        }


        twoView?.let {
            it.setOnSafeClickListener {
                handleOptionClick(1)
            }
        }

        // The counter doubles as a back button; refreshView shows its back icon only when the
        // index is above 0.
        number?.let {
            it.setOnSafeClickListener {
                lastAsk()
            }
        }
    }


    // askTypeAnim：1 下一题，2 上一题，其他为无动画刷新
    private fun refreshView(askTypeAnim: Int = 0) {
        // The icon is updated before the empty-list return, so it is set even when there is no
        // data.
        if (currentAskIndex != 0) {
            number?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ask_title_back_icon, 0, 0, 0)
        } else {
            number?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (userAskLabelBeanList.isNullOrEmpty()) return
        // The index is in range here because nextAsk only refreshes while it is below the list
        // size.
        val item = userAskLabelBeanList!![currentAskIndex]
        // On an animated refresh, the title currently showing exits and the other enters.
        // Otherwise title one is hidden and title two shows the question, which sets titleTwoShown
        // to true.
        val (exitView, comingView) = when (askTypeAnim) {
            1, 2 -> if (titleTwoShown) askItemTitleTwo to askItemTitle else askItemTitle to askItemTitleTwo
            else -> askItemTitle to askItemTitleTwo
        }
        titleTwoShown = comingView === askItemTitleTwo

        // Both titles stay visible during the slide; the exit animator hides the leaving one when
        // it ends.
        exitView?.visibility = VISIBLE
        comingView?.visibility = VISIBLE
        comingView?.text = item.questionText
        // For example, index 1 of 5 questions displays "2/5".
        number?.text = "${currentAskIndex + 1}/${userAskLabelBeanList!!.size}"
        val options = item.items
        // Only options 0 and 1 are drawn; with fewer than two options the option views keep their
        // old text and no view event is sent.
        if (options.size > 1) {
            viewLocalTrack(
                item.questionText, (currentAskIndex + 1).toString(),
                "${options[0].optionText}|${options[1].optionText}",
                "0"
            )
            // Each option fades out, and its end listener writes the new text and fades it back
            // in. With askTypeAnim 0 both phases last 0 ms.
            val oneAnim = ObjectAnimator.ofFloat(oneView!!, "alpha", 1f, 0f)
                .setDuration(if (askTypeAnim == 0) 0L else 167L)
            val twoAnim = ObjectAnimator.ofFloat(twoView!!, "alpha", 1f, 0f)
                .setDuration(if (askTypeAnim == 0) 0L else 167L)
            oneAnim.start()
            twoAnim.start()
            oneAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    oneView?.text = options[0].optionText
                    // Selection comes from the stored isSelect, so going back to an answered
                    // question shows its earlier choice.
                    oneView?.isSelected = options[0].isSelect
                    ObjectAnimator.ofFloat(oneView!!, "alpha", 0f, 1f)
                        .setDuration(if (askTypeAnim == 0) 0L else 167L).start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            twoAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    twoView?.text = options[1].optionText
                    twoView?.isSelected = options[1].isSelect
                    ObjectAnimator.ofFloat(twoView!!, "alpha", 0f, 1f)
                        .setDuration(if (askTypeAnim == 0) 0L else 167L).start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        val interpolator = AccelerateDecelerateInterpolator() // 使用这个插值器
        when (askTypeAnim) {

            // Moving forward: the incoming title slides in from the right while the outgoing one
            // slides out to the left, each over 333 ms. With a width of 300, the incoming view
            // goes from 300 to 0 and the outgoing one from 0 to -300.
            1 -> {
                val tvWidth = comingView?.width ?: 0
                // Places the incoming view off to the right before the animator runs, since it was
                // already made visible above.
                comingView?.translationX = tvWidth.toFloat()
                ObjectAnimator.ofFloat(comingView, "translationX", comingView?.width?.toFloat() ?: 0f, 0f).apply {
                    duration = 333
                    setInterpolator(interpolator)
                }.start()
                if (exitView != null) {
                    val objectAnimator2 =
                        ObjectAnimator.ofFloat(exitView, "translationX", 0f, -exitView.width.toFloat()).apply {
                            duration = 333
                            setInterpolator(interpolator)
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Hiding the view and resetting its offset on both end and
                                    // cancel leaves it ready to be the incoming view next time.
                                    exitView.visibility = View.INVISIBLE
                                    exitView.translationX = 0f
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    exitView.visibility = View.INVISIBLE
                                    exitView.translationX = 0f
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                            })
                        }
                    objectAnimator2.start()
                }
            }

            // Moving back mirrors the forward case: the incoming title enters from the left and
            // the outgoing one leaves to the right.
            2 -> {
                val tvWidth = comingView?.width ?: 0
                comingView?.translationX = -tvWidth.toFloat()
                ObjectAnimator.ofFloat(comingView, "translationX", -tvWidth.toFloat(), 0f).apply {
                    duration = 333
                    setInterpolator(interpolator)
                }.start()
                if (exitView != null) {
                    val objectAnimator2 =
                        ObjectAnimator.ofFloat(exitView, "translationX", 0f, (exitView.width)?.toFloat() ?: 0f).apply {
                            duration = 333
                            setInterpolator(interpolator)
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    exitView.visibility = View.INVISIBLE
                                    exitView.translationX = 0f
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    exitView.visibility = View.INVISIBLE
                                    exitView.translationX = 0f
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                            })
                        }

                    objectAnimator2.start()
                }
            }

            else -> {
                // Without animation the visibilities are swapped directly and the incoming offset
                // is cleared.
                exitView?.visibility = INVISIBLE
                comingView?.visibility = VISIBLE
                comingView?.apply {
                    translationX = 0f
                }
            }
        }


    }

    @SuppressLint("SetTextI18n")
    fun nextAsk() {
        // Called at the last index, this leaves currentAskIndex equal to the list size without a
        // refresh, so option clicks are then ignored.
        currentAskIndex++
        if (currentAskIndex < (userAskLabelBeanList?.size ?: 0)) {
            refreshView(1)
        }
    }

    @SuppressLint("SetTextI18n")
    fun lastAsk() {
        // The "return" click is tracked against the question being left, before the index drops.
        if (currentAskIndex > 0) {
            val item = userAskLabelBeanList?.get(currentAskIndex)
            item?.let {
                clickCardItem(
                    it.questionText,
                    (currentAskIndex + 1).toString(),
                    "return"
                )
            }
            currentAskIndex--

            refreshView(2)
        }
    }

    /**
     * Sends a view event tagged with card PageOldUserQuestion; previous_page is null when no view
     * model is set.
     */
    fun viewLocalTrack(
        question: String = "",
        questionNum: String = "",
        answer: String = "",
        isAbnormal: String = ""
    ) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .addParams("card", "PageOldUserQuestion")
                .addParams("previous_page", viewModel?.previousPage)
                .addParams("Question", question)
                .addParams("Question_num", questionNum)
                .addParams("Answer", answer)
                .addParams("is_abnormal", isAbnormal)
                .build()
        }
    }

    /**
     * Sends a click event; actionId is the chosen option's text, or "return" for going back.
     */
    fun clickCardItem(
        question: String = "",
        questionNum: String = "",
        actionId: String = ""
    ) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .addParams("page", "PageOldUserQuestion")
                .addParams("previous_page", viewModel?.previousPage)
                .addParams("Question", question)
                .addParams("Question_num", questionNum)
                .addParams("action_id", actionId)
                .build()
        }
    }

    /**
     * Replaces the list without resetting currentAskIndex and redraws without animation.
     */
    fun setAskLabel(userAskLabelBean: List<UserAskLabelBean>) {
        userAskLabelBeanList = userAskLabelBean
        refreshView()
    }

    /**
     * Needed before any clicks, because answers, question fields and the final emission all go
     * through viewModel and are skipped while it is null.
     */
    fun setUserAskLabelViewModelValue(viewModel: UserAskLabelModel?) {
        this.viewModel = viewModel
    }
}
