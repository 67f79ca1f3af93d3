/*
 * Lets the user browse folders starting at FileConfig.ROOT_PATH and tick files with the five
 * accepted suffixes, reporting each choice to an OnSelectFileListener. loadLocalFile scans one
 * folder and builds a new row list: sorted folder rows first, then sorted file rows, with a back
 * row in front when the folder is not the root. It posts that list to the main handler, which
 * swaps it into mList and refreshes the adapter. The first scan runs through executeCore, and
 * later scans run from row clicks. File rows whose path already appears in
 * IMFileActivity.mFileList are drawn as ticked.
 */
package com.solrenix.android.module_chat.ui.file.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.data.ChatExpressionFileData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.module_chat.ui.file.IMFileActivity;
import com.solrenix.android.module_chat.ui.file.compare.FileCompare;
import com.solrenix.android.module_chat.ui.file.config.FileConfig;
import com.solrenix.android.module_chat.ui.file.listener.OnSelectFileListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocalFileFragment extends BaseFragment {

    /**
     * View types returned by getItemType; folder rows, the back row included, use a different
     * layout from file rows.
     */
    private static final int TYPE_FILE = 0;
    private static final int TYPE_DIR = 1;

    @BindView(R.id.mLocalListView)
    SwipeRecyclerView mLocalListView;

    private CommonHasEmptyAdapter<ChatExpressionFileData> mLocalFileAdapter;
    private List<ChatExpressionFileData> mList = new ArrayList<>();
    private OnSelectFileListener mOnSelectFileListener;
    /**
     * A copy of FileConfig.mInputFormat made in initView; indexes 0–4 pick icons, and contains()
     * decides which files are listed and counted.
     */
    private List<String> mFormatList = new ArrayList<>();
    private SimpleDateFormat mFileDateFormat = new SimpleDateFormat("yyyy/MM/dd"
        , Locale.CHINA);

    public void setOnSelectFileListener(OnSelectFileListener mOnSelectFileListener) {
        this.mOnSelectFileListener = mOnSelectFileListener;
    }

    @Override
    public void initView() {
        // This has to be filled before the first scan, because loadLocalFile reads it to filter
        // files and count them.
        mFormatList.addAll(Arrays.asList(FileConfig.mInputFormat));
        initListView();
        // The scan's result reaches mList only through the block it posts to the main handler.
        ExecutorManager.getInstance().executeCore(() -> loadLocalFile(FileConfig.ROOT_PATH));
    }

    private void initListView() {
        mLocalListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLocalFileAdapter = new CommonHasEmptyAdapter<ChatExpressionFileData>(mList, new CommonAdapter.OnMoreBindDataListener<ChatExpressionFileData>() {
            @Override
            public int getItemType(int position) {
                // The row type is read from the live mList entry, so mList and the adapter must be
                // changed together on the UI thread.
                return mList.get(position).isDirectory ? TYPE_DIR : TYPE_FILE;
            }

            @Override
            public void onBindViewHolder(ChatExpressionFileData data, CommonViewHolder holder, int type, int position) {
                switch (type) {
                    case TYPE_FILE: {
                        // Ticks the row when its path equals the path of an entry in the
                        // activity's shared selection list; this only ever sets isSelect and never
                        // clears it.
                        if (IMFileActivity.mFileList != null && IMFileActivity.mFileList.size() > 0) {
                            for (int i = 0; i < IMFileActivity.mFileList.size(); i++) {
                                if (IMFileActivity.mFileList.get(i).getFileLocalAddress().equals(data.getFileLocalAddress())) {
                                    data.isSelect = true;
                                    break;
                                }
                            }
                        }
                        holder.setImageResource(R.id.mIvSelect, data.isSelect ? R.drawable.img_file_select : R.drawable.unselected);
                        // An exact, case-sensitive match against the five accepted suffixes; any
                        // other suffix sets no icon.
                        if (data.getFileSuffix().equals(mFormatList.get(0))) {
                            holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_mp3);
                        } else if (data.getFileSuffix().equals(mFormatList.get(1))) {
                            holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_wma);
                        } else if (data.getFileSuffix().equals(mFormatList.get(2))) {
                            holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_wav);
                        } else if (data.getFileSuffix().equals(mFormatList.get(3))) {
                            holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_amr);
                        } else if (data.getFileSuffix().equals(mFormatList.get(4))) {
                            holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_m4a);
                        }
                        holder.setText(R.id.mTvFileName, data.getFileName());
                        // fileFormatSize was already computed by loadLocalFile, so no formatting
                        // happens at bind time.
                        holder.setText(R.id.mTvFileSize, data.fileFormatSize);
                        holder.setText(R.id.mTvFileDate, data.getFileUpdateTime());
                    }
                    break;

                    case TYPE_DIR: {
                        holder.setImageResource(R.id.mIvFileIcon, data.fileIcon);
                        holder.setText(R.id.mTvFileName, data.getFileName());
                        // The back row is recognised by its label, and it shows the parent path
                        // where a folder row shows its child count.
                        if (data.getFileName().equals(FileConfig.BACK_TEXT)) {
                            holder.setText(R.id.mTvFileChildCount, data.getFileLocalAddress());
                        } else {
                            // fileChildCount counts the subfolders plus the accepted audio files,
                            // leaving out hidden entries.
                            holder.setText(R.id.mTvFileChildCount, "文件数：" + data.fileChildCount);
                        }
                    }
                    break;
                }
                holder.itemView.setOnClickListener(v -> {
                    if (data.isDirectory) {
                        // Scans the tapped folder from the click handler, on the UI thread, and
                        // refreshes mList through the same posted block.
                        loadLocalFile(data.getFileLocalAddress());
                    } else {
                        if (mOnSelectFileListener != null) {
                            // Ticking asks the listener first and flips only if it returns true;
                            // unticking informs the listener and then flips, without a check.
                            if (!data.isSelect) {
                                if (mOnSelectFileListener.selectFile(data)) {
                                    data.isSelect = !data.isSelect;
                                    // position is the one captured at bind time, so the write and
                                    // the redraw both target that row.
                                    mList.set(position, data);
                                    mLocalFileAdapter.notifyItemChanged(position);
                                }
                            } else {
                                mOnSelectFileListener.unSelectFile(data);
                                data.isSelect = !data.isSelect;
                                mList.set(position, data);
                                mLocalFileAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                // Folder rows and the back row use the directory layout; every other row uses the
                // same file layout as the friend list.
                if (type == TYPE_DIR) {
                    return R.layout.layout_file_dir_item;
                }
                return R.layout.layout_friend_file_item;
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int type, int position) {
                // Appears whenever mList is empty: before the first scan finishes, and also after
                // scanning a folder that is empty or cannot be listed.
                holder.setText(R.id.tvEmptyHint, "正在加载本地文件...");
            }
        };
        mLocalListView.setAdapter(mLocalFileAdapter);
    }

    /**
     * Builds the rows for path and hands them to the main handler; it never writes mList directly,
     * so it can run on any thread.
     */
    private void loadLocalFile(String path) {
        L.i("加载本地文件：" + path);
        List<ChatExpressionFileData> mNewList = new ArrayList<>();
        List<ChatExpressionFileData> mListDir = new ArrayList<>();
        List<ChatExpressionFileData> mListFile = new ArrayList<>();
        File mFile = new File(path);
        // listFiles returns null when path cannot be listed; in that case no back row is added and
        // an empty list is posted.
        File[] files = mFile.listFiles();
        if (files != null) {
            for (File f : files) {
                // Names beginning with a dot are skipped here and again when counting a folder's
                // children.
                if (!f.getName().startsWith(".")) {
                    ChatExpressionFileData data = new ChatExpressionFileData();
                    data.setFileName(f.getName());
                    data.setFileLocalAddress(f.getPath());
                    data.isDirectory = f.isDirectory();
                    if (!data.isDirectory) {
                        String s = data.getFileName();
                        // A suffix is taken only from names with exactly one dot: "song.mp3" gives
                        // mp3, while "my.song.mp3" splits into 3 parts and "song" into 1, so both
                        // are skipped.
                        String[] split = s.split("\\.");
                        if (split.length == 2) {
                            data.setFileSuffix(split[1]);
                        } else {
                            continue;
                        }
                        data.setFileUpdateTime(mFileDateFormat.format(f.lastModified()));
                        data.setFileSize(FileHelper.getFileSize(f));
                        data.fileFormatSize = FileHelper.formatFileSize(data.getFileSize());
                    } else {
                        // Counting reads each subfolder's listing as well, so one scan touches two
                        // folder levels.
                        File[] files1 = f.listFiles();
                        int count = 0;
                        if (files1 != null && files1.length > 0) {
                            for (File f1 : files1) {
                                if (f1.getName().startsWith(".")) {
                                    continue;
                                }
                                if (f1.isDirectory()) {
                                    count++;
                                } else {
                                    String name = f1.getName();
                                    String[] split = name.split("\\.");
                                    // Uses the same one-dot rule, and the suffix must also be
                                    // accepted; for example, a folder holding sub/, a.mp3, b.txt
                                    // and .x counts 2.
                                    if (split.length == 2 && mFormatList.contains(split[1])) {
                                        count++;
                                    }
                                }
                            }
                        }
                        data.fileChildCount = count;
                    }
                    if (data.isDirectory) {
                        data.fileIcon = R.drawable.img_file_directory;
                        mListDir.add(data);
                    } else {
                        // A file with a single-dot name but a suffix that is not accepted is
                        // dropped here, after its date and size have already been read.
                        if (mFormatList.contains(data.getFileSuffix())) {
                            // An empty MD5 result leaves fileMd5 unset, and the file is still
                            // listed.
                            String fileMD5 = FileHelper.getFileMD5(data.getFileLocalAddress());
                            if (!TextUtils.isEmpty(fileMD5)) {
                                data.setFileMd5(fileMD5);
                            }
                            mListFile.add(data);
                        }
                    }
                }
            }
            // Folders and files are sorted by name separately, so every folder comes before every
            // file.
            Collections.sort(mListDir, new FileCompare());
            Collections.sort(mListFile, new FileCompare());
            mNewList.addAll(mListDir);
            mNewList.addAll(mListFile);
            // An exact string comparison with ROOT_PATH decides whether the back row is added.
            if (!path.equals(FileConfig.ROOT_PATH)) {
                //返回上一页，在根目录下不用添加
                ChatExpressionFileData data = new ChatExpressionFileData();
                data.isDirectory = true;
                data.setFileName(FileConfig.BACK_TEXT);
                // Tapping this row loads the parent folder in the same way as any other folder
                // row.
                data.setFileLocalAddress(mFile.getParent());
                data.fileIcon = R.drawable.img_file_directory;
                mNewList.add(0, data);
            }
        }
        // The list is swapped on the main handler so that mList and notifyDataSetChanged change
        // together with the adapter's reads.
        BaseApp.getInstance().mHandler.post(() -> {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(mNewList);
            if (mLocalFileAdapter != null) {
                mLocalFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_file;
    }
}
