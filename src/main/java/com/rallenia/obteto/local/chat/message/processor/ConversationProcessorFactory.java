/*
 * Maps IM conversation types to the business processor that handles their messages, built once in
 * a lazily created singleton. Callers ask getProcessor for a type and get the private processor
 * when the type has no entry.
 */
package com.rallenia.obteto.local.chat.message.processor;

import android.util.ArrayMap;

import com.md.imlib.model.Conversation;

public class ConversationProcessorFactory {

    public final ArrayMap<Conversation.ConversationType, IConversationBusinessProcessor> processors = new ArrayMap<>();

    public ConversationProcessorFactory() {
        processors.put(Conversation.ConversationType.PRIVATE, new PrivateBusinessProcessor());
        // System conversations get their own PrivateBusinessProcessor instance, separate from the
        // private one.
        processors.put(Conversation.ConversationType.SYSTEM, new PrivateBusinessProcessor());
        processors.put(Conversation.ConversationType.GROUP, new GroupBusinessProcessor());
    }

    public static ConversationProcessorFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested holder delays construction until getInstance first reads INSTANCE, and Java class
     * initialization runs it once even under concurrent first calls.
     */
    public static class Holder {
        public static final ConversationProcessorFactory INSTANCE = new ConversationProcessorFactory();
    }

    public IConversationBusinessProcessor getProcessor(Conversation.ConversationType type) {
        final IConversationBusinessProcessor processor = processors.get(type);
        // Unregistered conversation types fall back to the private processor
        if (processor == null) {
            return processors.get(Conversation.ConversationType.PRIVATE);
        }
        return processor;
    }
}
