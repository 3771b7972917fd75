/*
 * Hosts the app's five-tab home screen and its in-app update check. On start it asks the server
 * for the top-level column list, keeps it in App.sAllBaseColumn, sends an EBus event, then builds
 * the bottom bar and fragment list and reveals only the tabs whose column names came back. In
 * parallel it fetches the site's update config; if an enabled Android entry reports a higher
 * version code, a dialog offers the update. Accepting it downloads the package with a progress
 * notification, checks its package name and signatures against the installed app, and hands it to
 * the system installer.
 */
package com.eltalio.etuoke.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.dialog.UpdateAppDialog;
import com.eltalio.etuoke.fragment.GovernmentFragment;
import com.eltalio.etuoke.fragment.MediaFragment;
import com.eltalio.etuoke.fragment.NewsFragment;
import com.eltalio.etuoke.fragment.ServiceFragment;
import com.eltalio.etuoke.fragment.VideoFragment;
import com.eltalio.etuoke.model.AppGlobalConfig;
import com.eltalio.etuoke.model.AppInfo;
import com.eltalio.etuoke.model.BaseColumn;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.network.DownloadUtil;
import com.eltalio.etuoke.utils.AppVersionUtils;
import com.eltalio.etuoke.utils.EBus;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.FragmentUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.bottomlayout.BottomItemClickListener;
import com.eltalio.etuoke.widget.bottomlayout.LKBottomItem5Layout;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding from R.id.main_bottom; it is null before binding and
     * after unbind.
     */
    @BindView(R.id.main_bottom)
    LKBottomItem5Layout mLKBottomLayout;

    /**
     * Tab fragments in bottom-bar order: index i must match the i-th title and icons and the
     * position passed to showPositionView. It stays null until bindBottomNav runs.
     */
    private List<BaseFragment> mFragmentList;

    @BindView(R.id.lay_container)
    FrameLayout layContainer;

    /**
     * Created in initData and used by setListener and the update-config callback, so it must exist
     * before either of them runs.
     */
    UpdateAppDialog mUpdateAppDialog;


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        mUpdateAppDialog = new UpdateAppDialog(mContext);

        mNotiManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);

        // One builder is reused for every progress update of a download.
        mNotiCompat = new NotificationCompat.Builder(mContext);

        // Channels exist only from Android O (API 26). The id "default" here is the one updateApp
        // passes to setChannelId, so the two must stay the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "My Notifications", NotificationManager.IMPORTANCE_MAX);

            // Configure the notification channel.
            channel.setDescription("Channel Description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);

            mNotiManager.createNotificationChannel(channel);
        }

        fetchAppUpdateConfig();
    }

    @Override
    protected void bindView() {
        super.bindView();
        // The tab bar is not built here but only once the column list returns.
        fetchServiceList();
    }

    /**
     * Runs from the column-list callback, after App.sAllBaseColumn has been set. It shows fragment
     * 0 first, hides every tab, then reveals the tab whose index matches each column name. Names
     * matching none of the five are ignored, and a tab with no matching column stays hidden while
     * fragment 0 is still displayed.
     */
    private void bindBottomNav() {
        List<Integer> tvList = new ArrayList<>();
        tvList.add(R.string.main_bottom_00);
        tvList.add(R.string.main_bottom_01);
        tvList.add(R.string.main_bottom_02);
        tvList.add(R.string.main_bottom_03);
        tvList.add(R.string.main_bottom_04);
        mLKBottomLayout.setTvList(tvList);

        List<Integer> selectList = new ArrayList<>();
        selectList.add(R.mipmap.icon_home_00_select);
        selectList.add(R.mipmap.icon_home_01_select);
        selectList.add(R.mipmap.icon_home_02_select);
        selectList.add(R.mipmap.icon_home_03_select);
        selectList.add(R.mipmap.icon_home_04_select);

        mLKBottomLayout.setIvSelectList(selectList);

        List<Integer> unSelectList = new ArrayList<>();
        unSelectList.add(R.mipmap.icon_home_00_unselect);
        unSelectList.add(R.mipmap.icon_home_01_unselect);
        unSelectList.add(R.mipmap.icon_home_02_unselect);
        unSelectList.add(R.mipmap.icon_home_03_unselect);
        unSelectList.add(R.mipmap.icon_home_04_unselect);
        mLKBottomLayout.setIvUnSelectList(unSelectList);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(NewsFragment.newInstance("新闻"));
        mFragmentList.add(GovernmentFragment.newInstance("新闻"));
        mFragmentList.add(MediaFragment.newInstance("新闻"));
        mFragmentList.add(VideoFragment.newInstance("新闻"));
        mFragmentList.add(ServiceFragment.newInstance("新闻"));

        FragmentUtils.switchFragment(getSupportFragmentManager(), mFragmentList, layContainer.getId(), 0);

        mLKBottomLayout.hideAll();

        // Only show the tabs whose columns are configured on the server
        for (Column column : App.sAllBaseColumn.getColumns()) {
            if (column.getFullColumn().equals("新闻")) {
                mLKBottomLayout.showPositionView(0);
            } else if (column.getFullColumn().equals("政务")) {
                mLKBottomLayout.showPositionView(1);
            } else if (column.getFullColumn().equals("媒体矩阵")) {
                mLKBottomLayout.showPositionView(2);
            } else if (column.getFullColumn().equals("视频")) {
                mLKBottomLayout.showPositionView(3);
            } else if (column.getFullColumn().equals("服务")) {
                mLKBottomLayout.showPositionView(4);
            }
        }

        // Called once, after every show call, so it sees the final set of visible tabs.
        mLKBottomLayout.changeView();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mUpdateAppDialog.setUpdateAppListener(new UpdateAppDialog.UpdateAppListener() {
            @Override
            public void onAppUpdateClick(AppInfo appInfo) {
                // Takes the entry the dialog passes back, so updateApp downloads from that entry's
                // URL.
                mAppInfo = appInfo;
                mUpdateAppDialog.dismiss();
                updateApp();
            }
        });

        mLKBottomLayout.setBottomItemClickListener(new BottomItemClickListener() {
            @Override
            public void onItemClick(int oldPosition, int newPosition) {
                // Clicks on the current tab are ignored, so the shown fragment is not switched
                // again.
                if (oldPosition != newPosition) {
                    FragmentUtils.switchFragment(getSupportFragmentManager(), mFragmentList, layContainer.getId(), newPosition);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The video player handles Back first; only when it returns false does the activity handle
        // Back normally.
        if (ZQVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requests the child columns of column 165 in ascending order. The call runs on the io
     * scheduler and the result on the main thread, because the callback touches views.
     */
    private void fetchServiceList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", 165);
        builder.addParam("order", "asc");

        UserApi.createApi()
                .getColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to the base activity's disposable tracking.
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseColumn baseColumn) {
                        super.onNext(baseColumn);

                        // Stored globally before EBus.send, so listeners to event 7 can read the
                        // new columns, and before bindBottomNav, which reads it.
                        App.sAllBaseColumn = baseColumn;
                        EBus.send(7);

                        bindBottomNav();
                    }
                });
    }


    /**
     * Update entry last received, first from the config fetch and then from the dialog click;
     * updateApp reads its update URL.
     */
    private AppInfo mAppInfo;
    private NotificationCompat.Builder mNotiCompat;
    private NotificationManager mNotiManager;


    private void fetchAppUpdateConfig() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("code", ApiConstant.APP_UPDATE);
        builder.addParam("siteID", 7);

        UserApi.createApi()
                .getSiteConfig(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<AppGlobalConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(AppGlobalConfig appGlobalConfig) {
                        super.onNext(appGlobalConfig);

                        // Nothing happens when the config has no Android entry.
                        if (EmptyUtils.isNotEmpty(appGlobalConfig.getAndroid())) {
                            mAppInfo = appGlobalConfig.getAndroid();
                            mUpdateAppDialog.setAppInfo(mAppInfo);

                            // Prompts only when status is 1 and the installed version code is
                            // lower than the server's. For example, installed 12 against server 13
                            // shows the dialog, while 13 against 13 does not.
                            if (mAppInfo.getStatus() == 1) {
                                if (AppVersionUtils.getAppVersionCode(mContext) < mAppInfo.getVersion_code()) {
                                    mUpdateAppDialog.show();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Id shared by the progress notifications and the cancel on success, so both address the same
     * notification.
     */
    private final int NOTI_APP_UPDATE = 7;

    private void updateApp() {
        // The builder starts indeterminate, and nothing is posted until the first throttled
        // progress callback.
        mNotiCompat.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("下载开始")
                .setProgress(100, 0, true)
                .setChannelId("default")
                .setTicker("应用更新");

        DownloadUtil.get().download(mAppInfo.getUpdateurl(), "", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                if (EmptyUtils.isNotEmpty(mNotiCompat)) {
                    // Removes the progress notification before the downloaded file is checked.
                    mNotiManager.cancel(NOTI_APP_UPDATE);
                }

                File apkFile = new File(path);
                // Installs only a package whose name and signatures match the installed app;
                // anything else ends with a toast.
                if (isSignedAsThisApp(apkFile)) {
                    installApk(apkFile);
                } else {
                    ToastUtils.showToast("更新失败！");
                }
            }

            @Override
            public void onDownloading(int progress) {
                mNotiCompat.setProgress(100, progress, false);
                mNotiCompat.setContentText("正在下载" + progress + "%");

                // Throttle notification updates
                if ((progress - lastPostion) > 1) {
                    mNotiManager.notify(NOTI_APP_UPDATE, mNotiCompat.build());

                    lastPostion = progress;

                    Log.e("DevTrace", "正在下载进度：" + progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                ToastUtils.showToast("更新失败！");
            }
        });
    }

    /**
     * Last progress value posted; it starts at -1 and is kept for the activity's lifetime, across
     * downloads.
     */
    private int lastPostion = -1;

    /**
     * Reads the archive's package name and signatures, then returns true only if the name equals
     * this app's and the signature array equals the installed package's element by element, in the
     * same order. An unparseable file, missing signatures or a failed lookup all give false.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Asks the system to open the file as an Android package archive; FLAG_ACTIVITY_NEW_TASK
     * starts it in a new task.
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all video playback whenever the activity leaves the foreground.
        ZQVideoPlayer.releaseAllVideos();
    }
}
