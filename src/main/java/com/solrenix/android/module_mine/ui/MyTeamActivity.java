/*
 * Builds the team screen. Startup sets a title-bar action, asks the server for team info and puts
 * a banner ad into its container. The success callback hands the payload map to updateInfo, which
 * fills the user header, invite code, two counters and two optional user cards. updateInfo also
 * sets isRanger, which the tips dialog in initRangerView reads each time it opens, so the tip
 * depends on whether data has arrived. A failed request changes nothing, and the layout keeps its
 * initial state.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.MyTeamInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.List;
import java.util.Map;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.tv_my_invite)
    TextView tvMyInvite;
    @BindView(R.id.ll_my_invite)
    LinearLayout llMyInvite;
    @BindView(R.id.tv_my_ranger)
    TextView tvMyRanger;
    @BindView(R.id.ll_my_ranger)
    LinearLayout llMyRanger;
    @BindView(R.id.ad_container_layout)
    FrameLayout adContainerLayout;
    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;
    @BindView(R.id.iv_invite_photo)
    ImageView ivInvitePhoto;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.tv_invite_id)
    TextView tvInviteId;
    @BindView(R.id.tv_invite_size)
    TextView tvInviteSize;
    @BindView(R.id.ll_invite_layout)
    LinearLayout llInviteLayout;
    @BindView(R.id.ll_invite_none_layout)
    LinearLayout llInviteNoneLayout;
    @BindView(R.id.iv_ranger_photo)
    ImageView ivRangerPhoto;
    @BindView(R.id.tv_ranger_name)
    TextView tvRangerName;
    @BindView(R.id.tv_ranger_id)
    TextView tvRangerId;
    @BindView(R.id.tv_ranger_size)
    TextView tvRangerSize;
    @BindView(R.id.ll_ranger_layout)
    LinearLayout llRangerLayout;
    @BindView(R.id.ll_ranger_none_layout)
    LinearLayout llRangerNoneLayout;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    private DialogView mRangerView;
    private TextView tv_dialog_content;

    /**
     * Stays false until updateInfo reads "is_knight". A tap on the ranger row before the response
     * arrives therefore shows the no-ranger tip.
     */
    private boolean isRanger = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The request only fills views through its callback, so the screen first shows the layout
        // defaults. The banner call does not wait for the request.
        initListener();
        loadData();
        ADManager.getInstance().banner(this, adContainerLayout);
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    private void initListener() {
        titleView.setOnViewClickListener(() -> WebBrowserActivity.launcherActivity(this, 7));
    }

    @OnClick({R.id.ll_my_invite, R.id.ll_my_ranger,R.id.iv_copy})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_my_invite:
                ActivityUtils.startActivity(MyInviteActivity.class);
                break;
            case R.id.ll_my_ranger:
                initRangerView();
                break;
            case R.id.iv_copy:
                // Copies whatever tvInviteCode shows right now. Before updateInfo runs, that is
                // the layout's initial text, and the success toast still appears.
                ClipHelper.getInstance().copyText(this,tvInviteCode.getText().toString());
                ToastUtil.showToastIOS(this,getString(R.string.text_common_copy_success));
                break;
        }
    }

    private void loadData() {
        HttpManager.getInstance().myTeamInfo(new OnHttpCallBack<BaseData<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseData<Map<String, Object>> mapBaseData, int requestCode) {
                L.i("payload ->" + mapBaseData.payload);
                Map<String, Object> data = mapBaseData.payload;
                // A null or empty payload skips updateInfo, so no view changes. onFail below is
                // empty, so a failure looks the same to the user.
                if (data != null && data.size() > 0) {
                    updateInfo(data);
                }
            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }

    private void updateInfo(Map<String, Object> data) {
        //头像
        GlideHelper.loadRoundUrl(this, ConvertUtils.objToStr(data.get("avatar"), ""), 4, 61, 61, ivUserHead);
        // The value is read as text and parsed as a double, so both "1" and "1.0" become 1.0, cast
        // to 1, and give true. A missing key takes the "0" default and gives false. Non-numeric
        // text throws NumberFormatException.
        isRanger = (int) Double.parseDouble(ConvertUtils.objToStr(data.get("is_knight"), "0")) ==1;
        ivUserIcon.setVisibility(isRanger?View.VISIBLE:View.GONE);
        tvInviteCode.setText(ConvertUtils.objToStr(data.get("invitation_code"), ""));
        //昵称
        tvNickname.setText(ConvertUtils.objToStr(data.get("nickname"), ""));
        //用户ID
        tvUserId.setText(getString(R.string.text_user_info_userid, ConvertUtils.objToStr(data.get("username"), "")));
        //我的邀请
        double invitation_total = Double.parseDouble(ConvertUtils.objToStr(data.get("invitation_total"), "0"));
        tvMyInvite.setText(String.valueOf((int) invitation_total));
        double guarding_total = Double.parseDouble(ConvertUtils.objToStr(data.get("guarding_total"), "0"));
        tvMyRanger.setText(String.valueOf((int) guarding_total));

        // a list value is not a single user object and is skipped
        Object my_parent = data.get("my_parent");
        if (!(my_parent instanceof List)) {
            // Turns the untyped map value back into JSON so Gson can fill the typed bean. A null
            // value serialises to "null", parses back to null, and the card is skipped.
            String myParentJson = GsonUtils.getInstance().getGson().toJson(my_parent);
            MyTeamInfo.MyParentBean knightBean = GsonUtils.getInstance().getGson().fromJson(myParentJson, MyTeamInfo.MyParentBean.class);
            if (knightBean != null) {
                GlideHelper.loadRoundUrl(this, knightBean.getAvatar(), 4, 38, 38, ivInvitePhoto);
                tvInviteName.setText(knightBean.getNickname());
                tvInviteId.setText(getString(R.string.text_user_info_userid, knightBean.getUsername()));
                tvInviteSize.setText(String.valueOf(knightBean.getAssets()));


                // The filled card replaces the empty placeholder. Nothing here switches it back,
                // so a later call with no parent keeps the earlier card.
                llInviteLayout.setVisibility(View.VISIBLE);
                llInviteNoneLayout.setVisibility(View.GONE);
            }
        }

        Object my_knight = data.get("my_knight");
        // Same conversion as for my_parent, into MyKnightBean. A list value or null leaves the
        // ranger placeholder showing.
        if (!(my_knight instanceof List)) {
            String myKnightJson = GsonUtils.getInstance().getGson().toJson(my_knight);
            MyTeamInfo.MyKnightBean knightBean = GsonUtils.getInstance().getGson().fromJson(myKnightJson, MyTeamInfo.MyKnightBean.class);
            if (knightBean != null) {
                GlideHelper.loadRoundUrl(this, knightBean.getAvatar(), 4, 38, 38, ivRangerPhoto);
                tvRangerName.setText(knightBean.getNickname());
                tvRangerId.setText(getString(R.string.text_user_info_userid, knightBean.getUsername()));
                tvRangerSize.setText(String.valueOf(knightBean.getAssets()));

                llRangerLayout.setVisibility(View.VISIBLE);
                llRangerNoneLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog and its content view are built once and cached in fields. Every call only resets
     * the content text from the current isRanger and shows the same dialog again.
     */
    private void initRangerView(){
        if(mRangerView==null){
            mRangerView = DialogManager.getInstance().initView(this,R.layout.dialog_ranger_tips);
            TextView tv_dialog_title = mRangerView.findViewById(R.id.tv_dialog_title);
            tv_dialog_title.setText(getString(R.string.text_team_data_seay));
            tv_dialog_content = mRangerView.findViewById(R.id.tv_dialog_content);
            mRangerView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view->DialogManager.getInstance().hide(mRangerView));
        }
        tv_dialog_content.setText(getString(isRanger?R.string.text_team_tips_seay:R.string.text_team_no_ranger_tips));
        DialogManager.getInstance().show(mRangerView);
    }
}
