/*
 * Shows the repository's expression files of scene type 2 as a tickable list and reports each tick
 * or untick to an OnSelectFileListener. initView starts a background repository query and builds
 * the list straight away, so the empty row shows until onUIThread refills mList and builds the
 * adapter again. mList is the adapter's backing list, and only the UI-thread callbacks write to
 * it. If no listener has been set through setOnSelectFileListener, a click only flips the row's
 * own selection mark.
 */
package com.solrenix.android.module_chat.ui.file.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatExpressionFileData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.file.config.FileConfig;
import com.solrenix.android.module_chat.ui.file.listener.OnSelectFileListener;

import java.util.ArrayList;
import java.util.List;

public class FriendFileFragment extends BaseFragment {

    @BindView(R.id.mFriendListView)
    SwipeRecyclerView mFriendListView;

    private CommonHasEmptyAdapter<ChatExpressionFileData> mFriendFileAdapter;
    /**
     * Handed by reference to every adapter that initListView builds; it is cleared and refilled in
     * place so that reference stays valid.
     */
    private List<ChatExpressionFileData> mList = new ArrayList<>();
    private OnSelectFileListener mOnSelectFileListener;

    public void setOnSelectFileListener(OnSelectFileListener mOnSelectFileListener) {
        this.mOnSelectFileListener = mOnSelectFileListener;
    }

    @Override
    public void initView() {
        initData();
        initListView();
    }

    private void initData() {
        // The repository query runs in onThread, and its result is delivered to onUIThread, which
        // is the only place here that writes mList.
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<List<ChatExpressionFileData>>() {
            @Override
            public List<ChatExpressionFileData> onThread() {
                return RepositoryProvider.providerChatExpressionFileRepository()
                        .getExpressionFilesInSceneType(2);
            }

            @Override
            public void onUIThread(List<ChatExpressionFileData> chatExpressionFileData) {
                // Clearing first makes a repeated load replace the rows rather than append to
                // them; the size check only skips clearing a list that is already empty.
                if (mList.size() > 0) {
                    mList.clear();
                }
                // addAll throws NullPointerException on null, so the query has to return an empty
                // list when nothing matches.
                mList.addAll(chatExpressionFileData);
                // Builds a fresh adapter over the refilled mList instead of notifying the adapter
                // that initView made.
                initListView();
            }
        });
    }

    /**
     * May run more than once; each call replaces both the layout manager and the adapter.
     */
    private void initListView() {
        mFriendListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFriendFileAdapter = new CommonHasEmptyAdapter<ChatExpressionFileData>(mList, new CommonAdapter.OnMoreBindDataListener<ChatExpressionFileData>() {
            @Override
            public void onBindViewHolder(ChatExpressionFileData data, CommonViewHolder holder, int type, int position) {
                holder.setImageResource(R.id.mIvSelect, data.isSelect ? R.drawable.img_file_select : R.drawable.unselected);
                holder.setText(R.id.mTvFileName, data.getFileName());
                holder.setText(R.id.mTvFileSize, FileHelper.formatFileSize(data.getFileSize()));
                holder.setText(R.id.mTvFileDate, data.getFileUpdateTime());

                // The suffix match is exact and case-sensitive, so a suffix such as "MP3" sets no
                // icon here.
                if (data.getFileSuffix().equals(FileConfig.mInputFormat[0])) {
                    holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_mp3);
                } else if (data.getFileSuffix().equals(FileConfig.mInputFormat[1])) {
                    holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_wma);
                } else if (data.getFileSuffix().equals(FileConfig.mInputFormat[2])) {
                    holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_wav);
                } else if (data.getFileSuffix().equals(FileConfig.mInputFormat[3])) {
                    holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_amr);
                } else if (data.getFileSuffix().equals(FileConfig.mInputFormat[4])) {
                    holder.setImageResource(R.id.mIvFileIcon, R.drawable.img_file_m4a);
                }
                // position is the one captured at bind time. The selection flips first, and the
                // listener is told afterwards; a selection that selectFile refuses is flipped back.
                holder.itemView.setOnClickListener(v -> {
                    data.isSelect = !data.isSelect;
                    // The formatted size is filled in before the listener sees the item.
                    data.fileFormatSize = FileHelper.formatFileSize(data.getFileSize());
                    mList.set(position, data);
                    mFriendFileAdapter.notifyItemChanged(position);
                    if (mOnSelectFileListener != null) {
                        if (data.isSelect) {
                            if (!mOnSelectFileListener.selectFile(data)) {
                                data.isSelect = false;
                                mFriendFileAdapter.notifyItemChanged(position);
                            }
                        } else {
                            // An untick is not checked with the listener; the flip already made
                            // stands.
                            mOnSelectFileListener.unSelectFile(data);
                        }
                    }
                });
            }

            @Override
            public int getItemType(int i) {
                // There is a single row type, so getLayoutId always receives type 0.
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_friend_file_item;
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int type, int position) {
                // Hint for the empty-state row, which also appears while the first query is still
                // running.
                holder.setText(R.id.tvEmptyHint, "没有文件");
            }
        };
        mFriendListView.setAdapter(mFriendFileAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_file;
    }
}
