/*
 * Base fragment that subclasses extend with a layout id and an initView hook. onCreateView
 * inflates and binds the layout, then onViewCreated registers network monitoring and calls
 * initView. The fragment stays on the event bus from onCreate to onDestroy and recreates the host
 * activity on a language update. Every other MessageEvent is handed to onEventMessage, which
 * subclasses may override. Unlike the activity base, the subscriber is not sticky, so it sees only
 * events posted while it is registered.
 */
package com.quaterio.lib_base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.listener.OnIntentExtraCallBack;
import com.quaterio.lib_base.utils.network_state.NetWorkMonitorManager;
import com.obnovia.retrofit.AndroidLifecycle;
import com.obnovia.retrofit.LifecycleProvider;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_base.entity.BaseConstants;

/**
 * description: Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

  /**
   * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so view fields
   * are only valid in between.
   */
  private Unbinder mUnBinder;
  public LifecycleProvider mDestroyProvider;

  //子类实现获取布局Id、初始化数据方法
  public abstract int getLayoutId();

  public abstract void initView();

  //接收事件方法 子类可不重写
  public void onEventMessage(MessageEvent event) {
    //EventMessage 事件 子类实现
  }

  //界面创建 注册事件管理
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventManager.register(this);
  }

  //加载布局文件
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent, so this call does not apply the root's own layout parameters.
    View root = inflater.inflate(getLayoutId(), null);

    //视图绑定
    mUnBinder = ButterKnife.bind(this, root);

    // Recreated each time the view is built, so subclasses should read it only after onCreateView.
    mDestroyProvider = AndroidLifecycle.createLifecycleProvider(this);
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //注册网络监听
    NetWorkMonitorManager.getInstance().register(this);
    //初始化数据
    initView();
  }

  //解绑视图
  @Override
  public void onDestroyView() {
    if (null != mUnBinder) {
      mUnBinder.unbind();
    }
    super.onDestroyView();
  }

  //反注册事件
  @Override
  public void onDestroy() {

    EventManager.unRegister(this);

    //反注册网络监听
    NetWorkMonitorManager.getInstance().unregister(this);

    super.onDestroy();
  }

  //事件总线注解类
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBaseEvent(MessageEvent event) {
    switch (event.getType()) {
      case BaseConstants.TYPE_UPDATE_LANGUAGE:
        // Throws NullPointerException if the event arrives while the fragment is not attached to
        // an activity.
        Objects.requireNonNull(getActivity()).recreate();
        break;
      default:
        onEventMessage(event);
        break;
    }
  }

  //LauncherActivity 跳转
  public void launcherActivity(Class<?> cla) {
    launcherActivity(cla, null);
  }

  public void launcherActivity(Class<?> cla, OnIntentExtraCallBack listener) {
    // Defaults the request code to -1, whereas the activity base uses 0.
    launcherActivity(cla, -1, listener);
  }

  public void launcherActivity(Class<?> cla, int requestCode, OnIntentExtraCallBack listener) {
    Intent intent = new Intent(getActivity(), cla);
    if (null != listener) {
      listener.onIntent(intent);
    }
    startActivityForResult(intent, requestCode);
  }

  //跳转
  public void launcherActivity(Class<?> cla, int requestCode) {
    Intent intent = new Intent(getActivity(), cla);
    startActivityForResult(intent, requestCode);
  }

}
