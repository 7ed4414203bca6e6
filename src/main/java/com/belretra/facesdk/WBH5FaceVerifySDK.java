/*
 * Single shared instance that configures the face page's WebView and turns its video file-chooser
 * requests into a camera capture. A record call stores the page's callback and starts capture.
 * receiveH5FaceVerifyResult must then receive the activity result; it passes the video Uri, or
 * null, to whichever callback is stored and clears it. The receiving flag blocks a second capture
 * while one is pending.
 */
package com.belretra.facesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Serves the H5 face page: its WebView settings, and the front-camera video it asks for through a
 * file chooser. The recording is answered in H5Activity.onActivityResult (request code 17) and
 * handed to the page's waiting callback. One recording at a time: after a refusal, resetReceive
 * lets the page ask again.
 */
public final class WBH5FaceVerifySDK {
    /**
     * Tied to H5Activity's constant, so results routed there match this request.
     */
    private static final int VIDEO_REQUEST = H5Activity.REQUEST_CODE_H5;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set true when a capture starts, and false on its result or through resetReceive.
     */
    private boolean receiving;

    private WBH5FaceVerifySDK() {
    }

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Lets the page load http content while it is served over https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Appends the package name to the default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + " " + context.getPackageName());
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    public void resetReceive() {
        receiving = false;
    }

    /** True when the page asked for a video and the recording was started (or is under way). */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        // On false the callback is not stored, and the caller handles the chooser itself.
        if (params == null || !asksForVideo(params.getAcceptTypes())) {
            return false;
        }
        mUploadCallbackAboveL = callback;
        // A repeat request while capture is pending replaces the stored callback and returns true,
        // so the result reaches the newest callback.
        return startRecording(activity);
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (!asksForVideo(new String[]{acceptType})) {
            return false;
        }
        mUploadMessage = callback;
        return startRecording(activity);
    }

    public void receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return;
        }
        receiving = false;
        // A cancelled capture or missing data gives null, which tells the WebView that no file was
        // chosen.
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // If both callbacks are set, only the API 21+ one is answered and the other stays stored.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(video == null ? null : new Uri[]{video});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(video);
            mUploadMessage = null;
        }
    }

    private static boolean asksForVideo(String[] acceptTypes) {
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (type != null && type.contains("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startRecording(Activity activity) {
        if (receiving) {
            return true;
        }
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // This extra key is not a MediaStore constant, so camera apps may ignore it.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // With no app to handle capture, the method returns false and receiving stays false.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        // The flag is set before launching, so a request arriving during capture does not start a
        // second one.
        receiving = true;
        activity.startActivityForResult(intent, VIDEO_REQUEST);
        return true;
    }
}
