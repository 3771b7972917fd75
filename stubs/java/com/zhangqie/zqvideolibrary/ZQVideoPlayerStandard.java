// Stand-in for zqvideolibrary's (served by no registry) standard player view: keeps the URL and title given to
// setUp and shows the thumbnail in the public thumbImageView; it plays nothing.
package com.zhangqie.zqvideolibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ZQVideoPlayerStandard extends FrameLayout {
    public ImageView thumbImageView;
    private String mUrl;
    private Object mTitle;

    public ZQVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public ZQVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike the real player, the screen mode is ignored.
     */
    public void setUp(String url, int screen, Object... objects) {
        mUrl = url;
        mTitle = objects.length > 0 ? objects[0] : null;
    }
}
