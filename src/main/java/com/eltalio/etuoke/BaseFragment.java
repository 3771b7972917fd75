/*
 * Fragment counterpart of the base screen. The layout from getContentView is inflated in
 * onCreateView, and ButterKnife binds to that root in onViewCreated. The same hooks then run in
 * order: initData, bindView, bindData, setListener. Context and activity are captured in onAttach.
 * Show and hide changes map to onChangeToShow and onChangeToHide. Analytics pages are named by the
 * runtime class. Rx subscriptions are cleared and the binder released in onDestroy.
 */
package com.eltalio.etuoke;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltalio.etuoke.callback.ObserverCallback;
import com.jakewharton.rxbinding3.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * butterknife
     */
    private Unbinder mBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has no -1 check, so getContentView must return a real layout id. attachToRoot is false
        // because the fragment manager adds the view itself.
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated root, since the fragment's views are found there rather than
        // through the activity.
        mBinder = ButterKnife.bind(this, view);
        //准备数据
        initData();
        //绑定视图
        bindView();
        //绑定数据
        bindData();
        //设置监听
        setListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Stores the host activity at attach time, while mContext keeps the context passed in.
        this.mActivity = getActivity();
    }

    /**
     * 获得当前显示的layout contentView.xml视图
     *
     * @return
     */
    protected abstract int getContentView();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化视图
     */
    protected void bindView() {
    }

    /**
     * 初始化数据数据与视图绑定（业务逻辑）
     */
    protected void bindData() {
    }

    /**
     * 设置绑定 监听器
     */
    protected void setListener() {
    }

    /**
     * 给contentvie设置点击
     *
     * @param view
     */
    public void clickView(View view) {
        RxView.clicks(view)
                // 防止重复提交（快速点击）
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ObserverCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        BaseFragment.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onLayoutViewClick(view);
                    }
                });
    }

    protected void onLayoutViewClick(View view) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called only when a transaction shows or hides this fragment, not on resume or pause.
        if (hidden) {
            onChangeToHide();
        } else {
            onChangeToShow();
        }
    }

    protected void onChangeToHide() {
    }

    protected void onChangeToShow() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the subclass's simple name, so each fragment reports separately. It
        // pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears click subscriptions before unbinding, so callbacks do not touch released views.
        rxDispose();
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    /**
     * Creates the container lazily; the first call allocates it, and later calls only add.
     */
    protected void rxAddDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    /**
     * Does nothing if no subscription was ever added.
     */
    protected void rxDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}
