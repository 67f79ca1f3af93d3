/*
 * Lets the user pick an image from the album or take one with the camera, then crop it, and
 * returns the crop's path to the caller. Clicks on the two rows go through onViewClicked to the
 * image helper. The finished crop comes back in onActivityResult under request code 8888, which
 * then finishes with the path under "path".
 */
package com.solrenix.android.module_find.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SelectTypeActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView    mTitleView;
    @BindView(R.id.ll_to_album)
    LinearLayout llToAlbum;
    @BindView(R.id.ll_to_camera)
    LinearLayout llToCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_type;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle (getString(R.string.text_select_type_title_text));
    }

    @OnClick({R.id.ll_to_album, R.id.ll_to_camera})
    public void onViewClicked(View view) {
        // Only the two bound row ids reach this switch; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_to_album:
                byAlbum();
                break;
            case R.id.ll_to_camera:
                byCamera();
                break;
        }
    }

    /**
     * 拍照剪切
     */
    private void byCamera() {
        // The 375 by 280 dp size is converted to pixels, so the output scales with screen density.
        ImageSwitcherHelper.getInstance ().byCameraCrop (this, 3, 2, ConvertUtils.dp2px (375), ConvertUtils.dp2px (280));
    }

    /**
     * 相册剪切
     */
    private void byAlbum() {
        ImageSwitcherHelper.getInstance ().byAlbumSingleSelectCrop (this, 3, 2, ConvertUtils.dp2px (375), ConvertUtils.dp2px (280));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Both RESULT_OK and request code 8888 are required, so a cancelled crop leaves this
        // screen open for another try. The path comes from the helper, not from data.
        if (resultCode == Activity.RESULT_OK && requestCode == 8888) {
            Intent intent = new Intent ();
            intent.putExtra ("path", ImageSwitcherHelper.getInstance ().getCropPath ());
            setResult (Activity.RESULT_OK, intent);
            finish ();
        }
    }
}
