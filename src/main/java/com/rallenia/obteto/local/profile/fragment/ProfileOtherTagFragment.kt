/*
 * Shows another user's tags as bold, padded text chips built from the "tags" argument list.
 * initView styles the title and wires the close button, then initData creates one TextView per
 * tag, registers its id with flowTips and adds it to clProfileOtherTags. Closing goes through the
 * activity's back dispatcher, where the callback registered in onCreate pops the parent back stack
 * or falls back to the activity.
 */
package com.rallenia.obteto.local.profile.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.FragmentProfileOtherTagsBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class ProfileOtherTagFragment : BaseBindFragment<FragmentProfileOtherTagsBinding>() {

    companion object {
        /**
         * The bundle should carry a parcelable ArrayList of Tag under "tags", which initData
         * reads.
         */
        fun newInstance(bundle: Bundle): ProfileOtherTagFragment {
            val fragment = ProfileOtherTagFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.tvProfileOtherTagsTitle.setTextBold(
            fontWeight = 600
        )
        viewBind.ivProfileOtherTagsClose.setOnSafeClickListener {
            // Going through the dispatcher lets the callback from onCreate choose between popping
            // the back stack and leaving.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // An empty handler still makes the root clickable, so taps on it are consumed instead of
        // reaching views beneath.
        viewBind.root.setOnSafeClickListener { }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val tags: ArrayList<Tag>? = arguments?.getParcelableArrayList("tags")
        // A missing or empty list leaves the layout with no chips.
        if (!tags.isNullOrEmpty()) {
            for (tag in tags) {
                val tagView = buildTagView(tag)
                // The id must already be set, which buildTagView does; each pass appends one id so
                // the helper lays out every chip.
                viewBind.flowTips.referencedIds += tagView.id
                viewBind.clProfileOtherTags.addView(tagView)
            }
        }
    }

    private fun buildTagView(tag: Tag): TextView {
        return TextView(requireContext()).apply {
            text = tag.tagName
            this.id = View.generateViewId()
            setTextColor(resources.getColor(R.color.color_333333))
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(24.getDpToPx(), 20.getDpToPx(), 24.getDpToPx(), 20.getDpToPx())
            background = R.drawable.background_profile_other_tag.getDrawable()
            setTextBold(fontWeight = 600)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner means the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = parentFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    // Disabling first stops this callback from catching the re-dispatched press,
                    // so the activity's own back handling runs.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }
}
