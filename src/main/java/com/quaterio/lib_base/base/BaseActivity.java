/*
 * Base screen that subclasses extend by supplying a layout id, a setup hook and a status bar
 * choice. onCreate wires the layout, view binding, back button, status bar, a system message
 * dialog, the event bus, a lifecycle provider and network monitoring, in that order. A sticky
 * main-thread subscriber recreates the screen on language change and fills and shows the system
 * message dialog. It also reports HTTP failures, but only while this activity is resumed.
 * onDestroy undoes each registration made in onCreate.
 */
package com.quaterio.lib_base.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.R;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.HttpErrorDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.listener.OnIntentExtraCallBack;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.utils.network_state.NetWorkMonitorManager;
import com.obnovia.retrofit.AndroidLifecycle;
import com.obnovia.retrofit.LifecycleProvider;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Set in onCreate just before initView, so subclasses can use it from initView onward but not
   * earlier.
   */
  public LifecycleProvider mDestroyProvider;
  private DialogView systemMsgDialog;
  private TextView tvSystemMsg;
  /**
   * True only between onResume and onPause; it gates the HTTP error dialog and toasts so that
   * activities in the background stay silent.
   */
  private boolean isActivityForeground = false;

  //子类实现获取布局Id 初始化视图事件 状态栏颜色
  protected abstract int getLayoutId();

  protected abstract void initView(Bundle savedInstanceState);

  protected abstract boolean isStatusWhite();

  //http 错误提示管理类
  private HttpErrorDialog mHttpErrorDialog;

  //屏幕密度适配
  @Override
  public Resources getResources() {
    // Re-applies AndroidAutoSize scaling for a 360 dp wide design on every call, so each resource
    // lookup through this activity sees the adjusted density.
    AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true);
    return super.getResources();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //设置布局
    if (0 != getLayoutId()) {
      // A subclass returning 0 skips setContentView; ButterKnife and the back-button lookup below
      // then see only views that are already present.
      setContentView(getLayoutId());
    }

    //控件绑定
    ButterKnife.bind(this);

    //返回按钮
    initBackEvent();

    //设置状态栏颜色
    setStatusBarColor(isStatusWhite() ? android.R.color.white : R.color.color_app_main);

    // The dialog must exist before register, which delivers a pending sticky 9993 at once.
    createSystemMsgDialog();

    //注册事件管理
    EventManager.register(this);

    //Lifecycle
    mDestroyProvider = AndroidLifecycle.createLifecycleProvider(this);

    //初始化数据
    initView(savedInstanceState);

    //注册网络监听
    NetWorkMonitorManager.getInstance().register(this);
  }

  //创建系统消息弹窗
  private void createSystemMsgDialog() {
    if (null == systemMsgDialog) {
      // Built once per activity with touch-outside and back dismissal turned off, so the got-it
      // button, which cancels it, is the only way to close it.
      systemMsgDialog = DialogManager.getInstance().initView(this, R.layout.dialog_overall_system_msg_layout);
      systemMsgDialog.setCanceledOnTouchOutside(false);
      systemMsgDialog.setCancelable(false);
      Window window = systemMsgDialog.getWindow();
      if (null != window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ConvertUtils.dp2px(300);
        window.setAttributes(params);
      }
      tvSystemMsg = systemMsgDialog.findViewById(R.id.tvSystemMsg);
      systemMsgDialog.findViewById(R.id.tvGotIt).setOnClickListener(view -> systemMsgDialog.cancel());
    }
  }

  //展示系统消息弹窗
  private void showSystemMsgDialog() {
    // Does nothing after onDestroy has released the dialog or while it is already visible, so a
    // repeated message only replaces the text.
    if (null != systemMsgDialog && !systemMsgDialog.isShowing()) {
      systemMsgDialog.show();
    }
  }


  //初始化返回事件
  protected void initBackEvent() {
    // Layouts without a view of this id simply get no back handler.
    RelativeLayout rlBack = this.findViewById(R.id.ll_title_back);
    if (null != rlBack) {
      rlBack.setOnClickListener(v -> finish());
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();

    //当前活动到前台时 为true
    BaseConstants.isAppForeground = true;
    isActivityForeground = true;
  }

  @Override
  protected void onPause() {
    super.onPause();

    //隐藏软键盘
    KeyboardUtils.hideSoftInput(this);

    // Cleared on every pause, so while switching between two activities the shared flag stays
    // false until the next one resumes.
    BaseConstants.isAppForeground = false;
    isActivityForeground = false;
  }

  @Override
  protected void onStop() {
    super.onStop();

    //判断App是否在后台 需要在onStop 中执行
    checkAppIsBackground(CheckHelper.checkAppIsBackground(this));
  }

  @Override
  protected void onDestroy() {

    // The dialog is cancelled and dropped first; the null check in showSystemMsgDialog then turns
    // any later show request into a no-op.
    if (null != systemMsgDialog) {
      systemMsgDialog.cancel();
      systemMsgDialog = null;
    }

    //隐藏 HTTP 错误提示框
    hideHttpError();

    //反注册事件
    EventManager.unRegister(this);
    //反注册网络监听
    NetWorkMonitorManager.getInstance().unregister(this);

    super.onDestroy();
  }

  /**
   * App 切到后台时发送事件
   */
  public void checkAppIsBackground(boolean isBackground) {
    //App 处于后台
    if (isBackground) {
      //处理 App 切入到后台
      EventManager.post(new MessageEvent(BaseConstants.TYPE_STOP_CIRCLE_RED_PACKET));
    }
  }

  /**
   * 修改白色背景 黑色状态栏字体颜色
   *
   * @param colorId Int
   */
  public void setStatusBarColor(int colorId) {
    setStatusBarColor(colorId, true);
  }

  /**
   * 修改白色背景 字体黑色或者白色
   *
   * @param colorId Int
   */
  public void setStatusBarColor(final int colorId, boolean isDark) {
    ImmersionBar
        .with(this)
        .statusBarColor(colorId)
        .keyboardEnable(true)
        .statusBarDarkFont(isDark) // 原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
        .init();
  }

  //LauncherActivity 跳转中间类 方便单独修改
  public void launcherActivity(Class<?> cla) {
    launcherActivity(cla, null);
  }

  public void launcherActivity(Class<?> cla, OnIntentExtraCallBack listener) {
    launcherActivity(cla, 0, listener);
  }

  //跳转方法 带RequestCode
  public void launcherActivity(Class<?> cla, int requestCode, OnIntentExtraCallBack listener) {
    Intent intent = new Intent(this, cla);
    if (null != listener) {
      listener.onIntent(intent);
    }
    // With no listener the intent carries no extras; request code 0 is non-negative, so a result
    // still comes back to onActivityResult.
    startActivityForResult(intent, requestCode);
  }

  //跳转 直接通过RequestCode跳转
  public void launcherActivity(Class<?> cla, int requestCode) {
    Intent intent = new Intent(this, cla);
    startActivityForResult(intent, requestCode);
  }

  //事件总线注解类
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onBaseEvent(MessageEvent event) {
    // Sticky delivery replays the last posted MessageEvent to each activity as it registers, so a
    // system message posted before this screen existed is still shown.
    switch (event.getType()) {
      case BaseConstants.TYPE_UPDATE_LANGUAGE:
        recreate();
        break;
      case BaseConstants.TYPE_SYSTEM_MSG_CANCELLATION_CHANGE:
        String systemPayload = event.getStringValue();
        if (null != systemPayload && !systemPayload.isEmpty()) {
          // The JSON payload is parsed into a SystemBean holding a CancellationMessage. Its assets
          // value picks the colouring: below zero uses color_tip, zero leaves plain text, above
          // zero uses color_3399ff.
          SystemBean<WsBean.CancellationMessage> systemBean = GsonUtils.getGson().fromJson(systemPayload, new TypeToken<SystemBean<WsBean.CancellationMessage>>() {
          }.getType());
          int assets = systemBean.payload.assets;
          String text = systemBean.payload.text;
          if (assets < 0) {    //双红色
            int startIndex = text.indexOf("/\u95f4\u63a8\u5956\u52b1");
            int endIndex = text.lastIndexOf("\u8d21\u732e\u503c");
            SpannableStringBuilder strb = new SpannableStringBuilder(text);
            if (!(startIndex <= 0 || endIndex <= 0)) {
              ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_tip));
              // Colours the text from just after the five-character start marker up to the last
              // occurrence of the end marker. For example, a start marker at 10 and an end marker
              // at 30 colour characters 15 to 29. If either marker is missing or sits at index 0,
              // the text stays uncoloured.
              strb.setSpan(span, startIndex + 5, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSystemMsg.setText(strb);
          } else if (assets == 0) {   //原始黑色
            tvSystemMsg.setText(text);
          } else {    //双蓝色
            int startIndex = text.indexOf("/\u95f4\u63a8\u5956\u52b1");
            int endIndex = text.lastIndexOf("\u8d21\u732e\u503c");
            SpannableStringBuilder strb = new SpannableStringBuilder(text);
            if (!(startIndex <= 0 || endIndex <= 0)) {
              ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_3399ff));
              strb.setSpan(span, startIndex + 5, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSystemMsg.setText(strb);
          }
          //展示系统消息弹窗
          showSystemMsgDialog();
        }
        break;
      // default sits between the cases, but Java still matches the cases after it, so only types
      // not listed anywhere reach this branch.
      default:
        break;
      case BaseConstants.TYPE_HTTP_FAIL:
        // Failures arriving while paused are dropped rather than queued, so only the resumed
        // activity shows the dialog.
        if (isActivityForeground) {
          String messageResult = event.getStringValue();
          if (!TextUtils.isEmpty(messageResult)) {
            showHttpError(messageResult); //错误信息
          }
        }
        break;
      case BaseConstants.TYPE_HTTP_ERROR:
        if (isActivityForeground) {
          Bundle bundle = event.getBundle();
          String action = bundle.getString("action");
          String message = bundle.getString("message");
          if (!TextUtils.isEmpty(action)) {  //部分接口需要单独处理
            // Errors from these actions get neither a toast nor a dialog here. Any other non-empty
            // action with a non-empty message gets a short toast, and an empty action shows
            // nothing.
            if (action.equals("getIdcardInfoAndAuth") || action.equals("checkScan") || action.equals("shake")
                || action.equals("createRedPack") || action.equals("neighbourCheck") || action.equals("signin")
                || action.equals("userInfo") || action.equals("getAssets") || action.equals("getFriendsList")
                || action.equals("discoveryConfig")) {
              return;
            }
            //没有处理错误信息弹 Toast
            if (!StringUtils.isEmpty(message)) {
              Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
          }
        }
        break;
    }
  }

  //Http请求错误或者业务错误 通过 EventBus Event 来实现
  private void showHttpError(String message) {
    // Created lazily on the first failure and then reused, so hideHttpError does nothing when no
    // failure was ever shown.
    if (null == mHttpErrorDialog) {
      mHttpErrorDialog = new HttpErrorDialog(this);
    }
    mHttpErrorDialog.show(message);
  }

  //控制错误提示框隐藏
  private void hideHttpError() {
    if (null != mHttpErrorDialog) {
      mHttpErrorDialog.hide();
    }
  }

}
