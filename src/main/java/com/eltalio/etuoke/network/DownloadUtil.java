/*
 * Process-wide helper that downloads a URL to a file with OkHttp and reports progress, success or
 * failure through a listener. The request is enqueued on OkHttp's threads; the body is streamed to
 * disk in 8 KB chunks. Every listener call is posted to the main looper, so callers may touch UI
 * in them.
 */
package com.eltalio.etuoke.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {
    private static DownloadUtil sDownloadUtil;
    private final OkHttpClient mOkHttpClient = OkHttp.createHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the single instance; synchronized so two threads cannot each build one.
     */
    public static synchronized DownloadUtil get() {
        if (sDownloadUtil == null) {
            sDownloadUtil = new DownloadUtil();
        }
        return sDownloadUtil;
    }

    /**
     * 下载文件，回调在主线程
     *
     * @param saveDir 保存目录，"" 表示系统临时目录（Android 上即应用缓存目录）
     */
    public void download(String url, String saveDir, final DownloadListener listener) {
        // An empty saveDir means the java.io.tmpdir directory; saveDir must be non-null.
        final File dir = new File(saveDir.isEmpty() ? System.getProperty("java.io.tmpdir") : saveDir);
        // The file name is everything after the last '/', query string included: a URL ending in
        // /app/v2.apk gives v2.apk. A URL ending in '/' gives an empty name and falls back to
        // download.apk.
        String name = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(dir, name.isEmpty() ? "download.apk" : name);
        mOkHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures are also posted, so onDownloadFailed always runs on the
                // main thread.
                mMainHandler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx response is turned into an IOException, which the catch below
                    // reports like any other failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    dir.mkdirs();
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // contentLength is -1 when unknown, and then progress stays 0. The
                            // multiply is done in long, so large files cannot overflow. With total
                            // 20000, the first 8192 bytes give 8192*100/20000 = 40, rounded down.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Posts only when the percentage changes, so the main thread gets at
                            // most one update per value.
                            if (progress != last) {
                                last = progress;
                                mMainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Ensures a final 100 when the loop never reached it, as with unknown length
                    // (last stays 0) or an empty body (last stays -1).
                    if (last != 100) mMainHandler.post(() -> listener.onDownloading(100));
                    mMainHandler.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
                } catch (Exception e) {
                    mMainHandler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }

    public interface DownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
