/*
 * File-sending entry of the more-actions panel. onClick opens the file picker, and a result with
 * request code 6 sends each picked file. A file that already has a remote address is sent at once
 * as a finished message. Any other file is sent first with its local path, and the message created
 * for it is kept in fileMap under that path while postFile uploads it. Upload callbacks look the
 * message up by path to update progress, fill in the URL and mark it sent, or mark it failed, and
 * they refresh the message list on the UI thread.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.socket.bean.MessageReqBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.data.ChatExpressionFileData;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.file.IMFileActivity;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.List;

/**
 * 功能列表的文件功能
 * 已有远程地址的文件直接发送消息
 * 否则先发送消息，再上传到OSS，上传成功后派发事件更新消息
 */

public class FileAction extends BaseAction {
    public FileAction() {
        super(R.drawable.chat_input_file_icon, R.string.text_file);
    }

    @Override
    public void onClick() {
        IMFileActivity.launcherActivity(getContainer().activity);
    }

    /**
     * Holds messages whose files are still uploading, keyed by local path. Every access is
     * synchronized on the map because the send callback, the upload callbacks and the UI runnables
     * may run on different threads. An entry is removed only after a successful upload.
     */
    private ArrayMap<String, MessageReqBean> fileMap = new ArrayMap<>();

    private MessageReqBean getFileMessage(String path) {
        synchronized (fileMap) {
            return fileMap.get(path);
        }
    }

    private void removeFileMessage(String path) {
        synchronized (fileMap) {
            fileMap.remove(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the raw code 6 with RESULT_OK is handled, and a missing "fileList" extra sends
        // nothing.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            List<ChatExpressionFileData> list = (List<ChatExpressionFileData>) data.getSerializableExtra("fileList");
            if (list != null) {
                for (ChatExpressionFileData fileData : list) {
                    sendFile(fileData);
                }
            }
        }
    }

    private void sendFile(ChatExpressionFileData fileData) {
        // A file without a local path is skipped, because that path is both the map key and the
        // upload source.
        if (TextUtils.isEmpty(fileData.getFileLocalAddress())) return;
        ContentBean contentBean = new ContentBean();
        if (!StringUtils.isEmpty(fileData.getFileRemoteAddress())) {
            // Already uploaded: the remote address fills the URL slot and status 2 is set before
            // sending, so no upload follows.
            ContentBean.FileBean fileBean =new ContentBean.FileBean(fileData.getFileRemoteAddress(), fileData.getFileName(), fileData.fileFormatSize,fileData.getFileMd5());
            fileBean.setLocal_path(fileData.getFileLocalAddress());
            fileBean.setStatus(2);
            contentBean.setFileBean(fileBean);
            SessionHelper.sendMessage(getSessionId(), getSessionType(), MsgTypeEnum.to_file, contentBean);
        } else {
//            需要先上传
            ContentBean.FileBean fileBean =new ContentBean.FileBean(fileData.getFileLocalAddress(), fileData.getFileName(), fileData.fileFormatSize,fileData.getFileMd5());
            // Here the local path goes where the remote address went above, so the message is
            // created before any URL exists; the upload later sets the real URL.
            contentBean.setFileBean(fileBean);
            // The send runs on the executor. Its callback stores the created message under the
            // local path before starting the upload, so progress and success lookups can find it.
            // The 200 ms sleep keeps this task busy after the send call returns.
            ExecutorManager.getInstance().executeSingle(() -> {
                try {
                    SessionHelper.sendMessage(getSessionId(), getSessionType(), MsgTypeEnum.to_file, contentBean, messageReqBean -> {
                        synchronized (fileMap) {
                            fileMap.put(fileData.getFileLocalAddress(), messageReqBean);
                        }
                        postFile(fileData.getFileLocalAddress());
                    });
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 上传文件到OSS，成功后发送消息事件
     */
    public void postFile(String filePath) {
        // The OSS type argument is 11 for C2C sessions and 12 for every other session type.
        OSSManager.getInstance().uploadFile(new OSSTypeModel(getSessionType() == SessionTypeEnum.C2C ? 11 : 12), filePath, new OSSManager.OnOssSingleResultNewListener() {

            @Override
            public void OnSingleSuccess(String url, String localPath) {
                // An empty URL leaves the message unchanged and still in the map.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                MessageReqBean messageBean = getFileMessage(localPath);
                L.e("上传成功======================" + localPath);
                if (messageBean != null) {
                    L.e("发送成功======================" + url);
                    // The runnable holds its own reference to the message, so removing the map
                    // entry right after posting it does not affect the update.
                    getActivity().runOnUiThread(() -> {
                        // The success fields are written into the same content bean the list
                        // shows, and notifyExpand then refreshes that message by id.
                        ContentBean.FileBean fileBean=messageBean.getPayload().getContent().getFileBean();
                        fileBean.setUrl(url);
                        SessionHelper.sendEventMessage(messageBean);
                        fileBean.setProgress(100);
                        fileBean.setLocal_path(localPath);
                        fileBean.setStatus(2);//消息变成成功状态。
                        // 更新到界面。
                        getContainer().messageFragment.getMessageListPanel().notifyExpand(messageBean.getId(), messageBean.getPayload().getContent());
                    });
                    removeFileMessage(localPath);
                }
            }

            @Override
            public void OnOssProgress(String imagePath, long currentSize, long totalSize) {
                MessageReqBean messageBean = getFileMessage(imagePath);
                if (messageBean != null) {
                    ContentBean contentBean = messageBean.getPayload().getContent();
                    int lastSize = contentBean.getFileBean().getProgress();
                    //计算上传百分比
                    int progress = (int) ((currentSize * 1.0 / (1.0 * totalSize)) * 100);
                    L.e("文件上传进度===" + progress);
                    // The percent is truncated, so 512 of 2048 bytes gives 25. The bean and list
                    // are updated only when the percent has grown by at least one, so repeated
                    // callbacks at the same percent cause no redraw.
                    if (progress >= (lastSize + 1)) {
                        contentBean.getFileBean().setProgress(progress);
                        getActivity().runOnUiThread(() -> {

                            getContainer().messageFragment.getMessageListPanel().notifyFileProgress(messageBean.getId(), contentBean);
                        });
                    }
                }
            }

            @Override
            public void OnFail() {
                L.e("发送失败======================上传失败");
                // The message is looked up by the path given to postFile, and its state is set to
                // 3 both in the database and in the list.
                getActivity().runOnUiThread(() -> {
                    MessageReqBean requestBean = getFileMessage(filePath);
                    SessionHelper.updataOneMsgStateInDb(requestBean.getId(), 3);
                    getContainer().messageFragment.getMessageListPanel().notifyState(requestBean.getId(), 3);
                    LogUtils.e(R.string.text_common_upload_img_fail);

                });
            }

            @Override
            public void OnSingleSuccess(String url) {
            }
        });
    }

    /**
     * Follows the same upload flow as postFile but through the big-file listener. onStart blocks
     * its calling thread until the OSS task finishes, and success sets the URL, path and status
     * but not progress 100.
     */
    public void postFileS(String filePath) {
        OSSManager.getInstance().uploadFile(new OSSTypeModel(getSessionType() == SessionTypeEnum.C2C ? 11 : 12), filePath, new OSSManager.OnBigFileResultListener() {


            @Override
            public void onStart(OSSAsyncTask<?> ossAsyncTask, String localPath) {
//            阻塞等待上传完成
                ossAsyncTask.waitUntilFinished();
            }

            @Override
            public void OnSingleSuccess(String url, String localPath) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                MessageReqBean messageBean = getFileMessage(localPath);
                L.e("上传成功======================" + localPath);
                if (messageBean != null) {
                    L.e("发送成功======================" + url);
                    getActivity().runOnUiThread(() -> {
                        ContentBean contentBean = messageBean.getPayload().getContent();
                        contentBean.getFileBean().setUrl(url);
                        SessionHelper.sendEventMessage(messageBean);
                        contentBean.getFileBean().setLocal_path(localPath);
                        contentBean.getFileBean().setStatus(2);//消息变成成功状态。
                        // 更新到界面。
                        getContainer().messageFragment.getMessageListPanel().notifyExpand(messageBean.getId(), messageBean.getPayload().getContent());
                    });
                    removeFileMessage(localPath);
                }
            }

            @Override
            public void OnOssProgress(String imagePath, long currentSize, long totalSize) {
                MessageReqBean messageBean = getFileMessage(imagePath);
                if (messageBean != null) {
                    ContentBean contentBean = messageBean.getPayload().getContent();
                    int lastSize = contentBean.getFileBean().getProgress();
                    //计算上传百分比
                    int progress = (int) ((currentSize * 1.0 / (1.0 * totalSize)) * 100);
                    L.e("文件上传进度===" + progress);
                    // As in postFile, a callback at the same percent as last time is ignored: with
                    // lastSize 25, a new value of 25 is skipped and 26 updates.
                    if (progress >= (lastSize + 1)) {
                        contentBean.getFileBean().setProgress(progress);
                        getActivity().runOnUiThread(() -> {
                            getContainer().messageFragment.getMessageListPanel().notifyFileProgress(messageBean.getId(), contentBean);
                        });
                    }
                }
            }

            @Override
            public void OnFail() {
                L.e("发送失败======================上传失败");
                getActivity().runOnUiThread(() -> {
                    MessageReqBean requestBean = getFileMessage(filePath);
                    SessionHelper.updataOneMsgStateInDb(requestBean.getId(), 3);
                    getContainer().messageFragment.getMessageListPanel().notifyState(requestBean.getId(), 3);
                    LogUtils.e(R.string.text_common_upload_img_fail);

                });
            }

            @Override
            public void OnSingleSuccess(String url) {
            }
        });
    }
}
