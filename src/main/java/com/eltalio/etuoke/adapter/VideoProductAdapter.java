/*
 * Fragment pager adapter that only passes its FragmentManager to BaseFragmentPagerAdapter.
 */
package com.eltalio.etuoke.adapter;

import androidx.fragment.app.FragmentManager;

public class VideoProductAdapter extends BaseFragmentPagerAdapter {
    public VideoProductAdapter(FragmentManager fm) {
        super(fm);
    }
}
