/*
 * Runs a countdown that keeps a set of TextViews and other views in step with it, and is built
 * through the nested Builder. The Builder gathers the views, a Configuration of texts, colors and
 * format, and three optional listeners; build() requires at least one TextView and supplies a
 * default finished text. startTimer() marks the timer as running, calls the start listener and
 * starts the base countdown. Each tick writes the formatted seconds to every TextView, disables
 * all managed views and calls the tick listener. onFinish writes the finished text, color and
 * background, re-enables the views and calls the finish listener; pause() and resume() only flip a
 * flag that makes ticks be skipped.
 */
package com.alronor.emotionvalue.view.common.count_down_timer;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alronor.emotionvalue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用倒计时管理器
 * 支持多种文本样式、状态管理和回调机制
 */
public class GenericCountDownTimer extends CountDownTimer {

    /**
     * 配置类，用于指定不同的文本格式
     */
    private final Configuration config;
    /**
     * 需要管理的所有TextView
     */
    private final List<TextView> textViews;
    /**
     * 需要控制可点击状态的View列表
     */
    private final List<View> clickableViews;
    /**
     * 上下文，用于获取字符串资源
     */
    private final Context context;
    /**
     * 倒计时Tick回调
     */
    private OnTickListener onTickListener;
    /**
     * 倒计时结束回调
     */
    private OnFinishListener onFinishListener;
    /**
     * 倒计时开始回调
     */
    private OnStartListener onStartListener;
    /**
     * 倒计时是否正在运行中
     */
    private boolean isRunning = false;
    /**
     * 倒计时是否已暂停
     */
    private boolean isPaused = false;
    /**
     * 剩余时间（毫秒值）
     */
    private long remainingTime = 0;

    /**
     * 构造函数
     */
    private GenericCountDownTimer(Builder builder) {
        // The duration and tick interval are fixed here and cannot change afterwards. cancelTimer
        // followed by startTimer reruns the full duration.
        super(builder.millisInFuture, builder.countDownInterval);
        // The Configuration object is shared with the Builder rather than copied. Builder setters
        // called after build() therefore still change what this timer shows.
        this.config = builder.config;
        // The view lists are copied, so views added to the Builder after build() are not managed
        // by this timer.
        this.textViews = new ArrayList<>(builder.textViews);
        this.clickableViews = new ArrayList<>(builder.clickableViews);
        this.context = builder.context;
        this.onTickListener = builder.onTickListener;
        this.onFinishListener = builder.onFinishListener;
        this.onStartListener = builder.onStartListener;
    }

    /**
     * 格式化显示文本
     */
    private String formatText(long seconds) {
        // A custom format takes priority over textFormat whatever that holds. For example, "剩余时间:
        // %d秒" with 30 gives "剩余时间: 30秒".
        if (config.customTickTextFormat != null) {
            return String.format(config.customTickTextFormat, seconds);
        }

        switch (config.textFormat) {
            case SECONDS_ONLY:
                return seconds + "s";
            case PARENTHESES_SECONDS:
                return "(" + seconds + "s)";
            case CUSTOM_PREFIX:
                // Example: a prefix P and 59 seconds give P + "(59s)".
                return config.tickTextPrefix + "(" + seconds + "s)";
            case CUSTOM_SUFFIX:
                return "(" + seconds + "s)" + config.tickTextSuffix;
            // FULL_FORMAT is normally set together with customTickTextFormat, which returns above.
            // Reaching this case through setTextFormat yields the same text as CUSTOM_SUFFIX.
            case FULL_FORMAT:
                return "(" + seconds + "s)" + config.tickTextSuffix;
            default:
                return "(" + seconds + "s)";
        }
    }

    /**
     * 设置可点击状态
     */
    private void setClickableState(boolean clickable) {
        // Null entries are skipped. TextViews are toggled as well, so they lock and unlock
        // together with the explicit clickable views.
        for (View view : clickableViews) {
            if (view != null) {
                view.setClickable(clickable);
            }
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setClickable(clickable);
            }
        }
    }

    /**
     * 更新TextView文本
     */
    private void updateTextViews(long seconds) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setText(formatText(seconds));

                // When no tick color is set, the view keeps whatever color it already has.
                if (config.tickTextColor != null) {
                    textView.setTextColor(config.tickTextColor);
                }
            }
        }
    }

    /**
     * 更新TextView完成状态
     */
    private void updateTextViewsFinished() {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setText(config.finishedText);

                if (config.finishedTextColor != null) {
                    textView.setTextColor(config.finishedTextColor);
                }

                // The finished background is applied only here and is never reverted on later
                // ticks.
                if (config.finishedBackground != null) {
                    textView.setBackgroundResource(config.finishedBackground);
                }
            }
        }
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        // The base cancel stops any further onTick or onFinish calls. Clearing isRunning lets
        // startTimer run again; the views keep the text and clickable state they had at the last
        // tick.
        super.cancel();
        isRunning = false;
        isPaused = false;
        remainingTime = 0;
    }

    /**
     * 获取当前剩余时间（毫秒）
     */
    public long getRemainingTime() {
        // Holds the value from the last tick that was not skipped. It is 0 before the first tick
        // and after finish or cancel.
        return remainingTime;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onFinish() {
        // State is reset before the UI update and the listener, so the finish listener already
        // sees a stopped timer.
        isRunning = false;
        isPaused = false;
        remainingTime = 0;

        updateTextViewsFinished();
        setClickableState(true);

        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Paused ticks are dropped while the base countdown keeps counting. After resume, the next
        // tick shows the real time left; for example, pausing at 40 s for 10 s resumes at about 30
        // s. onFinish does not check the flag, so it still fires at the original end.
        if (isPaused) {
            return;
        }

        remainingTime = millisUntilFinished;
        // Truncates toward zero: 59,999 ms gives 59. With a 500 ms interval, most second values
        // are shown on two consecutive ticks.
        long seconds = millisUntilFinished / 1000;

        updateTextViews(seconds);
        // The views are disabled on each tick rather than in startTimer, so they stay clickable
        // until the first tick arrives.
        setClickableState(false);

        if (onTickListener != null) {
            onTickListener.onTick(millisUntilFinished, seconds);
        }
    }

    /**
     * 暂停计时器
     */
    public void pause() {
        // This has an effect only after startTimer; a timer started through the base start() never
        // has isRunning set.
        if (isRunning && !isPaused) {
            isPaused = true;
        }
    }

    /**
     * 恢复计时器
     */
    public void resume() {
        if (isRunning && isPaused) {
            isPaused = false;
        }
    }

    /**
     * 启动倒计时
     */
    public void startTimer() {
        // Without this guard a second call would restart the base countdown from the full
        // duration.
        if (isRunning) {
            return;
        }

        isRunning = true;
        isPaused = false;

        // The start listener runs before the base countdown begins, so it always precedes the
        // first tick.
        if (onStartListener != null) {
            onStartListener.onStart();
        }

        super.start();
    }

    /**
     * 倒计时结束回调
     */
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 倒计时开始回调
     */
    public interface OnStartListener {
        void onStart();
    }

    /**
     * 倒计时Tick回调
     */
    public interface OnTickListener {
        void onTick(long millisUntilFinished, long secondsUntilFinished);
    }

    /**
     * 配置类
     */
    public static class Configuration {
        /**
         * 倒计时Tick文本前缀
         */
        String tickTextPrefix;
        /**
         * 结束时的文本（如"获取验证码"）
         */
        String finishedText;
        /**
         * 文本样式格式
         */
        TextFormat textFormat = TextFormat.PARENTHESES_SECONDS;
        /**
         * 文本Tick时的颜色
         */
        @ColorInt
        Integer tickTextColor;
        /**
         * 结束文本颜色
         */
        @ColorInt
        Integer finishedTextColor;
        /**
         * 结束时的背景
         */
        @DrawableRes
        Integer finishedBackground;
        /**
         * 自定义Tick文本格式
         */
        String customTickTextFormat;
        /**
         * 倒计时Tick文本后缀
         */
        String tickTextSuffix;

        /**
         * Null fields mean the value was not set. textFormat defaults to PARENTHESES_SECONDS, so
         * "(60s)" is shown when nothing else is configured.
         */
        public Configuration() {
        }
    }

    /**
     * 文本格式类型
     */
    public enum TextFormat {
        /**
         * 仅秒数，如 "60s"
         */
        SECONDS_ONLY,
        /**
         * 带括号，如 "(60s)"
         */
        PARENTHESES_SECONDS,
        /**
         * 自定义前缀，如 "重新发送(60s)"
         */
        CUSTOM_PREFIX,
        /**
         * 自定义后缀，如 "(60s)后重新发送"
         */
        CUSTOM_SUFFIX,
        /**
         * 完整自定义，如 "剩余: 60秒"
         */
        FULL_FORMAT
    }

    /**
     * 构建器
     */
    public static class Builder {
        /**
         * This instance is handed to the built timer as is.
         */
        private final Configuration config = new Configuration();
        private final List<TextView> textViews = new ArrayList<>();
        private final List<View> clickableViews = new ArrayList<>();
        private final long millisInFuture;
        private final long countDownInterval;
        private final Context context;
        private OnTickListener onTickListener;
        private OnFinishListener onFinishListener;
        private OnStartListener onStartListener;

        /**
         * The context is used immediately by the configure methods and build() to resolve strings
         * and colors.
         */
        public Builder(long millisInFuture, long countDownInterval, @NonNull Context context) {
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
            this.context = context;
        }

        /**
         * 添加可点击的View
         */
        public Builder addClickableView(@NonNull View view) {
            // Views are not de-duplicated; adding the same view twice only toggles it twice.
            clickableViews.add(view);
            return this;
        }

        /**
         * 批量添加可点击的View
         */
        public Builder addClickableViews(@NonNull List<View> views) {
            clickableViews.addAll(views);
            return this;
        }

        /**
         * 添加需要管理的TextView
         */
        public Builder addTextView(@NonNull TextView textView) {
            textViews.add(textView);
            return this;
        }

        /**
         * 批量添加TextView
         */
        public Builder addTextViews(@NonNull List<TextView> textViews) {
            this.textViews.addAll(textViews);
            return this;
        }

        /**
         * 构建计时器
         */
        public GenericCountDownTimer build() {
            // Clickable views alone are not enough: the finished text has nowhere to go without a
            // TextView.
            if (textViews.isEmpty()) {
                throw new IllegalStateException("At least one TextView must be added");
            }

            // 如果没有设置finishedText，使用默认的
            if (config.finishedText == null) {
                config.finishedText = context.getString(R.string.to_obtain);
            }

            return new GenericCountDownTimer(this);
        }

        /**
         * 重置密码格式配置
         */
        public Builder configureForPasswordReset() {
            // This overwrites the prefix, finished text, format and both colors; later setters
            // override it in turn. A custom tick format set earlier remains and still takes
            // priority in formatText.
            config.tickTextPrefix = context.getString(R.string.re_send);
            config.finishedText = context.getString(R.string.to_obtain);
            config.textFormat = TextFormat.CUSTOM_PREFIX;
            config.tickTextColor = context.getColor(R.color.c_999999);
            config.finishedTextColor = context.getColor(R.color.theme_color);
            return this;
        }

        /**
         * 验证码格式配置
         */
        public Builder configureForVerificationCode() {
            // The suffix joins two resource strings, so a tick reads "(59s)" followed by both
            // strings. Unlike the password preset, the two colors are fixed hex values rather than
            // resources.
            config.tickTextSuffix = context.getString(R.string.after) + context.getString(R.string.re_send);
            config.finishedText = context.getString(R.string.please_to_obtain);
            config.textFormat = TextFormat.CUSTOM_SUFFIX;
            config.tickTextColor = Color.parseColor("#999999");
            config.finishedTextColor = Color.parseColor("#0B3082");
            return this;
        }

        /**
         * 设置自定义Tick文本格式
         *
         * @param format 格式字符串，使用%d表示秒数
         */
        public Builder setCustomTickTextFormat(@NonNull String format) {
            // Switching to FULL_FORMAT is only a marker, because formatText uses the custom string
            // whenever it is non-null.
            config.customTickTextFormat = format;
            config.textFormat = TextFormat.FULL_FORMAT;
            return this;
        }

        /**
         * 设置结束时的背景
         */
        public Builder setFinishedBackground(@DrawableRes int backgroundRes) {
            config.finishedBackground = backgroundRes;
            return this;
        }

        /**
         * 设置结束时的文本
         */
        public Builder setFinishedText(@NonNull String text) {
            config.finishedText = text;
            return this;
        }

        /**
         * 设置结束文本颜色
         */
        public Builder setFinishedTextColor(@ColorInt int color) {
            config.finishedTextColor = color;
            return this;
        }

        /**
         * 设置结束回调
         */
        public Builder setOnFinishListener(@Nullable OnFinishListener listener) {
            this.onFinishListener = listener;
            return this;
        }

        /**
         * 设置开始回调
         */
        public Builder setOnStartListener(@Nullable OnStartListener listener) {
            this.onStartListener = listener;
            return this;
        }

        /**
         * 设置Tick回调
         */
        public Builder setOnTickListener(@Nullable OnTickListener listener) {
            this.onTickListener = listener;
            return this;
        }

        /**
         * 设置文本格式
         */
        public Builder setTextFormat(@NonNull TextFormat format) {
            config.textFormat = format;
            return this;
        }

        /**
         * 设置Tick文本颜色
         */
        public Builder setTickTextColor(@ColorInt int color) {
            config.tickTextColor = color;
            return this;
        }

        /**
         * 设置Tick文本前缀
         */
        public Builder setTickTextPrefix(@NonNull String prefix) {
            // The prefix and suffix setters each switch the format, so only the one called last
            // decides which text appears.
            config.tickTextPrefix = prefix;
            config.textFormat = TextFormat.CUSTOM_PREFIX;
            return this;
        }

        /**
         * 设置Tick文本后缀
         */
        public Builder setTickTextSuffix(@NonNull String suffix) {
            config.tickTextSuffix = suffix;
            config.textFormat = TextFormat.CUSTOM_SUFFIX;
            return this;
        }
    }
}
