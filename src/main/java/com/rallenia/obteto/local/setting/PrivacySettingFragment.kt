/*
 * Shows the privacy settings screen as a list of rows, each described by a SettingModel and drawn
 * by the inner adapter. Every onResume calls initData, which clears dataList and refills it inside
 * a coroutine. Users on the VIP white list get two stealth toggles; everyone else gets a plain
 * navigation row for nearby visibility. A row either opens a sub-page through SubpageActivity
 * using the fragment class name stored as its path, runs its own click callback, or carries a
 * switch whose listener sends the change through PrivacySwitchUtils and rolls the switch back on
 * error. The shared privacyMsg value and the account privacy flag patch descriptions of rows
 * already in the list.
 */
package com.rallenia.obteto.local.setting

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemConfirmVerticalDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.databinding.FragmentPrivacySettingBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import kotlinx.coroutines.launch

import org.json.JSONObject

import utils.UserInfoServiceManager
import utils.VerticalImageSpan

import zap.ZapTicket
import zap.post

class PrivacySettingFragment : SubpageFragment(R.layout.fragment_privacy_setting) {
    /**
     * Inflated on first access from the fragment's layoutInflater and returned by onCreateView, so
     * the layout id passed to the superclass constructor is not what this fragment shows.
     */
    private val binding: FragmentPrivacySettingBinding by lazy {
        FragmentPrivacySettingBinding.inflate(layoutInflater)
    }
    /**
     * Backing rows for the adapter, cleared and refilled by initData. The observer and onResume
     * look rows up by display title, so row titles must stay unique.
     */
    private var dataList: MutableList<SettingModel> = mutableListOf()
    /**
     * Attached to the RecyclerView in onViewCreated. The observer and onResume notify it after
     * editing rows in dataList.
     */
    private val adapter: PrivacySettingAdapter by lazy {
        PrivacySettingAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment itself as owner, so updates keep arriving across view
        // recreation until the fragment is destroyed. A value of -1 is ignored. A value of 0 sets
        // the chat row to the "all" text, and any other value, including null, sets the
        // friend-only text; for example, 1 gives friend-only.
        PrivacySwitchUtils.privacyMsg.observe(this) { privacyMsg ->
            if (privacyMsg != null && privacyMsg == -1) return@observe

            // The chat row is matched by its display title. If initData has not added it yet, only
            // the full redraw below runs.
            dataList.find { data ->
                data.name == resources.getString(R.string.settings_setting_privacy_chat)
            }?.let {
                val privacyDesc = if (privacyMsg != null && privacyMsg == 0) {
                    resources.getString(R.string.settings_setting_privacy_comment_all)
                } else {
                    resources.getString(R.string.settings_setting_privacy_comment_friendonly)
                }
                it.description = privacyDesc
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow finishes the hosting activity rather than popping a fragment.
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { activity?.finish() }
            .setCenterTitleText(getString(R.string.mine_settings_setting_center_privacy))
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds all rows on every resume, so returning from a sub-page shows fresh values from
        // UserInfoServiceManager.
        initData()

        // After 200 ms, rewrites the account privacy row from accountPrivate: 0 gives the public
        // text and any other value gives the private text. The isAdded guard skips resource
        // lookups once the fragment is detached.
        binding.root.postDelayed({
            if (!isAdded) return@postDelayed
            val item = dataList.find {
                it.name == resources.getString(R.string.settings_setting_privacy_accountprivacy)
            }
            val str = if (UserInfoServiceManager.accountPrivate == 0) {
                getString(R.string.settings_setting_privacy_option_public)
            } else {
                getString(R.string.settings_setting_privacy_option_private)
            }
            item?.let { it.description = str }
            // Position 0 is refreshed because initData adds the account privacy row first. If no
            // row matches the title, nothing is edited and only the redraw happens.
            adapter.notifyItemChanged(0)
        }, 200)
    }

    /**
     * Binds SettingModel rows with two view types and handles row taps itself, registering itself
     * as its own item click listener in init.
     */
    inner class PrivacySettingAdapter : BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>(),
        OnItemClickListener {
        init {
            // Type 0 rows use the plain item layout and type 1 rows use the toggle layout. convert
            // only touches the switch and right icon views for type 1.
            addItemType(0, R.layout.rc_setting_item_layout)
            addItemType(1, R.layout.rc_setting_toggle_item_layout)
            setOnItemClickListener(this)
        }

        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            holder.setText(R.id.tv_item_name, item.name)
            // Link movement lets the ClickableSpan in a spanned description receive taps. Plain
            // string descriptions get null, so a recycled view does not keep link handling.
            holder.getView<TextView>(R.id.tv_description).movementMethod = if (item.description is SpannableStringBuilder) {
                LinkMovementMethod.getInstance()
            } else {
                null
            }
            holder.setText(R.id.tv_description, item.description)
            // Empty or null descriptions hide the text view, as for the find-me-by row, which sets
            // none.
            val isEmptyDescription = TextUtils.isEmpty(item.description)
            holder.setVisible(R.id.tv_description, !isEmptyDescription)
            if (item.itemType == 1) {
                val toggle = holder.getView<MaterialSwitchButton>(R.id.swLiveStateMoreToggle)
                // The switch state is set from the model on every bind. The listener is attached
                // only when the row supplies one.
                toggle.toggleSwitch(item.toggleStatus)
                item.toggleListener?.let {
                    toggle.setSwitchChangeListener(it)
                }
                holder.setImageResource(R.id.ivRightIcon, item.rightIcon)
                // A rightIcon of 0 hides the icon, which is the case for the nearby toggle row.
                holder.setVisible(R.id.ivRightIcon, item.rightIcon != 0)
            }
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = getItem(position)
            // Rows with an empty path run their itemClick callback instead of navigating. Toggle
            // rows have an empty path and no callback, so tapping them outside the switch does
            // nothing.
            if (item.path.isEmpty()) {
                item.itemClick?.onClick(view)
                return
            }
            activity?.let { activity ->
                val extra = item.extra as? Intent
                SubpageActivity.startActivity(activity, item.path, extra)
            }
        }
    }

    /**
     * Clears dataList at once but refills it inside a lifecycleScope coroutine, because
     * checkVipWhiteListSuspend suspends. The adapter receives the new rows only when setList runs
     * at the end. Rows are added in this order: account privacy, chat, find me by, the stealth or
     * nearby navigation rows, then block list.
     */
    private fun initData() {
        dataList.clear()
        lifecycleScope.launch {
            // Stops if the fragment is no longer attached when the coroutine starts, since
            // getString and resources need it.
            if (!isAdded) return@launch
            val userManager = UserInfoServiceManager
            var typeDesc =
                if (userManager.accountPrivate == 0) getString(R.string.settings_setting_privacy_option_public)
                else getString(R.string.settings_setting_privacy_option_private)
            dataList.add(
                SettingModel(
                    0,
                    resources.getString(R.string.settings_setting_privacy_accountprivacy),
                    PrivacyAccountPublicSettingFragment::class.java.name,
                    "",
                    0,
                    description = typeDesc,
                )
            )

            // ARG_SELECT_TYPE 2 reaches the chat sub-page through onItemClick, which passes this
            // Intent as the row's extra.
            var intent2 = Intent()
            intent2.putExtra("ARG_SELECT_TYPE", 2)
            dataList.add(
                SettingModel(
                    0,
                    resources.getString(R.string.settings_setting_privacy_chat),
                    PrivacyCommentFragment::class.java.name,
                    "",
                    0,
                    extra = intent2,
                ),
            )

            dataList.add(
                SettingModel(
                    0,
                    resources.getString(R.string.settings_setting_privacy_findmeby),
                    PrivacyAddMeTypeFragment::class.java.name,
                    "",
                    0,
                ),
            )
            // 隐身上线功能
            val isVipWhite = userManager.checkVipWhiteListSuspend()
            // White-listed users get the online stealth toggle and an inline nearby toggle.
            // Everyone else gets a nearby row that opens PrivacyPositionVisibilitySettingFragment.
            if (isVipWhite) {
                dataList.add(
                    SettingModel(
                        0,
                        resources.getString(R.string.settings_setting_privacy_invisible_online),
                        "",
                        "",
                        1,
                        toggleStatus = userManager.stealthStatus == 1,
                        description = assembleGhostDescription(),
                        rightIcon = R.drawable.icon_vip_new,
                        toggleListener = object : SwitchChangeListener {
                            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                                // The switch stays disabled until the outcome is known, so
                                // repeated taps cannot start overlapping updates. Every branch
                                // below re-enables it.
                                button.isEnabled = false
                                LocalTrack.clickWidget {
                                    LocalTrack.Builder().setCard("hide_online_status")
                                        .setPage("PageSetPrivacy")
                                        .setActionId(if (isOpen) "on" else "off")
                                        .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                                        .build()
                                }
                                // Turning on requires isVip. Members send stealth_status 1 and
                                // keep the switch on only on success. Non-members see the switch
                                // flipped back off and the purchase page opened, with no request
                                // sent.
                                if (isOpen) {
                                    if (UserInfoServiceManager.isVip) {
                                        PrivacySwitchUtils.updateUserPrivacyInfo(
                                            mapOf("stealth_status" to 1),
                                            onSuccess = { _ ->
                                                button.toggleSwitch(true)
                                                UserInfoServiceManager.updateStealthStatus(1)
                                                button.isEnabled = true
                                            },
                                            onError = {
                                                button.toggleSwitch(false)
                                                button.isEnabled = true
                                            }
                                        )
                                    } else {
                                        button.toggleSwitch(false)
                                        openH5VipTips()
                                        button.isEnabled = true
                                    }
                                } else {
                                    // Turning off sends stealth_status 0, updates the stored
                                    // stealth status on success, and restores the on state on
                                    // error.
                                    PrivacySwitchUtils.updateUserPrivacyInfo(
                                        mapOf("stealth_status" to 0),
                                        onSuccess = { _ ->
                                            button.toggleSwitch(false)
                                            UserInfoServiceManager.updateStealthStatus(0)
                                            button.isEnabled = true
                                        },
                                        onError = {
                                            button.isEnabled = true
                                            button.toggleSwitch(true)
                                        }
                                    )
                                }
                            }
                        }
                    )
                )

                // toggleStatus mirrors positionVisibility. Changes in both directions go through
                // activateMembershipPopupWindow.
                dataList.add(
                    SettingModel(
                        0,
                        resources.getString(R.string.settings_setting_privacy_invisible_nearby),
                        "",
                        "",
                        1,
                        toggleStatus = userManager.positionVisibility,
                        description = assembleNearbyPeopleInvisibleDescription(),
                        toggleListener = object : SwitchChangeListener {
                            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                                button.isEnabled = false
                                LocalTrack.clickWidget {
                                    LocalTrack.Builder().setCard("hide_location")
                                        .setPage("PageSetPrivacy")
                                        .setActionId(if (isOpen) "on" else "off")
                                        .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                                        .build()
                                }
                                // The button stays disabled here; activateMembershipPopupWindow
                                // re-enables it in both its success and error callbacks.
                                activateMembershipPopupWindow(button, isOpen)
                            }
                        }
                    )
                )
            } else {
                dataList.add(
                    SettingModel(
                        0,
                        resources.getString(R.string.settings_setting_privacy_invisible_nearby),
                        PrivacyPositionVisibilitySettingFragment::class.java.name,
                        "",
                        0,
                    ),
                )
            }

            // The block list row has no path, so onItemClick runs its itemClick, which routes
            // through NavigatorManager instead of SubpageActivity.
            dataList.add(
                SettingModel(
                    0,
                    resources.getString(R.string.settings_setting_pravicy_blocklist_title),
                    "",
                    "",
                    0,
                    itemClick = { toBlockList() }
                )
            )

            // Hands the rebuilt rows to the adapter in one call, replacing what it showed before.
            adapter.setList(dataList)
        }
    }

    private fun toBlockList() {
        activity?.run {
            // Pushes the route only while an activity is attached; otherwise nothing happens.
            NavigatorManager.push(this, "block_list_page")
        }
    }

    // 修改会员开关状态
    private fun activateMembershipPopupWindow(switchButton: MaterialSwitchButton, isOpen: Boolean) {
        // Sends privacy_area_status 1 or 0. On success it saves the new status and expire time
        // into the stored user info, confirms the switch, posts a location visibility event, and
        // calls onResume to rebuild all rows so descriptions reflect the change. optLong yields 0
        // when the key is absent, so the stored expire time is kept only when obj is null. On
        // error the switch is set to the opposite of isOpen.
        PrivacySwitchUtils.updateUserPrivacyInfo(
            mapOf("privacy_area_status" to (if (isOpen) 1 else 0)),
            onSuccess = { obj ->
                val expireTime: Long? = obj?.optLong("privacy_area_expire_time")
                UserInfoServiceManager.saveUserInfo(UserInfoServiceManager.getLocalUserInfo().let { userInfo ->
                    userInfo.copy(
                        privacyAreaStatus = if (isOpen) 1 else 0,
                        privacyAreaExpireTime = expireTime ?: userInfo.privacyAreaExpireTime
                    )
                })
                switchButton.toggleSwitch(isOpen)
                switchButton.isEnabled = true

                val eventObj = JSONObject()
                eventObj.put("user_id", UserInfoServiceManager.userId)
                eventObj.put("privacy_area_status", if (isOpen) 1 else 0)
                (XBaseEvent("kProfileLocationVisiblePermissionUpdated", eventObj)).post()

                onResume()

                if (!UserInfoServiceManager.isVip && isOpen) {
                    // Shown only when a non-member has just turned hiding on, after the refresh.
                    // The positive button opens the purchase page, and both buttons record a
                    // dialog click.
                    SystemConfirmVerticalDialog.create(childFragmentManager)
                        .setTitle(getStrRes(R.string.settings_setting_privacy_invisible_online_popup_title))
                        .setContent(getStrRes(R.string.settings_setting_privacy_invisible_online_popup_content))
                        .setPositive(getStrRes(R.string.settings_setting_privacy_invisible_online_popup_button_opened))
                        .setNegative(getStrRes(R.string.settings_setting_privacy_invisible_online_popup_button_close))
                        .showCancelView(false)
                        .setRequestCode(273)
                        .setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(requestCode: Int) {
                                LocalTrack.clickDialog {
                                    LocalTrack.Builder().setCard("hide_location")
                                        .setPage("PageSetPrivacy").setActionId("ensure").build()
                                }
                                openH5VipTips()
                            }
                        })
                        .setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                LocalTrack.clickDialog {
                                    LocalTrack.Builder().setCard("hide_location")
                                        .setPage("PageSetPrivacy").setActionId("cancel").build()
                                }
                            }
                        })
                        .show(requireContext())
                    // Records that the dialog was shown, right after show is called.
                    LocalTrack.viewDialog {
                        LocalTrack.Builder().setCard("hide_location").setPage("PageSetPrivacy").build()
                    }
                }
            },
            onError = {
                switchButton.toggleSwitch(!isOpen)
                switchButton.isEnabled = true
            }
        )

        // Runs right after the request is issued, without waiting for its result. Turning hiding
        // off reports the last known location with force set. If geocoding throws, the report
        // still goes out with a null country code. With no last known location, nothing is
        // reported.
        if (!isOpen) {
            val activity = activity ?: return
            val lastLoc = BLocationManager.getLastKnowLocation(activity)
            lastLoc?.let { loc ->
                var countryCode: String? = null
                try {
                    val mapPlace = GeocoderProvider.getGeoAddress(activity, loc.latitude, loc.longitude)
                    countryCode = mapPlace?.countryCode
                } catch (ex: Exception) {
                }
                BLocationManager.reportUserLocation(loc.latitude, loc.longitude, countryCode, force = true)
            }
        }
    }

    /**
     * Builds the nearby toggle description from three appended parts: gray 14dp status text, a
     * space plus a colored 14dp link label that opens the purchase page, and a space carrying an
     * 18dp VIP icon drawn by VerticalImageSpan.
     */
    private fun assembleNearbyPeopleInvisibleDescription(): SpannableStringBuilder {
        val descPrefix = SpannableStringBuilder()
        val descPrefixStr = SpannableStringBuilder()
        val userManager = UserInfoServiceManager

        // When the user is hidden from nearby (positionVisibility false), members get the VIP text
        // and others the closed text. When visible, members get the VIP text, while non-members
        // get the open text filled with the hours left.
        val content = if (!userManager.positionVisibility) {
            if (userManager.isVip) {
                getStrRes(R.string.settings_setting_privacy_invisible_nearby_content_vip)
            } else {
                getStrRes(R.string.settings_setting_privacy_invisible_nearby_content_close)
            }
        } else {
            if (!userManager.isVip) {
                val baseContent = getStrRes(R.string.settings_setting_privacy_invisible_nearby_content_open)
                // Counts whole hours until positionExpireTime, truncated toward zero. For example,
                // 2.5 h left gives 2, 30 min gives 0 and shows "<1", and a time already passed
                // also shows "<1".
                var visibleHours = (userManager.positionExpireTime - System.currentTimeMillis()) / (60 * 60 * 1000)
                String.format(baseContent, if (visibleHours < 1L) "<1" else visibleHours)
            } else {
                getStrRes(R.string.settings_setting_privacy_invisible_nearby_content_vip)
            }
        }

        descPrefixStr.append(content)
        descPrefixStr.setSpan(
            ForegroundColorSpan(getColorRes(R.color.content_4_p40)),
            0,
            descPrefixStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The true flag makes 14 a dp size rather than pixels.
        descPrefixStr.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            descPrefixStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descPrefix.append(SpannedString(descPrefixStr))

        val descMoreStr = SpannableStringBuilder()
        val name = if (userManager.isVip) {
            getStrRes(R.string.settings_setting_privacy_invisible_nearby_button_vip_opened)
        } else {
            getStrRes(R.string.settings_setting_privacy_invisible_nearby_button_vip_notopened)
        }
        // The leading space separates the label from the status text and is colored and clickable
        // along with the label.
        descMoreStr.append(" ")
        descMoreStr.append(name)
        descMoreStr.setSpan(
            ForegroundColorSpan(getColorRes(R.color.content_view_comment_user_name_text_color)),
            0,
            descMoreStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descMoreStr.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            descMoreStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descMoreStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openH5VipTips()
                }
                // Not calling super skips the default link styling, so no underline is drawn and
                // the ForegroundColorSpan above supplies the color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, descMoreStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descPrefix.append(SpannedString(descMoreStr))
        descPrefix.append(" ")
        val descMoreFromVip = SpannableStringBuilder()
        // The single space is the character that the image span draws over.
        descMoreFromVip.append(" ")
        val deatilVip = resources.getDrawable(R.drawable.icon_vip_new)
        deatilVip.setBounds(0, 0, getDpToPx(18), getDpToPx(18))
        descMoreFromVip.setSpan(VerticalImageSpan(deatilVip), 0, descMoreFromVip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        descPrefix.append(SpannedString(descMoreFromVip))

        return descPrefix
    }

    /**
     * Follows the same layout as the nearby description without the link: gray 14dp text, a space,
     * then a 14dp ghost icon in a one-space image span.
     */
    private fun assembleGhostDescription(): SpannableStringBuilder {
        val descPrefix = SpannableStringBuilder()
        val descPrefixStr = SpannableStringBuilder()

        descPrefixStr.append(getStrRes(R.string.settings_setting_privacy_invisible_online_content))
        descPrefixStr.setSpan(
            ForegroundColorSpan(getColorRes(R.color.content_4_p40)),
            0,
            descPrefixStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descPrefixStr.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            descPrefixStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descPrefix.append(SpannedString(descPrefixStr))
        descPrefix.append(" ")
        val descMoreFromVip = SpannableStringBuilder()
        descMoreFromVip.append(" ")
        val deatilVip = resources.getDrawable(R.drawable.icon_user_ghost_status)
        deatilVip.setBounds(0, 0, getDpToPx(14), getDpToPx(14))
        descMoreFromVip.setSpan(VerticalImageSpan(deatilVip), 0, descMoreFromVip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        descPrefix.append(SpannedString(descMoreFromVip))
        return descPrefix
    }

    /**
     * Opens the VIP purchase page through a ZapTicket to purse_service, passing the benefit type,
     * this page's name as previousPage, and show_toolbar false. All callers here use the default
     * benefit type.
     */
    private fun openH5VipTips(benefitType: String = "stealthState") {
        val obj = JSONObject()
        obj.put("benefitType", benefitType)
        obj.put("previousPage", "PageSetPrivacy")
        obj.put("show_toolbar", false)
        ZapTicket("purse_service")
            .withAction("vip_purchase_page")
            .withServiceParams(obj)
            .ship()
    }
}
