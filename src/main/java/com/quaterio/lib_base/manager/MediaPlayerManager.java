/*
 * Keeps one app-wide MediaPlayer for background audio from a file path or a raw resource.
 * mCurrentPath records which source is loaded, and null means nothing is loaded. Each play call
 * creates or reuses a player, then stops it, sets looping and the stream type chosen from the
 * speaker mode, prepares it again, seeks to zero and starts. Pause, resume, stop and rewind all
 * act on that same player and keep mIsPaused in step, so resume only restarts after a pause. end()
 * releases the player and resets every field, including the volumes, to its starting value.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.quaterio.lib_base.R;

/**
 * MediaPlayer    播放流程： 配置-准备-播放-停止-销毁 整个生命周期
 * MediaPlayer 所需播放的源可以是本地也可以是 Raw 资源，使用setDataSource来设置数据源
 * 调用此方法后转入 Initialized状态。再调用prepare同步来准备，转入Prepared状态，
 * 此时就可以使用start() 开始播放了。
 * 由于会占用系统资源,比较耗电，使用完毕之后记得调用release释放资源
 */
public class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";
    // 上下文
    private Context mContext;
    // MediaPlayer 对象
    private MediaPlayer mBackgroundMediaPlayer;
    // 是否暂停
    private boolean mIsPaused;
    // 当前音频播放的途径
    private String mCurrentPath = "";

    // 左声道音量
    private float mLeftVolume;
    // 右声道音量
    private float mRightVolume;

    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object.
     */
    private static volatile MediaPlayerManager mInstance;

    /**
     * Returns null when no instance exists yet and context is null. Only the application context
     * is kept, so the singleton does not hold an Activity.
     */
    public static MediaPlayerManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MediaPlayerManager.class) {
                if (mInstance == null && context != null) {
                    mInstance = new MediaPlayerManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }


    public MediaPlayerManager(Context context) {
        this.mContext = context;
        initData();
    }


    /**
     * Also used by end() to reset state. mCurrentPath becomes null, overriding the empty-string
     * initializer, and the play methods read null as nothing loaded. Both channels default to 0.8.
     */
    private void initData() {
        // 左右声道
        mLeftVolume = 0.8f;
        mRightVolume = 0.8f;
        // 播放器
        mBackgroundMediaPlayer = null;
        // 未暂停
        mIsPaused = false;
        mCurrentPath = null;
    }

    /**
     * 音频文件的本地路径 在文件里边播放
     *
     * @param path                音频文件路径
     * @param loop                是否循环
     * @param onClick             为 false 时再次播放正在播放的同一音频会停止播放
     * @param completionListener  结束回调
     * @param replayListener      停止或创建播放器失败的回调
     */
    public void playBackgroundMusic(String path, boolean loop, boolean onClick, MediaPlayer.OnCompletionListener completionListener, OnMediaStopListener replayListener) {
        // 音频文件地址为空
        if (mCurrentPath == null) {
            mBackgroundMediaPlayer = createMediaPlayerFromFile(path, completionListener, replayListener); // 音频初始化创建MediaPlayer
            mCurrentPath = path;
        } else {

            //当前的音乐 该音乐在播放，且 onClick 为 false 那么停止
            if (mCurrentPath.equals(path) && mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying() && !onClick) {
                // If the same path is still playing and onClick is false, the call acts as a
                // toggle: it notifies the listener, stops, and releases through end(). end() also
                // clears mCurrentPath, so the next call starts fresh.
                replayListener.stop();
                mBackgroundMediaPlayer.stop(); // 停止播放
                end();
                return;
            }
            //播放新的录音 释放当前的播放器

            if (mBackgroundMediaPlayer != null) {
                // In every other case, including the same path after it has finished, the old
                // player is released before a new one replaces it.
                mBackgroundMediaPlayer.release();
            }
            mBackgroundMediaPlayer = createMediaPlayerFromFile(path, completionListener, replayListener); // 音频初始化创建MediaPlayer
            mCurrentPath = path;
        }

        // mCurrentPath is already set even if creation failed. A later call with the same path
        // then finds a null player and tries to create it again.
        if (mBackgroundMediaPlayer == null) {
            Log.e(TAG, "播放器是NULL");
        } else {
            // The new player is already prepared. Stopping it moves it to the Stopped state, so
            // prepare() can run again after setAudioStreamType, which only takes effect before
            // prepare.
            mBackgroundMediaPlayer.stop(); // 停止后重新准备，从起点播放
            mBackgroundMediaPlayer.setLooping(loop); // 循环


            try {
                setAudioStreamType();
                mBackgroundMediaPlayer.prepare();
                mBackgroundMediaPlayer.seekTo(0);
                mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                Log.e(TAG, "播放异常" + e.getMessage());
            }

        }
    }

    /**
     * Routes output to the music stream when PlayerModeManager reports the speaker on, and to the
     * voice-call stream otherwise. Callers invoke it before prepare() or start().
     */
    private void setAudioStreamType() {
        if (PlayerModeManager.getInstance(mContext).isSpeakerOn()) {
            mBackgroundMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            mBackgroundMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }

    /**
     * 音频文件的本地路径
     */
    private MediaPlayer createMediaPlayerFromFile(String filePath, MediaPlayer.OnCompletionListener completionListener, OnMediaStopListener replayListener) {
        // Returns a prepared player set to the stored volumes. If any step throws, it calls
        // palyerError on the listener, releases any half-built player and returns null.
        MediaPlayer mapPlayer = null;
        try {
            mapPlayer = new MediaPlayer();
            mapPlayer.setDataSource(filePath);
            mapPlayer.setOnCompletionListener(completionListener); // 播放结束回调
            mapPlayer.prepare(); // 准备
            mapPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
            replayListener.palyerError();
            if (mapPlayer != null) {
                mapPlayer.release();
            }
            mapPlayer = null;
            Log.e(TAG, "播放异常: " + e.getMessage());
        }
        return mapPlayer;
    }

    /**
     * Raw-resource variant keyed by the resource id as a string, so it shares mCurrentPath with
     * the file variant. It has no toggle: if the same resource is already playing the player is
     * kept, but the common tail below still stops it and restarts it from the beginning.
     */
    public void playBackgroundMusic(int resID, boolean loop) {
        if (mCurrentPath == null) {
            mBackgroundMediaPlayer = createMediaPlayerFromRaw(resID); // 音频初始化创建MediaPlayer
            mCurrentPath = String.valueOf(resID);
        } else {
            //同一音频正在播放
            if (mCurrentPath.equals(String.valueOf(resID)) && mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
                //不处理
            } else {
                //不同音频或没有在播放
                if (mBackgroundMediaPlayer != null) {
                    mBackgroundMediaPlayer.release();
                }
                mBackgroundMediaPlayer = createMediaPlayerFromRaw(resID); // 音频初始化创建MediaPlayer
                mCurrentPath = String.valueOf(resID);
            }
        }

        if (mBackgroundMediaPlayer == null) {
            Log.e(TAG, "播放器是NULL");
        } else {
            mBackgroundMediaPlayer.stop(); // 停止后重新准备，从起点播放
            mBackgroundMediaPlayer.setLooping(loop); // 循环

            try {
                setAudioStreamType();
                mBackgroundMediaPlayer.prepare();
                mBackgroundMediaPlayer.seekTo(0);
                mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                Log.e(TAG, "播放异常" + e.getMessage());
            }

        }
    }

    /**
     * 通过 Raw 文件
     *
     * @param resID 音频源
     * @return MediaPlayer
     */
    private MediaPlayer createMediaPlayerFromRaw(int resID) {
        MediaPlayer mediaPlayer;
        try {
            // MediaPlayer.create returns an already prepared player, or null if it cannot build
            // one. With null, setVolume throws and the catch returns null.
            mediaPlayer = MediaPlayer.create(mContext, resID);
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
            mediaPlayer = null;
            Log.e(TAG, "播放异常: " + e.getMessage());
        }

        return mediaPlayer;

    }

    /**
     * 通过 Assets 文件
     *
     * @param filename 音频源
     * @return MediaPlayer
     */
    private MediaPlayer createMediaPlayerFromAssets(String filename) {
        MediaPlayer mediaPlayer;
        try {

            // The descriptor's offset and length are passed on because an asset is a slice inside
            // the package file, not a standalone file.
            AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(filename);
            mediaPlayer = new MediaPlayer();

            // 设置 播放数据源，使用AssetFileDescriptor
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());

            mediaPlayer.prepare();
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
            mediaPlayer = null;
            Log.e(TAG, "播放异常: " + e.getMessage());
        }

        return mediaPlayer;
    }

    /**
     * 停止背景音乐
     */
    public void stopBackgroundMusic() {
        if (mBackgroundMediaPlayer != null) {
            Log.e(TAG, "暂停播放");
            // Leaves the player Stopped with mIsPaused false, so resumeBackgroundMusic does
            // nothing afterwards. rewindBackgroundMusic can still prepare and restart it.
            mBackgroundMediaPlayer.stop();
            mIsPaused = false;

        }
    }

    /**
     * 暂停背景音乐播放
     */
    public void pauseBackgroundMusic() {
        // Only a playing player is paused, so mIsPaused becomes true only when there is something
        // to resume.
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.pause();
            mIsPaused = true;
        }
    }

    /**
     * 恢复背景音乐播放
     */
    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mIsPaused) {
            setAudioStreamType();
            mBackgroundMediaPlayer.start();
            mIsPaused = false;
        }
    }

    /**
     * 重新播放背景音乐
     */
    public void rewindBackgroundMusic() {
        // Stops and prepares again so playback restarts from zero from any state, with the stream
        // type reapplied for the current speaker mode.
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.stop();
            try {
                setAudioStreamType();
                mBackgroundMediaPlayer.prepare();
                mBackgroundMediaPlayer.seekTo(0);
                mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                Log.e(TAG, "重新播放异常" + e.getMessage());
            }
        }
    }

    /**
     * 是否在播放背景音乐
     *
     * @return true 正在播放
     */
    public boolean isPlaying() {
        if (mBackgroundMediaPlayer == null) {
            return false;
        }

        return mBackgroundMediaPlayer.isPlaying();
    }

    public boolean isPlayingRedpacket() {
        // Compares against the id string stored by the raw-resource play method. It stays true
        // while paused or stopped, until end() clears mCurrentPath.
        return String.valueOf(R.raw.open_redpacket).equals(mCurrentPath);
    }

    /**
     * 结束播放 释放资源
     */
    public void end() {
        // The reference is nulled after release so later calls never touch a released player.
        // initData then also restores both volumes to 0.8.
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.release();
            mBackgroundMediaPlayer = null;
        }
        initData();
    }

    /**
     * 播放器的 左右声道音量
     *
     * @return 音量
     */
    public float getBackgroundVolume() {
        if (mBackgroundMediaPlayer != null) {
            // Average of the two stored channels; for example, 0.8 and 0.8 give 0.8. Returns 0
            // when no player exists, even though the stored volumes remain.
            return (mLeftVolume + mRightVolume) / 2;
        } else {
            return 0f;
        }
    }

    /**
     * 设置播放器的 左右声道音量
     *
     * @param volume 音量
     */
    public void setBackgroundVolume(float volume) {
        // The stored values also apply to the next player created, until end() resets them to 0.8.
        mLeftVolume = mRightVolume = volume;
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.setVolume(mLeftVolume, mRightVolume);
        }
    }

    /**
     * stop() is called when a repeated play request stops the current file; palyerError() is
     * called when a file player cannot be built.
     */
    public interface OnMediaStopListener {
        void stop();
        void palyerError();
    }
}
