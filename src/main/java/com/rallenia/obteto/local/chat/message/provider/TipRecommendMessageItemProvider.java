/*
 * Shows friend-recommendation tips through the link-message base provider and opens the
 * recommend-friend dialog when the tip's link is acted on. dispatchAction and
 * jumpFromPageRouteService build the same dialog for the current top activity, aimed at the user
 * shown on the inherited uiMessage, so both rely on that field holding the current message.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.SafeHelpLink;
import com.rallenia.obteto.local.chat.entity.TipRecommendMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

import org.json.JSONObject;

import utils.AppStateObservable;
import utils.RecommendFriendDialog;

/**
 * 推荐聊天消息（推荐好友）
 */
public class TipRecommendMessageItemProvider extends LinkMessageItemProvider<TipRecommendMessage> {

    /**
     * Hides the bubble, portrait, read state, warning, progress and checkbox. showSummaryWithName
     * keeps its inherited value.
     */
    public TipRecommendMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.hideContentBubble = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showCheckBox = false;
    }

    @Override
    public void dispatchAction(SafeHelpLink data) {
        // The link data is not read. The dialog always uses page 'PagePrivateLetterChat' and the
        // display user's id, and the top activity is cast to FragmentActivity, so it must be one.
        RecommendFriendDialog.Companion.Builder builder = new RecommendFriendDialog.Companion.Builder();
        builder.setActivity((FragmentActivity) AppStateObservable.topActivity);
        builder.setPage("PagePrivateLetterChat");
        builder.setTargetUserid(uiMessage.getDisplayUserInfo().getUserId());
        builder.build().show();
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged as destruct are not claimed by this provider.
        return messageContent instanceof TipRecommendMessage && !messageContent.isDestruct();
    }

    @Override
    public void jumpFromPageRouteService(JSONObject pramJson) {
        // The route parameters are ignored; the dialog opened here is identical to the one in
        // dispatchAction.
        RecommendFriendDialog.Companion.Builder builder = new RecommendFriendDialog.Companion.Builder();
        builder.setActivity((FragmentActivity) AppStateObservable.topActivity);
        builder.setPage("PagePrivateLetterChat");
        builder.setTargetUserid(uiMessage.getDisplayUserInfo().getUserId());
        builder.build().show();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_recommend_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            TipRecommendMessage messageContent,
            UiMessage message,
            int position,
            List list,
            IViewProviderListener listener
    ) {
        return false;
    }
}
