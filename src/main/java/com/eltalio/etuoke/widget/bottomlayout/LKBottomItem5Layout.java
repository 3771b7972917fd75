/*
 * A bottom tab bar with five slots, built from an inflated layout where each slot is a clickable
 * container holding an icon and a label. A click stores the old index as the last position and the
 * clicked slot's index (0–4) as the current one. It then repaints every slot through changeView
 * and reports both indices to the registered listener. changeView activates only the current
 * label, gives the current icon its selected image and the other four their unselected images, and
 * sets the label texts. Each list is used only once it has been set with exactly five entries. The
 * setters do not repaint, so changeView must be called after them for new lists to show.
 */
package com.eltalio.etuoke.widget.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.eltalio.etuoke.R;

import java.util.List;

/**
 * Acts as the click listener for all five slot containers and works out which slot was clicked by
 * comparing view references.
 */
public class LKBottomItem5Layout extends FrameLayout implements View.OnClickListener {

    public LKBottomItem5Layout(Context context) {
        this(context, null);
    }

    public LKBottomItem5Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before setOnClick and changeView, because both use the views it looks up.
     * The changeView call here runs before any list is set, so it only activates label 0.
     */
    public LKBottomItem5Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView(context);
        setOnClick();
        changeView();
    }

    /**
     * Index of the selected slot, from 0 to 4, which starts at 0.
     */
    private int mCurrentPosition;
    /**
     * Holds -1 until the first click and after that holds the index that was current just before
     * the latest click.
     */
    private int mLastPosition;
    /**
     * 图标集合
     */
    private RelativeLayout mRlayBottom00, mRlayBottom01, mRlayBottom02, mRlayBottom03, mRlayBottom04;
    private AppCompatImageView mIvBottom00, mIvBottom01, mIvBottom02, mIvBottom03, mIvBottom04;
    /**
     * Drawable resource IDs for the selected icon, indexed by slot, and null until setIvSelectList
     * accepts a list of five entries.
     */
    private List<Integer> mIvSelectList;
    /**
     * Drawable resource IDs for unselected icons, indexed by slot. It is null until
     * setIvUnSelectList accepts a list of five entries.
     */
    private List<Integer> mIvUnSelectList;
    /**
     * 文字集合
     */
    private AppCompatTextView mTvBottom00, mTvBottom01, mTvBottom02, mTvBottom03, mTvBottom04;
    /**
     * String resource IDs for the labels, passed to setText(int), so each entry must be a resource
     * ID and not a character count or value.
     */
    private List<Integer> mTvList;
    /**
     * Every list setter and painter checks a list against this count, so a list of four or six
     * entries is never used.
     */
    private final int mItemSize = 5;

    private BottomItemClickListener mBottomItemClickListener;

    private void initData() {
        mLastPosition = -1;
        mCurrentPosition = 0;
    }

    /**
     * Looks up the fifteen views by id, so the inflated layout must contain every id below.
     */
    private void initView(Context context) {
        // Lets child views draw outside this frame's bounds.
        setClipChildren(false);
        inflate(context, R.layout.lk_bottom_item5_layout, this);

        mRlayBottom00 = (RelativeLayout) findViewById(R.id.lk_ui_bottom_r_0);
        mRlayBottom01 = (RelativeLayout) findViewById(R.id.lk_ui_bottom_r_1);
        mRlayBottom02 = (RelativeLayout) findViewById(R.id.lk_ui_bottom_r_2);
        mRlayBottom03 = (RelativeLayout) findViewById(R.id.lk_ui_bottom_r_3);
        mRlayBottom04 = (RelativeLayout) findViewById(R.id.lk_ui_bottom_r_4);

        mIvBottom00 = (AppCompatImageView) findViewById(R.id.lk_ui_bottom_i_0);
        mIvBottom01 = (AppCompatImageView) findViewById(R.id.lk_ui_bottom_i_1);
        mIvBottom02 = (AppCompatImageView) findViewById(R.id.lk_ui_bottom_i_2);
        mIvBottom03 = (AppCompatImageView) findViewById(R.id.lk_ui_bottom_i_3);
        mIvBottom04 = (AppCompatImageView) findViewById(R.id.lk_ui_bottom_i_4);

        mTvBottom00 = (AppCompatTextView) findViewById(R.id.lk_ui_bottom_t_0);
        mTvBottom01 = (AppCompatTextView) findViewById(R.id.lk_ui_bottom_t_1);
        mTvBottom02 = (AppCompatTextView) findViewById(R.id.lk_ui_bottom_t_2);
        mTvBottom03 = (AppCompatTextView) findViewById(R.id.lk_ui_bottom_t_3);
        mTvBottom04 = (AppCompatTextView) findViewById(R.id.lk_ui_bottom_t_4);
    }

    /**
     * A null list or a list whose size is not five is silently ignored and the previous list
     * stays. An accepted list is stored by reference, so later changes to it appear on the next
     * changeView.
     */
    public void setIvSelectList(List<Integer> list) {
        if (list != null && mItemSize == list.size()) {
            mIvSelectList = list;
        }
    }


    public void setIvUnSelectList(List<Integer> list) {
        if (list != null && mItemSize == list.size()) {
            mIvUnSelectList = list;
        }
    }

    /**
     * Same acceptance rule as the icon setters; the texts change only when changeView runs.
     */
    public void setTvList(List<Integer> list) {
        if (list != null && mItemSize == list.size()) {
            mTvList = list;
        }
    }

    private void setOnClick() {
        mRlayBottom00.setOnClickListener(this);
        mRlayBottom01.setOnClickListener(this);
        mRlayBottom02.setOnClickListener(this);
        mRlayBottom03.setOnClickListener(this);
        mRlayBottom04.setOnClickListener(this);
    }

    /**
     * Any current position outside 1–4 falls to the default case and activates label 0. For
     * example, position 3 activates label 3 and deactivates labels 0, 1, 2 and 4.
     */
    public void changeView() {
        switch (mCurrentPosition) {
            case 1:
                mTvBottom00.setActivated(false);
                mTvBottom01.setActivated(true);
                mTvBottom02.setActivated(false);
                mTvBottom03.setActivated(false);
                mTvBottom04.setActivated(false);
                break;
            case 2:
                mTvBottom00.setActivated(false);
                mTvBottom01.setActivated(false);
                mTvBottom02.setActivated(true);
                mTvBottom03.setActivated(false);
                mTvBottom04.setActivated(false);
                break;
            case 3:
                mTvBottom00.setActivated(false);
                mTvBottom01.setActivated(false);
                mTvBottom02.setActivated(false);
                mTvBottom03.setActivated(true);
                mTvBottom04.setActivated(false);
                break;
            case 4:
                mTvBottom00.setActivated(false);
                mTvBottom01.setActivated(false);
                mTvBottom02.setActivated(false);
                mTvBottom03.setActivated(false);
                mTvBottom04.setActivated(true);
                break;
            default:
                mTvBottom00.setActivated(true);
                mTvBottom01.setActivated(false);
                mTvBottom02.setActivated(false);
                mTvBottom03.setActivated(false);
                mTvBottom04.setActivated(false);
                break;
        }
        // The two icon painters touch different views, the current icon and the other four, so
        // their order does not affect the result.
        changeIconSelectView();
        changeIconUnSelectView();
        changeText();
    }

    /**
     * Rewrites all five labels on each repaint, whichever slot is current.
     */
    private void changeText() {
        if (mTvList != null && mItemSize == mTvList.size()) {
            mTvBottom00.setText(mTvList.get(0));
            mTvBottom01.setText(mTvList.get(1));
            mTvBottom02.setText(mTvList.get(2));
            mTvBottom03.setText(mTvList.get(3));
            mTvBottom04.setText(mTvList.get(4));
        }
    }

    /**
     * Only the current slot's icon is set here. Without an accepted unselected list, the other
     * icons keep whatever image they last had.
     */
    private void changeIconSelectView() {
        if (mIvSelectList != null && mItemSize == mIvSelectList.size()) {
            switch (mCurrentPosition) {
                case 1:
                    mIvBottom01.setImageResource(mIvSelectList.get(1));
                    break;
                case 2:
                    mIvBottom02.setImageResource(mIvSelectList.get(2));
                    break;
                case 3:
                    mIvBottom03.setImageResource(mIvSelectList.get(3));
                    break;
                case 4:
                    mIvBottom04.setImageResource(mIvSelectList.get(4));
                    break;
                default:
                    mIvBottom00.setImageResource(mIvSelectList.get(0));
                    break;
            }
        }
    }

    /**
     * Changes only visibility, so the current position and the selected styling stay as they were.
     */
    public void showAll() {
        mRlayBottom00.setVisibility(VISIBLE);
        mRlayBottom01.setVisibility(VISIBLE);
        mRlayBottom02.setVisibility(VISIBLE);
        mRlayBottom03.setVisibility(VISIBLE);
        mRlayBottom04.setVisibility(VISIBLE);
    }

    /**
     * Hiding every slot leaves mCurrentPosition unchanged, so a hidden slot can still count as
     * selected.
     */
    public void hideAll() {
        mRlayBottom00.setVisibility(GONE);
        mRlayBottom01.setVisibility(GONE);
        mRlayBottom02.setVisibility(GONE);
        mRlayBottom03.setVisibility(GONE);
        mRlayBottom04.setVisibility(GONE);
    }

    /**
     * A position outside 0–4 matches no case and does nothing.
     */
    public void hidePositionView(int position) {
        switch (position) {
            case 0:
                mRlayBottom00.setVisibility(GONE);
                break;
            case 1:
                mRlayBottom01.setVisibility(GONE);
                break;
            case 2:
                mRlayBottom02.setVisibility(GONE);
                break;
            case 3:
                mRlayBottom03.setVisibility(GONE);
                break;
            case 4:
                mRlayBottom04.setVisibility(GONE);
                break;
        }
    }

    public void showPositionView(int position) {
        switch (position) {
            case 0:
                mRlayBottom00.setVisibility(VISIBLE);
                break;
            case 1:
                mRlayBottom01.setVisibility(VISIBLE);
                break;
            case 2:
                mRlayBottom02.setVisibility(VISIBLE);
                break;
            case 3:
                mRlayBottom03.setVisibility(VISIBLE);
                break;
            case 4:
                mRlayBottom04.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Sets every icon except the current one. For example, position 2 repaints icons 0, 1, 3 and 4
     * from the unselected list. Position 0 or any value outside 1–4 takes the default case and
     * skips icon 0.
     */
    private void changeIconUnSelectView() {
        if (mIvUnSelectList != null && mItemSize == mIvUnSelectList.size()) {
            switch (mCurrentPosition) {
                case 1:
                    mIvBottom00.setImageResource(mIvUnSelectList.get(0));
                    mIvBottom02.setImageResource(mIvUnSelectList.get(2));
                    mIvBottom03.setImageResource(mIvUnSelectList.get(3));
                    mIvBottom04.setImageResource(mIvUnSelectList.get(4));
                    break;
                case 2:
                    mIvBottom00.setImageResource(mIvUnSelectList.get(0));
                    mIvBottom01.setImageResource(mIvUnSelectList.get(1));
                    mIvBottom03.setImageResource(mIvUnSelectList.get(3));
                    mIvBottom04.setImageResource(mIvUnSelectList.get(4));
                    break;
                case 3:
                    mIvBottom00.setImageResource(mIvUnSelectList.get(0));
                    mIvBottom01.setImageResource(mIvUnSelectList.get(1));
                    mIvBottom02.setImageResource(mIvUnSelectList.get(2));
                    mIvBottom04.setImageResource(mIvUnSelectList.get(4));
                    break;
                case 4:
                    mIvBottom00.setImageResource(mIvUnSelectList.get(0));
                    mIvBottom01.setImageResource(mIvUnSelectList.get(1));
                    mIvBottom02.setImageResource(mIvUnSelectList.get(2));
                    mIvBottom03.setImageResource(mIvUnSelectList.get(3));
                    break;
                default:
                    mIvBottom01.setImageResource(mIvUnSelectList.get(1));
                    mIvBottom02.setImageResource(mIvUnSelectList.get(2));
                    mIvBottom03.setImageResource(mIvUnSelectList.get(3));
                    mIvBottom04.setImageResource(mIvUnSelectList.get(4));
                    break;
            }
        }
    }


    /**
     * Replaces any earlier listener, and passing null stops the notifications.
     */
    public void setBottomItemClickListener(BottomItemClickListener bottomItemClickListener) {
        this.mBottomItemClickListener = bottomItemClickListener;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Clicking the slot that is already current still repaints and notifies. For example, tapping
     * slot 2 twice reports onItemClick(2, 2) the second time.
     */
    @Override
    public void onClick(View v) {
        // Saved before the index changes, so the listener gets the previous slot. If v matches
        // none of the containers, the index stays the same and both reported values are equal.
        mLastPosition = mCurrentPosition;
        if (v == mRlayBottom00) {
            mCurrentPosition = 0;
        } else if (v == mRlayBottom01) {
            mCurrentPosition = 1;
        } else if (v == mRlayBottom02) {
            mCurrentPosition = 2;
        } else if (v == mRlayBottom03) {
            mCurrentPosition = 3;
        } else if (v == mRlayBottom04) {
            mCurrentPosition = 4;
        }
        // The repaint happens before the callback, so the listener sees the views already showing
        // the new selection.
        changeView();
        if (null != mBottomItemClickListener) {
            mBottomItemClickListener.onItemClick(mLastPosition, mCurrentPosition);
        }
    }
}
