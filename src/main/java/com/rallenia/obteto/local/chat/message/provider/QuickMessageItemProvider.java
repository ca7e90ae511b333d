/*
 * Renders QuickMessage rows by delegating to a child provider chosen from the message type. Plain
 * and repeated text go through TextMessageItemProvider, and flicker content goes through
 * FlickerMessageItemProvider. Each bind creates a new child provider and view inside the content
 * container and stores the provider, message and child holder as view tags, which onItemClick
 * reads to forward taps. A status strip, cached in a StatusViewHolder on the outer row's tag, is
 * shown on the left or right depending on the inherited isSender flag.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.md.message.TextMessage;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.QuickMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class QuickMessageItemProvider extends BaseMessageItemProvider<QuickMessage> {
    /**
     * Written by onCreateMessageContentViewHolder and reused when binds create child holders. One
     * field is shared by all rows, so it holds the last value passed in.
     */
    public int viewType;
    public final Integer nullIntegerFirst = null;
    public final Integer nullIntegerSecond = null;
    public QuickMessageItemProvider() {
        // Set once per instance; mConfig is shared by all quick rows.
        mConfig.showExtraOption=false;
    }
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages never match, so this provider does not render them.
        return messageContent instanceof QuickMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder ui, QuickMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // holder is the content holder, whose root, inflated from message_quick_container, is used
        // as the container for child views; ui is the outer row holder.
        ViewGroup containerLayout = (ViewGroup) holder.itemView;
        // Status views are looked up once per outer row and cached on its tag, so later binds of
        // the same row reuse them.
        StatusViewHolder statusViewHolder = (StatusViewHolder) ui.itemView.getTag();
        if (statusViewHolder == null) {
            statusViewHolder = new StatusViewHolder((LinearLayout) ui.itemView.findViewById(R.id.ll_state_left),(LinearLayout) ui.itemView.findViewById(R.id.ll_state_right));
            ui.itemView.setTag(statusViewHolder);
        }
        // The container is emptied first because each bind adds a fresh child; without this,
        // rebinding a row would stack old and new children.
        containerLayout.removeAllViews();
        // type 0 is plain text, 4 repeats the text three times, 2 is a flicker message
        switch (content.getType()) {
            case 0:
            case 4:
                {
                    // mConfig is provider-wide, so this per-message assignment changes the flag
                    // for every quick row, and the type of the last bound message wins.
                    mConfig.showIncomeFrog = true;
                    TextMessageItemProvider itemProvider = new TextMessageItemProvider();
                    ViewHolder childViewHolder = itemProvider.onCreateMessageContentViewHolder(containerLayout, viewType);
                    String quickText = content.getText();
                    // Wrapping the text in a TextMessage lets the text provider render it like an
                    // ordinary text message; for type 4 with "hi" the bound text is "hihihi".
                    TextMessage message = TextMessage.obtain(content.getType() == 4 ? quickText + quickText + quickText : quickText);
                    // The outer holder ui is passed through as the parent, so the child binds
                    // against the same row.
                    itemProvider.bindMessageContentViewHolder(childViewHolder, ui, message, uiMessage, i, list, iViewProviderListener);
                    containerLayout.addView(childViewHolder.itemView);
                    // The child provider, message and holder are stored in tags so onItemClick can
                    // forward taps to them. An unlisted type adds no child and clears the tags.
                    holder.itemView.setTag(R.id.key_provider, itemProvider);
                    holder.itemView.setTag(R.id.key_message, message);
                    holder.itemView.setTag(R.id.key_viewholder, childViewHolder);
                    break;
                }
            case 2:
                {
                    mConfig.showIncomeFrog = false;

                    FlickerMessageItemProvider itemProvider = new FlickerMessageItemProvider();
                    ViewHolder childViewHolder = itemProvider.onCreateMessageContentViewHolder(containerLayout, viewType);
                    // The flicker content object is both bound here and stored as the tag message,
                    // so a forwarded tap reaches the flicker provider with the same object.
                    itemProvider.bindMessageContentViewHolder(childViewHolder, ui, content.getFlicker(), uiMessage, i, list, iViewProviderListener);
                    containerLayout.addView(childViewHolder.itemView);
                    holder.itemView.setTag(R.id.key_provider, itemProvider);
                    holder.itemView.setTag(R.id.key_message, content.getFlicker());
                    holder.itemView.setTag(R.id.key_viewholder, childViewHolder);
                    break;
                }
            default:
                // Clearing matters because a rebound row may still carry a provider tag from its
                // previous message, which would otherwise keep receiving taps.
                holder.itemView.setTag(R.id.key_provider, null);
                holder.itemView.setTag(R.id.key_message, null);
                holder.itemView.setTag(R.id.key_viewholder, null);
                break;
        }

        // The strip appears only with a non-empty virtual status; the inherited isSender field
        // picks the right side when true and the left side otherwise.
        if (!TextUtils.isEmpty(content.getVirtualStatus())) {
            if (isSender) {
                statusViewHolder.leftContainer.setVisibility(View.GONE);
                statusViewHolder.rightContainer.setVisibility(View.VISIBLE);
                // The right side shows a fixed string resource as the name, whereas the left side
                // shows the message nickname.
                statusViewHolder.rightName.setText(holder.getContext().getString(R.string.map_ar_arfirstpage_popup_bonhere));
                statusViewHolder.rightVirtual.setText(content.getVirtualStatus());
                Glide.with(statusViewHolder.rightAvatar.getContext()).load(content.getImg()).into(statusViewHolder.rightAvatar);
                // Hiding the state view when the status is empty keeps a previous message's status
                // from showing.
                if (!TextUtils.isEmpty(content.getStatus())) {
                    statusViewHolder.rightState.setVisibility(View.VISIBLE);
                    statusViewHolder.rightState.setText(content.getStatus());
                } else {
                    statusViewHolder.rightState.setVisibility(View.GONE);
                }
            } else {
                statusViewHolder.leftContainer.setVisibility(View.VISIBLE);
                statusViewHolder.rightContainer.setVisibility(View.GONE);
                statusViewHolder.leftName.setText(content.getNickname());
                statusViewHolder.leftVirtual.setText(content.getVirtualStatus());
                Glide.with(statusViewHolder.leftAvatar.getContext()).load(content.getImg()).into(statusViewHolder.leftAvatar);
                if (!TextUtils.isEmpty(content.getStatus())) {
                    statusViewHolder.leftState.setVisibility(View.VISIBLE);
                    statusViewHolder.leftState.setText(content.getStatus());
                } else {
                    statusViewHolder.leftState.setVisibility(View.GONE);
                }
            }
        } else {
            // Both sides are hidden so no strip from an earlier bind remains.
            statusViewHolder.leftContainer.setVisibility(View.GONE);
            statusViewHolder.rightContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getMsgSummary(Context context, QuickMessage content, String s, Conversation conversation) {
        // Null or empty text gives an empty summary rather than null.
        return TextUtils.isEmpty(content.getText()) ? "" : content.getText();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Records the view type for the child holders created during bind.
        viewType = i;

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_quick_container, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_quick_message, viewGroup, false);
        // rc_content in message_item_quick_message must be a FrameLayout, or this cast throws.
        ViewGroup messageContainer = (FrameLayout) view.findViewById(R.id.rc_content);
        ViewHolder contentViewHolder = onCreateMessageContentViewHolder(messageContainer, i);
        if (contentViewHolder != null) {
            // The content view was inflated unattached, so it is added here; the child count check
            // avoids adding it when the container already holds a view.
            if (messageContainer.getChildCount() == 0) {
                View contentView = contentViewHolder.itemView;
                messageContainer.addView(contentView);
            }
        }
        return new MessageViewHolder(view.getContext(), view, contentViewHolder);
    }

    @Override
    public Spannable getSummarySpannable(Context context, QuickMessage conversation) {
        // Every quick message uses the same image summary string, regardless of type.
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.rc_conversation_summary_content_image));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, QuickMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The tags come from bindMessageContentViewHolder. If a bind set no provider, the tap is
        // not handled here.
        BaseMessageItemProvider provider = (BaseMessageItemProvider) holder.itemView.getTag(R.id.key_provider);
        if (provider == null) {
            return false;
        }
        MessageContent messageContent = (MessageContent) holder.itemView.getTag(R.id.key_message);
        ViewHolder viewHolder = (ViewHolder) holder.itemView.getTag(R.id.key_viewholder);
        // The child provider gets its own holder and message, so it handles the tap as if it had
        // bound the row directly. The raw provider type lets the stored MessageContent pass
        // without a generic check.
        return provider.onItemClick(viewHolder, messageContent, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, QuickMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Long clicks are not forwarded to the child provider; the base behavior applies.
        return super.onItemLongClick(holder, message, uiMessage, i, list, iViewProviderListener);
    }

    /**
     * Holds the ten status views of one row, so bind does not search the hierarchy each time.
     */
    public static class StatusViewHolder {
        public final LinearLayout leftContainer;
        public final TextView leftName;
        public final ImageView leftAvatar;
        public final TextView leftVirtual;
        public final TextView leftState;
        public final LinearLayout rightContainer;
        public final TextView rightName;
        public final ImageView rightAvatar;
        public final TextView rightVirtual;
        public final TextView rightState;

        /**
         * Each child is searched inside its own container, so the ids must sit under ll_state_left
         * or ll_state_right respectively.
         */
        public StatusViewHolder(LinearLayout leftContainer, LinearLayout rightContainer) {
            this.leftContainer = leftContainer;
            this.leftName = leftContainer.findViewById(R.id.tv_status_name_left);
            this.leftAvatar = leftContainer.findViewById(R.id.iv_status_pic_left);
            this.leftVirtual = leftContainer.findViewById(R.id.tv_status_virtual_left);
            this.leftState = leftContainer.findViewById(R.id.tv_state_left);
            this.rightContainer = rightContainer;
            this.rightName = rightContainer.findViewById(R.id.tv_status_name_right);
            this.rightAvatar = rightContainer.findViewById(R.id.iv_status_pic_right);
            this.rightVirtual = rightContainer.findViewById(R.id.tv_status_virtual_right);
            this.rightState = rightContainer.findViewById(R.id.tv_state_right);
        }
    }
}
