/*
 * Shows the list of users found by shaking, copied from FindSystemMsgHelper when the screen is
 * built, and lets the user clear it or open a user's profile. initView sets up the title bar first
 * and then fills mList and binds it to the list view. The title bar's click action empties both
 * mList and the helper's stored data. Tapping a row asks the server for that user's nearby info.
 * Depending on the friendship flag in the reply, it then opens either the contact details screen
 * or the stranger details screen.
 */
package com.solrenix.android.module_find.shake;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.NearByUserInfo;
import com.quaterio.lib_network.bean.find.shake.GetAllShakeSayHelloList;
import com.quaterio.lib_network.bean.find.shake.Shake;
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

public class ShakeHistoryActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mListView)
    SwipeRecyclerView mListView;
    /**
     * Backing list passed to the adapter below. It is filled once in initList and is only emptied
     * afterwards, by the title bar's clear action.
     */
    private List<Shake> mList = new ArrayList<>();
    private CommonHasEmptyAdapter<Shake> mShakeHistoryAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initList();
    }

    private void initTitle() {
        mTitleView.setTitle("摇到的历史");
        mTitleView.setRightText("清除");
        // The local list is cleared and the adapter notified only when it has items. The helper's
        // stored shake data is cleared on every tap, even when the list is already empty.
        mTitleView.setOnViewClickListener(() -> {
            if (mList.size() > 0) {
                mList.clear();
                mShakeHistoryAdapter.notifyDataSetChanged();
            }
            FindSystemMsgHelper.getInstance().clearShakeData();
        });
    }

    private void initList() {
        // addAll copies the helper's current entries into mList, so entries the helper gains later
        // do not show here until the screen is built again.
        mList.addAll(FindSystemMsgHelper.getInstance().getShakeList());

        mListView.setLayoutManager(new LinearLayoutManager(this));
        mShakeHistoryAdapter = new CommonHasEmptyAdapter<Shake>(mList, new CommonAdapter.OnMoreBindDataListener<Shake>() {
            @Override
            public void onBindViewHolder(Shake model, CommonViewHolder viewHolder, int type, int position) {
                viewHolder.setImageUrl(ShakeHistoryActivity.this, R.id.ivUserPhoto, 48, 48, model.getAvatar());
                viewHolder.setText(R.id.tvNickName, model.getNickname());
                viewHolder.setImageResource(R.id.ivSex, model.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
                viewHolder.setText(R.id.tvDistance, ConvertUtils.formatDistance(model.getDistance()));
                // Visibility and text are both set on every bind, so a recycled row never keeps
                // the signature state of a previous user.
                viewHolder.setVisibility(R.id.tvDesc, TextUtils.isEmpty(model.getPersonalized_signature()) ? View.GONE : View.VISIBLE);
                viewHolder.setText(R.id.tvDesc, model.getPersonalized_signature());
                // Every row gets an explicit background because rows are recycled. Without the
                // white branch, a view that once showed position 0 would keep the grey tint at
                // other positions.
                viewHolder.itemView.setBackgroundColor(position == 0 ? getResources().getColor(R.color.color_ededed) : Color.WHITE);
                // The lambda captures this row's model, so a tap loads the user who was bound to
                // the row at bind time.
                viewHolder.setOnClickListener(R.id.llItemLayout, v -> loadNearByUserInfo(model.getUser_id()));
            }

            @Override
            public int getItemType(int position) {
                // All rows share one type, so getLayoutId always returns the same item layout.
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_shake_history_item;
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder viewHolder, int type, int position) {
                viewHolder.setText(R.id.tvEmptyHint, "暂时没有摇一摇的记录");
            }
        };
        mListView.setAdapter(mShakeHistoryAdapter);
    }

    private void loadNearByUserInfo(String user_id) {
        // Fetches the tapped user's info by id; the reply decides which details screen opens.
        HttpManager.getInstance().nearByUserInfo(mDestroyProvider, user_id, new OnHttpCallBack<BaseData<NearByUserInfo>>(this) {
            @Override
            public void onSuccess(BaseData<NearByUserInfo> data, int requestId) {
                NearByUserInfo info = data.payload;
                // Friends go straight to the contact details screen with only the user id.
                if (info.isIs_friend()) {
                    UserDetailsActivity.startActivity(ShakeHistoryActivity.this, info.getUser_id());
                } else {
                    // Non-friends get a GetAllShakeSayHelloList filled field by field from the
                    // reply, with an empty message, because the stranger screen receives this bean
                    // as its intent extra.
                    GetAllShakeSayHelloList bean = new GetAllShakeSayHelloList();
                    bean.setNickname(info.getNickname());
                    bean.setAvatar(info.getAvatar());
                    bean.setGender(info.getGender());
                    bean.setPersonalized_signature(info.getPersonalized_signature());
                    bean.setUser_id(info.getUser_id());
                    bean.setDistance(info.getDistance());
                    bean.setMessage("");
                    bean.setArea(info.getArea());
                    // The extras mark the launch as a stranger greeting opened from the shake
                    // history, with apply type 8.
                    launcherActivity(AdjectiveUserDetailsActivity.class, intent -> {
                        intent.putExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, true);
                        intent.putExtra(AppConstant.EXTRA_INTENT_IN_SHAKE_HISTORY, true);
                        intent.putExtra(AppConstant.EXTRA_INTENT_BEAN, bean);
                        intent.putExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 8);
                    });
                }
            }

            @Override
            public void onFail(HttpError error) {
                // A failed lookup only shows a toast; no screen opens and the list is left
                // unchanged.
                Toast.makeText(ShakeHistoryActivity.this, getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake_history;
    }

    @Override
    protected boolean isStatusWhite() {
        // Returns false to the base class's status bar hook.
        return false;
    }
}
