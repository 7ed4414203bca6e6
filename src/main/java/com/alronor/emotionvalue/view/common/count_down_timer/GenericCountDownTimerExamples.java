/*
 * Builds GenericCountDownTimer instances in several setups: the verification-code and
 * password-reset presets, a custom format, two TextViews with listener-driven text, and lifecycle
 * and pause demonstrations. The create methods return timers that are not yet started; the
 * demonstrate and migration methods start theirs at once and keep no reference to them. The two
 * static helpers are reached through TimerExamplesListener: one restyles the send button when a
 * countdown ends, and one rewrites both TextViews on each tick.
 */
package com.alronor.emotionvalue.view.common.count_down_timer;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alronor.emotionvalue.R;

/**
 * 使用示例：演示如何使用GenericCountDownTimer的新特性
 * <p>
 * 主要演示内容：
 * 1. 使用预配置设置创建计时器
 * 2. 自定义Tick文本格式和颜色
 * 3. 回调处理机制（开始、进度、结束）
 * 4. 从旧版CustomPwdCountDownTimer到新版本的迁移示例
 * 5. 计时器的启动和状态查询
 */
public class GenericCountDownTimerExamples {

    /**
     * 依赖的上下文，用于访问资源
     */
    private Context context;

    /**
     * 第一个显示倒计时的TextView，适用于主要状态展示
     */
    private TextView textView1;

    /**
     * 第二个显示倒计时的TextView，适用于辅助状态展示
     */
    private TextView textView2;

    /**
     * 用于重新发送验证码的按钮，倒计时期间禁用
     */
    private TextView clickSendButton;

    /**
     * 构造函数，初始化所有必需的组件
     *
     * @param context        应用上下文
     * @param textView1      第一个显示倒计时的TextView
     * @param textView2      第二个显示倒计时的TextView
     * @param clickSendButton 发送验证码的按钮
     */
    public GenericCountDownTimerExamples(
            Context context,
            TextView textView1,
            TextView textView2,
            TextView clickSendButton
    ) {
        // These views are shared by every timer built here; a view in two running timers would
        // receive both timers' updates.
        this.context = context;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.clickSendButton = clickSendButton;
    }

    /**
     * 验证码计时结束时恢复发送按钮的样式
     */
    static void showVerificationCodeUnsent(GenericCountDownTimerExamples examples) {
        // This runs from the finish listener after the timer has already re-enabled the button, so
        // this background and color are applied last.
        examples.clickSendButton.setBackgroundResource(R.drawable.auth_code_unsend_shape);
        examples.clickSendButton.setTextColor(Color.parseColor("#0B3082"));
    }

    /**
     * 多TextView计时器每次滴答时分别更新两个TextView的文本
     */
    static void updateMultiTextViewsOnTick(GenericCountDownTimerExamples examples, long millisUntilFinished,
            long secondsUntilFinished) {
        // The tick listener runs after the timer has written its own text, so these strings
        // replace the formatted text on every tick. A tick at 119,400 ms shows "(119s)后重新发送" and
        // "剩余时间: 119秒".
        examples.textView1.setText("(" + secondsUntilFinished + "s)后重新发送");
        examples.textView2.setText("剩余时间: " + secondsUntilFinished + "秒");
    }

    /**
     * 使用预配置设置创建验证码计时器
     * <p>
     * 配置的内容：
     * - 时长：60秒
     * - 倒计时间隔：1秒
     * - 倒计时文本格式："(秒数s)" + R.string.after + R.string.re_send
     * - 倒计时结束文本：R.string.please_to_obtain
     * - 可点击视图：clickSendButton会在倒计时期间禁用
     *
     * @return 配置好的验证码计时器实例
     */
    public GenericCountDownTimer createVerificationCodeTimer() {
        // 创建并配置一个验证码专用的计时器构建器
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                60000,         // 倒计时总时长：60000毫秒（60秒）
                1000,          // 倒计时间隔：每1000毫秒触发一次onTick回调
                this.context   // 传入上下文，用于访问资源字符串
        );

        // The button is only a clickable view, so the timer never changes its text; the finish
        // listener restyles it instead. The caller must call startTimer on the returned timer.
        return builder
                .addTextView(textView1)                      // 将TextView添加到计时器管理列表
                .addClickableView(clickSendButton)           // 添加可点击的视图，计时期间禁用
                .configureForVerificationCode()              // 应用验证码专用配置
                // 配置后的设置：
                // - 文本格式：CUSTOM_SUFFIX（(秒数) + 后缀）
                // - 计时文本颜色：#999999（灰色，表示不可点击）
                // - 完成文本颜色：#0B3082（深蓝色，表示可点击）
                // - 完成文本：使用R.string.please_to_obtain
                .setOnTickListener((millisUntilFinished, secondsUntilFinished) ->
                        System.out.println("Remaining: " + secondsUntilFinished + " seconds"))  // 设置每秒回调
                .setOnFinishListener(new TimerExamplesListener(this))  // 设置结束回调
                .build();                                    // 构建并返回计时器实例
    }

    /**
     * 使用预配置设置创建重置密码计时器
     * <p>
     * 使用场景：忘记密码、重置密码、修改密码等场景
     *
     * @return 配置好的重置密码计时器实例
     */
    public GenericCountDownTimer createPasswordResetTimer() {
        // 创建并配置一个密码重置计时器
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                60000,         // 倒计时总时长：60000毫秒（60秒）
                1000,          // 倒计时间隔：每1000毫秒触发一次onTick回调
                this.context   // 传入上下文
        );

        // With no clickable view added, only textView1 itself is locked and unlocked. A tick shows
        // the resend string followed by "(59s)".
        return builder
                .addTextView(textView1)                      // 添加要监听的TextView
                .configureForPasswordReset()                 // 应用密码重置专用配置
                // 配置后的设置：
                // - 文本格式：CUSTOM_PREFIX（前缀(秒数)）
                // - 计时文本颜色：R.color.c_999999
                // - 完成文本颜色：R.color.theme_color
                // - 前缀：使用R.string.re_send
                // - 完成文本：使用R.string.to_obtain
                .setOnTickListener((millisUntilFinished, secondsUntilFinished) -> {
                })                                           // 设置每秒回调
                .setOnFinishListener(() -> {
                })                                           // 设置结束回调
                .build();                                    // 构建并返回计时器实例
    }

    /**
     * 使用完整自定义格式创建计时器
     * <p>
     * 特性：
     * - 总时长：30000毫秒（30秒）
     * - 间隔：500毫秒（更细致的倒计时）
     * - 支持两个TextView同步显示
     * - 自定义完成文本："完成!"
     *
     * @return 配置好的高度自定义计时器实例
     */
    public GenericCountDownTimer createCustomTimer() {
        // 创建并配置一个高度自定义的计时器
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                30000,         // 倒计时总时长：30000毫秒（30秒）- 短时倒计时
                500,           // 倒计时间隔：每500毫秒触发一次onTick回调 - 细粒度更新
                this.context   // 传入上下文
        );

        // The custom format overrides any TextFormat, and both TextViews get the same red text.
        // With a 500 ms interval each second value appears about twice.
        return builder
                .addTextView(textView1)                      // 第一个TextView
                .addTextView(textView2)                      // 第二个TextView
                .addClickableView(clickSendButton)           // 可点击视图在计时期间禁用
                .setCustomTickTextFormat("剩余时间: %d秒")   // 自定义格式：剩余时间: 30秒
                .setTickTextColor(Color.RED)                 // 设置滴答文本颜色为红色
                .setFinishedText("完成!")                    // 完全自定义的完成文本
                .setFinishedTextColor(Color.BLUE)            // 完成时文本颜色为蓝色，表示可点击状态
                .setOnTickListener((millisUntilFinished, secondsUntilFinished) -> {
                })                                           // 每次的滴答回调
                .setOnFinishListener(() -> {
                })                                           // 计时结束时的回调
                .build();                                    // 构建并返回计时器实例
    }

    /**
     * 使用多个TextView的计时器实例
     * <p>
     * 用途：同时在两个不同的位置展示倒计时信息
     * <p>
     * 特性：
     * - 总时长：120000毫秒（120秒，2分钟）
     * - 间隔：1000毫秒（每秒更新一次）
     * - 文本格式：CUSTOM_SUFFIX，每次滴答后由回调分别改写两个TextView的文本
     * - 所有TextView统一颜色
     *
     * @return 配置好的多TextView计时器实例
     */
    public GenericCountDownTimer createMultiTextViewTimer() {
        // 创建一个同时管理多个TextView的计时器
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                120000,        // 倒计时总时长：120000毫秒（120秒，2分钟）
                1000,          // 倒计时间隔：每1000毫秒触发一次onTick回调
                this.context   // 传入上下文
        );

        // Because the suffix is set after the prefix, the format ends up as CUSTOM_SUFFIX; the
        // tick listener then overwrites both texts anyway. The listener is registered only for
        // ticks, so the button is not restyled when the countdown finishes.
        return builder
                .addTextView(textView1)                       // 添加第一个TextView
                .addTextView(textView2)                       // 添加第二个TextView
                .addClickableView(clickSendButton)            // 倒计时期间禁用发送按钮
                .setTickTextPrefix("重新发送")                // 倒计时期间的前缀文本
                .setTickTextSuffix("后重试")                  // 倒计时期间的后缀文本，格式切换为CUSTOM_SUFFIX
                .setFinishedText("点击重新发送")              // 完成时的文本
                // 注意：通过setFinishedText设置完成文本时，不需要配合setTextFormat，
                // 因为setFinishedText会直接覆盖finishedText，忽略TextFormat设置
                .setTickTextColor(Color.parseColor("#999999"))    // 倒计时灰色
                .setFinishedTextColor(Color.parseColor("#0B3082"))  // 完成蓝色
                // 所有TextView会同步颜色变化
                .setOnTickListener(new TimerExamplesListener(this))  // 使用完整的监听器类
                .build();
    }

    /**
     * 计时器的生命周期管理演示
     * <p>
     * 3个关键生命周期方法：
     * 1. onStart   - 计时器开始时调用
     * 2. onTick    - 每次滴答时调用，提供剩余毫秒和秒数
     * 3. onFinish  - 计时器结束时调用，此时可恢复UI状态或执行后续操作
     */
    public void demonstrateLifecycleManagement() {
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                60000,         // 倒计时总时长：60000毫秒（60秒）
                1000,          // 倒计时间隔：每1000毫秒触发一次onTick回调
                this.context   // 传入上下文
        );

        // The timer is started through startTimer, so the start listener prints before the first
        // tick. Since no reference is kept, this countdown cannot be cancelled.
        builder
                .addTextView(textView1)                      // 添加要监听的TextView
                .configureForVerificationCode()              // 使用验证码配置
                .setOnStartListener(() -> System.out.println("Timer started"))  // 计时开始时的回调
                .setOnTickListener((millisUntilFinished, secondsUntilFinished) -> {
                })                                           // 每秒的滴答回调
                .setOnFinishListener(() -> System.out.println("Timer finished"))  // 计时结束时的回调
                .build()                                     // 构建计时器实例
                .startTimer();                               // 启动并触发onStart回调
    }

    /**
     * 计时器暂停和恢复功能演示
     * <p>
     * 功能说明：
     * 1. start()   - 开始计时
     * 2. pause()   - 暂停，暂停期间onTick不再更新UI
     * 3. resume()  - 恢复onTick的UI更新
     * 4. cancelTimer() - 停止计时并重置状态
     * <p>
     * 使用场景：
     * - 检查计时器状态（isRunning、isPaused、remainingTime）
     */
    public void demonstratePauseResume() {
        GenericCountDownTimer.Builder builder = new GenericCountDownTimer.Builder(
                60000,         // 倒计时总时长：60000毫秒（60秒）
                1000,          // 倒计时间隔：每1000毫秒触发一次onTick回调
                this.context   // 传入上下文
        );

        GenericCountDownTimer genericCountDownTimer = builder
                .addTextView(textView1)                      // 添加要监听的TextView
                .configureForVerificationCode()              // 使用验证码配置
                .build();                                    // 构建计时器实例

        // start() is CountDownTimer's own method, so isRunning is not set and no start listener is
        // involved.
        genericCountDownTimer.start();                      // 启动计时器

        // --- 检查计时器状态的其他方法 ---
        genericCountDownTimer.isRunning();                  // 是否正在运行
        // isRunning is still false here because only startTimer sets it; as a result, pause() on
        // this timer would do nothing.
        genericCountDownTimer.isPaused();                   // 是否已暂停
        // The base class delivers ticks asynchronously, so right after start() this still returns
        // 0.
        genericCountDownTimer.getRemainingTime();           // 获取剩余时间（毫秒）
    }

    /**
     * 迁移示例：从旧版本CustomPwdCountDownTimer到新版本的迁移
     * <p>
     * 旧代码特点：
     * - 需要继承CountDownTimer
     * - 需要手动编写onTick和onFinish逻辑
     * <p>
     * 迁移优势：
     * 1. 更简洁：无需继承，直接使用Builder
     * 2. 更灵活：支持多TextView、可点击视图管理、动态格式
     * <p>
     * 迁移步骤详解：
     * 1. 移除类继承，改为使用GenericCountDownTimer.Builder
     * 2. 在构造函数中传入倒计时时长和间隔
     * 3. 使用add系列方法添加所有需要管理的UI组件
     * 4. 使用配置方法设置文本格式和样式
     * 5. 使用回调替代onTick和onFinish重写
     * 6. 调用build()创建计时器并start()启动
     */
    public void migrationExamples() {

        // ========== 方式1：使用验证码预配置 ==========
        // 适用于：标准验证码重新发送场景
        new GenericCountDownTimer.Builder(60000, 1000, this.context)
                .addTextView(textView1)                      // 添加倒计时显示TextView
                .addClickableView(clickSendButton)           // 添加发送按钮，倒计时期间禁用
                .configureForVerificationCode()              // 应用预配置（自动设置文本格式、颜色等）
                .build()
                .start();

        // ========== 方式2：使用重置密码预配置 ==========
        // 适用于：密码重置、修改密码等场景
        new GenericCountDownTimer.Builder(60000, 1000, this.context)
                .addTextView(textView2)                      // 添加要更新的TextView
                .configureForPasswordReset()                 // 应用密码重置预配置
                .build()
                .start();
    }
}
