// Stand-in for lkuilib's (com.liukuais.lkuilib, served by no registry) SwipeToLoadLayout: holds the
// swipe_target list; setRefreshing/setLoadingMore(true), or a pull down at its top / up at its end, call the
// listeners; setEmptyViewShow(false) ends the refreshing or loading state (the stand-in has no empty view).
package com.liukuais.lkuilib.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            mRefreshing = false;
        } else if (!mRefreshing && !mLoadingMore) {
            mRefreshing = true;
            if (mOnRefreshListener != null) mOnRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            mLoadingMore = false;
        } else if (mLoadMoreEnabled && !mRefreshing && !mLoadingMore) {
            mLoadingMore = true;
            if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMore();
        }
    }

    public void setEmptyViewShow(boolean show) {
        mRefreshing = false;
        mLoadingMore = false;
    }

    private View getTarget() {
        View target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        return target != null ? target : getChildAt(0);
    }

    /** 1 = pull down at the top, -1 = pull up at the end, 0 = no pull. */
    private int pullOf(float dy) {
        View target = getTarget();
        if (dy > mTouchSlop && !target.canScrollVertically(-1)) return 1;
        if (dy < -mTouchSlop && mLoadMoreEnabled && !target.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullOf(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pullOf(ev.getY() - mDownY);
            if (pull == 1) setRefreshing(true);
            else if (pull == -1) setLoadingMore(true);
        }
        return true;
    }
}
