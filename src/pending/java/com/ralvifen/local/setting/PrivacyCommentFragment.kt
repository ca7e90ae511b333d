/*
 * Shows a two-option privacy screen that edits either the comment setting or the chat setting in
 * PrivacySettingStore, chosen by the ARG_SELECT_TYPE argument. onCreate builds a PageConfig whose
 * options start marked from the stored value and whose saveStatus lambda sends a changed choice to
 * the server. onViewCreated puts those same option objects into items and binds them to the list
 * adapter. Taps in the adapter flip isSelected on the shared objects, so when onPause runs
 * saveStatus it reads the latest choice from pageConfig.selectStatus.
 */
package com.ralvifen.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.local.fragment.SubpageFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPrivacyCommentSettingBinding
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.HttpClient
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.PrivacySettingStore
import unnamed.PrivacySettingViewModel
import unnamed.ToastUtils

class PrivacyCommentFragment: SubpageFragment(R.layout.fragment_privacy_comment_setting) {

    companion object {
        /**
         * Int argument key: a value of 1 opens the comment page, and any other value opens the
         * chat page.
         */
        const val ARG_SELECT_TYPE = "ARG_SELECT_TYPE"
    }

    @JvmField
    var selectType: Int = 0

    /**
     * Assigned on both branches of onCreate, so onViewCreated and onPause can read it later
     * without a lateinit failure.
     */
    lateinit var pageConfig: PageConfig

    /**
     * Holds the same ItemSelectModel instances as pageConfig.selectStatus, not copies, so a
     * selection made through the adapter is exactly what saveStatus later finds.
     */
    val items: MutableList<ItemSelectModel> = ArrayList()
    private val adapter: PrivacyCommentAdapter by lazy { PrivacyCommentAdapter() }
    private val binding: FragmentPrivacyCommentSettingBinding by lazy { FragmentPrivacyCommentSettingBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PrivacySettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or missing key falls back to 1, the comment page; for example 0 or 2
        // both go to the chat branch.
        selectType = arguments?.getInt(ARG_SELECT_TYPE, 1) ?: 1
        if (selectType == 1) {
            // Each option's type is the value stored and sent to the server, and it starts
            // selected only when it equals the store's current value; if the store holds anything
            // other than 0 or 1, nothing starts selected and saveStatus sends nothing until the
            // user taps.
            pageConfig = PageConfig(
                pageTitle = resources.getString(R.string.settings_setting_privacy_comment),
                pageHint = resources.getString(R.string.settings_setting_privacy_comment_description),
                selectStatus = arrayListOf(
                    ItemSelectModel(
                        type = 1,
                        name = getString(R.string.settings_setting_privacy_comment_onlybuddy),
                        isSelected = PrivacySettingStore.commentSetting().current() == 1
                    ),

                    ItemSelectModel(
                        type = 0,
                        name = getString(R.string.settings_setting_privacy_comment_all),
                        isSelected = PrivacySettingStore.commentSetting().current() == 0
                    ),
                ),
                // Sends the selected option to the server only when it differs from the stored one
                saveStatus = {
                    var selectedItem: ItemSelectModel? = null
                    for (item in pageConfig.selectStatus) {
                        // Takes the first selected option; after any tap exactly one is selected.
                        if (item.isSelected) {
                            selectedItem = item
                            break
                        }
                    }

                    selectedItem?.let {
                        if (PrivacySettingStore.commentSetting().current() != it.type) {
                            val params: MutableMap<String, Any> = HashMap()
                            // The comment endpoint receives the type as a string, e.g. "1".
                            params["status"] = it.type.toString()
                            HttpClient.updateCommentStatus(params, object : ApiCallback<JSONObject>() {
                                override fun onFailure(msg: String) {
                                    // The store is left unchanged on failure, so the next onPause
                                    // still sees a mismatch and sends the request again.
                                    ToastUtils.show(msg)
                                }

                                override fun onSuccess(data: JSONObject) {
                                    super.onSuccess(data)
                                    // The store changes only after the server accepts, so later
                                    // comparisons match the server's state.
                                    PrivacySettingStore.commentSetting().update(it.type)
                                }
                            })
                        }

                    }

                }
            )
        } else {
            pageConfig = PageConfig(
                pageTitle = getString(R.string.settings_setting_privacy_chat),
                pageHint = getString(R.string.settings_setting_privacy_chat_description),
                selectStatus = arrayListOf(
                    ItemSelectModel(
                        type = 1,
                        name = getString(R.string.settings_setting_privacy_comment_onlybuddy),
                        isSelected = PrivacySettingStore.chatSetting().current() == 1
                    ),

                    ItemSelectModel(
                        type = 0,
                        name = getString(R.string.settings_setting_privacy_comment_all),
                        isSelected = PrivacySettingStore.chatSetting().current() == 0
                    ),
                ),
                saveStatus = {

                    var selectedItem: ItemSelectModel? = null
                    for (item in pageConfig.selectStatus) {
                        if (item.isSelected) {
                            selectedItem = item
                            break
                        }
                    }

                    selectedItem?.let {
                        if (PrivacySettingStore.chatSetting().current() != it.type) {
                            val params = HashMap<String, Any>()
                            params["permission"] = "only_friends_chat"
                            // Unlike the comment branch, the chat endpoint takes a permission name
                            // plus open_status as an Int.
                            params["open_status"] = it.type
                            HttpClient.updatePrivacyPermission(params, object : ApiCallback<JSONObject?>() {
                                override fun onFailure(msg: String) {
                                    ToastUtils.show(msg)
                                }

                                override fun onSuccess(data: JSONObject?) {
                                    super.onSuccess(data)
                                    PrivacySettingStore.chatSetting().update(it.type)
                                }
                            })
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the lazily inflated binding rather than from the inflater argument.
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The choice is committed whenever the fragment pauses, including when the back action
        // finishes the activity.
        pageConfig.saveStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds references to the option objects, so the adapter and saveStatus share their
        // isSelected flags.
        items.addAll(pageConfig.selectStatus)

        // The back icon routes to onBackClicked, and the title comes from the pageConfig picked in
        // onCreate.
        binding.c.setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick(this::onBackClicked).setCenterTitleText(pageConfig.pageTitle)
        binding.d.text = pageConfig.pageHint
        binding.b.adapter = adapter
        adapter.J0(items)
    }

    private fun onBackClicked(v: View) {
        // Finishing the activity pauses this fragment, which triggers saveStatus.
        activity?.finish()
    }

    data class ItemSelectModel(val type: Int, val name: String, var isSelected: Boolean) : MultiItemEntity {
        /**
         * Every item uses itemType 0, matching the only layout registered in the adapter's init.
         */
        override var itemType: Int = 0
    }

    /**
     * saveStatus is a closure that reads pageConfig.selectStatus at call time, not when it is
     * built.
     */
    data class PageConfig(val pageTitle: String, val pageHint: String, val selectStatus: ArrayList<ItemSelectModel>, val saveStatus: () -> Unit)

    inner class PrivacyCommentAdapter: BaseMultiItemQuickAdapter<ItemSelectModel, BaseViewHolder>(), View.OnClickListener {

        init {
            addItemType(0, R.layout.item_privacy_comment_layout)
        }

        override fun convert(holder: BaseViewHolder, item: ItemSelectModel) {
            holder.setText(R.id.tvItemName, item.name)
            val selectedView = holder.getView<ImageView>(R.id.ivItemSelect)
            // The drawable level is 1 for the selected row and 0 otherwise, so one image shows
            // both states.
            selectedView.drawable.level = if (item.isSelected) 1 else 0

            // The tag carries the row's item to the shared onClick, since the adapter itself is
            // the listener for every row.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val clickItem: ItemSelectModel? = v?.tag as? ItemSelectModel ?: return
            items.forEach {
                // Data-class equality compares type, name and isSelected; the two options differ
                // in type, so only the clicked one matches.
                it.isSelected = it==clickItem
            }

            // A full refresh redraws both rows, so the old choice's level drops back to 0.
            this@PrivacyCommentFragment.adapter.notifyDataSetChanged()
        }
    }
}
