/*
 * Shows a browsing history kept as JSON in shared preferences and opens ArticleDetailActivity for
 * a tapped entry. initData reads and parses the stored list into the adapter. setListener turns a
 * tapped BrowseHistory into an Article carrying only its file id.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.MyHistoryAdapter;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BrowseHistory;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    MyHistoryAdapter mMyHistoryAdapter;
    /**
     * Parsed history; it stays null if reading or parsing throws.
     */
    private List<BrowseHistory> mBrowserHistory;

    @Override
    protected void initData() {
        super.initData();

        mMyHistoryAdapter = new MyHistoryAdapter();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeTarget.setAdapter(mMyHistoryAdapter);

        // Any failure while reading or parsing, such as malformed JSON, is caught, and the adapter
        // then gets no data.
        try {
            Gson gson = new Gson();
            // Reads key key_my_history_1 from the private preferences file my_history_1,
            // defaulting to null when nothing is stored.
            String value = SharedPrefsUtils.getPrefString(this, "my_history_1", MODE_PRIVATE, "key_my_history_1", null);
            Type type = new TypeToken<List<BrowseHistory>>() {
            }.getType();
            // When nothing is stored, Gson returns null for the null string. The following check
            // swaps in a new empty list when EmptyUtils reports the result empty.
            mBrowserHistory = gson.fromJson(value, type);
            if (EmptyUtils.isEmpty(mBrowserHistory)) {
                mBrowserHistory = new ArrayList<>();
            }
            mMyHistoryAdapter.setData(mBrowserHistory);
        } catch (Exception e) {
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);

        mMyHistoryAdapter.setItemClick(new RecyclerViewOnItemClickListener<BrowseHistory>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, BrowseHistory data) {
                // Only the file id is copied into a new Article, taken from getFieldID.
                Article article = new Article();
                article.setFileID(data.getFieldID());
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        if (view == mIvBack) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_history;
    }

}
