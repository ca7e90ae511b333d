/*
 * Supplies BaseBindFragment with a FragmentStatusDetailBinding, inflated through the given
 * inflater without being attached to the container.
 */
package com.ralvifen.local.post.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.databinding.FragmentStatusDetailBinding

class StatusDetailFragment : BaseBindFragment<FragmentStatusDetailBinding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatusDetailBinding {
        return FragmentStatusDetailBinding.inflate(inflater, container, false)
    }


}
