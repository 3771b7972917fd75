/*
 * Shows four fixed media cards and fills them from the child columns of a media-matrix column
 * found in App.sAllBaseColumn. bindData requests those children; the response replaces
 * mColumnList, and bindSunColumnList then sets each card's image and description by a keyword in
 * the child's name and requests each child's own sub-columns. Each sub-column response writes its
 * count onto the matching card. A card click searches mColumnList by the same keyword and opens
 * MediaListActivity for that child, so clicks before the first response find an empty list and do
 * nothing.
 */
package com.eltalio.etuoke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.MediaListActivity;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseColumn;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaFragment extends BaseFragment {

    /**
     * Key that newInstance stores its string argument under.
     */
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.iv_gov)
    AppCompatImageView mIvGov;
    @BindView(R.id.tv_column_gov_name)
    CustomTextView mTvColumnGovName;
    @BindView(R.id.tv_column_gov_count)
    CustomTextView mTvColumnGovCount;
    @BindView(R.id.lay_gov_column)
    RelativeLayout mLayGovColumn;
    @BindView(R.id.iv_site)
    AppCompatImageView mIvSite;
    @BindView(R.id.tv_column_site_name)
    CustomTextView mTvColumnSiteName;
    @BindView(R.id.tv_column_site_count)
    CustomTextView mTvColumnSiteCount;
    @BindView(R.id.lay_site_column)
    RelativeLayout mLaySiteColumn;
    @BindView(R.id.iv_weibo)
    AppCompatImageView mIvWeiBo;
    @BindView(R.id.tv_column_weibo_name)
    CustomTextView mTvColumnWeiBoName;
    @BindView(R.id.tv_column_weibo_count)
    CustomTextView mTvColumnWeiBoCount;
    @BindView(R.id.lay_weibo_column)
    RelativeLayout mLayWeiBoColumn;
    @BindView(R.id.iv_wechat)
    AppCompatImageView mIvWeChat;
    @BindView(R.id.tv_column_wechat_name)
    CustomTextView mTvColumnWeChatName;
    @BindView(R.id.tv_column_wechat_count)
    CustomTextView mTvColumnWeChatCount;
    @BindView(R.id.lay_wechat_column)
    RelativeLayout mLayWeChatColumn;
    /**
     * Starts empty and is replaced by each column-list response.
     */
    private List<Column> mColumnList = new ArrayList<>();

    /**
     * Number of sub-column responses received since the last bindSunColumnList call.
     */
    private int mColumnCount = 0;

    public static MediaFragment newInstance(String enterData) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString(ENTER_DATA, enterData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void bindData() {
        super.bindData();

        // Starts the two-stage load: child columns first, then each child's sub-columns.
        fetchServiceList();
    }

    private void fetchServiceList() {
        NetParamBuilder builder = new NetParamBuilder();
        // If the tree is not loaded or no column has the matrix name, the request is sent with
        // only the order parameter and no cid.
        if (EmptyUtils.isNotEmpty(App.sAllBaseColumn)) {
            for (Column column : App.sAllBaseColumn.getColumns()) {
                if (column.getColumnName().equals("媒体矩阵")) {
                    builder.addParam("cid", column.getColumnID());
                    break;
                }
            }
        }

        builder.addParam("order", "asc");
        UserApi.createApi().getColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseColumn column) {
                        super.onNext(column);
                        // The list is replaced before binding because bindSunColumnList and later
                        // clicks both read mColumnList.
                        mColumnList = column.getColumns();
                        bindSunColumnList();
                    }
                });
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mLayGovColumn);
        clickView(mLaySiteColumn);
        clickView(mLayWeiBoColumn);
        clickView(mLayWeChatColumn);
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        // Clicked views are compared by identity with the bound layouts. Each branch opens the
        // first child whose name contains that card's keyword, or nothing if none does.
        if (v == mLayGovColumn) {
            for (Column column : mColumnList) {
                if (column.getColumnName().contains("政务")) {
                    Intent intent = new Intent(mContext, MediaListActivity.class);
                    intent.putExtra("column_id", column.getColumnID());
                    startActivity(intent);
                    break;
                }
            }
        } else if (v == mLaySiteColumn) {
            for (Column column : mColumnList) {
                if (column.getColumnName().contains("网站")) {
                    Intent intent = new Intent(mContext, MediaListActivity.class);
                    intent.putExtra("column_id", column.getColumnID());
                    startActivity(intent);
                    break;
                }
            }
        } else if (v == mLayWeiBoColumn) {
            for (Column column : mColumnList) {
                if (column.getColumnName().contains("微博")) {
                    Intent intent = new Intent(mContext, MediaListActivity.class);
                    intent.putExtra("column_id", column.getColumnID());
                    startActivity(intent);
                    break;
                }
            }
        } else if (v == mLayWeChatColumn) {
            for (Column column : mColumnList) {
                if (column.getColumnName().contains("微信")) {
                    Intent intent = new Intent(mContext, MediaListActivity.class);
                    intent.putExtra("column_id", column.getColumnID());
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    private void bindSunColumnList() {
        // Reset because each column-list response starts a new round of sub-column requests.
        mColumnCount = 0;
        // A name that matches several keywords goes only to the first card in this else-if order.
        // A name that matches none still gets its sub-columns requested below.
        for (Column column : mColumnList) {
            if (column.getColumnName().contains("政务")) {
                ImageLoaderManager.getInstance().displayImg(mContext, mIvGov, column.getImgUrl());
                mTvColumnGovName.setText(column.getDescription());
            } else if (column.getColumnName().contains("网站")) {
                ImageLoaderManager.getInstance().displayImg(mContext, mIvSite, column.getImgUrl());
                mTvColumnSiteName.setText(column.getDescription());
            } else if (column.getColumnName().contains("微博")) {
                ImageLoaderManager.getInstance().displayImg(mContext, mIvWeiBo, column.getImgUrl());
                mTvColumnWeiBoName.setText(column.getDescription());
            } else if (column.getColumnName().contains("微信")) {
                ImageLoaderManager.getInstance().displayImg(mContext, mIvWeChat, column.getImgUrl());
                mTvColumnWeChatName.setText(column.getDescription());
            }

            // One request per child column, each issued without waiting for the others, so
            // responses may arrive in any order.
            fetchSunServiceList(column);
        }
    }

    private void fetchSunServiceList(Column data) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", data.getColumnID());

        UserApi.createApi().getSunColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseSunColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseSunColumn response) {
                        super.onNext(response);
                        // Stores the count on the same Column object that mColumnList holds.
                        data.setSubColumnCount(response.getColumns().size());
                        mColumnCount++;

                        // The card is chosen from the column named in the response, not the one
                        // requested, so the order of arrival does not matter.
                        if (response.getColumn().getColumnName().contains("政务")) {
                            // A response with 12 sub-columns gives 已入驻12家; Locale.CHINA fixes how
                            // the digits are formatted.
                            mTvColumnGovCount.setText(String.format(Locale.CHINA, "已入驻%d家", response.getColumns().size()));
                        } else if (response.getColumn().getColumnName().contains("网站")) {
                            mTvColumnSiteCount.setText(String.format(Locale.CHINA, "已入驻%d家", response.getColumns().size()));
                        } else if (response.getColumn().getColumnName().contains("微博")) {
                            mTvColumnWeiBoCount.setText(String.format(Locale.CHINA, "已入驻%d家", response.getColumns().size()));
                        } else if (response.getColumn().getColumnName().contains("微信")) {
                            mTvColumnWeChatCount.setText(String.format(Locale.CHINA, "已入驻%d家", response.getColumns().size()));
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_media;
    }
}
