/*
 * Builds and parses a composite key made of a target id, a fixed separator and the conversation
 * type's integer value. Instances come only from the obtain factories, which return null on bad
 * input instead of throwing.
 */
package com.rallenia.obteto.local.chat.entity;

import android.text.TextUtils;

import com.md.imlib.model.Conversation;

public final class ConversationKey {
  private static final String SEPARATOR = "#@6RONG_CLOUD9@#";
  private String key;
  private Conversation.ConversationType type;
  private String targetId;

  public static ConversationKey obtain(String targetId, Conversation.ConversationType conversationType) {
    if (TextUtils.isEmpty(targetId) || conversationType == null) {
      return null;
    }
    ConversationKey cKey = new ConversationKey();
    cKey.setTargetId(targetId);
    cKey.setType(conversationType);
    // For example, target id abc with a type whose value is 1 gives abc, then the separator, then
    // 1.
    cKey.setKey(targetId + SEPARATOR + conversationType.getValue());
    return cKey;
  }

  public static ConversationKey obtain(String keyString) {
    if (TextUtils.isEmpty(keyString) || !keyString.contains(SEPARATOR)) {
      return null;
    }
    ConversationKey cKey = new ConversationKey();
    if (keyString.contains(SEPARATOR)) {
      // split takes a regular expression, but the separator holds no regex metacharacters, so it
      // matches literally. s[0] is the target id and s[1] the type's integer value; a non-numeric
      // type part makes the method return null.
      String[] s = keyString.split(SEPARATOR);
      cKey.setTargetId(s[0]);
      try {
        cKey.setType(Conversation.ConversationType.setValue(Integer.parseInt(s[1])));
        return cKey;
      } catch (NumberFormatException e) {
        return null;
      }
    }
    return null;
  }

  private ConversationKey() {
  }

  public String getKey() {
    return key;
  }

  public String getTargetId() {
    return targetId;
  }

  public Conversation.ConversationType getType() {
    return type;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setTargetId(String targetId) {
    this.targetId = targetId;
  }

  public void setType(Conversation.ConversationType type) {
    this.type = type;
  }
}
