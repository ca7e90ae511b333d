/*
 * Shows the privacy settings list: five rows are built in onViewCreated, drawn by PrivacyAdapter,
 * and each opens either a subpage or its own click handler. The account-privacy row takes its
 * description from UserInfoServiceManager's private status, once when the view is created and
 * again shortly after every resume. The comment and chat rows take theirs from two
 * PrivacySettingStore LiveData streams, which are observed in onCreate before findPrivate is
 * called. Every update finds its row by comparing the row name with a localized string, edits the
 * shared items list in place and asks the adapter to redraw.
 */
package com.ralvifen.local.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.local.activity.SubpageActivity
import com.ralvifen.local.model.SettingModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPrivacySettingBinding
import unnamed.ItemClickListener
import unnamed.PageRouter2
import unnamed.PrivacySettingStore
import utils.UserInfoServiceManager

class PrivacySettingFragment : com.ralvifen.local.fragment.SubpageFragment(R.layout.fragment_privacy_setting) {
    /**
     * Built on first use, either by an observer callback or when it is attached to the
     * RecyclerView. It is an inner class so that its click handler can reach the fragment's
     * activity.
     */
    protected val adapter by lazy {
        PrivacyAdapter()
    }
    /**
     * Inflated without a parent. onCreateView returns this root and does not call super, so this
     * binding is the view that is shown.
     */
    private val binding by lazy {
        FragmentPrivacySettingBinding.inflate(layoutInflater)
    }
     /**
      * Holds the rows that both the adapter and the observers work on. The account-privacy row is
      * added first, which is why onResume redraws position 0 after changing it.
      */
     var items: MutableList<SettingModel> = mutableListOf()

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value of -1 is ignored, 0 selects the "all" text and any other value selects the "only
        // buddy" text. If a value arrives before onViewCreated has filled items, no row matches
        // and only the redraw runs.
        PrivacySettingStore.instance.getPrivateStatus().observe(this) {
            if (it != -1) {
                // The match relies on the row having been built with exactly this string as its
                // name.
                items.firstOrNull { settingModel -> settingModel.name ==  resources.getString(R.string.settings_setting_privacy_chat)}?.also { model ->
                    model.description = if (it==0){
                        resources.getString(R.string.settings_setting_privacy_comment_all)
                    }else{
                        resources.getString(R.string.settings_setting_privacy_comment_onlybuddy)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        // Same mapping as the chat observer above, applied to the comment row from the timeline
        // status.
        PrivacySettingStore.instance.getTimelinePrivateStatus().observe(this) {
            if (it != -1) {
                items.firstOrNull { settingModel -> settingModel.name ==  resources.getString(R.string.settings_setting_privacy_comment)}?.also { model ->
                    model.description = if (it==0){
                        resources.getString(R.string.settings_setting_privacy_comment_all)
                    }else{
                        resources.getString(R.string.settings_setting_privacy_comment_onlybuddy)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        PrivacySettingStore.instance.findPrivate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs 200 ms later, so the fragment may have been detached by then. The isAdded check
        // returns early because getString needs an attached fragment.
        binding.root.postDelayed({
            if (!isAdded) return@postDelayed
            // Status 0 selects the public text and any other value selects the private text.
            val description:String  = if (UserInfoServiceManager.instance.getPrivateStatus()==0){
                getString(R.string.settings_setting_privacy_option_public)
            }else{
                getString(R.string.settings_setting_privacy_option_private)
            }
            items.firstOrNull { settingModel: SettingModel -> settingModel.name == resources.getString(R.string.settings_setting_privacy_accountprivacy) }?.also {
                it.description = description
            }
            // Position 0 is the account-privacy row because it is the first item added in
            // onViewCreated.
            adapter.notifyItemChanged(0)
        },200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial account-row text, using the same 0-means-public mapping as onResume.
        var description:String  = if (UserInfoServiceManager.instance.getPrivateStatus()==0){
            getString(R.string.settings_setting_privacy_option_public)
        }else{
            getString(R.string.settings_setting_privacy_option_private)
        }
        //账号隐私
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_accountprivacy),
                PrivacyAccountPublicSettingFragment::class.java.name,
                "",
                0,
                description = description
            )
        )
        //通过该方式添加好友
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_findmeby),
                PrivacyAddMeTypeFragment::class.java.name,
                "",
                0,
            )
        )
        //对评论
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_comment),
                PrivacyCommentFragment::class.java.name,
                "",
                0,
                extra = Intent().also {
                    // The comment row and the chat row both open PrivacyCommentFragment. This
                    // extra is 1 here and 2 for chat, and it is the only thing that tells them
                    // apart.
                    it.putExtra("ARG_SELECT_TYPE",1)
                }
            )
        )
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_chat),
                PrivacyCommentFragment::class.java.name,
                "",
                0,
                extra = Intent().also {
                    it.putExtra("ARG_SELECT_TYPE",2)
                }
            )
        )
        // The block-list row has an empty path, so onItemClick runs its itemClick instead of
        // launching a subpage.
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_pravicy_blocklist_title),
                "",
                "",
                0,
                itemClick = View.OnClickListener {
                    // context is null once the fragment is detached, and then nothing is
                    // navigated.
                    context?.run {
                        PageRouter2.pageType3.navigate(
                            this,
                            "block_list_page")
                    }
                }
            )
        )
        binding.titleBar.setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick {
            activity?.finish()
        }
            .setCenterTitleText(getString(R.string.mine_settings_setting_center_privacy))
        binding.recyclerView.adapter = adapter
        adapter.J0(items)
    }

    inner class PrivacyAdapter :
        BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>(null), ItemClickListener {
        init {
            addItemType(0, R.layout.rc_setting_item_layout)
            setOnItemClickListener(this)
        }

        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            holder.setText(R.id.tv_item_name,item.name)
            holder.setText(R.id.tv_description,item.description)
            // The description view is hidden when the description is null or empty, so rows built
            // without one show only their name.
            holder.setVisible(R.id.tv_description,!TextUtils.isEmpty(item.description))
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
           val item = getItem(position)


            // An empty path marks a row that is handled by its own itemClick. If that listener is
            // null, the click does nothing.
            if (item.path.isEmpty()){
                item.itemClick?.onClick(view)
                return
            }
            activity?.let {
                // extra is passed on only when it is an Intent. Any other value becomes null for
                // the launch.
                val intent = item.extra as? Intent
                SubpageActivity.LAUNCHER.launch(it,item.path,intent)
            }
        }
    }
}
