/*
 * Shows a bitmap passed in as encoded bytes, lets the user save it to the gallery, and returns the
 * given position as its result when the title bar menu is clicked. launcherActivity packs the
 * bytes and the index into a bundle, and initView decodes them, closing the screen if the bytes
 * are missing or can't be decoded. onWindowFocusChanged moves the title bar below the status bar
 * once.
 */
package com.solrenix.android.module_find.common.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

import java.io.File;
import java.io.IOException;

public class PreviewBitmapActivity extends BaseActivity implements TitleView.IViewClickListener {

  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  @BindView(R.id.mIvImg)
  ImageView mIvImg;
  @BindView(R.id.iv_download)
  ImageView iv_download;

  /**
   * From an Activity context the screen starts for a result, so the caller gets the position back
   * from menuClick. From any other context it starts plainly and no result reaches the caller.
   */
  public static void launcherActivity(Context mContext, int index, byte[] bp, int requestCode) {
    Intent intent = new Intent(mContext, PreviewBitmapActivity.class);
    Bundle bundle = new Bundle();
    bundle.putByteArray("bp", bp);
    bundle.putInt("position", index);
    intent.putExtra("bundle", bundle);
    if (mContext instanceof Activity) {
      ((Activity) mContext).startActivityForResult(intent, requestCode);
    } else {
      mContext.startActivity(intent);
    }
  }

  /**
   * Set once the top margin has been applied, so later focus changes skip the measurement.
   */
  private boolean isInitStatusBar = false;

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (isInitStatusBar) {
      return;
    }
    Rect rect = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    // The visible frame's top is the status bar height. It can be 0 before layout settles; the
    // flag then stays false and the next focus change tries again.
    int statusBarHeight = rect.top;
    if (statusBarHeight > 0) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mTitleView.setLayoutParams(layoutParams);
        isInitStatusBar = true;
      }
    }

  }


  @Override
  protected void initView(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getBundleExtra("bundle");
    byte[] bp = bundle.getByteArray("bp");
    if (bp == null) {
      finish();
      return;
    }
    // decodeByteArray returns null for bytes it cannot decode, so a corrupt array also finishes
    // the activity.
    bitmap = BitmapFactory.decodeByteArray(bp, 0, bp.length);
    if (bitmap == null) {
      finish();
      return;
    }
    position = bundle.getInt("position");
    Glide.with(this).load(bitmap).into(mIvImg);
    mTitleView.setOnViewClickListener(this);
  }

  @OnClick({R.id.iv_download})
  public void onClickView(View v) {
    switch (v.getId()) {
      case R.id.iv_download:
        saveImage();
        break;
    }
  }

  /**
   * Decoded in initView and written to the gallery by saveImage.
   */
  private Bitmap bitmap;


  private void saveImage() {
    ImageSwitcherHelper.getInstance().saveImageToGallery(this, bitmap, new SaveBitmapCallBack() {

      @Override
      public void onSuccess(File file) {
        ToastUtil.showToastIOS(PreviewBitmapActivity.this, PreviewBitmapActivity.this.getString(R.string.text_common_save_success));
      }

      @Override
      public void onIOFailed(IOException e) {
        ToastUtil.showToast(PreviewBitmapActivity.this, PreviewBitmapActivity.this.getString(R.string.text_common_save_fail));

      }

      @Override
      public void onCreateDirFailed() {
        ToastUtil.showToast(PreviewBitmapActivity.this, PreviewBitmapActivity.this.getString(R.string.text_common_save_fail));
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_preview_bitmap;
  }

  private int position;

  @Override
  protected boolean isStatusWhite() {
    return false;
  }

  /**
   * Returns the position received at launch with RESULT_OK, then closes.
   */
  @Override
  public void menuClick() {
    Intent intent = new Intent();
    intent.putExtra("position", position);
    setResult(RESULT_OK, intent);
    finish();
  }
}
