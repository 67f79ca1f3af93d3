/*
 * Collects the profile a user completes after first login (avatar, nickname, password, sex, area
 * and an optional invite code), submits it, then opens MainActivity. initView prepares the
 * database and OSS, labels the required fields, wires text watchers that recompute whether done is
 * enabled, and asks the server for an existing invite code. Tapping done either submits directly
 * or first looks up the inviter and asks for confirmation; both routes end in setUserInfo. The
 * avatar is cropped, uploaded to OSS, registered with the server, and its URL kept in headUrl,
 * while the chosen area path is kept in mDataList; both are read only when the form is submitted.
 */
package com.solrenix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.listener.OnTextWatcherListener;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.LibDbLauncher;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.AreaList;
import com.quaterio.lib_network.bean.mine.GetCode;
import com.quaterio.lib_network.bean.mine.HeadImageModification;
import com.quaterio.lib_network.bean.mine.InviterInfo;
import com.quaterio.lib_network.bean.mine.SetUserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;
import com.solrenix.android.view.CityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称:FirstEditUserActivity
 * 类描述:首次登录-完善用户资料
 */
public class FirstEditUserActivity extends BaseActivity {

    /**
     * URL of the avatar the server accepted. It stays empty until headPortraitUpload succeeds, and
     * that empty value is what setUserInfo sends when no avatar was set.
     */
    private String headUrl = "";
    /**
     * Set when the server already holds an invite code for this user, so a done tap submits
     * without the inviter lookup.
     */
    private boolean isExist;
    /**
     * Copy of the invite field taken on each done tap. getInviteCodeInfo and setUserInfo read it,
     * and it is sent as null when empty.
     */
    private String inviteCode;
    /**
     * Dialogs are built lazily on first use and then reused, so their listeners are attached only
     * once.
     */
    private DialogView mCityDialog, mEditHeadView, inviteInfoTipsView;
    private LoadingDialog mLoadingDialog;
    public static String ACTION_TYPE_EXT = "ACTION_TYPE";
    /**
     * When this value arrives as the action type, the invite and password rows are hidden and
     * doneEnable stops requiring a password.
     */
    public static String NO_AREA_GENDER = "no_area_gender";//隐藏邀请码、密码输入
    /**
     * Action type from the launching intent. It may be null, and both checks treat null as the
     * full form.
     */
    private String action_type;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.select_head)
    FrameLayout selectHead;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.invite_code)
    EditText inviteCodeView;
    @BindView(R.id.nickname)
    ClearEditText nickname;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.show_pwd)
    TextView showPwd;
    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.title_nick)
    TextView titleNick;
    @BindView(R.id.title_pwd)
    TextView titlePwd;
    @BindView(R.id.title_sex)
    TextView titleSex;
    @BindView(R.id.title_city)
    TextView titleCity;

    /**
     * Launches this screen with the given action type as an extra; FullAdActivity passes the
     * stored sp_action_type here.
     */
    public static void startActivity(Context context, String action_type) {
        Intent intent = new Intent(context, FirstEditUserActivity.class);
        intent.putExtra(ACTION_TYPE_EXT, action_type);
        context.startActivity(intent);
    }

    /**
     * Area path chosen in the city picker, top level first. Its first three entries become the
     * area IDs sent on submit.
     */
    private List<AreaList> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_edit_user;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;//是否要白色状态栏
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Room database and OSS are initialised here only if the database is not yet set up. The
        // database is keyed by the stored user id, and OSS must be ready before uploadOss runs.
        if (!DataBaseManager.getInstance().isInitDbRoom()) {
            LibDbLauncher.getInstance().init(getApplicationContext(), SPUtils.getInstance().getString("sp_user_id"));
            OSSManager.getInstance().init(getApplicationContext());
        }
        // Each required field title gets a trailing asterisk drawn in the tip colour.
        titleNick.setText(TextHelper.getColorString(getString(R.string.text_nick), "*", getResources().getColor(R.color.color_tip)));
        titlePwd.setText(TextHelper.getColorString(getString(R.string.text_set_pwd), "*", getResources().getColor(R.color.color_tip)));
        titleSex.setText(TextHelper.getColorString(getString(R.string.text_sex), "*", getResources().getColor(R.color.color_tip)));
        titleCity.setText(TextHelper.getColorString(getString(R.string.text_city), "*", getResources().getColor(R.color.color_tip)));
        titleView.getBackView().setVisibility(View.GONE);

        action_type = getIntent().getStringExtra(ACTION_TYPE_EXT);
        // The null test comes before equals, so a missing extra keeps every row visible.
        if (action_type != null && action_type.equals(NO_AREA_GENDER)) {
            llInvite.setVisibility(View.GONE);
            llPwd.setVisibility(View.GONE);
        }

        mLoadingDialog = new LoadingDialog(this);

        // Every nickname or password change recomputes the done button's enabled state through
        // doneEnable.
        nickname.addTextChangedListener(new TextWatcherListener(new OnWatcherListener()));

        // Prefills the nickname from the cached user when there is one. Any exception while
        // reading it is swallowed and the field stays as it was.
        try {
            if (AppConstant.getUser() != null) {
                nickname.setText(AppConstant.getUser().nickname);
            }
        } catch (Exception e) {
        }

        password.addTextChangedListener(new TextWatcherListener(new OnWatcherListener()));
        // Long press and text selection are turned off for the password field.
        password.setLongClickable(false);
        password.setTextIsSelectable(false);

        rg.setOnCheckedChangeListener((radioGroup, i) -> {

        });
        getUpInviteCode();
    }

    @OnClick({R.id.select_head, R.id.done, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_head:
                initEditHeadView();
                break;
            case R.id.done:
                // The invite field is read at tap time. An empty code, or one the server already
                // holds, goes straight to setUserInfo. Any other code is first checked by
                // getInviteCodeInfo, whose confirm dialog then submits.
                inviteCode = inviteCodeView.getText().toString();
                if (StringUtils.isEmpty(inviteCode)||isExist) {
                    setUserInfo();
                } else {
                    getInviteCodeInfo();
                }
                break;
            case R.id.city:
                initSelectCity();
                break;
        }
    }

    /**
     * 添加|修改头像dialog
     */
    private void initEditHeadView() {
        // The bottom sheet reuses the QR save/share layout and relabels its two actions as camera
        // and album.
        if (mEditHeadView == null) {
            mEditHeadView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mEditHeadView.setCancelable(true);
            TextView tvEdit = mEditHeadView.findViewById(R.id.tv_save_qr_code);
            tvEdit.setText(getString(R.string.text_group_camera));
            tvEdit.setOnClickListener(v -> {
                // Each choice hides the sheet before starting its picker.
                DialogManager.getInstance().hide(mEditHeadView);
                byCamera();
            });
            TextView tvRegard = mEditHeadView.findViewById(R.id.tv_share_qr_code);
            tvRegard.setText(getString(R.string.text_group_album));
            tvRegard.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditHeadView);
                byAlbum();
            });
            mEditHeadView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mEditHeadView));
        }
        DialogManager.getInstance().show(mEditHeadView);
    }

    //相机-裁剪
    private void byCamera() {
        // Both pickers crop to a 1:1 ratio with a 200 dp square output, converted to pixels for
        // the device.
        ImageSwitcherHelper.getInstance().byCameraCrop(this, 1, 1, ConvertUtils.dp2px(200), ConvertUtils.dp2px(200));
    }

    //相册-裁剪
    private void byAlbum() {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelectCrop(this, 1, 1, ConvertUtils.dp2px(200), ConvertUtils.dp2px(200));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 8888 is handled. The cropped file path is
        // then read from the helper rather than from the intent, and an empty path skips the
        // upload.
        if (resultCode == RESULT_OK && requestCode == 8888) {//获取裁剪数据
            String path = ImageSwitcherHelper.getInstance().getCropPath();//获取裁剪后图片地址
            if (!TextUtils.isEmpty(path)) {
                uploadOss(path);
            }
        }
    }

    private void uploadOss(String url) {
        mLoadingDialog.show();
        // Uploads the cropped file to OSS with type model 0. A non-empty returned URL is passed to
        // headPortraitUpload, and the loading dialog is hidden on success and on failure alike.
        OSSManager.getInstance().uploadFile(new OSSTypeModel(0), url, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String url) {
                if (!TextUtils.isEmpty(url)) {
                    mLoadingDialog.hide();
                    headPortraitUpload(url);
                }
                mLoadingDialog.hide();
            }

            @Override
            public void OnFail() {
                mLoadingDialog.hide();
            }

            @Override
            public void OnOssProgress(String path, long currentProgress, long maxProgress) {
            }
        });
    }

    /**
     * 修改头像
     */
    private void headPortraitUpload(String url) {
        // Registers the OSS URL as the avatar. Only when the server accepts it is the image shown
        // at 80×80 and headUrl updated, so a failed call leaves the earlier avatar and URL in
        // place.
        HttpManager.getInstance().headImageModification(url, new OnHttpCallBack<BaseData<HeadImageModification>>() {
            @Override
            public void onSuccess(BaseData<HeadImageModification> baseData, int id) {
                GlideHelper.loadUrl(FirstEditUserActivity.this, url, 80, 80, head);
                headUrl = url;
            }

            @Override
            public void onFail(HttpError httpError) {


            }
        });
    }

    /**
     * 完善用户信息-声明为男士/女士
     */
    private void setUserInfo() {
        // Area IDs are taken by position from mDataList. With two entries selected, firstAreaId
        // and secondAreaId hold their ids and thirdAreaId is an empty string; with none selected,
        // all three are empty.
        String firstAreaId;
        String secondAreaId;
        String thirdAreaId;
        firstAreaId = mDataList.size() > 0 ? String.valueOf(mDataList.get(0).id) : "";
        secondAreaId = mDataList.size() > 1 ? String.valueOf(mDataList.get(1).id) : "";
        thirdAreaId = mDataList.size() > 2 ? String.valueOf(mDataList.get(2).id) : "";

        // Any checked id other than the male button maps to FEMALE, including no selection, where
        // RadioGroup reports -1.
        String sex = rg.getCheckedRadioButtonId() == R.id.male ? "MALE" : "FEMALE";
        // The password field is sent even when its row is hidden. The invite code is sent only
        // when non-empty, otherwise null.
        HttpManager.getInstance().setUserInfo(nickname.getText().toString(), password.getText().toString(), headUrl, sex, !StringUtils.isEmpty(inviteCode) ? inviteCode : null, firstAreaId, secondAreaId, thirdAreaId, new OnHttpCallBack<BaseData<SetUserInfo>>(this) {
            @Override
            public void onSuccess(BaseData<SetUserInfo> baseData, int id) {
                if (!TextUtils.isEmpty(inviteCode)) {
                    ToastUtil.showToast(FirstEditUserActivity.this, getString(R.string.text_mine_team_bing));
                }
                // Storing ACTION_TYPE_LOGIN marks the profile as complete, so FullAdActivity opens
                // MainActivity directly on later entries.
                SPUtils.getInstance().putString("sp_action_type", LoginActivity.ACTION_TYPE_LOGIN);
                goActivity();
            }

            @Override
            public void onFail(HttpError httpError) {


            }
        });
    }

    /**
     * Finishing removes this screen, so going back from MainActivity does not return to the form.
     */
    void goActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 获取最新邀请码
     */
    private void getUpInviteCode() {
        // If the server reports an existing invite code, the field is filled with it, disabled and
        // greyed, and isExist makes done skip the inviter lookup. An empty code or a failed
        // request leaves the field editable.
        HttpManager.getInstance().getCode(new OnHttpCallBack<BaseData<GetCode>>() {
            @Override
            public void onSuccess(BaseData<GetCode> baseData, int id) {
                GetCode mDatas = baseData.payload;
                if (!StringUtils.isEmpty(mDatas.getCode())) {
                    isExist = true;
                    inviteCodeView.setText(mDatas.getCode());
                    inviteCodeView.setEnabled(false);
                    inviteCodeView.setTextColor(getResources().getColor(R.color.color_text_hide));
                }
            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }

    /**
     * 获取邀请人信息
     */
    private void getInviteCodeInfo() {
        HttpManager.getInstance().inviterInfo(inviteCode, new OnHttpCallBack<BaseData<InviterInfo>>() {
            @Override
            public void onSuccess(BaseData<InviterInfo> baseData, int id) {
                // An id of 0 counts as a valid code and shows the inviter for confirmation. Any
                // other id puts the server message in the error tip, and a network failure does
                // the same with the error's message.
                if (id == 0) {
                    InviterInfo mDatas = baseData.payload;
                    showInviteInfoDialog(mDatas);
                } else {
                    tvErrorTip.setVisibility(View.VISIBLE);
                    tvErrorTip.setText(baseData.message);
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                tvErrorTip.setVisibility(View.VISIBLE);
                tvErrorTip.setText(httpError.msg);
            }
        });
    }

    /**
     * 邀请人信息
     */
    private void showInviteInfoDialog(InviterInfo mDatas) {
        // Only the confirm button submits; cancel just closes the dialog so the code can be
        // edited.
        if (inviteInfoTipsView == null) {
            inviteInfoTipsView = DialogManager.getInstance().initView(this, R.layout.dialog_invite_info_tips);
            inviteInfoTipsView.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(inviteInfoTipsView));
            inviteInfoTipsView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                DialogManager.getInstance().hide(inviteInfoTipsView);
                setUserInfo();
            });
        }

        // Refilled on every call, so the reused dialog shows the current inviter's nickname,
        // username and phone on three lines.
        TextView tvInfo = inviteInfoTipsView.findViewById(R.id.tv_info);
        tvInfo.setText(mDatas.getNickname() + "\n" + mDatas.getUsername() + "\n" + mDatas.getPhone());
        DialogManager.getInstance().show(inviteInfoTipsView);
    }

    /**
     * 城市
     */
    private void initSelectCity() {
        // The picker is built once. Dismissing it calls cityRelease, and its back button is
        // visible only while the view reports a level above 0.
        if (mCityDialog == null) {
            mCityDialog = DialogManager.getInstance().initView(this, R.layout.dialog_select_city, Gravity.BOTTOM);
            mCityDialog.setCancelable(true);
            CityView mCityView = mCityDialog.findViewById(R.id.city_view);
            TextView mCityBack = mCityDialog.findViewById(R.id.city_back);
            TextView mCityClose = mCityDialog.findViewById(R.id.close);
            mCityClose.setOnClickListener(v -> DialogManager.getInstance().hide(mCityDialog));
            mCityBack.setVisibility(View.GONE);
            mCityDialog.setOnDismissListener(dialog -> mCityView.cityRelease());
            mCityBack.setOnClickListener(v -> mCityView.backList());
            mCityView.launcher(false, new CityView.OnCityRefreshListener() {
                @Override
                public void onLevelChange(int level) {
                    mCityBack.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onDataSuccess(List<AreaList> areaLists) {
                    L.i("数据加载成功");
                }

                @Override
                public void onCheckStatus(boolean isCheck) {
                    // A completed choice replaces mDataList with the whole path and closes the
                    // dialog. The names are then joined with two spaces each; for example, three
                    // entries give "A  B  C  ". Finally done is re-evaluated.
                    if (isCheck) {
                        mDataList.clear();
                        mDataList.addAll(mCityView.getCity());
                        DialogManager.getInstance().hide(mCityDialog);
                        StringBuilder _name = new StringBuilder();
                        for (AreaList data : mDataList) {
                            _name.append(data.name + "  ");
                        }
                        mCity.setText(_name.toString());
                        done.setEnabled(doneEnable());
                    }
                }
            });
        }
        DialogManager.getInstance().show(mCityDialog);
    }


    /**
     * Done is enabled only with a non-blank nickname and a city text other than the placeholder.
     * In the full form the password must also be longer than 5 characters, so 6 is the minimum.
     */
    private boolean doneEnable() {
        if (NO_AREA_GENDER.equals(action_type)) {
            return !TextUtils.isEmpty(nickname.getText().toString().trim()) &&
                    !mCity.getText().equals(getString(R.string.text_choose_city));
        } else {
            return !TextUtils.isEmpty(nickname.getText().toString().trim()) &&
                    password.length() > 5 &&
                    !mCity.getText().equals(getString(R.string.text_choose_city));
        }

    }

    /**
     * Shared by the nickname and password fields; re-runs doneEnable after each edit.
     */
    class OnWatcherListener implements OnTextWatcherListener {

        @Override
        public void afterTextChanged(Editable s) {
            done.setEnabled(doneEnable());
        }
    }
}
