/*
 * Static helpers for Android screens. They cover a list divider that appears once the list leaves
 * its top, copying to the clipboard with a toast, a two-decimal input filter and empty-list views.
 * They map order status codes to display text, fit a size into a box, hide the keyboard and
 * hit-test touches. They also style highlighted or labelled text, show bottom single-choice
 * pickers, apply fonts from assets and end the process. The methods share no state beyond the tag
 * and the public inputFilter instance; each one acts only on the views, context or values passed
 * to it.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.RoundedBackgroundSpan;

import java.util.List;
import java.util.Locale;

import listeners.ItemPickListener;

/**
 * @desc : 视图帮助类
 */
public class ViewUtils {
    private static String TAG = "ViewUtils";

    /**
     * 设置顶部分割线 线 View
     *
     * @param rvList
     * @param adapter
     * @param viewLine
     */
    public static void addSpliScrollListener(RecyclerView rvList,
                                             final BaseQuickAdapter adapter,
                                             final LinearLayoutManager layoutManager,
                                              final View viewLine) {
        // The divider is shown when the first visible item is past position 0, or when item 0 is
        // partly scrolled above the list top. An empty adapter or no visible position hides it.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isVisible = false;
                try {
                    if (adapter.getItemCount() > 0) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition > 0) {
                            isVisible = true;
                            // Returning from inside try still runs the finally block, so the
                            // divider is set to VISIBLE before the method exits.
                            return;
                        } else if (firstVisibleItemPosition == 0) {
                            // With the first visible position at 0, child 0 is that item. A top of
                            // -20 means it is scrolled 20 px up and the divider shows; a top of 0
                            // hides it.
                            int top = recyclerView.getChildAt(0).getTop();
                            if (top < 0) {
                                isVisible = true;
                            } else {
                                isVisible = false;
                            }
                        }
                    }
                } finally {
                    viewLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    /**
     * 复制内容到剪切板
     *
     * @param activity activity
     * @param copyStr  copyStr
     */
    public static void copy(Activity activity, String copyStr) {
        // Uses the clip label "copyContent" for a plain-text clip, then confirms with a short
        // toast built from a string resource.
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("copyContent", copyStr);
        myClipboard.setPrimaryClip(myClip);

        Toaster.showShort(activity.getString(R.string.already_copy_to_clipboard));
    }

    /**
     * Keeps the part after the first dot to two characters. Only input placed after the dot is
     * cut, to the room left once the replaced range is removed. Example: with dest "3.14", typing
     * "5" at the end gives an empty result, while dest "3.1" still accepts it, and edits before
     * the dot pass. Returning null keeps the source as typed.
     */
    public static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which passes unchanged.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            String dindex = dest.toString();
            int dot = dindex.indexOf('.');
            if (dot >= 0 && dstart > dot) {
                // Example of a replacement: with dest "3.14", selecting "4" (dstart 3, dend 4) and
                // typing "56" gives room = 2 - (4 - 1 - 1 - 1) = 1, so only "5" is kept and the
                // text becomes "3.15".
                int room = 2 - (dindex.length() - dot - 1 - (dend - dstart));
                if (end - start > room) {
                    // Math.max keeps the cut at zero length when dest already holds more than two
                    // decimals, so the insertion becomes empty instead of throwing.
                    return source.subSequence(start, start + Math.max(room, 0));
                }
            }
            return null;
        }
    };

    /**
     * 空数据view
     *
     * @param context    context
     * @param emptyResId emptyResId
     * @return View
     */
    public static View getEmptyListView(Context context, @StringRes int emptyResId) {
        // The layout is inflated without a parent, so full-width, wrap-height params are set here
        // explicitly.
        View view = View.inflate(context, R.layout.empty_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        ((TextView) view.findViewById(R.id.tv_text)).setText(emptyResId);
        return view;
    }
    public static View getEmptyListView(Context context, String text) {
        View view = View.inflate(context, R.layout.empty_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        ((TextView) view.findViewById(R.id.tv_text)).setText(text);
        return view;
    }

    /**
     * A non-empty text overrides the string resource; the image resource is applied as the
     * ImageView background, not as its source.
     */
    public static View getEmptyListView2(Context context, @StringRes int emptyResId, int imgResId, String text) {
        View view = View.inflate(context, R.layout.empty_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        TextView tvEmptyText = view.findViewById(R.id.tv_text);
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        imgEmpty.setBackgroundResource(imgResId);
        if (!CommonUtils.isEmpty(text)) {
            tvEmptyText.setText(text);
        } else {
            tvEmptyText.setText(emptyResId);
        }
        return view;
    }

    /**
     * Codes 03, 10 and 15 all map to closed; 04 and 14 share one text, as do 06 and 16. A null
     * code gives the plain unknown text, and any unlisted code is appended, so "07" becomes
     * 未知状态(07).
     */
    public static String getOrderStatusText(String orderStatus) {
        if (orderStatus == null) {
            return "未知状态";
        }
        switch (orderStatus) {
            case "01":
                return "待支付";
            case "03":
            case "15":
                return "已关闭";
            case "04":
            case "14":
                return "待发货";
            case "05":
                return "待收货";
            case "06":
            case "16":
                return "待结单";
            case "09":
                return "已完成";
            case "10":
                return "已关闭";
            case "13":
                return "待签约";
            default:
                return "未知状态(" + orderStatus + ")";
        }
    }

    /**
     * Returns a two-element array of headline and subtext; the subtext never changes. Null becomes
     * "" because a switch on a null String throws. Codes outside the seven listed, including 03,
     * 14, 15 and 16, get the generic headline.
     */
    public static String[] getEmptyTextByOrderStatus(String orderStatus) {
        String text = "";
        String subtext = "快去看看喜欢的商品吧";
        if (orderStatus == null) {
            orderStatus = "";
        }
        switch (orderStatus) {
            case "01":
                text = "暂无待支付订单";
                break;
            case "13":
                text = "暂无待签约订单";
                break;
            case "06":
                text = "暂无待结单订单";
                break;
            case "09":
                text = "暂无已完成订单";
                break;
            case "10":
                text = "暂无已关闭订单";
                break;
            case "05":
                text = "暂无待收货订单";
                break;
            case "04":
                text = "暂无待发货订单";
                break;
            default:
                text = "暂无订单";
        }
        return new String[]{text, subtext};
    }


    /**
     * 获取缩放后的大小
     *
     * @param width  width
     * @param height height
     * @return return
     */
    public static int[] getMatchSize(int realWidth, int realHeight, int width, int height) {
        // Returns null when any dimension is zero, which also keeps the later divisions by those
        // values from running.
        if (realHeight == 0 || realWidth == 0 || width == 0 || height == 0) {
            return null;
        }

        boolean wResult;
        // Case where the real size fits inside the box. A 50x100 image in a 200x200 box has ratios
        // 4 and 2, so wResult is true and the result is 100x200, keeping the box height.
        if (realHeight <= height && realWidth <= width) {
            // Inside the fitting case this holds only when the real size equals the box exactly.
            if (realHeight >= height && realWidth >= width) {
                return new int[]{width, height};
            }
            wResult = (width * 1.0f / realWidth) >= (height * 1.0f / realHeight);
        } else {
            // Case where the real size is larger in at least one side. A 400x100 image in a
            // 200x200 box has ratios 2 and 0.5, so wResult is false and the height becomes 200 / 4
            // = 50, giving 200x50.
            wResult = !((realWidth * 1.0f / width) >= (realHeight * 1.0f / height));
        }
        float z = realWidth * 1.0f / realHeight;

        int imgWidth = width;
        int imgHeight = height;

        if (wResult) {
            // The casts truncate, so results can be one pixel short of the exact aspect.
            imgWidth = (int) (height * z);
        } else {
            imgHeight = (int) (width / z);
        }
        return new int[]{imgWidth, imgHeight};
    }

    /**
     * 获取View在屏幕上的范围
     *
     * @param view 要检测的view
     * @return View范围
     */
    private static RectF getViewRectOnScreen(View view) {
        if (view == null) return null;
        // Uses measured size, so the view must have been measured; an unmeasured view yields a
        // zero-size rectangle.
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0],
                location[1],
                location[0] + w,
                location[1] + h);
    }

    /**
     * 隐藏键盘
     *
     * @param activity Activity
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            // Without a focused view, a new View is used so there is an object to take a window
            // token from.
            focusedView = new View(activity);
        }
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     * @param editText editText
     */
    public static void hideKeyboard(View editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 判断touch范围坐标是否在view上
     *
     * @param view View
     * @param x    x
     * @param y    y
     * @return ture or false
     */
    public static boolean isRectInner(View view, float x, float y) {
        if (view == null) return false;
        boolean result = false;
        RectF rectF = getViewRectOnScreen(view);
        // The comparisons are strict, so points exactly on an edge count as outside. x and y are
        // compared with screen coordinates, so they must be screen-relative too.
        if (rectF.left < x && x < rectF.right
                && rectF.top < y && y < rectF.bottom) {
            result = true;
        }
        return result;
    }


    /**
     * 设置文字
     *
     * @param textView
     * @param text
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) return;

        // Null is shown as empty text, so the view is cleared rather than left with old content.
        if (text == null) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    /**
     * The int goes to TextView.setText(int), which treats it as a string resource id, not as a
     * number to print.
     */
    public static void setText(TextView textView, int text) {
        if (textView == null) return;
        textView.setText(text);
    }

    /**
     * Builds a bottom, non-looping SinglePicker with exactly the two given options, fixed colors
     * and sizes, and the given listener.
     */
    public static void showMyPickerDialog(Activity activity, String title, String attr,String attr1, ItemPickListener onItemPickListener) {
        SinglePicker picker = new SinglePicker(activity, new String[]{
                attr, attr1
        });
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTitleText(title);
        picker.setTitleTextColor(0xFF4D4D4D);
        picker.setTitleTextSize(13);
        picker.setCancelTextColor(0xFF0B3082);
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(0xFF0B3082);
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(0xFF0000FF);//线颜色
        lineConfig.setAlpha(120);//线透明度
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnItemPickListener(onItemPickListener);
        if (onItemPickListener != null) {
            picker.dismiss();
        }
        picker.show();
    }

    /**
     * Same styling as the two-option picker, but items come from attrs and the initial selection
     * comes from defaultSelect.
     */
    public static void showMyPickerListDialog(Activity activity, String title, List<String> attrs, int defaultSelect, ItemPickListener onItemPickListener) {
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        SinglePicker picker = new SinglePicker(activity, attrs);
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTitleText(title);
        picker.setTitleTextColor(0xFF4D4D4D);
        picker.setTitleTextSize(13);
        picker.setCancelTextColor(0xFF0B3082);
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(0xFF0B3082);
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(0xFF0000FF);//线颜色
        lineConfig.setAlpha(120);//线透明度
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(defaultSelect);
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnItemPickListener(onItemPickListener);
        if (onItemPickListener != null) {
            picker.dismiss();
        }
        picker.show();
    }

    /**
     * 高亮搜索文字
     *
     * @param textView
     * @param text
     */
    public static void setTextBold(TextView textView, String text, String searchText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matching is case-insensitive in the default locale, and only the first occurrence is
        // styled. Both text and searchText must be non-null.
        int startPosition0 = text.toLowerCase(Locale.getDefault()).indexOf(searchText.toLowerCase(Locale.getDefault()), 0);

        if (startPosition0 >= 0) {
            int endPosition0 = startPosition0 + searchText.length();
            builder.setSpan(new SearchStyleSpan(Typeface.NORMAL), startPosition0, endPosition0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
    }

    public static void setTextKeywordColor(Context context, TextView textView, String text, String searchText, int res) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        int startPosition0 = text.toLowerCase(Locale.getDefault()).indexOf(searchText.toLowerCase(Locale.getDefault()), 0);

        if (startPosition0 >= 0) {
            int endPosition0 = startPosition0 + searchText.length();
            // Same first-match rule as setTextBold; the color comes from the resource id res.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(res)), startPosition0, endPosition0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
    }


    /**
     * Turns on fake bold in both measure and draw state before the parent applies its style, so
     * measured widths match the bold glyphs actually drawn.
     */
    public static class SearchStyleSpan extends StyleSpan {

        public SearchStyleSpan(int style) {
            super(style);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 不要让 FakeBoldText 消失，在此处设置为 true
            ds.setFakeBoldText(true);
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // 同上
            paint.setFakeBoldText(true);
            super.updateMeasureState(paint);
        }
    }


    /**
     * 杀死当前进程
     */
    public static void killProcess() {
        killCurrentProcess();
    }

    /**
     * 获取当前进程ID并杀死当前进程
     */
    private static void killCurrentProcess() {
        // Kills the calling process by its own pid, ending every thread in it.
        int nPid = android.os.Process.myPid();
        android.os.Process.killProcess(nPid);
    }

    public static void restartApp(String message) {
        if (!CommonUtils.isEmpty(message)) Toaster.showLong(message);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The one-second delay leaves time for the toast to
        // appear before the process ends.
        new Handler().postDelayed(() -> killCurrentProcess(), 1000);
    }


    public static void setCustomFont(Context context, TextView textView) {
        // 检查context和textView是否为空
        if (context == null || textView == null) {
            return;
        }

        try {
            // Loads the asset again on every call. A missing or unreadable file is only logged,
            // and the view keeps its current typeface.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "han.TTF");
            // 设置字体
            textView.setTypeface(customFont);
        } catch (Exception e) {
            // 输出详细的异常信息
            Log.e(TAG, "Failed to load custom font: " + e.getMessage(), e);
        }
    }

    public static void setProductNameWithLabel(TextView textView, String productName, String label) {
        // 检查textView和文字是否为空
        if (textView == null || productName == null || label == null) {
            return;
        }
        // Example: label "New" and name "Tea" give "New Tea"; both spans cover only characters 0
        // to 3, leaving the space and the name unstyled.
        String newProductName = label + " " + productName;

        SpannableString spannable = new SpannableString(newProductName);
        Context context = textView.getContext();
        int backgroundColor = context.getResources().getColor(R.color.c_E3F9F9, null);
        int textColor = context.getResources().getColor(R.color.theme_color, null);
        float horizontalPadding = context.getResources().getDimension(R.dimen.dp_4);
        float radius = context.getResources().getDimension(R.dimen.dp_2);
        float verticalPadding = context.getResources().getDimension(R.dimen.dp_4);

        // 设置自定义的带圆角背景的Span
        spannable.setSpan(new RoundedBackgroundSpan(backgroundColor, textColor, horizontalPadding, verticalPadding, radius), 0, label.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加字体大小调整效果
        float sizeRatio = 0.86f;
        // The label is drawn at 86 percent of the view's text size on top of the rounded
        // background span.
        spannable.setSpan(new RelativeSizeSpan(sizeRatio), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
    }

    public static void setNumFont(Context context, TextView textView) {
        // 检查context和textView是否为空
        if (context == null || textView == null) {
            return;
        }

        try {
            // Same pattern as setCustomFont, but with the num.TTF asset.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "num.TTF");
            // 设置字体
            textView.setTypeface(customFont);
        } catch (Exception e) {
            // 输出详细的异常信息
            Log.e(TAG, "Failed to load num font: " + e.getMessage(), e);
        }
    }


}
