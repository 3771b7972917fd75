// Stand-in for Tencent LiteAVSDK's (native, not loadable in the JVM) live stream player: renders nothing, keeps
// the URL and the playing/paused/stopped state, and tells the play listener of start (2004) and stop (2006).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final int STOPPED = 0, PLAYING = 1, PAUSED = 2;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004, PLAY_EVT_PLAY_END = 2006;
    private int mState = STOPPED;
    private String mPlayUrl;
    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mPlayListener;

    public interface ITXVideoRawDataListener {
        void onVideoRawDataAvailable(byte[] buf, int width, int height, int timestamp);
    }

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setRenderMode(int mode) {
        // nothing is rendered
    }

    public void setVideoRawDataListener(ITXVideoRawDataListener listener) {
        // no frames are decoded, so the listener is never called
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mPlayListener = listener;
    }

    /**
     * This stub ignores playType and returns 0 for any URL; the SDK player returns a negative code
     * for an empty URL or an unsupported playType.
     */
    public int startPlay(String playUrl, int playType) {
        mPlayUrl = playUrl;
        mState = PLAYING;
        notifyEvent(PLAY_EVT_PLAY_BEGIN, "视频播放开始");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (mState != STOPPED) {
            mState = STOPPED;
            notifyEvent(PLAY_EVT_PLAY_END, "视频播放结束");
        }
        return 0;
    }

    public void pause() {
        if (mState == PLAYING) mState = PAUSED;
    }

    public void resume() {
        if (mState == PAUSED) mState = PLAYING;
    }

    public boolean isPlaying() {
        return mState == PLAYING;
    }

    private void notifyEvent(int event, String msg) {
        if (mPlayListener == null) return;
        Bundle param = new Bundle();
        param.putString("EVT_MSG", msg);
        mPlayListener.onPlayEvent(event, param);
    }
}
