/*
 * Renders regular voice messages in the chat list. The provider claims VoiceMessage content,
 * inflates the voice item layout and passes binding to the shared VoiceMessageItemCommonHolder.
 * bindVoiceContent sizes the bubble from the clip duration and places the duration text. It shows
 * either the sent-side or the received-side icon set, and animates it while the UI message is
 * selected. initReadStatus runs the inherited read-status logic first, then lets updatePlayIcon
 * switch the played or unplayed indicator. The summary methods supply conversation, push and list
 * text.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.message.VoiceMessage;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;

import java.util.List;
import java.util.Locale;

/**
 * 语音消息展示
 */
public class VoiceMessageItemProvider extends BaseMessageItemProvider<VoiceMessage> {

    /**
     * Turns on the read-state and built-in click flags in the inherited mConfig, so they are set
     * before any row is bound.
     */
    public VoiceMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.builtInClick = true;
    }

    /**
     * 语音通知文案
     */
    @Override
    public CharSequence getMsgPushSummary(VoiceMessage messageContent) {
        return PushIMEnum.hqVoice.keyCache;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing voice messages fail this check, so this provider claims only regular
        // ones.
        return messageContent instanceof VoiceMessage
                && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        // attachToRoot is false, so the view takes its layout params from the parent but is not
        // added to it here.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_item_voice_message, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VoiceMessage voiceMessage, UiMessage model, int position, List<UiMessage> payload, IViewProviderListener<UiMessage> listener) {
        commonHolder.bindVoiceContent(holder, parentHolder, voiceMessage, model, position, payload, listener);
    }

    @Override
    public CharSequence getMsgSummary(Context context, VoiceMessage messageContent, String conversationType, Conversation conversation) {
        // Reads a string from the common module's resources through the application-wide context,
        // ignoring the context argument.
        return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_voice);
    }

    @Override
    public Spannable getSummarySpannable(Context context, VoiceMessage messageContent) {
        // Unlike getMsgSummary, this reads a chat-module string through the caller's context.
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.rc_conversation_summary_content_voice));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, VoiceMessage data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        // The click is forwarded with the fixed action code -7 and counts as handled only when a
        // listener exists; with no listener it returns false.
        if (listener != null) {
            listener.onViewClick(-7, message);
            return true;
        }
        return false;
    }

    @Override
    public void initReadStatus(ViewHolder holder, UiMessage data, int position, IViewProviderListener<UiMessage> listener,
                               Message item, boolean isSendReadStatus, List<UiMessage> list) {
        // The inherited read status is applied first, and updatePlayIcon then sets the play
        // indicator after it.
        super.initReadStatus(holder, data, position, listener, item, isSendReadStatus, list);
        commonHolder.updatePlayIcon(holder, data, position, listener, item, isSendReadStatus, list);
    }

    /**
     * The holder keeps no fields, so one instance per provider serves every bound row.
     */
    public final VoiceMessageItemProvider.VoiceMessageItemCommonHolder commonHolder = new VoiceMessageItemProvider.VoiceMessageItemCommonHolder();

    public static class VoiceMessageItemCommonHolder {
        public VoiceMessageItemCommonHolder() {
        }

        public void bindVoiceContent(ViewHolder messageContainer, ViewHolder parent, VoiceMessage voiceMessage, UiMessage model, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
            boolean isSender = model.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
            int maxGroupChatLong;
            int minGroupChatLong;
            // Bubble width bounds in dp: group chats use a narrower 80 to 140 range, and all other
            // conversation types use 99 to 250.
            if (model.getConversationType() == Conversation.ConversationType.GROUP) {
                minGroupChatLong = 80;
                maxGroupChatLong = 140;
            } else {
                minGroupChatLong = 99;
                maxGroupChatLong = 250;
            }

            float density = messageContainer.getContext().getResources().getDisplayMetrics().density;
            // Converts dp to px with +0.5 rounding; for example, density 2.0 turns 99 into 198 and
            // 250 into 500.
            minGroupChatLong = (int) (minGroupChatLong * density + 0.5F);
            maxGroupChatLong = (int) (maxGroupChatLong * density + 0.5F);
            // Pixels added per second of audio, truncated by integer division; with the pair
            // above, (500 - 198) / 60 = 5.
            int inc = (maxGroupChatLong - minGroupChatLong) / 60;
            View iconView = messageContainer.getView(R.id.rc_voice_bg);
            // Width grows linearly from the minimum: a 10-second clip at density 2.0 in a private
            // chat gets 198 + 5 * 10 = 248 px. Because the step is truncated, a 60-second clip
            // lands at or just under the maximum.
            iconView.getLayoutParams().width = minGroupChatLong + inc * voiceMessage.getDuration();
            // In right-to-left locales the seconds mark goes before the number ("12); otherwise it
            // goes after it (12").
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                messageContainer.setText(R.id.rc_duration, String.format("\"%s", voiceMessage.getDuration()));
            } else {
                messageContainer.setText(R.id.rc_duration, String.format("%s\"", voiceMessage.getDuration()));
            }

            AnimationDrawable drawable;
            // Sent messages show the send-side views and end-align the duration; received messages
            // mirror this with the receive-side views and start alignment.
            if (model.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                drawable = (AnimationDrawable) ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.rc_an_voice_send);
                messageContainer.setVisible(R.id.rc_voice, false);
                messageContainer.setVisible(R.id.rc_voice_send, true);
                messageContainer.setVisible(R.id.iv_play_receive, false);
                messageContainer.setVisible(R.id.iv_play_send, true);
                ((TextView) messageContainer.getView(R.id.rc_duration)).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) messageContainer.getView(R.id.rc_duration).getLayoutParams();
                // The 12 is raw pixels, not scaled by density as the bubble widths are.
                textViewParams.setMarginEnd(12);
                messageContainer.getView(R.id.rc_duration).setLayoutParams(textViewParams);
                // Only the selected message plays the frame animation; other rows show the static
                // rc_voice_send_play3 image.
                if (model.isSelected()) {
                    messageContainer.setImageDrawable(R.id.rc_voice_send, drawable);
                    // getDrawable can return null, so the animation starts only when a drawable
                    // was loaded.
                    if (drawable != null) {
                        drawable.start();
                    }
                } else {
                    messageContainer.setImageResource(R.id.rc_voice_send, R.drawable.rc_voice_send_play3);
                }
            } else {
                drawable = (AnimationDrawable) ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.rc_an_voice_receive);
                messageContainer.setVisible(R.id.rc_voice, true);
                messageContainer.setVisible(R.id.rc_voice_send, false);
                messageContainer.setVisible(R.id.iv_play_receive, true);
                messageContainer.setVisible(R.id.iv_play_send, false);
                ((TextView) messageContainer.getView(R.id.rc_duration)).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) messageContainer.getView(R.id.rc_duration).getLayoutParams();
                // Received messages get the margin on the start side, mirroring the end margin of
                // the sent branch; this value is also raw pixels.
                textViewParams.setMarginStart(12);
                messageContainer.getView(R.id.rc_duration).setLayoutParams(textViewParams);
                // As on the sent side, only a selected message gets the animated drawable; others
                // get rc_voice_receive_play3.
                if (model.isSelected()) {
                    messageContainer.setImageDrawable(R.id.rc_voice, drawable);
                    if (drawable != null) {
                        drawable.start();
                    }
                } else {
                    messageContainer.setImageResource(R.id.rc_voice, R.drawable.rc_voice_receive_play3);
                }
            }

        }

        /**
         * 更新播放图标
         */
        public void updatePlayIcon(ViewHolder holder, UiMessage data, int position, IViewProviderListener<UiMessage> listener,
                                   Message item, boolean isSendReadStatus, List list) {
            // isSendReadStatus picks the indicator to update. When false, the receive-side icon
            // follows the listened flag; when true, the send-side icon follows the sent status.
            if (!isSendReadStatus) {
                if (data.getMessage().getReceivedStatus().isListened()) {
                    ((ImageView) holder.getView(R.id.iv_play_receive)).setImageResource(R.drawable.icon_voice_played);
                } else {
                    ((ImageView) holder.getView(R.id.iv_play_receive)).setImageResource(R.drawable.icon_voice_play);
                }
            } else {
                // Only SENT and READ change the icon; any other sent status leaves the image the
                // view already holds.
                if (data.getMessage().getSentStatus() == Message.SentStatus.SENT) {
                    ((ImageView) holder.getView(R.id.iv_play_send)).setImageResource(R.drawable.icon_voice_play);
                }
                if (data.getMessage().getSentStatus() == Message.SentStatus.READ) {
                    ((ImageView) holder.getView(R.id.iv_play_send)).setImageResource(R.drawable.icon_voice_played);
                }
            }

        }
    }
}
