/*
 * Binds an echo card as an extra item under a message, reusing EchoMessageItemProvider's card
 * layout and EchoCardViewHolder with last-position spacing. It also hides the parent message's
 * bubble background while the echo is expanded.
 */
package com.rallenia.obteto.local.chat.message.provider;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class ExtraEchoItem extends BaseExtraItem<EchoMessage>{


    @Override
    public int getLayoutId() {
        return R.layout.rc_item_message_echo_card_new;
    }

    @Override
    public void bindViewHolder(EchoMessage item,
                            ViewHolder holder,
                            ViewHolder parent,
                            UiMessage message,
                            int position,
                            List list,
                            IViewProviderListener listener) {
        new EchoMessageItemProvider.EchoCardViewHolder(holder.getContext(), holder.getConvertView())
                .bindCard(holder,parent, item,message,position,list,listener,EchoMessageItemProvider.EchoCardViewHolder.POSITION_LAST);
        // parent is the enclosing message row, and its rc_content_bg is visible only while the
        // echo is collapsed.
        parent.setVisible(R.id.rc_content_bg, !item.isEchoExpanded());
    }
}
