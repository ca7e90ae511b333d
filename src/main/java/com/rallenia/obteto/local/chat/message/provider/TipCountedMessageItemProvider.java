/*
 * Shows centered tip items and builds their plain-text summaries. Each item is made of an
 * active-user list, an active action, a passive-user list, a passive action, a remark, three
 * optional images and an optional action button. Every name is resolved in the same way: the
 * current user gets their own nickname from UserInfoServiceManager, and other users go through
 * getDisplayName, which prefers friend or group-member nicknames over the nickname in the message.
 * buildSummaryText joins all text parts into one line separated by single spaces. Binding spreads
 * the same parts over separate views, using two spaces between names and action. Taps on the
 * action button go through a double-click guard to TipMessageActionProcessor.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.TipCountedMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.processor.TipMessageActionProcessor;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick;

import java.util.List;

import service.friend.FriendRelationManagerKt;

import utils.UserInfoServiceManager;

public class TipCountedMessageItemProvider extends BaseMessageItemProvider<TipCountedMessage> {

    /**
     * Centered, with no bubble, portrait, read state or checkbox.
     */
    public TipCountedMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showPortrait = false;
        mConfig.showCheckBox = false;
    }

    @Override
    public CharSequence getMsgSummary(Context context, TipCountedMessage messageContent, String targetId, Conversation conversation) {
        // The conversation's target id and type give the naming context. The targetId parameter is
        // not used.
        String summary = buildSummaryText(conversation.getTargetId(), conversation.getConversationType(), messageContent);
        return summary;
    }

    /**
     * Worked example: active users A and B, active action "invited", passive user C, no passive
     * action and remark "Enjoy". The active loop gives "A、B、", which is trimmed to "A、B". "
     * invited" is then added, then " C、", which is trimmed to " C", then " Enjoy". The result is
     * "A、B invited C Enjoy". An empty active list with action "x" gives " x", with a leading
     * space.
     */
    public static String buildSummaryText(String accId, Conversation.ConversationType type, TipCountedMessage messageContent) {
        StringBuilder tipCountedBuilder = new StringBuilder();

        List<TipCountedMessage.TipUser> listStart = messageContent.getContentInfo().getActiveUsers();
        // This holds the current user's nickname when the current user is among the active users
        // and the message type is 5. The passive loop compares against it.
        String lastValue = "";
        if (listStart != null && listStart.size() > 0) {
            for (TipCountedMessage.TipUser tipUser : listStart) {
                // The current user is matched by id against the logged-in user, and their own
                // nickname is used rather than any name in the message.
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(tipUser.getId())) {
                    if (messageContent.getMessageType() == 5) {
                        lastValue = UserInfoServiceManager.INSTANCE.getNickName();
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                    tipCountedBuilder.append("、");
                } else {
                    tipCountedBuilder.append(getDisplayName(accId, type, tipUser));
                    tipCountedBuilder.append("、");

                }
            }
            // Drops the trailing "、". With one name "A", "A、" becomes "A". A lone "、" from an
            // empty name has length 1 and is not trimmed.
            if (tipCountedBuilder.length() > 1) {
                tipCountedBuilder.delete(tipCountedBuilder.length() - 1, tipCountedBuilder.length());
            }
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getActiveAction())) {
            tipCountedBuilder.append(" ");
            tipCountedBuilder.append(
                    messageContent.getContentInfo().getActiveAction()
            );
        }

        List<TipCountedMessage.TipUser> listEnd = messageContent.getContentInfo().getPassiveUsers();
        if (listEnd != null && listEnd.size() > 0) {
            // The space before passive names is added only when there are passive users.
            tipCountedBuilder.append(" ");
            for (TipCountedMessage.TipUser tipUser : listEnd) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(tipUser.getId())) {
                    if (messageContent.getMessageType() == 5 && UserInfoServiceManager.INSTANCE.getNickName().equals(lastValue)) {
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                    tipCountedBuilder.append("、");
                } else {
                    tipCountedBuilder.append(getDisplayName(accId, type, tipUser));
                    tipCountedBuilder.append("、");
                }
            }
            // The builder now ends with the passive loop's "、", so this trims only that separator
            // and leaves the active part untouched.
            if (tipCountedBuilder.length() > 1) {
                tipCountedBuilder.delete(tipCountedBuilder.length() - 1, tipCountedBuilder.length());
            }
        }

        // The passive action and the remark each get a leading space only when they are non-empty,
        // so missing parts leave no double spaces.
        if (!TextUtils.isEmpty(messageContent.getContentInfo().getPassiveAction())) {
            tipCountedBuilder.append(" ");
            tipCountedBuilder.append(
                    messageContent.getContentInfo().getPassiveAction()
            );
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getRemark())) {
            tipCountedBuilder.append(" ");
            tipCountedBuilder.append(
                    messageContent.getContentInfo().getRemark()
            );
        }

        return tipCountedBuilder.toString();
    }

    /**
     * The nickname carried in the message is the default. It is overridden only when both the user
     * id and the conversation id are non-empty. In a private chat the friend's nickname replaces
     * it if non-empty. In a group chat the cached member's nickname replaces it whenever the
     * member is found under that user id and conversation id. Other conversation types keep the
     * default.
     */
    public static String getDisplayName(String accId, Conversation.ConversationType type, TipCountedMessage.TipUser tipUser) {
        String displayName = tipUser.getNickname();
        if (!TextUtils.isEmpty(tipUser.getId()) && !TextUtils.isEmpty(accId)) {
            if (type == Conversation.ConversationType.PRIVATE) {
                FriendsInfoListModel.FriendInfo item = FriendRelationManagerKt.getFriendRelationManager().getFriend(tipUser.getId());
                if (item != null && !TextUtils.isEmpty(item.getNickname())) {
                    displayName = item.getNickname();
                }
            } else if (type == Conversation.ConversationType.GROUP) {
                if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(tipUser.getId(), accId) != null) {
                    displayName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(tipUser.getId(), accId).getNickname();
                }
            }
        }
        return displayName;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipCountedMessage message) {
        // The summary spannable uses the message's push description, not the text from
        // buildSummaryText.
        return new BoundsSafeSpannableStringBuilder(message.getPushDescribe());
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TipCountedMessage;
    }

    /**
     * Parts are filled top to bottom in order: front image, active text, center image, passive
     * text, rear image, remark, action button. Each part sets its visibility in both branches, so
     * a recycled row never shows content left over from a previous message.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, TipCountedMessage messageContent,
                                             UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        if (!TextUtils.isEmpty(messageContent.getContentInfo().getFrontImage())) {
            viewHolder.setVisible(R.id.img_front, true);
            Glide.with(viewHolder.getContext()).load(messageContent.getContentInfo().getFrontImage()).into((ImageView) viewHolder.getView(R.id.img_front));
        } else {
            viewHolder.setVisible(R.id.img_front, false);
        }

        StringBuilder tipCountedBuilder = new StringBuilder();

        List<TipCountedMessage.TipUser> listStart = messageContent.getContentInfo().getActiveUsers();
        //记录前一个名字
        String lastValue = "";
        if (listStart != null && listStart.size() > 0) {
            for (TipCountedMessage.TipUser tipUser : listStart) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(tipUser.getId())) {
                    if (messageContent.getMessageType() == 5) {
                        lastValue = UserInfoServiceManager.INSTANCE.getNickName();
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        tipCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                    tipCountedBuilder.append("、");
                } else {
                    // The naming context here comes from uiMessage rather than from a
                    // Conversation.
                    tipCountedBuilder.append(getDisplayName(uiMessage.getTargetId(), uiMessage.getConversationType(), tipUser));
                    tipCountedBuilder.append("、");
                }
            }
            // The trailing "、" is replaced by two spaces before the action. For example, "A、B、"
            // becomes "A、B  ", and with action "joined" the text is "A、B  joined". With no action
            // the text keeps the two trailing spaces.
            if (tipCountedBuilder.length() > 1) {
                tipCountedBuilder.delete(tipCountedBuilder.length() - 1, tipCountedBuilder.length());
                tipCountedBuilder.append("  ");
            }
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getActiveAction())) {
            tipCountedBuilder.append(
                    messageContent.getContentInfo().getActiveAction()
            );
        }
        // tv_active is hidden only when there are neither names nor an action.
        if (tipCountedBuilder.length() > 0) {
            viewHolder.setVisible(R.id.tv_active, true);
            viewHolder.setText(R.id.tv_active, tipCountedBuilder.toString());
        } else {
            viewHolder.setVisible(R.id.tv_active, false);
        }
        if (!TextUtils.isEmpty(messageContent.getContentInfo().getCenterImage())) {
            viewHolder.setVisible(R.id.img_center, true);
            Glide.with(viewHolder.getContext()).load(messageContent.getContentInfo().getCenterImage()).into((ImageView) viewHolder.getView(R.id.img_center));
        } else {
            viewHolder.setVisible(R.id.img_center, false);
        }

        // Built separately for tv_passive. lastValue from the active loop still applies here.
        StringBuilder tipPassiveCountedBuilder = new StringBuilder();

        List<TipCountedMessage.TipUser> listEnd = messageContent.getContentInfo().getPassiveUsers();
        // Same joining as the active part: names separated by "、", with the last separator
        // replaced by two spaces before the passive action.
        if (listEnd != null && listEnd.size() > 0) {
            for (TipCountedMessage.TipUser tipUser : listEnd) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(tipUser.getId())) {
                    if (messageContent.getMessageType() == 5 && UserInfoServiceManager.INSTANCE.getNickName().equals(lastValue)) {
                        tipPassiveCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        tipPassiveCountedBuilder.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                    tipPassiveCountedBuilder.append("、");
                } else {
                    tipPassiveCountedBuilder.append(getDisplayName(uiMessage.getTargetId(), uiMessage.getConversationType(), tipUser));
                    tipPassiveCountedBuilder.append("、");
                }
            }
            if (tipPassiveCountedBuilder.length() > 1) {
                tipPassiveCountedBuilder.delete(tipPassiveCountedBuilder.length() - 1, tipPassiveCountedBuilder.length());
                tipPassiveCountedBuilder.append("  ");
            }
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getPassiveAction())) {
            tipPassiveCountedBuilder.append(
                    messageContent.getContentInfo().getPassiveAction()
            );
        }

        // tv_passive is hidden only when there are neither passive names nor a passive action.
        if (tipPassiveCountedBuilder.length() > 0) {
            viewHolder.setVisible(R.id.tv_passive, true);
            viewHolder.setText(R.id.tv_passive, tipPassiveCountedBuilder.toString());
        } else {
            viewHolder.setVisible(R.id.tv_passive, false);
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getRearImage())) {
            viewHolder.setVisible(R.id.img_rear, true);
            Glide.with(viewHolder.getContext()).load(messageContent.getContentInfo().getRearImage()).into((ImageView) viewHolder.getView(R.id.img_rear));
        } else {
            viewHolder.setVisible(R.id.img_rear, false);
        }

        if (!TextUtils.isEmpty(messageContent.getContentInfo().getRemark())) {
            viewHolder.setVisible(R.id.tv_remark, true);
            viewHolder.setText(R.id.tv_remark, messageContent.getContentInfo().getRemark());
        } else {
            viewHolder.setVisible(R.id.tv_remark, false);
        }

        TipCountedMessage.TipActionInfo actionInfo = messageContent.getActionInfo();
        // The button appears only when the message has action info. Its listener captures this
        // bind's uiMessage and actionInfo, so each rebind replaces the previous target.
        if (actionInfo != null) {
            viewHolder.setText(R.id.tv_action, messageContent.getActionInfo().getActionTitle());
            viewHolder.setVisible(R.id.tv_action, true);
            viewHolder.setOnClickListener(R.id.tv_action, v -> {
                onActionClick(uiMessage, actionInfo, v);
            });
        } else {
            viewHolder.setVisible(R.id.tv_action, false);
        }

    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflates the tip layout holding every view id that bind shows or hides.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tip_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public static void onActionClick(UiMessage data, TipCountedMessage.TipActionInfo actionInfo, View v) {
        // The double-click guard is applied to the tapped view before the action is dispatched.
        ViewForbidDoubleClick.Companion.forbidDoubleClick(v);
        // The message, action type, path and parameters are passed through unchanged.
        TipMessageActionProcessor.INSTANCE.processor(
                data,
                actionInfo.getActionType(),
                actionInfo.getPath(),
                actionInfo.getParameters()
        );
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, TipCountedMessage messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        // Always returns false. Only the action button reacts to taps.
        return false;
    }
}
