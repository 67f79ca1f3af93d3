/*
 * Shows a grid of emoji, eight per row, read from assets, and reports each tap to an
 * OnClickEmojiListener as text built from R.string.chat_emoji_format and the face name. initView
 * loads the whole face list once, before the adapter is created, because the adapter is built over
 * that list. Each line of the "face" asset gives an icon file name and a face name, and the icon
 * is decoded from face_icon/<name>.png. The delete button only forwards to the listener's delete.
 * With no listener set, taps neither animate nor report.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.bean.FaceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoji表情页面
 */
public class InputEmojiFragment extends BaseFragment {

    @BindView(R.id.grid)
    RecyclerView grid;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private CommonAdapter<FaceInfo> faceInfoCommonAdapter;
    private List<FaceInfo> faceInfos;
    private OnClickEmojiListener onClickEmoji;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_emoji;
    }

    @Override
    public void initView() {
        int spanCnt = 8;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCnt);
        grid.setLayoutManager(gridLayoutManager);

        // Loaded before initEmojiAdapter because the adapter is built over this list.
        faceInfos = faceList();

        initEmojiAdapter();
        grid.setAdapter(faceInfoCommonAdapter);

        iv_delete.setOnClickListener(v -> {
            if (onClickEmoji != null)
                onClickEmoji.delete();
        });
    }

    private void initEmojiAdapter() {
        faceInfoCommonAdapter = new CommonAdapter<>(faceInfos, new CommonAdapter.OnBindDataListener<FaceInfo>() {
            @Override
            public void onBindViewHolder(FaceInfo model, CommonViewHolder cvh, int viewType, final int position) {
                ImageView imageView = (ImageView) cvh.getView(R.id.emoji);
                // A missing icon leaves a null bitmap here, which shows an empty cell.
                imageView.setImageBitmap(faceInfos.get(position).getFaceResource());

                cvh.getView(R.id.ll_view).setOnClickListener(v -> {
                    // The bounce and the callback both run only when a listener is set.
                    if (onClickEmoji != null) {

                        // 动画
                        SpringAnimation animationX = new SpringAnimation(v, SpringAnimation.SCALE_X, 1);
                        // Both axes start at 1.3 scale and spring back to 1; a damping ratio of
                        // 0.2 is below 1, so the cell overshoots and bounces before settling.
                        SpringAnimation animationY = new SpringAnimation(v, SpringAnimation.SCALE_Y, 1);
                        animationX.getSpring().setStiffness(500f);
                        animationX.getSpring().setDampingRatio(0.2f);
                        animationX.setStartValue(1.3f);
                        animationY.getSpring().setStiffness(500f);
                        animationY.getSpring().setDampingRatio(0.2f);
                        animationY.setStartValue(1.3f);
                        animationX.start();
                        animationY.start();

                        // The face name is inserted into the chat_emoji_format string to produce
                        // the text sent to the listener.
                        onClickEmoji.emoji(String.format(getResources().getString(R.string.chat_emoji_format), faceInfos.get(position).getFaceName()));
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_emoji_item;
            }
        });
    }

    /**
     * 获取表情数据
     */
    private List<FaceInfo> faceList() {
        List<FaceInfo> data = new ArrayList<>();

        // try-with-resources closes both the reader and the asset stream, even when reading fails.
        try (InputStream is = getResources().getAssets().open("face");
             BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {

            String line;
            while ((line = br.readLine()) != null) {
                // Field 0 names the icon file and field 1 the face. A line without a comma throws
                // ArrayIndexOutOfBoundsException, which the IOException handler below does not
                // catch.
                String[] parts = line.split(",");
                FaceInfo info = new FaceInfo();
                info.setFaceName(parts[1]);
                info.setFaceResource(getImageFromAssetsFile(parts[0]));
                data.add(info);
            }
        } catch (IOException e) {
            // On a read error, the faces parsed so far are still returned.
            LogUtils.e("get assets file exception. error: " + e.getMessage());
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 获取assets图片
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            // A missing asset lands in the catch below, and null is returned for that face.
            InputStream is = am.open("face_icon/" + fileName + ".png");
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            LogUtils.e("read face image exception, error: " + e.getMessage());
            e.printStackTrace();
        }

        return image;

    }

    public void setOnClickEmojiListener(OnClickEmojiListener onClickEmoji) {
        this.onClickEmoji = onClickEmoji;
    }

    /**
     * emoji receives the formatted face text; delete is called when the delete button is tapped.
     */
    public interface OnClickEmojiListener {
        void emoji(String content);

        void delete();
    }


}
