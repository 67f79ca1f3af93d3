/*
 * Shows the user's collected emoticons in a five-column grid whose first cell is an add button,
 * and keeps that grid in step with the shared SendEmoticonHelper singleton. The fragment registers
 * as the helper's callback in initView and unregisters in onDestroyView. Between those calls, the
 * helper's full results, additions, moves and removals arrive through the callback methods, which
 * edit dataList and refresh the adapter. Because slot 0 holds the placeholder, positions reported
 * by the helper are shifted by one before indexing dataList. A tap either asks the helper to add
 * an emoticon or hands the emoticon to the OnInputCollectPicListener, and a long press opens a
 * popup with move-to-first and delete actions.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.decoration.SendCollectPicGridDecoration;
import com.solrenix.android.module_chat.bean.EmoticonInfo;
import com.solrenix.android.module_chat.ui.helper.SendEmoticonHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class InputCollectPicFragment extends BaseFragment implements SendEmoticonHelper.OnEmoticonCallback {

    /**
     * Assigned by InputCollectPicFragment_ViewBinding from R.id.recyclerView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    /**
     * Until this is set, taps on emoticon cells do nothing.
     */
    private OnInputCollectPicListener mListener;

    private CommonAdapter<EmoticonInfo> adapter;

    /**
     * Index 0 is an empty placeholder bound to the add button, so the helper's item i sits at
     * index i + 1.
     */
    private List<EmoticonInfo> dataList;

    /**
     * Holds the most recently shown option popup, so a button inside it can dismiss it.
     */
    private PopupWindow mOptPopup;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initView() {
        // Registered before any request is started below, so the fragment is already listening
        // when the helper answers.
        SendEmoticonHelper.getInstance().addOnEmoticonCallback(this);
        mRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        mRecycler.setHasFixedSize(true);
        mRecycler.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(10), ConvertUtils.dp2px(16), ConvertUtils.dp2px(10));
        mRecycler.addItemDecoration(new SendCollectPicGridDecoration());
        // Turning off change animations stops cells from cross-fading each time
        // notifyDataSetChanged rebinds them.
        if (mRecycler.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        initAdapter();

        // If getEmoticonInfoList returns null, dataList.addAll throws NullPointerException after
        // the placeholder has been re-added, so the add button still shows while the list is
        // requested.
        try {
            // 获取到已设置的数据
            getEmoticonSetToAdapter(SendEmoticonHelper.getInstance().getEmoticonInfoList());
        } catch (NullPointerException e) {
            // 列表尚未获取时，请求用户表情列表
            SendEmoticonHelper.getInstance().getUserEmoticonList(mDestroyProvider);
        }
    }

    @Override
    public void onDestroyView() {
        SendEmoticonHelper.getInstance().removeOnEmoticonCallback(this);
        super.onDestroyView();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();

        // Placeholder for the add button, so the grid shows at least that cell before any data
        // arrives.
        dataList.add(new EmoticonInfo());

        adapter = new CommonAdapter<>(dataList, new CommonAdapter.OnBindDataListener<EmoticonInfo>() {
            @Override
            public void onBindViewHolder(EmoticonInfo model, CommonViewHolder commonViewHolder, int type, int position) {
                AppCompatImageView view = (AppCompatImageView) commonViewHolder.getView(R.id.ivEmoticon);
                // The tag records which item the view is bound to, so the async image load can
                // tell whether the view was recycled meanwhile.
                view.setTag(R.id.ivEmoticon, model);
                if (position == 0) {
                    // 载入第一项【添加】按钮资源
                    view.setImageResource(R.drawable.img_add_collect_emoticon);
                } else {
                    // 加载表情
                    view.setImageDrawable(null);
                    // The drawable was cleared just above so a recycled view does not keep showing
                    // the previous item's picture while this one loads.
                    try {
                        GlideHelper.loadUrlToBitmap(requireContext(), model.remoteUrl, bitmap -> {
                            if (bitmap != null) {
                                requireActivity().runOnUiThread(() -> {
                                    // The bitmap is applied only if the view is still tagged with
                                    // this model; otherwise a slow load would paint a recycled
                                    // cell with the wrong image.
                                    if (view.getTag(R.id.ivEmoticon) == model) {
                                        view.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                view.setOnClickListener(v -> {
                    // Position 0 is the add button. Size minus the placeholder counts emoticons,
                    // so with 101 entries (100 emoticons) the add is refused with a toast; with
                    // fewer, the helper is asked to add one.
                    if (position == 0) {
                        // 添加表情
                        if (dataList.size() - 1 >= 100) {
                            ToastUtil.showToast(requireActivity(), getResources().getString(R.string.text_emoticon_reach_upper));
                            return;
                        }
                        SendEmoticonHelper.getInstance().addUserEmoticon(mDestroyProvider, requireActivity());
                    } else {
                        // 发送表情
                        if (mListener != null) {
                            mListener.onSendEmoticon(model);
                        }
                    }
                });
                view.setOnLongClickListener(v -> {
                    if (position > 0) { // 第一项表情列表项为添加按钮项，是不需要长按弹出框的
                        showEmoticonOptDialog(model, v, position);
                        return true;
                    }
                    return false;
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_collect_emoticon_item;
            }
        });
        // The adapter holds dataList itself, so later edits to the list only need a notify call.
        mRecycler.setAdapter(adapter);
    }

    /**
     * 获取添加表情集并配载到适配器中
     */
    private void getEmoticonSetToAdapter(List<EmoticonInfo> emoticonInfoList) {
        dataList.clear(); // 先移除所有的表情

        dataList.add(new EmoticonInfo()); // 添加第一项添加项占位

        // A null list throws here, after the clear and placeholder; initView relies on that
        // exception.
        dataList.addAll(emoticonInfoList);

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示表情项操作弹出框
     *
     * @param info     当前选中的表情对象
     * @param anchor   对齐组件
     * @param position 表情所处位置
     */
    private void showEmoticonOptDialog(EmoticonInfo info, View anchor, int position) {
        // Inflated without a parent because the PopupWindow becomes its container.
        View optView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_emoticon_opt_dialog_view, null);
        AppCompatImageView imageView = optView.findViewById(R.id.ivEmoticon);
        optView.findViewById(R.id.tvMoveFirst).setOnClickListener(v -> {
            try {
                hideEmoticonOptDialog();
                SendEmoticonHelper.getInstance().setMoveEmoticonToFirst(mDestroyProvider, info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        optView.findViewById(R.id.tvDelete).setOnClickListener(v -> {
            hideEmoticonOptDialog();
            SendEmoticonHelper.getInstance().removeEmoticon(mDestroyProvider, info);
        });

        // Any URL containing ".gif" anywhere counts as animated, for example "a.gif?x=1";
        // everything else loads as a still image at 114dp square.
        if (info.remoteUrl.lastIndexOf(".gif") != -1) {
            GlideHelper.loadUriToGif(requireContext(), info.remoteUrl, imageView); // gif表情
        } else {
            GlideHelper.loadUrl(requireContext(), info.remoteUrl, ConvertUtils.dp2px(114), ConvertUtils.dp2px(114), imageView);
        }

        // A focusable popup of 142 by 192 dp; the reference is kept in mOptPopup so the option
        // buttons can dismiss it.
        mOptPopup = new PopupWindow(optView, AutoSizeUtils.dp2px(requireContext(), 142), AutoSizeUtils.dp2px(requireContext(), 192), true);

        // The x offset is -(71 - 31) = -40dp. The y offset is -(62 + 192) = -254dp from the
        // anchor's bottom, so the 192dp-tall popup ends 62dp above the anchor's bottom edge.
        mOptPopup.showAsDropDown(anchor, -(AutoSizeUtils.dp2px(requireContext(), 71) - AutoSizeUtils.dp2px(requireContext(), 31)), -(AutoSizeUtils.dp2px(requireContext(), 62) + AutoSizeUtils.dp2px(requireContext(), 192)));
    }

    private void hideEmoticonOptDialog() {
        // Does nothing when no popup has been shown yet.
        if (mOptPopup != null) {
            mOptPopup.dismiss();
        }
    }

    public void setOnInputCollectPicListener(OnInputCollectPicListener listener) {
        mListener = listener;
    }

    // -----------实现表情回调----------

    @Override
    public void onResult(List<EmoticonInfo> data) {
        // Replaces the whole list, keeping the placeholder first.
        getEmoticonSetToAdapter(data);
    }

    @Override
    public void onNewEmoticon(EmoticonInfo newEmoticon) {
        // A new emoticon goes to index 1, right after the add button, at the front of the emoticon
        // list.
        dataList.add(1, newEmoticon);
        adapter.notifyDataSetChanged();
        ToastUtil.showToast(requireActivity(), getString(R.string.text_common_add_success));
    }

    @Override
    public void onMoveEmoticonToFirst(int orgPosition, int bottomPosition, EmoticonInfo info) {
        // For example, orgPosition 3 and bottomPosition 0 remove dataList[4] and insert the item
        // at index 1.
        dataList.remove(orgPosition + 1); // +1 是添加按钮作为占位元素
        dataList.add(bottomPosition + 1, info);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveEmoticon(int position, EmoticonInfo info) {
        // Removal matches the object rather than the given position; the refresh and toast happen
        // only if it was found.
        if (dataList.remove(info)) {
            adapter.notifyDataSetChanged();
            ToastUtil.showToast(requireActivity(), getString(R.string.text_common_delete_success));
        }
    }

    @Override
    public void onHttpResponseFailed(HttpError error, int requestId) {
        // Shows the helper's error message for any failed request.
        ToastUtil.showToast(requireActivity(), error.msg);
    }

    // 收藏表情图片选中回调
    public interface OnInputCollectPicListener {

        /**
         * Receives the tapped emoticon; sending it is left to the listener.
         */
        void onSendEmoticon(EmoticonInfo emoticonInfo);

    }
}
