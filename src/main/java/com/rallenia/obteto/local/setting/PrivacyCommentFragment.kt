/*
 * Shows a single-choice privacy page, friends only or everyone, for either comments or chat
 * messages, picked by a fragment argument, and sends the choice to the server when the page
 * pauses. onCreate builds a PageConfig whose two options start selected from the matching
 * PrivacySwitchUtils value, plus a save lambda. onViewCreated puts those same option objects into
 * dataList, which the inner adapter shows and whose clicks flip isSelected. onPause runs the save
 * lambda, which reads those flags, calls the network only when the choice differs from the stored
 * value, and posts the new value on success.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.databinding.FragmentPrivacyCommentSettingBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.viewmodel.PrivacySettingViewModel
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject

class PrivacyCommentFragment : SubpageFragment(R.layout.fragment_privacy_comment_setting) {

    private val adapter by lazy { PrivacySettingCommentAdapter() }

    private val viewModel: PrivacySettingViewModel by viewModels()

    private val binding by lazy {
        FragmentPrivacyCommentSettingBinding.inflate(layoutInflater)
    }

    companion object {
        const val ARG_SELECT_TYPE = "ARG_SELECT_TYPE"

        // 种类全部
        const val ITEM_ALL = 0

        // 种类仅好友
        const val ITEM_ONLY_FRIEND = 1

        const val TYPE_COMMENT = 1
        const val TYPE_MSG = 2
    }


    /**
     * One selectable row. type is the ITEM_ value sent to the server. isSelected is changed in
     * place by row clicks and later read by the save lambda.
     */
    data class ItemSelectModel(
        val type: Int,
        val name: String,
        var isSelected: Boolean = false,
    ) : MultiItemEntity {
        override val itemType: Int
            get() = 0
    }

    /**
     * Holds the page title and hint, the two options and the action that sends the selected
     * option.
     */
    data class PageConfig(
        val pageTitle: String,
        val pageHint: String,
        val selectStatus: ArrayList<ItemSelectModel>,
        val saveStatus: () -> Unit
    )

    private lateinit var pageConfig: PageConfig


    /**
     * Holds the same ItemSelectModel objects as pageConfig.selectStatus, so flags set through the
     * adapter are the ones saveStatus finds.
     */
    private val dataList = mutableListOf<ItemSelectModel>()

    private var selectType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no key, the page is the comment page. Any value other than
        // TYPE_COMMENT, not just TYPE_MSG, leads to the chat branch.
        selectType = arguments?.getInt(ARG_SELECT_TYPE, TYPE_COMMENT) ?: TYPE_COMMENT
        if (selectType == TYPE_COMMENT) {
            pageConfig =
                PageConfig(
                    resources.getString(R.string.settings_setting_privacy_comment),
                    resources.getString(R.string.settings_setting_privacy_comment_description),
                    arrayListOf(
                        ItemSelectModel(
                            ITEM_ONLY_FRIEND,
                            getString(R.string.settings_setting_privacy_comment_friendonly),
                            PrivacySwitchUtils.privacyComment.value?.let {
                                // A null stored value yields false here and also fails the
                                // ITEM_ALL test below, so neither option starts selected. For
                                // example, a stored 1 selects only the friends-only row.
                                it == ITEM_ONLY_FRIEND
                            } == true
                        ),
                        ItemSelectModel(
                            ITEM_ALL,
                            getString(R.string.settings_setting_privacy_comment_all),
                            PrivacySwitchUtils.privacyComment.value == ITEM_ALL
                        )
                    )
                ) {
                    // If nothing is selected, which happens when the stored value was null and no
                    // row was tapped, find returns null and nothing is sent.
                    val selectItem = pageConfig.selectStatus.find { it.isSelected }
                    selectItem?.let {
                        // No request is made when the choice matches the stored value. For
                        // example, stored 0 with the "all" row still selected sends nothing.
                        if (PrivacySwitchUtils.privacyComment.value == null || it.type != PrivacySwitchUtils.privacyComment.value) {
                            val map = HashMap<String, String>()
                            // The comment endpoint gets the type as a string, "1" or "0".
                            map["status"] = "${selectItem.type}"
                            NetworkManager.setCommentPermission(map, object : BaseObserver<JSONObject>() {
                                override fun onSuccess(bean: JSONObject) {
                                    super.onSuccess(bean)
                                    // The shared value changes only after the server accepts. A
                                    // failure shows a toast and leaves the stored value as it was.
                                    PrivacySwitchUtils.privacyComment.postValue(it.type)
                                }

                                override fun onFailure(errorMessage: String) {
                                    ToastUtils.show(errorMessage)
                                }
                            })
                        }
                    }
                }
        } else {
            pageConfig =
                PageConfig(
                    getString(R.string.settings_setting_privacy_chat),
                    getString(R.string.settings_setting_privacy_chat_description), arrayListOf(
                        ItemSelectModel(
                            ITEM_ONLY_FRIEND,
                            getString(R.string.settings_setting_privacy_comment_friendonly),
                            PrivacySwitchUtils.privacyMsg.value?.let {
                                it == ITEM_ONLY_FRIEND
                            } == true
                        ),
                        ItemSelectModel(
                            ITEM_ALL,
                            getString(R.string.settings_setting_privacy_comment_all),
                            PrivacySwitchUtils.privacyMsg.value == ITEM_ALL
                        )
                    )
                ) {
                    val selectItem = pageConfig.selectStatus.find { it.isSelected }
                    selectItem?.let {
                        if (PrivacySwitchUtils.privacyMsg.value == null || it.type != PrivacySwitchUtils.privacyMsg.value) {
                            val map = HashMap<String, Any>()
                            // The chat setting uses a different call: a fixed permission name and
                            // the type as an Int under open_status.
                            map["permission"] = "only_friends_chat"
                            map["open_status"] = selectItem.type
                            NetworkManager.setStrangerPermission(map, object : BaseObserver<JSONObject>() {
                                override fun onSuccess(bean: JSONObject) {
                                    super.onSuccess(bean)
                                    PrivacySwitchUtils.privacyMsg.postValue(it.type)
                                }

                                override fun onFailure(errorMessage: String) {
                                    ToastUtils.show(errorMessage)
                                }
                            })
                        }
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving or backgrounding the page saves the choice. The equality
        // check above keeps an unchanged choice from being resent.
        pageConfig.saveStatus.invoke()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Copies references, not the objects themselves, so the adapter and pageConfig share the
        // same selection flags.
        dataList.addAll(pageConfig.selectStatus)


        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                activity?.finish()
            }.setCenterTitleText(pageConfig.pageTitle)
        binding.viewTopHint.text = pageConfig.pageHint
        binding.recyclerView.adapter = adapter
        // Gives dataList to the adapter, so onClick changes the very list the rows are drawn from.
        adapter.setNewInstance(dataList)
    }

    inner class PrivacySettingCommentAdapter :
        BaseMultiItemQuickAdapter<ItemSelectModel, BaseViewHolder>(null),
        View.OnClickListener {
        init {
            // ItemSelectModel always reports itemType 0, so every row uses this one layout.
            addItemType(0, R.layout.item_privacy_comment_layout)
        }

        override fun convert(holder: BaseViewHolder, item: ItemSelectModel) {
            holder.setText(R.id.tvItemName, item.name)
            holder.getView<ImageView>(R.id.ivItemSelect).apply {
                // Sets the icon's drawable level to 1 for the selected row and 0 for the others,
                // which picks its look.
                this.drawable.level = if (item.isSelected) 1 else 0
            }
            // The tag carries the row's model so the single shared listener can tell which row was
            // tapped.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(this)

        }

        override fun onClick(v: View?) {
            (v?.tag as? ItemSelectModel)?.let { currentItem ->
                dataList.forEach {
                    // Makes the choice single: the tapped object equals itself, and the other
                    // option differs in type, so exactly one row ends up selected.
                    it.isSelected = it == currentItem
                }
                // Redraws every row, since two rows change state on each tap.
                adapter.notifyDataSetChanged()
            }
        }

    }
}
