package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.message.HQVoiceMessage;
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
 * High-quality voice messages (rc_item_hq_voice_message): the voice row of a chat, for the voice notes the chat's
 * recorder sends and the IM delivers (an audio body arrives as HQVoiceMessage). A's provider is lost; its row is
 * written as VoiceMessageItemProvider's is for VoiceMessage.
 */
public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {

    public final HQVoiceCommonHolder commonHolder = new HQVoiceCommonHolder();

    public HQVoiceMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.builtInClick = true;
    }

    @Override
    public CharSequence getMsgPushSummary(HQVoiceMessage messageContent) {
        return PushIMEnum.hqVoice.keyCache;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_item_hq_voice_message, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage voiceMessage, UiMessage model, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        commonHolder.bindVoice(holder, parentHolder, voiceMessage, model, position, list, listener);
    }

    @Override
    public CharSequence getMsgSummary(Context context, HQVoiceMessage messageContent, String conversationType, Conversation conversation) {
        return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_voice);
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage messageContent) {
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.rc_conversation_summary_content_voice));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, HQVoiceMessage data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        commonHolder.bindVoiceClick(holder, data, message, position, messages, listener);
        return listener != null;
    }

    @Override
    public void initReadStatus(ViewHolder holder, UiMessage data, int position, IViewProviderListener<UiMessage> listener,
                               Message item, boolean isSendReadStatus, List<UiMessage> list) {
        super.initReadStatus(holder, data, position, listener, item, isSendReadStatus, list);
        commonHolder.bindReadStatus(holder, data, position, listener, item, isSendReadStatus, list);
    }

    /**
     * Binds an HQ voice body into a holder of rc_item_hq_voice_message, so that other rows (echo
     * messages) can show the same voice body.
     */
    public static class HQVoiceCommonHolder {
        public HQVoiceCommonHolder() {
        }

        /**
         * Sizes the voice bubble by duration, places the duration label and shows the send or
         * receive icons.
         */
        public void bindVoice(ViewHolder voiceHolder, ViewHolder parentHolder, HQVoiceMessage voiceMessage, UiMessage model, int position, List list, IViewProviderListener listener) {
            if (voiceMessage == null) {
                return;
            }
            int minLong;
            int maxLong;
            // Group bubbles use a narrower dp range (80 to 140) than other conversation types (99
            // to 250).
            if (model.getConversationType() == Conversation.ConversationType.GROUP) {
                minLong = 80;
                maxLong = 140;
            } else {
                minLong = 99;
                maxLong = 250;
            }
            float density = voiceHolder.getContext().getResources().getDisplayMetrics().density;
            minLong = (int) (minLong * density + 0.5F);
            maxLong = (int) (maxLong * density + 0.5F);
            // One width step per second across 60 seconds.
            int inc = (maxLong - minLong) / 60;
            View bgView = voiceHolder.getView(R.id.rc_voice_bg);
            bgView.getLayoutParams().width = minLong + inc * Math.min(voiceMessage.getDuration(), 60);
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                voiceHolder.setText(R.id.rc_duration, String.format("\"%s", voiceMessage.getDuration()));
            } else {
                voiceHolder.setText(R.id.rc_duration, String.format("%s\"", voiceMessage.getDuration()));
            }

            boolean isSender = model.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
            voiceHolder.setVisible(R.id.rc_voice, !isSender);
            voiceHolder.setVisible(R.id.rc_voice_send, isSender);
            voiceHolder.setVisible(R.id.iv_play_receive, !isSender);
            voiceHolder.setVisible(R.id.iv_play_send, isSender);
            TextView durationView = voiceHolder.getView(R.id.rc_duration);
            durationView.setGravity((isSender ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) durationView.getLayoutParams();
            if (isSender) {
                textViewParams.setMarginEnd(12);
            } else {
                textViewParams.setMarginStart(12);
            }
            durationView.setLayoutParams(textViewParams);
        }

        /**
         * The play icon tells whether the voice was listened to (received) or read (sent).
         */
        public void bindReadStatus(ViewHolder voiceHolder, UiMessage data, int position, IViewProviderListener listener, Message message, boolean isSender, List list) {
            if (voiceHolder == null) {
                return;
            }
            if (!isSender) {
                Message.ReceivedStatus receivedStatus = data.getMessage().getReceivedStatus();
                ((ImageView) voiceHolder.getView(R.id.iv_play_receive)).setImageResource(
                        receivedStatus != null && receivedStatus.isListened() ? R.drawable.icon_voice_played : R.drawable.icon_voice_play);
            } else {
                if (data.getMessage().getSentStatus() == Message.SentStatus.SENT) {
                    ((ImageView) voiceHolder.getView(R.id.iv_play_send)).setImageResource(R.drawable.icon_voice_play);
                }
                if (data.getMessage().getSentStatus() == Message.SentStatus.READ) {
                    ((ImageView) voiceHolder.getView(R.id.iv_play_send)).setImageResource(R.drawable.icon_voice_played);
                }
            }
        }

        /**
         * A tap on the voice is reported as action -7, which plays or stops it.
         */
        public void bindVoiceClick(ViewHolder holder, HQVoiceMessage voiceMessage, UiMessage message, int position, List list, IViewProviderListener listener) {
            if (listener != null) {
                listener.onViewClick(-7, message);
            }
        }
    }
}
