/*
 * Shows a list of title/time items one at a time and slides to the next on a timer, using two
 * identical rows stacked in a vertical LinearLayout. The top row (layout_2) holds the current
 * item. Each handler tick writes the next item into the other row, and a ValueAnimator moves the
 * top row's topMargin from 0 to minus its height, so the other row slides into view. When the
 * slide ends, the top row is reset and moved to the bottom, the rows swap roles, and a new tick is
 * queued. The host starts scrolling with onResume, stops it with onPause and releases everything
 * with onDestroy.
 */
package com.alronor.emotionvalue.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.ClickTimeUtils;
import com.alronor.emotionvalue.utils.HandlerUtils;
import com.alronor.emotionvalue.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:向上滚动的自定义view
 * 滚动视图的关键在于使用ValueAnimator对滚动控件的topMargin或者leftMargin属性进行属性动画
 * <p>
 * 在onLayout()中设置两个滚动视图的宽高
 * <p>
 * 在动画的更新监听事件中，将参数变化值赋值给滚动控件的topMargin或者leftMargin属性进行实时更新
 * 1. 如果是横向布局，修改leftMargin
 * 2. 如果是纵向布局，修改topMargin
 * onAnimationEnd(Animator animation)  动画之后将滚动视图进行移除，重新赋值topMargin，重新添加
 */

public class RollTextView extends LinearLayout implements View.OnClickListener {
    private ValueAnimator animator;
    /**
     * Last measured size, compared in onLayout so the rows' params are rewritten only when the
     * size changes; setting them on every pass would request another layout each time.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Milliseconds between the end of one slide and the start of the next; the interval attribute
     * overrides it.
     */
    private int delay = 3000;
    /**
     * Slide length in milliseconds, given to the animator at the end of init.
     */
    private int duration = 300;
    /**
     * Starts false, so nothing scrolls until onResume is called; both the tick handler and the
     * post-animation reschedule check it.
     */
    private boolean isResume;
    private boolean isDestroy = false;
    /**
     * Index into data of the item most recently written to a row; it advances when a slide begins,
     * before the animation runs.
     */
    private int position = 0;
    private MyAnimatorUpdateListener myAnimatorUpdateListener;
    private MyAnimatorListener myAnimatorListener;
    private List<RollModel> data;
    private OnItemClickListener listener;
    private TextView tv_title, tv_title1;
    private TextView tv_time, tv_time1;
    /**
     * layout_2 always refers to whichever of layout1 and layout2 is currently the first child,
     * which is the row that slides out next.
     */
    private LinearLayout layout1, layout2, layout_2;
    private MyHandler myHandler;


    public RollTextView(Context context) {
        this(context, null);
    }

    public RollTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RollTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Only forwards to super; init fixes VERTICAL, the orientation whose topMargin the end handler
     * resets.
     */
    @Override
    @Deprecated
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    /**
     * The same row layout is inflated twice, and the view with id "layout" in each copy becomes
     * one of the two rows; both are added at full size, so one fills this view and the other sits
     * just below it.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        myHandler = new MyHandler();

        View view1 = LayoutInflater.from(context).inflate(R.layout.view_roll_textview, null);
        View view2 = LayoutInflater.from(context).inflate(R.layout.view_roll_textview, null);
        layout1 = view1.findViewById(R.id.layout);
        tv_title = view1.findViewById(R.id.tv_title);
        tv_time = view1.findViewById(R.id.tv_time);
        layout2 = view2.findViewById(R.id.layout);
        tv_title1 = view2.findViewById(R.id.tv_title);
        tv_time1 = view2.findViewById(R.id.tv_time);

        // Each row gets its own LinearLayout params object, which onLayout later resizes and whose
        // topMargin the animator drives.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout1.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout2.setLayoutParams(layoutParams);
        addView(layout1);
        addView(layout2);

        // The first added row starts as the visible one.
        layout_2 = layout1;

        animator = new ValueAnimator();
        myAnimatorUpdateListener = new MyAnimatorUpdateListener();
        animator.addUpdateListener(myAnimatorUpdateListener);
        myAnimatorListener = new MyAnimatorListener();
        animator.addListener(myAnimatorListener);

        // The rows stay unclickable until setOnItemClickListener installs this view as their click
        // handler, which makes them clickable.
        layout1.setClickable(false);
        layout2.setClickable(false);


        // Without XML attributes, the text views keep the sizes, colors and typefaces from the row
        // layout.
        if (attrs != null) {
            TypedArray arrs = context.obtainStyledAttributes(attrs, R.styleable.RollTextView);
            delay = arrs.getInt(R.styleable.RollTextView_interval, delay);
            duration = arrs.getInt(R.styleable.RollTextView_duration, duration);
            // Sizes default to 15dp and colors to opaque 0xff333333.
            int titleSize = arrs.getDimensionPixelSize(R.styleable.RollTextView_titleSize, DensityUtils.dp2px(context, 15));
            int timeSize = arrs.getDimensionPixelSize(R.styleable.RollTextView_timeSize, DensityUtils.dp2px(context, 15));
            int titleColor = arrs.getColor(R.styleable.RollTextView_titleColor, 0xff333333);
            int timeColor = arrs.getColor(R.styleable.RollTextView_timeColor, 0xff333333);
            // Style codes: 1 bold, 2 italic, 3 bold italic, anything else normal.
            int titleStyle = arrs.getInt(R.styleable.RollTextView_titleStyle, 0);
            int timeStyle = arrs.getInt(R.styleable.RollTextView_timeStyle, 0);

            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
            tv_title.setTextColor(titleColor);
            tv_time.setTextColor(timeColor);
            tv_title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            tv_time1.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
            tv_title1.setTextColor(titleColor);
            tv_time1.setTextColor(timeColor);
            if (titleStyle == 1) {
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.BOLD);
                // The second row copies the first row's typeface after it has been updated, so
                // both rows match.
                tv_title1.setTypeface(tv_title.getTypeface(), Typeface.BOLD);
            } else if (titleStyle == 2) {
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.ITALIC);
                tv_title1.setTypeface(tv_title.getTypeface(), Typeface.ITALIC);
            } else if (titleStyle == 3) {
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.BOLD_ITALIC);
                tv_title1.setTypeface(tv_title.getTypeface(), Typeface.BOLD_ITALIC);
            } else {
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.NORMAL);
                tv_title1.setTypeface(tv_title.getTypeface(), Typeface.NORMAL);
            }
            if (timeStyle == 1) {
                tv_time.setTypeface(tv_time.getTypeface(), Typeface.BOLD);
                tv_time1.setTypeface(tv_time.getTypeface(), Typeface.BOLD);
            } else if (timeStyle == 2) {
                tv_time.setTypeface(tv_time.getTypeface(), Typeface.ITALIC);
                tv_time1.setTypeface(tv_time.getTypeface(), Typeface.ITALIC);
            } else if (timeStyle == 3) {
                tv_time.setTypeface(tv_time.getTypeface(), Typeface.BOLD_ITALIC);
                tv_time1.setTypeface(tv_time.getTypeface(), Typeface.BOLD_ITALIC);
            } else {
                tv_time.setTypeface(tv_time.getTypeface(), Typeface.NORMAL);
                tv_time1.setTypeface(tv_time.getTypeface(), Typeface.NORMAL);
            }
            arrs.recycle();
        }

        // Set after the attributes are read, so a custom duration takes effect.
        animator.setDuration(duration);
    }

    /**
     * 当前滚动的数据，没有时返回null
     */
    public RollModel getCurrent() {
        // Returns null when data is null or empty; setData resets position, so otherwise it
        // indexes a real item.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Reports the whole list plus position. Because position advances when a slide begins, a
        // click during the animation reports the incoming item.
        if (ClickTimeUtils.getInstance().checkClick()) {
            //防止重复点击
            if (data != null && data.size() > 0) {
                if (listener != null) {
                    listener.onItemClickListener(data, position);
                }
            }
        }
    }

    /**
     * 在onDestroy调用
     */
    public void onDestroy() {
        // Makes any tick that is still delivered do nothing.
        isDestroy = true;
        // Cancelling fires onAnimationEnd while the listeners are still attached, which may post
        // one more tick; the message clearing below comes after it.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        HandlerUtils.getInstance().removeCallbacksAndMessagesEmpty(myHandler, null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rows are sized to exactly this view, so a margin shift of one height hides one row
        // and shows the other.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout1.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            layout1.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) layout2.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            layout2.setLayoutParams(layoutParams);
        }
    }

    /**
     * A slide already in progress finishes, but its end handler does not reschedule because
     * isResume is now false.
     */
    public void onPause() {
        if (!isResume) return;

        isResume = false;
        HandlerUtils.getInstance().removeMessages(myHandler, 1);
    }

    public void onResume() {
        // The guard stops repeated calls from queuing a second timer. No tick is queued for fewer
        // than two items, since a single item has nothing to scroll to.
        if (isResume) return;

        isResume = true;
        HandlerUtils.getInstance().removeMessages(myHandler, 1);
        if (data != null && data.size() > 1) {
            HandlerUtils.getInstance().sendEmptyMessageDelayed(myHandler, 1, delay);
        }
    }

    /**
     * 数据设置
     */
    public void setData(List<RollModel> data) {
        // Restarts from the first item: it goes into whichever row is on top, any running slide is
        // cancelled, pending ticks are dropped and the top row's margin is reset.
        this.data = data;
        position = 0;
        // Cancelling fires onAnimationEnd, which swaps layout_2 and may post a tick; the text is
        // therefore written after this, and removeMessages below follows it.
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (this.data != null && this.data.size() >= 1) {
            String title = this.data.get(position).getTitle();
            String time = this.data.get(position).getTime();
            if (layout_2 == layout1) {
                tv_title.setText(title);
                // A null time hides the time view; an empty string still leaves it visible.
                if (time == null) {
                    tv_time.setVisibility(View.GONE);
                } else {
                    tv_time.setText(time);
                    tv_time.setVisibility(View.VISIBLE);
                }
            } else {
                tv_title1.setText(title);
                if (time == null) {
                    tv_time1.setVisibility(View.GONE);
                } else {
                    tv_time1.setText(time);
                    tv_time1.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Null or empty data blanks all four text views, and no timer is started below.
            tv_title.setText("");
            tv_title1.setText("");
            tv_time.setText("");
            tv_time1.setText("");
        }

        // Dropped here, after the cancel above, so a tick posted by onAnimationEnd is discarded
        // too.
        HandlerUtils.getInstance().removeMessages(myHandler, 1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_2.getLayoutParams();
        layoutParams.topMargin = 0;
        layout_2.setLayoutParams(layoutParams);

        // Example: with three items, item 0 shows first, then after each delay the view scrolls to
        // 1, 2 and back to 0.
        if (this.data != null && this.data.size() > 1) {
            HandlerUtils.getInstance().sendEmptyMessageDelayed(myHandler, 1, delay);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            layout1.setOnClickListener(this);
            layout2.setOnClickListener(this);
        }
        this.listener = listener;
    }

    /**
     * Each message with what == 1 performs one slide step on the thread that built this view.
     */
    public class MyHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (data != null && data.size() > 0 && !isDestroy && isResume) {
                    // Advances and wraps: with three items, position 2 becomes 3 and resets to 0.
                    position++;
                    if (position >= data.size()) {
                        position = 0;
                    }
                    String title = data.get(position).getTitle();
                    String time = data.get(position).getTime();
                    // The next item goes into the row that is not on top, which is the one about
                    // to slide into view.
                    if (layout_2 == layout1) {
                        tv_title1.setText(title);
                        if (time == null) {
                            tv_time1.setVisibility(View.GONE);
                        } else {
                            tv_time1.setText(time);
                            tv_time1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_title.setText(title);
                        if (time == null) {
                            tv_time.setVisibility(View.GONE);
                        } else {
                            tv_time.setText(time);
                            tv_time.setVisibility(View.VISIBLE);
                        }
                    }

                    // Animates from 0 to the top row's negative height, for example 0 to -120 for
                    // a 120 px row, moving that row fully above the view.
                    animator.setIntValues(0, -layout_2.getHeight());
                    animator.start();
                }
            }
        }
    }

    /**
     * 属性动画更新，由 Animator.AnimatorUpdateListener调用
     */
    public class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            int animatedValue = (int) animation.getAnimatedValue();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_2.getLayoutParams();
            if (RollTextView.this.getOrientation() == LinearLayout.VERTICAL) {
                layoutParams.topMargin = animatedValue;
            } else {
                layoutParams.leftMargin = animatedValue;
            }
            layout_2.setLayoutParams(layoutParams);
        }
    }

    /**
     * 动画状态监听，由 Animator.AnimatorListener 调用
     */
    public class MyAnimatorListener implements Animator.AnimatorListener {

        /**
         * onAnimationEnd  -> Animator的回调函数，由Animator调用
         * <p>
         * 监听属性动画结束的时候，移除滚动控件重新赋值再次添加
         *
         * @param animation ValueAnimator
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            // The next tick is queued first but runs only after delay, by which time the
            // rearrangement below is done.
            if (isResume) {
                HandlerUtils.getInstance().sendEmptyMessageDelayed(myHandler, 1, delay);
            }

            // The margin is reset, then the row is removed and re-added, so the row that slid out
            // becomes the last child below the visible row, ready for the next item.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_2.getLayoutParams();
            layoutParams.topMargin = 0;
            layout_2.setLayoutParams(layoutParams);
            removeView(layout_2);
            addView(layout_2);

            // The row now on top becomes layout_2 for the next slide.
            if (layout_2 == layout1) {
                layout_2 = layout2;
            } else {
                layout_2 = layout1;
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * 滚动条目点击接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the full list and the index of the item that was current when the click
         * happened.
         */
        void onItemClickListener(List<RollModel> data, int position);
    }


    /**
     * 滚动数据实体
     */
    public static class RollModel implements Serializable {

        /**
         * Serialization succeeds only when tag is null or itself Serializable, since it is stored
         * as a plain Object field.
         */
        private static final long serialVersionUID = 3788927192372979712L;
        private String title;
        private String time;
        private String url;
        private String style;
        private Object tag; //自定义字段

        public String getStyle() {
            return style;
        }

        public Object getTag() {
            return tag;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
