/*
 * Reacts to the system DownloadManager completion broadcast. It looks up the finished download by
 * id and reports the outcome on the default EventBus: EventDownSuccess carries the local file
 * path, and EventDownFail carries nothing. The receiver itself keeps no state.
 */
package com.velnono.manager.ui.base;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.velnono.manager.ui.base.model.EventDownFail;
import com.velnono.manager.ui.base.model.EventDownSuccess;

import org.greenrobot.eventbus.EventBus;

/*下载完成广播，通知下载结果*/
public class DownLoadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // A missing id extra gives -1. Whatever id is used, an empty query result makes
            // moveToFirst return false, and no event is posted.
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            query.setFilterById(downId);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // 获取文件下载路径
                        String fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        String fileName = null;
                        // Above Android 6.0 the path comes from the parsed local URI, because a
                        // file URI's path component is the file path. On 6.0 and below the local
                        // filename column is read directly. fileName stays null when the URI is
                        // null.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            if (fileUri != null) {
                                fileName = Uri.parse(fileUri).getPath();
                            }
                        } else {//Android 6.0 及以下
                            fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }
                        //根据下载状态通知结果
                        int statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(statusColumn);
                        // Only successful and failed statuses post an event; any other status
                        // posts nothing.
                        if(status == DownloadManager.STATUS_SUCCESSFUL){
                            EventBus.getDefault().post(new EventDownSuccess(fileName));
                        }else if(status == DownloadManager.STATUS_FAILED){
                            EventBus.getDefault().post(new EventDownFail());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    cursor.close();

                }
            }
        }
    }
}
