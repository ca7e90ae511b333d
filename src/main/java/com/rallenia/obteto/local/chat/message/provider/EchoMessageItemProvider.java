/*
 * Renders echo messages in a chat list: each row shows an echo card (picture, location and keyword
 * image) above a content area filled with a text, voice or picture sub-layout chosen by the echo's
 * type, and it builds the conversation and push summaries for these messages.
 * bindMessageContentViewHolder binds the card through EchoCardViewHolder, which ExtraEchoItem also
 * uses with last-position spacing, and then fills the content area. prepareToBindViewHolder has to
 * run before binding, because it sets the provider-wide mConfig.showHeaderOnly from the current
 * message. Clicks and long clicks go to the adapter listener and the conversation click listener,
 * and card views and clicks are recorded through LocalTrack.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.md.im.MDLog;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.SafeClickListener;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNewKt;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.view.KeyWordImageView;
import com.rallenia.obteto.track.LocalTrack;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.UserInfoServiceManager;

/**
 * Fields and mConfig belong to the provider, not to a row, so they keep whatever the most recent
 * bind stored in them.
 */
public class EchoMessageItemProvider extends BaseMessageItemProvider<EchoMessage> implements IConversationSummaryProvider<EchoMessage>{
    /**
     * Set only by bindVoiceContent; click handling reuses it for voice echoes.
     */
    public ViewHolder voiceHolder;
    /**
     * Replaced on every voice bind; the content click listener calls bindVoiceClick on whichever
     * instance is current when the click happens.
     */
    public HQVoiceMessageItemProvider.HQVoiceCommonHolder commonHolder;

    /**
     * Echo rows hide portrait, name and time and keep only the bubble; the group nickname is
     * handled separately in bindCard through the parent holder.
     */
    public EchoMessageItemProvider(){
        mConfig.showPortrait = false;
        mConfig.showName = false;
        mConfig.showTime = false;
        mConfig.showBubble = true;
    }

    /**
     * Returns true so the item click counts as handled; the clicks that matter are the listeners
     * set on the card and on the content area.
     */
    @Override
    public boolean onItemClick(ViewHolder holder, EchoMessage echoMessage, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        //Do nothing, handle by bindEchoContent
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof EchoMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message_echo_card_new, parent, false);
        return new ViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void prepareToBindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        super.prepareToBindViewHolder(holder,uiMessage,position,list,listener);
        // Only messages recognised as echoes change showHeaderOnly, and other messages leave the
        // previous value in place. A UI state of 2 switches to header-only, and any other value
        // turns it off.
        if(IMManagerNewKt.isEchoMessage(uiMessage.getMessage())) {
            EchoMessage echoMessage = IMManagerNewKt.getEchoMessage(uiMessage.getMessage());
            mConfig.showHeaderOnly = echoMessage.getEchoUIState() == 2;
        }
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder,
                                                ViewHolder parentHolder,
                                                EchoMessage content,
                                                UiMessage uiMessage,
                                                int position,
                                                List list,
                                                IViewProviderListener listener) {
        // Binds the card first, then clears and refills the content area below it with the
        // sub-layout for the echo's type.
        bindEchoCard(holder, parentHolder, content, uiMessage, position, list, listener);
        bindEchoContent(holder, parentHolder, content, uiMessage, position, list, listener);
    }

    /**
     * Serializable holder for echo card fields; toEchoMessage turns it into the protobuf MsgEcho
     * that wraps a single EchoCard.
     */
    public static class EchoParams implements Serializable {
        String picUrl = "";
        String content = "";
        String location = "";
        String showOffId = "";
        String userId = "";
        /**
         * Left unset, both coordinates are 0.0 and are passed to the card unchanged.
         */
        double longitude  ;
        double latitude;
        String voiceIcon = "";
        String voice_emotion_color = "";
        String voice_text_keywords_one = "";
        String bottom_image_url = "";

        public EchoParams() {
        }

        /**
         * Each string field is mapped to "" when it is null or empty, so the builder never
         * receives null.
         */
        public ObtetoImBody.MsgEcho toEchoMessage() {
            ObtetoImBody.EchoCard echoCard = ObtetoImBody.EchoCard.newBuilder()
                    .setPicUrl(TextUtils.isEmpty(picUrl) ? "" : picUrl)
                    .setContent(TextUtils.isEmpty(voiceIcon) ? "" : voiceIcon)
                    .setLocation(TextUtils.isEmpty(location) ? "" : location)
                    .setShowOffId(TextUtils.isEmpty(showOffId) ? "" : showOffId)
                    .setLongitude(longitude)
                    .setLatitude(latitude)
                    .setContent(TextUtils.isEmpty(content) ? "" : content)
                    .setUserId(TextUtils.isEmpty(userId) ? "" : userId)
                    .setVoiceIcon(TextUtils.isEmpty(voiceIcon) ? "" : voiceIcon)
                    .setVoiceEmotionColor(TextUtils.isEmpty(voice_emotion_color) ? "" : voice_emotion_color)
                    .setVoiceTextKeywordsOne(TextUtils.isEmpty(voice_text_keywords_one) ? "" : voice_text_keywords_one)
                    .setBottomImageUrl(TextUtils.isEmpty(bottom_image_url) ? "" : bottom_image_url)
                    .build();
            return ObtetoImBody.MsgEcho.newBuilder().setEchoCard(echoCard).build();
        }
    }

    /**
     * Wraps the row's existing view in a fresh EchoCardViewHolder, so getView finds the same child
     * views. It binds the card as a normal, non-last card, which keeps an 8dp bottom margin under
     * it.
     */
    public void bindEchoCard(ViewHolder holder,
                                ViewHolder parentHolder,
                                EchoMessage msg,
                                UiMessage message,
                                int position,
                                List list,
                                IViewProviderListener listener) {

        new EchoCardViewHolder(holder.getContext(), holder.getConvertView()).bindCard(holder, parentHolder, msg, message, position, list, listener,EchoCardViewHolder.POSITION_NORMAL);
    }

    public void bindEchoContent(
            ViewHolder holder,
            ViewHolder parentHolder,
            EchoMessage msg,
            UiMessage message,
            int position,
            List list,
            IViewProviderListener listener) {
        // Final copy so the listener lambdas below can capture it.
        final EchoMessage msgEx = msg;
        ((ViewGroup) holder.getView(R.id.clEchoContent)).removeAllViews();
        // Type 0 inflates text, 1 voice and 2 picture. Any other type leaves the content area
        // empty, but it still gets the padding and bubble below.
        switch (msg.getMessage().getType()) {

            // text
            case 0:
                bindTextContent(holder, msg, message, position, list, listener);
                break;

            // voice
            case 1:
                bindVoiceContent(holder, parentHolder, msg, message, position, list, listener);
                break;

            // picture
            case 2:
                bindPicContent(holder, msg, message, position, list, listener);
                break;
        }

        // Text and voice content sit in a chat bubble with 10dp horizontal and 8dp vertical
        // padding. A picture is drawn edge to edge on a transparent background instead.
        if (msg.getMessage().getType() != 2) {
            Resources r = holder.getContext().getResources();
            final int padding = r.getDimensionPixelSize(R.dimen.dp_size_10);
            final int paddingV = r.getDimensionPixelSize(R.dimen.dp_size_8);
            holder.getView(R.id.clEchoContent).setPadding(padding, paddingV, padding, paddingV);
            addBubble(holder.getView(R.id.clEchoContent), message);
        } else {
            holder.getView(R.id.clEchoContent).setPadding(0, 0, 0, 0);
            holder.getView(R.id.clEchoContent).setBackgroundColor(holder.getContext().getResources().getColor(R.color.transparent));
        }

        // An expanded echo hides the content area completely; ExtraEchoItem hides the parent's
        // bubble background for the same flag.
        if(msg.isEchoExpanded()){
            holder.getView(R.id.clEchoContent).setVisibility(View.GONE);
        } else{
            holder.getView(R.id.clEchoContent).setVisibility(View.VISIBLE);
        }

        // The long-click handler receives the echo type as the view tag and clEchoContent as the
        // pressed area.
        holder.getView(R.id.clEchoContent).setOnLongClickListener((v) ->{
                return onEchoLongClick(msgEx, holder, message, v);
        });
        // The listener is told with code -14 only when the row is not selected. Voice echoes also
        // run the voice click handling, and each handled click is tracked as echo_message.
        holder.getView(R.id.clEchoContent).setOnClickListener(new SafeClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                if (listener != null && !message.isSelected()) {
                    listener.onViewClick(-14, message);
                }
                if(msg.getMessage().getType() == 1){
                    commonHolder.bindVoiceClick(holder,msg.getEchoVoice(),message,position,list,listener);
                }
                EchoMessageItemProvider.trackEchoClick(msgEx, message.getTargetId(), "echo_message");
                return null;
            }
        }));
    }

    /**
     * Binds the card part of an echo row. EchoMessageItemProvider uses it with POSITION_NORMAL and
     * ExtraEchoItem with POSITION_LAST; the two differ only in bottom padding and margin.
     */
    static public class EchoCardViewHolder extends ViewHolder {
        public static int POSITION_NORMAL = 0;
        public static int POSITION_LAST = 1;
        public EchoCardViewHolder(@NonNull Context context, @NonNull View itemView) {
            super(context, itemView);
        }

        public void bindCard(
                ViewHolder holder,
                ViewHolder parentHolder,
                EchoMessage msg,
                UiMessage message,
                int position,
                List list,
                IViewProviderListener listener,
                int cardPositioin){

            // A showable message hides the whole card and skips its binding and click setup. Only
            // non-showable messages get the title, picture, location, keyword image and bubble.
            if (msg.isShowable()) {
                this.getView(R.id.clCard).setVisibility(View.GONE);
            } else {
                this.getView(R.id.clCard).setVisibility(View.VISIBLE);
                // The card fields are filled only when the protobuf body exists; container
                // gravity, bubble and click listener are set either way.
                if (msg.getMessage() != null ) {
                    // Outgoing messages use the sender variant of the card title.
                    this.setText(R.id.tvEchoCardTitle,this.getContext().getString(message.isOutgoing()?
                            R.string.message_chat_privatechat_sayhi_boop_card_sender:
                            R.string.message_chat_privatechat_sayhi_boop_card));
                    setImageUrlFitCenter(this.getView(R.id.siEchoCard), msg.getMessage().getEchoCard().getPicUrl());
                    String location = msg.getEchoLocation();
                    this.setText(R.id.tvEchoCardLocation, location);
                    // The location icon shows only when the location text is non-empty.
                    this.setVisible(R.id.icEchoIcon, !TextUtils.isEmpty(location));
                }
                LinearLayout llCardContainer = this.getView(R.id.llCardContainer);
                // Outgoing cards align to the end and incoming cards to the start, on the same
                // side as the bubble that addBubble draws.
                llCardContainer.setGravity(message.isOutgoing() ? Gravity.END : Gravity.START);
                addBubble(message.isOutgoing(), this.getView(R.id.clCard), message.getConversationType());
                this.getView(R.id.clCard).setOnClickListener((v)->{
                    onCardClick(listener,message,msg,v);
                });

                KeyWordImageView keyWordImgView = ((KeyWordImageView)this.getView(R.id.keyWordImg));
                ObtetoImBody.MsgEcho msgEcho = msg.getMessage();
                // The keyword image gets the keyword text and voice icon from the card, with the
                // second emotion colour passed for both colour arguments.
                keyWordImgView.setData(
                        msgEcho.getEchoCard().getVoiceTextKeywordsOne(),
                        msg.getVoiceEmotionColor2(),
                        msgEcho.getEchoCard().getVoiceIcon(),
                        msg.getVoiceEmotionColor2());
            }

            // The last card adds 8dp of bottom padding to clEchoContent; updateCardMargin removes
            // the card's own bottom margin for the same case.
            if(cardPositioin == POSITION_LAST){
                this.getView(R.id.clEchoContent).setPadding(0,0,0,this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_8));
            }

            // Set even when the card is hidden. The tag -1 marks the card, while a long click on
            // the content tags the view with the echo type.
            this.getView(R.id.clCard).setOnLongClickListener((v)->{
                return onCardLongClick(message, v);
            });

            // Each bind records a card view event, so rebinding a recycled row records it again.
            trackEchoView(msg, message.getTargetId());

            updateCardMargin(cardPositioin);

            //Update user info
            View tvNickNameLayout = parentHolder.getView(R.id.tvNickNameLayout);
            if(message.getConversationType() == Conversation.ConversationType.GROUP) {
                TextView tvNickName = (TextView)parentHolder.getView(R.id.tvNickName);
                if(UserInfoServiceManager.INSTANCE.isSelf(message.getMessage().getSenderUserId())) {
                    tvNickNameLayout.setVisibility(View.GONE);
                } else {
                    tvNickNameLayout.setVisibility(View.VISIBLE);
                    tvNickName.setText(message.getDisplayUserInfo().getName());
                }
            }else{
                tvNickNameLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Tag -1 and the view id clCard tell the shared long-click handler that the card was
         * pressed. Returning true consumes the event, so no normal click follows.
         */
        public final boolean onCardLongClick(UiMessage message, View v) {
            v.setTag(-1);
            RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLongClick(this.getContext(), v, R.id.clCard, message.getMessage());
            return true;
        }

        /**
         * Notifies the listener with code -15 when one is set, then tracks an echo_card click.
         */
        public static void onCardClick(IViewProviderListener listener, UiMessage message,EchoMessage msg, View v) {
            if (listener != null) {
                listener.onViewClick(-15, message);
            }
            EchoMessageItemProvider.trackEchoClick(msg, message.getTargetId(), "echo_card");
        }

        public final void updateCardMargin(int position) {
            // The cast requires clCard's layout params to be LinearLayout params. The bottom
            // margin is 8dp for POSITION_NORMAL and 0 for POSITION_LAST.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)(LinearLayout.LayoutParams)this.getView(R.id.clCard).getLayoutParams();
            layoutParams.setMargins(0,0,0,position == POSITION_LAST?0:getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_8));
            this.getView(R.id.clCard).setLayoutParams(layoutParams);
        }
    }

    /**
     * Both tracking methods send the echo id and the chat target id on page PagePrivateLetterChat,
     * so msg.getMessage() must be non-null here.
     */
    public static void trackEchoView(EchoMessage msg, String targetId) {
        LocalTrack.INSTANCE.viewCard(
                new LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .setCard("echo_card")
                        .addParams("echo_id", msg.getMessage().getEchoId())
                        .addParams("friend_id", targetId)
                        .build()
        );
    }

    /**
     * card names the clicked element: echo_card for the card and echo_message for the content
     * area.
     */
    public static void trackEchoClick(EchoMessage msg, String targetId, String card) {
        LocalTrack.INSTANCE.clickCard(
                new LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .setCard(card)
                        .addParams("echo_id", msg.getMessage().getEchoId())
                        .addParams("friend_id", targetId)
                        .build()
        );
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so it gets clEchoContent's
     * layout params and is added once. The inflated root is itself the TextView.
     */
    public void bindTextContent(
            ViewHolder holder,
            EchoMessage msg,
            UiMessage uiMessage,
            int position,
            List list,
            IViewProviderListener listener) {
        View itemView = LayoutInflater.from(holder.getContext()).inflate(R.layout.rc_item_message_echo_text, holder.getView(R.id.clEchoContent), false);
        ((ViewGroup) holder.getView(R.id.clEchoContent)).addView(itemView);
        TextView popTextMessageContent = (TextView) itemView;
        popTextMessageContent.setText(msg.getEchoContent());

        MDLog.d("bindEchoText: " + msg.getEchoContent() + " ,getMessage " + msg.getMessage());
    }

    public void bindVoiceContent(
            ViewHolder holder,
            ViewHolder parentHolder,
            EchoMessage msg,
            UiMessage uiMessage,
            int position,
            List list,
            IViewProviderListener listener) {
        // A new voice holder and common holder are created on each bind and stored on the
        // provider, replacing those of any earlier row.
        View itemView = LayoutInflater.from(holder.getContext()).inflate(R.layout.rc_item_hq_voice_message, holder.getView(R.id.clEchoContent), false);
        ((ViewGroup) holder.getView(R.id.clEchoContent)).addView(itemView);
        voiceHolder = new ViewHolder(holder.getContext(),itemView);
        commonHolder = new HQVoiceMessageItemProvider.HQVoiceCommonHolder();
        commonHolder.bindVoice(voiceHolder, parentHolder, msg.getEchoVoice(), uiMessage, position, list, listener);
        // The voice read status is drawn here, once this row's own voice view exists.
        commonHolder.bindReadStatus(voiceHolder, uiMessage, position, listener, uiMessage.getMessage(), isSender, list);
    }

    /**
     * Shows the echo's thumbnail URL, not the card's picUrl, inside the picture sub-layout.
     */
    public void bindPicContent(ViewHolder holder,
                                  EchoMessage msg,
                                  UiMessage message,
                                  int position,
                                  List list,
                                  IViewProviderListener listener) {
        View itemView = LayoutInflater.from(holder.getContext()).inflate(R.layout.rc_item_message_echo_pic, holder.getView(R.id.clEchoContent), false);
        ((ViewGroup) holder.getView(R.id.clEchoContent)).addView(itemView);
        ImageView picEchoImageView = itemView.findViewById(R.id.ivEchoItem);
        setImageUrl(picEchoImageView, msg.getEchoThumbUrl());


    }

    /**
     * Static so both provider and card code can call it. The tag carries the echo type (0 text, 1
     * voice, 2 picture), and returning true keeps a normal click from following.
     */
    public static boolean onEchoLongClick(EchoMessage msg, ViewHolder holder, UiMessage uiMessage, View v) {
        v.setTag(msg.getMessage().getType());

        RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLongClick(holder.getContext(), v, R.id.clEchoContent, uiMessage.getMessage());
        return true;
    }

    /**
     * With no protobuf body this returns null rather than falling back to the base summary, as
     * getMsgPushSummary does.
     */
    @Override
    public CharSequence getMsgSummary(Context context, EchoMessage msg, String s, Conversation conversation) {
        return msg.getMessage() != null ? getMsgPushSummary(msg) : null;
    }


    /**
     * 获取消息推送的提示
     */
    @Override
    public CharSequence getMsgPushSummary(EchoMessage msg) {
        if (msg.getMessage() != null) {
            // Text and voice share one template. Text fills in the echo content and voice fills in
            // the generic voice label; for example, a text echo "hi" gives the sayhi template
            // filled with "hi".
            if (msg.getMessage().getType() == 0 || msg.getMessage().getType() == 1) {
                return String.format(
                        StringResKt.getString(YacBaseApplication.context, "message_chat_preview_privatechat_sayhi"),
                        msg.getMessage().getType() == 0? msg.getEchoContent():StringResKt.getString(YacBaseApplication.context, "global_message_chat_voice")
                        );

            }else{
                // Any other type, picture included, is worded by owner. When the current user's id
                // equals the card's userId the props template is used, otherwise props_sender,
                // each filled with the string resource named by getEchoPicName.
                if(UserInfoServiceManager.INSTANCE.getUserId().equals(msg.getMessage().getEchoCard().getUserId())) {
                    return String.format(StringResKt.getString(YacBaseApplication.context, "message_chat_preview_privatechat_sayhi_props"),
                            StringResKt.getString(YacBaseApplication.context, msg.getEchoPicName()));
                }else{
                    return String.format(StringResKt.getString(YacBaseApplication.context, "message_chat_preview_privatechat_sayhi_props_sender"),
                            StringResKt.getString(YacBaseApplication.context, msg.getEchoPicName()));
                }
            }
        } else return super.getMsgPushSummary(msg);
    }

    /**
     * Echo messages supply no styled summary and always return null here.
     */
    @Override
    public Spannable getSummarySpannable(Context context, EchoMessage msg) {
        return null;
    }


}
