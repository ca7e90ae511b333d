/*
 * Drives the settings screen as a list with several row types: type 1 is the user-info header,
 * type 0 is a settings row with an icon, an optional description and a red dot, and type 2 is a
 * divider line. The adapter is its own item click listener, so row taps go to onItemClick. That
 * method first records a tracking event. It then prefers the row's own itemClick callback, then a
 * navigation path, and finally matches the row's displayed name against string resources to open
 * the logout or clear-cache dialogs or to send a subscription cancellation. setEntranceHint lets
 * the host update the purse row's hint after the list is shown.
 */
package com.rallenia.obteto.local.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable
import utils.LRUCacheMap
import utils.UserInfoServiceManager
import zap.ZapTicket
import com.rallenia.obteto.local.unity.material.MaterialManager
import com.rallenia.obteto.common.thread.ThreadUtils

class SettingAdapter : BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>(null), OnItemClickListener {

    init {
        addItemType(1, R.layout.setting_item_user_info)
        addItemType(0, R.layout.rc_setting_item_layout)
        addItemType(2, R.layout.layout_divide_line)
        setOnItemClickListener(this)
    }

    /**
     * The view type picks the layout registered in init, so each branch touches only views that
     * exist in that layout.
     */
    override fun convert(helper: BaseViewHolder, item: SettingModel) {
        when (helper.itemViewType) {
            // setting item
            0 -> {
                helper.setText(R.id.tv_item_name, item.name)
                helper.setVisible(R.id.iv_icon, true)
                helper.setImageDrawable(
                    R.id.iv_icon,
                    AppCompatResources.getDrawable(context, item.icon)
                )
                helper.setText(R.id.tv_description, item.description)
                // Visibility is set in both branches because holders are reused; an empty
                // description hides the text view rather than leaving a blank line.
                if (item.description.isEmpty()) {
                    helper.setVisible(R.id.tv_description, false)
                } else {
                    helper.setVisible(R.id.tv_description, true)
                }
                if (item.showRedPoint) {
                    helper.setVisible(R.id.view_red_point, true)
                } else {
                    helper.setVisible(R.id.view_red_point, false)
                }
            }
            // user info
            1 -> {
                // The header ignores most of the model and reads the signed-in user's nickname,
                // avatar and id from UserInfoServiceManager.
                helper.setText(R.id.nickName, UserInfoServiceManager.nickName)
                showAvatar(UserInfoServiceManager.profile, helper.getView(R.id.avatar))
                helper.setText(
                    R.id.userId,
                    String.format(getString(R.string.id), UserInfoServiceManager.clothoId)
                )
                // onItemClick skips tracking for the card name "edit_card", so that card is
                // recorded only from this edit button, just before it opens the profile edit page.
                helper.getView<FrameLayout>(R.id.edit).setOnClickListener {
                    trickItemClick(item.trickCardName)
                    NavigatorManager.push(
                        context,
                        "personal_info_edit_page"
                    )
                }
            }
            // divide line
            2 -> {
                // Keeps the existing horizontal padding and gives the divider 12dp of space above
                // and below.
                helper.itemView.setPadding(
                    helper.itemView.paddingLeft,
                    12.getDpToPx(),
                    helper.itemView.paddingRight,
                    12.getDpToPx()
                )
            }
        }
    }

    /**
     * Sends the "cancelSubscribe" action to MembershipService with an empty parameter object.
     */
    private fun cancelOtherSubscription() {
        val svParams = JSONObject()

        ZapTicket("MembershipService")
            .withAction("cancelSubscribe")
            .withServiceParams(svParams)
            .onResult { result ->
                val jsonResult = result.result
            }.ship()
    }

    /**
     * The same placeholder is shown while the avatar loads and again if the load fails.
     */
    private fun showAvatar(url: String, avatarView: RoundedImageView) {
        GlideModule.withContext(context).loadUrl(url)
            .placeholder(R.mipmap.user_head_placeholder)
            .error(R.mipmap.user_head_placeholder)
            .into(avatarView)
    }

    /**
     * Returns without tracking when the card name is null or empty. Otherwise it logs a click on
     * PageSettingHost with page_type "full".
     */
    private fun trickItemClick(card: String?) {
        if (TextUtils.isEmpty(card)) {
            return
        }
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage("PageSettingHost")
                .setCard(card.orEmpty())
                .addParams("page_type", "full")
                .build()
        )
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tracking runs before any other handling, so it is recorded even for rows whose click a
        // custom callback handles.
        val model = data[position]
        if (model.trickCardName != "edit_card") {
            trickItemClick(model.trickCardName)
        }
        // A row-level itemClick callback overrides all of the path-based and name-based handling
        // below.
        model.itemClick?.let {
            it.onClick(view)
            return
        }
        // Rows with a path navigate by it, except the feedback row. That row is recognised by its
        // localized title and opens FeedbackActivity with an empty parameter map.
        if (!TextUtils.isEmpty(model.path)) {
            if (model.name == context.resources.getString(R.string.mine_settings_setting_center_feedback)) {
                FeedbackActivity.open(context, hashMapOf())
            } else {
                NavigatorManager.push(context, model.path)
            }
        } else if (model.name == context.resources.getString(R.string.global_operate_general_logout)) {
            // Rows without a path are told apart only by comparing their name with localized
            // strings, so row names must equal these resources exactly. The cast requires the list
            // to be hosted in a FragmentActivity. This branch asks for confirmation before calling
            // UserInfoServiceManager.logout.
            SystemDialog.create((context as FragmentActivity).supportFragmentManager)
                .setTitle(context.getString(R.string.settings_setting_logout_popup_logout))
                .setContent("")
                .showCancelView(false)
                .setPositive(context.getString(R.string.global_popupbutton_general_center_confirm))
                .setNegative(context.getString(R.string.global_popupbutton_general_center_cancel))
                .setRequestCode(10)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        UserInfoServiceManager.logout()
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {

                    }
                }).show(context)
        } else if (model.name == context.resources.getString(R.string.clean_cache)) {
            SystemDialog.create((context as FragmentActivity).supportFragmentManager)
                .setTitle(context.getString(R.string.clean_cache))
                .setContent("")
                .showCancelView(false)
                .setPositive(context.getString(R.string.fine))
                .setNegative(context.getString(R.string.select_cancel))
                .setRequestCode(10)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        // The in-memory LRU map, the material files and Glide's memory cache are
                        // cleared here. Glide's disk cache is cleared on a worker thread, because
                        // Glide requires disk-cache clearing to run off the main thread.
                        LRUCacheMap.instance.clearAll()
                        val topActivity = AppStateObservable.topActivity
                        MaterialManager.clearFile(topActivity)
                        Glide.get(topActivity).clearMemory()
                        ThreadUtils.exec {
                            Glide.get(topActivity).clearDiskCache()
                        }
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {

                    }
                }).show(context)
        } else if (model.name == getString(R.string.mine_settings_setting_center_subscription_cancellation)) {
            cancelOtherSubscription()
        }
    }

    fun setEntranceHint(showType: String, campaignType: Int, charmNum: Int) {
        // Updates only the first row whose path is "native_purse_home_page" and then stops; if no
        // such row exists, nothing changes.
        for (i in data.indices) {
            val model = data[i]
            if (model.path == "native_purse_home_page") {
                // For "charm", the hint shows the formatted charm count with a red dot. For
                // "campaign", a campaignType of 0 clears the hint and the dot, while any other
                // value, such as 3, shows the generic top-up guide with a dot. Any other showType
                // leaves the row unchanged but still redraws it.
                if (showType == "charm") {
                    model.description = String.format(
                        getString(R.string.module_activity_charm_topup_guide),
                        charmNum.format()
                    )
                    model.showRedPoint = true
                } else if (showType == "campaign") {
                    if (campaignType == 0) {
                        model.description = ""
                        model.showRedPoint = false
                    } else {
                        model.description = getString(R.string.setting_activity_topup_guide)
                        model.showRedPoint = true
                    }
                }
                notifyItemChanged(i);
                break
            }
        }
    }

}
