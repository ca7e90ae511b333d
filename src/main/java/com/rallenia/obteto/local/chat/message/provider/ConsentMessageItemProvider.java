/*
 * Renders consent messages as text in the rc_consent_text_message_item layout and supplies their
 * summaries. isMessageViewType picks ConsentMessage content, the holder is inflated with the
 * rc_text view, and binding writes the message's describe text, aligning it to the view end in
 * right-to-left locales. The plain summary reuses the describe text, while the spannable summary
 * is a fixed add-friend string that does not depend on the message.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.ConsentMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ConsentMessageItemProvider extends BaseMessageItemProvider<ConsentMessage> {

    /**
     * Hides the sender name and read receipt and shows the portrait; the flags not set here keep
     * whatever the base provider gives them.
     */
    public ConsentMessageItemProvider() {
        mConfig.showSenderName = false;
        mConfig.showPortrait = true;
        mConfig.showReadReceipt = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ConsentMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             ConsentMessage content, UiMessage uiMessage, int position,
                                             List list, IViewProviderListener listener) {
        TextView view = (TextView) holder.getView(R.id.rc_text);
        // The direction comes from the device's default locale, not from the view. Alignment is
        // changed only in the RTL case, so otherwise the alignment from the layout or from an
        // earlier bind of a recycled view remains.
        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL){
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // Tags the text view with the message id, so the view itself records which message it
        // currently shows.
        view.setTag(uiMessage.getMessageId());
        view.setText(content.getDescribe());
    }

    @Override
    public CharSequence getMsgSummary(Context context, ConsentMessage textMessage, String targetId, Conversation conversation) {
        // TextUtils.isEmpty treats null and empty alike, so a null describe yields "" instead of
        // null; a describe of "hi" returns "hi".
        return TextUtils.isEmpty(textMessage.getDescribe()) ? "" : textMessage.getDescribe();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_consent_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, ConsentMessage messageContent) {
        // Ignores the message: every consent message gets the same add-friend string, wrapped in
        // the bounds-safe spannable builder.
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.global_operate_general_addfriend));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ConsentMessage data, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        // Returning false leaves the click unhandled.
        return false;
    }
}
