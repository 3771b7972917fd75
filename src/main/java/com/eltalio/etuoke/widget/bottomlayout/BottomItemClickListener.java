package com.eltalio.etuoke.widget.bottomlayout;

/**
 * Both positions are equal when the already selected item is tapped again.
 */
public interface BottomItemClickListener {
    /**
     * lastPosition 上一次点击的位置
     * <p>
     * currentPosition 现在的位置
     */
    void onItemClick(int lastPosition, int currentPosition);
}
