/*
 * Holds two final maps that start empty; they are raw types, so key and value types go unchecked.
 */
package com.rallenia.obteto.local.chat.config;

import java.util.HashMap;
import java.util.Map;

public class GatheredConversationConfig {

    public final Map groupedById = new HashMap<>();

    public final Map groupedByType = new HashMap<>();

}
