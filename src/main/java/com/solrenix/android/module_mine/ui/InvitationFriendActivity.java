/*
 * Loads the user's invite code, invite count and reward total with myInvitationInfo. The user can
 * copy the code or the link, or share the invite through QQ, WeChat, WeChat Moments or a poster
 * image. The returned invitation URL is drawn as a QR bitmap, and that bitmap is placed on one
 * poster entry per background drawable in a horizontal list. Each share button sets openType and
 * opens a reused confirm dialog, and the dialog's confirm button picks the share method from
 * openType. The poster adapter reports the bitmap to share and asks for previews. The preview's
 * result changes the selection, and all other activity results go to UMShareAPI.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.manager.AppManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.MyInvitationInfo;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.common.bean.PreviewBitmapActivity;
import com.solrenix.android.module_mine.adapter.InvitationPostersListAdapter;
import com.solrenix.android.module_mine.bean.InvitationPostersBean;
import com.solrenix.android.ui.WebBrowserActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InvitationFriendActivity extends BaseActivity implements UMShareListener, InvitationPostersListAdapter.OnInvitationPostersItemClickListener {
    private static final String TAG = "InvitationFriendActivity";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvInviteCount)
    TextView tvSuccessSize;
    @BindView(R.id.tvInviteRewardValue)
    TextView tvValueSize;
    @BindView(R.id.recyclerView)
    RecyclerView rcvPostersView;

    /**
     * Built on the first share click and reused afterwards. tv_dialog_text is its message view,
     * which is updated each time the dialog opens.
     */
    private DialogView mOpenTisView;
    private TextView tv_dialog_text;
    /**
     * Stays null until the server returns a non-empty code. Until then the copy-code button does
     * nothing.
     */
    private String invitation_code;
    /**
     * Written by OnClickView just before the dialog opens, and read only when the confirm button
     * is tapped.
     */
    private int openType = 0;//分享方式 0:qq,1:微信,2:朋友圈,3:海报

    private InvitationPostersListAdapter mPostersAdapter;
    private List<InvitationPostersBean> mInvitationPostersList;

    // 可供选择的海报背景
    private int[] postersArray = {
            R.drawable.img_my_invitation_share_posters_1,
            R.drawable.img_my_invitation_share_posters_2,
            R.drawable.img_my_invitation_share_posters_3
    };

    /**
     * Set by onItemViewToBitmap when it is called with a null childView. The poster share does
     * nothing while this is still null.
     */
    private Bitmap mSharePostersBmp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();

        loadData();
    }

    private void initListener() {
        titleView.setOnViewClickListener(() -> WebBrowserActivity.launcherActivity(InvitationFriendActivity.this, 2));
    }

    /**
     * Taken from invitation_url once loading succeeds. It is used for the QR code, for copyLink
     * and for the three web shares.
     */
    private String shareUrl;
    /**
     * Lets onActivityResult tell the poster preview's result apart from results that belong to the
     * share SDK.
     */
    private static final int INTENT_REQUEST_CODE_PREVIEW = 201;

    // 加载分享海报
    private void loadInvitePosters(Bitmap bmp) {
        // Every entry gets the same QR bitmap. With three drawables the selected flags come out as
        // true, false, false.
        mInvitationPostersList = new ArrayList<>();
        for (int i = 0; i < postersArray.length; i++) {
            mInvitationPostersList.add(new InvitationPostersBean(i == 0, postersArray[i], bmp));
        }

        mPostersAdapter = new InvitationPostersListAdapter(mInvitationPostersList, this);
        rcvPostersView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvPostersView.setHasFixedSize(true);
        // Turns off change animations, so the notifyItemChanged calls made when the selection
        // changes redraw items without the default change animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rcvPostersView.getItemAnimator();
        if (itemAnimator != null) itemAnimator.setSupportsChangeAnimations(false);
        rcvPostersView.setAdapter(mPostersAdapter);
    }

    private void loadData() {
        HttpManager.getInstance().myInvitationInfo(new OnHttpCallBack<BaseData<MyInvitationInfo>>(this) {
            @Override
            public void onSuccess(BaseData<MyInvitationInfo> data, int seqId) {
                // The code is replaced only when the server sends a non-empty value. The two
                // totals are always written as plain numbers.
                if (!TextUtils.isEmpty(data.payload.getInvitation_code())) {
                    invitation_code = data.payload.getInvitation_code();
                    tvInviteCode.setText(invitation_code);
                }
                tvSuccessSize.setText(String.valueOf(data.payload.getInvitation_user_total()));
                tvValueSize.setText(String.valueOf(data.payload.getInvitation_assets_total()));

                shareUrl = data.payload.getInvitation_url();

                // Builds a 100x100 QR code from the invitation URL. The posters are created only
                // on success, so after a failed load the list stays empty and no poster can be
                // shared.
                Bitmap qrBitmap = QRUtils.getInstance().createQRCode(shareUrl, 100, 100);

                loadInvitePosters(qrBitmap);
            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    /**
     * The four share buttons only record a share type and ask for confirmation. Copy code and copy
     * link act at once.
     */
    @OnClick({R.id.tvInviteShareWx, R.id.tvInviteShareCircle, R.id.tvInviteShareQq, R.id.tvInviteShareLink, R.id.tvInviteSharePosters, R.id.tvCopyCode})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tvCopyCode://复制邀请码
                if (!StringUtils.isEmpty(invitation_code)) {
                    ClipHelper.getInstance().copyText(InvitationFriendActivity.this, invitation_code);
                    ToastUtil.showToastIOS(InvitationFriendActivity.this, getString(R.string.text_common_copy_success));
                }
                break;
            case R.id.tvInviteShareWx://微信
                openType = 1;
                initOpenTisView();
                break;
            case R.id.tvInviteShareCircle://朋友圈
                openType = 2;
                initOpenTisView();
                break;
            case R.id.tvInviteShareQq://qq
                openType = 0;
                initOpenTisView();
                break;
            case R.id.tvInviteShareLink://复制链接
                copyLink();
                break;
            case R.id.tvInviteSharePosters://分享海报
                openType = 3;
                initOpenTisView();
                break;
        }
    }

    //QQ分享
    private void qqShare() {
        if (AppManager.isQQInstall(this)) {
            // Picks onNotNull or onIsNull according to whether a user is stored. The share text
            // then contains the nickname or an empty string in its place.
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
                @Override
                public void onNotNull(UserInfo o) {
                    UMManager.getInstance().qqWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_title),
                            getString(R.string.text_invite_share_qq_text, o.nickname),
                            InvitationFriendActivity.this
                    );
                }

                @Override
                public void onIsNull() {
                    UMManager.getInstance().qqWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_title),
                            getString(R.string.text_invite_share_qq_text, ""),
                            InvitationFriendActivity.this
                    );
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.text_common_uninstall_qq), Toast.LENGTH_SHORT).show();
        }
    }

    //微信分享
    private void weChatShare() {
        if (AppManager.isWeChatInstall(this)) {
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
                @Override
                public void onNotNull(UserInfo o) {
                    UMManager.getInstance().weChatWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_title),
                            getString(R.string.text_invite_share_qq_text, o.nickname),
                            InvitationFriendActivity.this
                    );
                }

                @Override
                public void onIsNull() {
                    UMManager.getInstance().weChatWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_title),
                            getString(R.string.text_invite_share_qq_text, ""),
                            InvitationFriendActivity.this
                    );
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.text_common_uninstall_wechat), Toast.LENGTH_SHORT).show();
        }
    }

    // 微信图片分享
    private void weChatImageShare() {
        if (AppManager.isWeChatInstall(this)) {
            // Returns silently if the adapter has not yet handed over a poster bitmap.
            if (mSharePostersBmp == null) return;

            UMManager.getInstance().shareImage(
                    this,
                    SHARE_MEDIA.WEIXIN,
                    getString(R.string.text_invite_title),
                    mSharePostersBmp,
                    this
            );
        } else {
            Toast.makeText(this, getString(R.string.text_common_uninstall_wechat), Toast.LENGTH_SHORT).show();
        }
    }

    //微信朋友圈分享
    private void weChatCircleShare() {
        if (AppManager.isWeChatInstall(this)) {
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
                @Override
                public void onNotNull(UserInfo o) {
                    // Passes the formatted text before the title, which is the opposite argument
                    // order to the qqWeb and weChatWeb calls above.
                    UMManager.getInstance().weChatCircleWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_share_qq_text, o.nickname),
                            getString(R.string.text_invite_title),
                            InvitationFriendActivity.this
                    );
                }

                @Override
                public void onIsNull() {
                    UMManager.getInstance().weChatCircleWeb(
                            InvitationFriendActivity.this,
                            shareUrl,
                            getString(R.string.text_invite_share_qq_text, ""),
                            getString(R.string.text_invite_title),
                            InvitationFriendActivity.this
                    );
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.text_common_uninstall_wechat), Toast.LENGTH_SHORT).show();
        }
    }

    //复制链接
    private void copyLink() {
        if (!StringUtils.isEmpty(shareUrl)) {
            ClipHelper.getInstance().copyText(InvitationFriendActivity.this, shareUrl);
            ToastUtil.showToastIOS(InvitationFriendActivity.this, getString(R.string.text_common_copy_success));
        }
    }

    //初始化打开第三方应用前的确认dialog
    private void initOpenTisView() {
        // The dialog and its listeners are created only once. The confirm handler reads openType
        // when it is clicked, so one dialog serves all four share types.
        if (mOpenTisView == null) {
            mOpenTisView = DialogManager.getInstance().initView(this, R.layout.dialog_tips_confirm);
            tv_dialog_text = mOpenTisView.findViewById(R.id.tv_dialog_text);
            TextView tv_dialog_right = mOpenTisView.findViewById(R.id.tv_dialog_right);
            tv_dialog_right.setTextColor(getResources().getColor(R.color.color_dialog_confirm));
            tv_dialog_right.setOnClickListener(view -> {
                // The dialog is hidden before the share starts, so it is not left open behind the
                // share app.
                DialogManager.getInstance().hide(mOpenTisView);

                switch (openType) {
                    case 0://qq
                        qqShare();
                        break;
                    case 1://wx
                        weChatShare();
                        break;
                    case 2://朋友圈
                        weChatCircleShare();
                        break;
                    case 3:// 图片海报
                        weChatImageShare();
                        break;
                }
            });

            mOpenTisView.findViewById(R.id.tv_dialog_left).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mOpenTisView);
            });
        }
        // Only openType 0 shows the QQ label. Types 1, 2 and 3 all show the WeChat label, because
        // all three share through WeChat.
        tv_dialog_text.setText(getString(R.string.text_invite_open_type, openType == 0 ? getString(R.string.text_invite_type_qq) : getString(R.string.text_invite_type_wechat)));
        DialogManager.getInstance().show(mOpenTisView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        if (requestCode == INTENT_REQUEST_CODE_PREVIEW) {
            if (data != null) {
                // A missing extra becomes -1 and is ignored. A position that is already selected
                // also changes nothing.
                int position = data.getIntExtra("position", -1);
                if (position == -1) return;

                // Moves the selection. For example, if mTempPosition is 0 and the preview returns
                // 2, entry 0 is cleared, entry 2 is set, both rows are redrawn, and mTempPosition
                // becomes 2.
                if (mTempPosition != position) {
                    mInvitationPostersList.get(mTempPosition).isSelect = false;
                    mInvitationPostersList.get(position).isSelect = true;
                    mPostersAdapter.notifyItemChanged(position);
                    mPostersAdapter.notifyItemChanged(mTempPosition);
                    mTempPosition = position;
                }
            }
        } else {
            // Any request code other than the preview's is passed to UMShareAPI so it can handle
            // the results of share screens it opened. The share callbacks below then report back
            // to this listener.
            UMShareAPI.get(InvitationFriendActivity.this).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        L.i(TAG, "onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        L.i(TAG, "onResult");
        // The user is told about success, failure or cancel with a toast. onStart only writes a
        // log line.
        Toast.makeText(InvitationFriendActivity.this, getString(R.string.text_common_share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        L.i(TAG, "onError:" + throwable.toString());
        Toast.makeText(InvitationFriendActivity.this, getString(R.string.text_common_share_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        L.i(TAG, "onCancel");
        Toast.makeText(InvitationFriendActivity.this, getString(R.string.text_common_share_cancel), Toast.LENGTH_SHORT).show();
    }

    /**
     * Index of the currently selected poster. It starts at 0 to match the entry that
     * loadInvitePosters marks as selected.
     */
    private int mTempPosition = 0;// 选择的图片item

    @Override
    public void onItemViewToBitmap(int position, InvitationPostersBean recyclerEntity, View view, View childView, Bitmap bitmap) {
        // childView 为空时仅保存海报图用于分享,否则打开预览
        if (childView == null) {
            mSharePostersBmp = bitmap;
            return;
        }

        try {
            // Compresses the poster to JPEG at quality 85 and passes the bytes to the preview
            // screen. The chosen position comes back under INTENT_REQUEST_CODE_PREVIEW.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
            PreviewBitmapActivity.launcherActivity(this, position, outputStream.toByteArray(), INTENT_REQUEST_CODE_PREVIEW);

            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildViewClick(int position, View itemView, View view, InvitationPostersBean o, InvitationPostersBean preT) {
        // o is the newly tapped poster and preT is the one selected before. Both rows are redrawn,
        // with preT's row found through indexOf, and the new index is remembered for the preview
        // result check.
        o.isSelect = true;
        preT.isSelect = false;
        mPostersAdapter.notifyItemChanged(position);
        mPostersAdapter.notifyItemChanged(mInvitationPostersList.indexOf(preT));
        mTempPosition = position;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

}
