/*
 * Turns a content Uri into a real file that can be handled by path; the .jpg suffix is fixed
 * whatever the content type.
 */
package com.eltalio.etuoke.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 把 Uri 的内容复制到缓存目录的临时文件
     */
    public static File getTempFile(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("upload_", ".jpg", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver becomes an IOException, and try-with-resources still
            // closes the output stream.
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        }
        return file;
    }
}
