/*
 * Lets the user type up to two custom questions, fill them from a history of earlier questions,
 * and save them to the server for the current room and game. It shares TopicSelectorViewModel with
 * the hosting activity, which delivers question history and saved questions through flows. The
 * fragment collects those flows into the history tag layout and the edit fields. Every text change
 * rechecks whether the save button is enabled. Saving sends the non-empty fields in a request,
 * logs a tracking event and closes the dialog on success. onViewCreated must run initView before
 * initListener, because the collectors use the edit-field list and history holder that initView
 * creates.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obteto.bonshow.proto.api.APISetSelfQuestions
import com.obteto.bonshow.proto.base.GamePanoramic
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.widget.TagsFlowLayout
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentManualTopicBinding
import com.rallenia.obteto.live.databinding.LayoutTopicEditInputBinding
import com.rallenia.obteto.live.ui.viewmodel.TopicSelectorViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.KeyboardProvider
import com.rallenia.obteto.utils.TextFilterUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject

class ManualTopicFragment : Fragment(), View.OnClickListener, KeyboardProvider.IImeVisibleListener {

    /**
     * Inflated once with no parent; onCreateView hands back this same root, so the binding
     * outlives any single view creation.
     */
    val viewBinding by lazy { FragmentManualTopicBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so other fragments of the same activity see the same room identity,
     * ids and flows.
     */
    val viewModel: TopicSelectorViewModel by activityViewModels()
    var questionFlowHolder: QuestionFlowHolder? = null
    /**
     * Filled in the order initQuestionLayout is called, so index 0 is etQuestion0 and index 1 is
     * etQuestion1; questionSaveFlow writes by this index, and insertQuestionToEdit scans it in
     * this order.
     */
    private val questionEditViews = arrayListOf<EditText>()

    /**
     * Only fires the requests; the results arrive through the flows collected in initListener.
     */
    private fun initData() {
        viewModel.requestQuestionInfo()
        viewModel.requestQuestionHistory()
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btnSave.setOnClickListener(this)
        viewBinding.layoutHistoryDelete.setOnClickListener(this)
        // questionFlowHolder is null until initView has run; the safe call drops any list that
        // arrives before then.
        lifecycleScope.launch {
            viewModel.questionHistorys.collectLatest {
                questionFlowHolder?.setQuestionList(it.toList())
            }
        }
        lifecycleScope.launch {
            viewModel.questionSaveFlow.collectLatest {
                // Saved string i goes into field i, so two saved questions fill etQuestion0 and
                // then etQuestion1.
                it.forEachIndexed { index, s ->
                    questionEditViews[index].setText(s)
                }
            }
        }
        // Paired with removeKeyboardListener in onDestroy; callbacks land in onImeVisible.
        KeyboardProvider.addKeyboardListener(requireActivity(), this)
    }


    /**
     * Registers the field, sets its hint, limits its length and ties the delete icon and the save
     * button to its text.
     */
    private fun initQuestionLayout(view: LayoutTopicEditInputBinding, hintText: String = "") {
        questionEditViews.add(view.etInputQuestion)
        view.etInputQuestion.apply {
            hint = hintText
            // Replaces any filters from the layout with a single one built from the limit 30 and
            // the exceed message; how that limit is counted is up to TextFilterUtil.
            filters = arrayOf<InputFilter>(
                TextFilterUtil.getMaxLanguageFilter(
                    30,
                    getString(R.string.global_toast_content_general_characterexceed)
                )
            )
        }
        view.etInputQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing through the delete icon also ends up here, so the icon hides and the save
            // button is rechecked.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    view.ivQuestionDel.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    onCheckSaveButtonEnable()
                }
            }
        })
        view.ivQuestionDel.setOnClickListener {
            view.etInputQuestion.setText("")
        }
    }

    private fun initView() {
        // Only the identity string room_host_user gets the back button.
        if (viewModel.roomIdentity == "room_host_user") {
            viewBinding.ivBack.visibility = View.VISIBLE
        } else {
            viewBinding.ivBack.visibility = View.GONE
        }
        initQuestionLayout(viewBinding.etQuestion0, getString(R.string.bonshow_beforegame_customemode_center_q1))
        initQuestionLayout(viewBinding.etQuestion1, getString(R.string.bonshow_beforegame_customemode_center_q2))
        questionFlowHolder = QuestionFlowHolder(viewBinding.flowHistoryLayout)
        viewBinding.flowHistoryLayout.initTagsFlow(questionFlowHolder!!)

    }

    /**
     * Puts the question in the first empty field. For example, with field 0 holding "A" and field
     * 1 empty, the question goes to field 1. When both fields are filled, a toast is shown and
     * nothing changes.
     */
    private fun insertQuestionToEdit(question: String?) {
        if (question.isNullOrEmpty()) return

        val emptyView = questionEditViews.firstOrNull { it.text.isNullOrEmpty() }
        if (emptyView == null) {
            Toast.makeText(requireContext(), "题目已达上限", Toast.LENGTH_SHORT).show()
            return
        }
        emptyView.setText(question)
    }

    /**
     * Adapter for TagsFlowLayout that keeps its own list of question strings. setQuestionList
     * replaces the list and reports the new count, and the layout then calls buildItem for each
     * position.
     */
    inner class QuestionFlowHolder(val tagsFlowView: TagsFlowLayout) : TagsFlowLayout.TagsFlowHolder {
        private var questions: MutableList<String> = mutableListOf()

        override fun buildItem(position: Int): View {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_item_recomment, null)
            val tvText = view.findViewById<TextView>(R.id.tvItemName)
            // A position past the list gives an empty label, and tapping it does nothing because
            // insertQuestionToEdit ignores empty text.
            val itemText = questions.getOrNull(position) ?: ""

            tvText.text = itemText
            view.setOnClickListener {
                insertQuestionToEdit(itemText)
            }
            return view
        }

        fun getQuestionCount(): Int {
            return questions.size
        }

        fun setQuestionList(keys: List<String>) {
            questions.clear()
            questions.addAll(keys)
            tagsFlowView.setTagCount(questions.size)
        }
    }

    /**
     * Enabled when any field has text, even if that text is only spaces.
     */
    internal fun onCheckSaveButtonEnable() {
        viewBinding.btnSave.isEnabled = questionEditViews.any { it.text.isNotEmpty() }
    }

    /**
     * Filtering happens before trimming, so a field holding only spaces passes the filter and is
     * sent as an empty string.
     */
    private fun onSaveManualTopic() {
        val questionList = questionEditViews
            .filter { it.text.isNotEmpty() }
            .map { it.text.toString().trim() }

        val requestBuilder = APISetSelfQuestions.Request.newBuilder()
            .setRoomRound(
                GamePanoramic.RoomRoundInfo.newBuilder().setRoomId(viewModel.roomId).setGameId(viewModel.gameId)
                    .build()
            )
            .setCleanAll(false)

        questionList.forEach {
            requestBuilder.addSelfCreateQuestions(
                GamePanoramic.SelfCreateQuestionInfo.newBuilder().setQuestionContent(it).build()
            )
        }
        val eventCardExt = JSONObject().apply {
            put("card", "manual_question")
            put("action_id", "save")
        }
        // Keys are numbered from 1 over the filtered list, so if only the second field has text it
        // is logged as question1.
        questionList.forEachIndexed { index, query ->
            eventCardExt.put("question${index + 1}", query)
        }
        viewModel.onTrack("click", eventCardExt)

        NetworkManager.postSelfQuestion(requestBuilder.build(), object : BaseProtocolObserver<APISetSelfQuestions.Response>() {
            override fun onSuccess(data: APISetSelfQuestions.Response?) {
                viewModel.actionCloseDialog()
            }

            override fun onFailure(errorCode: Int, title: String?, msg: String?) {
                super.onFailure(errorCode, title, msg)
                // Error code 1002 closes the dialog just as success does; any other code shows a
                // toast built from msg.
                if (errorCode == 1002) {
                    viewModel.actionCloseDialog()
                } else {
                    ToastUtils.show(context?.getString(msg))
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    /**
     * initView, then initListener, then initData: the fields and holder exist before collection
     * starts, and collection starts before the requests go out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        val eventCardExt = JSONObject().apply {
            put("card", "manual_question")
        }
        viewModel.onTrack("view", eventCardExt)
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardProvider.hideKeyboard(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardProvider.removeKeyboardListener(requireActivity(), this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Matches by the view that was clicked; only the three views registered in initListener
        // reach this.
        when (v) {
            viewBinding.layoutHistoryDelete -> {
                // The click is tracked as soon as the dialog opens, before the user confirms or
                // cancels.
                val eventCardExt = JSONObject().apply {
                    put("card", "empty_history")
                    put("action_id", "confirm")
                }
                viewModel.onTrack("click", eventCardExt)
                // History is cleared only on the positive button; autoDismiss closes the dialog
                // after either button.
                SystemDialog.create(requireActivity().supportFragmentManager)
                    .setTitle(getString(R.string.bonshow_beforegame_customemode_center_clearhistory))
                    .setPositive(getString(R.string.bonshow_beforegame_customemode_button_clearhistory))
                    .setNegative(getString(R.string.global_popupbutton_general_center_think))
                    .showCancelView(false)
                    .autoDismiss(true)
                    .setRequestCode(101)
                    .setListener(object : OnDialogPositiveListener, OnDialogNegativeListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            viewModel.cleanQuestionHistory()
                        }

                        override fun onNegativeButtonClicked(requestCode: Int) {
                        }
                    }).show(requireActivity())

            }

            viewBinding.btnSave -> {
                onSaveManualTopic()
            }

            viewBinding.ivBack -> {
                // Passes 1 to setSelectorFragmentChange and leaves the page switch to the view
                // model.
                viewModel.setSelectorFragmentChange(1)
            }
        }
    }

    /**
     * Shifts the layout up by the part of the offset not already scrolled. For example, with an
     * offset of 150 px and scrollY 20, translationY becomes -130. Once scrollY reaches the offset,
     * or the keyboard hides, the shift is reset to 0.
     */
    override fun onImeVisible(visible: Boolean) {
        val scrollY = viewBinding.svTopicSelect.scrollY
        val offset = 50.getDp()
        // Lift the layout while the keyboard is shown and the list is scrolled less than the offset
        if (visible && scrollY < offset) {
            viewBinding.layoutTopicSelect.translationY = -(offset - scrollY.toFloat())
        } else {
            viewBinding.layoutTopicSelect.translationY = 0F
        }
    }
}
