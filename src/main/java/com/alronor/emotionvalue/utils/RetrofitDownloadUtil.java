/*
 * Downloads a URL to a file path through one shared Retrofit client and reports start, progress
 * and outcome through a DownloadCallback. downloadFile first answers from an already present,
 * valid file without any request. Otherwise it queues an asynchronous streaming GET, and a
 * successful body is copied to disk on a new background thread by writeResponseBodyToDisk. Every
 * callback call goes through runOnMainThread, so listeners run on the main thread whichever thread
 * raised the event. The Retrofit service and the main-thread Handler are built once, in the
 * private constructor, and shared by all downloads.
 */
package com.alronor.emotionvalue.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 基于Retrofit的文件下载工具类
 */
public class RetrofitDownloadUtil {
    private static final String TAG = "RetrofitDownloadUtil";
    /**
     * Created lazily by getInstance; the constructor is private, so this holds the only instance
     * the class creates.
     */
    private static RetrofitDownloadUtil instance;
    private DownloadService downloadService;
    /**
     * Bound to the main looper so that runnables posted from the network or writer threads execute
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private RetrofitDownloadUtil() {
        initRetrofit();
    }
    
    public static RetrofitDownloadUtil getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (RetrofitDownloadUtil.class) {
                if (instance == null) {
                    instance = new RetrofitDownloadUtil();
                }
            }
        }
        return instance;
    }
    
    private void initRetrofit() {
        // Connection setup is limited to 15 seconds, while each read or write may wait up to 60;
        // retryOnConnectionFailure lets OkHttp retry after some connection failures.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        
        // Retrofit requires a base URL, but downloadFile passes its address through @Url, so an
        // absolute URL given by the caller replaces this one for the request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://example.com/")
                .client(okHttpClient)
                .build();
        
        downloadService = retrofit.create(DownloadService.class);
    }
    
    /**
     * 下载回调接口
     */
    public interface DownloadCallback {
        /**
         * Every method here is invoked on the main thread through runOnMainThread; percentage lies
         * between 0 and 100 when the total is known.
         */
        void onStart();
        void onProgress(long current, long total, int percentage);
        void onSuccess(String filePath);
        void onFailure(String error);
    }
    
    /**
     * 下载接口
     */
    public interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }
    
    /**
     * 检查文件是否有效
     */
    private boolean isFileValid(File file) {
        // A missing or empty file is rejected before any content is read.
        if (file == null || !file.exists() || file.length() == 0) {
            return false;
        }
        
        // 对于PDF文件，检查文件头
        if (file.getName().toLowerCase().endsWith(".pdf")) {
            try (InputStream inputStream = new FileInputStream(file)) {
                byte[] header = new byte[4];
                // Files shorter than four bytes, and files whose header read throws, fall through
                // to the final true and count as valid.
                if (inputStream.read(header) == 4) {
                    String pdfHeader = new String(header);
                    // Only the exact characters %PDF at offset 0 pass; any other header makes a
                    // .pdf file invalid, which triggers a fresh download.
                    return "%PDF".equals(pdfHeader);
                }
            } catch (IOException e) {
                // 读取文件头失败时不视为无效
            }
        }
        
        // Non-PDF files are accepted on existence and non-zero length alone.
        return true;
    }
    
    /**
     * 下载文件
     */
    public void downloadFile(String url, String savePath, DownloadCallback callback) {
        File file = new File(savePath);
        
        // 检查文件是否已存在且有效
        if (file.exists() && file.length() > 0 && isFileValid(file)) {
            // A cached hit skips the network but still replays onStart, a 100% progress and
            // onSuccess, so callers see the same sequence as a finished download.
            runOnMainThread(() -> reportExistingFile(callback, file, savePath));
            return;
        }
        
        // 创建目录
        File parentDir = file.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            // The mkdirs result is not checked; if the directory cannot be made, opening the
            // FileOutputStream in writeResponseBodyToDisk throws and the caller gets onFailure.
            parentDir.mkdirs();
        }
        
        runOnMainThread(callback::onStart);

        // enqueue returns at once; Retrofit delivers onResponse or onFailure later, by default on
        // the Android main thread.
        Call<ResponseBody> call = downloadService.downloadFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A non-2xx code such as 404 ends here as onFailure carrying the status, and no
                // file is written; a 2xx body goes to a new thread because copying it on the
                // callback thread would block the UI.
                if (response.isSuccessful() && response.body() != null) {
                    // 在子线程中处理文件写入，避免阻塞主线程
                    new Thread(() -> writeResponseBodyToDisk(response.body(), savePath, callback)).start();
                } else {
                    String error = "下载失败: HTTP " + response.code();
                    Log.e(TAG, error);
                    runOnMainThread(() -> callback.onFailure(error));
                }
            }
            
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Covers transport errors such as timeouts, DNS failure or a cancelled call, where
                // no HTTP response exists.
                String error = "网络错误: " + t.getMessage();
                Log.e(TAG, error, t);
                runOnMainThread(() -> callback.onFailure(error));
            }
        });
    }
    
    /**
     * 在主线程中返回已存在的文件
     */
    private static void reportExistingFile(DownloadCallback callback, File file, String savePath) {
        // Both current and total are the file length, so listeners get one full-progress event
        // before success.
        callback.onStart();
        callback.onProgress(file.length(), file.length(), 100);
        callback.onSuccess(savePath);
    }
    
    /**
     * 在主线程中报告下载错误
     */
    private static void reportWriteFailure(DownloadCallback callback, IOException e) {
        callback.onFailure("写入文件失败: " + e.getMessage());
    }
    
    /**
     * 在主线程中报告文件操作错误
     */
    private static void reportFileOperationFailure(DownloadCallback callback, IOException e) {
        callback.onFailure("文件操作失败: " + e.getMessage());
    }
    
    /**
     * 在主线程中报告下载进度
     */
    private static void reportProgress(DownloadCallback callback, long current, long total, int percentage) {
        callback.onProgress(current, total, percentage);
    }
    
    /**
     * 在主线程中报告下载成功
     */
    private static void reportSuccess(DownloadCallback callback, String savePath) {
        callback.onSuccess(savePath);
    }
    
    /**
     * 将响应体写入文件
     */
    private void writeResponseBodyToDisk(ResponseBody body, String savePath, DownloadCallback callback) {
        try {
            File file = new File(savePath);
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                byte[] buffer = new byte[4096];
                // contentLength is -1 when the server sends no length; then no onProgress calls
                // are made and only onSuccess follows.
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                long downloadedSize = 0;
                int bytesRead;
                
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    downloadedSize += bytesRead;
                    
                    // 计算并更新进度
                    if (fileSize > 0) {
                        // Multiplying before dividing keeps integer precision: 2048 of 8192 bytes
                        // gives 204800 / 8192 = 25. One progress event is posted per buffer read
                        // of up to 4096 bytes.
                        int percentage = (int) ((downloadedSize * 100) / fileSize);
                        // downloadedSize keeps changing, so the lambda needs this effectively
                        // final copy.
                        long finalDownloadedSize = downloadedSize;
                        runOnMainThread(() -> reportProgress(callback, finalDownloadedSize, fileSize, percentage));
                    }
                }
                
                outputStream.flush();
                runOnMainThread(() -> reportSuccess(callback, savePath));
                
            } catch (IOException e) {
                Log.e(TAG, "写入文件失败", e);
                // Removing the partial file keeps a truncated download from passing the existence
                // check in downloadFile on the next call.
                file.delete();
                runOnMainThread(() -> reportWriteFailure(callback, e));
            } finally {
                // 确保资源被释放
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached only when closing a stream throws, because the inner catch already handles
            // read and write errors.
            Log.e(TAG, "文件操作失败", e);
            runOnMainThread(() -> reportFileOperationFailure(callback, e));
        }
    }
    
    /**
     * 在主线程中执行
     */
    private void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs inline; from any other thread it is queued on
        // mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
    
    /**
     * 取消所有下载请求（当前为空实现）
     */
    public void cancelAll() {
    }
}
