/*
 * Starts activities from static helpers that take a varargs list, which can begin with an optional
 * Boolean login flag followed by key/value pairs. Each entry point first asks shouldCheckLogin and
 * isUserLoggedIn. If the flag is true and no user is logged in, it opens the login screen and
 * returns. Otherwise createIntent builds the intent and putExtras walks the pairs, giving each
 * value to putExtraSafely, which picks an Intent.putExtra overload by its runtime type. The public
 * methods log failures and swallow them, so callers never receive an exception.
 */
package com.alronor.emotionvalue.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.base.BaseFragment;
import com.alronor.emotionvalue.manager.UserDataManager;

import java.io.Serializable;

/**
 * Activity启动管理器
 * 
 * <p>提供统一的Activity启动方法，支持Activity和Fragment调用</p>
 * <p>支持三种调用方式：</p>
 * <ol>
 *   <li>直接无参数调用：ActivityStartManager.startActivity(context, TargetActivity.class);</li>
 *   <li>布尔值检查登录：ActivityStartManager.startActivity(context, TargetActivity.class, true);</li>
 *   <li>键值对参数：ActivityStartManager.startActivity(context, TargetActivity.class, "key1", value1, "key2", value2);</li>
 * </ol>
 */
public class ActivityStartManager {
    
    private static final String TAG = "ActivityStartManager";
    
    /**
     * 启动Activity
     * 
     * @param context 上下文
     * @param targetActivity 目标Activity类
     * @param params 参数，可以是：
     *               - 无参数：直接启动
     *               - 单个布尔值：true表示需要检查登录状态
     *               - 键值对：key1, value1, key2, value2, ...
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<? extends Activity> targetActivity, Object... params) {
        // Any exception from building or starting the intent is logged with the target's simple
        // name and dropped.
        try {
            // 检查是否需要登录状态验证
            if (shouldCheckLogin(params) && !isUserLoggedIn()) {
                // The target is not started on this path, and its params are not passed on to the
                // login screen.
                redirectToLogin(context);
                return;
            }
            
            // A leading Boolean flag is skipped when extras are added, so (true, "id", 5) yields a
            // single extra "id".
            Intent intent = createIntent(context, targetActivity, params);
            context.startActivity(intent);
            
        } catch (Exception e) {
            Log.e(TAG, "Failed to start activity: " + targetActivity.getSimpleName(), e);
        }
    }
    
    /**
     * 启动Activity并设置Intent标志
     * 
     * @param context 上下文
     * @param targetActivity 目标Activity类
     * @param flags Intent标志
     * @param params 参数，可以是：
     *               - 无参数：直接启动
     *               - 单个布尔值：true表示需要检查登录状态
     *               - 键值对：key1, value1, key2, value2, ...
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<? extends Activity> targetActivity, int flags, Object... params) {
        try {
            // 检查是否需要登录状态验证
            if (shouldCheckLogin(params) && !isUserLoggedIn()) {
                redirectToLogin(context);
                return;
            }
            
            Intent intent = createIntent(context, targetActivity, params);
            // A flags value of 0 adds nothing to the intent.
            if (flags != 0) {
                intent.addFlags(flags);
            }
            context.startActivity(intent);
            
        } catch (Exception e) {
            Log.e(TAG, "Failed to start activity: " + targetActivity.getSimpleName(), e);
        }
    }
    
    /**
     * 启动Activity并等待返回结果
     * 
     * @param requestCode 请求码
     * @param caller 调用者（Activity或Fragment）
     * @param targetActivity 目标Activity类
     * @param params 参数，可以是：
     *               - 无参数：直接启动
     *               - 单个布尔值：true表示需要检查登录状态
     *               - 键值对：key1, value1, key2, value2, ...
     */
    public static void startActivityForResult(int requestCode, @NonNull Object caller, @NonNull Class<? extends Activity> targetActivity, Object... params) {
        try {
            // Only an Activity or a BaseFragment can issue startActivityForResult here; any other
            // caller returns without starting or logging anything.
            if (!(caller instanceof Activity) && !(caller instanceof BaseFragment)) {
                caller.getClass();
                return;
            }
            
            // 检查是否需要登录状态验证
            if (shouldCheckLogin(params) && !isUserLoggedIn()) {
                // A fragment that has no attached activity yields null here, and then nothing is
                // opened at all.
                Context context = getContextFromCaller(caller);
                if (context != null) {
                    redirectToLogin(context);
                }
                return;
            }
            
            // For a BaseFragment this is its host activity, which is null when the fragment is
            // detached; that case is logged and ends the call.
            Context context = getContextFromCaller(caller);
            if (context == null) {
                Log.e(TAG, "Failed to get context from caller");
                return;
            }
            
            Intent intent = createIntent(context, targetActivity, params);
            
            // The request goes out through the caller itself, so the result comes back to that
            // Activity or fragment under requestCode.
            if (caller instanceof Activity) {
                ((Activity) caller).startActivityForResult(intent, requestCode);
            } else if (caller instanceof BaseFragment) {
                ((BaseFragment) caller).startActivityForResult(intent, requestCode);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Failed to start activity for result", e);
        }
    }
    
    
    
    /**
     * 创建Intent
     */
    private static Intent createIntent(@NonNull Context context, @NonNull Class<? extends Activity> targetActivity, Object... params) {
        Intent intent = new Intent(context, targetActivity);
        
        // With no params the intent carries no extras.
        if (params != null && params.length > 0) {
            putExtras(intent, params);
        }
        
        return intent;
    }
    
    /**
     * 从调用者获取Context
     */
    @Nullable
    private static Context getContextFromCaller(@NonNull Object caller) {
        // An Activity caller matches this branch because Activity is a Context.
        if (caller instanceof Context) {
            return (Context) caller;
        } else if (caller instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) caller;
            return fragment.getActivity();
        }
        return null;
    }
    
    /**
     * 检查是否需要登录状态验证
     * 
     * @param params 参数，如果第一个参数是布尔值true则表示需要检查登录状态
     * @return 是否需要检查登录状态
     */
    private static boolean shouldCheckLogin(Object... params) {
        // 检查第一个参数是否为布尔值，表示需要检查登录状态
        if (params.length > 0 && params[0] instanceof Boolean) {
            // A leading Boolean false also counts as the flag: it turns the check off, and
            // putExtras still skips it.
            return (Boolean) params[0];
        }
        return false;
    }
    
    /**
     * 检查用户是否已登录
     * 
     * @return true表示已登录，false表示未登录
     */
    private static boolean isUserLoggedIn() {
        try {
            return UserDataManager.INSTANCE.isLoggedIn();
        } catch (Exception e) {
            // 获取登录状态失败时视为未登录
            return false;
        }
    }
    
    /**
     * 重定向到登录页面
     * 
     * @param context 上下文
     */
    private static void redirectToLogin(@NonNull Context context) {
        try {
            // The login screen gets no extras and no extra flags.
            Intent loginIntent = new Intent(context, AccountLoginActivity.class);
            context.startActivity(loginIntent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to redirect to login", e);
        }
    }
    
    /**
     * 添加Intent参数（已弃用，请使用putExtras方法）
     * @deprecated 使用 {@link #putExtras(Intent, Object...)} 替代
     */
    @Deprecated
    public static void putExtra(Intent intent, Object... params) {
        // Delegates to putExtras, so the same pairing and flag-skipping rules apply.
        putExtras(intent, params);
    }
    
    /**
     * 添加Intent参数
     */
    private static void putExtras(@NonNull Intent intent, Object... params) {
        // Fewer than two params cannot hold a key/value pair, so an empty array or a lone login
        // flag adds nothing.
        if (params == null || params.length < 2) {
            return;
        }
        
        // 如果第一个参数是布尔值，跳过它（它是登录检查参数）
        int startIndex = 0;
        if (params[0] instanceof Boolean) {
            startIndex = 1;
        }
        
        // 确保参数成对出现
        for (int i = startIndex; i < params.length - 1; i += 2) {
            // The loop stops at length - 1, so an unpaired trailing key is dropped. For example,
            // (true, "a", 1, "b") gives startIndex 1 and puts "a" at i = 1; then i = 3 is not
            // below 3, so "b" is ignored.
            Object keyObj = params[i];
            Object valueObj = params[i + 1];
            
            // A pair whose key is not a String is skipped, and the walk moves on to the next two
            // slots without realigning.
            if (keyObj instanceof String) {
                String key = (String) keyObj;
                putExtraSafely(intent, key, valueObj);
            }
        }
    }
    
    /**
     * 安全添加单个Intent参数
     * 
     * @param intent 目标Intent
     * @param key 参数键
     * @param value 参数值，支持null值
     */
    private static void putExtraSafely(@NonNull Intent intent, @NonNull String key, @Nullable Object value) {
        // A null value leaves the key out of the intent, so the receiver sees its default.
        if (value == null) {
            // 跳过null值
            return;
        }
        
        try {
            // Branch order decides how a value is stored: String and the boxed types are tested
            // before Serializable, and an object that implements both Serializable and Parcelable
            // goes through the Serializable branch.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else if (value instanceof android.os.Parcelable) {
                intent.putExtra(key, (android.os.Parcelable) value);
            } else if (value instanceof String[]) {
                intent.putExtra(key, (String[]) value);
            } else {
                // 对于其他类型的对象，使用toString()作为后备方案
                String stringValue = value.toString();
                // The receiver must read such a value back as a String.
                intent.putExtra(key, stringValue);
            }
        } catch (Exception e) {
            // 出现异常时跳过该参数，不中断启动流程
            value.toString();
        }
    }
}
