/*
 * Runs one-second countdowns per group on a single shared java.util.Timer and relays each tick,
 * and each end, to one listener on the Handler's thread. A group is identified by key[0]: mKeyMap
 * holds the group's whole key array and mTimerMap holds its TimerTask, and add, remove and clear
 * update both together. Each task posts a message every second; the Handler reports it only while
 * the group's task is still registered, and on the end message it unregisters and cancels the
 * task. Whenever mTimerMap becomes empty, resetData cancels the Timer, clears mKeyMap and drops
 * pending messages, so the next addTimer starts a new Timer.
 */
package com.quaterio.lib_base.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功     能: 倒计时分发类
 */
public final class TimerDispatchHelper {
    private static final String TAG = "TimerDispatchHelper";


    private static volatile TimerDispatchHelper helper;

    private static final int WHAT_TIMER_EXECUTION = 0 ;
    private static final int WHAT_TIMER_END = 1 ;


    /**
     * Shared by all tasks and created lazily; it is set back to null after cancel because a
     * cancelled Timer cannot schedule new tasks.
     */
    private static Timer timer;


    /**
     * Both maps are keyed by a group's first key and are static, so they outlive any listener the
     * singleton holds.
     */
    private static HashMap<String,String[]> mKeyMap = new HashMap<>();
    private static HashMap<String, TimerTask> mTimerMap = new HashMap<>();

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    private OnTimerDispatchListener listener ;



    private TimerDispatchHelper(){}

    public static TimerDispatchHelper getInstance(){
        if(helper == null){
            synchronized (TimerDispatchHelper.class){
               if(helper == null){
                   helper = new TimerDispatchHelper();
               }
            }
        }
        return helper;
    }



    /**
     * The Handler binds to the looper of the thread that builds the singleton, so getInstance must
     * first be called on a thread with a looper, and all callbacks run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_TIMER_EXECUTION:
                    Bundle bundle = msg.getData();
                    String group = bundle.getString("key");
                    // The containsKey check drops ticks still queued for a group that has since
                    // been removed or cleared.
                    if(listener!=null && mTimerMap.containsKey(group)){
                        int executionTime = bundle.getInt("time");
                        listener.onExecution(group,mKeyMap.get(group),executionTime);
                    }
                    break;
                case WHAT_TIMER_END:
                    String key = (String) msg.obj;
                    if(listener!=null && mTimerMap.containsKey(key)){
                        listener.onTimeEnd(key,mKeyMap.get(key));
                    }
                    // Removing and cancelling the task here stops the timer thread from posting
                    // further end messages once count passes stopTime.
                    TimerTask task = mTimerMap.remove(key);
                    if(task!=null){
                        task.cancel();
                    }
                    mKeyMap.remove(key);
                    resetData();
                    break;
            }
            return false;
        }
    });



    /**
     * 设置监听器
     * @param listener 监听器
     */
    public void setOnTimerDispatchListener(OnTimerDispatchListener listener){ this.listener = listener ; }

    /**
     * 添加一个定时器
     * @param key 主key
     * @param stopTime 定时器执行总时间
     */
    public void addTimer(String[] key , int stopTime){
        addTimer(key, stopTime,false);
    }

    /**
     * 添加一个定时器
     * @param key 主key
     * @param stopTime 定时器执行总时间
     * @param reset 是否重置（如果已经存在会重新计算定时器时间）
     */
    public void addTimer(final String[] key , final int stopTime , boolean reset){
        // Null or empty keys are ignored; without reset, an existing group keeps running and its
        // stored keys stay unchanged.
        if(key==null||key.length==0){
            return;
        }
        if(mTimerMap.containsKey(key[0])&&!reset){
            return ;
        }
        // Replacing a group cancels its old task first, so two tasks never tick under one key; the
        // new task counts again from 0.
        mKeyMap.put(key[0],key);
        TimerTask oldTask = mTimerMap.remove(key[0]);
        if(oldTask!=null){
            oldTask.cancel();
        }
        if(timer == null){
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            /**
             * 已经执行的时间
             * */
            private int count = 0 ;

            @Override
            public void run() {
                Log.i(TAG, "run: key->"+key[0]+"+++"+count);
                // The first run is immediate, then one runs every 1000 ms: with stopTime 3 the
                // listener gets ticks 0, 1 and 2, and the end arrives on the fourth run, about 3
                // seconds in. A stopTime of 0 ends on the first run.
                if(count>=stopTime){
                    // 停止时间到，移除定时器
                    Message message = Message.obtain();
                    message.what = WHAT_TIMER_END;
                    message.obj = key[0];
                    mHandler.sendMessage(message);
                }else {
                    Message message = Message.obtain();
                    message.what = WHAT_TIMER_EXECUTION;
                    Bundle bundle = new Bundle();
                    bundle.putString("key",key[0]);
                    bundle.putInt("time",count);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
                count ++ ;
            }
        };
        timer.schedule(timerTask,0,1000);
        mTimerMap.put(key[0],timerTask);
    }


    /**
     * 移除一个定时器
     * @param key 定时器对应的唯一标志
     */
    public void removeTimer(String... key){
        if(key==null||key.length==0){
            return;
        }
        // Each string is treated as a group key; strings that are only secondary members of a
        // group are not matched here, and removeValueKeyOrCancelTimerKey handles those.
        for (String s : key) {
            mKeyMap.remove(s);
            if (mTimerMap.containsKey(s)) {
                TimerTask task = mTimerMap.remove(s);
                if (task != null) {
                    task.cancel();
                }

            }
        }
        resetData();
    }

    /**
     * 删除或者取消
     * 删除key里面的这个对应的值，如果只剩这一个值，取消这个键对应的定时器
     * @param value 要删除的值
     */
    public void removeValueKeyOrCancelTimerKey(String value) {
        // Finds the first group whose array contains value. A one-element group is cancelled
        // outright; otherwise value is dropped from the array and the group keeps ticking under
        // the same key, even when value was key[0]. Returning right after the change stops the
        // keySet iteration once the map has been modified.
        for (String k : mKeyMap.keySet()) {
            String[] strings = mKeyMap.get(k);
            if (strings != null && strings.length > 0) {
                List<String> arrayList = Arrays.asList(strings);
                ArrayList<String> strings1 = new ArrayList<>(arrayList);
                if (strings1.contains(value)) {
                    if (strings1.size() == 1) {
                        //如果只有我自己(定时器取消)
                        mKeyMap.remove(k);
                        TimerTask timerTask = mTimerMap.remove(k);
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        resetData();

                    } else {
                        strings1.remove(value);
                        mKeyMap.put(k, strings1.toArray(new String[]{}));
                    }
                    return;
                }
            }
        }
    }


    /**
     * 移除全部定时器
     */
    public void clearTimer(){
        // Cancels every task and then empties both maps; resetData then stops the Timer because no
        // tasks remain.
        mKeyMap.clear();
        for (String key : mTimerMap.keySet()) {
            TimerTask timerTask = mTimerMap.get(key);
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        mTimerMap.clear();
        resetData();
    }


    /**
     * 当定时器大于0的时候，不作处理
     * 当定时器为0的时候，停止timer并清空所有集合数据，handle移除所有消息
     */
    private  void resetData() {
        // Acts only when no task remains; removing all messages also discards ticks that are
        // already queued.
        if (mTimerMap.size() == 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mKeyMap.clear();
            mHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Both callbacks run on the Handler's thread; keys is the full array stored for the group,
     * which removeValueKeyOrCancelTimerKey may have shortened.
     */
    public interface OnTimerDispatchListener{

        /**
         * 回调执行的时间
         * @param key 当前定时器对应的值
         * @param keys 当前定时器同一组的全部key
         * @param executionTime 已经执行的时间
         */
        void onExecution(String key , String[] keys, int executionTime);

        /**
         * 当前定时器结束
         * @param key 当前定时器对应的值
         * @param keys 当前定时器同一组的全部key
         */
        void onTimeEnd(String key , String[] keys);
    }

}
