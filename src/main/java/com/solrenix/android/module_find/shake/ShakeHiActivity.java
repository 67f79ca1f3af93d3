/*
 * Shows the people who said hi through shake, grouped under date headings. On start it builds the
 * title and the list, requests the entries from the server and clears the shake-hi data held by
 * FindSystemMsgHelper. The response is flattened into one list of title rows and content rows that
 * the adapter renders by type. Tapping look on an active entry fetches that user: friends open the
 * contact details screen and others open the stranger details screen. Returning with the apply
 * result reloads the list.
 */
package com.solrenix.android.module_find.shake;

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
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.NearByUserInfo;
import com.quaterio.lib_network.bean.find.shake.GetAllShakeSayHelloList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 摇一摇打招呼的人
 */
public class ShakeHiActivity extends BaseActivity {

    /**
     * Filled in by ShakeHiActivity_ViewBinding.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mListView)
    SwipeRecyclerView mListView;

    /**
     * When the list has no rows, it shows the empty layout through onBindEmptyViewHolder.
     */
    private CommonHasEmptyAdapter<GetAllShakeSayHelloList> mShakeHiAdapter;

    /**
     * The same list object is given to the adapter. Title and content rows are interleaved here,
     * so changes here followed by notifyDataSetChanged refresh the screen.
     */
    private List<GetAllShakeSayHelloList> mList = new ArrayList<>();
    /**
     * Date headings already inserted, so each heading appears only once per load.
     */
    private List<String> mListTitle = new ArrayList<>();

    /**
     * These values are written into each row's type field and decide its layout.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake_hi;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title and adapter are set up before the request starts, because the response
        // callback uses the adapter.
        this.initTitle();
        this.initList();
        this.loadShakeHiList();

        FindSystemMsgHelper.getInstance().clearShakeHiData();
    }

    private void initTitle() {
        mTitleView.setTitle("打招呼的人");
        // The title view's click callback only empties the local list and redraws it. Nothing is
        // sent to the server.
        mTitleView.setOnViewClickListener(() -> {
            if (mList.size() > 0) {
                mList.clear();
                mShakeHiAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initList() {
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mShakeHiAdapter = new CommonHasEmptyAdapter<GetAllShakeSayHelloList>(mList, new CommonAdapter.OnMoreBindDataListener<GetAllShakeSayHelloList>() {
            @Override
            public int getItemType(int position) {
                // The view type comes from the row bean itself, set during loading.
                return mList.get(position).getType();
            }

            @Override
            public int getLayoutId(int type) {
                // The literal 0 equals TYPE_TITLE. Any other type uses the content layout.
                if (type == 0) {
                    return R.layout.layout_shake_hi_title_item;
                } else {
                    return R.layout.layout_shake_hi_item;
                }
            }

            @Override
            public void onBindViewHolder(GetAllShakeSayHelloList bean, CommonViewHolder viewHolder, int type, int position) {
                // Re-reads the type from mList instead of using the type argument.
                int itemType = mList.get(position).getType();
                if (itemType == TYPE_TITLE) {
                    viewHolder.setText(R.id.mTitle, bean.getTitle());
                } else if (itemType == TYPE_CONTENT) {
                    viewHolder.setImageUrl(ShakeHiActivity.this, R.id.ivUserPhoto, 48, 48, bean.getAvatar());
                    viewHolder.setText(R.id.tvNickName, bean.getNickname());
                    // "MALE" gets the man icon, and every other value gets the woman icon. The
                    // gender must be non-null because equals is called on it.
                    viewHolder.setImageResource(R.id.ivSex, bean.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
                    viewHolder.setText(R.id.tvTextContent, bean.getMessage());
                    int status = bean.getStatus();
                    // Status 1 shows the look button and hides the status text.
                    if (status == 1) {
                        viewHolder.setVisibility(R.id.tvLook, View.VISIBLE);
                        viewHolder.setVisibility(R.id.tvStatus, View.GONE);
                        // Hands the row's user id and active flag to the user-info request.
                        viewHolder.setOnClickListener(R.id.tvLook, view -> loadNearByUserInfo(bean.getUser_id(), bean.getIs_active()));
                    } else if (status == 2 | status == 3) {
                        viewHolder.setVisibility(R.id.tvLook, View.GONE);
                        viewHolder.setVisibility(R.id.tvStatus, View.VISIBLE);
                        int status1 = bean.getStatus();
                        if (status1 == 2) {
                            viewHolder.setText(R.id.tvStatus, "已添加");
                        } else if (status1 == 3) {
                            viewHolder.setText(R.id.tvStatus, "已过期");
                        } else {
                            viewHolder.setText(R.id.tvStatus, "未知状态");
                        }
                    }
                }
            }
        }) {

            @Override
            public void onBindEmptyViewHolder(CommonViewHolder viewHolder, int type, int position) {
                // The hint text for the empty state.
                viewHolder.setText(R.id.tvEmptyHint, "暂时没有人向你打招呼");
            }
        };
        mListView.setAdapter(mShakeHiAdapter);
    }

    private void loadShakeHiList() {
        // The activity is passed to the callback.
        HttpManager.getInstance().getAllShakeSayHelloList(mDestroyProvider, new OnHttpCallBack<BaseData<List<GetAllShakeSayHelloList>>>(this) {
            @Override
            public void onSuccess(BaseData<List<GetAllShakeSayHelloList>> listBaseData, int ids) {
                try {
                    List<GetAllShakeSayHelloList> payload = listBaseData.payload;
                    // A null or empty payload returns without clearing, so rows already shown
                    // stay.
                    if (payload != null && payload.size() > 0) {
                        // Both lists are cleared before rebuilding, so a reload does not duplicate
                        // headings or rows.
                        if (mListTitle.size() > 0) mListTitle.clear();
                        if (mList.size() > 0) mList.clear();

                        // A heading is inserted the first time each date string appears. Dates A,
                        // A, B give [A, item, item, B, item]. Dates A, B, A give [A, item, B,
                        // item, item], so the third item sits under B.
                        for (int i = 0; i < payload.size(); i++) {
                            GetAllShakeSayHelloList list = payload.get(i);
                            String shakeHiTime = TimeUtils.getInstance().shakeHiTime(list.getCreated_at());
                            if (!mListTitle.contains(shakeHiTime)) {
                                mListTitle.add(shakeHiTime);
                                GetAllShakeSayHelloList titleList = new GetAllShakeSayHelloList();
                                titleList.setType(TYPE_TITLE);
                                titleList.setTitle(shakeHiTime);
                                mList.add(titleList);
                            }

                            list.setType(TYPE_CONTENT);
                            mList.add(list);
                        }
                        mShakeHiAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
            }
        });
    }

    /**
     * isActive is forwarded unchanged from the tapped row.
     */
    private void loadNearByUserInfo(String userId, final int isActive) {
        HttpManager.getInstance().nearByUserInfo(mDestroyProvider, userId, new OnHttpCallBack<BaseData<NearByUserInfo>>(this) {
            @Override
            public void onSuccess(BaseData<NearByUserInfo> listBaseData, int ids) {
                NearByUserInfo userInfo = listBaseData.payload;
                // Friends go straight to the contact details screen by user id.
                if (userInfo.isIs_friend()) {
                    UserDetailsActivity.startActivity(ShakeHiActivity.this, userInfo.getUser_id());
                } else {
                    // For non-friends, a bean is built from the fetched profile and passed to the
                    // stranger details screen.
                    GetAllShakeSayHelloList bean = new GetAllShakeSayHelloList();
                    bean.setNickname(userInfo.getNickname());
                    bean.setAvatar(userInfo.getAvatar());
                    bean.setGender(userInfo.getGender());
                    bean.setPersonalized_signature(userInfo.getPersonalized_signature());
                    bean.setUser_id(userInfo.getUser_id());
                    bean.setDistance(userInfo.getDistance());
                    // The message is set to an empty string rather than left unset.
                    bean.setMessage("");
                    bean.setArea(userInfo.getArea());
                    bean.setIs_active(isActive);
                    launcherActivity(AdjectiveUserDetailsActivity.class, intent -> {
                        // The stranger-say-hello flag is true only when isActive is 0.
                        intent.putExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, isActive == 0);
                        intent.putExtra(AppConstant.EXTRA_INTENT_BEAN, bean);
                        intent.putExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 8);
                    });
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                // Any failure shows the same try-again toast.
                Toast.makeText(ShakeHiActivity.this, getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request code 0 comes back with the say-hello apply result code.
        if (requestCode == 0 && resultCode == AppConstant.CODE_SAY_HELLO_APPLY_FRIEND_RESULT) {
            this.loadShakeHiList();
        }
    }
}
