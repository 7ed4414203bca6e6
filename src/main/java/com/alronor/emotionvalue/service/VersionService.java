/*
 * Downloads an app update through the system DownloadManager and, once that download finishes,
 * opens the package installer on the file. onStartCommand takes a VersionBean from the start
 * intent and hands it to initDownManager. initDownManager enqueues the download, records its id
 * and registers a completion receiver. The inner receiver reads the shared manager and downloadId
 * fields, ignores other downloads, launches the install screen and stops the service. onDestroy
 * unregisters whatever receiver is still registered.
 */
package com.alronor.emotionvalue.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.alronor.emotionvalue.bean.common.VersionBean;

public class VersionService extends Service {
    private static final String TAG = "VersionService";
    public static final String EXTRA_UPDATE_VERSION = "extra_update_version";

    DownloadCompleteReceiver receiver;

    DownloadManager manager;

    /**
     * -1 means nothing has been enqueued yet; the receiver compares each completion broadcast
     * against this id.
     */
    long downloadId = -1;


    private void initDownManager(VersionBean bean) {
        manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);

        // A second start request replaces the receiver, so the old one is unregistered first and
        // only one stays registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new DownloadCompleteReceiver();

        String url = bean.getDownloadUrl();

        Uri parse = Uri.parse(url);


        DownloadManager.Request request = new DownloadManager.Request(parse);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }

        request.setVisibleInDownloadsUi(true);

        // The last URL path segment becomes the file name, so a path "/files/app.apk" is saved as
        // "app.apk" in the app's external Downloads directory.
        String path = parse.getLastPathSegment();

        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, path);

        downloadId = manager.enqueue(request);

        // Registered after enqueue, so downloadId is already set when a completion broadcast
        // arrives.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }


    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default sticky return lets the system restart the service with a null intent; there
        // is then no version to download, so that start is dropped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        VersionBean updateVersion = intent.getParcelableExtra(EXTRA_UPDATE_VERSION);

        initDownManager(updateVersion);


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class DownloadCompleteReceiver extends BroadcastReceiver {

        public void installApkNew(Uri uri) {
            Intent promptInstall = new Intent();
            promptInstall.setAction(Intent.ACTION_VIEW);
            // A service is not an Activity, so the install screen needs a new task. The read grant
            // lets the installer open the DownloadManager content URI.
            promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            promptInstall.setDataAndType(uri, "application/vnd.android.package-archive");

            try {
                // Uses the enclosing service's startActivity. A failure is only logged, and the
                // service is still stopped afterwards.
                startActivity(promptInstall);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                if (downId == -1 || downId != downloadId) {
                    return;
                }

                Uri uriForDownloadedFile = manager.getUriForDownloadedFile(downId);

                installApkNew(uriForDownloadedFile);

                VersionService.this.stopSelf();
            }
        }

    }


}
