/*
 * Process-wide error handler: initialize installs a default uncaught-exception handler that logs
 * the stack trace, logs a crash report and then exits the process, while handleError lets callers
 * log caught throwables and route them by type. The remaining methods classify a throwable into
 * ErrorType, choose a user-facing message, or log category-specific errors. Only handleError
 * checks the initialization flag; the other public methods log directly through MyLogUtils.
 */
package com.alronor.emotionvalue.architecture;

import android.content.Context;
import android.util.Log;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {

    private static final String TAG = "ErrorHandler";
    /**
     * Volatile so that the double-checked locking in getInstance hands every thread a fully
     * constructed object.
     */
    private static volatile ErrorHandler instance;
    private Context context;
    private boolean isInitialized = false;

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        if (instance == null) {
            synchronized (ErrorHandler.class) {
                if (instance == null) {
                    instance = new ErrorHandler();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        this.isInitialized = true;

        setupGlobalExceptionHandler();
        MyLogUtils.i(TAG, "ErrorHandler initialized");
    }

    private void setupGlobalExceptionHandler() {
        // Replaces whatever default handler was set before, and applies to every thread that has
        // no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleUncaughtException(thread, throwable);
            }
        });
    }

    private void handleUncaughtException(Thread thread, Throwable throwable) {
        try {
            logError("UncaughtException", throwable);
            reportCrash(throwable);
        } catch (Exception e) {
            Log.e(TAG, "Error in uncaught exception handler", e);
        } finally {
            // Runs even if logging throws, so the process exits with status 1 whether or not
            // logging succeeded.
            System.exit(1);
        }
    }

    public void handleError(String tag, Throwable throwable) {
        // Calls made before initialize are dropped with only this log line, so the throwable
        // itself is never logged.
        if (!isInitialized) {
            Log.e(TAG, "ErrorHandler not initialized");
            return;
        }

        logError(tag, throwable);

        // OutOfMemoryError is an Error, not a RuntimeException, so these branches never overlap;
        // checked exceptions and all other Errors fall through to the generic branch.
        if (throwable instanceof RuntimeException) {
            handleRuntimeError((RuntimeException) throwable);
        } else if (throwable instanceof OutOfMemoryError) {
            handleOutOfMemoryError((OutOfMemoryError) throwable);
        } else {
            handleGenericError(throwable);
        }
    }

    private void logError(String tag, Throwable throwable) {
        MyLogUtils.e(tag, getStackTrace(throwable));
    }

    /**
     * Captures the full printStackTrace output, including any cause chain, as one string so it
     * goes out in a single log call.
     */
    private String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    private void handleRuntimeError(RuntimeException e) {
        MyLogUtils.e(TAG, "Runtime error occurred", e);
    }

    private void handleOutOfMemoryError(OutOfMemoryError e) {
        MyLogUtils.e(TAG, "Out of memory error occurred", e);
        // This only requests a collection, and the runtime may ignore the request.
        System.gc();
    }

    private void handleGenericError(Throwable e) {
        MyLogUtils.e(TAG, "Generic error occurred", e);
    }

    public enum ErrorType {
        NETWORK_ERROR("网络错误"),
        DATABASE_ERROR("数据库错误"),
        FILE_ERROR("文件操作错误"),
        PERMISSION_ERROR("权限错误"),
        MEMORY_ERROR("内存错误"),
        UNKNOWN_ERROR("未知错误");

        private final String description;

        ErrorType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    public void handleCriticalError(Throwable throwable) {
        MyLogUtils.e(TAG, "Critical error occurred", throwable);
        recordErrorStatistics(throwable);
    }

    public void recordErrorStatistics(Throwable throwable) {
        // Only logs the ErrorType description at debug level; no counts are kept.
        MyLogUtils.d(TAG, "Error statistics recorded: " + getErrorType(throwable).getDescription());
    }

    private void reportCrash(Throwable throwable) {
        MyLogUtils.d(TAG, "Reporting crash: " + throwable.getMessage());
    }

    /**
     * True for the three listed Error types and their subclasses; ordinary exceptions are never
     * treated as critical here.
     */
    public boolean isCriticalError(Throwable throwable) {
        return throwable instanceof OutOfMemoryError ||
                throwable instanceof StackOverflowError ||
                throwable instanceof NoClassDefFoundError;
    }

    public void handleDatabaseError(Throwable throwable) {
        MyLogUtils.e(TAG, "Database error occurred", throwable);
    }

    public void handleFileError(Throwable throwable) {
        MyLogUtils.e(TAG, "File operation error occurred", throwable);
    }

    public void handleNetworkError(Throwable throwable) {
        MyLogUtils.e(TAG, "Network error occurred", throwable);
    }

    public ErrorType getErrorType(Throwable throwable) {
        // The network checks must come before IOException because all three are IOException
        // subclasses; a ConnectException, for example, would otherwise be classified as
        // FILE_ERROR.
        if (throwable instanceof UnknownHostException ||
                throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException) {
            return ErrorType.NETWORK_ERROR;
        } else if (throwable instanceof OutOfMemoryError) {
            return ErrorType.MEMORY_ERROR;
        } else if (throwable instanceof SecurityException) {
            return ErrorType.PERMISSION_ERROR;
        } else if (throwable instanceof IOException) {
            return ErrorType.FILE_ERROR;
        } else {
            return ErrorType.UNKNOWN_ERROR;
        }
    }

    public String getUserFriendlyErrorMessage(Throwable throwable) {
        // SecurityException and the three specific exceptions below are RuntimeException
        // subclasses, so they must be tested before the RuntimeException branch; for example,
        // NumberFormatException extends IllegalArgumentException and gets the parameter message.
        if (throwable instanceof OutOfMemoryError) {
            return "内存不足，请清理应用缓存后重试";
        } else if (throwable instanceof SecurityException) {
            return "权限不足，请检查应用权限设置";
        } else if (throwable instanceof IllegalArgumentException) {
            return "参数错误，请检查输入内容";
        } else if (throwable instanceof NullPointerException) {
            return "数据异常，请重新操作";
        } else if (throwable instanceof IllegalStateException) {
            return "应用状态异常，请重启应用";
        } else if (throwable instanceof RuntimeException) {
            return "运行时错误，请稍后重试";
        } else {
            return "操作失败，请稍后重试";
        }
    }
}
