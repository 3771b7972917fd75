/*
 * Switches the visible fragment inside one container and keeps the others alive by hiding them
 * rather than removing them.
 */
package com.eltalio.etuoke.utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltalio.etuoke.BaseFragment;

import java.util.List;

public class FragmentUtils {

    /**
     * 首次 add，之后 show/hide（触发 onHiddenChanged）
     */
    public static void switchFragment(FragmentManager fm, List<BaseFragment> fragments, int containerViewId, int position) {
        BaseFragment target = fragments.get(position);
        FragmentTransaction ft = fm.beginTransaction();
        for (BaseFragment fragment : fragments) {
            if (fragment != target && fragment.isAdded() && !fragment.isHidden()) ft.hide(fragment);
        }
        if (target.isAdded()) {
            ft.show(target);
        } else {
            ft.add(containerViewId, target);
        }
        // commitNow runs the transaction synchronously, so isAdded is current on the next switch;
        // the state-loss variant lets it run after state is saved.
        ft.commitNowAllowingStateLoss();
    }
}
