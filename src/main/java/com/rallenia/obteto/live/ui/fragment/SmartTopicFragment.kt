package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rallenia.obteto.live.databinding.FragmentSmartTopicBinding

/**
 * The AI (smart) topic page of the topic selector, opened by TopicSelectorViewModel.getFragmentByType for
 * FRAGMENT_SMART_TOPIC. Written from its callers: the class was absent from the tree while its binding,
 * FragmentSmartTopicBinding, was present; it shows that layout.
 */
class SmartTopicFragment : Fragment() {
    private val viewBinding: FragmentSmartTopicBinding by lazy { FragmentSmartTopicBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBinding.root
}
