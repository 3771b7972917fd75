// Stand-in for lkuilib's (com.liukuais.lkuilib, served by no registry) SwipeToLoadLayout refresh callback.
package com.liukuais.lkuilib.widget.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
