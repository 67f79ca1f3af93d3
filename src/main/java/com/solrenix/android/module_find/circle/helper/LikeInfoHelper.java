/*
 * Drives a grid of liker avatars on a feed detail page. One list backs a CommonAdapter in a
 * nine-column grid. Each change resizes the list view to fit the row count and notifies the
 * adapter: a full replace, adding the current user at the front, or removing the current user.
 * Tapping an avatar opens that user's details. Removal searches a copy of the list on a background
 * executor and applies the result on the UI thread.
 */
package com.solrenix.android.module_find.circle.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_network.bean.find.circle.DetailFeed;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LikeInfoHelper {

    private List<DetailFeed.FavoursBean> mFavoursList = new ArrayList<>();
    private Context mContext;
    private SwipeRecyclerView mLikeListView;
    /**
     * Both the grid's column count and the row length that dynamicHeight divides by.
     */
    private static final int MAX_SIZE = 9;
    private CommonAdapter<DetailFeed.FavoursBean> mLikeAdapter;

    public LikeInfoHelper(Context context, SwipeRecyclerView like_list) {
        this.mContext = context;
        this.mLikeListView = like_list;
        initListView();
    }

    /**
     * 更新喜欢列表
     */
    public void updateList(List<DetailFeed.FavoursBean> favorList) {
        // Contents are replaced in place; favorList must be non-null, since addAll throws on null.
        if (mFavoursList.size() > 0) {
            mFavoursList.clear();
        }
        mFavoursList.addAll(favorList);
        mLikeAdapter.notifyDataSetChanged();
        //动态计算高度
        dynamicHeight();
    }

    /**
     * 设置列表
     */
    private void initListView() {
        mLikeListView.setLayoutManager(new GridLayoutManager(mContext, MAX_SIZE));
        //适配器
        mLikeAdapter = new CommonAdapter<>(mFavoursList, new CommonAdapter.OnBindDataListener<DetailFeed.FavoursBean>() {
            @Override
            public void onBindViewHolder(DetailFeed.FavoursBean favoursBean, CommonViewHolder holder, int type, int position) {
                // Entries with an avatar load a 27x27 rounded image with radius 6 and open the
                // user's details on tap. Entries without one clear both the image and the click
                // listener, because recycled holders would otherwise keep the previous row's
                // picture and click.
                String avatar = favoursBean.user.avatar;
                if (!TextUtils.isEmpty(avatar)) {
                    GlideHelper.loadRoundUrl(mContext, avatar, 6, 27, 27, (ImageView) holder.getView(R.id.iv_photo));
                    holder.itemView.setOnClickListener(v -> UserDetailsActivity.startActivity(mContext, favoursBean.user.user_id));
                } else {
                    ((ImageView) holder.getView(R.id.iv_photo)).setImageDrawable(null);
                    holder.itemView.setOnClickListener(null);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_circle_like_item;
            }
        });
        mLikeListView.setAdapter(mLikeAdapter);

    }

    /**
     * 用户添加喜欢时使用
     */
    public void addLike() {
        // Builds a local entry for the current user so the like appears at once without a reload;
        // user fields are filled only when a user is present.
        DetailFeed.FavoursBean favoursBean = new DetailFeed.FavoursBean();
        DetailFeed.UserBeanXX userBean = new DetailFeed.UserBeanXX();
        if (AppConstant.getUser() != null) {
            userBean.avatar = AppConstant.getUser().avatar;
            userBean.nickname = AppConstant.getUser().nickname;
            userBean.user_id = AppConstant.getUser().user_id;
            favoursBean.user = userBean;
        }
        // Inserted at index 0 so the newest like shows first, matching notifyItemInserted(0)
        // below.
        mFavoursList.add(0, favoursBean);
        //动态计算高度
        dynamicHeight();
        mLikeAdapter.notifyItemInserted(0);
    }

    /**
     * 取消喜欢
     */
    public void removeLike() {
        // The background search reads this copy instead of mFavoursList, which the UI thread may
        // change in the meantime.
        final List<DetailFeed.FavoursBean> snapshot = new ArrayList<>(mFavoursList);
        ExecutorManager.getInstance().executeCore(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                int res = -1;
                for (int i = 0; i < snapshot.size(); i++) {
                    // Compares user_id with equals, so the first entry belonging to the current
                    // user is chosen; the index refers to the snapshot.
                    if (snapshot.get(i).user.user_id.equals(AppConstant.getUser().user_id)) {
                        res = i;
                        break;
                    }
                }
                return res;
            }

            @Override
            public void onUIThread(Integer integer) {
                // The snapshot entry is looked up again in the live list because positions may
                // have shifted while the search ran; -1 means it is gone, and nothing changes.
                int index = integer != -1 ? mFavoursList.indexOf(snapshot.get(integer)) : -1;
                if (index != -1) {
                    mFavoursList.remove(index);
                    //动态计算高度
                    dynamicHeight();
                    mLikeAdapter.notifyItemRemoved(index);
                }

            }
        });

    }


    /**
     * 动态计算列表的高度
     */
    private void dynamicHeight() {
        //先计算行数
        int count = mFavoursList.size() / MAX_SIZE;
        // Rounds the row count up: 10 likes give 10 / 9 = 1 with remainder 1, so 2 rows, and 0
        // likes give 0 rows.
        if (mFavoursList.size() - count * MAX_SIZE > 0) {
            count = count + 1;
        }
        //27 是itemview的宽高 6是item的间距
        int rHeight = AutoSizeUtils.dp2px(mContext, 27);
        //6 xml中下边距
        int itemHeight = (rHeight * count) + (count * AutoSizeUtils.dp2px(mContext, 6));

        // The cast requires a LinearLayout parent; with no layout params yet, the height is left
        // unchanged.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLikeListView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Height is rows × (27dp + 6dp) plus 6dp, so 2 rows give 72dp and an empty list gives 6dp,
        // all converted to px.
        params.height = itemHeight+ AutoSizeUtils.dp2px(mContext, 6);
        mLikeListView.setLayoutParams(params);
    }
}
