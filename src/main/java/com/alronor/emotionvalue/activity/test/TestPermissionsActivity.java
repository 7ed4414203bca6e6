/*
 * Test screen that asks for the three media read permissions as soon as it is created and, once
 * they are granted, opens the system document picker filtered to PDF. The picked document is
 * copied into the app's external files directory under a fixed name. A save path, saveFile
 * followed by saveFileToUri, lets the user choose a location and then writes placeholder text
 * there. Both flows meet in onActivityResult, which tells them apart by request code.
 */
package com.alronor.emotionvalue.activity.test;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alronor.emotionvalue.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TestPermissionsActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";  // 日志标签
    /**
     * The two request codes must differ because onActivityResult branches on them.
     */
    private static final int REQUEST_CODE_OPEN_DOCUMENT = 1001;  // 用于文件选择的请求码
    private static final int REQUEST_CODE_SAVE_DOCUMENT = 1002;  // 用于保存文件的请求码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_permission);  // 设置布局

        // 请求存储权限
        requestStoragePermissions();
    }

    // 打开文件选择器 - 用于选择文件
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);  // 使用ACTION_OPEN_DOCUMENT来选择文件
        intent.setType("application/pdf");  // 设置文件类型为PDF
        startActivityForResult(intent, REQUEST_CODE_OPEN_DOCUMENT);  // 启动文件选择活动
    }

    // 在 Activity 内发起权限请求
    private void requestStoragePermissions() {

        // 权限请求
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        TestPermissionsActivity.startFilePicker(TestPermissionsActivity.this);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // The interface's default onDenied runs first, and then the toast is shown
                        // whether or not doNotAskAgain is set.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        // 权限被拒绝，提示用户
                        Toast.makeText(TestPermissionsActivity.this, "存储权限被拒绝，无法执行操作", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    // 启动文件选择器
    public static void startFilePicker(TestPermissionsActivity activity) {
        // Static entry point that calls the instance's private openFilePicker; the permission
        // callback uses it after a grant.
        activity.openFilePicker();  // 自定义打开文件选择器的方法
    }

    // 保存文件
    private void saveFile() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);  // 创建文件保存选择
        intent.setType("application/pdf");  // 设置文件类型为PDF
        intent.putExtra(Intent.EXTRA_TITLE, "downloaded_file.pdf");  // 默认保存文件名
        startActivityForResult(intent, REQUEST_CODE_SAVE_DOCUMENT);  // 启动保存文件活动
    }

    // 保存文件到Uri
    private void saveFileToUri(Uri uri) {
        // openOutputStream may return null. In that case nothing is written and no toast is
        // shown.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            if (outputStream != null) {
                // 这里可以写入实际的文件内容，示例中仅写入简单文本
                String content = "This is a sample PDF content.";
                // getBytes() encodes with the platform default charset, so the bytes written
                // depend on that charset.
                outputStream.write(content.getBytes());
                outputStream.close();
                Toast.makeText(this, "文件保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "保存文件失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 活动结果：选择或保存文件后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker result skips all Uri handling; only RESULT_OK gets through.
        if (resultCode == RESULT_OK) {
            // Expects a non-null Intent to come with RESULT_OK. Its data Uri is the document that
            // was picked or created.
            Uri uri = data.getData();

            // The request code picks the flow: 1001 copies a picked file in and 1002 writes to a
            // newly created document. Any other code is ignored.
            if (requestCode == REQUEST_CODE_OPEN_DOCUMENT) {
                // 处理文件选择
                handleUri(uri);
            } else if (requestCode == REQUEST_CODE_SAVE_DOCUMENT) {
                // 处理文件保存
                saveFileToUri(uri);
            }
        }
    }

    // 处理获取到的Uri（文件选择后的回调）
    private void handleUri(Uri uri) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                // 把文件复制到应用专属的外部存储目录
                File outputFile = new File(getExternalFilesDir(null), "downloaded_file.pdf");
                // The local file is opened through ContentResolver with a file Uri, so the result
                // is still a stream that may be null.
                try (OutputStream outputStream = getContentResolver().openOutputStream(Uri.fromFile(outputFile))) {
                if (outputStream != null) {
                    // Copies in 1024-byte chunks; read returns -1 at end of stream, and only the
                    // first length bytes of each chunk are written. For example, a 2500-byte file
                    // is written as 1024, 1024, then 452 bytes.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    Toast.makeText(this, "文件下载成功", Toast.LENGTH_SHORT).show();
                }
                }
            }
        } catch (FileNotFoundException e) {
            // This FileNotFoundException handler sits before the general Exception one because it
            // is a subclass; it covers a Uri that cannot be opened.
            e.printStackTrace();
            Toast.makeText(this, "文件未找到", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "文件操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
