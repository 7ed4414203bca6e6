/*
 * Groups stateless static helpers used across screens. They show badges and unread counts on
 * views, and open permission prompts that show an IosStyleDialog whose buttons go to listener
 * objects, or that send the user to XXPermissions' settings page. They also clean up lists and
 * strings, map file names and language indexes to codes, and look up resource strings. The public
 * permission entry points only forward to private helpers, and the only state written is the
 * server value stored through SPUtils.
 */
package com.alronor.emotionvalue.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.certificate.CertificateMenuClickListener;
import com.alronor.emotionvalue.activity.login.GroupAndDialogClickListener;
import com.alronor.emotionvalue.dialog.common.IosStyleDialog;
import com.alronor.emotionvalue.model.SortTypeModel;
import com.alronor.emotionvalue.resource.ResourceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import q.rorbin.badgeview.QBadgeView;

public class DataUtil {

    public static final String TAG = "DataUtil";

    /**
     * 在 view 上绑定角标，数量为0时隐藏角标
     */
    public static void addBadgeAt(Context c, View view, int number) {
        // A new badge is created and bound to the target on every call; an earlier badge is not
        // reused.
        QBadgeView badgeView = new QBadgeView(c);
        badgeView.setBadgeNumber(number)
                .setBadgeTextSize(10, true)
                .setGravityOffset(10, 2, true)
                .bindTarget(view);
        // For zero, only direct children of a ViewGroup target that are QBadgeView instances are
        // set to GONE; nested badges and targets that are not ViewGroups are left untouched.
        if (number == 0) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof QBadgeView) {
                        viewGroup.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private static void confirmPermissionDialog(View v) {

    }

    /**
     * Any value that CommonUtils.isEmpty accepts becomes ""; every other value is returned
     * unchanged.
     */
    public static String delEmptyString(String value) {
        String str;
        if (CommonUtils.isEmpty(value)) {
            str = "";
        } else {
            str = value;
        }
        return str;
    }

    /**
     * 去除List中重复的String
     *
     * @param list List<String>
     */
    public static List<String> delRepeatList(List<String> list) {
        boolean flag = false;
        // Null or empty input yields a new empty list; otherwise duplicates collapse through a
        // HashSet, so order is not kept: ["a","b","a"] gives "a" and "b" in hash order.
        if (list != null && list.size() > 0) flag = true;
        List<String> listIds = new ArrayList<>();
        if (flag) {
            Set<String> set = new HashSet<>();
            set.addAll(list);
            listIds.addAll(set);
        }

        return listIds;
    }

    private static void dismissPermissionDialog(View v) {

    }

    private static void requestPermissions(int[] requestCodes, Activity activity, List<String> permissions, View v) {
        // With no request codes the settings page is opened once without a code; otherwise it is
        // opened once per code, so three codes start three activities.
        if (requestCodes.length == 0) {
            XXPermissions.startPermissionActivity(activity, permissions);
            LogUtils.d("onActivityResult abv startPermissionActivity"    );
        } else {
            for (int requestCode : requestCodes) {
                XXPermissions.startPermissionActivity(activity, permissions, requestCode);
                LogUtils.d("onActivityResult abv startPermissionActivity 22"    );
            }
        }
    }

    /**
     * 设置默认服务器
     *
     * @param position
     */
    public static void setDefaultServerUrl(int position) {
        // Positions 0 and 1 each store one fixed base address under "default_server_url" in the
        // default SPUtils file; any other position leaves the stored value as it was.
        if (position == 0) {
            MyLogUtils.d("onItemPicked", "1");
            SPUtils.getInstance().put("default_server_url", "http://203.0.113.10:10001/");
        } else if (position == 1) {
            MyLogUtils.d("onItemPicked", "2");
            SPUtils.getInstance().put("default_server_url", "https://www.server.example/");
        }
    }

    @SuppressLint("SetTextI18n")
    public static void setMessageCount(int count, TextView messageCount) {
        // Zero or negative counts hide the view. Above 99 the text is capped at "99+", 10 to 99
        // use the rectangle background and 1 to 9 the round one: 120 shows "99+", 42 shows "42", 7
        // shows "7".
        if (count > 0) {
            messageCount.setVisibility(View.VISIBLE);
            String text;
            if (count > 99) {
                text = "99+";
                messageCount.setBackgroundResource(R.drawable.shape_circle_rectangle);
            } else if (count > 9 && count <= 99) {
                text = count + "";
                messageCount.setBackgroundResource(R.drawable.shape_circle_rectangle);
            } else {
                text = String.valueOf(count);
                messageCount.setBackgroundResource(R.drawable.shape_circle_ff524c);
            }
            // Horizontal padding of 4 dp, converted to pixels for the view's density, is reapplied
            // on every visible update, and vertical padding is reset to 0.
            int defaultPadding = DensityUtils.dip2px(messageCount.getContext(), 4);
            messageCount.setPadding(defaultPadding, 0, defaultPadding, 0);
            messageCount.setText(text);
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    public static void setUnderlinedText(TextView textView) {
        // OR-ing the underline flag in keeps whatever paint flags the view already has.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void startPermissionActivity(Activity mContext, @NonNull List<String> permissions, String title, String message, int... requestCode) {
        // Confirm goes to GroupAndDialogClickListener with the request codes, this activity, the
        // constant 3 and the permissions; cancel goes to CertificateMenuClickListener(16). What
        // each click does lives in those listeners.
        IosStyleDialog.builder(mContext).title(title).message(message).positiveButton(mContext.getString(R.string.go_to_set), new GroupAndDialogClickListener(requestCode, mContext, 3, permissions)).negativeButton(mContext.getString(R.string.cancel), new CertificateMenuClickListener(16)).show();
    }

    public static void startPermissionActivity2(Activity mContext,String title, String message) {
        // Same dialog without a permission list: confirm goes to DialogClickListener with argument
        // 0, cancel to CertificateMenuClickListener with 17.
        IosStyleDialog.builder(mContext).title(title).message(message).positiveButton(mContext.getString(R.string.go_to_set), new DialogClickListener(mContext,0)).negativeButton(mContext.getString(R.string.cancel), new CertificateMenuClickListener(17)).show();
    }

    /**
     * 跳转到系统设置权限页面
     */
    public static void goToPermissionSettings(Activity activity, View view) {
        openPermissionSettings(activity, view);
    }

    private static void openPermissionSettings(Activity activity, View view) {
        // Passing only the activity opens the permission settings page without naming particular
        // permissions.
        XXPermissions.startPermissionActivity(activity);
    }

    public static void onPermissionDialogCancel(View v) {
        dismissPermissionDialog(v);
    }

    /**
     * 权限对话框按钮点击处理（空实现）
     *
     * @param v 触发点击事件的视图对象
     */
    public static void onPermissionDialogConfirm(View v) {
        confirmPermissionDialog(v);
    }

    /**
     * 权限对话框确认按钮点击处理，跳转到权限设置页面
     *
     * @param requestCodes
     * @param activity
     * @param permissions
     * @param v            触发点击事件的视图对象
     */
    public static void requestPermissionsOnClick(int[] requestCodes, Activity activity, List<String> permissions, View v) {
        requestPermissions(requestCodes, activity, permissions, v);
    }
    /**
     * 将列表转换为逗号分隔的字符串（最后一个元素后不加逗号）
     *
     * @param list 输入的字符串列表
     * @return 逗号分隔的字符串
     */
    public static String listToString(List<String> list) {

        StringBuilder result = new StringBuilder();

        // 检查列表是否为空
        if (list != null && !list.isEmpty()) {
            MyLogUtils.d("btnConfirm", "listToString aaaa" + list.size());


            // Every element except the last is followed by a comma, so ["a","b","c"] becomes
            // "a,b,c" and a single element gets no comma. Null or empty lists give "", and each
            // element is also logged.
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    result.append(list.get(i)).append(",");
                    MyLogUtils.d("btnConfirm", "listToString1111" + list.get(i));
                } else {
                    result.append(list.get(i));
                    MyLogUtils.d("btnConfirm", "listToString2222" + list.get(i));
                }
            }
        }

        return result.toString();
    }

    /**
     * 字符串中间四位替换为****
     *
     * @param phone
     * @return
     */
    public static String replacePhone(String phone) {
        // Only strings of 11 or more characters are masked: indexes 3 to 6 become four asterisks
        // and the rest is kept, so "12345678901" becomes "123****8901". Shorter input is returned
        // as is, and null input throws.
        if (phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        return phone;
    }

    /**
     * @describe 获取列表数据
     */
    public static List<SortTypeModel> geTimeTypeDialogData(Context context) {
        List<SortTypeModel> sortTypeModelList = new ArrayList<>();
        return sortTypeModelList;
    }

    public static List<SortTypeModel> getDialogData(Context context, int contractSelectorValue) {
        List<SortTypeModel> sortTypeModelList = new ArrayList<>();
        return sortTypeModelList;
    }

    public static String getFileType(String value) {
        String type = "";
        if (CommonUtils.isEmpty(value)) {
            return type;
        } else {
            // Matching is by suffix and is case-sensitive: image names give "1", .doc or .docx
            // give "2", .pdf gives "3", and anything else, including "PHOTO.JPG", gives "".
            if (value.endsWith(".jpeg") || value.endsWith(".png") || value.endsWith(".jpg")) {
                type = "1";
            } else if (value.endsWith(".docx") || value.endsWith(".doc")) {
                type = "2";
            } else if (value.endsWith(".pdf")) {
                type = "3";
            } else {
                type = "";
            }
            return type;
        }
    }

    public static String getLanguage(int currentLanguage) {
        String type = "";
        String[] languageArr = new String[]{"zh", "en", "ar", "de", "es", "fr", "it", "ja", "ko", "pt", "ru"};
        // Index 0, negative values and values above 11 fall back to the device's default language
        // code. Values 1 to 11 index the array shifted by one, so 1 gives "zh", 2 gives "en" and
        // 11 gives "ru".
        if (currentLanguage == 0 || currentLanguage < 0 || currentLanguage > languageArr.length) {
            type = Locale.getDefault().getLanguage();
        } else {
            type = languageArr[currentLanguage - 1];
        }
        return type;
    }

    public static String getLanguageName(Context context, int currentLanguage) {
        String languageName = "";
        String[] languageArr = new String[]{context.getString(R.string.following_system), context.getString(R.string.language_chinese), context.getString(R.string.language_english)};

        // Index 0 is the follow-system label, and 1 and 2 are the Chinese and English names,
        // matching what getLanguage returns for 1 and 2; any other index falls back to the
        // follow-system label.
        if (currentLanguage < 0 || currentLanguage >= languageArr.length) {
            languageName = context.getString(R.string.following_system);
        } else {

            languageName = languageArr[currentLanguage];
        }
        return languageName;
    }

    public static String getNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public static String getSexType(int sex) {
        String type;
        // Only 1 and 2 get their own labels; 0 and every other value share the optional-field
        // label.
        if (sex == 0) {
            type = "选填";
        } else if (sex == 1) {
            type = "男";
        } else if (sex == 2) {
            type = "女";
        }else {
            type = "选填";
        }
        return type;
    }

    public static String getString(Context context, int resId) {
        String value;
        // A null context falls back to the ResourceManager singleton instead of failing.
        if (context != null) {
            value = context.getResources().getString(resId);
        } else {
            value = ResourceManager.getInstance().getString(resId);
        }
        return value;
    }

    public static String getString(int resId) {
        return ResourceManager.getInstance().getString(resId);
    }

    private static int safeGetInt(Integer integer) {
        return integer != null ? integer : 0;
    }
}
