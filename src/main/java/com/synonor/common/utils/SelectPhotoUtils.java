/*
 * Lets the user pick an image from the album or take a photo with the camera, asking for the
 * matching permission before either one. getInstance must be called before showPopupWindow,
 * because it sets the shared activity and the static file and uri the camera writes to.
 * showPopupWindow builds a bottom sheet with two items. Each item shows a PermissionDialog, then
 * requests the permission with RxPermissions, then starts the pick or capture intent through
 * startActivityForResult. A denied permission or a dismissed sheet calls the optional Cancel
 * callback.
 */
package com.synonor.common.utils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.common.util.AppContext;
import app.common.util.ToastUtils;

import com.tbruyelle.rxpermissions3.RxPermissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import actionsheet.BottomSheet;

import com.synonor.common.R;

import java.io.File;

/**
 * 上传头像的步骤
 *
 */

public class SelectPhotoUtils {

    /**
     * Cleared to null when the activity it holds is destroyed, so the singleton does not keep that
     * activity alive.
     */
    private FragmentActivity activity;
    private static SelectPhotoUtils selectPhotoUtils;
    /**
     * Called when either permission is denied or the sheet is cancelled, so the caller can undo
     * any waiting state.
     */
    private Cancel cancel;
    public static final int REQUEST_CODE_TAKE_PHOTO = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    private static final int NO_REQUEST_CODE = -1;
    /**
     * 头像路径
     */
    public static File file;
    public static Uri uri;

    public static synchronized SelectPhotoUtils getInstance(FragmentActivity activity, String photoName) {
        if (selectPhotoUtils == null) {
            selectPhotoUtils = new SelectPhotoUtils();
        }
        selectPhotoUtils.activity = activity;
        // Clears activity only if it is still this same activity, so a newer activity set by a
        // later call is kept. Every call adds one more observer.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && selectPhotoUtils != null && selectPhotoUtils.activity == activity) {
                selectPhotoUtils.activity = null;
            }
        });
        //保存的路径
        file = new File(ImageUtils.getPhotoDir(AppContext.getApplication()), photoName);
        // The authority is the package name plus ".fileprovider", so it must match a FileProvider
        // declared for the app, with a path that covers the photo directory.
        uri = FileProvider.getUriForFile(AppContext.getApplication(), activity.getPackageName() + ".fileprovider", file);

        return selectPhotoUtils;
    }

    private void uploadAvatarFromAlbumRequest(int requestCode) {
        //通过相册上传
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");//选择图片
        // The album code is the caller's base code plus 2, or plain 2 when no base is given. For
        // example, base 100 gives 102, and -1 gives 2, so onActivityResult can tell the two
        // sources apart.
        if (NO_REQUEST_CODE != requestCode) {
            requestCode += REQUEST_CODE_ALBUM;
        } else {
            requestCode = REQUEST_CODE_ALBUM;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void setCancel(Cancel cancel) {
        this.cancel = cancel;
    }

    public interface Cancel {
        public void cancelCallBack();
    }

    /**
     * 显示选择头像的弹窗
     */
    public SelectPhotoUtils showPopupWindow() {
        return showPopupWindow(NO_REQUEST_CODE);
    }

    /**
     * 通过拍照上传照片
     */
    public void uploadAvatarFromPhotoRequest(int requestCode) {
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app access the content uri passed below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        // EXTRA_OUTPUT makes the camera write the full-size image to uri, so the result is read
        // from file rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Same scheme as the album, with offset 1: base 100 gives 101, and -1 gives 1.
        if (NO_REQUEST_CODE != requestCode) {
            requestCode += REQUEST_CODE_TAKE_PHOTO;
        } else {
            requestCode = REQUEST_CODE_TAKE_PHOTO;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示选择头像的弹窗
     *
     * @param requestCode 请求码
     */
    @SuppressLint("CheckResult")
    public SelectPhotoUtils showPopupWindow(int requestCode) {
        BottomSheet.Builder builder = new BottomSheet.Builder(activity);
        builder.setTitle("提示", Color.RED);
        builder.addItem("从相册中选择图片", Color.DKGRAY, () -> {
            // 获取的权限一样 但区分是因为13版本的写法有不同，但是兼容13以下
            String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ?
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionDialog.Companion.show(activity, activity.getSupportFragmentManager(), R.drawable.icon_permission_photo_album,
                    AppContext.getContext().getString(R.string.common_start_photo_album_permission),
                    AppContext.getContext().getString(R.string.common_permission_photo_album), permission, new Function0<Unit>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public Unit invoke() {
                            new RxPermissions(activity).request(permission).subscribe(granted -> {
                                if (granted) {
                                    uploadAvatarFromAlbumRequest(requestCode);
                                } else {
                                    if (cancel != null) {
                                        cancel.cancelCallBack();
                                    }
                                    ToastUtils.showShortToast("未获取读取相册权限");
                                }
                            });
                            return null;
                        }
                    });
        });
        builder.addItem("拍照", Color.DKGRAY, () -> {
            String[] permission = {Manifest.permission.CAMERA};//先检查权限
            PermissionDialog.Companion.show(activity, activity.getSupportFragmentManager(), R.drawable.icon_permission_camera,
                    AppContext.getContext().getString(R.string.common_start_camera_permission),
                    AppContext.getContext().getString(R.string.common_permission_camera), permission, new Function0<Unit>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public Unit invoke() {
                            new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
                                if (granted) {
                                    uploadAvatarFromPhotoRequest(requestCode);
                                } else {
                                    if (cancel != null) {
                                        cancel.cancelCallBack();
                                    }
                                    ToastUtils.showShortToast("未获取摄像头权限");
                                }
                            });
                            return null;
                        }
                    });
        });
        // Dismissing the sheet without choosing an item also counts as a cancel.
        builder.setOnCancelListener(() -> {
            if (cancel != null) {
                cancel.cancelCallBack();
            }
        });
        builder.build().show();
        // Returns the shared instance so calls can be chained, for example setting Cancel
        // afterwards.
        return selectPhotoUtils;
    }
}
