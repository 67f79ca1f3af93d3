/*
 * Screen for sending a group red packet: the user enters a total amount, a packet count and an
 * optional message, then confirms with a payment password. Each edit re-runs checkMoney or
 * checkNum, which set showMoneyColor and showNumColor, turn the matching labels red and call
 * checkSendMoney to test the average per packet; checkTvSendState enables the send button only
 * when all three flags are clear and both fields hold text. The send button opens the password
 * dialog, whose finished input goes to sendRedPacket; on success the packet is posted into the
 * group session and the screen closes. The single tip view tvTip is shared by every check, so the
 * last check to run decides what it shows.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.DelayedHandlerHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.red.SendRedpacketbean;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_mine.ui.EditPwdSendSmsActivity;
import com.solrenix.android.view.PwdEditTex;

/**
 * 群组发送红包
 */
public class RedPacketActivity extends BaseActivity implements DelayedHandlerHelper.OnDelayedHandlerCallback<RedPacketActivity> {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.ed_msg)
    EditText edMsg;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    @BindView(R.id.tv_view3)
    TextView tvView3;
    @BindView(R.id.tv_view4)
    TextView tvView4;

    /**
     * Last texts seen by the amount and count watchers; null until that field is first edited, and
     * read across both fields by checkSendMoney, checkTvSendState and reSetViewStateColor.
     */
    private Editable editableMoney;
    private Editable editableMun;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private static final String GROUP_MENBER_NUM = "group_menber_num";
    private static final String GROUP_SESSION_ID = "group_session_id";
    /**
     * Only message code queued on handlerHelper, used for the below-minimum count tip.
     */
    private static final int WHAT_TEXT_STR = 0;

    /**
     * Together these bound a send: e.g. 2000 across 10 packets averages 200, inside
     * minOneMoney..maxOneMoney and accepted; 2000 across 3 averages about 667 and is refused.
     */
    private static final int minNum = 5;  //红包最小个数
    private static final int maxOneMoney = 500; //单个金额最大值
    private static final int maxNum = 100; //最大个数
    private static final int minOneMoney = 1;  //单个金额最小值
    private static final int maxMoney = 5000; //红包总配置上限 单位元

    private DelayedHandlerHelper<RedPacketActivity> handlerHelper;
    private DialogView mRedPacketDialog;
    /**
     * True blocks sending: set by checkSendMoney when the average per packet is above maxOneMoney
     * or below minOneMoney; it keeps its last value while either field is empty.
     */
    private boolean checkMoneyCanSend;
    private String sessionId;
    /**
     * True while the total is over maxMoney (showMoneyColor) or the count is outside
     * minNum..maxNum (showNumColor); either one keeps the send button disabled.
     */
    private boolean showMoneyColor;
    private boolean showNumColor;


    /**
     * Both extras are expected; initView shows 0 members if the count extra is missing.
     */
    public static void startRedPacketActivity(Activity activity,String sessionId, int menberNums) {
        Intent intent = new Intent(activity, RedPacketActivity.class);
        intent.putExtra(GROUP_MENBER_NUM, menberNums);
        intent.putExtra(GROUP_SESSION_ID, sessionId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int menberNums = getIntent().getIntExtra(GROUP_MENBER_NUM, 0);
        sessionId = getIntent().getStringExtra(GROUP_SESSION_ID);
        tvGroupNum.setText(getString(R.string.chat_send_group_num, menberNums));
        allMoney.setText(getString(R.string.chat_send_all_money, "0"));
        // The title's menu icon opens the bottom sheet that leads to the packet record screen.
        titleView.getIvTitleMenu().setOnClickListener(v -> {
            initRedPacketView();
        });


        initEditText();

        // handlerHelper is created with 500 and this activity as its callback, and follows the
        // activity's lifecycle as an observer; checkNum queues the below-minimum tip on it, so it
        // has to exist before a count is typed.
        handlerHelper = new DelayedHandlerHelper<>(this, 500);
        handlerHelper.setOnDelayedHandlerCallback(this);
        getLifecycle().addObserver(handlerHelper);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    private void initEditText() {

        // 红包总金额
        edMoney.addTextChangedListener(new TextWatcherListener(s -> {
            // The Editable is stored before checking so checkSendMoney and checkTvSendState read
            // the new text.
            editableMoney = s;
            checkMoney(s);
            checkTvSendState();
        }));

        // 红包数量
        edNum.addTextChangedListener(new TextWatcherListener(s -> {
            editableMun = s;
            checkNum(s);

            checkTvSendState();
        }));

    }

    private void checkTvSendState() {
        // All three flags must be clear and both fields non-empty; e.g. amount 100 with count 3
        // leaves showNumColor true (3 < minNum) and the button stays disabled.
        if (!showMoneyColor && !showNumColor && !checkMoneyCanSend && editableMoney != null && !StringUtils.isEmpty(editableMoney.toString()) && editableMun != null && !StringUtils.isEmpty(editableMun.toString())) {
            tvSend.setEnabled(true);
        } else {
            tvSend.setEnabled(false);
        }
    }

    private void checkMoney(Editable s) {
        // Clearing the amount resets the shown total to 0 and the red state; the empty check in
        // checkTvSendState then keeps the button disabled.
        if (s == null || StringUtils.isEmpty(s.toString().trim())) {
            showMoneyColor=false;
            tvTip.setVisibility(View.GONE);
            allMoney.setText(getString(R.string.chat_send_all_money, "0"));
            reSetViewStateColor();
            return;
        }
        // isFilter cuts a leading-zero entry such as "05" down to "0"; the setText inside it fires
        // this watcher again with the shorter text.
        isFilter(edMoney, s);
        // If the text seen here still has a leading zero plus more characters, it is cut again and
        // this pass returns, leaving the checks to the watcher call that setText triggers.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            edMoney.setText(s.subSequence(0, 1));
            edMoney.setSelection(1);
            return;
        }

        // e.g. "6000" exceeds maxMoney 5000, so the tip shows the limit and the amount labels turn
        // red; "4000" clears the flag and resets the colors.
        if (Integer.parseInt(s.toString()) > maxMoney) {
            showMoneyColor =true;
            tvTip.setText(getString(R.string.chat_send_tip1, maxMoney));
            tvTip.setVisibility(View.VISIBLE);
            setMoneyColor(R.color.color_fc4646);
        }else {
            showMoneyColor =false;
            tvTip.setVisibility(View.GONE);
            reSetViewStateColor();
        }
        // The shown total always echoes the typed text, even when it is over the limit.
        allMoney.setText(getString(R.string.chat_send_all_money, s.toString()));

        checkSendMoney();
    }


    private void checkNum(Editable s) {
        if (s == null || StringUtils.isEmpty(s.toString().trim())) {
            showNumColor=false;
            tvTip.setVisibility(View.GONE);
            reSetViewStateColor();
            return;
        }
        isFilter(edNum, s);
        // Unlike checkMoney, the count is not cut again here; isFilter has already done it and
        // this pass simply returns.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            return;
        }
        if (Integer.parseInt(s.toString()) > maxNum) {
            showNumColor =true;
            tvTip.setText(getString(R.string.chat_send_tip2, maxNum));
            tvTip.setVisibility(View.VISIBLE);
            setNumColor(R.color.color_fc4646);
        }else if(Integer.parseInt(s.toString()) < minNum){
            showNumColor =true;
            handlerHelper.sendMessage(WHAT_TEXT_STR,s.toString(), true);
        }else {
            showNumColor =false;
            tvTip.setVisibility(View.GONE);
            reSetViewStateColor();
        }
        // Runs for every non-empty count that passed the leading-zero check, including
        // out-of-range ones.
        checkSendMoney();
    }

    private void checkSendMoney() {
        // Runs only when both fields hold text; otherwise checkMoneyCanSend keeps its previous
        // value.
        if (editableMoney != null && editableMun != null && !StringUtils.isEmpty(editableMoney.toString()) && !StringUtils.isEmpty(editableMun.toString())) {

            // Average per packet as a float: 1000 / 1 = 1000 > 500 blocks with the maximum tip; 10
            // / 5 = 2 passes; 3 / 5 = 0.6 < 1 blocks with the minimum tip. A count of 0 gives
            // Infinity for a positive amount (maximum tip), and 0 / 0 gives NaN, which fails both
            // tests and lands in the minimum tip.
            if (Float.parseFloat(editableMoney.toString()) / Float.parseFloat(editableMun.toString()) > maxOneMoney) {
                tvTip.setText(getString(R.string.chat_send_tip5, maxOneMoney));
                tvTip.setVisibility(View.VISIBLE);
                setMoneyColor(R.color.color_fc4646);
                setNumColor(R.color.color_fc4646);

                checkMoneyCanSend = true;
            } else if (Float.parseFloat(editableMoney.toString()) / Float.parseFloat(editableMun.toString()) >= minOneMoney) {
                // The passing branch leaves tvTip and the colors as the field checks left them.
                checkMoneyCanSend = false;
            } else {
                tvTip.setText(getString(R.string.chat_send_tip3, minOneMoney));
                tvTip.setVisibility(View.VISIBLE);
                setMoneyColor(R.color.color_fc4646);
                setNumColor(R.color.color_fc4646);

                checkMoneyCanSend = true;
            }
        }
    }

    public void reSetViewStateColor() {
        // Drops any queued below-minimum tip before redrawing.
        handlerHelper.removeMessage(WHAT_TEXT_STR);
        // A field still flagged is re-checked instead of recolored, which redraws its red labels
        // and tip after the other field's check hid the shared tvTip.
        if (!showNumColor) {
            setNumColor(R.color.color_app_text_main);
        } else {
            checkNum(editableMun);
        }

        if (!showMoneyColor) {
            setMoneyColor(R.color.color_app_text_main);
        } else {
            checkMoney(editableMoney);
        }

    }

    /**
     * Colors both amount labels and the amount input; setNumColor does the same for the count
     * side.
     */
    public void setMoneyColor(int color) {
        int  nowColor = getResources().getColor(color);
        tvView1.setTextColor(nowColor);
        tvView2.setTextColor(nowColor);
        edMoney.setTextColor(nowColor);
    }

    public void setNumColor(int color) {
        int  nowColor = getResources().getColor(color);
        tvView3.setTextColor(nowColor);
        tvView4.setTextColor(nowColor);
        edNum.setTextColor(nowColor);
    }

    /**
     * Keeps only the first character when the text starts with "0" and is longer than one
     * character, e.g. "007" becomes "0"; setSelection(1) puts the cursor after it.
     */
    public void isFilter(EditText editText, Editable mnyData) {
        if (mnyData.toString().startsWith("0") && mnyData.toString().trim().length() > 1) {
            editText.setText(mnyData.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    @OnClick(R.id.tv_send)
    public void onclick() {
        showPwdDialog();
    }

    private void initRedPacketView() {
        // The sheet is built once from a two-entry layout: the second entry is hidden and the
        // first is relabeled to open RedRecordActivity; later calls only show it again.
        if (mRedPacketDialog == null) {
            mRedPacketDialog = DialogManager.getInstance().initView(this, R.layout.dialog_select_delete_friend, Gravity.BOTTOM);
            mRedPacketDialog.setCancelable(true);
            TextView tvDialogReportFriend = mRedPacketDialog.findViewById(R.id.tv_delete_friend);
            View viewById = mRedPacketDialog.findViewById(R.id.tv_black_friend);
            viewById.setVisibility(View.GONE);
            tvDialogReportFriend.setText(R.string.chat_send_money_record);
            tvDialogReportFriend.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mRedPacketDialog);
                launcherActivity(RedRecordActivity.class);
            });

            View tvCancel = mRedPacketDialog.findViewById(R.id.tv_dialog_bg_cancel);
            tvCancel.setOnClickListener(v -> DialogManager.getInstance().hide(mRedPacketDialog));
        }
        DialogManager.getInstance().show(mRedPacketDialog);
    }

    private void sendRedPacket(String paypassword){
        // Sends the raw amount and count texts, the session and the password; the message is
        // trimmed and may be empty.
        HttpManager.getInstance().createRedpack(mDestroyProvider, edMoney.getText().toString(), edNum.getText().toString(), sessionId, paypassword, edMsg.getText().toString().trim(), new OnHttpFailCallBack<BaseData<SendRedpacketbean>>() {

            @Override
            public void onSuccess(BaseData<SendRedpacketbean> sendRedpacketbeanBaseData, int msg) {
                SendRedpacketbean sendRedpacketbean = sendRedpacketbeanBaseData.payload;
                // A success without payload leaves the screen open with no feedback.
                if (sendRedpacketbean == null) {
                    return;
                }
                ContentBean contentBean = new ContentBean();
                // The chat message carries the new packet id, the trimmed message or a default
                // string when it is empty, and 0.
                contentBean.setRedPacketBean(new ContentBean.RedPacketBean(sendRedpacketbean.getRed_pack_id(), StringUtils.isEmpty(edMsg.getText().toString().trim()) ? getString(R.string.chat_send_msg) : edMsg.getText().toString().trim(),0));
                SessionHelper.sendMessage(sessionId, SessionTypeEnum.Group, MsgTypeEnum.to_redPacket, contentBean);
                ToastUtil.showBottomToast(RedPacketActivity.this,getString(R.string.chat_select_lately_send_succeed),false);
                finish();
            }


            @Override
            public void onError(String errorMsg, int code) {
                // Codes 10 and 11 go to the password error dialog; 11 also stores red_pack_ban = 1
                // on the saved user and uses the single-button form; code 2 puts the server text
                // in tvTip; any other code is toasted.
                if(code == 11 || code == 10){
                    if(code == 11){
                        UserInfo user = AppConstant.getUser();
                        user.red_pack_ban = 1;
                        AppConstant.setUser(user);
                    }
                    showPwdErrorDialog(errorMsg,code == 11?true:false);
                }else if(code ==2){
                    tvTip.setText(errorMsg);
                    tvTip.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showToast(RedPacketActivity.this, errorMsg);
                }
            }

            @Override
            public void onFail(HttpError error) {


            }
        });
    }

    /**
     * 显示支付密码输入框
     */
    private void showPwdDialog() {
        // The input fields lose focus so the password field can take it.
        edMoney.clearFocus();
        edNum.clearFocus();
        edMsg.clearFocus();

        // A new dialog is built on every call, including retries from showPwdErrorDialog.
        DialogView pwdDialog = DialogManager.getInstance().initView(RedPacketActivity.this, R.layout.dialog_pwd);

        TextView tvMoney = pwdDialog.findViewById(R.id.tv_money);
        tvMoney.setText(getString(R.string.chat_red_packet_details_money, edMoney.getText().toString()));
        PwdEditTex etPwd = pwdDialog.findViewById(R.id.et_pay_password);
        etPwd.requestFocus();
        // Once the password field reports complete input, the dialog closes and the request goes
        // out with that content.
        etPwd.setOnInputFinishListener(content -> {
            DialogManager.getInstance().hide(pwdDialog);
            sendRedPacket(content);

        });

        pwdDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
            DialogManager.getInstance().hide(pwdDialog);
        });
        // On any dismissal the keyboard is hidden 100 ms later.
        pwdDialog.setOnDismissListener(dialog -> {
            etPwd.clearFocus();
            new Handler().postDelayed(() -> {
                KeyboardUtils.hideSoftInput(RedPacketActivity.this);
            }, 100);
        });
        DialogManager.getInstance().show(pwdDialog);

        // The keyboard is forced open for the password field 500 ms after the dialog is shown.
        new Handler().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPwd, InputMethodManager.SHOW_FORCED);
        }, 500);
    }
    /**
     * 处理密码错误的dialog
     */
    private void showPwdErrorDialog(String message, boolean showOnlyOne) {
        // With showOnlyOne (code 11) the first text is empty and the second listener closes the
        // screen; otherwise (code 10) the first listener opens EditPwdSendSmsActivity with the
        // edit_pay_password approach and the second reopens the password dialog.
        PublicAlertDialog.showDialog(RedPacketActivity.this,
                message,
                showOnlyOne ? "" : getString(R.string.chat_red_packet_pwd_forget),
                getString(showOnlyOne ? R.string.chat_select_i_know : R.string.chat_red_packet_pwd_retry),
                R.color.color_text_click,
                true,
                (dialog, which) -> {
                    dialog.dismiss();
                    launcherActivity(EditPwdSendSmsActivity.class,
                            intent -> intent.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "edit_pay_password"));
                }
                ,
                (dialog, which) -> {
                    dialog.dismiss();
                    if (showOnlyOne) {
                        finish();
                    } else {
                        showPwdDialog();
                    }
                });
    }

    @Override
    public void onCallback(int what, Object obj, RedPacketActivity context) {
        tvTip.setText(getString(R.string.chat_send_tip4, minNum));
        tvTip.setVisibility(View.VISIBLE);
        setNumColor(R.color.color_fc4646);
    }
}
