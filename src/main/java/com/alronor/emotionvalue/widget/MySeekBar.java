/*
 * Draws a horizontal slider and turns touches into a progress value of at most 100. The thumb is
 * either a circle in a set color or an image scaled to the view height. onDraw derives the end
 * margins from the thumb size and stores them in leftMargin and rightMargin, and onTouchEvent
 * reuses them to map a finger x onto progress, so touch mapping follows the most recent draw. The
 * thumb bitmap is built lazily in onDraw from the drawable, and is recycled on detach or
 * replacement only when this view created it. Each gesture passes through a mode: undecided, then
 * horizontal or vertical once movement passes the touch slop; while the mode is not undecided,
 * setProgress is ignored.
 */
package com.alronor.emotionvalue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.DensityUtils;

/**
 * 可设置Seek图片或颜色的SeekBar
 */
public class MySeekBar extends View {


    /**
     * 默认的Seek颜色
     **/
    private final int DEFAULT_SEEK_COLOR = Color.WHITE;

    /**
     * 默认的进度条背景颜色
     **/
    private final int DEFAULT_BACKGROUND_COLOR = 0xffeeeeee;

    /**
     * 默认的进度条的颜色
     **/
    private final int DEFAULT_PROGRESSBAR_COLOR = 0xff2871db;

    /**
     * 设置的Seek颜色
     **/
    private int seekBarColor = DEFAULT_SEEK_COLOR;

    /**
     * 设置的进度条颜色
     **/
    private int progressBarColor = DEFAULT_PROGRESSBAR_COLOR;

    /**
     * 设置的背景颜色
     **/
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;

    /**
     * 最大的进度
     **/
    private final float MAX_PROGRESS = 100.00f;

    /**
     * 当前的进度
     **/
    private float progress = 0;

    /**
     * 没有选中模式
     **/
    private final int MODE_NO = 0;
    /**
     * 垂直滑动的模式
     **/
    private final int MODE_V = 1;
    /**
     * 水平滑动的模式
     **/
    private final int MODE_H = 2;

    /**
     * 当前的模式
     **/
    private int mode = MODE_NO;

    /**
     * 点击的时候记录一下x的位置
     **/
    private float downX;

    /**
     * 点击的时候记录一下y的位置
     **/
    private float downY;

    /**
     * 滑动的时候的X的位置
     **/
    private float moveX;

    /**
     * 滑动的时候的Y的位置
     **/
    private float moveY;

    /**
     * 滑动距离的偏移量
     **/
    private float offsetX;

    /**
     * 滑动间距，单位px
     **/
    private int touchSpacing;

    /**
     * 进度条的背景和绘制
     **/
    private Paint mPaint;

    /**
     * 进度条的高度
     **/
    private int progressBarHeight;

    /**
     * 原始图片的的显示区域
     **/
    private Rect srcRect;

    /**
     * 需求显示图片的位置
     **/
    private Rect dstRect;

    /**
     * SeekBar的前景图片
     **/
    private Bitmap bitmap;

    /**
     * SeekBar的前景图片
     **/
    private Drawable drawable;

    /**
     * 左边的画线边距(为了显示Seek原有的形状，)
     **/
    private float leftMargin;

    /**
     * 右边的画线边距（为了显示Seek原有的形状）
     **/
    private float rightMargin;

    /**
     * 设置监听
     **/
    private OnSeekBarListener listener;

    /**
     * Reads the touch slop, which decides when a move becomes a drag, and sets up the shared fill
     * paint and a 3dp default bar height. XML attributes then override the colors, the bar height
     * and the thumb drawable.
     */
    private void init(Context context, AttributeSet attrs) {
        touchSpacing = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        progressBarHeight = DensityUtils.dip2px(context, 3f);

        // attrs is null for views created in code; the fields then keep their declared defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
            seekBarColor = typedArray.getColor(R.styleable.MySeekBar_seekBarColor, seekBarColor);
            drawable = typedArray.getDrawable(R.styleable.MySeekBar_seekBarSrc);
            backgroundColor = typedArray.getColor(R.styleable.MySeekBar_backgroundColor, backgroundColor);
            progressBarHeight = typedArray.getDimensionPixelSize(R.styleable.MySeekBar_progressBarHeight, progressBarHeight);
            progressBarColor = typedArray.getColor(R.styleable.MySeekBar_progressBarColor, progressBarColor);
            // The TypedArray must be recycled after the last read and not used afterwards.
            typedArray.recycle();
        }
    }

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both chained constructors end here, and the four-argument one calls init itself, so init
     * runs once per instance.
     */
    public MySeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Needs API 21 because the four-argument View constructor only exists from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MySeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getProgress() {
        return progress;
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public int getProgressBarHeight() {
        return progressBarHeight;
    }

    public int getSeekBarColor() {
        return seekBarColor;
    }

    /**
     * Recycles the thumb bitmap only when this view rendered it from a non-bitmap drawable; a
     * BitmapDrawable's bitmap belongs to that drawable, and recycling it would leave the drawable
     * unusable. Nulling the field makes the next onDraw rebuild it from the drawable if the view
     * is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            if (!(drawable instanceof BitmapDrawable)) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at zero size, since the thumb bitmap and its scale both depend on the
        // height.
        if (canvas == null
                || getWidth() == 0
                || getHeight() == 0
                || getVisibility() == GONE
                || getVisibility() == INVISIBLE) {
            return;
        }
        // Track and thumb are all centered vertically on this y.
        float mSeekBarCircleCenterY = getHeight() / 2f;
        float scale = 0;
        // A live bitmap, or a drawable to make one from, sets the thumb size; otherwise the circle
        // thumb is used.
        if ((bitmap != null && !bitmap.isRecycled()) || drawable != null) {
            // Rebuilds the bitmap only when it is missing or recycled, such as after detach,
            // setSeekBarSrc or setSeekBarColor.
            if (drawable != null && (bitmap == null || bitmap.isRecycled())) {
                if (!(drawable instanceof BitmapDrawable)) {
                    // A drawable other than a BitmapDrawable has no bitmap of its own, so it is rendered into a square
                    // bitmap as tall as the view; the zero-size check above keeps this from
                    // creating a 0×0 bitmap, which Bitmap.createBitmap rejects.
                    bitmap = Bitmap.createBitmap(getHeight(), getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvasDrawable = new Canvas(bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.draw(canvasDrawable);
                } else {
                    // Borrowed rather than created, which is why every recycle site checks for
                    // BitmapDrawable first.
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            // Scales the image so its height matches the view; e.g. a 30×40 bitmap in a 60px tall
            // view gives scale 1.5 and a 45×60 destination.
            scale = getHeight() / (float) bitmap.getHeight();
            // srcRect and dstRect are reused across draws instead of being allocated each frame;
            // both are reset here because dstRect is shifted further down.
            if (srcRect == null) {
                srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bitmap.getWidth();
                srcRect.bottom = bitmap.getHeight();
            }
            if (dstRect == null) {
                dstRect = new Rect(0, 0, (int) (srcRect.width() * scale), (int) (srcRect.height() * scale));
            } else {
                dstRect.left = 0;
                dstRect.top = 0;
                dstRect.right = (int) (srcRect.width() * scale);
                dstRect.bottom = (int) (srcRect.height() * scale);
            }
            // Half the thumb width on each side keeps the whole image inside the view at progress
            // 0 and 100: with a 45px wide thumb the track runs from 22.5 to width − 22.5.
            leftMargin = dstRect.width() / 2f;
            rightMargin = dstRect.width() / 2f;
        } else {
            // Without an image the circle's radius is half the height, so the same half-height
            // margins keep it inside the view at both ends.
            leftMargin = mSeekBarCircleCenterY;
            rightMargin = mSeekBarCircleCenterY;
        }

        // Track length the thumb center can travel; e.g. width 300, height 60 and no image give
        // margins of 30 and showWidth 240, so progress 25 puts the center at 30 + 60 = 90.
        float showWidth = getWidth() - (leftMargin + rightMargin);
        float showX = showWidth * (progress / MAX_PROGRESS);
        mPaint.setColor(backgroundColor);
        float progressRadius = progressBarHeight / 2f;
        float top = mSeekBarCircleCenterY - progressRadius;
        float bottom = mSeekBarCircleCenterY + progressRadius;
        // The unfilled part runs from the thumb center to the right end; the radii array lists x,y
        // pairs for top-left, top-right, bottom-right and bottom-left, so only the right end is
        // rounded.
        RectF rectF = new RectF(leftMargin + showX, top, getWidth() - rightMargin, bottom);
        float[] rudii2 = new float[]{0, 0, progressRadius, progressRadius, progressRadius, progressRadius, 0, 0};
        Path path = new Path();
        path.addRoundRect(rectF, rudii2, Path.Direction.CW);
        canvas.drawPath(path, mPaint);
        mPaint.setColor(progressBarColor);
        // The filled part is drawn next, from the left end to the thumb center in the progress
        // color.
        canvas.drawLine(leftMargin, mSeekBarCircleCenterY, showX + leftMargin, mSeekBarCircleCenterY, mPaint);
        rectF.top = top;
        rectF.bottom = bottom;
        rectF.left = leftMargin;
        rectF.right = leftMargin + showX;
        // The filled rect reuses rectF with only its left corners rounded, so the two parts meet
        // flat under the thumb.
        rudii2 = new float[]{progressRadius, progressRadius, 0, 0, 0, 0, progressRadius, progressRadius};
        path = new Path();
        path.addRoundRect(rectF, rudii2, Path.Direction.CW);
        canvas.drawPath(path, mPaint);
        // True only when the image branch above ran, so dstRect has just been reset to start at x
        // 0.
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = dstRect.width();
            // Shifts the thumb right by showX; because leftMargin is half its width, its center
            // lands at leftMargin + showX, where the track changes color.
            dstRect.left = (int) (dstRect.left + showX);
            dstRect.right = dstRect.left + width;
            canvas.drawBitmap(bitmap, srcRect, dstRect, mPaint);
        } else {
            // 没有图片时绘制圆形的Seek
            mPaint.setColor(seekBarColor);
            // Radius leftMargin equals half the view height here.
            canvas.drawCircle(leftMargin + showX, mSeekBarCircleCenterY, leftMargin, mPaint);
        }
    }

    /**
     * Splits each gesture by direction, so a vertical swipe is left to the default handling while
     * a horizontal drag or a tap sets progress.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or fully transparent bar gets only the default View handling and never
        // changes progress.
        if (!isEnabled() || getAlpha() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mode = MODE_NO;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, progress);
                }
                // Returning true on down is required to keep receiving the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                // Direction is chosen once per gesture: horizontal if x moved at least the slop
                // and y at most the slop, vertical if x stayed under it and y went past it; moves
                // matching neither leave it undecided for the next event.
                if (mode == MODE_NO) {
                    if (Math.abs(moveX - downX) >= touchSpacing && Math.abs(moveY - downY) <= touchSpacing) {
                        mode = MODE_H;
                        offsetX = moveX - downX;
                    } else if (Math.abs(moveX - downX) < touchSpacing && Math.abs(moveY - downY) > touchSpacing) {
                        mode = MODE_V;
                    }
                }
                // The parent is asked not to intercept, so it cannot take over the drag.
                if (mode == MODE_H) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float showWidth = getWidth() - (leftMargin + rightMargin);
                    // Clamps x to the track before mapping; e.g. with margins of 30 and showWidth
                    // 240, x 150 gives (150 − 30) / 240 × 100 = 50, and x 10 gives 0.
                    if (moveX > (getWidth() - rightMargin)) {
                        moveX = (getWidth() - rightMargin);
                    }
                    if (moveX < leftMargin) {
                        moveX = leftMargin;
                    }
                    progress = (moveX - leftMargin) / showWidth * MAX_PROGRESS;
                    invalidate();
                    if (listener != null) {
                        listener.onSeekProgress(this, progress);
                    }
                    return true;
                }
                // Vertical or undecided moves fall to the default handling and leave progress
                // unchanged.
                break;
            case MotionEvent.ACTION_UP:
                // An undecided gesture ending here is a tap, so progress jumps to the tapped x
                // with the same clamping and formula as a drag, followed by the seek and stop
                // callbacks.
                if (mode == MODE_NO) {
                    moveX = event.getX();
                    moveY = event.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float showWidth = getWidth() - (leftMargin + rightMargin);
                    if (moveX > (getWidth() - rightMargin)) {
                        moveX = (getWidth() - rightMargin);
                    }
                    if (moveX < leftMargin) {
                        moveX = leftMargin;
                    }
                    progress = (moveX - leftMargin) / showWidth * MAX_PROGRESS;
                    invalidate();
                    if (listener != null) {
                        listener.onSeekProgress(this, progress);
                        listener.onStopTrackingTouch(this, progress);
                    }
                } else if (mode == MODE_H) {
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, progress);
                    }
                }
                // 继续执行ACTION_CANCEL的收尾处理
            case MotionEvent.ACTION_CANCEL:
                // Reached from both up and cancel; parent interception is allowed again for later
                // gestures.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // On up, stop has already been sent above, so this check sends it only for a
                // horizontal drag that was cancelled.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL && mode == MODE_H) {
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, progress);
                    }
                }
                // Resetting mode lets setProgress take effect again once the gesture is over.
                mode = MODE_NO;
                return super.onTouchEvent(event);
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Overrides View's background setter, so the color applies to the unfilled track rather than
     * the view background; it repaints only on change.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            postInvalidate();
        }
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Values above 100 become 100; lower values are kept as given. A call during a decided gesture
     * is dropped, so an outside update cannot move the thumb under the finger. onSetSeekProgress
     * fires only when the value changes, and postInvalidate allows calls from threads other than
     * the UI thread.
     */
    public void setProgress(@FloatRange(from = 0.0, to = 100.0) float progress) {
        if (progress > MAX_PROGRESS) {
            progress = 100;
        }
        if (mode != MODE_NO) {
            return;
        }
        if (this.progress != progress) {
            this.progress = progress;
            postInvalidate();
            if (listener != null) {
                listener.onSetSeekProgress(this, this.progress);
            }
        }
    }

    public void setProgressBarColor(int progressBarColor) {
        if (this.progressBarColor != progressBarColor) {
            this.progressBarColor = progressBarColor;
            postInvalidate();
        }
    }

    public void setProgressBarHeight(int progressBarHeight) {
        if (this.progressBarHeight != progressBarHeight) {
            this.progressBarHeight = progressBarHeight;
            postInvalidate();
        }
    }

    /**
     * Choosing a color discards any image thumb, so the circle is drawn from then on.
     */
    public void setSeekBarColor(int seekBarColor) {
        if (this.seekBarColor != seekBarColor) {
            this.seekBarColor = seekBarColor;
            // Same recycle rule as onDetachedFromWindow: only a bitmap this view rendered is
            // recycled.
            if (this.bitmap != null) {
                if (!bitmap.isRecycled() && !(this.drawable instanceof BitmapDrawable)) {
                    bitmap.recycle();
                }
                bitmap = null;
            }
            this.drawable = null;
            invalidate();
        }
    }

    /**
     * The old bitmap is released before the drawable is replaced, because ownership is judged from
     * the previous drawable; the new drawable becomes a bitmap on the next onDraw.
     */
    public void setSeekBarSrc(int res) {
        if (this.bitmap != null) {
            if (!this.bitmap.isRecycled() && !(this.drawable instanceof BitmapDrawable)) {
                this.bitmap.recycle();
            }
            this.bitmap = null;
        }
        this.drawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    /**
     * onStartTrackingTouch fires on each down, onSeekProgress on each horizontal move and on a
     * tap, onStopTrackingTouch when a horizontal drag or a tap ends, and onSetSeekProgress when
     * setProgress changes the value.
     */
    public interface OnSeekBarListener {
        void onStartTrackingTouch(View view, float progress);

        void onStopTrackingTouch(View view, float progress);

        void onSeekProgress(View view, float progress);

        void onSetSeekProgress(View view, float progress);
    }
}
