/*
 * Renders tip-style system messages in the chat list and builds their plain-text summaries. The
 * adapter inflates the tip layout through onCreateMessageContentViewHolder, then
 * bindMessageContentViewHolder fills it with several optional parts: front, center and rear
 * images, a line of acting users with their action, a line of affected users with their action, a
 * remark and an action button. buildTipSummary joins the same parts into one string. Both paths
 * resolve other users' names through getDisplayName, while the current user, matched by id, is
 * shown by their own nickname. A tap on the action button goes through onActionClick to
 * TipMessageActionProcessor.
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
import com.rallenia.obteto.local.chat.entity.TipMessage;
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

public class TipMessageItemProvider extends BaseMessageItemProvider<TipMessage> {

    /**
     * Switches off the bubble, portrait, read state, warning, progress and checkbox, and clears
     * showSummaryWithName, so the tip draws only its own layout.
     */
    public TipMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.hideContentBubble = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showCheckBox = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TipMessage;
    }

    /**
     * Each part is either filled and shown or explicitly hidden, so a holder that is bound again
     * keeps nothing from an earlier tip. Images are loaded by Glide straight from the URLs in the
     * content info.
     */
    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            TipMessage tipMessage,
            UiMessage message,
            int i,
            List list,
            IViewProviderListener providerListener
    ) {
        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getFrontImage())) {
            holder.setVisible(R.id.img_front, true);
            Glide.with(holder.getContext())
                    .load(tipMessage.getContentInfo().getFrontImage())
                    .into((ImageView) holder.getView(R.id.img_front));
        } else {
            holder.setVisible(R.id.img_front, false);
        }
        // Builds the active line from names separated by '、', followed by two spaces and the
        // active action. For example, users A and B with action X give 'A、B  X'.
        StringBuilder active = new StringBuilder();
        List<TipMessage.TipUser> activeUsers = tipMessage.getContentInfo().getActiveUsers();
        // Stays empty unless the current user is among the active users of a type-5 tip, and it is
        // read only by the comparison in the passive loop.
        String nickname = "";
        if (activeUsers != null && activeUsers.size() > 0) {
            for (TipMessage.TipUser u : activeUsers) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(u.getId())) {
                    // Both arms append the same own nickname; the type-5 arm also records it in
                    // nickname.
                    if (tipMessage.getMessageType() == 5) {
                        active.append(UserInfoServiceManager.INSTANCE.getNickName());
                        nickname = UserInfoServiceManager.INSTANCE.getNickName();
                    } else {
                        active.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                } else {
                    // Other users' names are resolved against this message's conversation, either
                    // its friend list or its group cache.
                    active.append(getDisplayName(message.getTargetId(), message.getConversationType(), u));
                }
                active.append("、");
            }
            // 去掉最后一个"、"
            if (active.length() > 1) {
                // Cuts the trailing '、' left by the loop. The two spaces are added even when no
                // active action follows.
                active.delete(active.length() - 1, active.length());
                active.append("  ");
            }
        }
        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getActiveAction())) {
            active.append(tipMessage.getContentInfo().getActiveAction());
        }
        // When there are no users and no action, the line is empty and tv_active is hidden.
        if (active.length() > 0) {
            holder.setVisible(R.id.tv_active, true);
            holder.setText(R.id.tv_active, active.toString());
        } else {
            holder.setVisible(R.id.tv_active, false);
        }

        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getCenterImage())) {
            holder.setVisible(R.id.img_center, true);
            Glide.with(holder.getContext())
                    .load(tipMessage.getContentInfo().getCenterImage())
                    .into((ImageView) holder.getView(R.id.img_center));
        } else {
            holder.setVisible(R.id.img_center, false);
        }
        // Builds the passive line the same way from the passive users and the passive action. Both
        // arms of the type-5 check below append the same own nickname.
        StringBuilder passive = new StringBuilder();
        List<TipMessage.TipUser> passiveUsers = tipMessage.getContentInfo().getPassiveUsers();
        if (passiveUsers != null && passiveUsers.size() > 0) {
            for (TipMessage.TipUser u : passiveUsers) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(u.getId())) {
                    if (tipMessage.getMessageType() == 5 && UserInfoServiceManager.INSTANCE.getNickName().equals(nickname)) {
                        passive.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        passive.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                } else {
                    passive.append(getDisplayName(message.getTargetId(), message.getConversationType(), u));
                }
                passive.append("、");
            }
            // 去掉最后一个"、"
            if (passive.length() > 1) {
                // Cuts the trailing '、' and adds the two spaces that come before the passive
                // action.
                passive.delete(passive.length() - 1, passive.length());
                passive.append("  ");
            }
        }
        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getPassiveAction())) {
            passive.append(tipMessage.getContentInfo().getPassiveAction());
        }
        if (passive.length() > 0) {
            holder.setVisible(R.id.tv_passive, true);
            holder.setText(R.id.tv_passive, passive.toString());
        } else {
            holder.setVisible(R.id.tv_passive, false);
        }

        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getRearImage())) {
            holder.setVisible(R.id.img_rear, true);
            Glide.with(holder.getContext())
                    .load(tipMessage.getContentInfo().getRearImage())
                    .into((ImageView) holder.getView(R.id.img_rear));
        } else {
            holder.setVisible(R.id.img_rear, false);
        }

        if (!TextUtils.isEmpty(tipMessage.getContentInfo().getRemark())) {
            holder.setVisible(R.id.tv_remark, true);
            holder.setText(R.id.tv_remark, tipMessage.getContentInfo().getRemark());
        } else {
            holder.setVisible(R.id.tv_remark, false);
        }

        // The button appears only when action info exists and has a title. The click listener
        // captures this message and its action info.
        TipMessage.TipActionInfo actionInfo = tipMessage.getActionInfo();
        if (actionInfo != null && !TextUtils.isEmpty(tipMessage.getActionInfo().getActionTitle())) {
            holder.setText(R.id.tv_action, tipMessage.getActionInfo().getActionTitle());
            holder.setVisible(R.id.tv_action, true);
            holder.setOnClickListener(R.id.tv_action, v -> onActionClick(message, actionInfo, v));
        } else {
            holder.setVisible(R.id.tv_action, false);
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false, so the list attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tip_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            TipMessage messageContent,
            UiMessage message,
            int position,
            List list,
            IViewProviderListener listener
    ) {
        // A tap on the tip body is not consumed; only the action button reacts.
        return false;
    }

    @Override
    public CharSequence getMsgSummary(Context context, TipMessage data, String targetIds, Conversation conversation) {
        // Uses the conversation's target id and type so that names resolve against the same friend
        // or group data as in bind.
        String summary = buildTipSummary(conversation.getTargetId(), conversation.getConversationType(), data);
        return summary;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipMessage data) {
        // Unlike getMsgSummary, this returns the message's push description rather than the built
        // summary.
        return new BoundsSafeSpannableStringBuilder(data.getPushDescribe());
    }

    /**
     * 构建提示类消息的文本摘要
     *
     * @param message 当前的提示类消息
     * @return 文本摘要
     */
    public static String buildTipSummary(String targetId, Conversation.ConversationType conversationType, TipMessage message) {
        // Unlike the bound text, this puts a single space before each later part and also adds the
        // remark. For example, active A and B with 'invited', passive C with 'to join' and remark
        // 'r' give 'A、B invited C to join r'.
        StringBuilder summary = new StringBuilder();
        List<TipMessage.TipUser> activeUsers = message.getContentInfo().getActiveUsers();
        String nickname = "";
        if (activeUsers != null && activeUsers.size() > 0) {
            for (TipMessage.TipUser u : activeUsers) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(u.getId())) {
                    if (message.getMessageType() == 5) {
                        summary.append(UserInfoServiceManager.INSTANCE.getNickName());
                        nickname = UserInfoServiceManager.INSTANCE.getNickName();
                    } else {
                        summary.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                } else {
                    summary.append(getDisplayName(targetId, conversationType, u));
                }
                summary.append("、");
            }
            // 去掉最后一个"、"
            if (summary.length() > 1) {
                summary.delete(summary.length() - 1, summary.length());
            }
        }
        if (!TextUtils.isEmpty(message.getContentInfo().getActiveAction())) {
            summary.append(" ");
            summary.append(message.getContentInfo().getActiveAction());
        }
        List<TipMessage.TipUser> passiveUsers = message.getContentInfo().getPassiveUsers();
        if (passiveUsers != null && passiveUsers.size() > 0) {
            // This space is added even when nothing comes before it, so a tip with only passive
            // users starts with a space.
            summary.append(" ");
            for (TipMessage.TipUser u : passiveUsers) {
                if (UserInfoServiceManager.INSTANCE.getUserId().equals(u.getId())) {
                    if (message.getMessageType() == 5 && UserInfoServiceManager.INSTANCE.getNickName().equals(nickname)) {
                        summary.append(UserInfoServiceManager.INSTANCE.getNickName());
                    } else {
                        summary.append(UserInfoServiceManager.INSTANCE.getNickName());
                    }
                } else {
                    summary.append(getDisplayName(targetId, conversationType, u));
                }
                summary.append("、");
            }
            // 去掉最后一个"、"
            if (summary.length() > 1) {
                // The passive loop always ends with '、', so the last character of the whole
                // summary is that separator.
                summary.delete(summary.length() - 1, summary.length());
            }
        }
        if (!TextUtils.isEmpty(message.getContentInfo().getPassiveAction())) {
            summary.append(" ");
            summary.append(message.getContentInfo().getPassiveAction());
        }
        if (!TextUtils.isEmpty(message.getContentInfo().getRemark())) {
            summary.append(" ");
            summary.append(message.getContentInfo().getRemark());
        }
        return summary.toString();
    }

    /**
     * Starts from the nickname carried in the tip and replaces it only when both the user id and
     * targetId are non-empty. In a private chat it uses the friend's nickname if that is
     * non-empty. In a group it uses the cached member's nickname whenever the member is cached,
     * even if that nickname is empty. Any other conversation type keeps the tip's own nickname.
     */
    public static String getDisplayName(String targetId, Conversation.ConversationType conversationType, TipMessage.TipUser user) {
        String nickname = user.getNickname();
        if (!TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(targetId)) {
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                FriendsInfoListModel.FriendInfo friendInfo = FriendRelationManagerKt.getFriendRelationManager().getFriend(user.getId());
                if (friendInfo != null && !TextUtils.isEmpty(friendInfo.getNickname())) {
                    nickname = friendInfo.getNickname();
                }
            } else if (conversationType == Conversation.ConversationType.GROUP) {
                if (GroupConversationCacheManage.Companion.getINSTANCE().getMember(user.getId(), targetId) != null) {
                    nickname = GroupConversationCacheManage.Companion.getINSTANCE().getMember(user.getId(), targetId).getNickname();
                }
            }
        }
        return nickname;
    }

    /**
     * 按钮点击
     */
    public static void onActionClick(UiMessage message, TipMessage.TipActionInfo actionInfo, View v) {
        // The view goes to ViewForbidDoubleClick first. The processor then receives the message
        // and the action's type, path and parameters.
        ViewForbidDoubleClick.Companion.forbidDoubleClick(v);
        TipMessageActionProcessor.INSTANCE.processor(
                message,
                actionInfo.getActionType(),
                actionInfo.getPath(),
                actionInfo.getParameters()
        );
    }
}
