// Stand-in for ijkplayer's IjkMediaPlayer, handing on to android.media.MediaPlayer. Like ijkplayer it starts
// playing as soon as it is prepared (unless the player option "start-on-prepared" is 0), and calls made in
// a state the player does not allow are ignored instead of throwing.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private boolean mStartOnPrepared = true;
    private OnPreparedListener mPreparedListener;

    public IjkMediaPlayer() {
        mPlayer.setOnPreparedListener(mp -> {
            if (mStartOnPrepared) {
                start();
            }
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared(this);
            }
        });
    }

    /** Only the player option "start-on-prepared" has a meaning here; codec options are MediaPlayer's business. */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) {
            mStartOnPrepared = value != 0;
        }
    }

    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
    }

    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    public void setLooping(boolean looping) {
        mPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        mPlayer.setVolume(left, right);
    }

    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void start() {
        try {
            mPlayer.start();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void pause() {
        try {
            mPlayer.pause();
        } catch (IllegalStateException ignored) {
        }
    }

    public void stop() {
        try {
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void seekTo(long msec) {
        try {
            mPlayer.seekTo((int) msec);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void reset() {
        mPlayer.reset();
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    /**
     * MediaPlayer's own info codes are passed through unchanged, so
     * MEDIA_INFO_VIDEO_ROTATION_CHANGED (10001), which ijkplayer sends, never reaches this
     * listener.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        mPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    /**
     * The sample aspect ratio is always given as 1/1 here, since MediaPlayer reports no ratio.
     * ijkplayer passes the stream's real sarNum and sarDen.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mPlayer.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }
}
