/*
 * Shows a titled grid of service columns. The constructor inflates lk_item_service into this
 * frame, wires a five-column RecyclerView to a ServiceAdapter, then attaches the item click
 * handler. Callers fill the view through setTitle and setData. A tapped item either opens
 * PeopleVoiceActivity or loads the column's link in NormalWebViewActivity. initView must run
 * before setListener, because the listener is set on the adapter that initView creates.
 */
package com.eltalio.etuoke.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.PeopleVoiceActivity;
import com.eltalio.etuoke.adapter.ServiceAdapter;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import java.util.List;

public class CustomServiceView extends FrameLayout {
    RecyclerView mRecyTarget;
    CustomTextView mTvTitle;
    ServiceAdapter mServiceAdapter;

    public CustomServiceView(Context context) {
        this(context, null);
    }

    public CustomServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.lk_item_service, this);
        initView();
        setListener();
    }


    private void initView() {
        mTvTitle = (CustomTextView) findViewById(R.id.tv_title);
        mRecyTarget = (RecyclerView) findViewById(R.id.recy_target);
        // There are five spans per row, so ten items fill two rows.
        mRecyTarget.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mServiceAdapter = new ServiceAdapter();
        mRecyTarget.setAdapter(mServiceAdapter);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, and the previous text stays.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTvTitle.setText(title);
    }

    public void setData(List<BaseSunColumn> list) {
        // A list that EmptyUtils.isNotEmpty rejects is dropped, so this method cannot clear the
        // grid; the earlier items stay shown.
        if (EmptyUtils.isNotEmpty(list)) {
            mServiceAdapter.setData(list);
        }
    }

    private void setListener() {
        mServiceAdapter.setItemClick(new RecyclerViewOnItemClickListener<BaseSunColumn>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, BaseSunColumn data) {
                // Matching uses the exact column name text. Any other column is opened by its link
                // URL instead.
                if (data.getColumn().getColumnName().equals("民声汇聚")) {
                    getContext().startActivity(new Intent(getContext(), PeopleVoiceActivity.class));
                } else {
                    NormalWebViewActivity.startActivity(getContext(), data.getColumn().getLinkUrl());
                }
            }
        });
    }
}
