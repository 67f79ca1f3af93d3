package com.solrenix.android.module_chat.ui.file.listener;

import com.quaterio.lib_db.data.ChatExpressionFileData;

/**
 * Receives file select and unselect actions; returning false from selectFile refuses that
 * selection.
 */
public interface OnSelectFileListener {

    /**
     * 选中文件
     *
     * @param chatExpressionFileData 数据实体
     * @return 是否可选中
     */
    boolean selectFile(ChatExpressionFileData chatExpressionFileData);

    /**
     * 取消选中
     *
     * @param chatExpressionFileData 数据实体
     */
    void unSelectFile(ChatExpressionFileData chatExpressionFileData);
}
