/*
 * Shows the account page: the signed-in user's nickname and avatar, three service grids filled
 * from the server, and shortcut rows that open other screens. initData registers on the event bus.
 * bindView and onChangeToShow redraw the header from the shared App.sAppUserInfo. bindData sends
 * one column request per grid, and each reply arrives on the main thread, where bindColumnData
 * picks the grid by the column id inside it. Every shortcut except history needs a signed-in user
 * and otherwise opens the login screen.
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
import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.MyCommentActivity;
import com.eltalio.etuoke.activity.MyFavoriteActivity;
import com.eltalio.etuoke.activity.MyHistoryActivity;
import com.eltalio.etuoke.activity.MyInfoActivity;
import com.eltalio.etuoke.activity.MyVoiceActivity;
import com.eltalio.etuoke.activity.PushMessageActivity;
import com.eltalio.etuoke.activity.SettingActivity;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.EBus;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomServiceView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.tv_nickname)
    CustomTextView mTvNickName;
    @BindView(R.id.service_traffic)
    CustomServiceView mServiceTraffic;
    @BindView(R.id.service_recharge)
    CustomServiceView mServiceRecharge;
    @BindView(R.id.service_public)
    CustomServiceView mServicePublic;
    @BindView(R.id.lay_user_info)
    RelativeLayout mLayUserInfo;
    @BindView(R.id.lay_my_fav)
    RelativeLayout mLayMyFav;
    @BindView(R.id.lay_my_history)
    RelativeLayout mLayMyHistory;
    @BindView(R.id.lay_my_comment)
    RelativeLayout mLayMyComment;
    @BindView(R.id.lay_my_voice)
    RelativeLayout mLayMyVoice;
    @BindView(R.id.iv_notice)
    AppCompatImageView mIvNotice;
    @BindView(R.id.iv_user_avatar)
    AppCompatImageView mIvUserAvatar;
    @BindView(R.id.iv_setting)
    AppCompatImageView mIvSetting;
    /**
     * These values go out as the cid parameter and are matched again in bindColumnData, so each
     * must equal the columnID the server returns for that column, or its reply is ignored.
     */
    private final int COLUMN_ID_TRAFFIC = 344;//交通服务栏目id
    private final int COLUMN_ID_RECHARGE = 345;//充值缴费栏目id
    private final int COLUMN_ID_PUBLIC = 346;//公共服务栏目id

    public static ServiceFragment newInstance(String id) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindData() {
        super.bindData();
        // These titles show only until a reply arrives; bindColumnData replaces them with the
        // returned column names.
        mServiceTraffic.setTitle("交通服务");
        mServiceRecharge.setTitle("充值缴费");
        mServicePublic.setTitle("公共服务");

        // These are three independent requests whose replies may come back in any order, which is
        // why replies are routed by their own id, not by call order.
        fetchServiceList(COLUMN_ID_TRAFFIC);
        fetchServiceList(COLUMN_ID_RECHARGE);
        fetchServiceList(COLUMN_ID_PUBLIC);

    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mLayUserInfo);
        clickView(mLayMyFav);
        clickView(mLayMyHistory);
        clickView(mLayMyComment);
        clickView(mLayMyVoice);
        clickView(mIvNotice);
        clickView(mIvSetting);
    }

    @Override
    protected void initData() {
        super.initData();
        // It is paired with EBus.unregister in onDestroy, so onEbusEvent keeps receiving events
        // while the fragment is hidden.
        EBus.register(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        bindUserInfo();
    }

    @Override
    protected void onChangeToShow() {
        super.onChangeToShow();
        // Redrawing on each show makes a login or logout done on another screen appear when this
        // page returns.
        bindUserInfo();
    }

    /**
     * With a stored user, it shows the nickname and loads the face URL as a circle, with the
     * default avatar as placeholder. Otherwise it shows the not-logged-in text and resets the
     * avatar, so a previous user's picture does not remain.
     */
    private void bindUserInfo(){
        if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
            mTvNickName.setText(App.sAppUserInfo.getNickName());
            ImageLoaderManager.getInstance().displayCircleImg(mContext, mIvUserAvatar, App.sAppUserInfo.getFaceUrl(), R.mipmap.icon_user_avatar);
        } else {
            mTvNickName.setText("未登录");
            mIvUserAvatar.setImageResource(R.mipmap.icon_user_avatar);
        }
    }

    /**
     * It runs on the main thread because it touches views. Only flags 1 and 2 refresh the header;
     * any other integer posted on the bus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEbusEvent(Integer flag) {
        if (flag==1 ||flag==2){
            bindUserInfo();
        }
    }


    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        // History is checked before needLogin, so it is the one entry that opens without a
        // signed-in user.
        if (view == mLayMyHistory) {
            startActivity(new Intent(mContext, MyHistoryActivity.class));
            return;
        }
        if (needLogin()) return;
        if (view == mLayUserInfo) {
            startActivity(new Intent(mContext, MyInfoActivity.class));
        } else if (view == mLayMyFav) {
            startActivity(new Intent(mContext, MyFavoriteActivity.class));
        } else if (view == mLayMyComment) {
            startActivity(new Intent(mContext, MyCommentActivity.class));
        } else if (view == mLayMyVoice) {
            startActivity(new Intent(mContext, MyVoiceActivity.class));
        } else if (view == mIvNotice) {
            startActivity(new Intent(mContext, PushMessageActivity.class));
        } else if (view == mIvSetting) {
            startActivity(new Intent(mContext, SettingActivity.class));
        }
    }

    /**
     * It requests the child columns of one parent column. The subscription goes to
     * rxAddDisposable, and only onNext is overridden, so failures are handled by ObserverCallback.
     */
    private void fetchServiceList(int columnId) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", columnId);
        Observable<BaseSunColumn> observable = UserApi.createApi().getSunColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new ObserverCallback<BaseSunColumn>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseSunColumn baseSunColumn) {
                super.onNext(baseSunColumn);
                bindColumnData(baseSunColumn);
            }
        });
    }

    /**
     * It launches LoginActivity and returns true when no user is stored; callers must stop when it
     * returns true.
     */
    private boolean needLogin() {
        if (EmptyUtils.isEmpty(App.sAppUserInfo)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * The grid is chosen by the id in the reply, not the requested id. For example, a reply with
     * column id 345 sets the recharge grid's title and items. An id matching no case changes
     * nothing.
     */
    private void bindColumnData(BaseSunColumn baseSunColumn) {
        switch (baseSunColumn.getColumn().getColumnID()) {
            case COLUMN_ID_TRAFFIC:
                mServiceTraffic.setTitle(baseSunColumn.getColumn().getColumnName());
                mServiceTraffic.setData(baseSunColumn.getColumns());
                break;
            case COLUMN_ID_RECHARGE:
                mServiceRecharge.setTitle(baseSunColumn.getColumn().getColumnName());
                mServiceRecharge.setData(baseSunColumn.getColumns());
                break;
            case COLUMN_ID_PUBLIC:
                mServicePublic.setTitle(baseSunColumn.getColumn().getColumnName());
                mServicePublic.setData(baseSunColumn.getColumns());
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_service;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EBus.unregister(this);
    }
}
