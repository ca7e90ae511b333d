/*
 * Renders poke notifications in private and group chats as a gray text line with an inline poke
 * icon, and builds their list summaries. The bind method picks display names, assembles the
 * sentence from string resources, colors the whole text and places a VerticalImageSpan over one
 * character. Private chats take names from the target info or the message fields. Group chats take
 * them from the own nickname or the group member cache. buildPokeSummary repeats the group name
 * lookup for plain-text summaries and is static, so it can be called without a provider instance.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.PokeMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;
import com.rallenia.obteto.local.chat.widget.VerticalImageSpan;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.news.util.Util;

import java.util.List;

import utils.UserInfoServiceManager;

/**
 * 拍一拍
 *
 */
public class PokeMessageItemProvider extends BaseMessageItemProvider<PokeMessage> {

    public PokeMessageItemProvider() {
        // These flags live in the inherited mConfig and apply to every poke row this provider
        // renders.
        mConfig.showIncomeFrog=false;
        mConfig.showLargeItemHeight = true;
        mConfig.showBackground = false;
        mConfig.showSmallHeadPortraitOff = false;
        mConfig.hideLeftAndRightIcon = false;

    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof PokeMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder ui, ViewHolder viewHolder, PokeMessage pokeMessage, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        Context mContext = ui.getContext();
        // Only PRIVATE and GROUP are handled; for any other conversation type this call does not
        // set the poke text view.
        if (message.getConversationType()== Conversation.ConversationType.PRIVATE) {
            boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
            // The name comes from the target info when it exists and its name is non-empty.
            // Otherwise it is the receiver field for sent pokes or the sender field for received
            // ones.
            String templatesName = IMUserManager.Companion.getInstance().getTargetInfo() != null
                    && !TextUtils.isEmpty(IMUserManager.Companion.getInstance().getTargetInfo().getName())
                    ? IMUserManager.Companion.getInstance().getTargetInfo().getName()
                    : isSend ? pokeMessage.getReceiver() : pokeMessage.getSender();
            String content;
            if (isSend) {
                content = mContext.getString(R.string.i_t_poke_stamp) + templatesName;
            } else {
                content = templatesName + mContext.getString(R.string.t_poke_stamp_you);
            }
            BoundsSafeSpannableStringBuilder builder = new BoundsSafeSpannableStringBuilder(content);
            //设置文字的颜色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.poke_clickable_text_gray));
            builder.setSpan(blueSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置图标
            Context context = ui.getContext();
            Drawable img = ContextCompat.getDrawable(context, R.mipmap.icon_chat_send_poke_gray);
            // The dp sizes are scaled by screen density and truncated by the int cast. At density
            // 2.0 the products are 31.52 and 25.78, so the icon is 31 by 25 pixels.
            int imgWidth = (int) (15.76F * context.getResources().getDisplayMetrics().density);  //图标宽度
            int imgHeight = (int) (12.89F * context.getResources().getDisplayMetrics().density);  //图标高度
            img.setBounds(0, 0, imgWidth, imgHeight);
            VerticalImageSpan imageSpan = new VerticalImageSpan(img);
            // The icon replaces one character. When sent, content is the resource string followed
            // by the name, so index 2 is the string's third character. When received, content is
            // the name followed by the resource string, so templatesName.length() + 1 is the
            // string's second character: for "Ann" the span runs from 4 to 5. An empty name skips
            // the icon.
            if (isSend) {
                builder.setSpan(imageSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(templatesName)) {
                builder.setSpan(imageSpan, (templatesName.length() + 1), (templatesName.length() + 2), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            //把Spannable显示在TextView上面
            ui.setText(R.id.item_tv_poke_message, builder);
        } else if (message.getConversationType()== Conversation.ConversationType.GROUP) {
            String senderName = pokeMessage.getSender();
            // The sender name is the own nickname when the poke came from the current user.
            // Otherwise it is the nickname cached for that member in this group (keyed by target
            // id), and failing both, the raw sender field.
            if (IMUserManager.Companion.getInstance().getUserInfo() != null && pokeMessage.getSenderId().equals(IMUserManager.Companion.getInstance().getUserInfo().getUserId())) {
                senderName = UserInfoServiceManager.INSTANCE.getNickName();
            } else if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getSenderId(),message.getTargetId())!= null) {
                senderName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getSenderId(),message.getTargetId()).getNickname();
            }
            String receiverName = pokeMessage.getReceiver();
            // The receiver falls back to the raw receiver field when the group cache has no entry.
            if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getReceiverId(),message.getTargetId()) != null) {
                receiverName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getReceiverId(),message.getTargetId()).getNickname();
            }
            // The parts are joined without spaces, unlike buildPokeSummary, which puts a space on
            // each side of its verb string.
            String content = senderName + mContext.getString(R.string.t_poke_stamp) + receiverName;


            BoundsSafeSpannableStringBuilder builder = new BoundsSafeSpannableStringBuilder(content);
            //设置文字的颜色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.poke_clickable_text_gray));
            builder.setSpan(blueSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置图标
            Context context = ui.getContext();
            Drawable img = ContextCompat.getDrawable(context, R.mipmap.icon_chat_send_poke_gray);
            int imgWidth = (int) (15.76F * context.getResources().getDisplayMetrics().density);  //图标宽度
            int imgHeight = (int) (12.89F * context.getResources().getDisplayMetrics().density);  //图标高度
            img.setBounds(0, 0, imgWidth, imgHeight);
            VerticalImageSpan imageSpan = new VerticalImageSpan(img);
            // As in the private branch, the icon covers the second character of the middle
            // resource string: sender "Bo" gives a span from 3 to 4.
            builder.setSpan(imageSpan, (senderName.length() + 1), (senderName.length() + 2), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //把Spannable显示在TextView上面
            ui.setText(R.id.item_tv_poke_message, builder);
        }
    }


    @Override
    public CharSequence getMsgPushSummary(PokeMessage pokeMessage) {
        // Returns the keyCache value of the poke entry in PushIMEnum rather than text from the
        // message.
        return PushIMEnum.poke.keyCache;
    }



    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_poke_message, viewGroup, false);
        // The view is inflated unattached; the parent adds it.
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public CharSequence getMsgSummary(Context context, PokeMessage pokeMessage, String convertTitle, Conversation conversation) {
        // Delegates to buildPokeSummary, which ignores context and convertTitle.
        return buildPokeSummary(conversation, pokeMessage);
    }

    @Override
    public Spannable getSummarySpannable(Context context, PokeMessage conversation) {
        // Uses the raw sender field with no nickname lookup, unlike the bound row.
        return new BoundsSafeSpannableStringBuilder(conversation.getSender() + context.getString(R.string.blank_finger_poke_stamp_you));
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, PokeMessage pokeMessage, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Taps are not consumed.
        return false;
    }
    public static String buildPokeSummary(Conversation conversation, PokeMessage pokeMessage) {

        String poke = "";

        // The own id comes from UserInfoServiceManager here, while the group branch checks against
        // the user info in IMUserManager.
        String userId = UserInfoServiceManager.INSTANCE.getUserId();
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // In private chats only the conversation's sender user id decides the wording; the
            // poke message's own fields are not read.
            if (conversation.getSenderUserId().equals(userId)) {
                poke = Util.getResString(R.string.you_poke_stamp_someone);
            } else {
                poke = Util.getResString(R.string.someone_poke_stamp_you);
            }
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            String senderName = pokeMessage.getSender();
            if (IMUserManager.Companion.getInstance().getUserInfo() != null && pokeMessage.getSenderId().equals(IMUserManager.Companion.getInstance().getUserInfo().getUserId())) {
                senderName = UserInfoServiceManager.INSTANCE.getNickName();
            } else if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getSenderId(),conversation.getTargetId())!= null) {
                senderName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getSenderId(),conversation.getTargetId()).getNickname();
            }
            String receiverName = pokeMessage.getReceiver();
            if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getReceiverId(),conversation.getTargetId()) != null) {
                receiverName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(pokeMessage.getReceiverId(),conversation.getTargetId()).getNickname();
            }
            // Example: sender "Bo" and receiver "Al" give "Bo <poke_stamp text> Al". Other
            // conversation types leave poke as the empty string.
            poke = senderName + " " + Util.getResString(R.string.poke_stamp) + " " + receiverName;
        }
        return poke;
    }
}
