package com.rallenia.obteto.local.chat.feature.mention;

/**
 * 输入框中一段 "@名字 " 文本及其位置
 */
public class MentionBlock {
    public String userId;
    public String name;
    public boolean offset;
    public int start;
    public int end;
}
