/*
 * Shows the signed-in user's red packet records for one chosen year, either received or sent, as a
 * header with totals above a paged list of items. On open it reads the record type from the
 * launching intent and fetches the yearly summary. Only after that succeeds does it fetch the
 * first page of details; scrolling to the bottom fetches the next page, keyed by the id of the
 * last row shown. Both requests share recordType, defaultTime and last_id, so a change of type or
 * year resets paging and reruns the summary-then-list sequence. Type changes start this activity
 * again with a new intent, and year changes come from a wheel dialog.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_base.view.WheelView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.red.RedpacketItemBean;
import com.quaterio.lib_network.bean.chat.red.RedpacketRecordBean;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.redpacket.adapter.RedPacketRecordAdapter;

import java.util.ArrayList;
import java.util.List;

//红包记录界面
public class RedRecordActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    /**
     * These values go to the server as the record type and into the intent extra; loadData falls
     * back to received when the extra is missing.
     */
    public static final int RECORD_TYPE_RECIVED = 1;//已领取
    public static final int RECORD_TYPE_SENDED = 2;//已发出
    private static final String RECORD_TYPE = "record_type";
    private RedPacketRecordAdapter redPacketRecordAdapter;
    private DialogView mRedPacketDialog, sheetDialog; //类型选择弹框、年份选择弹框
    private int recordType;//类型
    /**
     * Paging cursor: "0" asks for the first page, and any other value is the id of the last item
     * already shown.
     */
    private String last_id = "0";
    private List<String> timeList = new ArrayList<>();
    /**
     * defaultTime is the four-digit year text used by both requests. wheelTime holds the wheel's
     * latest pick and stays null until the wheel reports one.
     */
    private String defaultTime, wheelTime;
    /**
     * Handed to the adapter at construction; paging reads the cursor through the adapter's
     * getDataList.
     */
    private List<RedpacketItemBean> dataList = new ArrayList<>();

    /**
     * The type should be one of the RECORD_TYPE_ constants, because loadData reads it back under
     * the RECORD_TYPE key.
     */
    public static void startRecordActivity(Activity context, int type) {
        Intent intent = new Intent(context, RedRecordActivity.class);
        intent.putExtra(RECORD_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set first, because initRecyclerView writes it into the header and loadTime
        // builds the wheel years from it.
        defaultTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        //切换类型
        titleView.setOnViewClickListener(() -> {
            showTypeSelectDialog();
        });
        // The adapter and header views have to exist before loadData, since its callbacks write
        // into them.
        initRecyclerView();
        initSmartRefreshLayout();
        loadData();
        loadTime();
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first so that loadData reads the newly chosen type rather than the old
        // one, and reSetData drops the previous type's cursor and rows.
        reSetData();
        loadData();
    }

    /**
     * Puts paging back to its first-page state: cursor "0", the adapter cleared through clean, and
     * load-more re-enabled in case a short page had turned it off.
     */
    private void reSetData() {
        last_id = "0";
        redPacketRecordAdapter.clean();
        smartRefreshLayout.setEnableLoadMore(true);
    }

    private ImageView ivHead;
    private TextView tvName, tvMoney, tvReciveNum, tvBestNum, tvTime, tvSendNum, textView1, textView3, tvEmpty;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        redPacketRecordAdapter = new RedPacketRecordAdapter(dataList);
        recyclerView.setAdapter(redPacketRecordAdapter);
        // Inflated with no parent, so the XML root's size attributes are ignored; the explicit
        // MATCH_PARENT params make the header span the list width.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_header_rp_record_item, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvMoney = view.findViewById(R.id.tv_money);
        tvReciveNum = view.findViewById(R.id.tv_recive_num);
        tvBestNum = view.findViewById(R.id.tv_best_num);
        tvTime = view.findViewById(R.id.tv_time);
        tvSendNum = view.findViewById(R.id.tv_send_num);
        textView1 = view.findViewById(R.id.textView1);
        textView3 = view.findViewById(R.id.textView3);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvTime.setOnClickListener(view1 -> showTimeSelectDialog());
        tvTime.setText(defaultTime + "年");
        recyclerView.addHeaderView(view);

    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh is off, so after the first load only reaching the bottom triggers
        // further detail requests.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            List<RedpacketItemBean> listData = redPacketRecordAdapter.getDataList();
            // The cursor comes from the last row in the adapter; for example, rows with ids 41,
            // 40, 39 give last_id "39", and no rows give "0".
            int pos = listData.size() - 1;
            last_id = pos < 0 ? "0" : listData.get(pos).getId() + "";
            selectTime();
        });
    }

    /**
     * Called only once, from initView, so the wheel keeps the years counted from the creation year
     * even after another year is chosen.
     */
    private void loadTime() {
        // Six entries, from the current year back to five years before it. For example, a year Y gives
        // Y, Y-1, …, Y-5.
        for (int i = 0; i <= 5; i++) {
            timeList.add(Integer.parseInt(defaultTime) - i + "");
        }
    }


    /**
     * Stores the type and passes it to the adapter, then requests the summary for that type and
     * year. The first detail page is requested only from the summary's success callback, so a
     * failed summary leaves the list unloaded.
     */
    private void loadData() {
        Intent intent = getIntent();
        int type = intent.getIntExtra(RECORD_TYPE, RECORD_TYPE_RECIVED);
        this.recordType = type;
        redPacketRecordAdapter.setRecordType(type);
        HttpManager.getInstance().myReceiveTotal(mDestroyProvider, recordType + "", defaultTime, new OnHttpFailCallBack<BaseData<RedpacketRecordBean>>(this) {
            @Override
            public void onSuccess(BaseData<RedpacketRecordBean> data, int what) {
                GlideHelper.loadRoundUrl(RedRecordActivity.this, SessionHelper.getUserHeadUrl(), 4, 58, 58, ivHead);
                tvMoney.setText(data.payload.getTotal_money());
                // Received mode shows the received count and best-luck count with their labels,
                // and hides the sent line.
                if (recordType == RECORD_TYPE_RECIVED) {
                    tvName.setText(getString(R.string.chat_red_packet_record_who, data.payload.getNickname()));
                    tvReciveNum.setText(data.payload.getTotal_number());
                    tvBestNum.setText(data.payload.getBest_luck_number());
                    tvSendNum.setVisibility(View.GONE);
                    tvReciveNum.setVisibility(View.VISIBLE);
                    tvBestNum.setVisibility(View.VISIBLE);
                    textView1.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                } else {
                    tvName.setText(getString(R.string.chat_red_packet_record_send, data.payload.getNickname()));
                    textView1.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    tvReciveNum.setVisibility(View.GONE);
                    tvBestNum.setVisibility(View.GONE);
                    tvSendNum.setVisibility(View.VISIBLE);

                    // Colors only the count inside the formatted sentence. The span starts where
                    // tot first occurs in num and runs for tot's length, so if num were "Sent 12
                    // packets" and tot "12", indices 5 to 7 turn orange.
                    String tot = data.payload.getTotal_number();
                    String num = getString(R.string.chat_red_packet_send_num, tot);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(num);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_orange));
                    stringBuilder.setSpan(colorSpan, num.indexOf(tot), num.indexOf(tot) + (tot.length()), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSendNum.setText(stringBuilder);
                }
                selectTime();
            }

            @Override
            public void onError(String msg, int what) {
                ToastUtil.showToast(RedRecordActivity.this, msg);
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void selectTime() {
        // Requests one page of detail rows after last_id for the current type and year, and
        // appends them to the adapter.
        HttpManager.getInstance().myReceiveDetailed(mDestroyProvider, recordType + "", defaultTime, last_id, new OnHttpFailCallBack<BaseData<List<RedpacketItemBean>>>(this) {

            @Override
            public void onSuccess(BaseData<List<RedpacketItemBean>> data, int what) {
                if (data.payload != null) {
                    smartRefreshLayout.finishLoadMore();
                    redPacketRecordAdapter.addLoadMoreData(data.payload);
                    redPacketRecordAdapter.notifyDataSetChanged();

                    // A page with fewer than 10 rows is treated as the last one, so load-more
                    // stays off until reSetData turns it back on.
                    if (data.payload.size() < 10) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // The empty hint shows only when the first page (cursor "0") returns no rows;
                    // an empty later page hides it and keeps the rows already listed.
                    if (Integer.parseInt(last_id) == 0 && data.payload.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg, int what) {
                ToastUtil.showToast(RedRecordActivity.this, msg);
            }

            @Override
            public void onFail(HttpError error) {
                // Marks the load-more attempt as failed and stops its indicator.
                smartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    private void showTypeSelectDialog() {
        // Built once and then reused. It borrows a two-option bottom sheet layout and relabels its
        // rows as the received and sent choices.
        if (mRedPacketDialog == null) {
            mRedPacketDialog = DialogManager.getInstance().initView(this, R.layout.dialog_select_delete_friend, Gravity.BOTTOM);
            mRedPacketDialog.setCancelable(true);
            TextView tvDelete = (TextView) mRedPacketDialog.findViewById(R.id.tv_delete_friend);
            TextView tvBlackFriend = (TextView) mRedPacketDialog.findViewById(R.id.tv_black_friend);
            tvDelete.setText(R.string.chat_red_packet_record_type1);
            tvBlackFriend.setText(R.string.chat_red_packet_record_type2);
            tvDelete.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mRedPacketDialog);
                // Starts this activity with the chosen type instead of changing the list in place,
                // and the new intent carries the type that loadData reads.
                startRecordActivity(this, RECORD_TYPE_RECIVED);// 已领取
            });
            tvBlackFriend.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mRedPacketDialog);
                startRecordActivity(this, RECORD_TYPE_SENDED);// 已发出
            });
            mRedPacketDialog.findViewById(R.id.tv_dialog_bg_cancel).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mRedPacketDialog);
            });
        }
        DialogManager.getInstance().show(mRedPacketDialog);
    }

    private void showTimeSelectDialog() {
        // Built once and reused, so the wheel items are timeList as it stands when the dialog
        // first opens.
        if (sheetDialog == null) {
            sheetDialog = DialogManager.getInstance().initView(this, R.layout.dialog_feedback_problem_type, Gravity.BOTTOM);
            sheetDialog.setCancelable(true);
            sheetDialog.setCanceledOnTouchOutside(true);
            sheetDialog.findViewById(R.id.tvCancel).setOnClickListener(view1 -> DialogManager.getInstance().hide(sheetDialog));
            sheetDialog.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> {
                DialogManager.getInstance().hide(sheetDialog);
                // wheelTime is null if the wheel never reported a pick; confirming then reloads
                // the current year unchanged.
                if (wheelTime != null) {
                    defaultTime = wheelTime;
                }
                tvTime.setText(defaultTime);
                reSetData();
                loadData();
            });
            WheelView wheelView = (WheelView) sheetDialog.findViewById(R.id.wheelView);
            wheelView.setOffset(3);
            wheelView.setItems(timeList);
            wheelView.setOnWheelViewListener((selectedIndex, item) -> {
                wheelTime = item;
            });
        }
        DialogManager.getInstance().show(sheetDialog);
    }

}
