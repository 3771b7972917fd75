/*
 * Displays the column name of a BaseArticle that is passed in through the fragment arguments.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MineFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.tv_content)
    CustomTextView mTvContent;
    private BaseArticle mBaseArticle;

    public static MineFragment newInstance(BaseArticle baseArticle) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA, baseArticle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads back the article stored by newInstance, so the fragment must be created through
        // that factory. With no arguments, or with a null article or column, this line or the next
        // throws a NullPointerException.
        mBaseArticle = (BaseArticle) getArguments().getSerializable(ENTER_DATA);
        mTvContent.setText(mBaseArticle.getColumn().getColumnName());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }
}
