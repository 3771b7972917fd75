// Stand-in for zqvideolibrary's (a video player view library, served by no registry) player statics: no video
// ever plays in the stand-in, so there is no full screen to leave and nothing to release.
package com.zhangqie.zqvideolibrary;

public class ZQVideoPlayer {
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
