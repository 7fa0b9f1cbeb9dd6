/*
 * Shared helpers for picking images and attaching them to a multipart upload. selectImages asks
 * for permissions and opens the image gallery, whose result arrives in the caller's
 * onActivityResult under request code 10001. addImages then turns the chosen file paths into form
 * parts.
 */
package com.velnono.manager.ui.base.utils;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请、评价页面共用的选图与上传
 */
public class PictureUtils {

    /**
     * 取得相机和存储权限后打开相册，最多选max张，结果回到requestCode 10001
     */
    public static void selectImages(final Activity activity, final int max) {
        XXPermissions.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // Only a full grant opens the gallery; a partial grant, like a denial in
                // noPermission, does nothing, so no result is delivered.
                if (all) {
                    // Images only, 1 to max picks, three columns, a camera entry, multiple
                    // selection, and compression above the minimumCompressSize threshold.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(max)
                            .minSelectNum(1)
                            .isWeChatStyle(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(3)
                            .compress(true)
                            .minimumCompressSize(1024)
                            .isCamera(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(10001);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {

            }
        });
    }

    /**
     * 图片按image[i]加入表单
     */
    public static void addImages(MultipartBody.Builder builder, List<String> paths) {
        // Field names follow list order, so paths [a, b] become image[0] and image[1]; every part
        // is sent with media type image/png.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            builder.addFormDataPart("image[" + i + "]", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
    }
}
