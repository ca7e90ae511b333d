/*
 * Renders a themed chat button that calls the conversation-skill endpoint for targetId. Whether it
 * shows comes from the clothing-skill reply in getClothingSkill, and its enabled or greyed text
 * colour comes from the cached group conversation's freezeSkillLeftNum in updateView. The mode
 * field, stored by applyTheme, lets the enable and disable helpers pick dark or light colours.
 * Callers set targetId and then call updateView; the click handler is attached only once the
 * clothing-skill reply parses.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.dialog.FrozenSendAnimation
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import utils.AppStateObservable

import zap.unity.UnityRequest

class FrozenItemView : LinearLayoutCompat, Themeable {
    private var ivQuickReplyIcon: ImageView
    private var tvReplyText: TextView
    private var listener: OnItemClickListener? = null
    private var mode: Mode? = null
    private var frozenSendAnimation: FrozenSendAnimation
    /**
     * Conversation id used for the skill request, cache lookups and tracking; it is empty until a
     * caller sets it, so set it before updateView or any click.
     */
    var targetId: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.chat_quick_reply_item, this, true)
        ivQuickReplyIcon = findViewById(R.id.ivQuickReplyIcon)
        tvReplyText = findViewById(R.id.tvReplyText)
        // Icon and label are applied only when attributes are given, so the one-argument
        // constructor keeps the layout's own defaults.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ChatQuickReplyItemView, 0, 0)
            val iconResId = ta.getResourceId(R.styleable.ChatQuickReplyItemView_icon, 0)
            if (iconResId != 0) {
                ivQuickReplyIcon.setImageResource(iconResId)
            }
            tvReplyText.text = getString(R.string.message_privatechat_freeze_button)
            ta.recycle() // 回收TypedArray
        }
        frozenSendAnimation = FrozenSendAnimation(context)
        mode?.let { applyTheme(it) }
    }

    private fun disableFrozenButton() {
        tvReplyText.setTextColor(getColorRes(if (mode == Mode.DARK) R.color.content_4_inverse_p40 else R.color.content_5_p20))
    }

    private fun enableFrozenButton() {
        tvReplyText.setTextColor(getColorRes(if (mode == Mode.DARK) R.color.content_1_inverse_p100 else R.color.content_1_p100))
    }

    /**
     * Shows at most once per SpUtil store: the flag is written before the dialog appears, so later
     * calls return early even with server-supplied content. The top activity must be a
     * FragmentActivity, since the cast throws otherwise.
     */
    private fun showFrozenTipsDialog(content: String = getStrRes("message_privatechat_freeze_first_popup_tips")) {
        val hasShow = SpUtil.with().getBoolean("hasShowFrozenTipsDialog", false)
        if (hasShow) {
            return
        }
        SpUtil.with().put("hasShowFrozenTipsDialog", true)
        val topActivity = AppStateObservable.topActivity as FragmentActivity
        SystemDialog.create(topActivity.supportFragmentManager)
                .setTitle(getString(R.string.message_privatechat_freeze_button))
                .setContent(content)
                .showCancelView(false)
                .setPositive(getString(com.rallenia.obteto.R.string.global_popupbutton_general_center_known))
                .setRequestCode(1)
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                    }
                })
                .show(AppStateObservable.topActivity)
    }

    @SuppressLint("MissingPermission")
    private fun vibrate() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        VibratorCompat.vibrate(vibrator, longArrayOf(0, 60, 100, 60), -1)
    }

    /**
     * Records mode so the enable and disable helpers choose matching colours, then resets the text
     * to the enabled colour and swaps the background for dark or light.
     */
    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        this.mode = mode
        tvReplyText.setTextColor(getColorRes(if (mode == Mode.DARK) R.color.content_1_inverse_p100 else R.color.content_1_p100))
        setBackgroundResource(if (mode == Mode.DARK) R.drawable.chat_edit_input_background_night else R.drawable.chat_quick_replay_item_bg)
    }

    /**
     * Both option arguments default to 1, which is what the click handler relies on.
     */
    fun chatUseSkill(targetId: String, skillType: Int = 1, optType: Int = 1) {
        NetworkManager.useConversationSkill(targetId, skillType, optType, object : BaseObserver<JSONObject>() {
            override fun onFailure(errorMessage: String) {}
            // Toasts the server message. Code 362213 also greys the button and writes a
            // freezeSkillLeftNum of 0 back to the cache, so the next updateView keeps it disabled
            // too.
            override fun onFailure(errorCode: Int, errorMessage: String, errorMessageObj: String) {
                super.onFailure(errorCode, errorMessage, errorMessageObj)
                ToastUtils.show(errorMessageObj)
                if (errorCode == 362213) {
                    disableFrozenButton()
                    val info = GroupManagerService.getGroupConversationInfoByCache(targetId)
                    info?.let {
                        info.freezeSkillLeftNum = 0
                        GroupManagerService.updateGroupConversationInfo(targetId, info)
                    }
                }
            }

            override fun onSuccess(response: JSONObject) {
                // The toastKey is resolved as a string resource name and becomes the dialog body,
                // still subject to the dialog's show-once flag.
                val toastKey = response.optString("toastKey")
                showFrozenTipsDialog(getStrRes(toastKey))
            }
        })
    }


    fun getClothingSkill() {
        // Requests only while the view is not visible, so once it is shown, later updateView calls
        // skip the network call.
        if (visibility == View.VISIBLE) return
        UnityRequest.api().getClothingSkill(JSONObject(), object : OnRequestCallBack {
            override fun invoke(status: String, message: String, description: String, obj: Any?) {
                (obj as? Any?)?.getJSONObject()?.let { map ->
                    val skill = map.optString("skillEffect", "")
                    // Only a skillEffect of IceMat reveals the view; any other or missing value
                    // leaves the visibility unchanged.
                    if (skill?.let { it } == "IceMat") {
                        setViewVisibility(View.VISIBLE)
                    }
                    // Attached whenever the reply parses to JSON, even when the view stays hidden.
                    setClickListener()
                }
            }
        })
    }

    fun setClickListener() {
        // On each click, the listener is notified first, then the send animation plays from the
        // icon, the skill is requested with default types, and the click is logged with the target
        // id.
        setOnSafeClickListener {
            listener?.onItemClick(this)
            frozenSendAnimation.showAnimation(ivQuickReplyIcon, this, "ChatQuickReplyItemView")
            chatUseSkill(targetId)

            LocalTrack.clickCard(LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .setCard("freezing_magic")
                    .addParams("friend_id", targetId)
                    .build()
            )
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        tvReplyText.text = text
    }

    fun setViewVisibility(visibility: Int) {
        // Returning on an unchanged value limits the view-card event to one per change into
        // VISIBLE, so setting VISIBLE twice logs once.
        if (this.visibility == visibility) return
        this.visibility = visibility
        if (this.visibility == View.VISIBLE) {
            LocalTrack.viewCard(LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .setCard("freezing_magic")
                    .addParams("friend_id", targetId)
                    .build()
            )
        }
    }

    fun updateView() {
        val info = GroupManagerService.getGroupConversationInfoByCache(targetId)
        // A missing cache entry counts as zero: no info or a count of 0 greys the text, while a
        // count of 2 restores the enabled colour.
        val freezeSkillLeftNum = info?.freezeSkillLeftNum ?: 0
        if (freezeSkillLeftNum <= 0) {
            disableFrozenButton()
        } else {
            enableFrozenButton()
        }
        // Runs after the colour update, so the visibility check comes last.
        getClothingSkill()
    }

    /**
     * Fired first in the click handler, before the animation and the request.
     */
    interface OnItemClickListener {
        fun onItemClick(itemView: FrozenItemView)
    }
}
