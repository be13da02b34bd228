/*
 * Checks the server for a newer app build and lets the user download it. checkVersionUpdate sends
 * a getVersionInfo post request. When the answer's version code is higher than the installed one,
 * the answer is kept in a static field shared by every instance and posted on the bus.
 * showUpdateDialog and download read that field, so they should be called only after a newer
 * version has been found.
 */
package com.meltazo.lblcus.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.meltazo.framework.net.IEvent;
import com.meltazo.framework.net.PostRequest;
import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.home.my.bean.VersionInfo;

/**
 * Asks the server for the latest version; a newer one is kept and posted on the bus, and the
 * update dialog downloads it with DownloadManager (DwonloadReceiver opens the installer).
 */
public class UpdateAppHelper {
    /**
     * Static, so a found version is kept across the helper instances that newInstance creates.
     */
    private static VersionInfo versionInfo;
    private final Context mContext;

    private UpdateAppHelper(Context context) {
        mContext = context;
    }

    public static UpdateAppHelper newInstance(Context context) {
        return new UpdateAppHelper(context);
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void checkVersionUpdate() {
        // The callback reads the installed package info through the application context.
        final Context appContext = mContext.getApplicationContext();
        CBRequest.IUrlProviderImpl url = new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getVersionInfo";
            }
        };
        RequestExecutor.get(mContext).add(new PostRequest<VersionInfo>(url, new IEvent() {
            @Override
            public void post(Object t) {
                VersionInfo answer = (VersionInfo) t;
                // Error answers and empty payloads end quietly, with no event posted.
                if (ErrorUtils.isError(answer) || answer.data.getReObj() == null) {
                    return;
                }
                try {
                    int installed = appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0).versionCode;
                    // Only a strictly greater code counts: a server code of 12 against an
                    // installed 11 posts the event, while 11 against 11 does not.
                    if (answer.data.getReObj().getVersionCode() > installed) {
                        versionInfo = answer.data.getReObj();
                        BusProvide.getBusProvide().post(versionInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, VersionInfo.class) {
            @Override
            public VersionInfo parseObject(String json) {
                // Overridden so fastjson builds the VersionInfo directly from the raw JSON text.
                return JSON.parseObject(json, VersionInfo.class);
            }
        });
    }

    /**
     * Needs versionInfo to have been set by an earlier successful check, and mContext must be able
     * to host an AlertDialog. The version name lookup can throw NameNotFoundException, which is
     * passed on to the caller.
     */
    public void showUpdateDialog() throws PackageManager.NameNotFoundException {
        String current = Helper.getVersionName(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + versionInfo.getVersionName())
                .setMessage("当前版本：" + current + "\n" + versionInfo.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                }).show();
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getDownUrl()));
        // The file is saved as lblcus.apk in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "lblcus.apk");
        // The APK MIME type lets the finished download be opened by the package installer.
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle("lblcus " + versionInfo.getVersionName());
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the system service runs the download, and the returned id is
        // not kept here.
        manager.enqueue(request);
        T.showShort(mContext, "正在下载新版本");
    }
}
