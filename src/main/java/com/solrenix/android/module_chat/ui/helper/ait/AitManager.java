package com.solrenix.android.module_chat.ui.helper.ait;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaterio.lib_db.data.ChatGroupData;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the @-mentions typed into a group chat's input field. ChatUiHelper forwards the field's
 * text changes here. Typing "@" opens the member picker (request code 9903); the picked member is
 * written as "@name " through the AitTextChangeListener and remembered with its position. Deleting
 * into a mention removes the whole "@name " block. Positions follow later edits of the text.
 */
public class AitManager implements TextWatcher {

    /**
     * One "@name " block in the input text.
     */
    private static class AitBlock {
        final String id;
        final String text;
        int start;

        AitBlock(String id, String text, int start) {
            this.id = id;
            this.text = text;
            this.start = start;
        }

        int end() {
            return start + text.length();
        }
    }

    private final Activity activity;
    private final String sessionId;
    private final List<AitBlock> aitBlocks = new ArrayList<>();
    private List<ChatGroupData> groupMemberList;
    private AitTextChangeListener listener;

    /**
     * Cursor position after the last change, i.e. where a mention chosen now is written.
     */
    private int curPos;
    /**
     * Set while this class changes the text itself, so those changes neither open the picker nor
     * delete blocks.
     */
    private boolean ignoreTextChange;
    /**
     * A block the user just typed into with a single backspace; its rest is removed in
     * afterTextChanged.
     */
    private AitBlock pendingDelete;

    public AitManager(Activity activity, String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public void setGroupMemberList(List<ChatGroupData> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    /**
     * Ids of the members mentioned in the current text, in the order they were added ("-1" means
     * everyone). A new list on every call.
     */
    public List<String> getAitGroupMember() {
        List<String> ids = new ArrayList<>();
        for (AitBlock block : aitBlocks) {
            if (!ids.contains(block.id)) {
                ids.add(block.id);
            }
        }
        return ids;
    }

    /**
     * The "@name " texts of the mentions in the current text.
     */
    public List<String> getAitGroupMemberName() {
        List<String> names = new ArrayList<>();
        for (AitBlock block : aitBlocks) {
            names.add(block.text);
        }
        return names;
    }

    public int getCurPos() {
        return curPos;
    }

    /**
     * Forgets every mention, after the message has been sent.
     */
    public void reset() {
        aitBlocks.clear();
        pendingDelete = null;
        curPos = 0;
    }

    /**
     * 插入@成员
     *
     * @param start                  where the text goes in
     * @param needInsertAitInText    true writes "@name ", false writes "name " after an "@" the
     *                               user already typed at start - 1
     */
    public void insertAitMemberInner(String id, String name, @AitType int type, int start, boolean needInsertAitInText) {
        if (TextUtils.isEmpty(id) || listener == null) {
            return;
        }
        name = name == null ? "" : name;
        String content = needInsertAitInText ? "@" + name + " " : name + " ";
        int blockStart = needInsertAitInText ? start : start - 1;

        ignoreTextChange = true;
        listener.onTextAdd(content, start, content.length());
        ignoreTextChange = false;

        aitBlocks.add(new AitBlock(id, "@" + name + " ", Math.max(blockStart, 0)));
    }

    /**
     * Takes the member picked for an "@" (request code 9903).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != AppConstant.CODE_SELECTOR_RESULT_AIT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<ChatGroupData> list = (List<ChatGroupData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
        if (list == null || list.isEmpty()) {
            return;
        }
        ChatGroupData member = list.get(0);
        String id = member.getChildUserId();
        String name;
        if ("-1".equals(id)) {
            //@所有人
            name = member.getChildUserNickName();
        } else {
            name = GroupHelper.getMemberName(sessionId, id);
            if (TextUtils.isEmpty(name)) {
                name = TextUtils.isEmpty(member.getChildUserNick()) ? member.getChildUserNickName() : member.getChildUserNick();
            }
        }
        insertAitMemberInner(id, name, AitType.GROUP_MEMBER, curPos, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        curPos = start + count;

        // Blocks touched by the change stop being mentions; blocks after it move with the text.
        Iterator<AitBlock> iterator = aitBlocks.iterator();
        while (iterator.hasNext()) {
            AitBlock block = iterator.next();
            if (block.end() <= start) {
                continue;
            }
            boolean touched = before > 0 ? block.start < start + before : block.start < start;
            if (touched) {
                iterator.remove();
                // A single backspace inside a block takes the rest of the block with it.
                if (!ignoreTextChange && before == 1 && count == 0) {
                    pendingDelete = block;
                }
            } else {
                block.start += count - before;
            }
        }

        if (ignoreTextChange) {
            return;
        }
        // 输入@时选择群成员
        if (count == 1 && before == 0 && s.charAt(start) == '@') {
            SelectorHelper.selectGroupMember(activity, sessionId, groupMemberList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingDelete == null || listener == null) {
            pendingDelete = null;
            return;
        }
        AitBlock block = pendingDelete;
        pendingDelete = null;
        // One character of the block is already gone, so its remaining length - 1 characters
        // start at block.start; ChatUiHelper.onTextDelete removes length - 1 from start.
        if (block.start + block.text.length() - 1 <= s.length()) {
            ignoreTextChange = true;
            listener.onTextDelete(block.start, block.text.length());
            ignoreTextChange = false;
        }
    }
}
