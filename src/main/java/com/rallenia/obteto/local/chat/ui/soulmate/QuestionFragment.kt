/*
 * Shows a single question: its description goes in a title and its options go in a vertical list
 * backed by SoulmateQAAdapter. The question data and the selection callback arrive through
 * newInstance and are kept in plain fields, not in fragment arguments. newInstance therefore has
 * to build the fragment before its view is created. When the question has no options, the list is
 * hidden.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.soulmate.adapter.SoulmateQAAdapter

class QuestionFragment : Fragment() {
    private var questionData: QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfoOrBuilder? = null
    private var onOptionSelected: ((Int) -> Unit)? = null

    companion object {
        /**
         * Both values are stored directly on the new instance. The callback later receives the Int
         * that the adapter reports when an option is picked.
         */
        fun newInstance(questionData: QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfoOrBuilder,
                        onOptionSelected: (Int) -> Unit): QuestionFragment {
            val fragment = QuestionFragment()
            fragment.questionData = questionData
            fragment.onOptionSelected = onOptionSelected
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_soulmate_question, container, false)
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val title: TextView = root.findViewById(R.id.qa_title)
        title.text = questionData?.questionDesc
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A null questionData counts as zero options, so the list is hidden and the title gets
        // null text.
        if ((questionData?.optionsCount ?: 0) > 0) {
            recyclerView.adapter = SoulmateQAAdapter(questionData) {
                onOptionSelected?.invoke(it)
            }
        } else {
            recyclerView.visibility = View.GONE
        }
        return root
    }
}
