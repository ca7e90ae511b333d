/*
 * Renders group dissolution notices as centered text rows with no portrait, bubble, read state,
 * progress or warning, using the shared group_message_item layout. The row shows the message's
 * show text, while the conversation summary prefers a string resource looked up by the message key
 * and falls back to the show text when there is no key. No styled summary is built and item clicks
 * are left unhandled.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.bean.GroupDissolution;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * description: 群提示
 */
public class GroupDissolutionProvider extends BaseMessageItemProvider<GroupDissolution> {
    /**
     * These flags are set once per provider instance, so every dissolution row gets the same bare,
     * centered system-notice look.
     */
    public GroupDissolutionProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryContent = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Returns false for null, because instanceof never matches null.
        return content instanceof GroupDissolution;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder baseViewHolder, ViewHolder thisHolder,
                                             GroupDissolution content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The row always uses the show text, even when a key exists, so the row and the summary
        // can show different strings.
        baseViewHolder.setText(com.rallenia.obteto.local.chat.R.id.tv_item_group_name, content.getShowText());
    }

    @Override
    public CharSequence getMsgSummary(Context context, GroupDissolution content, String msg, Conversation conversation) {
        // TextUtils.isEmpty treats both a null and an empty key as missing, so either case takes
        // the show-text branch.
        if(TextUtils.isEmpty(content.getKey())){
            return content.getShowText();

        }else{
            // The key is resolved against the application instance rather than the passed context.
            return StringResKt.getString(MainApp.Companion.getInstance(), content.getKey());
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.rallenia.obteto.local.chat.R.layout.group_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupDissolution yourselfModifyGroupNickNameMessage) {
        return null;
    }

    @Override
    public boolean onItemClick(ViewHolder baseViewHolder, GroupDissolution content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false reports the click as not consumed.
        return false;
    }
}
