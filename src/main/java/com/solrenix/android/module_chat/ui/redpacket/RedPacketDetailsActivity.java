/*
 * Shows the details of one red packet: a header with the sender's avatar, name, greeting, the
 * viewer's own amount and a receive summary, above a list of receive entries. loadData reads the
 * launch intent on each call and sends one of two requests: the group log, paged with the last_id
 * cursor through load-more, or an activity packet detail, which yields at most one entry and then
 * turns load-more off. Both success handlers fill the adapter and then call setDataToView. That
 * method turns the bean into one RedPacketRecivedType through RedPacketStateUtils and picks texts
 * and visibilities from it. initRecyclerView must run before loadData, because the header views it
 * looks up are used by loadData and by both callbacks.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.red.RedpacketDetailBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.redpacket.adapter.RedPacketDetailsAdapter;
import com.solrenix.android.module_mine.ui.MyValueActivity;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys read by loadData: REDPACKET_ID is used only by the group request, the two
     * user ids only by the activity request, and REDPACKET_TYPE chooses between the two.
     */
    public static final String REDPACKET_ID = "redpacket_id";
    public static final String REDPACKET_TYPE = "redpacket_type";
    public static final String REDPACKET_RECEIVE_USERID = "redpacket_receive_userid";
    public static final String REDPACKET_SEND_USERID = "redpacket_send_userid";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView redRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Header views, which ButterKnife does not bind because they live in the header inflated in
     * initRecyclerView; they stay null until that method has run.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvMsg;
    TextView tvMoney;
    TextView tvSee;
    TextView tvDetails;
    TextView textView2;
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Paging cursor sent with the group log request; "0" asks for the first page, and the
     * load-more listener replaces it with the id of the last loaded entry.
     */
    private String last_id = "0";
    private RedPacketDetailsAdapter redPacketDetailsAdapter;

    /**
     * Backing list passed to the adapter at construction; onNewIntent clears it before a reload.
     */
    private List<RedpacketDetailBean.RedPackLogBean> redpacketBeanList = new ArrayList<>();
    /**
     * Packet kind read from the intent in loadData: 0 selects the group request, any other value
     * selects the activity request, and 1 also changes the detail text and hides tvTip in
     * setDataToView.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_details;
    }

    /**
     * Opens the group view. No REDPACKET_TYPE extra is set, so loadData reads the default 0 and
     * asks for the log of redPacketId.
     */
    public static void startRedPacketDetailsActivity(Context activity, String redPacketId) {
        Intent intent = new Intent(activity, RedPacketDetailsActivity.class);
        intent.putExtra(REDPACKET_ID, redPacketId);
        activity.startActivity(intent);
    }

    /**
     * Opens the activity view for a sender and receiver pair. A packetType other than 0 routes
     * loadData to loadActivePack; REDPACKET_ID is not set on this path.
     */
    public static void startRedPacketDetailsActivity(Context activity,
                                                     String sendUserId,
                                                     String receiveUserId,
                                                     @RedPacketType int packetType) {

        Intent intent = new Intent(activity, RedPacketDetailsActivity.class);
        intent.putExtra(REDPACKET_TYPE, packetType);
        intent.putExtra(REDPACKET_SEND_USERID, sendUserId);
        intent.putExtra(REDPACKET_RECEIVE_USERID, receiveUserId);
        intent.putExtra(REDPACKET_TYPE, packetType);
        activity.startActivity(intent);
    }

    /**
     * The order matters: the adapter and header views created in initRecyclerView must exist
     * before loadData, whose type branch and callbacks use tvName, constraintLayout and the
     * adapter.
     */
    @Override
    protected void initView(Bundle bundle) {
        initTitleView();
        initSmartRefreshLayout();
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because loadData reads getIntent(); without it the reload would
        // still use the old extras.
        setIntent(intent);
        // Resets the cursor and turns load-more back on, because an earlier result may have
        // switched it off after a short page or a single activity entry.
        last_id = "0";
        smartRefreshLayout.setEnableLoadMore(true);
        if (redPacketDetailsAdapter != null) {
            redpacketBeanList.clear();
            redPacketDetailsAdapter.notifyDataSetChanged();
        }
        loadData();
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    private void initRecyclerView() {
        redPacketDetailsAdapter = new RedPacketDetailsAdapter(redpacketBeanList);
        redRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        redRecyclerView.setAdapter(redPacketDetailsAdapter);
        // Inflated with a null parent, so explicit RecyclerView layout params are set to make the
        // header span the full width.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_redpacket_details_header_item, null, false);
        header.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ivHead = header.findViewById(R.id.iv_head);
        tvName = header.findViewById(R.id.tv_name);
        tvMsg = header.findViewById(R.id.tv_msg);
        tvMoney = header.findViewById(R.id.tv_money);
        tvSee = header.findViewById(R.id.tv_see);
        tvDetails = header.findViewById(R.id.tv_details);
        textView2 = header.findViewById(R.id.textView2);
        constraintLayout = header.findViewById(R.id.constraintLayout);

        redRecyclerView.addHeaderView(header);
    }

    private void initSmartRefreshLayout() {
        // Pull-down refresh is off, so new data arrives only through load-more, which also serves
        // as the pager.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The last entry's id becomes the next cursor. With no entries the cursor is kept, so
            // the first page is asked for again.
            List<RedpacketDetailBean.RedPackLogBean> logBeanList = redPacketDetailsAdapter.getDataList();
            if (!logBeanList.isEmpty()) {
                last_id = logBeanList.get(logBeanList.size() - 1).getId() + "";
            }
            loadData();

        });
    }

    private void loadData() {
        // Read again on every call, so after onNewIntent the type and user ids follow the new
        // intent.
        type = getIntent().getIntExtra(RedPacketDetailsActivity.REDPACKET_TYPE, 0);
        String sendUserId = getIntent().getStringExtra(RedPacketDetailsActivity.REDPACKET_SEND_USERID);
        String receiveUserId = getIntent().getStringExtra(RedPacketDetailsActivity.REDPACKET_RECEIVE_USERID);
        if (type == 0) {
            loadGroupPack();
        } else {
            // The activity path hides the title menu, whose click opens the record list, and
            // removes the drawables around the name.
            titleView.getIvTitleMenu().setVisibility(View.GONE);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            loadActivePack(sendUserId, receiveUserId);
        }
    }

    /**
     * 拉取活动红包详情
     */
    private void loadActivePack(String sendUserId, String receiveUserId) {
        // A single request with no cursor: on success the packet becomes at most one list entry
        // and load-more is disabled, so no further pages are asked for.
        HttpManager.getInstance().festivalPackDetails(mDestroyProvider,
                sendUserId, receiveUserId, new OnHttpCallBack<BaseData<RedpacketDetailBean>>() {
                    @Override
                    public void onSuccess(BaseData<RedpacketDetailBean> data, int code) {
                        RedpacketDetailBean redpacketDetailBean = data.payload;
                        // With a null payload the header stays hidden and the list is left as it
                        // was.
                        if (redpacketDetailBean == null) {
                            return;
                        }
                        // The header content is made visible only once a non-null payload has
                        // arrived.
                        constraintLayout.setVisibility(View.VISIBLE);

                        //红包是否被领完了
                        redPacketDetailsAdapter.setAllRecived(data.payload.getLoot_time() != 0);

                        //设置列表数据
                        if (data.payload.getLoot_time() != 0) {
                            // Only when loot_time is nonzero is one entry built, from get_time,
                            // the sender's nickname and avatar, and receive_money; otherwise the
                            // list stays empty.
                            List<RedpacketDetailBean.RedPackLogBean> logBeans = new ArrayList<>();
                            logBeans.add(new RedpacketDetailBean.RedPackLogBean(redpacketDetailBean.getGet_time(),
                                    redpacketDetailBean.getRed_pack_from_nickname(),
                                    redpacketDetailBean.getRed_pack_from_avatar(), redpacketDetailBean.getReceive_money()));
                            redPacketDetailsAdapter.addLoadMoreData(logBeans);
                        }

                        setDataToView(redpacketDetailBean);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setEnableLoadMore(false);
                    }

                    @Override
                    public void onFail(HttpError httpError) {

                    }
                });

    }

    /**
     * 加载群红包详情
     */
    private void loadGroupPack() {
        // Sends the packet id together with the current cursor, so each load-more asks for the
        // entries after last_id.
        HttpManager.getInstance().redpackGetlog(mDestroyProvider, getIntent().getStringExtra(REDPACKET_ID), last_id, new OnHttpFailCallBack<BaseData<RedpacketDetailBean>>(this) {
            @Override
            public void onSuccess(BaseData<RedpacketDetailBean> data, int code) {
                RedpacketDetailBean redpacketDetailBean = data.payload;
                if (redpacketDetailBean == null) {
                    return;
                }
                constraintLayout.setVisibility(View.VISIBLE);

                //红包是否被领完了
                redPacketDetailsAdapter.setAllRecived(data.payload.getLoot_time() != 0);

                //设置列表数据
                redPacketDetailsAdapter.addLoadMoreData(redpacketDetailBean.getRed_pack_log());

                setDataToView(redpacketDetailBean);

                smartRefreshLayout.finishLoadMore();
                // Fewer than 10 entries is treated as the last page. For example, a page of 7
                // turns load-more off, a page of 10 leaves it on, and a following empty page then
                // turns it off.
                if (redpacketDetailBean.getRed_pack_log().size() < 10) {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(String errorMsg, int code) {
                // Ends the footer as failed. The listener derives last_id from the last entry
                // again on the next pull, so a retry asks from the same id.
                smartRefreshLayout.finishLoadMore(false);
                ToastUtil.showToast(RedPacketDetailsActivity.this, errorMsg);
            }


            @Override
            public void onFail(HttpError httpError) {
                smartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * set数据到view
     */
    private void setDataToView(RedpacketDetailBean redpacketDetailBean) {

        // Folds the four server flags into one case, which then drives every branch of the switch
        // below.
        int redPackState = RedPacketStateUtils.getRedPacketState(redpacketDetailBean);

        //刷新UI
        GlideHelper.loadRoundUrl(this, redpacketDetailBean.getRed_pack_from_avatar(), 4, 38, 38, ivHead);
        tvName.setText(getString(R.string.chat_red_packet_dialog_name, redpacketDetailBean.getRed_pack_from_nickname()));
        tvMsg.setText(redpacketDetailBean.getGreeting());

        // The viewer's own amount; the unopened cases below hide it.
        tvMoney.setText(redpacketDetailBean.getSelf_get() + "");
        tvSee.setOnClickListener(view -> launcherActivity(MyValueActivity.class));

        String details = "";

        //设置显示的领取数/总数 和 领取金额/总金额
        String num = redpacketDetailBean.getReceive_number() + "/" + redpacketDetailBean.getNumber();
        String money = redpacketDetailBean.getReceive_money() + "/" + redpacketDetailBean.getTotal_money();
        // tvMoney, tvSee and textView2 are made visible first, so each case hides only what it needs.
        tvMoney.setVisibility(View.VISIBLE);
        tvSee.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);
        // Cases that do not touch tvTip leave its visibility as the layout or an earlier call set
        // it.
        switch (redPackState) {
            case RedPacketRecivedType.me_expired: //我发的已过期
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.chat_red_packet_unreceived_back));
                details = getString(R.string.chat_red_packet_my_send_expired, num, money);
                break;
            case RedPacketRecivedType.me_allopened: // 我发的已领完
                // loot_time is passed to TimeUtils as a string and formatted into the detail text,
                // as in the other all-received cases.
                details = getString(R.string.chat_red_packet_my_send, num, money, TimeUtils.getInstance().convertTime(redpacketDetailBean.getLoot_time() + ""));
                break;
            case RedPacketRecivedType.me_opened: //我发的部分领取
                tvTip.setVisibility(View.VISIBLE);
                details = getString(R.string.chat_red_packet_receive, num, money);
                break;
            case RedPacketRecivedType.other_opened: // 我领取的部分领取
                details = getString(R.string.chat_red_packet_my_received, num);
                break;
            case RedPacketRecivedType.other_expired: // 我领取的已过期
                details = getString(R.string.chat_red_packet_received_expired, num);
                break;
            case RedPacketRecivedType.other_open_allopened: // 我领取的领取完
                details = getString(R.string.chat_red_packet_received, num, TimeUtils.getInstance().convertTime(redpacketDetailBean.getLoot_time() + ""));
                break;
            case RedPacketRecivedType.me_unopen_expired: //我发的未领取已过期
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.chat_red_packet_unreceived_back));
                tvMoney.setVisibility(View.GONE);
                tvSee.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.GONE);

                details = getString(R.string.chat_red_packet_my_send_expired, num, money);
                break;
            case RedPacketRecivedType.me_unopen_allopened://我发的未领取已领取完
                tvMoney.setVisibility(View.GONE);
                tvSee.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.GONE);

                details = getString(R.string.chat_red_packet_my_send, num, money, TimeUtils.getInstance().convertTime(redpacketDetailBean.getLoot_time() + ""));
                break;
            case RedPacketRecivedType.other_unopen_allopened: //别人发的红包我未领取
                tvMoney.setVisibility(View.GONE);
                tvSee.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                details = getString(R.string.chat_red_packet_received, num, TimeUtils.getInstance().convertTime(redpacketDetailBean.getLoot_time() + ""));
                break;
            case RedPacketRecivedType.me_unopen_unget:// 未领取 未领取完 未过期
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.chat_red_packet_unreceived_back));
                tvMoney.setVisibility(View.GONE);
                tvSee.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.GONE);
                // For type 1 the text shows only the total amount and no received counts.
                if (type == 1) {
                    details = getString(R.string.chat_red_packet_unreceived_active, redpacketDetailBean.getTotal_money() + "");
                } else {
                    details = getString(R.string.chat_red_packet_receive, num, money);
                }
                break;
            // getRedPacketState never returns a value without a case above; if it did, details
            // would stay empty.
            default:
                break;
        }

        tvDetails.setText(details);
        // Type 1 never shows the tip, whatever the case above set.
        if (type == 1) {
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化titleView
     */
    private void initTitleView() {
        titleView.setTitleBg(0);
        // A click on the title menu opens the record list with the argument 1.
        titleView.setOnViewClickListener(() -> RedRecordActivity.startRecordActivity(RedPacketDetailsActivity.this, 1));

        // Makes the status bar transparent with light icons, so the title has to be offset below
        // it in onWindowFocusChanged.
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(android.R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain. setMargins replaces the margins rather than adding to them, so
        // repeated calls keep a single status-bar offset; the cast requires the title's parent to
        // be a RelativeLayout.
        if (hasFocus) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            if (statusBarHeight > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                if (params != null) {
                    params.setMargins(0, statusBarHeight, 0, 0);
                    titleView.setLayoutParams(params);
                }
            }
        }
    }
}
