/*
 * Shows one option card for group creation: its description text and background image depend on
 * the "groupType" argument. The value "normal" picks the friend-group text and normal background.
 * Any other value, including an unknown one, picks the activity-group text and background.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.chat.R

open class GroupChooseItemFragment : BaseFragment() {
    @JvmField
    var groupType: String = "normal"
    fun initView(view: View) {

    }

    fun bindGroupType(view: View){
        // Falls back to "normal" when there are no arguments or the key is absent.
        groupType = arguments?.getString("groupType", "normal") ?: "normal"
        view.findViewById<TextView>(R.id.info).text = if (TextUtils.equals(groupType,"normal"))
            getString(R.string.message_grouping_creategroupselect_friendgroup_describe)
        else
            getString(R.string.message_grouping_creategroupselect_activitygroup_describe)
        view.findViewById<ImageView>(R.id.bg_image).setBackgroundResource(if (TextUtils.equals(groupType,"normal")) R.drawable.normal_group_bg else R.drawable.activity_group_bg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.create_group_choose_item, container, false)
        initView(view)
        bindGroupType(view)
        return view
    }
    companion object {
        /**
         * Stores the type under "groupType" and the caller's origin under "from"; only "groupType"
         * is read in this class.
         */
        fun newInstance(groupTpe: String = "normal", from: String?
        ): GroupChooseItemFragment {
            val fragment = GroupChooseItemFragment()
            val bundle = Bundle()
            bundle.putString("groupType", groupTpe)
            bundle.putString("from",from)
            fragment.arguments = bundle
            return fragment
        }
    }


}
