// Stand-in for Tencent LiteAVSDK's (native, not loadable in the JVM) live-player event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
