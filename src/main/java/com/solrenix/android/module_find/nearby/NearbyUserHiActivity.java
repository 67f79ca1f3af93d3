/*
 * Shows the nearby users who have sent the current user a greeting, loads them from the server on
 * start and lets the user open a sender's details or clear the whole list. mList backs the
 * adapter, so every change to it is followed by a notify call. Tapping "look" on a row fetches
 * that user's info. Friends open in UserDetailsActivity. Others open in
 * AdjectiveUserDetailsActivity with a greeting bean built from the info plus the row's message. A
 * matching activity result reloads the list.
 */
package com.solrenix.android.module_find.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.GetAllNearByPeopleSayHelloList;
import com.quaterio.lib_network.bean.find.nearby.NearByUserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NearbyUserHiActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mListView)
    SwipeRecyclerView mNearbyHiListView;

    /**
     * Shared with mNearbyHiAdapter: the list is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<GetAllNearByPeopleSayHelloList> mList = new ArrayList<>();
    private CommonHasEmptyAdapter<GetAllNearByPeopleSayHelloList> mNearbyHiAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is created in initList before loadNearByHiList runs, so it already exists
        // when the network callback notifies it.
        initTitleView();
        initList();
        loadNearByHiList();
    }

    private void initTitleView() {
        mTitleView.setTitle("附近打招呼的人");
        mTitleView.setRightText("清空");
        mTitleView.setOnViewClickListener(() -> {
            clearNearByHiList();
        });
    }

    private void initList() {
        mNearbyHiListView.setLayoutManager(new LinearLayoutManager(this));
        mNearbyHiAdapter = new CommonHasEmptyAdapter<>(mList, new CommonAdapter.OnMoreBindDataListener<GetAllNearByPeopleSayHelloList>() {
            @Override
            public void onBindViewHolder(GetAllNearByPeopleSayHelloList getAllNearByUser, CommonViewHolder viewHolder, int position, int type) {
                viewHolder.setImageUrl(NearbyUserHiActivity.this, R.id.ivUserPhoto, 48, 48, getAllNearByUser.getAvatar());
                viewHolder.setText(R.id.tvNickName, getAllNearByUser.getNickname());
                // Any gender value other than "MALE" gets the woman icon.
                viewHolder.setImageResource(R.id.ivSex, getAllNearByUser.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
                viewHolder.setText(R.id.tvTextContent, getAllNearByUser.getMessage());
                // Status 0 marks a greeting that has not been acted on: the look button shows and
                // the status label hides. Any other status reverses this and shows the "added"
                // text.
                viewHolder.setVisibility(R.id.tvLook, getAllNearByUser.getStatus() == 0 ? View.VISIBLE : View.GONE);
                viewHolder.setText(R.id.tvStatus, getAllNearByUser.getStatus() == 0 ? "" : viewHolder.itemView.getContext().getString(R.string.text_added));
                viewHolder.setVisibility(R.id.tvStatus, getAllNearByUser.getStatus() == 0 ? View.GONE : View.VISIBLE);
                if (getAllNearByUser.getStatus() == 0) {
                    // A click passes the row's own message on, so the details screen can show the
                    // greeting even though the user-info response is used for everything else.
                    viewHolder.setOnClickListener(R.id.tvLook, view -> {
                        loadNearByUserInfo(getAllNearByUser.getUser_id(), getAllNearByUser.getMessage());
                    });
                }
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_nearby_hi_item;
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int position, int type) {
                holder.setText(R.id.tvEmptyHint, "未找到附近的用户");
            }
        };
        mNearbyHiListView.setAdapter(mNearbyHiAdapter);
    }

    private void loadNearByHiList() {
        HttpManager.getInstance().getAllPeopleSayHelloList(mDestroyProvider, new OnHttpCallBack<BaseData<List<GetAllNearByPeopleSayHelloList>>>(this) {
            @Override
            public void onSuccess(BaseData<List<GetAllNearByPeopleSayHelloList>> response, int optionCode) {
                try {
                    // A null or empty payload leaves the current rows untouched rather than
                    // emptying the list.
                    if (response.payload != null && response.payload.size() > 0) {
                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending duplicates.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        mList.addAll(response.payload);
                        mNearbyHiAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    private void loadNearByUserInfo(String userId, String message) {
        HttpManager.getInstance().nearByUserInfo(mDestroyProvider, userId, new OnHttpCallBack<BaseData<NearByUserInfo>>(this) {
            @Override
            public void onSuccess(BaseData<NearByUserInfo> response, int optionCode) {
                NearByUserInfo nearByUserInfo = response.payload;
                // Friends go straight to their regular profile by user id. Everyone else goes to
                // the stranger view, which receives the say-hello flag, the copied bean and a
                // fixed apply type.
                if (nearByUserInfo.isIs_friend()) {
                    UserDetailsActivity.startActivity(NearbyUserHiActivity.this, nearByUserInfo.getUser_id());
                } else {
                    GetAllNearByPeopleSayHelloList getAllNearByUser = new GetAllNearByPeopleSayHelloList();
                    getAllNearByUser.setNickname(nearByUserInfo.getNickname());
                    getAllNearByUser.setAvatar(nearByUserInfo.getAvatar());
                    getAllNearByUser.setGender(nearByUserInfo.getGender());
                    getAllNearByUser.setPersonalized_signature(nearByUserInfo.getPersonalized_signature());
                    getAllNearByUser.setUser_id(nearByUserInfo.getUser_id());
                    getAllNearByUser.setDistance(nearByUserInfo.getDistance());
                    getAllNearByUser.setMessage(message);
                    getAllNearByUser.setArea(nearByUserInfo.getArea());
                    launcherActivity(AdjectiveUserDetailsActivity.class, intent -> {
                        intent.putExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, true);
                        intent.putExtra(AppConstant.EXTRA_INTENT_BEAN, getAllNearByUser);
                        intent.putExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 7);
                    });
                }
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(NearbyUserHiActivity.this, getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clearNearByHiList() {
        // With nothing shown locally, the server call is skipped entirely.
        if (mList.size() == 0) {
            return;
        }
        HttpManager.getInstance().clearAllPeopleSayHelloList(mDestroyProvider, new OnHttpCallBack<BaseData<String>>(this) {
            @Override
            public void onSuccess(BaseData<String> response, int optionCode) {
                // The local list is cleared only after the server confirms the clear, so a failed
                // request leaves the rows in place and shows a toast instead.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mNearbyHiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(NearbyUserHiActivity.this, getString(R.string.text_operation_fail_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with the say-hello apply-friend result triggers a reload, which
        // fetches fresh row statuses from the server.
        if (requestCode == 0) {
            if (resultCode == AppConstant.CODE_SAY_HELLO_APPLY_FRIEND_RESULT) {
                loadNearByHiList();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_user_hi;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
