/*
 * Renders the accept-or-refuse reply to an invitation to open the map as a notification line, and
 * produces matching list and push summaries. Binding takes the other party's name from the cached
 * target info, then the stored target info, and as a last resort from an asynchronous lookup by
 * sender id. setResultText then builds the sentence from the message direction and the handle
 * status. The lookup can finish after the view has been recycled, so each bind records which
 * message the holder shows, and the callback writes only if that record is unchanged. Status "1"
 * counts as accepted; any other value, including null, counts as refused.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.UserInfo;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.callback.ResultCallback;
import com.rallenia.obteto.local.chat.entity.LocationResultMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;
import com.rallenia.obteto.local.model.ImUserInfosModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import utils.UserInfoServiceManager;

public class LocationResultMessageItemProvider extends BaseNotificationMessageItemProvider<LocationResultMessage> {
    /**
     * Maps each holder to the UiMessage it last bound. Weak keys let discarded holders be
     * collected without removing them by hand.
     */
    private final Map<ViewHolder, UiMessage> boundMessages = new WeakHashMap<>();

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocationResultMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_white_result_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, LocationResultMessage message,
                                             UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        // The entry is recorded before any lookup starts. A later bind of the same holder replaces
        // it, so stale callbacks see a mismatch.
        boundMessages.put(holder, uiMessage);
        UserInfo userInfo = IMUserManager.Companion.getInstance().getCacheTargetInfo();
        if (userInfo == null){
            userInfo = IMUserManager.Companion.getInstance().getTargetInfo();
            if (userInfo != null){
                setResultText(holder, uiMessage, message, userInfo.getName());
                return;
            }
            // Reached only when both synchronous sources return null. Until the callback arrives,
            // the text view keeps whatever it showed before.
            IMUserManager.Companion.getInstance().getTargetInfo(uiMessage.getSenderUserId(), new ResultCallback<ImUserInfosModel>() {
                @Override
                public void onSuccess(ImUserInfosModel userInfosModel) {
                    // The comparison is by identity: if the holder was rebound to another
                    // UiMessage in the meantime, this result belongs to an old row and is dropped.
                    if (boundMessages.get(holder) != uiMessage) {
                        return;
                    }
                    setResultText(holder, uiMessage, message, userInfosModel.getNickname());
                }

                // On failure nothing is written, so the row keeps its previous text.
                @Override
                public void onFail(int code, String msg) {

                }
            });
            return;
        }
        setResultText(holder, uiMessage, message, userInfo.getName());
    }

    public final void setResultText(ViewHolder holder, UiMessage uiMessage, LocationResultMessage message, String name) {
        // For received messages the name is put in front of the localized string; for example, the
        // name "Ann" with status "1" gives "Ann" followed by the accepted wording. For sent
        // messages the string is a format pattern, and the name is substituted into it.
        if (!uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            if ("1".equals(message.getHandleStatus())) {
                holder.setText(R.id.rc_result_msg, name + holder.getContext().getString(R.string.receive_your_invitation_for_open_map));
            } else {
                holder.setText(R.id.rc_result_msg, name + holder.getContext().getString(R.string.refused_your_invitation_for_open_map));
            }
        } else {
            if ("1".equals(message.getHandleStatus())) {
                holder.setText(R.id.rc_result_msg, String.format(holder.getContext().getString(R.string.you_received_invitation_for_open_map), name));
            } else {
                holder.setText(R.id.rc_result_msg, String.format(holder.getContext().getString(R.string.you_refused_invitation_for_open_map), name));
            }
        }
    }

    @Override
    public CharSequence getMsgSummary(Context context, LocationResultMessage message, String targetId, Conversation conversation) {
        if (Objects.equals(message.getHandleStatus(), "1")) {
            // Direction is inferred by comparing targetId with the logged-in user's id. If they
            // are equal, the "you ... his invitation" wording is used; otherwise it is "he ...
            // your invitation".
            if (Objects.equals(targetId, UserInfoServiceManager.INSTANCE.getUserId()))
                return com.rallenia.obteto.news.util.Util.getString(R.string.you_received_his_invitation_for_open_map);
            else {
                return com.rallenia.obteto.news.util.Util.getString(R.string.he_received_your_invitation_for_open_map);
            }
        } else {
            if (Objects.equals(targetId, UserInfoServiceManager.INSTANCE.getUserId()))
                return com.rallenia.obteto.news.util.Util.getString(R.string.you_refused_his_invitation_for_open_map);
            else {
                return com.rallenia.obteto.news.util.Util.getString(R.string.he_refused_your_invitation_for_open_map);
            }
        }
    }

    /**
     * The spannable summary uses the accepted wording for status "1" and the refused wording otherwise.
     */
    @Override
    public Spannable getSummarySpannable(@NonNull Context mContext, @NonNull LocationResultMessage message) {
        return new BoundsSafeSpannableStringBuilder(mContext.getString("1".equals(message.getHandleStatus())
                ? R.string.receive_your_invitation_for_map : R.string.refused_your_invitation_for_map));
    }

    @Override
    public CharSequence getMsgPushSummary(LocationResultMessage message) {
        if ("1".equals(message.getHandleStatus())) {
            // Only an accepted result produces push text; a refusal returns the empty string.
            return PushIMEnum.map_permission_pass.keyCache;
        }
        return "";
    }


}
