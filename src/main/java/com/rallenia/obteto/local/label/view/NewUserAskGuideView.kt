package com.rallenia.obteto.local.label.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.NewUserAskGuideViewBinding
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel

/**
 * Written from its callers (UserAskLabelFragment shows it once to a new user over the questions) and its binding:
 * the guide's button tells the model the guide is done (userAskGuideFlow), and the fragment then removes it.
 */
class NewUserAskGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = NewUserAskGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setViewModelValue(viewModel: UserAskLabelModel) {
        binding.startAnsweringQuestions.setOnSafeClickListener { viewModel.userAskGuideFlowEmit(true) }
    }
}
