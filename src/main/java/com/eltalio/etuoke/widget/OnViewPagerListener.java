/*
 * Callbacks for one-page-at-a-time scrolling: first page attached, a page detached, and the page
 * that scrolling settles on.
 */
package com.eltalio.etuoke.widget;

public interface OnViewPagerListener {
    /**
     * 首个页面已添加
     */
    void onInitComplete();

    /**
     * 页面被移出，isNext 表示向后翻页
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 翻页停止后选中的页面
     */
    void onPageSelected(int position, boolean isBottom);
}
