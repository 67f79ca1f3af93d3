/*
 * Hosts two tabs, a square page and a circle page, in a view pager that is wired to a sliding tab
 * bar. Both pages get their content from the SquareHelper and CircleHelper singletons, and this
 * fragment forwards every lifecycle callback and activity result to both helpers. A push button is
 * shown only on the circle tab. A click on the button opens CirclePushActivity with false, and a
 * long press opens it with true.
 */
package com.solrenix.android.module_dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.SuperViewPager;
import com.solrenix.android.R;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.circle.helper.SquareHelper;

import java.util.ArrayList;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mSuperViewPager)
    SuperViewPager mSuperViewPager;
    @BindView(R.id.mIvPushFeed)
    ImageView mIvPushFeed;


    // 数据
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initView() {
        SquareFragment squareFragment = new SquareFragment();
        CircleFragment circleFragment = new CircleFragment();
        // The order of these two adds fixes the tab positions that onPageSelected checks, so
        // changing the order moves the push button to the other tab.
        mFragmentList.add(squareFragment);
        mFragmentList.add(circleFragment);
        String[] titles = {getString(R.string.text_square_title), getString(R.string.text_circle_title)};
        // Both pages are already in mFragmentList at this point. Without an activity, the tab bar
        // and pager are never connected and no page listener is added.
        if (getActivity() == null) {
            return;
        }
        mSlidingTabLayout.setViewPager(mSuperViewPager, titles, getActivity(), mFragmentList);
        mSuperViewPager.noScroll(true);
        mSuperViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the circle tab, so only that tab shows the push button. This runs
                // only when the selected page changes, so the button's first visibility comes from
                // the layout.
                mIvPushFeed.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.mIvPushFeed})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mIvPushFeed:
                CirclePushActivity.launcherActivity(getActivity(), false);
                break;
        }
    }

    @OnLongClick({R.id.mIvPushFeed})
    public void onLongViewClick(View view) {
        switch (view.getId()) {
            case R.id.mIvPushFeed:
                CirclePushActivity.launcherActivity(getActivity(), true);
                break;
        }
    }


    @Override
    public void onStart() {
        // Any exception from the base onStart is printed rather than thrown, so both helpers are
        // still started.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getActivity() != null) {
            CircleHelper.getInstance().onStart(getActivity());
            SquareHelper.getInstance().onStart(getActivity());
        }
    }

    @Override
    public void onResume() {
        // Each lifecycle callback calls the base class first and then calls CircleHelper before
        // SquareHelper.
        super.onResume();
        CircleHelper.getInstance().onResume();
        SquareHelper.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        CircleHelper.getInstance().onPause();
        SquareHelper.getInstance().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        CircleHelper.getInstance().onStop();
        SquareHelper.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CircleHelper.getInstance().onDestroy();
        SquareHelper.getInstance().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("动态回调：" + requestCode);
        // The result goes to both helpers before the base class, so each helper can react to any
        // request code it issued.
        CircleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        SquareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
