/*
 * Edits either the nickname or the personal signature in one shared text field, chosen by an
 * intent flag that defaults to nickname. initView fills the field from a default-content extra,
 * sets the title, limit and counter, and then registers this activity as the text watcher that
 * enables the title's done icon. A tap on the title's menu sends the matching update request. On
 * success it writes the new value into the cached user, posts a refresh message and shows a dialog
 * whose confirm closes the screen. A loading dialog covers each request and is hidden on success,
 * on failure and in onDestroy.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UpdateNickname;
import com.quaterio.lib_network.bean.mine.UpdatePersonalizedSignature;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置昵称或个性签名
 */
public class UpdateSomeUserInfoActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.cetNickName)
    ClearEditText cetNickName;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tvCount)
    TextView tvCount;

    private LoadingDialog loadingDialog;


    /**
     * Limits used by both the input filter and the counter: 15 characters for a nickname, 30 for a
     * signature.
     */
    private static final int MAX_USER_NICK_NAME_COUNT = 15;
    private static final int MAX_USER_SIGN_COUNT = 30;

    /**
     * True in nickname mode; it picks the title, the limit, whether the counter shows and which
     * request is sent.
     */
    private boolean isAlertNickNameIn;
    private String mDefaultValue;
    /**
     * The title view's menu icon, used as the submit control.
     */
    private ImageView mDone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nick_name;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing flag means nickname mode.
        isAlertNickNameIn = getIntent().getBooleanExtra(AppConstant.EXTRA_IS_ALERT_NICK_NAME, true);
        mDefaultValue = getIntent().getStringExtra(AppConstant.EXTRA_DEFAULT_CONTENT);
        Log.i("TAG", "initView: " + mDefaultValue);
        mDone = titleView.getIvTitleMenu();
        // setText below runs before the watcher is added, so it does not trigger afterTextChanged;
        // the icon stays disabled on open even when a default value is filled in, until the user
        // edits.
        mDone.setEnabled(false);
        cetNickName.setText(TextUtils.isEmpty(mDefaultValue) ? "" : mDefaultValue);
        titleView.setTitle(getString(isAlertNickNameIn ? R.string.text_mine_setting_nick_name : R.string.text_personality_sign));


        // Computed once from the default's length; for example, a 4-character signature shows 4
        // against 30. afterTextChanged keeps it current, and in nickname mode the next line hides
        // it.
        tvCount.setText(getString(R.string.text_mien_setting_count, TextUtils.isEmpty(mDefaultValue) ? 0 : mDefaultValue.length(), isAlertNickNameIn ? MAX_USER_NICK_NAME_COUNT : MAX_USER_SIGN_COUNT));
        tvCount.setVisibility(isAlertNickNameIn ? View.GONE : View.VISIBLE);


        cetNickName.addTextChangedListener(this);
        // Puts the cursor after the prefilled text.
        cetNickName.setSelection(cetNickName.getText().toString().length());

        loadingDialog = new LoadingDialog(this);
        initListener();

        // Applies the current mode's character limit to the field.
        CommonUtils.setEditTextInputFilter(true, cetNickName, !isAlertNickNameIn ? MAX_USER_SIGN_COUNT : MAX_USER_NICK_NAME_COUNT);
    }

    private void initListener() {

        titleView.setOnViewClickListener(() -> {
            if (isAlertNickNameIn)
                updateNickName();
            else
                updatePersonalitySign();
        });
        // Returns true, which consumes the action, only for IME_ACTION_UNSPECIFIED; other editor
        // actions get their default handling.
        cetNickName.setOnEditorActionListener((v, actionId, event) -> {

            return actionId == EditorInfo.IME_ACTION_UNSPECIFIED;
        });

    }


    private void updateNickName() {
        // The text is trimmed, and then every carriage return and newline is removed; for example,
        // a\nb becomes ab.
        String nickName = cetNickName.getText().toString().trim();
        Pattern pattern = Pattern.compile("\r|\n");
        Matcher m = pattern.matcher(nickName);
        nickName = m.replaceAll("");

        // Copied into a final local so the callback can use it.
        final String finalNickName = nickName;
        loadingDialog.show();
        HttpManager.getInstance().updateNickname(nickName, new OnHttpCallBack<BaseData<UpdateNickname>>() {
            @Override
            public void onSuccess(BaseData<UpdateNickname> t, int requestId) {
                if (loadingDialog != null) loadingDialog.hide();
                // When CheckHelper passes on the cached user, the cleaned nickname is written into
                // it and stored back with setUser.
                CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                    @Override
                    public void onNotNull(UserInfo userInfo) {
                        userInfo.nickname = finalNickName;
                        L.i("userInfo ->" + userInfo.toString());
                        AppConstant.setUser(userInfo);
                    }
                });
                // The refresh message is posted before the destroyed check, so listeners still get
                // it after this screen has closed.
                Message message = new Message();
                message.what = AppConstant.REFRESHUSERINFO;
                EventManager.post(message);

                // Confirming this dialog closes the activity. A screen already left has no window
                // for it.
                if (isDestroyed()) {
                    return;
                }
                PublicAlertDialog.showDialog(UpdateSomeUserInfoActivity.this, getString(R.string.text_mine_setting_nick_name_confirm),
                        "", getString(R.string.text_confirm), true,
                        null, (dialog, which) -> {
                            dialog.cancel();
                            finish();
                        });
            }

            @Override
            public void onFail(HttpError e) {
                if (loadingDialog != null) loadingDialog.hide();
            }
        });
    }


    private void updatePersonalitySign() {
        // The signature is only trimmed; line breaks inside it are kept, unlike in the nickname.
        String content = cetNickName.getText().toString().trim();

        loadingDialog.show();
        HttpManager.getInstance().updatePersonalizedSignature(content, new OnHttpCallBack<BaseData<UpdatePersonalizedSignature>>() {
            @Override
            public void onSuccess(BaseData<UpdatePersonalizedSignature> t, int requestId) {

                if (loadingDialog != null) loadingDialog.hide();
                CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                    @Override
                    public void onNotNull(UserInfo userInfo) {
                        userInfo.personalized_signature = content;
                        L.i("userInfo ->" + userInfo.toString());
                        AppConstant.setUser(userInfo);
                    }
                });
                Message message = new Message();
                message.what = AppConstant.REFRESHUSERINFO;
                EventManager.post(message);

                // The same destroyed-screen guard as in the nickname path.
                if (isDestroyed()) {
                    return;
                }
                PublicAlertDialog.showDialog(UpdateSomeUserInfoActivity.this,
                        getString(R.string.text_mine_setting_personality_sign_success),
                        "", getString(R.string.text_confirm), true,
                        null, (dialog, which) -> {
                            dialog.cancel();
                            finish();
                        });
            }

            @Override
            public void onFail(HttpError e) {
                if (loadingDialog != null) loadingDialog.hide();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        Log.i("SetNick", "afterTextChanged: " + s.length());
        tvCount.setText(getString(R.string.text_mien_setting_count, s.length(), isAlertNickNameIn ? MAX_USER_NICK_NAME_COUNT : MAX_USER_SIGN_COUNT));
        // In nickname mode the icon is enabled for any text that is not blank. In signature mode
        // it is enabled only when the trimmed text differs from the default, with a null default
        // read as empty. For example, a default of hi and text of hi with a trailing space keeps
        // it disabled, while clearing a non-empty default enables it.
        mDone.setEnabled(isAlertNickNameIn ? !TextUtils.isEmpty(s.toString().trim()) : !(mDefaultValue == null ? "" : mDefaultValue).equals(s.toString().trim()));
    }

    @Override
    protected void onDestroy() {
        // The reference is set to null so that a callback arriving later skips its hide call
        // through its null check.
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }


}
