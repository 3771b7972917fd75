// Stand-in for lkuilib's (com.liukuais.lkuilib, served by no registry) SwipeToLoadLayout load-more callback.
package com.liukuais.lkuilib.widget.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
