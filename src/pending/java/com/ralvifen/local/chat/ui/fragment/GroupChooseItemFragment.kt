/*
 * Shows one page of the group-type chooser by inflating an item layout and choosing its
 * description text and background image from the "groupType" argument. The companion stores the
 * type and a "from" value in the fragment's arguments. onCreateView inflates the layout, then runs
 * initViews and applyGroupType in that order against the inflated root.
 */
package com.ralvifen.local.chat.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.chat.R

class GroupChooseItemFragment : BaseFragment() {

    private var groupType = "normal" // normal and activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(
            R.layout.create_group_choose_item,
            container,
            false
        )
        initViews(rootView)
        applyGroupType(rootView)
        return rootView
    }


    companion object {
        /**
         * Stores the type under "groupType", which applyGroupType reads back later; a null from
         * value is stored as is.
         */
        @JvmStatic
        fun newInstance(groupTpe: String, from: String?) = GroupChooseItemFragment().apply {
            arguments = Bundle().apply {
                putString("groupType", groupTpe)
                putString("from", from)
            }
        }
    }

    fun applyGroupType(rootView: View) {
        // Falls back to "normal" both when arguments are absent and when the key is missing.
        groupType = arguments?.getString("groupType", "normal") ?: "normal"
        // Only the exact string "normal" selects the friend-group text and image; any other value,
        // including "activity", gets the activity variant.
        rootView.findViewById<TextView>(R.id.info).text = if (TextUtils.equals(groupType, "normal")) getString(
            R.string.message_grouping_creategroupselect_friendgroup_describe
        ) else getString(
            R.string.message_grouping_creategroupselect_activitygroup_describe
        )

        rootView.findViewById<ImageView>(R.id.bg_image).setBackgroundResource(
            if (TextUtils.equals(groupType, "normal")) R.drawable.normal_group_bg else R.drawable.activity_group_bg
        )
    }

    fun initViews(rootView: View) {

    }



}
