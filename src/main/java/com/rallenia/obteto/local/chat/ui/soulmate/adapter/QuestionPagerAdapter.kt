/*
 * Gives ViewPager2 one QuestionFragment per question, in list order, and each page shares the same
 * onOptionSelected callback.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass
import com.rallenia.obteto.local.chat.ui.soulmate.QuestionFragment

class QuestionPagerAdapter(fragment: Fragment,private val questions: List<QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfoOrBuilder>, private val onOptionSelected: (Int) -> Unit) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = questions.size

    /**
     * Every page gets the same callback instance, so the callback cannot tell pages apart by
     * instance.
     */
    override fun createFragment(position: Int) = QuestionFragment.newInstance(questions[position], onOptionSelected)
}
