/*
 * Shows the members of the group passed in by launcherActivity and lets the user apply to join it.
 * initView reads the group, sets up a five-column grid, then loadData fetches member details and
 * fills the shared mList that mAdapter binds from. The response also sets the title and a one-time
 * footer whose button either sends the application at once or first opens a message dialog. A
 * successful application returns RESULT_OK to the caller and closes the screen.
 */
package com.solrenix.android.module_contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.ApplicationToGroupList;
import com.quaterio.lib_network.bean.chat.group.GroupApplicationChange;
import com.quaterio.lib_network.bean.nearyby.UserJoinDetail;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看群信息
 */
public class LookGroupActivity extends BaseActivity {

    /**
     * Request code that launcherActivity starts this screen with, so the caller can match the
     * RESULT_OK sent after a successful application.
     */
    public static final int RESULT_APPLY_GROUP=1234;//申请群

    /**
     * Item view types returned by getItemType; a TYPE_MORE entry is a placeholder with no user
     * data.
     */
    private static final int TYPE_INFO = 0;//普通信息
    private static final int TYPE_MORE = 1;//更多用户
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mListView)
    SwipeRecyclerView mListView;
    /**
     * Backing list for mAdapter, cleared and refilled in place by loadData before each
     * notifyDataSetChanged.
     */
    private List<UserJoinDetail.DataBean> mList = new ArrayList<>();
    private CommonAdapter<UserJoinDetail.DataBean> mAdapter;
    /**
     * Required group taken from the intent: loadData sends its group id and applyGroup sends its
     * id.
     */
    private ApplicationToGroupList bean;
    /**
     * Built once by initApplyDialog; etText, tvCancel and tvSend stay null until then.
     */
    private DialogView mApplyView;

    private EditText etText;
    private TextView tvCancel;
    private TextView tvSend;

    public static void launcherActivity(Activity mActivity, ApplicationToGroupList bean){
        Intent intent = new Intent(mActivity, LookGroupActivity.class);
        intent.putExtra("bean", bean);
        mActivity.startActivityForResult(intent, RESULT_APPLY_GROUP);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_group;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bean= (ApplicationToGroupList) getIntent().getSerializableExtra("bean");
        // Without the group there is nothing to load, so the screen closes before any view setup.
        if(bean==null){
            finish();
            return;
        }

        // initList must run first because onSuccess calls mAdapter.notifyDataSetChanged.
        initList();
        loadData();
    }


    private void loadData() {
        HttpManager.getInstance().userJoinDetail(bean.getGroup_id(), new OnHttpCallBack<BaseData<UserJoinDetail>>() {
            @Override
            public void onSuccess(BaseData<UserJoinDetail> result, int loadingTag) {
                // Clearing first makes a repeated load replace the grid rather than append to it.
                if(mList.size() > 0){
                    mList.clear();
                }
                // Groups over 24 people show 24 members and a trailing more tile. For example, a
                // total of 30 gives 24 member cells plus one TYPE_MORE cell: 25 cells, five full
                // rows of five.
                if(result.payload.getGroup_info().getTotal_people() >24){
                    List<UserJoinDetail.DataBean> subList = result.payload.getData().subList(0, 24);
                    mList.addAll(subList);
                    // The placeholder only sets type; onBindViewHolder gives it the more icon and
                    // a blank name.
                    UserJoinDetail.DataBean dataBean = new UserJoinDetail.DataBean();
                    dataBean.type=TYPE_MORE;
                    mList.add(dataBean);
                }else{
                    mList.addAll(result.payload.getData());
                }
                mAdapter.notifyDataSetChanged();
                // For a group named A with 30 people, the title reads A（30人）.
                mTitleView.setTitle(String.format("%s（%d人）", result.payload.getGroup_info().getName(), result.payload.getGroup_info().getTotal_people()));
                // The footer is added only once, so a later load keeps the first friend count and
                // click listener.
                if(mListView.getFooterCount() == 0){
                    View footer = View.inflate(LookGroupActivity.this, R.layout.layout_loo_group_footer, null);
                    ((TextView) footer.findViewById(R.id.tvNumber)).setText(String.format("其中包含你的%d位好友", result.payload.getCount_common_friends()));
                    ((TextView) footer.findViewById(R.id.tvApply)).setOnClickListener(v -> {
                        // Owner-invited users and groups with join option 1 get an application
                        // sent at once. Every other case first asks for a message in the dialog.
                        if(bean.getIs_owner_invited()==1){//邀请进群
                            applyGroup();
                        }else {//申请进群
                            if(bean.getJoin_option()==1){
                                applyGroup();
                            }else {
                                initApplyDialog();
                            }
                        }
                    });
                    mListView.addFooterView(footer);
                }
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(LookGroupActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Five columns, so the 25 cells of a large group fill exactly five rows.
        mListView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnMoreBindDataListener<UserJoinDetail.DataBean>() {
            @Override
            public int getItemType(int position) {
                // The view type comes from each item's own type field, which is how the more tile
                // is told apart from member cells.
                return mList.get(position).type;
            }

            @Override
            public void onBindViewHolder(UserJoinDetail.DataBean model, CommonViewHolder viewHolder, int type, int position) {
                if(type==TYPE_INFO){
                    // Member cells load the avatar at 48 by 48; the more cell uses a fixed
                    // drawable instead.
                    viewHolder.setImageUrl(LookGroupActivity.this, R.id.ivPhoto, 48, 48, model.getAvatar());
                    viewHolder.setText(R.id.tvName, model.getNickname());
                }else {
                    viewHolder.setImageResource(R.id.ivPhoto, R.drawable.img_group_info_more);
                    viewHolder.setText(R.id.tvName, "");
                }
            }

            @Override
            public int getLayoutId(int type) {
                // Both view types share one layout and differ only in what onBindViewHolder puts
                // into it.
                return R.layout.layout_look_group_item;
            }
        });
        mListView.setAdapter(mAdapter);
    }

    private void initApplyDialog() {
        // The dialog is created once and then only re-shown, so text typed earlier is kept between
        // openings.
        if(mApplyView == null){
            mApplyView = DialogManager.getInstance().initView(this, R.layout.dialog_apply_group);
            etText = mApplyView.findViewById(R.id.etText);
            tvCancel = mApplyView.findViewById(R.id.tvCancel);
            tvSend = mApplyView.findViewById(R.id.tvSend);
            tvCancel.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mApplyView);
            });
            tvSend.setOnClickListener(v -> {
                // The dialog is hidden before the request goes out; the current text of etText
                // becomes the application message.
                DialogManager.getInstance().hide(mApplyView);
                applyGroup();
            });
        }
        DialogManager.getInstance().show(mApplyView);
    }

    private void applyGroup() {
        // The message is empty when the dialog was never opened, as on the direct-apply paths.
        HttpManager.getInstance().groupApplicationChange(bean.getId(), 1, etText==null?"":etText.getText().toString(), new OnHttpCallBack<BaseData<GroupApplicationChange>>(this) {
            @Override
            public void onSuccess(BaseData<GroupApplicationChange> result, int loadingTag) {
                ToastUtil.showToast(LookGroupActivity.this, result.message);
                // Tells the launching screen that the application went through before this screen
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(LookGroupActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
