/*
 * Broadcast receiver that looks up the DownloadManager row for the download id carried in the
 * intent. When that download has finished successfully, it opens the local file with the
 * package-archive MIME type so the system install screen appears.
 */
package com.meltazo.lblcus.common.reciever;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.meltazo.lblcus.utils.L;

public class DwonloadReceiver extends BroadcastReceiver {
    private static final String TAG = "DwonloadReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        // 获得下载任务的 id
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                -1);
        // A missing id extra gives -1. Either way, the install below runs only if a row is found
        // whose status is successful.
        DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
        // 按下载 id 过滤
        myDownloadQuery.setFilterById(reference);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 查询该下载任务
        Cursor myDownload = downloadManager.query(myDownloadQuery);
        // 跳到第一条
        if (myDownload.moveToFirst()
                && myDownload.getInt(myDownload.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
            // The local file name is only logged; the install intent uses the local URI.
            int fileNameIdx = myDownload
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
            int fileUriIdx = myDownload
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String fileName = myDownload.getString(fileNameIdx);
            final String fileUri = myDownload.getString(fileUriIdx);
            L.d(TAG, "onReceive: "+intent.getAction()+"----"+fileUri+"----"+fileName);
            // 打开安装界面
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse(fileUri),"application/vnd.android.package-archive");
            // A receiver's context is not an Activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(install);
            } catch (ActivityNotFoundException e) {
                // If no app handles the APK, the exception is printed and the receiver continues
                // to close the cursor.
                e.printStackTrace();
            }
        }
        // Reached on both branches, so the cursor is closed whether or not an install was started.
        myDownload.close();
    }
}
