/*
 * Lets the user pick up to three files, each no larger than 100 MB, from either chat files or
 * local storage, and returns them to the calling activity. Launch goes through a
 * storage-permission request and then startActivityForResult. Both fragments sit in one container
 * and are switched by show/hide from a popup under the title bar. Each fragment reports picks
 * through selectFile and unSelectFile into the static mFileList, which drives the send button's
 * enabled state. The send button puts the list into the result under "fileList", and onDestroy
 * empties it.
 */
package com.solrenix.android.module_chat.ui.file;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_db.data.ChatExpressionFileData;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.file.fragment.FriendFileFragment;
import com.solrenix.android.module_chat.ui.file.fragment.LocalFileFragment;
import com.solrenix.android.module_chat.ui.file.listener.OnSelectFileListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the OnSelectFileListener for both fragments, so every pick from either list passes
 * through selectFile or unSelectFile.
 */
public class IMFileActivity extends BaseActivity implements OnSelectFileListener {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.llTitleOption)
    LinearLayout llTitleOption;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.mEtSearch)
    ClearEditText mEtSearch;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    /**
     * Set in initFragment or, for fragments the manager restores, captured in onAttachFragment.
     */
    private FriendFileFragment mFriendFileFragment;
    private LocalFileFragment mLocalFileFragment;
    /**
     * The popup view, the popup and both check icons are created lazily on the first
     * selectFileWindow call and reused after that.
     */
    private View mSelectFileWindowView = null;
    private PopupWindow mPop;
    private ImageView ivFriendFileCheck;
    private ImageView ivLocalFileCheck;

    /**
     * The activity starts only if the storage permission is granted, with request code 6 that the
     * caller matches in onActivityResult; a denial does nothing.
     */
    public static void launcherActivity(final FragmentActivity mFragmentActivity) {
        PermissionsUtils.request(mFragmentActivity, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                Intent intent = new Intent(mFragmentActivity, IMFileActivity.class);
                mFragmentActivity.startActivityForResult(intent, 6);
            }

            @Override
            public void onRequestFail() {

            }
        }, PermissionsUtils.mStoragePermission);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: views first, then both fragments added, then the chat-file fragment shown
        // so it is the initial page.
        initView();
        initFragment();
        showFragment(mFriendFileFragment);
    }

    private void initView() {
        // The send button stays disabled until refreshMenu counts at least one picked file.
        ivMenu.setEnabled(false);
        ivMenu.setImageResource(R.drawable.but_send_normal);
        // The cancel text shows only while the search box has text; typing "a" shows it, and
        // clearing hides it again.
        mEtSearch.addTextChangedListener(new TextWatcherListener(editable -> mTvCancel.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE)));
    }

    @OnClick({R.id.ivBlack, R.id.ivMenu, R.id.llTitleOption, R.id.mTvCancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                finish();
                break;
            case R.id.ivMenu:
                // This is reachable only while ivMenu is enabled, which means mFileList is not
                // empty.
                finishFile();
                break;
            case R.id.llTitleOption:
                selectFileWindow();
                break;
            case R.id.mTvCancel:
                // Clearing the text fires the watcher above, which hides this cancel text.
                mEtSearch.setText("");
                KeyboardUtils.hideSoftInput(this);
                break;
            default:
                break;
        }
    }

    /**
     * 完成文件选择
     */
    private void finishFile() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because mFileList is an ArrayList, which implements Serializable.
        bundle.putSerializable("fileList", (Serializable) mFileList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initFragment() {
        // A fragment is created and added only if onAttachFragment has not already captured a
        // restored one of that type, so the container never gets duplicates.
        if (mFriendFileFragment == null) {
            mFriendFileFragment = new FriendFileFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mFileLayout, mFriendFileFragment);
            transaction.commitAllowingStateLoss();
        }
        if (mLocalFileFragment == null) {
            mLocalFileFragment = new LocalFileFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mFileLayout, mLocalFileFragment);
            transaction.commitAllowingStateLoss();
        }
        // The listeners are set on every call, so restored fragments report to this instance too.
        mFriendFileFragment.setOnSelectFileListener(this);
        mLocalFileFragment.setOnSelectFileListener(this);
    }

    /**
     * 刷新完成菜单选择
     */
    private void refreshMenu() {
        // With 2 files the button becomes enabled with the pressed icon; with 0 it is disabled
        // with the normal icon.
        int num = mFileList.size();
        L.i("当前文件池：" + num);
        ivMenu.setEnabled(num != 0);
        ivMenu.setImageResource(num != 0 ? R.drawable.but_send_press : R.drawable.but_send_normal);
    }

    /**
     * 切换显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Hiding both fragments and showing one in a single transaction leaves exactly one
        // visible; a null argument changes nothing.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragment(transaction);
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mFriendFileFragment != null) {
            transaction.hide(mFriendFileFragment);
        }
        if (mLocalFileFragment != null) {
            transaction.hide(mLocalFileFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Only an unset field is filled, so the first attached fragment of each type is the one
        // kept.
        if (mFriendFileFragment == null && fragment instanceof FriendFileFragment) {
            mFriendFileFragment = (FriendFileFragment) fragment;
        }
        if (mLocalFileFragment == null && fragment instanceof LocalFileFragment) {
            mLocalFileFragment = (LocalFileFragment) fragment;
        }
    }

    private void selectFileWindow() {
        if (mSelectFileWindowView == null) {
            mSelectFileWindowView = View.inflate(this, R.layout.layout_pop_select_file, null);
            LinearLayout llFriendFile = mSelectFileWindowView.findViewById(R.id.llFriendFile);
            ivFriendFileCheck = mSelectFileWindowView.findViewById(R.id.ivFriendFileCheck);
            LinearLayout llLocalFile = mSelectFileWindowView.findViewById(R.id.llLocalFile);
            ivLocalFileCheck = mSelectFileWindowView.findViewById(R.id.ivLocalFileCheck);
            // These listeners refer to mPop, which is created just below before the popup can be
            // shown and clicked.
            llFriendFile.setOnClickListener(view -> {
                ivFriendFileCheck.setVisibility(View.VISIBLE);
                ivLocalFileCheck.setVisibility(View.GONE);
                mPop.dismiss();
                showFragment(mFriendFileFragment);
                mTvTitle.setText("聊天中的文件");
            });
            llLocalFile.setOnClickListener(view -> {
                ivFriendFileCheck.setVisibility(View.GONE);
                ivLocalFileCheck.setVisibility(View.VISIBLE);
                mPop.dismiss();
                showFragment(mLocalFileFragment);
                mTvTitle.setText("手机中储存的文件");
            });
        }
        if (mPop == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的width
            // 参数3:height 指定PopupWindow的height
            mPop = new PopupWindow(mSelectFileWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPop.setOutsideTouchable(true);
            mPop.setTouchable(true);
            //这里是实现点击空白处使popupWindow消失；
            ColorDrawable d = new ColorDrawable(000000000);
            mPop.setBackgroundDrawable(d);
        }
        //设置PopupWindow显示在标题栏正下方
        mPop.showAsDropDown(rlTitle);
        //这里是关闭软键盘
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is static, so without this clear the picks would carry into the next launch.
        if (mFileList != null) {
            mFileList.clear();
        }
    }

    @Override
    public boolean selectFile(ChatExpressionFileData expressionFileData) {
        // The count is checked before the size, so a fourth file is refused with a toast, and
        // false tells the fragment the pick did not happen.
        if (mFileList.size() >= 3) {
            Toast.makeText(this, "文件传输不能超过3个", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The limit is 104,857,600 bytes: a file of exactly that size is accepted, and one byte
        // more is refused.
        if (expressionFileData.getFileSize() > 100 * 1024 * 1024) {
            Toast.makeText(this, "文件传输不能大于100MB", Toast.LENGTH_SHORT).show();
            return false;
        }
        mFileList.add(expressionFileData);
        refreshMenu();
        return true;
    }

    @Override
    public void unSelectFile(ChatExpressionFileData expressionFileData) {
        // Removal runs on the core executor and drops every entry with the same local path, not
        // just the first; refreshMenu is posted back to the UI thread because it changes views.
        ExecutorManager.getInstance().executeCore(() -> {
            for (Iterator<ChatExpressionFileData> it = mFileList.iterator(); it.hasNext(); ) {
                ChatExpressionFileData file = it.next();
                if (file.getFileLocalAddress().equals(expressionFileData.getFileLocalAddress())) {
                    it.remove();
                }
            }
            runOnUiThread(this::refreshMenu);
        });
    }

    /**
     * A static list, shared by every instance of this activity, that keeps its contents until
     * onDestroy clears it.
     */
    public static List<ChatExpressionFileData> mFileList = new ArrayList<>();
}
