package com.rallenia.obteto.local.chat.config;

import android.content.Context;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.message.provider.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Chat-screen settings shared through RongConfigCenter: recall and resend switches, the click
 * listener of the open conversation, and the message providers that give each content type its
 * summary text.
 */
public class ConversationConfig {

    public boolean recallEnabled = true;

    /**
     * How long after sending a message may be recalled, in seconds.
     */
    public int recallTimeLimit = 120;

    public boolean resendEnabled = true;

    private ConversationClickListener conversationClickListener;

    private final List<IMessageProvider<? extends MessageContent>> messageProviders = new CopyOnWriteArrayList<>();

    /**
     * Mended: nothing registered a message provider, so conversation rows and chat lists drew no message
     * text or card. The providers of the build register here, one a content type.
     */
    public ConversationConfig() {
        // The link rows of their own types go before the plain link row, which takes every link message.
        addMessageProvider(new FreezeStatusChangeMessageItemProvider());
        addMessageProvider(new FreezeStatusMessageItemProvider());
        addMessageProvider(new SoulmateFriendMessageItemProvider());
        addMessageProvider(new TextMessageItemProvider());
        // Link rows of their own types, before the plain link row that takes every link message.
        addMessageProvider(new LinkTipCenterMessageItemProvider());
        addMessageProvider(new LinkTipsMessageItemProvider());
        addMessageProvider(new TipPresentMessageItemProvider());
        addMessageProvider(new SafeHelperMessageItemProvider());
        addMessageProvider(new LinkMessageItemProvider<>());
        addMessageProvider(new ImageMessageItemProvider());
        addMessageProvider(new SightMessageItemProvider());
        addMessageProvider(new HQVoiceMessageItemProvider());
        addMessageProvider(new VoiceMessageItemProvider());
        addMessageProvider(new VoiceCallMessageItemProvider());
        addMessageProvider(new ImgEmojiMessageItemProvider());
        addMessageProvider(new EchoMessageItemProvider());
        addMessageProvider(new RecallNotificationMessageItemProvider());
        addMessageProvider(new GroupExactlyCreateItemProvider());
        addMessageProvider(new GroupNameItemProvider());
        addMessageProvider(new GroupInvitationItemProvider());
        addMessageProvider(new GroupInviteCardProvider());
        addMessageProvider(new GroupDissolutionProvider());
        addMessageProvider(new GroupTransferProvider());
        addMessageProvider(new RemoveMemberItemProvider());
        addMessageProvider(new ChatTipWarnItemProvider());
        addMessageProvider(new TipRecommendMessageItemProvider());
        addMessageProvider(new PersistenActiveActionMessageItemProvider());
        addMessageProvider(new VIPMaturityMessageItemProvider());
        addMessageProvider(new SoulmateMatchResultItemProvider());
        addMessageProvider(new SoulmateCardMessageItemProvider());
        addMessageProvider(new ChatAssiRecommendItemProvider());
        addMessageProvider(new AssetUnlockMessageCardProvider());
        addMessageProvider(new UserSpaceAddNoteMessageProvider());
        addMessageProvider(new KeyWithOneUserIdMessageProvider());
        addMessageProvider(new KeyWithOneUserIdWithPushMessageProvider());
        addMessageProvider(new LocationRequestProvider());
        addMessageProvider(new NewLocationRequestProvider());
        addMessageProvider(new LocationResultMessageItemProvider());
        addMessageProvider(new BonShowSnapShotItemProvider());
        addMessageProvider(new BubbleMessageItemProvider());
        addMessageProvider(new FloatingSettleItemProvider());
        addMessageProvider(new FriendRecommendMessageItemProvider());
        addMessageProvider(new GotoPicTextMessageItemProvider());
        addMessageProvider(new GroupInviteCardResultMessageItemProvider());
        addMessageProvider(new GroupSilenceMessageItemProvider());
        addMessageProvider(new JoinTogetherMessageItemProvider());
        addMessageProvider(new LetsBonMessageItemProvider());
        addMessageProvider(new LivingInviteItemProvider());
        addMessageProvider(new NearMessageItemProvider());
        addMessageProvider(new ParrotRecordMessageItemProvider());
        addMessageProvider(new RichTextMessageItemProvider());
        addMessageProvider(new SoulmateMatchResultQupidItemProvider());
        addMessageProvider(new SoulmateQuestionItemProvider());
        addMessageProvider(new TogetherMessageItemProvider());
        addMessageProvider(new UserSpaceUseWeatherItemMessageProvider());
        addMessageProvider(new WhatUpMessageItemProvider());
        addMessageProvider(new UnknownMessageItemProvider());
        addMessageProvider(new ActiveActionMessageItemProvider());
        addMessageProvider(new CommodityGiftMessageItemProvider());
        addMessageProvider(new ConsentMessageItemProvider());
        addMessageProvider(new FailMessageItemProvider());
        addMessageProvider(new FlickerMessageItemProvider());
        addMessageProvider(new GiftPresentMessageItemProvider());
        addMessageProvider(new LoadingMessageItemProvider());
        addMessageProvider(new MoraInviteMessageItemProvider());
        addMessageProvider(new MoraMessageItemProvider());
        addMessageProvider(new MoraResultMessageItemProvider());
        addMessageProvider(new PokeMessageItemProvider());
        addMessageProvider(new QuickMessageItemProvider());
        addMessageProvider(new TipCountedMessageItemProvider());
        addMessageProvider(new TipMessageItemProvider());
        addMessageProvider(new VipChatBackgroundSetMessageItemProvider());
        addMessageProvider(new VipPresentMessageItemProvider());
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public void addMessageProvider(IMessageProvider<? extends MessageContent> provider) {
        if (provider != null && !messageProviders.contains(provider)) {
            messageProviders.add(provider);
        }
    }

    public List<IMessageProvider<? extends MessageContent>> getMessageProviders() {
        return messageProviders;
    }

    /**
     * The first provider whose summary type matches the content, or null.
     */
    public IMessageProvider<? extends MessageContent> getMessageProvider(MessageContent content) {
        for (IMessageProvider<? extends MessageContent> provider : messageProviders) {
            if (provider.isSummaryType(content)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * The content's summary as its provider writes it for senderId; "" when no provider takes it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CharSequence getMessageSummary(Context context, MessageContent content, String senderId, Conversation conversation) {
        IMessageProvider provider = content == null ? null : getMessageProvider(content);
        if (provider == null) {
            return "";
        }
        CharSequence summary = provider.getMsgSummary(context, content, senderId, conversation);
        return summary == null ? "" : summary;
    }
}
