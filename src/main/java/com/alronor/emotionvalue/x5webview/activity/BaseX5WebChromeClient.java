/*
 * Page-facing WebChromeClient for BaseX5WebViewActivity. It replaces the page's JavaScript alert,
 * confirm, prompt and before-unload dialogs with AlertDialogs, and each button settles the pending
 * JsResult. For camera and microphone requests it maps the web resources to Android runtime
 * permissions and stores the request on the activity, whose onRequestPermissionsResult later
 * grants or denies it. The file chooser works the same way: the callback is stored on the
 * activity, which launches the picker and delivers the chosen URIs in onActivityResult. Progress
 * and title events drive the activity's progress bar and title.
 */
package com.alronor.emotionvalue.x5webview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

class BaseX5WebChromeClient extends WebChromeClient {
  /**
   * Used to build dialogs and the prompt's EditText.
   */
  final Context context;
  /**
   * Used for the runtime permission check and request, so the result arrives in that activity's
   * onRequestPermissionsResult.
   */
  final Activity hostActivity;
  /**
   * Owner activity: supplies the log tag and the progress bar binding, and holds the pending
   * permission request and file callback.
   */
  final BaseX5WebViewActivity outer;

  public BaseX5WebChromeClient(BaseX5WebViewActivity outer, Context context, Activity hostActivity) {
    this.outer = outer;
    this.context = context;
    this.hostActivity = hostActivity;
  }

  /**
   * Each handler below settles the JsResult with exactly one confirm or cancel; the page's dialog
   * call waits until one of them runs.
   */
  private static void doAlertConfirm(JsResult result, DialogInterface dialog, int which) {
    result.confirm();
  }

  private static void doBeforeUnloadConfirm(JsResult result, DialogInterface dialog, int which) {
    result.confirm();
  }

  private static void doBeforeUnloadCancel(JsResult result, DialogInterface dialog, int which) {
    result.cancel();
  }

  private static void doConfirmOk(JsResult result, DialogInterface dialog, int which) {
    result.confirm();
  }

  private static void doConfirmCancel(JsResult result, DialogInterface dialog, int which) {
    result.cancel();
  }

  /**
   * Passes whatever was typed back to the page as the prompt's return value, which can be an empty
   * string.
   */
  private static void doPromptConfirm(JsPromptResult result, EditText editText, DialogInterface dialog, int which) {
    result.confirm(editText.getText().toString());
  }

  @Override
  public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
    // Non-cancelable, so the dialog can only close through a button, and a button is the only path
    // that settles the result.
    new AlertDialog.Builder(context)
            .setTitle("JS弹窗Override")
            .setMessage(message)
            .setPositiveButton("OK", (dialog, which) -> doAlertConfirm(result, dialog, which))
            .setCancelable(false)
            .show();
    // Returning true tells WebView this client has taken over the dialog, so it shows none of its
    // own.
    return true;
  }

  @Override
  public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
    new AlertDialog.Builder(context)
            .setTitle("页面即将跳转")
            .setMessage(message)
            .setPositiveButton("OK", (dialog, which) -> doBeforeUnloadConfirm(result, dialog, which))
            .setNegativeButton("Cancel", (dialog, which) -> doBeforeUnloadCancel(result, dialog, which))
            .setCancelable(false)
            .show();
    return true;
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
    new AlertDialog.Builder(context)
            .setTitle("JS弹窗Override")
            .setMessage(message)
            .setPositiveButton("OK", (dialog, which) -> doConfirmOk(result, dialog, which))
            .setNegativeButton("Cancel", (dialog, which) -> doConfirmCancel(result, dialog, which))
            .setCancelable(false)
            .show();
    return true;
  }

  @Override
  public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
    EditText editText = new EditText(context);
    // Password variation masks the typed text on screen.
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    new AlertDialog.Builder(context)
            .setTitle("JS弹窗Override")
            .setMessage(message)
            .setView(editText)
            .setPositiveButton("OK", (dialog, which) -> doPromptConfirm(result, editText, dialog, which))
            .setCancelable(false)
            .show();
    return true;
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    Log.i(BaseX5WebViewActivity.getTAG(outer), "onPermissionRequest: " + Arrays.toString(request.getResources()));
    // Stored before any check so the activity can still resolve the request once the permission
    // dialog returns.
    BaseX5WebViewActivity.setPermissionRequest(outer, request);
    String[] required = new String[]{
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
    };
    ArrayList<String> grantList = new ArrayList<>();
    // Example: resources [VIDEO_CAPTURE, AUDIO_CAPTURE] give grantList [CAMERA, RECORD_AUDIO]; any
    // other resource adds nothing to the list.
    for (String resource : request.getResources()) {
      if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
        grantList.add(required[0]);
      } else if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
        grantList.add(required[1]);
      }
    }
    ArrayList<String> toRequest = new ArrayList<>();
    for (String permission : grantList) {
      if (ContextCompat.checkSelfPermission(hostActivity, permission)
              != PackageManager.PERMISSION_GRANTED) {
        toRequest.add(permission);
      }
    }
    // When nothing is missing, every requested resource is granted at once, including resources
    // that have no mapped permission.
    if (toRequest.isEmpty()) {
      Log.i(BaseX5WebViewActivity.getTAG(outer), "onPermissionRequest: grant");
      request.grant(request.getResources());
      return;
    }
    Log.i(BaseX5WebViewActivity.getTAG(outer), "onPermissionRequest: " + toRequest);
    // Code 101 must equal REQUEST_PERMISSION_CODE in the activity, or the result there is ignored
    // and the web request is never settled.
    ActivityCompat.requestPermissions(hostActivity, toRequest.toArray(new String[0]), 101);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    Log.i(BaseX5WebViewActivity.getTAG(outer), "onProgressChanged: " + view + ", progress: " + newProgress);
    // Example: 42 shows the bar at 42; 100 hides it.
    if (newProgress < 100) {
      outer.binding.progressBar.setVisibility(View.VISIBLE);
      outer.binding.progressBar.setProgress(newProgress);
      return;
    }
    outer.binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    Log.i(BaseX5WebViewActivity.getTAG(outer), "onReceivedTitle: " + title);
    // Null or empty titles are skipped, so the previous title stays.
    if (title != null && !title.isEmpty()) {
      outer.setTitle(title);
    }
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    Log.i(BaseX5WebViewActivity.getTAG(outer), "onShowFileChooser: " + fileChooserParams.getMode());
    // The callback is stored first because returning true commits this client to delivering a
    // result through it later, in the activity's onActivityResult.
    BaseX5WebViewActivity.setFilePathCallback(outer, filePathCallback);
    // MODE_OPEN_MULTIPLE becomes true, which makes the picker intent allow several files.
    BaseX5WebViewActivity.openFileChooser(outer, fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
    return true;
  }
}
