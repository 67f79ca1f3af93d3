/*
 * Collects a feedback text and a feedback type and posts them to the server. The type names come
 * from a server map of integer-string ids to names, copied into an ordered map and into a list
 * that feeds a bottom-sheet wheel picker. The wheel writes its current choice into temporary
 * fields, and only the confirm button copies them into the committed selection and the type label.
 * On submit, the label text is mapped back to its id through the map, so the label decides which
 * type is sent.
 */
package com.solrenix.android.module_mine.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_base.view.WheelView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.FeedbackInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.helper.HttpRequestParamsHelper;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.less)
    TextView less;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tvFeedbackType)
    TextView tvFeedbackType;

    private int selectTypeIndex;    //当前选中的下标
    private String selectTypeName;    //当前选中的类型名称

    /**
     * Added to the text length for the counter; nothing in this class changes it from 0.
     */
    private int num = 0;

    private int tempSelectTypeIndex = -1;    //当前正在选择的下标
    private String tempSelectTypeName = "";    //当前正在选择的类型名称

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Each edit refreshes the submit state and shows the text length over 300.
        feedback.addTextChangedListener(new TextWatcherListener(editable -> {
            updateSubmitBtnState();
            int lessNum = num + editable.length();
            less.setText(lessNum + "/300");
        }));

        // Both containers must exist before requestFeedbackType runs, because its success callback
        // clears and fills them.
        feedbackTypeList = new ArrayList<>();
        feedbackTypeMap = new LinkedHashMap<>();

        requestFeedbackType();

    }

    private void updateSubmitBtnState() {
        // Submit needs non-empty text and a type label that no longer shows the placeholder
        // prompt.
        submit.setEnabled(!TextUtils.isEmpty(feedback.getText()) && !getString(R.string.text_mine_feedback_problem_type).equals(tvFeedbackType.getText().toString()));
    }

    /**
     * Type names in the map's iteration order, so a wheel index points at the map entry in the
     * same position.
     */
    private List<String> feedbackTypeList;

    /**
     * Keeps the server's order through LinkedHashMap and serves the reverse lookup in
     * getFeedbackTypeNameInMap.
     */
    private LinkedHashMap<String, String> feedbackTypeMap;

    /**
     * 请求反馈类型
     */
    private void requestFeedbackType() {
        HttpManager.getInstance().feedbackTypeList(new OnHttpCallBack<BaseData<LinkedHashMap<String, String>>>(this) {
            @Override
            public void onSuccess(BaseData<LinkedHashMap<String, String>> linkedHashMapBaseData, int postCode) {
                LinkedHashMap<String, String> payload = linkedHashMapBaseData.payload;
                // A null or empty payload leaves the existing map, list and dialog as they were.
                if (payload != null && payload.size() > 0) {
                    feedbackTypeMap.clear();
                    feedbackTypeMap.putAll(payload);

                    feedbackTypeList.clear();
                    for (Map.Entry<String, String> entry : payload.entrySet()) {
                        feedbackTypeList.add(entry.getValue());
                    }

                    // Builds the picker now without showing it.
                    createOrShowBottomSheetDialog(false, 0);
                }

            }

            @Override
            public void onFail(HttpError httpError) {
            }
        });
    }

    /**
     * Created once on first need and reused; hideBottomSheetDialog(true) cancels it and drops the
     * reference.
     */
    private DialogView bottomSheetDialog;

    /**
     * 创建反馈类型选择弹窗，需要时设置picker选择的item并显示
     */
    private void createOrShowBottomSheetDialog(boolean isShow, int selectIndex) {
        // The wheel items are set only here, when the dialog is first built, from whatever
        // feedbackTypeList holds at that moment.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = DialogManager.getInstance().initView(FeedbackActivity.this, R.layout.dialog_feedback_problem_type, Gravity.BOTTOM);
            // Neither back nor an outside touch closes the sheet, so only the cancel and confirm
            // buttons dismiss it.
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            bottomSheetDialog.findViewById(R.id.tvCancel).setOnClickListener(this);
            bottomSheetDialog.findViewById(R.id.tvConfirm).setOnClickListener(this);

            WheelView wheelView = bottomSheetDialog.findViewById(R.id.wheelView);
            wheelView.setOffset(3);
            wheelView.setItems(feedbackTypeList);
            // Every wheel change lands in the temp fields; the committed index and name change
            // only on confirm.
            wheelView.setOnWheelViewListener((tempSelectTypeIndex, tempSelectTypeName) -> {
                this.tempSelectTypeIndex = tempSelectTypeIndex;
                this.tempSelectTypeName = tempSelectTypeName;
            });
        }

        if (isShow) {
            // A negative index is clamped to 0 before the wheel is positioned.
            int setIndex = selectIndex < 0 ? 0 : selectIndex;
            WheelView wheelView = bottomSheetDialog.findViewById(R.id.wheelView);
            wheelView.setSelection(setIndex);

            bottomSheetDialog.show();
        }
    }

    private void hideBottomSheetDialog(boolean isCancel) {
        if (bottomSheetDialog == null) {
            return;
        }
        // hide keeps the dialog for reuse, while cancel also discards it so the next call builds a
        // new one.
        if (!isCancel) {
            bottomSheetDialog.hide();
        } else {
            bottomSheetDialog.cancel();
            bottomSheetDialog = null;
        }
    }

    /**
     * Map里面是否存在  的typeName
     * 存在 -- 返回对应的typeName(key)
     * 不存在 -- 返回-1
     */
    private int getFeedbackTypeNameInMap(String typeName) {
        // An empty label, or one that matches no stored name such as the placeholder prompt,
        // returns -1 before any parsing.
        if ("".equals(typeName)) {
            return -1;
        }
        if (!feedbackTypeMap.containsValue(typeName)) {
            return -1;
        }

        // Scans in map order and returns the first key whose name matches, parsed as int: with
        // {"1": "A", "2": "B"}, "B" returns 2. A key that is not an integer string makes parseInt
        // throw NumberFormatException.
        for (String key : feedbackTypeMap.keySet()) {
            if (typeName.equals(feedbackTypeMap.get(key))) {
                return Integer.parseInt(key);
            }
        }

        return -1;
    }

    @OnClick({R.id.submit,R.id.tvFeedbackType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                Feedback();
                break;
            case R.id.tvFeedbackType:
                // An empty type list means the first request failed or returned nothing, so the
                // click retries the request instead of opening the picker.
                if (feedbackTypeList.isEmpty()) {
                    requestFeedbackType();
                    break;
                }
                // Opens the picker at the last confirmed index.
                createOrShowBottomSheetDialog(true, this.selectTypeIndex);
                break;
                default:
                    break;
        }
    }

    /**
     * 反馈
     */
    private void Feedback() {
        // The type id is recovered from the label text, so a label that matches no stored name
        // stops the request with a toast.
        int feedbackTypeIndex = getFeedbackTypeNameInMap(tvFeedbackType.getText().toString());
        if (feedbackTypeIndex == -1) {
            Toast.makeText(this, "请选择反馈类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The text is trimmed before sending; on success the confirmation dialog's button closes
        // the screen, and on failure the server's message is toasted and the form stays filled.
        HttpManager.getInstance().feedback(mDestroyProvider, HttpRequestParamsHelper.containerFeedbackParams(feedback.getText().toString().trim(), feedbackTypeIndex), new OnHttpCallBack<BaseData<FeedbackInfo>>(this) {
            @Override
            public void onSuccess(BaseData<FeedbackInfo> feedbackInfoBaseData, int postCode) {
                PublicAlertDialog.showDialog(FeedbackActivity.this, "反馈信息提交成功", "", "确认", true, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FeedbackActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(FeedbackActivity.this, httpError.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Cancel hides the sheet without touching the label or the committed index.
                hideBottomSheetDialog(false);
                break;
            case R.id.tvConfirm:
                // Confirm commits the values the wheel last reported, shows the name in the label
                // and re-evaluates the submit button.
                selectTypeIndex = tempSelectTypeIndex;
                selectTypeName = tempSelectTypeName;
                tvFeedbackType.setText(selectTypeName);

                updateSubmitBtnState();

                hideBottomSheetDialog(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and releases the dialog together with the activity.
        hideBottomSheetDialog(true);
    }
}
