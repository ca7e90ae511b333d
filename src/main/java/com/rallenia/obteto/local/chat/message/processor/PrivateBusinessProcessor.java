package com.rallenia.obteto.local.chat.message.processor;

/**
 * Processor for PRIVATE and SYSTEM conversations; it uses the shared BaseBusinessProcessor
 * behaviour as is.
 */
public class PrivateBusinessProcessor extends BaseBusinessProcessor {
}
