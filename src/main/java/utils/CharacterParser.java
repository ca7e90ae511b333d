/*
 * Gives a conversation's display title: an empty string when it has no latest message, otherwise
 * the title from the chat service.
 */
package utils;

import com.md.imlib.model.Conversation;
import com.rallenia.obteto.yac.aninterface.chat.IChatService;
import com.rallenia.obteto.yac.core.zap.ZapKt;

public class CharacterParser {
	public static final CharacterParser INSTANCE = new CharacterParser();

	public static CharSequence getConversationTitle(Conversation conversation, String myUserId) {
		if (conversation.getLatestMessage() == null) {
			return "";
		}
		// The service is looked up by the name "ChatService" on each call.
		IChatService imService = (IChatService) ZapKt.getZap().of("ChatService");
		return imService.getMessageTitle(conversation);
	}
}
