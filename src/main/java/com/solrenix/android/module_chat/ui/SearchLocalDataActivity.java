/*
 * Searches the locally stored messages of one chat session for a typed key and lists the hits.
 * Each hit shows the sender's avatar and name, the message time and the text with the key
 * highlighted. startActivity puts the session id in the "CHAT_SESSION_ID" extra, and initView
 * reads it together with the repository and adapter. The keyboard's search action calls
 * searchData, which queries the repository on an ExecutorManager task. Then, on the UI thread, it
 * refills the list the adapter was built on and switches the multi-state view. Tapping a hit opens
 * that message's session through SessionHelper.
 */
package com.solrenix.android.module_chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.repository.ChatDetailsRepository;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchLocalDataActivity extends BaseActivity {
    @BindView(R.id.search_key)
    ClearEditText searchKey;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.data_list)
    RecyclerView dataList;
    @BindView(R.id.mu)
    MultiStateView mu;
    /**
     * The adapter is built on this list object, and searchData refreshes it in place with clear
     * and addAll before notifyDataSetChanged.
     */
    List<ChatDetailsData> mChatDetailsList = new ArrayList<>();
    CommonAdapter<ChatDetailsData> mChatDetailsAdapter;
    ChatDetailsRepository detailsRepository;

    /**
     * Session id read from the intent extra in initView; it is null when the extra is absent, and
     * it is passed to the repository to limit the search to this session.
     */
    private String friendId;
    TextView empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_local_data;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The empty view first shows a search hint; searchData replaces it with the no-result
        // text, so the hint shows only until the first search finishes.
        empty = (TextView) mu.findViewById(R.id.empty);
        empty.setText(R.string.text_search_hint2);
        friendId = getIntent().getStringExtra("CHAT_SESSION_ID");
        detailsRepository = RepositoryProvider.providerChatDetailsRepository();

        mChatDetailsAdapter = new CommonAdapter<>(mChatDetailsList, new CommonAdapter.OnBindDataListener<ChatDetailsData>() {
            @Override
            public void onBindViewHolder(ChatDetailsData model, CommonViewHolder viewHolder, int type, int position) {
                ImageView head = (ImageView) viewHolder.getView(R.id.head);
                TextView name = (TextView) viewHolder.getView(R.id.name);
                TextView date = (TextView) viewHolder.getView(R.id.date);
                TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
                String headUrl = "";
                String showName = "";
                // A message with no person id looks up the other side among contacts by friendId,
                // while one with a person id looks up a member of the group named by friendId. In
                // both branches an isMe value of 0 takes the avatar and nickname of the user from
                // AppConstant instead.
                if (StringUtils.isEmpty(model.getPersonId())) {
                    if (model.getIsMe() == 0) {
                        headUrl = AppConstant.getUser().avatar;
                        showName = AppConstant.getUser().nickname;
                    } else {
                        headUrl = ContactsHelper.getFriendsHeadUrl(model.getFriendId());
                        showName = ContactsHelper.getFriendsShowName(model.getFriendId());
                    }
                } else {
                    if (model.getIsMe() == 0) {
                        headUrl = AppConstant.getUser().avatar;
                        showName = AppConstant.getUser().nickname;
                    } else {
                        headUrl = GroupHelper.getGroupMemberHeadUrl(model.getFriendId(), model.getPersonId());
                        showName = GroupHelper.getGroupMemberName(model.getFriendId(), model.getPersonId());
                    }
                }
                GlideHelper.loadRoundUrl(SearchLocalDataActivity.this, headUrl, 4, 30, 30, head);
                name.setText(showName);
                // getMsgTime is wrapped in a Date, so it is read as epoch milliseconds.
                date.setText(TimeUtil.getTimeStringAutoShort2(new Date(model.getMsgTime()), true));
                // The highlight uses the box's text at bind time, trimmed, so rows bound after the
                // user edits the box highlight the new text, not the searched key.
                tvContent.setText(TextHelper.getColorString(model.getMsg().trim(), searchKey.getText().toString().trim(),
                        getResources().getColor(R.color.color_main)));
                viewHolder.itemView.setOnClickListener(v -> {
                    SessionHelper.startSession(SearchLocalDataActivity.this, model);
                });
            }


            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_chat_data_search_item;
            }
        });

        // Only the IME search action is handled and consumed; with an empty box it returns without
        // a query and the list stays as it was. Other actions return false so the editor handles
        // them as usual.
        searchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchKey.getText())) {
                    //空数据
                    return true;
                }
                searchData();
                return true;
            }
            return false;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataList.setLayoutManager(linearLayoutManager);
        dataList.setAdapter(mChatDetailsAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Launcher for this screen; targetId becomes friendId and scopes the search.
     */
    public static void startActivity(Context context, String targetId) {
        Intent intent = new Intent(context, SearchLocalDataActivity.class);
        intent.putExtra("CHAT_SESSION_ID", targetId);
        context.startActivity(intent);
    }

    /**
     * The key, the user id stored under "sp_user_id" and friendId are read inside onThread, and
     * the hits are gathered in a local list there. They are copied into mChatDetailsList only in
     * onUIThread, so the adapter's list changes only on the UI thread.
     */
    private void searchData() {
        final List<ChatDetailsData> result = new ArrayList<>();
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadPoolListener() {
            @Override
            public void onThread() {
                L.e("拉数据");
                result.addAll(detailsRepository.getMessageBySearchKey(searchKey.getText().toString().trim(),
                        SPUtils.getInstance().getString("sp_user_id"), friendId));
            }

            @Override
            public void onUIThread() {
                mChatDetailsList.clear();
                mChatDetailsList.addAll(result);
                empty.setText(R.string.text_user_empty);
                // 无结果时显示空状态，否则显示内容
                mu.setViewState(mChatDetailsList.size() == 0 ? 2 : 0);
                mChatDetailsAdapter.notifyDataSetChanged();
            }
        });
    }
}
