/*
 * Advances a ViewPager every 4 seconds while it is attached to a window, using a self-reposting
 * main-thread runnable that attach starts and detach cancels.
 */
package com.eltalio.etuoke.widget.autoloopviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 挂在窗口上时定时翻到下一页，最后一页后回到第一页
 */
public class AutoLoopViewPager extends ViewPager {
    private static final long INTERVAL_MS = 4000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (getCurrentItem() + 1) % adapter.getCount();
                // Wrapping to page 0 jumps without animation: with 3 pages the order is 0, 1, 2,
                // 0, and the last step is instant.
                setCurrentItem(next, next != 0);
            }
            // Reposts even with 0 or 1 pages, so paging starts by itself once the adapter has more
            // pages.
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoLoopViewPager(Context context) {
        super(context);
    }

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a single pending runnable when the view is attached again.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }
}
