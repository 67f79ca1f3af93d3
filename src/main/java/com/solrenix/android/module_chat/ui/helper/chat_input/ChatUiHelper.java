/*
 * Runs the chat input bar, switching the input area between the soft keyboard, a voice-record
 * button and a bottom panel that holds either an emoji fragment or a "more actions" fragment. An
 * instance comes from with(), and the bind* calls then attach the views and install the click,
 * key, touch and text listeners. Those listeners reach the other bound views, so the send button,
 * add button, bottom layout and content layout must be bound before the user can interact. Before
 * a keyboard/panel swap, the content layout's measured height is pinned with weight 0, and weight
 * 1 is restored 200 ms later to avoid a jump. The panel's height reuses the last keyboard height,
 * which is saved in SharedPreferences.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.fragment.MessageFragment;
import com.solrenix.android.module_chat.ui.helper.ait.AitManager;
import com.solrenix.android.module_chat.ui.helper.ait.AitTextChangeListener;
import com.solrenix.android.module_chat.ui.helper.more_action.BaseAction;
import com.solrenix.android.module_chat.ui.helper.panel.MsgContainer;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>聊天界面键盘工具类</p>
 * <p>RecordButton录音按钮</p>
 * <p>mEditText聊天输入框</p>
 */

public class ChatUiHelper implements AitTextChangeListener {
    /**
     * Tag for the L.e log calls below.
     */
    private static final String TAG = ChatUiHelper.class.getSimpleName();

    /**
     * 消息内容布局
     */
    private View mContentLayout;

    /**
     * 按住说话
     */
    private RecordButton mAudioButton;

    /**
     * 聊天输入框
     */
    EditText mEditText;

    /**
     * 发送按钮
     */
    private Button mSendBtn;

    /**
     * 语音按钮或键盘
     */
    private ImageView mAudioIv;
    /**
     * 表情按钮
     */
    private ImageView mIvEmoji;
    /**
     * 更多按钮 +号
     */
    private ImageView mAddButton;
    /**
     * 输入组件底部的布局
     */
    private FrameLayout mBottomLayout;

    /**
     * Receives the EditText's text-change callbacks, but only while sessionType is
     * SessionTypeEnum.Group.
     */
    private AitManager aitTextWatcher;

    /**
     * Stored by bindBottomPanelView and handed to handlePanelMoveAnimator.
     */
    private LinearLayout llMessageView;

    private FragmentActivity mActivity;

    /**
     * Preference file and key for the last keyboard height above 200 px. getSupportSoftInputHeight
     * writes it, and showBottomLayout and lockContentHeight read it.
     */
    private static final String SHARE_PREFERENCE_NAME = "com.solrenix.android";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    /**
     * When true, setTab never creates fMore, onTextChanged stops toggling the send/add buttons,
     * and the flag is passed to the emoji fragment under EMOJI_TYPE.
     */
    private boolean isHide;//是否影藏更多控件
    private SharedPreferences mSp;

    /**
     * 表情类型参数key
     */
    public static final String EMOJI_TYPE = "emojiType";
    /**
     * Argument key for InputMoreFragment, holding sessionType.getConversation_type().
     */
    public static final String SESSION_TYPE = "sessionType";

    private SessionTypeEnum sessionType;
    /**
     * Both panel fragments are created lazily in setTab; showFragment hides whichever exists
     * before showing one.
     */
    private InputMoreFragment fMore;
    private InputEmoticonFragment fEmoji;
    private MessageFragment fragment;
    private MsgContainer container;
    /**
     * Set to true by onTextAdd when it raises the keyboard; only the getter and setter read or
     * change it otherwise.
     */
    private boolean isAitShowSoftInput;

    /**
     * Picks the container for the emoji fragment: R.id.content_circle when true, R.id.content
     * otherwise.
     */
    private boolean sameOneActivity; //MessageFragment和InputMoreFragment是否为同一个页面

    /**
     * 音频权限
     */
    private String[] hasPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's children.
     */
    private static final String NAVIGATION = "navigationBarBackground";
    /**
     * Maps the end offset of each bracketed emoji token to its start offset; checkFaceInText
     * rebuilds it on every delete key press.
     */
    private ArrayMap<Integer, Integer> deleteMap = new ArrayMap<>();

    /**
     * Instances are only made through the with() factories.
     */
    private ChatUiHelper() {
    }

    /**
     * With this form, fragment and container stay null, so sending collected GIFs through fragment
     * has no target.
     */
    public static ChatUiHelper with(FragmentActivity activity) {
        ChatUiHelper manager = new ChatUiHelper();
        manager.mActivity = activity;
        manager.mSp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return manager;
    }

    /**
     * The fragment must already be attached. If getActivity() returns null, the
     * getSharedPreferences call throws a NullPointerException.
     */
    public static ChatUiHelper with(MessageFragment fragment, MsgContainer container) {
        ChatUiHelper manager = new ChatUiHelper();
        manager.container = container;
        manager.fragment = fragment;
        manager.mActivity = fragment.getActivity();
        manager.mSp = fragment.getActivity().getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return manager;
    }

    /**
     * 设置要显示的键盘
     *
     * @param index 0表情，1更多
     */
    private void setTab(int index) {
        // When sameOneActivity is false, the emoji fragment is added to R.id.content only once.
        // When it is true, each call makes a fresh emoji fragment and adds it to
        // R.id.content_circle, provided that view exists.
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fEmoji == null && !sameOneActivity) {
            fEmoji = new InputEmoticonFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(EMOJI_TYPE, isHide);
            fEmoji.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content, fEmoji);
            ft.commitAllowingStateLoss();
        } else {
            if (sameOneActivity) {
                FrameLayout layout = mActivity.findViewById(R.id.content_circle);
                if (layout != null) {
                    fEmoji = new InputEmoticonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(EMOJI_TYPE, isHide);
                    fEmoji.setArguments(bundle);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.content_circle, fEmoji);
                    ft.commitAllowingStateLoss();
                }
            }
        }
        // fMore is created only when the more panel isn't hidden. sessionType must be bound before
        // the first call, or getConversation_type() is called on null.
        if (fMore == null && !isHide) {
            fMore = new InputMoreFragment(fragment, container);
            Bundle bundle = new Bundle();
            bundle.putString(SESSION_TYPE, sessionType.getConversation_type());
            fMore.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content, fMore);
            ft.commitAllowingStateLoss();
        }
        // Index 0 shows emoji and 1 shows more. If fMore was never created (isHide), showFragment
        // gets null and the panel is left as it was.
        switch (index) {
            case 0:
                showFragment(fEmoji);
                break;
            case 1:
                showFragment(fMore);
                break;
        }
        // Runs on every call so that whichever fEmoji instance is current gets the emoji and GIF
        // listeners.
        setListener();
    }

    /**
     * 显示选择的布局
     *
     * @param fragment 要显示的布局
     */
    private void showFragment(Fragment fragment) {
        // Both panels are hidden and the chosen one shown in one transaction, so at most one is
        // visible. commitAllowingStateLoss still commits after state has been saved.
        if (fragment != null) {
            FragmentManager fm = mActivity.getSupportFragmentManager();
            FragmentTransaction fts = fm.beginTransaction();
            if (fEmoji != null) {
                fts.hide(fEmoji);
            }
            if (fMore != null) {
                fts.hide(fMore);
            }
            fts.show(fragment);
            fts.commitAllowingStateLoss();
        }
    }


    private void setListener() {
        if (fEmoji != null) {
            //添加表情点击监听
            fEmoji.setOnClickEmojiListener(new InputEmojiFragment.OnClickEmojiListener() {
                @Override
                public void emoji(String str) {
                    // Inserts at the cursor, or appends when the cursor is at the end. For
                    // example, text "ab" with the cursor at 1 and str "[ok]" gives "a[ok]b".
                    int index = mEditText.getSelectionStart();
                    Editable editable = mEditText.getText();
                    if (index < mEditText.getText().toString().length()) {
                        editable.insert(index, str);
                    } else {
                        mEditText.append(str);
                    }

                }

                @Override
                public void delete() {
                    // Sends a DEL key-down through the EditText so the key listener in
                    // bindEditText can delete a whole bracket token at once.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            });

            //添加收藏的gif点击监听
            fEmoji.setOnSendCollectPicListener(item -> {
                // A collected GIF is sent as an MsgTypeEnum.to_emoji message carrying its URL,
                // size and MD5; this needs the fragment from with(fragment, container).
                ContentBean contentBean = new ContentBean();
                ContentBean.GifBean gifBean = new ContentBean.GifBean(item.remoteUrl, item.width, item.height, item.imageMd5);
                contentBean.setGifBean(gifBean);
                fragment.sendMessage(sessionType, MsgTypeEnum.to_emoji, contentBean);
            });
        }
    }

    /**
     * 与活动的contentLayout绑定
     */
    public ChatUiHelper bindContentLayout(View contentLayout) {
        this.mContentLayout = contentLayout;
        return this;
    }

    /**
     * 与活动的消息布局绑定
     */
    public ChatUiHelper bindBottomPanelView(LinearLayout llMessageView) {
        this.llMessageView = llMessageView;
        return this;
    }

    /**
     * 绑定ait输入监听
     */
    public ChatUiHelper bindAitTextWatcher(AitManager aitTextWatcher) {
        this.aitTextWatcher = aitTextWatcher;
        return this;
    }

    /**
     * 绑定聊天内容输入框,接管mEditText touch事件
     */
    public ChatUiHelper bindEditText(EditText editText) {
        // A null editText binds nothing, and no listeners are installed.
        if (editText != null) {
            mEditText = editText;
            mEditText.setOnKeyListener((view, i, keyEvent) -> {
                // Handles only a collapsed cursor. With a selection, or with empty text, it
                // returns false so the default delete runs. If the cursor sits right after a token
                // such as "[ok]", the whole token is removed and the key is consumed. For example,
                // "hi[ok]" with the cursor at 6 gives deleteMap {6:2}, delete(2, 6) leaves "hi",
                // and true is returned.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int start = mEditText.getSelectionStart();
                    int end = mEditText.getSelectionEnd();
                    if (end != start) return false;
                    if (StringUtils.isEmpty(mEditText.getText().toString())) return false;
                    checkFaceInText(mEditText.getText().toString());
                    Iterator<Map.Entry<Integer, Integer>> iterator = deleteMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, Integer> imgInfo = iterator.next();
                        if (start == imgInfo.getKey()) {
                            // end equals start here, so this removes from the token's start up to
                            // the cursor.
                            mEditText.getText().delete(imgInfo.getValue(), end);
                            iterator.remove();
                            return true;
                        }
                    }
                }
                return false;
            });

            // 触摸输入框时将底部栏隐藏--调整内容布局高度--延迟释放内容高度
            mEditText.setOnTouchListener((view, motionEvent) -> {
                // On ACTION_UP with the panel open, the panel closes and the keyboard comes back
                // while the height is pinned. The unlock is posted after 200 ms and then waits
                // another 200 ms itself. It returns false so the EditText still handles focus and
                // cursor placement.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mBottomLayout.isShown()) {
                        lockContentHeight();
                        hideBottomLayout(true);
                        mEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                unlockContentHeightDelayed();
                            }
                        }, 200L);
                    }
                }
                return false;
            });

            //输入框编辑监听 - 群聊时转交ait编辑监听
            mEditText.addTextChangedListener(new TextWatcher() {
                private int start, count;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Each of the three callbacks is forwarded to the ait manager only in group
                    // sessions.
                    if (aitTextWatcher != null && sessionType == SessionTypeEnum.Group) {
                        aitTextWatcher.beforeTextChanged(charSequence, i, i2, i3);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Whitespace-only text counts as empty because of trim(). mSendBtn and
                    // mAddButton must be bound before any text change.
                    if (!isHide) {
                        //有内容时显示发送按钮，否则显示+号更多
                        if (mEditText.getText().toString().trim().length() > 0) {
                            mSendBtn.setVisibility(View.VISIBLE);
                            mAddButton.setVisibility(View.GONE);
                        } else {
                            mSendBtn.setVisibility(View.GONE);
                            mAddButton.setVisibility(View.VISIBLE);
                        }
                    }
                    this.start = start;
                    this.count = count;
                    if (aitTextWatcher != null && sessionType == SessionTypeEnum.Group) {
                        aitTextWatcher.onTextChanged(charSequence, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (aitTextWatcher != null && sessionType == SessionTypeEnum.Group) {
                        aitTextWatcher.afterTextChanged(editable);
                    }
                }
            });
        }
        return this;
    }

    /**
     * 与活动的底部布局绑定
     */
    public ChatUiHelper bindBottomLayout(FrameLayout view) {
        this.mBottomLayout = view;
        return this;
    }

    /**
     * 与发送按钮绑定，内容不为空时显示发送按钮
     */
    public ChatUiHelper bindToSendButton(Button sendBtn) {
        this.mSendBtn = sendBtn;
        return this;
    }

    public ChatUiHelper bindSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
        return this;
    }

    /**
     * 绑定语音录制按钮
     */
    public ChatUiHelper bindAudioBtn(RecordButton audioBtn) {
        this.mAudioButton = audioBtn;
        return this;
    }

    /**
     * 绑定语音/键盘切换按钮
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        // Each click either requests the missing permissions, switching to voice mode only if they
        // are granted, or toggles between voice mode and the keyboard.
        audioIv.setVisibility(View.VISIBLE);
        this.mAudioIv = audioIv;
        mAudioIv.setOnClickListener(view -> {
            if (!PermissionsUtils.checkArrayPermissions(mActivity, hasPermissions)) {
                PermissionsUtils.request(mActivity, new PermissionsUtils.OnPermissionResultListener() {
                    @Override
                    public void onRequestSuccess() {
                        mEditText.clearFocus();
                        showAudioButton();
                        hideEmotionLayout();
                        hideMoreLayout();
                    }

                    @Override
                    public void onRequestFail() {

                    }
                }, hasPermissions);
                return;
            }
            // isShown() is true only when the button and all its ancestors are visible.
            if (mAudioButton.isShown()) {
                hideAudioButton();
                mEditText.requestFocus();
                showSoftInput();
            } else {
                mEditText.clearFocus();
                showAudioButton();
                hideEmotionLayout();
                hideMoreLayout();
            }
        });
        return this;
    }

    /**
     * Returns to text mode; the toggle icon changes back to the voice icon.
     */
    private void hideAudioButton() {
        mAudioButton.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        mAudioIv.setImageResource(R.drawable.chat_input_add_voice);
    }

    /**
     * The panel and the keyboard are never open together. If the panel is open it closes without
     * raising the keyboard; otherwise the keyboard is hidden.
     */
    final void showAudioButton() {
        mAudioButton.setVisibility(View.VISIBLE);
        mEditText.setVisibility(View.GONE);
        mAudioIv.setImageResource(R.drawable.chat_input_keyboard);
        if (mBottomLayout.isShown()) {
            hideBottomLayout(false);
        } else {
            hideSoftInput();
        }
    }

    /**
     * 与表情按钮绑定，按钮样式的变化，内容切换
     */
    public ChatUiHelper bindToEmojiButton(ImageView emojiBtn) {
        this.mIvEmoji = emojiBtn;
        // Four cases: emoji open closes it; more open swaps to emoji; keyboard up replaces it with
        // the emoji panel; nothing open leaves voice mode and opens emoji.
        mIvEmoji.setOnClickListener(v -> {
            mEditText.clearFocus();
            if (mBottomLayout.isShown()) {
                // The panel already shows emoji, so it closes and the keyboard returns in its
                // place.
                if (fEmoji != null && fEmoji.isVisible()) { // 若表情已显示
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                } else { // 若Panel已显示
                    // The more panel is open, so emoji replaces it within the same panel height.
                    lockContentHeight();
                    showEmotionLayout();
                    hideMoreLayout();
                    unlockContentHeightDelayed();
                }
            } else {
                // showBottomLayout measures the keyboard while it is still up and then hides it,
                // so the panel takes the keyboard's height.
                if (isSoftInputShown()) {
                    showEmotionLayout();
                    lockContentHeight();
                    showBottomLayout();
                    unlockContentHeightDelayed();
                } else {
                    // Voice mode is left first so that the EditText is visible again.
                    if (mAudioButton != null && mAudioButton.isShown()) {
                        hideAudioButton();
                    }
                    showEmotionLayout(); // 直接显示表情布局
                    hideMoreLayout();
                    showBottomLayout();
                }
            }
        });
        return this;
    }

    /**
     * 与添加按钮绑定
     */
    public ChatUiHelper bindToAddButton(ImageView addBtn) {
        this.mAddButton = addBtn;
        // Follows the same four cases as the emoji button, applied to the more panel.
        mAddButton.setOnClickListener(v -> {
            mEditText.clearFocus();
            if (mBottomLayout.isShown()) {
                if (fMore != null && fMore.isVisible()) {
                    L.e(TAG, "底部已存在");
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                } else {
                    lockContentHeight();
                    showMoreLayout();
                    hideEmotionLayout();
                    unlockContentHeightDelayed();
                }
            } else {
                if (isSoftInputShown()) {
                    L.e(TAG, "键盘已存在");
                    lockContentHeight();
                    showMoreLayout();
                    showBottomLayout();
                    unlockContentHeightDelayed();// 释放被锁定的内容高度
                } else {
                    L.e(TAG, "什么都没有");
                    if (mAudioButton != null && mAudioButton.isShown()) {
                        hideAudioButton();
                    }
                    showMoreLayout();
                    hideEmotionLayout();
                    showBottomLayout();
                }
            }
        });
        return this;
    }

    /**
     * 是否影藏+号按钮
     *
     * @param isHide true隐藏
     */
    public ChatUiHelper hideMoreView(boolean isHide) {
        // Must follow bindToAddButton and bindToSendButton. Calling it before the first setTab
        // stops fMore from ever being created; calling it later leaves an existing fMore in place.
        this.isHide = isHide;
        mAddButton.setVisibility(View.GONE);
        mSendBtn.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 隐藏底部更多布局
     */
    final void hideMoreLayout() {
        // Only resets the icon; showFragment hides the fragment itself.
        mAddButton.setImageResource(R.drawable.chat_input_add_more);
    }

    private void showMoreLayout() {
        // Once the panel is shown, the add icon turns into a keyboard, meaning a second tap brings
        // the keyboard back.
        setTab(1);
        /* 右侧是键盘的样子 */
        mAddButton.setImageResource(R.drawable.chat_input_keyboard);
    }

    private void showEmotionLayout() {
        setTab(0);
        /* 右侧键盘的样子 */
        mIvEmoji.setImageResource(R.drawable.chat_input_keyboard);
    }

    final void hideEmotionLayout() {
        /* 右侧是笑脸的样子 */
        mIvEmoji.setImageResource(R.drawable.chat_input_emoji);
    }

    /**
     * 隐藏底部布局
     *
     * @param showSoftInput 是否要显示键盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Guarded by isShown(), so repeated calls do nothing. Both icons are reset together
        // because either panel may have been open.
        if (mBottomLayout.isShown()) {
            mIvEmoji.setImageResource(R.drawable.chat_input_emoji);
            mAddButton.setImageResource(R.drawable.chat_input_add_more);
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 显示底部布局
     */
    public void showBottomLayout() {
        // A measured height under 200 px means the keyboard is down, so the saved height (default
        // 280 dp) is used. For example, if it measures 0 and 850 is saved, the panel is 850 px.
        // The measurement happens before hideSoftInput; afterwards it would read small. The slide
        // runs from height to 0, so the panel rises into place.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight < 200) {
            softInputHeight = mSp.getInt(SHARE_PREFERENCE_TAG, SizeUtils.dp2px(280));
            L.e(TAG, "键盘小于200===" + softInputHeight);
        }
        hideSoftInput();
        mBottomLayout.getLayoutParams().height = softInputHeight;
        mBottomLayout.setVisibility(View.VISIBLE);
        handlePanelMoveAnimator((float) softInputHeight, 0f);
    }

    /**
     * 键盘是否显示
     */
    public boolean isSoftInputShown() {
        // Delegates to KeyboardUtils and checks visibility against this activity's window.
        return KeyboardUtils.isSoftInputVisible(mActivity);
    }

    /**
     * 隐藏输入软键盘
     */
    public void hideSoftInput() {
        // Any exception is printed and swallowed, so hiding never throws to the caller.
        try {
            KeyboardUtils.hideSoftInput(mEditText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取软键盘高度
     */
    private int getSupportSoftInputHeight() {
        // Root height minus the visible frame's bottom gives the keyboard plus the navigation bar.
        // For example, with a 2340 root, a bottom of 1500 and a 126 nav bar, the result is 840 −
        // 126 = 714. On Xiaomi the bar is subtracted only when the global setting
        // force_fsg_nav_bar reads 0. A negative result falls back to the raw gap, and any value
        // above 200 is saved.
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (isNavigationBarExist(mActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (Build.MANUFACTURER.equals("Xiaomi")) {
                if (Settings.Global.getInt(mActivity.getContentResolver(), "force_fsg_nav_bar", 0) == 0) {
                    softInputHeight = softInputHeight - BarUtils.getNavBarHeight();
                }

            } else {
                //减去虚拟导航栏高度
                softInputHeight = softInputHeight - BarUtils.getNavBarHeight();
            }
        }
        if (softInputHeight < 0) {
            softInputHeight = screenHeight - r.bottom;
        }
        if (softInputHeight > 200) {
            L.e(TAG, "准确的键盘高度==" + softInputHeight);
            mSp.edit().putInt(SHARE_PREFERENCE_TAG, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 编辑框获取焦点，并显示软件盘
     */
    public void showSoftInput() {
        // Focus comes first; the keyboard is shown 50 ms later, posted on the EditText.
        mEditText.requestFocus();
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mEditText, 0);
            }
        }, 50L);
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Pins the content height only if a keyboard height has been saved or the keyboard is up.
        // It copies the current measured height and sets weight 0 so the layout keeps its size
        // while the keyboard and panel swap. The layout params must be LinearLayout.LayoutParams.
        if (mSp.getInt(SHARE_PREFERENCE_TAG, 0) != 0 || isSoftInputShown()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
            params.height = mContentLayout.getHeight();
            params.weight = 0.0F;
        }
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        // Sets weight back to 1 after 200 ms so the content layout can resize again once the
        // keyboard or panel has settled.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentLayout.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * Looks through the decor view's direct children for one whose resource entry name is
     * navigationBarBackground. Children without an id (-1) are skipped before getResourceEntryName
     * is called.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup allContainer = (ViewGroup) activity.getWindow().getDecorView();
        if (allContainer == null) {
            return false;
        }
        for (int i = 0; i < allContainer.getChildCount(); i++) {
            allContainer.getChildAt(i).getContext().getPackageName();
            if (allContainer.getChildAt(i).getId() != -1) {
                String id = activity.getResources().getResourceEntryName(allContainer.getChildAt(i).getId());
                if (NAVIGATION.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 键盘删除表情时，判断删除的文字是不是表情字符串
     * 如果是表情就删除全部，否则还删除一位
     *
     * @param str 此时所有未删除前的编辑文字
     */
    private void checkFaceInText(String str) {
        // Each match is a '[' followed by one to three characters and a ']'. Matches found by
        // find() don't overlap, so no two share an end key.
        deleteMap.clear();
        Pattern pattern = Pattern.compile("\\[.{1,3}?\\]");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            deleteMap.put(matcher.end(), matcher.start());
        }
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        if (mAudioButton != null && mAudioButton.isShown()) {
            hideAudioButton();
        }
        if (mBottomLayout.isShown()) {
            lockContentHeight();
            hideBottomLayout(true);
            unlockContentHeightDelayed();
        } else {
            setAitShowSoftInput(true);
            showSoftInput();
        }
        mEditText.getEditableText().insert(start, content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Leaves voice mode and closes the panel or raises the keyboard, the same as onTextAdd,
        // before editing the text.
        if (mAudioButton != null && mAudioButton.isShown()) {
            hideAudioButton();
        }
        if (mBottomLayout.isShown()) {
            lockContentHeight();
            hideBottomLayout(true);
            unlockContentHeightDelayed();
        } else {
            showSoftInput();
        }
        mEditText.getEditableText().replace(start, start + length - 1, "");
    }

    public boolean isAitShowSoftInput() {
        return isAitShowSoftInput;
    }

    public void setAitShowSoftInput(boolean aitShowSoftInput) {
        isAitShowSoftInput = aitShowSoftInput;
    }

    private void handlePanelMoveAnimator(Float start, Float end) {
        // Animates mBottomLayout's translationY from start to end over 250 ms with deceleration;
        // showBottomLayout passes (height, 0).
        ObjectAnimator animatorBottomPanel = ObjectAnimator.ofFloat(mBottomLayout, "translationY", start, end);
        ObjectAnimator animatorMsgView = ObjectAnimator.ofFloat(llMessageView, "translationY", start, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorBottomPanel);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes OK results on to each action of the more panel. Cancelled results are ignored,
        // and so is everything when the more panel was never created.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (fMore == null) {
            return;
        }
        for (BaseAction action : fMore.getActionList()) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must be set before the first setTab to decide where the emoji fragment is added.
     */
    public ChatUiHelper bindIsSameOneActivity(boolean isSameOneActivity) {
        this.sameOneActivity = isSameOneActivity;
        return this;
    }
}
