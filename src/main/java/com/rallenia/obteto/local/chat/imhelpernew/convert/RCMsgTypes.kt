/*
 * Maps chat message identifiers to the classes that handle them, using two registries filled in
 * the constructor. A tag string is matched against the MessageTag annotation on each registered
 * MessageContent class. A decoded protobuf MessageLite is matched by comparing its runtime class
 * with the type argument that each CommonProtocoMessage subclass passes to its direct generic
 * superclass. Going the other way, from a message instance to its tag, reads the annotation from
 * the instance's runtime class and uses neither registry. Only init writes to the lists, and both
 * lookups scan them in order and return the first match.
 */
package com.rallenia.obteto.local.chat.imhelpernew.convert

import com.google.protobuf.MessageLite
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.md.message.CommandMessage
import com.md.message.HandshakeMessage
import com.md.message.HistoryDividerMessage
import com.md.message.ImageMessage
import com.md.message.ReferenceMessage
import com.md.message.RichContentMessage
import com.md.message.SightMessage
import com.md.message.TextMessage
import com.rallenia.obteto.common.immars.ZLTypingStatusMessage
import com.rallenia.obteto.local.chat.bean.ChatTipWarnMsg
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage
import com.rallenia.obteto.local.chat.bean.GiftMessage
import com.rallenia.obteto.local.chat.bean.GiftPresentMessage
import com.rallenia.obteto.local.chat.bean.GiftSummaryMsg
import com.rallenia.obteto.local.chat.bean.GroupDissolution
import com.rallenia.obteto.local.chat.bean.GroupExactlyCreateMessage
import com.rallenia.obteto.local.chat.bean.GroupNameMessage
import com.rallenia.obteto.local.chat.bean.GroupNoticeMessage
import com.rallenia.obteto.local.chat.bean.GroupSilenceMessage
import com.rallenia.obteto.local.chat.bean.ImagePersistedMessage
import com.rallenia.obteto.local.chat.bean.InteractiveNotificationMessage
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdMessage
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdWithPushMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsCenterMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage
import com.rallenia.obteto.local.chat.bean.MoraMessage
import com.rallenia.obteto.local.chat.bean.PrivateMessage
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage
import com.rallenia.obteto.local.chat.bean.RemoveMemberStatusMessage
import com.rallenia.obteto.local.chat.bean.RichTipMessage
import com.rallenia.obteto.local.chat.bean.TextPersistedMessage
import com.rallenia.obteto.local.chat.bean.UserSpaceAddNoteMessage
import com.rallenia.obteto.local.chat.bean.UserSpaceUseWeatherItemMessage
import com.rallenia.obteto.local.chat.bean.UserStatusForGroupMessage
import com.rallenia.obteto.local.chat.bean.UserStatusUpdateMessage
import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage
import com.rallenia.obteto.local.chat.entity.ActiveActionSynchronizeMessage
import com.rallenia.obteto.local.chat.entity.AssetUnlockMessage
import com.rallenia.obteto.local.chat.entity.BonShowShotMessage
import com.rallenia.obteto.local.chat.entity.BubbleMessage
import com.rallenia.obteto.local.chat.entity.ChatAssiRecommendMessage
import com.rallenia.obteto.local.chat.entity.ChoiceResultMessage
import com.rallenia.obteto.local.chat.entity.CommodityGiftMessage
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage
import com.rallenia.obteto.local.chat.entity.ConsentMessage
import com.rallenia.obteto.local.chat.entity.ConversationSpaceSwitchposMessage
import com.rallenia.obteto.local.chat.entity.ConversationStatusMessage
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.FailMessage
import com.rallenia.obteto.local.chat.entity.FlickerMessage
import com.rallenia.obteto.local.chat.entity.FloatingBottleReplyMessage
import com.rallenia.obteto.local.chat.entity.FloatingMeetEventForecastMessage
import com.rallenia.obteto.local.chat.entity.FloatingMeetEventHappenMessage
import com.rallenia.obteto.local.chat.entity.FloatingMessage
import com.rallenia.obteto.local.chat.entity.FloatingOfflineEndMessage
import com.rallenia.obteto.local.chat.entity.FloatingOfflinePhotoGetMessage
import com.rallenia.obteto.local.chat.entity.FloatingPopMessage
import com.rallenia.obteto.local.chat.entity.FloatingSayHiMessage
import com.rallenia.obteto.local.chat.entity.FloatingSettleMessage
import com.rallenia.obteto.local.chat.entity.FriendRecommendMessage
import com.rallenia.obteto.local.chat.entity.GotoPicTextMessage
import com.rallenia.obteto.local.chat.entity.GroupBuildUpMessage
import com.rallenia.obteto.local.chat.entity.GroupCoverChangeMessage
import com.rallenia.obteto.local.chat.entity.GroupInvitationMessage
import com.rallenia.obteto.local.chat.entity.GroupInviteCardMessage
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage
import com.rallenia.obteto.local.chat.entity.GroupTransferMessage
import com.rallenia.obteto.local.chat.entity.GroupTypingStatusMessage
import com.rallenia.obteto.local.chat.entity.ImPresentTipLinkMessage
import com.rallenia.obteto.local.chat.entity.ImgEmojiMessage
import com.rallenia.obteto.local.chat.entity.InputStatusMessage
import com.rallenia.obteto.local.chat.entity.JoinTogetherMessage
import com.rallenia.obteto.local.chat.entity.LetsBonInvitationMessage
import com.rallenia.obteto.local.chat.entity.LiveRoomInviteMessage
import com.rallenia.obteto.local.chat.entity.LocationRequestMessage
import com.rallenia.obteto.local.chat.entity.LocationResultMessage
import com.rallenia.obteto.local.chat.entity.LogMessage
import com.rallenia.obteto.local.chat.entity.LogReportMessage
import com.rallenia.obteto.local.chat.entity.MoraInviteMessage
import com.rallenia.obteto.local.chat.entity.MoraResultMessage
import com.rallenia.obteto.local.chat.entity.NearMessage
import com.rallenia.obteto.local.chat.entity.NewLocationRequestMessage
import com.rallenia.obteto.local.chat.entity.PaperMessage
import com.rallenia.obteto.local.chat.entity.ParrotHVoiceMessage
import com.rallenia.obteto.local.chat.entity.PetInviteMessage
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.chat.entity.ProfileTaskRewardMessage
import com.rallenia.obteto.local.chat.entity.QuickMessage
import com.rallenia.obteto.local.chat.entity.QupidAnswerMatchMessage
import com.rallenia.obteto.local.chat.entity.RiskTipsMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.ServerStatusIMMessage
import com.rallenia.obteto.local.chat.entity.ServerToUnityBusinessIMMessage
import com.rallenia.obteto.local.chat.entity.SoulmateDNAUpdateMessage
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.entity.SoulmateNotifyMessage
import com.rallenia.obteto.local.chat.entity.SoulmateQuestionMessage
import com.rallenia.obteto.local.chat.entity.StoryMessage
import com.rallenia.obteto.local.chat.entity.TipCountedMessage
import com.rallenia.obteto.local.chat.entity.TipMessage
import com.rallenia.obteto.local.chat.entity.TipRecommendMessage
import com.rallenia.obteto.local.chat.entity.TogetherMessage
import com.rallenia.obteto.local.chat.entity.UnityIMMessage
import com.rallenia.obteto.local.chat.entity.UrgeDecorationMessage
import com.rallenia.obteto.local.chat.entity.UserFloatingInfoMessage
import com.rallenia.obteto.local.chat.entity.UserStatusMessage
import com.rallenia.obteto.local.chat.entity.VIPMaturityMessage
import com.rallenia.obteto.local.chat.entity.VIPRightsGraceEndMessage
import com.rallenia.obteto.local.chat.entity.VipPresentMessage
import com.rallenia.obteto.local.chat.entity.VisitorRecordCountChangeMessage
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.imMessage.PersonalSpaceFurnishMessage
import com.rallenia.obteto.local.service.friend.DressPushMessage
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.local.unity.bean.BoopMatchNotifyMessage
import com.rallenia.obteto.local.unity.bean.NotStoredActiveActionMessage
import com.rallenia.obteto.local.unity.bean.PassiveActionMessage
import com.rallenia.obteto.local.unity.bean.PersistenActiveActionMessage
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Each instance fills its own copies of both lists in init. Nothing is shared between instances,
 * and no method adds or removes entries after construction.
 */
class RCMsgTypes {
    /**
     * Registry searched by findClassByTagName. Position in this list breaks ties, because the scan
     * stops at the first class whose MessageTag value equals the requested name. Listing a class
     * more than once does not change any result, because its earlier occurrence is always reached
     * first.
     */
    private val myMessages = arrayListOf<Class<out MessageContent>>()
    /**
     * Registry searched by findClassByLite. Each of its 19 entries is also added to myMessages, so
     * these classes can be found both by tag name and by the protobuf type they wrap. The element
     * type only fixes an upper bound, so the concrete MessageLite parameter is recovered by
     * reflection at lookup time.
     */
    private val protoMessages = arrayListOf<Class<out CommonProtocoMessage<out MessageLite>>>()

    /**
     * Registration order matters for both lookups: when two classes would match the same tag or
     * the same MessageLite class, the one added first here wins. A class without a MessageTag
     * annotation can still be added, but findClassByTagName will never return it.
     */
    init {
        myMessages.clear()
        myMessages.add(FlickerMessage::class.java)
        myMessages.add(PokeMessage::class.java)
        myMessages.add(QuickMessage::class.java)
        myMessages.add(SafeHelpMessage::class.java)
        myMessages.add(ConsentMessage::class.java)
        myMessages.add(FailMessage::class.java)
        myMessages.add(WhatsUpMessage::class.java)
        myMessages.add(FriendRecommendMessage::class.java)
        myMessages.add(LocationRequestMessage::class.java)
        myMessages.add(NewLocationRequestMessage::class.java)
        myMessages.add(LocationResultMessage::class.java)
        myMessages.add(TogetherMessage::class.java)
        myMessages.add(JoinTogetherMessage::class.java)
        myMessages.add(NearMessage::class.java)
        myMessages.add(GroupInvitationMessage::class.java)
        myMessages.add(GroupNameMessage::class.java)
        myMessages.add(RemoveMemberMessage::class.java)
        myMessages.add(RemoveMemberStatusMessage::class.java)
        myMessages.add(GroupDissolution::class.java)
        myMessages.add(GroupInviteCardMessage::class.java)
        myMessages.add(GroupInviteCardResultMessage::class.java)
        myMessages.add(TipMessage::class.java)
        myMessages.add(TipCountedMessage::class.java)
        myMessages.add(GroupBuildUpMessage::class.java)
        myMessages.add(GroupTransferMessage::class.java)
        myMessages.add(GroupExactlyCreateMessage::class.java)
        myMessages.add(ParrotHVoiceMessage::class.java)
        myMessages.add(PetInviteMessage::class.java)
        myMessages.add(StoryMessage::class.java)
        myMessages.add(GroupCoverChangeMessage::class.java)
        myMessages.add(UrgeDecorationMessage::class.java)
        myMessages.add(ActiveActionMessage::class.java)
        myMessages.add(NotStoredActiveActionMessage::class.java)
        myMessages.add(InputStatusMessage::class.java)
        myMessages.add(UserStatusMessage::class.java)
        // 引导完善资料 - 奖励发出消息
        myMessages.add(ProfileTaskRewardMessage::class.java)
        myMessages.add(ActiveActionSynchronizeMessage::class.java)
        myMessages.add(ConversationStatusMessage::class.java)
        myMessages.add(ConversationSpaceSwitchposMessage::class.java)
        // 悬浮球
        myMessages.add(FloatingSayHiMessage::class.java)
        myMessages.add(LogReportMessage::class.java)
        myMessages.add(FloatingBottleReplyMessage::class.java)
        myMessages.add(FloatingOfflinePhotoGetMessage::class.java)
        myMessages.add(FloatingOfflineEndMessage::class.java)
        myMessages.add(UserFloatingInfoMessage::class.java)
        // Unity IM消息
        myMessages.add(UnityIMMessage::class.java)
        // 服务端唤醒Unity消息
        myMessages.add(ServerStatusIMMessage::class.java)
        // 服务端发送业务数据到Unity消息
        myMessages.add(ServerToUnityBusinessIMMessage::class.java)
        myMessages.add(SightMessage::class.java)
        myMessages.add(TipRecommendMessage::class.java)
        // persisted
        myMessages.add(TextPersistedMessage::class.java)
        myMessages.add(ImagePersistedMessage::class.java)
        myMessages.add(PersistenActiveActionMessage::class.java)
        myMessages.add(VIPMaturityMessage::class.java)
        myMessages.add(LinkTipsMessage::class.java)
        myMessages.add(VIPRightsGraceEndMessage::class.java)
        myMessages.add(AssetUnlockMessage::class.java)
        // 普通消息
        myMessages.add(ImageMessage::class.java)
        myMessages.add(LetsBonInvitationMessage::class.java)
        myMessages.add(ChatTipWarnMsg::class.java)
        // 群禁言
        myMessages.add(GroupSilenceMessage::class.java)
        myMessages.add(CommodityGiftMessage::class.java)
        myMessages.add(VipPresentMessage::class.java)
        myMessages.add(ImPresentTipLinkMessage::class.java)
        myMessages.add(FloatingMeetEventForecastMessage::class.java)
        myMessages.add(FloatingMeetEventHappenMessage::class.java)
        myMessages.add(GroupTypingStatusMessage::class.java)
        myMessages.add(DressPushMessage::class.java)
        myMessages.add(PersonalSpaceFurnishMessage::class.java)
        myMessages.add(PassiveActionMessage::class.java)
        myMessages.add(InteractiveNotificationMessage::class.java)
        myMessages.add(ImgEmojiMessage::class.java)
        myMessages.add(PaperMessage::class.java)
        myMessages.add(KeyWithOneUserIdMessage::class.java)
        myMessages.add(FreezeStatusChangeMessage::class.java)
        myMessages.add(UserStatusUpdateMessage::class.java)
        myMessages.add(UserSpaceUseWeatherItemMessage::class.java)
        myMessages.add(UserSpaceAddNoteMessage::class.java)
        myMessages.add(PrivateMessage::class.java)
        myMessages.add(GiftPresentMessage::class.java)

        myMessages.add(GroupNoticeMessage::class.java)
        myMessages.add(KeyWithOneUserIdWithPushMessage::class.java)
        myMessages.add(LogMessage::class.java)
        myMessages.add(RichTipMessage::class.java)

        myMessages.add(UserStatusForGroupMessage::class.java)
        myMessages.add(DressPushMessage::class.java)
        myMessages.add(PersonalSpaceFurnishMessage::class.java)
        myMessages.add(GroupTypingStatusMessage::class.java)
        myMessages.add(PassiveActionMessage::class.java)
        // Library classes such as TextMessage and ImageMessage are registered the same way as the
        // app's own classes. findClassByTagName treats them alike, as long as their class carries
        // MessageTag.
        myMessages.add(TextMessage::class.java)
        myMessages.add(ImageMessage::class.java)
        myMessages.add(ZLTypingStatusMessage::class.java)
        myMessages.add(RichContentMessage::class.java)
        myMessages.add(GotoPicTextMessage::class.java)
        myMessages.add(BubbleMessage::class.java)
        myMessages.add(BoopMatchNotifyMessage::class.java)
        myMessages.add(LinkTipsCenterMessage::class.java)

        myMessages.add(SoulmateMatchMessage::class.java)
        myMessages.add(SoulmateDNAUpdateMessage::class.java)

        myMessages.add(VisitorRecordCountChangeMessage::class.java)
        myMessages.add(SoulmateQuestionMessage::class.java)

        myMessages.add(ChatAssiRecommendMessage::class.java)
        myMessages.add(GiftMessage::class.java)
        myMessages.add(GiftSummaryMsg::class.java)
        myMessages.add(MoraMessage::class.java)
        myMessages.add(VoiceCallMessage::class.java)
        myMessages.add(QupidAnswerMatchMessage::class.java)
        myMessages.add(ReferenceMessage::class.java)
        myMessages.add(HandshakeMessage::class.java)
        myMessages.add(HistoryDividerMessage::class.java)
        myMessages.add(EchoMessage::class.java)
        myMessages.add(FloatingMessage::class.java)
        myMessages.add(ChoiceResultMessage::class.java)
        myMessages.add(SoulmateNotifyMessage::class.java)
        myMessages.add(FloatingSettleMessage::class.java)
        myMessages.add(FloatingPopMessage::class.java)
        myMessages.add(RiskTipsMessage::class.java)
        myMessages.add(LiveRoomInviteMessage::class.java)
        myMessages.add(BonShowShotMessage::class.java)
        myMessages.add(MoraInviteMessage::class.java)
        myMessages.add(MoraResultMessage::class.java)
        myMessages.add(CommandMessage::class.java)
        myMessages.add(VipChatBackgroundSetMessage::class.java)

        // ====== proto类型的消息，按其MessageLite类型匹配
        protoMessages.add(BubbleMessage::class.java)
        protoMessages.add(GotoPicTextMessage::class.java)
        protoMessages.add(EchoMessage::class.java)
        protoMessages.add(ChoiceResultMessage::class.java)
        protoMessages.add(FloatingMessage::class.java)
        protoMessages.add(SoulmateNotifyMessage::class.java)
        protoMessages.add(FloatingSettleMessage::class.java)
        protoMessages.add(FloatingPopMessage::class.java)
        protoMessages.add(RiskTipsMessage::class.java)
        protoMessages.add(LiveRoomInviteMessage::class.java)

        protoMessages.add(SoulmateQuestionMessage::class.java)
        protoMessages.add(ChatAssiRecommendMessage::class.java)
        protoMessages.add(BonShowShotMessage::class.java)
        protoMessages.add(GiftMessage::class.java)
        protoMessages.add(GiftSummaryMsg::class.java)

        protoMessages.add(MoraInviteMessage::class.java)
        protoMessages.add(MoraResultMessage::class.java)

        protoMessages.add(VoiceCallMessage::class.java)
        protoMessages.add(QupidAnswerMatchMessage::class.java)
    }

    /**
     * Reports whether the immediate superclass of clazz is declared with potentialGenericType as
     * one of its type arguments. For example, if a class is declared as extending
     * CommonProtocoMessage<X>, its genericSuperclass is the ParameterizedType
     * CommonProtocoMessage<X>, and the check succeeds when potentialGenericType is X. Only one
     * level of the hierarchy is inspected, and implemented interfaces are ignored.
     */
    private fun isGenericTypeOf(clazz: Class<*>, potentialGenericType: Class<*>): Boolean {
        // genericSuperclass keeps the type arguments written in the class declaration, which the
        // erased superclass would lose. For a non-generic or raw superclass it is a plain Class
        // rather than a ParameterizedType, and for Object or an interface it is null.
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val args = type.actualTypeArguments
            for (arg in args) {
                // Equality here is exact. A type argument that is a subclass or superclass of
                // potentialGenericType does not match. Arguments that are type variables,
                // wildcards or nested parameterized types are not Class instances, so they are
                // skipped.
                if (arg is Class<*> && arg == potentialGenericType) {
                    return true
                }
            }
        }
        // Reached when the superclass is not parameterized, when genericSuperclass is null (a null
        // value is never a ParameterizedType), and when no type argument equals the requested
        // class.
        return false
    }

    /**
     * Returns the registered wrapper class for a decoded protobuf message, chosen by the message's
     * class rather than by any tag. For example, given an instance of X, it returns the first
     * protoMessages entry declared as extending CommonProtocoMessage<X>. A null result means no
     * registered entry wraps that exact class, and the caller must handle it.
     */
    fun findClassByLite(messageLite: MessageLite): Class<out CommonProtocoMessage<out MessageLite>>? {
        for (clazz in protoMessages) {
            // messageLite.javaClass is the runtime class of the argument. The match therefore
            // depends on the concrete generated message class, not on the static type at the call
            // site.
            if (isGenericTypeOf(clazz, messageLite.javaClass)) {
                return clazz
            }
        }
        return null
    }

    /**
     * Resolves a tag string to its MessageContent class by reading each candidate's MessageTag
     * annotation on every call. Nothing is cached, so the cost grows with the length of
     * myMessages. The comparison is exact, case-sensitive String equality, and an unregistered
     * name returns null.
     */
    fun findClassByTagName(name: String): Class<out MessageContent>? {
        for (clazz in myMessages) {
            // getAnnotation returns null for a class that has no MessageTag. The safe call on the
            // next line then skips that class instead of throwing.
            val tagName = clazz.getAnnotation(MessageTag::class.java)
            // When the annotation is missing, tagName?.value is null. Comparing null with the
            // non-null name is false, so the loop moves on to the next class.
            if (tagName?.value == name) {
                return clazz
            }
        }
        // Returned when no registered class carries a MessageTag whose value equals name,
        // including when the list contains only unannotated classes.
        return null
    }

    /**
     * Works for any MessageContent, registered or not, since it never reads myMessages. The
     * annotation comes from the instance's runtime class, and the result is null when
     * getAnnotation finds no MessageTag there.
     */
    fun getTagFromMessageContent(messageContent: MessageContent): MessageTag? {
        return messageContent::class.java.getAnnotation(MessageTag::class.java)
    }

    /**
     * Performs the same annotation read as getTagFromMessageContent but returns only its value.
     * Passing that string to findClassByTagName gives back the instance's class only if that class
     * is in myMessages and no earlier entry has the same tag.
     */
    fun getTagNameFromMessageContent(messageContent: MessageContent): String? {
        val annotation = messageContent::class.java.getAnnotation(MessageTag::class.java)
        // Null when the runtime class has no MessageTag. The value is returned exactly as declared
        // on the annotation, without trimming or any other normalisation.
        return annotation?.value
    }
}
