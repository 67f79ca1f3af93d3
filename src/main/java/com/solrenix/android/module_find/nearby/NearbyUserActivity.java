/*
 * Runs the nearby-people screen. It gets one location fix, asks the server for users near that
 * point filtered by a numeric type, and lists them with avatar, distance, sex and signature. On
 * the first visit a tip dialog must be dismissed before anything loads; on later visits loading
 * starts at once. While FindSystemMsgHelper holds pending greetings, a banner with their count
 * replaces the list. A bottom menu reloads by sex or all, opens the greeting list, or clears the
 * user's location on the server and exits.
 */
package com.solrenix.android.module_find.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.GetAllNearByPeopleSayHelloList;
import com.quaterio.lib_network.bean.find.nearby.NearByUserInfo;
import com.quaterio.lib_network.bean.find.nearby.NearList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人
 */
public class NearbyUserActivity extends BaseActivity {

  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  @BindView(R.id.mNearbyListView)
  SwipeRecyclerView mNearbyListView;
  @BindView(R.id.ll_has_message)
  LinearLayout llHasMessage;
  @BindView(R.id.tv_message_size)
  TextView tvMessageSize;
  @BindView(R.id.tv_read_more)
  TextView tvReadMore;
  private DialogView mTipsDialogView;
  private DialogView mOptionDialogView;
  /**
   * Preference key for the first-visit flag. It defaults to true when unset, so a fresh install
   * shows the tip.
   */
  private static final String isFirstNearby = "isFirstNearby";
  private CommonHasEmptyAdapter<NearList> mNearbyAdapter;
  /**
   * The adapter shares this list; loadNearbyList replaces its contents in place, so the adapter's
   * reference stays valid.
   */
  private List<NearList> mList = new ArrayList<>();
  private LoadingDialog mLoadingDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nearby_user;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    initTitleView();
    mLoadingDialog = new LoadingDialog(this, R.style.ThemeNoTranslucentDialog);
    boolean isFirst = SPUtils.getInstance().getBoolean(isFirstNearby, true);
    L.i("===>isFirst:" + isFirst);
    // On a first visit nothing loads here; only the tip's dismiss button calls showUi(true).
    if (isFirst) {
      initTipsView();
    } else {
      showUi(true);
    }
    initList();
  }

  private void initList() {
    mNearbyListView.setLayoutManager(new LinearLayoutManager(this));
    // The anonymous subclass below fills the empty-state row with a no-users hint.
    mNearbyAdapter = new CommonHasEmptyAdapter<NearList>(mList, new CommonAdapter.OnMoreBindDataListener<NearList>() {

      @Override
      public void onBindViewHolder(NearList mBean, CommonViewHolder mHolder, int type, int position) {
        mHolder.setImageUrl(NearbyUserActivity.this, R.id.ivUserPhoto, 48, 48, mBean.getAvatar());
        mHolder.setText(R.id.tvNickName, mBean.getNickname());
        // A positive is_dream_guard value shows the guard badge.
        mHolder.setVisibility(R.id.guard, mBean.getIs_dream_guard() > 0 ? View.VISIBLE : View.GONE);
        // Only the exact string "MALE" gets the man icon; any other value gets the woman icon.
        mHolder.setImageResource(R.id.ivSex, mBean.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
        mHolder.setText(R.id.tvDistance, ConvertUtils.formatDistance(mBean.getDistance()));
        if (!TextUtils.isEmpty(mBean.getPersonalized_signature())) {
          mHolder.setText(R.id.tvDesc, mBean.getPersonalized_signature());
          mHolder.setVisibility(R.id.tvDesc, View.VISIBLE);
        } else {
          mHolder.setVisibility(R.id.tvDesc, View.GONE);
        }
        // The hi button fetches that user's details first, and the reply decides which screen
        // opens.
        mHolder.setOnClickListener(R.id.tvHi, v -> loadNearByUserInfo(mBean.getUser_id()));
      }

      @Override
      public int getItemType(int position) {
        return 0;
      }

      @Override
      public int getLayoutId(int itemType) {
        return R.layout.layout_nearby_item;
      }
    }) {
      @Override
      public void onBindEmptyViewHolder(CommonViewHolder mHolder, int position, int itemType) {
        mHolder.setText(R.id.tvEmptyHint, "未找到附近的用户");
      }
    };
    mNearbyListView.setAdapter(mNearbyAdapter);
  }


  private void initTipsView() {
    // The dialog is built once and reused. It can't be cancelled, so the dismiss button is the
    // only way to close it, and that button writes the flag.
    if (mTipsDialogView == null) {
      mTipsDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_tips);
      mTipsDialogView.setCancelable(false);
      LinearLayout llDismiss = (LinearLayout) mTipsDialogView.findViewById(R.id.ll_dismiss);
      TextView tvTip = mTipsDialogView.findViewById(R.id.tv_tip);
      tvTip.setText(getString(R.string.find_nearby_user_tip));
      llDismiss.setOnClickListener(v -> {
        L.i("===>Put isFirst");
        // The flag is written before the first load, so the next visit skips the tip even if
        // loading fails.
        SPUtils.getInstance().putBoolean(isFirstNearby, false);
        DialogManager.getInstance().hide(mTipsDialogView);
        showUi(true);
      });
    }
    DialogManager.getInstance().show(mTipsDialogView);
  }


  private void initTitleView() {
    mTitleView.setTitle("附近的人");
    mTitleView.setRightDrawable(R.drawable.img_circle_item_more);
    mTitleView.setOnViewClickListener(this::initOptionView);
  }

  /**
   * Counts pending greetings and shows either the banner or the list, never both. For example,
   * with 3 pending the banner reads 收到3条消息 and the list is hidden. With isLoadMessage true it also
   * loads with type 2, the same value as UI_ALL.
   */
  private void showUi(boolean isLoadMessage) {
    int size = FindSystemMsgHelper.getInstance().getNearByList().size();
    L.i("size:" + size);
    llHasMessage.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    mNearbyListView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    if (size > 0) {
      tvMessageSize.setText("收到" + size + "条消息");
    }
    if(isLoadMessage){
      loadData(2);
    }
  }

  private double latitude = 0.0;
  private double longitude = 0.0;

  /**
   * The loading dialog shows only while the banner is hidden. Coordinates of exactly (0, 0) mean
   * no fix yet: then location updates start; otherwise the stored point is reused.
   */
  private void loadData(int type) {
    if (llHasMessage.getVisibility() == View.GONE) {
      mLoadingDialog.show();
    }
    if (latitude == 0.0 && longitude == 0.0) {
      LocationManager.getInstance().start(amapLocation ->
          {
            if (amapLocation.getErrorCode() == 0) {
              L.i("===>定位成功");
              // Checked again because the location callback can fire more than once. Only the
              // first successful fix stores coordinates and triggers a load; later fixes are
              // ignored.
              if (latitude == 0.0 && longitude == 0.0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                loadNearbyList(type);
              }
            } else {
              // After a failed fix the coordinates stay at 0, so the next loadData starts location
              // again.
              mLoadingDialog.hide();
            }
          }
      );
    } else {
      loadNearbyList(type);
    }
  }

  private void loadNearbyList(int type) {
    // Longitude goes before latitude in this call.
    HttpManager.getInstance().nearList(mDestroyProvider, longitude, latitude, type,
        new OnHttpCallBack<BaseData<List<NearList>>>() {
          @Override
          public void onSuccess(BaseData<List<NearList>> object, int code) {
            mLoadingDialog.hide();
            // Clearing and then adding replaces the whole list, so an empty payload leaves it
            // empty and the empty hint shows.
            if (mList.size() > 0) {
              mList.clear();
            }
            mList.addAll(object.payload);
            mNearbyAdapter.notifyDataSetChanged();
          }

          @Override
          public void onFail(HttpError mError) {
            mLoadingDialog.hide();
          }
        });
  }

  private void loadNearByUserInfo(String user_id) {
    HttpManager.getInstance().nearByUserInfo(mDestroyProvider, user_id, new OnHttpCallBack<BaseData<NearByUserInfo>>(this) {
      @Override
      public void onSuccess(BaseData<NearByUserInfo> object, int code) {
        NearByUserInfo nearByUserInfo = object.payload;
        // 该好友为已有好友，直接打开用户详情页
        if (nearByUserInfo.isIs_friend()) {
          UserDetailsActivity.startActivity(NearbyUserActivity.this, nearByUserInfo.getUser_id());
        }else{
          GetAllNearByPeopleSayHelloList getAllNearByPeopleSayHelloList = new GetAllNearByPeopleSayHelloList();

          getAllNearByPeopleSayHelloList.setNickname(nearByUserInfo.getNickname());
          getAllNearByPeopleSayHelloList.setAvatar(nearByUserInfo.getAvatar());
          getAllNearByPeopleSayHelloList.setGender(nearByUserInfo.getGender());
          getAllNearByPeopleSayHelloList.setPersonalized_signature(nearByUserInfo.getPersonalized_signature());
          getAllNearByPeopleSayHelloList.setUser_id(nearByUserInfo.getUser_id());
          getAllNearByPeopleSayHelloList.setDistance(nearByUserInfo.getDistance());
          getAllNearByPeopleSayHelloList.setMessage("");
          getAllNearByPeopleSayHelloList.setArea(nearByUserInfo.getArea());

          //打开联系人申请页
          NearbyUserActivity.this.launcherActivity(AdjectiveUserDetailsActivity.class, intent -> {
            intent.putExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, false);
            intent.putExtra(AppConstant.EXTRA_INTENT_BEAN, getAllNearByPeopleSayHelloList);
            intent.putExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 7);
          });
        }
      }

      @Override
      public void onFail(HttpError mError) {
        // A failed lookup only shows a toast.
        Toast.makeText(NearbyUserActivity.this, getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void initOptionView() {
    // The menu is built once; each option hides it before acting.
    if (mOptionDialogView == null) {
      mOptionDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_option, Gravity.BOTTOM);
      TextView tvLookBoy = mOptionDialogView.findViewById(R.id.tv_look_boy);
      TextView tvLookGirl = mOptionDialogView.findViewById(R.id.tv_look_girl);
      TextView tvLookAll = mOptionDialogView.findViewById(R.id.tv_look_all);
      TextView tvLookPeople = mOptionDialogView.findViewById(R.id.tv_look_people);
      TextView tvClearExit = mOptionDialogView.findViewById(R.id.tv_clear_exit);
      tvLookBoy.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
        // Each filter reloads with the cached coordinates, so no new fix is requested.
        loadData(UI_BOY);
      });

      tvLookGirl.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
        loadData(UI_GIRL);
      });

      tvLookAll.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
        loadData(UI_ALL);
      });

      // 查看打招呼信息
      tvLookPeople.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
        launcherActivity(NearbyUserHiActivity.class);
      });

      // 清空位置，退出该功能
      tvClearExit.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
        clearLocation();
      });

      TextView tvDialogCancel = mOptionDialogView.findViewById(R.id.tv_dialog_cancel);
      tvDialogCancel.setOnClickListener(v -> {
        DialogManager.getInstance().hide(mOptionDialogView);
      });
    }

    DialogManager.getInstance().show(mOptionDialogView);
  }

  private void clearLocation() {
    // On success a toast shows and the screen finishes. A failure does nothing and the screen
    // stays open.
    HttpManager.getInstance().nearClean(new OnHttpCallBack<BaseData>() {
      @Override
      public void onSuccess(BaseData object, int code) {
        Toast.makeText(NearbyUserActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
        finish();
      }

      @Override
      public void onFail(HttpError mError) {

      }
    });
  }

  /**
   * Filter codes passed as nearList's type argument: boy 1, girl 0, all 2.
   */
  private static final int UI_BOY = 1;
  private static final int UI_GIRL = 0;
  private static final int UI_ALL = 2;

  @OnClick({R.id.tv_message_size, R.id.tv_read_more})
  public void onViewClick(View v) {
    switch (v.getId()) {
      // Opening the greetings also clears the pending count. showUi(false) then swaps the banner
      // for the list without loading again.
      case R.id.tv_message_size:
        launcherActivity(NearbyUserHiActivity.class);
        FindSystemMsgHelper.getInstance().clearNearbyHiData();
        showUi(false);
        break;
      case R.id.tv_read_more:
        // Dismisses the banner without opening the greetings.
        FindSystemMsgHelper.getInstance().clearNearbyHiData();
        showUi(false);
        break;
    }
  }

  @Override
  protected boolean isStatusWhite() {
    return false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops location updates, so no further fix callbacks reach this finished screen.
    LocationManager.getInstance().stop();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onBaseEvent(MessageEvent messageEvent) {
    switch (messageEvent.getType()) {
      case AppConstant.TYPE_FIND_RED_UI://附近的人打招呼列表
        showUi(false);
        break;
    }
  }

}
