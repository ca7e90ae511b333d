/*
 * Renders ActiveActionMessage items in the chat list and builds their summary text. Before each
 * bind, prepareToBindViewHolder sets the shared layout config from showAsText.
 * bindMessageContentViewHolder then clears the llActiveAction container and fills it with either a
 * text line (poke wording or the summary) or a clickable icon. getMsgSummary, getMsgPushSummary
 * and the static getSummaryText and appendCount produce the list and push text, and applyTheme
 * recolors the last text view bound.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.im.service.ConversationService;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.config.ConversationClickListener;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.model.ImConversationsBean;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage;

import java.util.List;

import service.friend.FriendRelationManager;
import service.i18.I18ManagerKt;

import utils.UserInfoServiceManager;

public class ActiveActionMessageItemProvider extends BaseMessageItemProvider<ActiveActionMessage> {
    /**
     * Assigned on each text-mode bind and overwritten by the next one, so it refers only to the
     * most recently bound text view. Icon-mode binds leave it unchanged.
     */
    public TextView contentView;

    public ActiveActionMessageItemProvider() {
        super();
        mConfig.showPortrait = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ActiveActionMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflates only the outer layout. Its llActiveAction child is filled at bind time.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_message_active_action, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ActiveActionMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A click on the item body is consumed with no action. The icon gets its own click handler
        // in addEchoPicView.
        return true;
    }

    @Override
    public void prepareToBindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                                        IViewProviderListener<UiMessage> listener) {
        super.prepareToBindViewHolder(holder, uiMessage, position, list, listener);
        final MessageContent content = uiMessage.getContent();
        // mConfig is shared by every item this provider binds, so both branches assign every flag
        // each time. Otherwise a text-mode item would keep the icon-mode settings of the previous
        // bind, or the reverse. Bubble is off in both modes.
        if (content instanceof ActiveActionMessage) {
            if (((ActiveActionMessage) content).showAsText()) {
                mConfig.bubble = false;
                mConfig.editMode = true;
                mConfig.showGroupNickName = false;
                mConfig.onlyShowMyLeft = false;
                mConfig.onlyShowMyRight = false;
            } else {
                mConfig.bubble = false;
                mConfig.editMode = false;
                mConfig.showGroupNickName = true;
                mConfig.onlyShowMyLeft = true;
                mConfig.onlyShowMyRight = true;
            }
        }
    }

    public void addEchoPicView(ViewHolder parentHolder, ViewHolder continer, ActiveActionMessage activeActionMessage,
                               UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Inflated with attachToRoot false and then added explicitly, so each call appends exactly
        // one child to llActiveAction.
        final View itemView = LayoutInflater.from(parentHolder.getContext()).inflate(R.layout.rc_item_message_echo_pic, (ViewGroup) parentHolder.getView(R.id.llActiveAction), false);
        ((ViewGroup) parentHolder.getView(R.id.llActiveAction)).addView(itemView);
        final ViewHolder viewHolder = new ViewHolder(parentHolder.getContext(), itemView);
        ImageView imageView = viewHolder.getView(R.id.ivEchoItem);
        setImageUrl(imageView, activeActionMessage.getActionIcon());

        viewHolder.itemView.setOnClickListener(v -> onItemClick2(listener, uiMessage, v));

        viewHolder.itemView.setOnLongClickListener(v -> onItemLongClick2(viewHolder, uiMessage, v));
    }

    /**
     * Forwards the long press to the configured conversation click listener, if there is one,
     * tagged with the ivEchoItem view ID. It returns true whether or not a listener exists.
     */
    public static boolean onItemLongClick2(ViewHolder viewHolder, UiMessage uiMessage, View v) {
        ConversationClickListener conversationClickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (conversationClickListener != null) {
            conversationClickListener.onMessageLongClick(viewHolder.getContext(), v, R.id.ivEchoItem, uiMessage.getMessage());
        }
        return true;
    }

    /**
     * Reports the click to the adapter listener with type -16 and the message. It does nothing
     * when the listener is null.
     */
    public static void onItemClick2(IViewProviderListener<UiMessage> listener, UiMessage uiMessage, View v) {
        if (listener != null) {
            listener.onViewClick(-16, uiMessage);
        }
    }

    public void addTextView(ViewHolder parentHolder, ViewHolder continer, ActiveActionMessage activeActionMessage, UiMessage uiMessage,
                            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final View itemView = LayoutInflater.from(parentHolder.getContext()).inflate(R.layout.tip_recommend_text_message_item, (ViewGroup) parentHolder.getView(R.id.llActiveAction), false);
        ((ViewGroup) parentHolder.getView(R.id.llActiveAction)).addView(itemView);

        final ViewHolder viewHolder = new ViewHolder(parentHolder.getContext(), itemView);
        String tips = "";
        // Pokes show a localized sentence with a nickname inserted. Other messages show the text
        // from getMsgSummary.
        if (activeActionMessage.isPokeMessage()) {
            int r;
            String nickname = null;
            // The inherited isSender flag chooses both the wording resource and where the nickname
            // is looked up.
            boolean isSender = this.isSender;
            if (isSender) {
                r = R.string.message_chat_privatechat_me_poked;
            } else {
                r = R.string.message_chat_privatechat_poked_me;
            }

            if (isSender) {
                // For the sender, the nickname is the other party's. Sources are tried in order:
                // the cached conversation name, then the friend-list nickname, then a "nickname"
                // extra on the hosting Activity's intent. Each later source is tried only while
                // the name is still empty.
                ImConversationsBean cacheIMConversation = ConversationService.INSTANCE.getIMConversationByCache(uiMessage.getTargetId());
                if (cacheIMConversation != null) {
                    nickname = cacheIMConversation.getConversationName();
                }
                if (TextUtils.isEmpty(nickname)) {
                    FriendsInfoListModel.FriendInfo friend = FriendRelationManager.Companion.getInstance().getFriend(uiMessage.getTargetId());
                    if (friend != null) {
                        nickname = friend.getNickname();
                    }
                }
                if (TextUtils.isEmpty(nickname) && viewHolder.getContext() instanceof Activity) {
                    Activity activity = (Activity) viewHolder.getContext();
                    nickname = activity.getIntent().getStringExtra("nickname");
                }
            } else {
                // For the receiver, the poke's own nickname is used. If it is empty, the sender's
                // display name is used instead.
                if (TextUtils.isEmpty(activeActionMessage.getNickName())) {
                    nickname = uiMessage.getDisplayUserInfo().getName();
                } else {
                    nickname = activeActionMessage.getNickName();
                }
            }
            tips = String.format(viewHolder.getContext().getString(r), nickname);
        } else {
            // Passing a null conversation is fine here because getMsgSummary never reads that
            // argument.
            CharSequence text = getMsgSummary(parentHolder.getContext(), activeActionMessage, uiMessage.getSenderUserId(), null);
            tips = text.toString();
        }

        contentView = viewHolder.getView(R.id.rc_content_text);
        viewHolder.setText(R.id.rc_content_text, tips);
    }

    /**
     * Clears llActiveAction first because both add helpers append a new child on each bind.
     * Without this, a recycled holder would stack views from earlier messages.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder parentHolder, ViewHolder continer, ActiveActionMessage activeActionMessage,
                                             UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((ViewGroup) parentHolder.getView(R.id.llActiveAction)).removeAllViews();

        if (activeActionMessage.showAsText()) {
            addTextView(parentHolder, continer, activeActionMessage, uiMessage, position, list, listener);
        } else {
            addEchoPicView(parentHolder, continer, activeActionMessage, uiMessage, position, list, listener);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ActiveActionMessage message) {
        return new BoundsSafeSpannableStringBuilder(message.getActionDesc());
    }

    @Override
    public CharSequence getMsgPushSummary(ActiveActionMessage message) {
        // Push text is built without a real sender ID, unlike getMsgSummary, which passes the
        // message's sender.
        return getSummaryText(message, "");
    }

    @Override
    public CharSequence getMsgSummary(Context context, ActiveActionMessage content, String senderUserId, Conversation conversation) {
        // Menu type 16 returns the message's background tips verbatim. Every other type goes
        // through getSummaryText.
        if (content.getMenuType() == 16) {
            return content.getBackgroundTips();
        } else {
            return getSummaryText(content, senderUserId);
        }
    }

    /**
     * Builds text such as "[Hug] x3". It takes the localized action name for this sender, wraps it
     * in brackets unless it already contains either bracket (so "[Hug" stays as is), then appends
     * the repeat count through appendCount.
     */
    public static String getSummaryText(ActiveActionMessage content, String senderId) {
        String showName = content.getShowName();
        String displayName = I18ManagerKt.getI18Manager().getActiveActionText(showName, senderId);
        if (!displayName.contains("[") && !displayName.contains("]")) {
            displayName = "[" + displayName + "]";
        }

        // The default wording is the received-message string. It switches to the sent-message
        // string when the sender ID equals the current user's ID.
        String newMessage = MainApp.Companion.getInstance().getString(R.string.you_received_a_new_message);
        if (TextUtils.equals(senderId, UserInfoServiceManager.INSTANCE.getUserId())) {
            newMessage = MainApp.Companion.getInstance().getString(R.string.you_send_a_new_message);
        }

        return appendCount(TextUtils.isEmpty(displayName) ? newMessage : displayName, content.getCount());
    }

    /**
     * Counts below 2, including zero and negatives, return msg unchanged. A count of 3 turns
     * "[Hug]" into "[Hug] x3".
     */
    public static String appendCount(String msg, int count) {
        if (count < 2) return msg;
        return msg + " x" + count;
    }

    @Override
    public void applyTheme(Mode mode) {
        super.applyTheme(mode);
        if (contentView == null) {
            return;
        }

        Context context = contentView.getContext();
        // Colors are resolved from the base context behind a theme wrapper rather than from the
        // wrapper itself.
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }

        // Dark mode uses the inverse content color, and any other mode uses the normal one.
        if (mode == Mode.DARK) {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.content_4_inverse_p40));
        } else {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.content_4_p40));
        }
    }
}
