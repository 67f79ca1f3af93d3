/*
 * Plays audio as a lazily created singleton, drawing IjkMediaPlayer instances from a small pool.
 * Each playMusic call parks the current player in the recycle queue, takes a new or reset player
 * from the available queue, then gives it the source and prepares it asynchronously. An executor
 * task resets each parked player and returns it to the available queue. Both queues are guarded by
 * mAvailableLocker. Once a player is prepared, a Handler loop reports the position every second
 * until pause, completion or destroy removes its message. onDestory, run on a lifecycle
 * ON_DESTROY, releases every player and clears the singleton.
 */
package com.quaterio.lib_media.music;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quaterio.lib_base.utils.L;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicManager implements LifecycleObserver {

    /**
     * Pool threads run the reset of parked players away from the caller's thread. The pool size
     * equals the player limit.
     */
    private ExecutorService mExecutorService = Executors.newScheduledThreadPool(MEDIA_PLAYER_NUM);
    /**
     * Players that are idle and ready to be handed out by findAvailableMediaPlayer. Executor
     * threads add to this queue, so access is under mAvailableLocker.
     */
    private Queue<IjkMediaPlayer> mMediaPlayerQueue = new ArrayDeque<>();
    /**
     * Players that have been replaced and are waiting for an executor task to reset them.
     */
    private Queue<IjkMediaPlayer> mRecycleQueue = new ArrayDeque<>();
    private final Object mAvailableLocker = new Object();
    /**
     * Written by the prepared and completion listeners and by pause and start. The player's own
     * state is not consulted.
     */
    public PlayStatus mCurrentPlayStatus = PlayStatus.NONE;
    /**
     * Built with only a Callback, so it runs on the looper of the thread that first calls
     * getInstance. Each H_MUSIC_PROGRESS reports the position and reposts itself 1000 ms later.
     * The loop ends once no listener is set.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == H_MUSIC_PROGRESS) {
                if (mProgressListener != null) {
                    mProgressListener.onProgress(getCurrentPosition());
                    // onDestory sets mHandler to null, so a message already being handled must not
                    // repost.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(H_MUSIC_PROGRESS, 1000);
                    }
                }
            }
            return false;
        }
    });

    private static final int MEDIA_PLAYER_NUM = 4; // 能播放的音频数量(最多4个)

    private static final int H_MUSIC_PROGRESS = 0x0011;

    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile MusicManager mInstance;

    private IjkMediaPlayer mMediaPlayer;

    private OnMusicProgressListener mProgressListener;

    /**
     * Removing the message before sending it keeps a single progress loop running, even if an
     * earlier one was still pending.
     */
    private IMediaPlayer.OnPreparedListener mPreparedListener = iMediaPlayer -> {
        L.i("media player prepared ...");
        if (mProgressListener != null) {
            mProgressListener.onPrepared();
        }
        mCurrentPlayStatus = PlayStatus.PLAY;
        if (mHandler != null) {
            mHandler.removeMessages(H_MUSIC_PROGRESS);
            mHandler.sendEmptyMessage(H_MUSIC_PROGRESS);
        }
    };

    private IMediaPlayer.OnCompletionListener mCompletionListener = iMediaPlayer -> {
        mCurrentPlayStatus = PlayStatus.STOP;
        mHandler.removeMessages(H_MUSIC_PROGRESS);
        L.i("media player completed ...");
    };

    private MusicManager() {
        // This first player gets the same listeners as pooled ones. The first playMusic moves it to
        // the recycle queue.
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
    }

    // 设置音频进度监听
    public void setOnMusicProgressListener(OnMusicProgressListener listener) {
        this.mProgressListener = listener;
    }

    public enum PlayStatus {
        NONE, PLAY, PAUSE, STOP
    }

    // 单例初始化
    public static MusicManager getInstance() {
        // The unlocked check keeps the common path lock-free. The second check inside the lock
        // stops two threads from each building an instance.
        if (mInstance == null) {
            synchronized (MusicManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicManager();
                }
            }
        }
        return mInstance;
    }

    public interface OnMusicProgressListener {
        void onPrepared();
        void onProgress(long progress);
    }

    public boolean isPlaying() {
        L.i("============》Manager:isPlaying");
        return mMediaPlayer.isPlaying();
    }

    public void seekTo(long time) {
        L.i("============》Manager:seekTo:" + time);
        mMediaPlayer.seekTo(time);
    }

    public long getCurrentPosition() {
        L.i("============》Manager:getCurrentPosition");
        // Returns 0 after onDestory has cleared the player.
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        L.i("============》Manager:getDuration");
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    public void pause() {
        // The progress message is removed first, so the listener gets no more position updates
        // while paused.
        mHandler.removeMessages(H_MUSIC_PROGRESS);
        mCurrentPlayStatus = PlayStatus.PAUSE;
        L.i("============》Manager:pause");
        mMediaPlayer.pause();
    }

    public void start() {
        // Remove-then-send restarts the one-second loop without stacking a second loop.
        mHandler.removeMessages(H_MUSIC_PROGRESS);
        mHandler.sendEmptyMessage(H_MUSIC_PROGRESS);
        mCurrentPlayStatus = PlayStatus.PLAY;
        L.i("============》Manager:start");
        mMediaPlayer.start();
    }

    // 播放音乐
    public void playMusic(String dataSource, boolean isLooping) {
        L.i("============》Manager:playMusic" + dataSource);
        try {
            // 获取可用的音频
            findAvailableMediaPlayer(isLooping);
            mMediaPlayer.setDataSource(dataSource);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 获取可用的音频
    private void findAvailableMediaPlayer(boolean isLooping) {
        try {
            // isLooping is applied to whichever player is handed out below, new or reused.
            if (currentPlayerNumLegal() || mMediaPlayerQueue.isEmpty()) {
                L.i("create a new media player available size: " + mMediaPlayerQueue.size() + " recycle size: " + mRecycleQueue.size());
                IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
                ijkMediaPlayer.setLooping(isLooping);
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ijkMediaPlayer.setOnPreparedListener(mPreparedListener);
                ijkMediaPlayer.setOnCompletionListener(mCompletionListener);
                // 添加到可用播放器队列中
                queueAvailableMediaPlayer(ijkMediaPlayer);
            }
            // The player being replaced goes to the recycle queue, not released, so it can be
            // reused after reset.
            if (mMediaPlayer != null) {
                // 添加到回收池中
                synchronized (mAvailableLocker) {
                    mRecycleQueue.add(mMediaPlayer);
                }
            }
            L.i("available media player size: " + mMediaPlayerQueue.size());
            synchronized (mAvailableLocker) {
                // 直接出列
                mMediaPlayer = mMediaPlayerQueue.poll();
            }
            mMediaPlayer.setLooping(isLooping);
            if (mRecycleQueue.size() > 0) {
                // Each task takes one parked player. Every call parks at most one player, so each
                // one gets its own task.
                mExecutorService.execute(() -> {
                    IjkMediaPlayer poll;
                    synchronized (mAvailableLocker) {
                        poll = mRecycleQueue.poll();
                    }
                    L.i("media player reset... ");
                    if (poll != null) {
                        // reset returns the player to its idle state so it can accept a new data
                        // source.
                        poll.reset();
                        L.i("media player reset done... ");
                        synchronized (mAvailableLocker) {
                            // Checked under the same lock that onDestory holds while shutting down
                            // and releasing. A player reset after destroy is released instead of
                            // being queued into cleared queues.
                            if (mExecutorService.isShutdown()) {
                                poll.release();
                            } else {
                                queueAvailableMediaPlayer(poll);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            L.e("media player error: " + e.getMessage());
        }
    }

    // 播放器总数是否未达上限
    private boolean currentPlayerNumLegal() {
        synchronized (mAvailableLocker) {
            // Counts only queued players, not the one currently in mMediaPlayer.
            return MEDIA_PLAYER_NUM > (mMediaPlayerQueue.size() + mRecycleQueue.size());
        }
    }

    // 添加到可播放队列中
    private void queueAvailableMediaPlayer(IjkMediaPlayer poll) {
        synchronized (mAvailableLocker) {
            mMediaPlayerQueue.add(poll);
            L.i("media player size: " + mMediaPlayerQueue.size());
        }
    }

    // 音频停止/销毁
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        L.i("media player destory ...");
        // Pending progress messages are dropped before the handler reference is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

        mMediaPlayer.pause(); // 暂停
        mMediaPlayer.release();
        mMediaPlayer = null;

        synchronized (mAvailableLocker) {
            // Shutdown happens inside the lock, so a running reset task sees isShutdown before it
            // can add its player back.
            mExecutorService.shutdown();
            for (IjkMediaPlayer player : mMediaPlayerQueue) {
                player.release();
            }
            mMediaPlayerQueue.clear();
            for (IjkMediaPlayer player : mRecycleQueue) {
                player.release();
            }
            mRecycleQueue.clear();
        }

        // After this, the next getInstance builds a fresh manager with a new player, handler and
        // executor.
        mInstance = null; // 干掉自己
    }
}
