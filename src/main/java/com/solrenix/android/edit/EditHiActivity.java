/*
 * Composes a short greeting and sends it to the user passed in as an intent extra, via
 * HttpManager.sayHello. launcherActivity supplies type and userId; initView reads them back and
 * ties the text watcher and the send button to sendSayHello. If the request succeeds, the activity
 * returns the trimmed text and finishes. If it fails, it shows a toast and stays open so the user
 * can retry.
 */
package com.solrenix.android.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

import java.util.Map;

public class EditHiActivity extends BaseActivity {

    /**
     * Request code that launcherActivity passes to startActivityForResult; 0xA09 equals 2569.
     */
    public final static int CODE_HI_RESULT = 0xA09;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.edInput)
    ClearEditText edInput;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_hi;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    public static void launcherActivity(Activity activity, int type, String userId) {
        Intent intent = new Intent(activity, EditHiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, CODE_HI_RESULT);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // type defaults to 0 when the extra is missing, which sendMessageType maps to 100.
        int type = getIntent().getIntExtra("type", 0);
        String userId = getIntent().getStringExtra("userId");
        mTitleView.setRightViewEnabled(false);
        edInput.addTextChangedListener(new TextWatcherListener(s -> {
            boolean isEnable;
            // Send is enabled only for non-blank text, and the drawable is swapped to match.
            if (s.toString().trim().length() > 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
            mTitleView.setRightViewEnabled(isEnable);
            mTitleView.setRightDrawable(isEnable ? R.drawable.but_send_press : R.drawable.but_send_normal);
            // The counter shows the untrimmed length, so "hi " reads "3/30" while send is enabled.
            tvTextNum.setText(s.length() + "/30");
        }));

        mTitleView.setOnViewClickListener(() -> sendSayHello(type, userId));
    }

    private void sendSayHello(int type, String userId) {
        // Sends the trimmed text, the mapped message type, the current time in milliseconds and
        // the target userId; mDestroyProvider is passed along with the request.
        HttpManager.getInstance().sayHello(mDestroyProvider,
                edInput.getText().toString().trim(),
                sendMessageType(type), System.currentTimeMillis(), userId, new OnHttpCallBack<BaseData<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(BaseData<Map<String, String>> data, int extras) {
                        Toast.makeText(EditHiActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra(AppConstant.EXTRA_INTENT_CONTENT, edInput.getText().toString().trim());
                        // Returns CODE_SAY_HELLO_MESSAGE_RESULT, not RESULT_OK, so the caller must
                        // check this code; the trimmed text is under EXTRA_INTENT_CONTENT.
                        setResult(AppConstant.CODE_SAY_HELLO_MESSAGE_RESULT, intent);
                        finish();

                    }

                    @Override
                    public void onFail(HttpError error) {
                        // On failure the input is kept so the user can send again.
                        Toast.makeText(EditHiActivity.this, getResources().getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @return 发消息类型：type 为 1 时 90，否则 100
     */
    private int sendMessageType(int type) {
        return type == 1 ? 90 : 100;
    }
}
