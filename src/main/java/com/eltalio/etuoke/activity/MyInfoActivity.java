/*
 * Lets the signed-in user change their nickname and avatar. Tapping the avatar row opens an image
 * chooser. The picked image goes to UCrop for a square crop. The cropped file is uploaded as a
 * multipart part, and the returned URL is passed to modifyUserInfo. Tapping the nickname row shows
 * mEditInfoDialog, whose right button passes the typed text to the same method. mEditInfoDialog is
 * created in initData and dereferenced in setListener, so initData must run first. On success the
 * shared App.sAppUserInfo is updated, saved as JSON in shared preferences and announced on the
 * event bus, and the screen closes.
 */
package com.eltalio.etuoke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.dialog.EditInfoDialog;
import com.eltalio.etuoke.model.AppUserInfo;
import com.eltalio.etuoke.model.UploadImg;
import com.eltalio.etuoke.utils.DialogFragmentUtils;
import com.eltalio.etuoke.utils.EBus;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.FileUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.tv_nickname)
    CustomTextView mTvNickName;
    @BindView(R.id.lay_nickname)
    RelativeLayout mLayNickName;
    @BindView(R.id.iv_user_avatar)
    AppCompatImageView mIvUserAvatar;
    @BindView(R.id.lay_avatar)
    RelativeLayout mLayAvatar;

    /**
     * Request code for the image chooser; onActivityResult compares it with UCrop.REQUEST_CROP to
     * tell a picked image from a finished crop.
     */
    private int requestMode = 10001;
    /**
     * Edit-type codes: the nickname code is set as the dialog's input type, and both codes tell
     * modifyUserInfo which field to copy back into App.sAppUserInfo.
     */
    private final int EDITOR_USER_NICK = 3;
    private final int EDITOR_USER_AVATAR = 4;
    /**
     * One dialog instance is reused for every nickname edit and reconfigured before each show.
     */
    EditInfoDialog mEditInfoDialog;

    @Override
    protected int getContentView() {

        return R.layout.activity_my_info;
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
        clickView(mLayAvatar);
        clickView(mLayNickName);
        // The left button has no handling here, so only the right button can start a request.
        mEditInfoDialog.setListener(new EditInfoDialog.CommonEditorListener() {
            @Override
            public void onLeftClick(int requestType, String content) {

            }

            @Override
            public void onRightClick(int requestType, String content) {
                // Empty input is rejected with a toast before any parameters are built, so no
                // request is sent.
                if (EmptyUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入有效的内容");
                    return;
                }
                NetParamBuilder params = new NetParamBuilder();
                // Only the nickname type is handled; any other requestType leaves the built params
                // unused.
                if (requestType == EDITOR_USER_NICK) {
                    // isNickName 1 marks a nickname change, while the avatar path in uploadFile
                    // sends 0 together with faceUrl.
                    params.addParam("isNickName", 1);
                    params.addParam("nickName", content);
                    modifyUserInfo(params, EDITOR_USER_NICK);
                }
            }
        });
    }

    private void pickFromGallery() {
        //Create intent to Open Image applications like Gallery, Google Photos
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                                                              .addCategory(Intent.CATEGORY_OPENABLE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            gallery.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }

        // The result returns to onActivityResult with requestCode equal to requestMode.
        startActivityForResult(Intent.createChooser(gallery, "选择图片"), requestMode);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before bindUserInfo and before setListener, which registers the dialog's button
        // listener.
        mEditInfoDialog = new EditInfoDialog();
        bindUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both the chooser and the crop.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestMode) {
                //此时选择了图片，需要跳转到裁切界面,获得当前图片的Uri路径
                Uri sourceUri = data.getData();
                // A result without a data URI is dropped, so no crop starts.
                if (sourceUri != null) {
                    startCrop(sourceUri);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The crop result Intent carries the output URI that UCrop.getOutput reads.
                handleCropResult(data);
            }
        }
    }

    private void handleCropResult(Intent result) {

        /* 在回调中,处理裁切结果 */
        Uri resultUri = UCrop.getOutput(result);
        File file = null;
        try {
            // The crop output URI is turned into a File for the upload; if this throws
            // IOException, the trace is printed and nothing is uploaded.
            file = FileUtils.getTempFile(mContext, resultUri);
            uploadFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void uploadFile(File file) {
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // MultipartBody.Part  和后端约定好的Key为upfile
        MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", file.getName(), fileRequestBody);
        // The upload runs on the io scheduler and delivers to the main thread; each subscription
        // is handed to rxAddDisposable.
        UserApi.createApi().uploadImg(part).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ObserverCallback<UploadImg>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       rxAddDisposable(d);
                   }

                   @Override
                   public void onNext(UploadImg uploadImg) {
                       super.onNext(uploadImg);
                       // Only a successful upload continues to modifyUserInfo with the returned
                       // URL; a failed one ends here without a message.
                       if (uploadImg.isSuccess()) {
                           NetParamBuilder params = new NetParamBuilder();
                           params.addParam("isNickName", 0);
                           params.addParam("faceUrl", uploadImg.getUrl());
                           modifyUserInfo(params, EDITOR_USER_AVATAR);
                       }

                   }
               });
    }

    /**
     * 对图片进行裁切
     *
     * @param uri 需要裁切的原图片的Uri路径
     */
    private void startCrop(@NonNull Uri uri) {
        // The crop always writes to the same cache file, so each new crop replaces the previous
        // avatar.jpg.
        Uri destinationUri = Uri.fromFile(new File(mContext.getCacheDir(), "avatar.jpg"));
        UCrop ucrop = UCrop.of(uri, destinationUri);
        // 设置 裁切比例
        ucrop.withAspectRatio(1.0f, 1.0f);

        UCrop.Options options = new UCrop.Options();
        // JPEG output matches the .jpg destination name.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // 隐藏底部控制栏
        options.setHideBottomControls(true);
        // Free-style cropping is enabled alongside the 1:1 starting ratio.
        options.setFreeStyleCropEnabled(true);
        ucrop.withOptions(options);
        // UCrop returns its result to this activity's onActivityResult under UCrop.REQUEST_CROP.
        ucrop.start(this);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        if (view == mIvBack) {
            finish();
        } else if (view == mLayAvatar) {
            pickFromGallery();
        } else if (view == mLayNickName) {
            // The input type set here is the value onRightClick compares with EDITOR_USER_NICK.
            mEditInfoDialog.setInputType(EDITOR_USER_NICK);
            mEditInfoDialog.setTitleStr("更改昵称");
            mEditInfoDialog.setLeftBtnStr("取消");
            mEditInfoDialog.setRightBtnStr("确认");
            mEditInfoDialog.setHintStr("请输入昵称");
            // The dialog opens prefilled with the nickname now shown on screen.
            mEditInfoDialog.setContentStr(mTvNickName.getText()
                                                     .toString());
            // Not cancelable, so a back press or an outside tap does not dismiss the dialog.
            mEditInfoDialog.setCancelable(false);
            DialogFragmentUtils.showDialogFragment(this, getSupportFragmentManager(), mEditInfoDialog);
        }
    }

    private void bindUserInfo() {
        // With no user info loaded, the avatar and nickname views keep their layout defaults.
        if(EmptyUtils.isNotEmpty(App.sAppUserInfo)){
            ImageLoaderManager.getInstance()
                              .displayCircleImg(mContext,mIvUserAvatar,App.sAppUserInfo.getFaceUrl(),R.mipmap.icon_user_avatar);
            mTvNickName.setText(App.sAppUserInfo.getNickName());
        }
    }

    private void modifyUserInfo(NetParamBuilder paramBuilder, int type) {
        // Every modify request carries uType, so this method requires App.sAppUserInfo to be set.
        paramBuilder.addParam("uType", App.sAppUserInfo.getUtype());
        UserApi.createApi().modifyUserInfo(paramBuilder.build())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ObserverCallback<AppUserInfo>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       rxAddDisposable(d);
                   }

                   @Override
                   public void onNext(AppUserInfo appUserInfo) {
                       super.onNext(appUserInfo);
                       if (appUserInfo.isSuccess()) {
                           // The new value is read back from the parameters that were sent, so the
                           // local copy matches what the server accepted.
                           if (type == EDITOR_USER_NICK) {
                               App.sAppUserInfo.setNickName(paramBuilder.getParam("nickName"));
                           } else if (type == EDITOR_USER_AVATAR) {
                               App.sAppUserInfo.setFaceUrl(paramBuilder.getParam("faceUrl"));
                           }
                           // The whole updated user object is saved as JSON under login_user_info
                           // in the user_info preferences, so later reads of that key see the
                           // change.
                           SharedPrefsUtils.setPrefString(mContext,
                                                          "user_info",
                                                          Context.MODE_PRIVATE,
                                                          "login_user_info",
                                                          GsonUtils.toJson(App.sAppUserInfo));
                           ToastUtils.showToast("修改成功");
                           // An event is posted so other listeners can react to the changed
                           // profile before this screen finishes.
                           EBus.send(1);
                           finish();
                       } else {
                           // On a rejected change the server's message is shown and the screen
                           // stays open.
                           ToastUtils.showToast(appUserInfo.getMsg());
                       }
                   }
               });
    }
}
