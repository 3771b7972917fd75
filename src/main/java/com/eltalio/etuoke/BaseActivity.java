/*
 * Base for screens that fixes one setup sequence. onCreate inflates the layout from getContentView
 * and binds ButterKnife views. It then calls initData, bindView, bindData and setListener in that
 * order, so each hook can rely on the ones before it. Rx subscriptions go into a shared
 * CompositeDisposable that onDestroy clears, together with the status-bar helper and the view
 * binder. clickView throttles clicks and forwards them to onLayoutViewClick. The class also offers
 * permission helpers and reports resume and pause to analytics.
 */
package com.eltalio.etuoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltalio.etuoke.callback.ObserverCallback;
import com.jakewharton.rxbinding3.view.RxView;
import com.liukuais.lkuilib.widget.statusbar.BarHide;
import com.liukuais.lkuilib.widget.statusbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Created lazily by rxAddDisposable, so it stays null until the first subscription is added.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected ImmersionBar mImmersionBar;
    /**
     * butterknife
     */
    protected Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        int contentView = getContentView();
        // -1 means the subclass sets no layout here. Binding is skipped and injected fields stay
        // unset, but the four hooks below still run.
        if (-1 != contentView) {
            setContentView(contentView);
            //设置butterknife
            mBinder = ButterKnife.bind(this);
        }
        //准备数据
        initData();
        //绑定视图
        bindView();
        //绑定数据
        bindData();
        //设置监听
        setListener();
    }

    /**
     * Creates the container on first use, so subclasses can add subscriptions from any hook
     * without setting it up.
     */
    protected void rxAddDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    /**
     * clear disposes every added subscription but leaves the container usable for new additions.
     */
    protected void rxDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * throttleFirst passes the first click and drops others for 1000 ms. For example, clicks at 0,
     * 400 and 1200 ms forward only the ones at 0 and 1200.
     */
    public void clickView(View view) {
        RxView.clicks(view)
                // 防止重复提交（快速点击）
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ObserverCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the shared container ties it to the activity,
                        // so onDestroy stops the click stream.
                        BaseActivity.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onLayoutViewClick(view);
                    }
                });
    }

    /**
     * 当前的权限是否都获取到了
     *
     * @param perms
     */
    protected boolean hasAllPermissionsGranted(@NonNull String... perms) {
        // Returns false at the first permission not granted. An empty list returns true.
        for (String perm : perms) {
            if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否弹出弹窗需要权限的设置提供者
     *
     * @param permissions
     * @return true代表弹窗 false 代表第一次请求 或者 不在弹窗！！
     */
    protected boolean shouldShowRationale(@NonNull String... permissions) {
        // Returns true as soon as any permission needs a rationale. An empty list returns false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 触发申请权限动作
     *
     * @param perms
     */
    private void requestPermissons(int requests_code_setting, @NonNull String... perms) {
        // The outcome arrives in onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(this, perms, requests_code_setting);
    }

    protected void startActivity(Class<?> clz) {
        // Uses mContext, which is set in onCreate, so this must not be called earlier.
        startActivity(new Intent(mContext, clz));
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session needs onResume paired with onPause on every screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 忽略args.xml中的fitsSystemWindows=“true”属性
     */
    protected void initFitsImmersionBar() {
        // Each init variant replaces mImmersionBar with a new instance, and onDestroy destroys
        // only the latest one.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    /**
     * 忽略args.xml中的fitsSystemWindows=“true”属性
     */
    protected void initColorImmersionBar(int color) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(color);
        mImmersionBar.init();
    }

    /**
     * 忽略args.xml中的fitsSystemWindows=“true”属性
     */
    protected void initDarkTextImmersionBar(@ColorInt int color) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(color);
        mImmersionBar.init();
    }

    /**
     * 自定义状态栏(隐藏)
     */
    protected void initBarHideImmersionBar(@ColorInt int color) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true);
        // Hides the bar while still setting its color for when it is shown again.
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        mImmersionBar.statusBarColor(color);
        mImmersionBar.init();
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
     * Does nothing by default. Subclasses override it to receive throttled clicks from clickView.
     */
    protected void onLayoutViewClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears subscriptions first so no click callback reaches views after they are unbound
        // below.
        rxDispose();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mBinder != null) {
            mBinder.unbind();
        }
    }
}
