/*
 * Builds the "more" panel of chat input actions and shows them in a pager through
 * ActionsPagerAdapter. The action list is filled in initView from the "sessionType" argument and a
 * saved preference, and each action then gets the shared MsgContainer and its position index. The
 * constructor that takes a listener and container is the one that supplies them to the actions;
 * the no-argument constructor leaves both null.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.R;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.more_action.ActionsPagerAdapter;
import com.solrenix.android.module_chat.ui.helper.more_action.BaseAction;
import com.solrenix.android.module_chat.ui.helper.more_action.CallAudioAction;
import com.solrenix.android.module_chat.ui.helper.more_action.CallVideoAction;
import com.solrenix.android.module_chat.ui.helper.more_action.FileAction;
import com.solrenix.android.module_chat.ui.helper.more_action.ImageAction;
import com.solrenix.android.module_chat.ui.helper.more_action.OnMoreActionSelectListener;
import com.solrenix.android.module_chat.ui.helper.more_action.RedPacketAction;
import com.solrenix.android.module_chat.ui.helper.more_action.TakeImageAction;
import com.solrenix.android.module_chat.ui.helper.panel.MsgContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 更多功能界面Fragment
 */
public class InputMoreFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Live list also returned by getActionList, so callers see the same actions and indices the
     * pager shows.
     */
    private final List<BaseAction> actionList = new ArrayList<>();
    private OnMoreActionSelectListener onMoreActionSelectListener;
    private MsgContainer container;

    public InputMoreFragment(OnMoreActionSelectListener onMoreActionSelectListener, MsgContainer container) {
        this.onMoreActionSelectListener = onMoreActionSelectListener;
        this.container = container;
    }

    public InputMoreFragment() {
    }


    public List<BaseAction> getActionList() {
        return actionList;
    }

    @Override
    public void initView() {
        // Without arguments no actions are added, and the pager is given an empty list.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String sessionType = arguments.getString("sessionType");
            actionList.add(new ImageAction(onMoreActionSelectListener));
            actionList.add(new TakeImageAction(onMoreActionSelectListener));
            // Audio and video calls are left out only when the saved "hidden_chat_multimedia" flag
            // is true; it defaults to false.
            if (!SPUtils.getInstance().getBoolean("hidden_chat_multimedia", false)) {
                actionList.add(new CallAudioAction());
                actionList.add(new CallVideoAction());
            }
            // Together with the inner check, only Group sessions get the red packet action.
            if (SessionTypeEnum.typeOfValue(sessionType) != SessionTypeEnum.C2C) {
                if (SessionTypeEnum.typeOfValue(sessionType) == SessionTypeEnum.Group) {
                    actionList.add(new RedPacketAction());
                }
            }
            actionList.add(new FileAction());
        }
        // Index is the position in the final list. Example: a Group session with multimedia shown
        // gives Image 0, TakeImage 1, CallAudio 2, CallVideo 3, RedPacket 4, File 5; a C2C session
        // with multimedia hidden gives Image 0, TakeImage 1, File 2.
        for (int i = 0; i < actionList.size(); i++) {
            actionList.get(i).setContainer(container);
            actionList.get(i).setIndex(i);
        }

        ActionsPagerAdapter actionsPagerAdapter = new ActionsPagerAdapter(viewPager, actionList);
        viewPager.setAdapter(actionsPagerAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_more;
    }
}
