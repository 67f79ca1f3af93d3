/*
 * Plays a video on a TextureView through an IjkMediaPlayer, with an optional control bar
 * (play/pause icon, seek bar, elapsed and total time) and save/close buttons that report to an
 * OnMusicStatusListener. setPath takes a player from a small per-layout pool, sends network URLs
 * through the HttpProxyCacheServer cache and prepares asynchronously; playback only begins through
 * start(). start() first pauses whichever layout started last, which is tracked in static fields,
 * so one layout plays at a time. While playing, a Handler loop refreshes the progress once a
 * second. initControl sets the looping flag that setPath reads, so it has to be called before
 * setPath.
 */
package com.quaterio.lib_media.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_media.LibMediaLauncher;
import com.quaterio.lib_media.R;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijk播放器
 */
public class IjkVideoLayout extends LinearLayout implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
        SeekBar.OnSeekBarChangeListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {

    private TextureView mTextureView;
    /**
     * The player this layout owns right now; each setPath moves it to the recycle queue and
     * replaces it with one polled from the available queue.
     */
    private IjkMediaPlayer mMediaPlayer;
    private ImageView ivPlay, ivCover, ivControl, ivSave, ivClose;
    private TextView tvCurrentTime, tvAllTime;
    private SeekBar sbProgressControl;
    private RelativeLayout rlMediaControl;
    private OnMusicStatusListener mOnMusicStatusListener;
    private static final String TAG = "IjkVideoLayout";

    /**
     * Shared by all layouts: the player that last called start(); release() pauses it before
     * another one starts.
     */
    public static IjkMediaPlayer mCurrentMediaPlayer;
    // Layout that last called start(), so its UI can be updated when another layout starts.
    private static WeakReference<IjkVideoLayout> mCurrentLayout;
    private static final int H_MUSIC_PROGRESS = 0x11;
    /**
     * The URL actually given to the player, which is the cache proxy URL for network paths and the
     * plain path otherwise; getCancelPath returns it.
     */
    private String proxyUrl;
    private boolean isLooping;
    /**
     * True from start() until pause(), completion or the next setPath; onPrepared and
     * onAttachedToWindow read it to decide whether to keep playing and whether to restart the
     * progress loop.
     */
    private boolean isStartRequested;
    /**
     * Wraps the TextureView's SurfaceTexture and is kept so setPath can attach it to a newly
     * pooled player.
     */
    private Surface mSurface;

    /**
     * Handler(Callback) binds to the looper of the thread that builds the view, so the progress
     * updates run on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_MUSIC_PROGRESS:
                    try {
                        //进度条更新
                        L.e("IjkVideoLayout", "===" + getCurrentPosition());
                        // Position is in milliseconds, the same unit onPrepared uses for the seek
                        // bar max, so the thumb tracks the real position.
                        sbProgressControl.setProgress((int) getCurrentPosition());
                        tvCurrentTime.setText(formatDuring(getCurrentPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reschedules itself every second until pause(), completion or detaching removes the pending message;
                    // the try block keeps the loop alive even if one update throws.
                    mHandler.sendEmptyMessageDelayed(H_MUSIC_PROGRESS, 1000);
                    break;
            }
            return false;
        }
    });

    // 播发器最大个数
    private static final int MEDIA_PLAYER_NUM = 4;

    // 可用的播放器列表
    private Queue<IjkMediaPlayer> mMediaPlayerQueue = new ArrayDeque<IjkMediaPlayer>();

    // 待回收的播放器列表
    private Queue<IjkMediaPlayer> mRecycleQueue = new ArrayDeque<IjkMediaPlayer>();

    //播放器资源
    private final Object mAvailableLocker = new Object();

    // 是否控制UI
    private boolean isUIControl = false;

    // 是否静音
    private boolean isMuteControl = true;

    public IjkVideoLayout(Context context) {
        super(context);
        initLayout();
    }

    public IjkVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public IjkVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * The player is created before the views, so the isPlaying() checks below have a player to
     * query; it has no source yet, so they report not playing.
     */
    private void initLayout() {
        initMediaPlayer();
        View view = inflate(getContext(), R.layout.layout_ijk_player, null);
        mTextureView = view.findViewById(R.id.mTextureView);
        ivCover = view.findViewById(R.id.ivCover);
        ivPlay = view.findViewById(R.id.ivPlay);
        rlMediaControl = view.findViewById(R.id.rlMediaControl);
        ivControl = view.findViewById(R.id.ivControl);
        sbProgressControl = view.findViewById(R.id.sbProgressControl);
        tvCurrentTime = view.findViewById(R.id.tvCurrentTime);
        tvAllTime = view.findViewById(R.id.tvAllTime);
        ivSave = view.findViewById(R.id.iv_save);
        ivClose = view.findViewById(R.id.iv_close);

        ivSave.setOnClickListener(v ->{
            if (mOnMusicStatusListener != null){
                mOnMusicStatusListener.save();
            }
        });

        ivClose.setOnClickListener(v ->{
            if (mOnMusicStatusListener != null){
                mOnMusicStatusListener.close();
            }
        });



        //初始化UI
        ivCover.setVisibility(isPlaying() ? View.VISIBLE : View.GONE);
        // The icon is set here directly, but later swaps in uiControl only happen when the control
        // bar is enabled.
        ivControl.setImageResource(isPlaying() ? R.drawable.img_media_pause : R.drawable.img_media_play);
        sbProgressControl.setProgress(0);
        tvCurrentTime.setText(getContext().getString(R.string.text_video_time_def));
        tvAllTime.setText(getContext().getString(R.string.text_video_time_def));
        //拖动圆点颜色覆盖
        sbProgressControl.getThumb().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);

        //监听
        sbProgressControl.setOnSeekBarChangeListener(this);
        // The centre play overlay can only start playback, while ivControl below switches between
        // pause and start.
        ivPlay.setOnClickListener(v -> {
            start();
        });
        ivControl.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });

        // The surface is attached only once the texture is available, in
        // onSurfaceTextureAvailable, and not here.
        mTextureView.setSurfaceTextureListener(this);
        addView(view);
    }

    /**
     * Creates the first player only once; the first setPath sends it to the recycle queue to be
     * reset and reused.
     */
    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new IjkMediaPlayer();
            initOption();
        }
    }

    /**
     * Runs on every player that becomes mMediaPlayer, pooled ones included, so callbacks always
     * reach this layout; the options turn on MediaCodec hardware decoding for HEVC too, with
     * auto-rotation and resolution-change handling.
     */
    private void initOption() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);

            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        }
    }

    /**
     * Clearing isStartRequested first makes onPrepared pause the new source until start() is
     * called; any failure while swapping players or setting the source reports onError.
     */
    public void setPath(String path) {
        isStartRequested = false;
        try {
            findAvailableMediaPlayer();
            // A player just taken from the pool has never had this layout's surface.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }

            if (CommonUtils.isNetUrl(path)) {
                //网络地址，添加缓存
                HttpProxyCacheServer proxy = LibMediaLauncher.getInstance().getProxy();
                // If the proxy cannot produce a URL, the network path is played directly without
                // caching.
                try {
                    proxyUrl = proxy.getProxyUrl(path);
                } catch (Exception e) {
                    proxyUrl = path;
                }
                L.e("缓存地址===" + proxyUrl);
                mMediaPlayer.setDataSource(proxyUrl);
            } else {
                proxyUrl = path;
                mMediaPlayer.setDataSource(path);
            }
            mMediaPlayer.setLooping(isLooping);
            // Returns at once; onPrepared fires when the source is ready.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (mOnMusicStatusListener != null) {
                mOnMusicStatusListener.onError();
            }
        }
    }

    /**
     * release() runs before this layout becomes current, so the last layout is paused and its UI
     * reset; the stored mute flag is applied again because a pooled player may have a different
     * volume; pending progress messages are removed so only one update loop runs.
     */
    public void start() {
        Log.i(TAG, "开始播放");
        try {
        if (mMediaPlayer != null) {
            release();
            mCurrentMediaPlayer = mMediaPlayer;
            mCurrentLayout = new WeakReference<>(this);
            isStartRequested = true;
            uiControl(true);
            isMute(isMuteControl);
            mHandler.removeMessages(H_MUSIC_PROGRESS);
            mHandler.sendEmptyMessage(H_MUSIC_PROGRESS);
            mMediaPlayer.start();
            if (mOnMusicStatusListener != null) {
                mOnMusicStatusListener.onPlayer();
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        Log.i(TAG, "暂停播放");
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            isStartRequested = false;
            uiControl(false);
            mHandler.removeMessages(H_MUSIC_PROGRESS);
            tvCurrentTime.setText(formatDuring(getCurrentPosition()));
            if (mOnMusicStatusListener != null) {
                mOnMusicStatusListener.onPause();
            }
        }
    }

    /**
     * Example: A is playing and B.start() is called; mCurrentMediaPlayer (A's) is paused, B's own
     * UI is set to paused, then A.pause() resets A's UI and fires A's onPause. When the current
     * layout is this one, its player is only paused and start() resumes it.
     */
    public void release() {
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.pause();
            uiControl(false);
        }
        IjkVideoLayout currentLayout = mCurrentLayout != null ? mCurrentLayout.get() : null;
        if (currentLayout != null && currentLayout != this) {
            currentLayout.pause();
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(long progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    /**
     * Hours are dropped: 3,725,000 ms gives minutes (3,725,000 % 3,600,000) / 60,000 = 2 and
     * seconds 5,000 / 1000 = 5, so "02:05".
     */
    public static String formatDuring(long mss) {
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    /**
     * The flag is stored even with no player, and start() applies it again to whichever player is
     * current.
     */
    private void isMute(boolean isMute) {
        isMuteControl = isMute;
        if (mMediaPlayer != null) {
            Log.i(TAG, "isMute:" + isMute);
            if (isMute) {
                mMediaPlayer.setVolume(0f, 0f);
            } else {
                //获取系统声音
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Full gain; the media stream's volume is applied by the system on top of it.
                    mMediaPlayer.setVolume(1f, 1f);
                }
            }
        }
    }

    /**
     * The flag also decides whether uiControl swaps the control icon and whether onPrepared fills
     * in the duration.
     */
    private void isUIControl(boolean isShow) {
        isUIControl = isShow;
        rlMediaControl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The cover image and play overlay are shown whenever the layout is not playing and hidden
     * while it plays.
     */
    private void uiControl(boolean isPlayer) {
        Log.i(TAG, "uiControl:" + isPlayer);
        ivPlay.setVisibility(isPlayer ? View.GONE : View.VISIBLE);
        ivCover.setVisibility(!isPlayer ? View.VISIBLE : View.GONE);
        if (isUIControl) {
            ivControl.setImageResource(isPlayer ? R.drawable.img_media_pause : R.drawable.img_media_play);
        }
    }

    /**
     * The cover is made visible as a side effect so the caller can load a thumbnail into it.
     */
    public ImageView getCover() {
        ivCover.setVisibility(View.VISIBLE);
        return ivCover;
    }

    public String getCancelPath(){
        return proxyUrl;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    /**
     * Restarts the progress loop for a view attached again while a start is still requested, as
     * onDetachedFromWindow stopped it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStartRequested) {
            mHandler.removeMessages(H_MUSIC_PROGRESS);
            mHandler.sendEmptyMessage(H_MUSIC_PROGRESS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(H_MUSIC_PROGRESS);
        // Once its screen is destroyed the layout releases its players, pooled and current. A
        // list row detached while its screen lives keeps them for when it shows again.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            synchronized (mAvailableLocker) {
                for (IjkMediaPlayer player : mMediaPlayerQueue) {
                    player.release();
                }
                for (IjkMediaPlayer player : mRecycleQueue) {
                    player.release();
                }
                mMediaPlayerQueue.clear();
                mRecycleQueue.clear();
            }
            if (mMediaPlayer != null) {
                if (mCurrentMediaPlayer == mMediaPlayer) {
                    mCurrentMediaPlayer = null;
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        super.onDetachedFromWindow();
    }

    public void initControl(boolean isUIControl, boolean isMute, boolean isLooping, OnMusicStatusListener listener) {
        this.isLooping = isLooping;
        this.mOnMusicStatusListener = listener;
        isUIControl(isUIControl);
        isMute(isMute);
    }

    /**
     * After the screen is destroyed mMediaPlayer is null, so no Surface is made and the texture
     * goes unused.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mMediaPlayer != null) {
            mSurface = new Surface(surface);
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning false keeps TextureView from releasing the texture, so it is released here
     * together with the Surface; clearing mSurface keeps setPath from attaching a dead surface.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        surface.release();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Shows the bar as full and stops the loop; clearing isStartRequested stops onAttachedToWindow
     * from restarting it.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "播放完成");
        isStartRequested = false;
        mHandler.removeMessages(H_MUSIC_PROGRESS);
        if (sbProgressControl != null) {
            sbProgressControl.setProgress((int) iMediaPlayer.getDuration());
        }
        if (mOnMusicStatusListener != null) {
            mOnMusicStatusListener.onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.i(TAG, "播放错误：" + what + ":" + extra);
        if (mOnMusicStatusListener != null) {
            mOnMusicStatusListener.onError();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "准备就绪");
        // Stops the automatic start after prepareAsync unless start() was already called, so
        // playback begins only through start().
        if (!isStartRequested) {
            iMediaPlayer.pause();
        }

        if (mOnMusicStatusListener != null) {
            mOnMusicStatusListener.onPrepared();
        }
        if (isUIControl) {
            //设置总时间
            try {
                L.e(TAG, "all===" + iMediaPlayer.getDuration());
                sbProgressControl.setMax((int) iMediaPlayer.getDuration());
                tvAllTime.setText(formatDuring(iMediaPlayer.getDuration()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekTo(progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED: {
                Log.i(TAG, "what:" + what + ":extra:" + extra);
                break;
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        if (mOnMusicStatusListener != null) {
            mOnMusicStatusListener.onViewSize(width, height);
        }
    }

    /**
     * Callbacks for playback state, size and the save/close buttons; every call is made only when
     * a listener was set through initControl.
     */
    public interface OnMusicStatusListener {
        void onPlayer();

        void onPause();

        void onCompletion();

        void onPrepared();

        void onError();

        void onViewSize(int width, int height);

        void save();

        void close();
    }

    /**
     * Makes a new pooled player when the pool holds fewer than MEDIA_PLAYER_NUM players or none is
     * free, then takes one from the available queue. First call: both queues empty, so P1 is
     * queued, the initial P0 goes to the recycle queue, P1 becomes current and a background task
     * resets P0 and moves it to the available queue.
     */
    private void findAvailableMediaPlayer() {
        try {
            if (!currentPlayerNumLegal() && !mMediaPlayerQueue.isEmpty()) {
            } else {
                Log.i(TAG, "create a new media player available size: "
                        + mMediaPlayerQueue.size() + " recycle size: " + mRecycleQueue.size());
                // Without this step the poll below could return null, because the pooled players
                // still being reset are not yet available.
                queueAvailableMediaPlayer(new IjkMediaPlayer());
            }
            if (mMediaPlayer != null) {
                synchronized (mAvailableLocker) {
                    // 待回收列表是按照顺时间从小到大排序的
                    mRecycleQueue.add(mMediaPlayer);
                }
            }
            Log.i(TAG, "available media player size: " + mMediaPlayerQueue.size());
            synchronized (mAvailableLocker) {
                // 因为 mMediaPlayerQueue 列表中的 mediaplayer 都是已经 reset 过的
                // 所以直接复用即可
                mMediaPlayer = mMediaPlayerQueue.poll();
                initOption();
            }

            if (mRecycleQueue.size() > 0) {
                // Each call schedules one reset, done off this thread, and takes the lock only to
                // move players between the queues.
                ExecutorManager.getInstance().executeCache(() -> {
                    IjkMediaPlayer mediaPlayer;
                    synchronized (mAvailableLocker) {
                        // 回收列表为空时不取播放器
                        if (mRecycleQueue.isEmpty()) {
                            mediaPlayer = null;
                        } else {
                            mediaPlayer = mRecycleQueue.poll();
                        }
                    }
                    Log.i(TAG, "media player reset... ");
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                        Log.i(TAG, "media player reset done... ");
                        queueAvailableMediaPlayer(mediaPlayer);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "media player error: " + e.getMessage());
        }

    }

    /**
     * Counts only pooled players, not mMediaPlayer, so up to MEDIA_PLAYER_NUM players can sit in
     * the queues besides the current one.
     */
    private boolean currentPlayerNumLegal() {
        synchronized (mAvailableLocker) {
            return MEDIA_PLAYER_NUM > (mMediaPlayerQueue.size() + mRecycleQueue.size());
        }
    }

    /**
     * Reset players come back here from the background task, so the add is made under the same
     * lock the poll in findAvailableMediaPlayer uses.
     */
    private void queueAvailableMediaPlayer(IjkMediaPlayer iMediaPlayer) {
        synchronized (mAvailableLocker) {
            mMediaPlayerQueue.add(iMediaPlayer);
            Log.i(TAG, "media player size: " + mMediaPlayerQueue.size());
        }
    }

}
