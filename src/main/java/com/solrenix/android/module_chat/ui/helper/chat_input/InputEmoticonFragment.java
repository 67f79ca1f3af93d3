/*
 * Shows the chat input's emoticon panel as a ViewPager with a row of icon-only tabs, one tab per
 * page. initView reads the "emojiType" argument: when true only the emoji page is built, otherwise
 * a collected-pictures page follows it. Listeners can be handed in before or after initView: the
 * setters keep them in fields and pass them on once the child fragment exists, and initView passes
 * on whatever was stored earlier. Page changes are mirrored into the tab layout through
 * setSelectTab.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.solrenix.android.R;
import com.solrenix.android.view.EmoticonTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 表情界面Fragment
 */
public class InputEmoticonFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager mVp;
    @BindView(R.id.tabEmoticonLayout)
    EmoticonTabLayout mTabEmoticonLayout;

    /**
     * Tab icons in page order; setTabTitle indexes this by tab position, and at most two pages are
     * built, so the index stays within these two entries.
     */
    private final int[] tabImgResIds = {
            R.drawable.icon_emoticon_tab_emoji,
            R.drawable.icon_emoticon_tab_collect,
    };

    /**
     * Pages in display order, filled once in initView; the adapter reads pages and page count from
     * this list.
     */
    private List<BaseFragment> fragments;

    private InputEmojiFragment mEmojiFragment;

    /**
     * Stays null when the emoji-only panel is requested, so every use checks it first.
     */
    private InputCollectPicFragment mCollectPicFragment;

    /**
     * Kept so a listener set before initView can still reach the emoji fragment once it is
     * created.
     */
    private InputEmojiFragment.OnClickEmojiListener mEmojiClickListener;

    private InputCollectPicFragment.OnInputCollectPicListener mCollectPicListener;

    private boolean showEmoji;

    @Override
    public void initView() {

        Bundle extras = getArguments();
        if (extras != null) {
            // A missing argument bundle leaves showEmoji false, so both pages are shown.
            showEmoji = extras.getBoolean("emojiType");
        }

        fragments = new ArrayList<>();
        fragments.add((mEmojiFragment = new InputEmojiFragment()));
        if (!showEmoji) {
            fragments.add((mCollectPicFragment = new InputCollectPicFragment()));
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mVp.setAdapter(pagerAdapter);
        // One tab per built page, so the tab count always matches the adapter's count of one or
        // two.
        for (int i = 0; i < fragments.size(); i++) {
            mTabEmoticonLayout.addTab(mTabEmoticonLayout.newTab().setCustomView(R.layout.layout_tab_only_img_text).setTitle(setTabTitle(i)));
        }
        mTabEmoticonLayout.setupWithViewPager(mVp);

        if (mEmojiClickListener != null) {
            mEmojiFragment.setOnClickEmojiListener(mEmojiClickListener);
        }

        if (mCollectPicListener != null && mCollectPicFragment != null) {
            mCollectPicFragment.setOnInputCollectPicListener(mCollectPicListener);
        }

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabEmoticonLayout.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Stores the listener and, if the emoji fragment already exists, passes it on right away;
     * otherwise initView passes it on later.
     */
    public void setOnClickEmojiListener(InputEmojiFragment.OnClickEmojiListener mEmojiClickListener) {
        this.mEmojiClickListener = mEmojiClickListener;
        if (mEmojiFragment != null) {
            mEmojiFragment.setOnClickEmojiListener(mEmojiClickListener);
        }
    }

    /**
     * Same pattern as the emoji setter; in emoji-only mode the collect fragment is never created,
     * so the listener is only stored.
     */
    public void setOnSendCollectPicListener(InputCollectPicFragment.OnInputCollectPicListener collectPicListener) {
        this.mCollectPicListener = collectPicListener;
        if (mCollectPicFragment != null) {
            mCollectPicFragment.setOnInputCollectPicListener(collectPicListener);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_emoticon;
    }

    /**
     * Builds a one-character string whose single space is fully covered by an ImageSpan, so the
     * tab title draws only the icon. Bounds are set to the drawable's intrinsic size because an
     * ImageSpan draws a drawable within its bounds.
     */
    private SpannableString setTabTitle(int i) {
        Drawable drawable = getResources().getDrawable(tabImgResIds[i]);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Serves the fragments prebuilt in initView instead of creating new ones per position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
