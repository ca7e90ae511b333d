package com.rallenia.obteto.local.chat.feature.mention;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MentionedInfo;
import com.md.imlib.model.Message;
import com.md.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 群聊输入框 @ 成员管理：记录输入框中的 "@名字 " 片段，发送时写入消息的 MentionedInfo
 */
public class RongMentionManager {

    /**
     * 管理器自己改写输入框文本时为 true，此时输入框的文本变化不算作 @ 搜索输入
     */
    public static boolean isSearchSuppressed = false;

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    private static class MentionInstance {
        String key;
        EditText inputEditText;
        final List<MentionBlock> mentionBlocks = new ArrayList<>();
    }

    private final Map<String, MentionInstance> instances = new HashMap<>();
    private MentionInstance current;
    private IMentionedInputListener mMentionedInputListener;

    /**
     * @ 后输入的搜索文本（含 @）
     */
    private String searchString;

    /**
     * 从输入框中删掉的 @ 成员 userId
     */
    private final MutableLiveData<String> removedMentionLiveData = new MutableLiveData<>();

    private RongMentionManager() {
    }

    private static String keyOf(Conversation.ConversationType conversationType, String targetId) {
        return conversationType == null ? String.valueOf(targetId) : conversationType.getName() + targetId;
    }

    public void bind(Conversation.ConversationType conversationType, String targetId, EditText editText) {
        String key = keyOf(conversationType, targetId);
        MentionInstance instance = instances.get(key);
        if (instance == null) {
            instance = new MentionInstance();
            instance.key = key;
            instances.put(key, instance);
        }
        instance.inputEditText = editText;
        current = instance;
    }

    public void reset(Conversation.ConversationType conversationType, String targetId) {
        MentionInstance instance = instances.get(keyOf(conversationType, targetId));
        if (instance != null) {
            instance.mentionBlocks.clear();
        }
        searchString = null;
    }

    public void onDestroy(Conversation.ConversationType conversationType, String targetId) {
        MentionInstance instance = instances.remove(keyOf(conversationType, targetId));
        if (instance != null && instance == current) {
            current = null;
        }
    }

    public void setInputListener(IMentionedInputListener listener) {
        mMentionedInputListener = listener;
    }

    public void unregisterInputListener(IMentionedInputListener listener) {
        if (mMentionedInputListener == listener) {
            mMentionedInputListener = null;
        }
    }

    public List<MentionBlock> getMentionBlocks() {
        return current == null ? null : current.mentionBlocks;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public MutableLiveData<String> getRemovedMentionLiveData() {
        return removedMentionLiveData;
    }

    /**
     * 输入框文本变化：输入 @ 时通知监听者弹出 @ 面板，并随插入/删除平移已有 @ 片段的位置
     *
     * @param cursorPos 变化起点；删除时为被删范围的末端
     * @param offset    插入为正的字符数，删除为负的字符数
     */
    public void onTextChanged(Context context, Conversation.ConversationType conversationType, String targetId,
                              int cursorPos, int offset, String text) {
        MentionInstance instance = instances.get(keyOf(conversationType, targetId));
        if (instance == null) {
            return;
        }
        if (offset == 1 && !isSearchSuppressed && !TextUtils.isEmpty(text) && cursorPos < text.length()) {
            boolean showMention;
            if (cursorPos == 0) {
                showMention = text.charAt(0) == '@';
            } else {
                String preChar = text.substring(cursorPos - 1, cursorPos);
                showMention = text.charAt(cursorPos) == '@'
                        && !preChar.matches("^[a-zA-Z]*") && !preChar.matches("^\\d+$");
            }
            if (showMention && mMentionedInputListener != null) {
                mMentionedInputListener.onMentionedInput(conversationType, targetId);
            }
        }
        Iterator<MentionBlock> iterator = instance.mentionBlocks.iterator();
        while (iterator.hasNext()) {
            MentionBlock block = iterator.next();
            if (!block.offset) {
                // 删除范围覆盖到片段即移除；清空整个输入框除外（发送时先清空输入框，再读取片段）
                if (offset < 0 && !TextUtils.isEmpty(text) && cursorPos > block.start && cursorPos + offset < block.end) {
                    iterator.remove();
                    removedMentionLiveData.setValue(block.userId);
                } else if (cursorPos <= block.start) {
                    block.start += offset;
                    block.end += offset;
                } else if (cursorPos < block.end) {
                    iterator.remove();
                    removedMentionLiveData.setValue(block.userId);
                }
            }
            block.offset = false;
        }
    }

    /**
     * 在光标处插入 "@名字 "，替换已输入的 @ 搜索文本
     */
    public void addMention(UserInfo userInfo) {
        MentionInstance instance = current;
        if (instance == null || instance.inputEditText == null || userInfo == null) {
            return;
        }
        EditText editText = instance.inputEditText;
        Editable editable = editText.getEditableText();
        int cursorPos = editText.getSelectionStart();
        isSearchSuppressed = true;
        try {
            if (!TextUtils.isEmpty(searchString) && cursorPos >= searchString.length()
                    && editable.subSequence(cursorPos - searchString.length(), cursorPos).toString().equals(searchString)) {
                editable.delete(cursorPos - searchString.length(), cursorPos);
                cursorPos -= searchString.length();
            }
            MentionBlock brokenBlock = getBrokenMentionedBlock(cursorPos, instance.mentionBlocks);
            if (brokenBlock != null) {
                instance.mentionBlocks.remove(brokenBlock);
            }
            String mentionContent = "@" + userInfo.getName() + " ";
            int len = mentionContent.length();
            MentionBlock mentionBlock = new MentionBlock();
            mentionBlock.userId = userInfo.getUserId();
            mentionBlock.name = userInfo.getName();
            mentionBlock.start = cursorPos;
            mentionBlock.end = cursorPos + len;
            mentionBlock.offset = true;
            instance.mentionBlocks.add(mentionBlock);
            editable.insert(cursorPos, mentionContent);
            editText.setSelection(cursorPos + len);
        } finally {
            isSearchSuppressed = false;
            searchString = null;
        }
    }

    /**
     * @ 面板中取消勾选某成员：从输入框中删掉该成员的 "@名字 "
     */
    public void insertMention(Conversation.ConversationType conversationType, String targetId, EditText editText, String userId) {
        MentionInstance instance = instances.get(keyOf(conversationType, targetId));
        if (instance == null || editText == null) {
            return;
        }
        Iterator<MentionBlock> iterator = instance.mentionBlocks.iterator();
        while (iterator.hasNext()) {
            MentionBlock block = iterator.next();
            if (TextUtils.equals(block.userId, userId)) {
                iterator.remove();
                Editable editable = editText.getEditableText();
                int start = Math.max(0, block.start);
                int end = Math.min(editable.length(), block.end);
                isSearchSuppressed = true;
                try {
                    editable.delete(start, end);
                } finally {
                    isSearchSuppressed = false;
                }
                removedMentionLiveData.setValue(userId);
                return;
            }
        }
    }

    /**
     * 发送前把输入框中 @ 到的成员写入消息的 MentionedInfo
     */
    public void onSendToggleClick(Message message) {
        MentionInstance instance = current;
        if (instance == null || message == null || message.getContent() == null) {
            return;
        }
        if (instance.mentionBlocks.size() > 0) {
            List<String> userIds = new ArrayList<>();
            for (MentionBlock block : instance.mentionBlocks) {
                if (!userIds.contains(block.userId)) {
                    userIds.add(block.userId);
                }
            }
            message.getContent().setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, userIds));
            instance.mentionBlocks.clear();
        }
    }

    /**
     * 光标停在 "@名字 " 末尾时删除键整段删除
     *
     * @return true 表示已处理
     */
    public boolean onDeleteClick(Conversation.ConversationType conversationType, String targetId, EditText editText, int cursorPos) {
        MentionInstance instance = instances.get(keyOf(conversationType, targetId));
        if (instance == null || editText == null || cursorPos <= 0) {
            return false;
        }
        MentionBlock deleteBlock = null;
        for (MentionBlock block : instance.mentionBlocks) {
            if (cursorPos == block.end) {
                deleteBlock = block;
                break;
            }
        }
        if (deleteBlock == null) {
            return false;
        }
        instance.mentionBlocks.remove(deleteBlock);
        int start = Math.max(0, deleteBlock.start);
        isSearchSuppressed = true;
        try {
            editText.getEditableText().delete(start, cursorPos);
            editText.setSelection(start);
        } finally {
            isSearchSuppressed = false;
        }
        removedMentionLiveData.setValue(deleteBlock.userId);
        return true;
    }

    private MentionBlock getBrokenMentionedBlock(int cursor, List<MentionBlock> blocks) {
        for (MentionBlock block : blocks) {
            if (cursor > block.start && cursor < block.end) {
                return block;
            }
        }
        return null;
    }
}
