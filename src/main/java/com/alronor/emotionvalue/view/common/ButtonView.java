/*
 * Builds a horizontal row in code: an optional icon, a label that takes the remaining width, an
 * optional badge and a trailing arrow, all vertically centred. The three-argument constructor
 * reads the ButtonView XML attributes into fields first, then initView creates the children in
 * that order from those fields. Setters called later act on the child views when they exist. The
 * badge is created lazily, so its text and colour setters do nothing until showNewVersion or the
 * bvExistsNewVersion attribute has added it.
 */
package com.alronor.emotionvalue.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.AppUtils;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.DensityUtils;
import com.alronor.emotionvalue.utils.ViewUtils;

public class ButtonView extends LinearLayout {

    /**
     * Sizes here are in dp or sp, and the dp ones are converted to pixels with DensityUtils.dip2px
     * each time a child is built.
     */
    private static final int DEFAULT_MARGIN_START_DP = 16;

    private static final int DEFAULT_TEXT_MARGIN_START_DP = 8;

    private static final int DEFAULT_ARROW_SIZE_DP = 16;

    private static final int DEFAULT_ARROW_MARGIN_END_DP = 14;

    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private static final int DEFAULT_ICON_SIZE_DP = 22;

    private static final int DEFAULT_NEW_VERSION_TEXT_SIZE_SP = 10;

    private static final int DEFAULT_NEW_VERSION_PADDING_H_DP = 7;

    private static final int DEFAULT_NEW_VERSION_PADDING_V_DP = 4;

    private static final int DEFAULT_NEW_VERSION_MARGIN_END_DP = 4;

    private ImageView mArrowView;

    private ImageView mIconView;

    /**
     * Drawable id for the icon; initIconView creates no icon view when this is -1.
     */
    private int mIconResId;

    private TextView mNewVersionView;

    /**
     * Set only from the bvExistsNewVersion attribute and read once by initView to decide whether
     * the badge is added during construction.
     */
    private boolean mShowNewVersion;

    private TextView mTextView;

    /**
     * Kept apart from mTextView, so getText returns the last value given to setText or the bvText
     * attribute rather than reading the TextView.
     */
    private String mText;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributes must run before initView because the children are built from mText,
     * mIconResId and mShowNewVersion; with null attrs those fields keep their Java defaults.
     */
    public ButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public String getText() {
        return mText;
    }

    public void hideNewVersion() {
        if (mNewVersionView != null) {
            mNewVersionView.setVisibility(GONE);
        }
    }

    @Deprecated
    public void initTextView(int styleResId) {

    }

    public boolean isNewVersionVisible() {
        return mNewVersionView != null && mNewVersionView.getVisibility() == VISIBLE;
    }

    public void setArrowIcon(int resId) {
        if (mArrowView != null) {
            mArrowView.setImageResource(resId);
        }
    }

    public void setArrowVisible(boolean visible) {
        if (mArrowView != null) {
            mArrowView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * If no icon view was created at construction, the id is only stored and nothing appears,
     * since only initView ever adds the icon view.
     */
    public void setIcon(int iconId) {
        mIconResId = iconId;
        if (mIconView != null) {
            mIconView.setImageResource(mIconResId);
        }
    }

    /**
     * Has no effect until the badge exists, so call showNewVersion first.
     */
    public void setNewVersionText(String text) {
        if (mNewVersionView != null) {
            mNewVersionView.setText(text);
        }
    }

    public void setNewVersionText(@StringRes int resId) {
        setNewVersionText(getContext().getString(resId));
    }

    /**
     * colorId is a color resource id resolved by setTextColorCompat, not an ARGB value.
     */
    public void setNewVersionTextColor(int colorId) {
        if (mNewVersionView != null) {
            setTextColorCompat(mNewVersionView, colorId);
        }
    }

    public void setText(String text) {
        mText = text;
        if (mTextView != null) {
            ViewUtils.setText(mTextView, text);
        }
    }

    public void setText(@StringRes int resId) {
        setText(getContext().getString(resId));
    }

    public void setTextColor(int colorId) {
        if (mTextView != null) {
            setTextColorCompat(mTextView, colorId);
        }
    }

    /**
     * The first call builds and inserts the badge; later calls only make a hidden badge visible
     * again, keeping the text and colour it already has.
     */
    public void showNewVersion() {
        if (mNewVersionView == null) {
            addNewVersionView();
        } else {
            mNewVersionView.setVisibility(VISIBLE);
        }
    }

    private void addNewVersionView() {
        // Guard against adding a second badge when called from both initView and showNewVersion.
        if (mNewVersionView != null) {
            return;
        }
        mNewVersionView = new TextView(getContext());
        mNewVersionView.setId(R.id.tv_new_version);
        setTextColorCompat(mNewVersionView, R.color.c_199efe);
        // The default badge text is the app's version name; concatenating with an empty string
        // turns a null name into the text "null".
        mNewVersionView.setText(AppUtils.getAppVersionName() + "");
        mNewVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_NEW_VERSION_TEXT_SIZE_SP);
        int paddingH = DensityUtils.dip2px(getContext(), DEFAULT_NEW_VERSION_PADDING_H_DP);
        int paddingV = DensityUtils.dip2px(getContext(), DEFAULT_NEW_VERSION_PADDING_V_DP);
        mNewVersionView.setPadding(paddingH, paddingV, paddingH, paddingV);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(DensityUtils.dip2px(getContext(), DEFAULT_NEW_VERSION_MARGIN_END_DP));
        // Insert before the arrow; while initView has not added it yet, -1 appends
        addView(mNewVersionView, indexOfChild(mArrowView), params);
    }

    private void initArrowView() {
        mArrowView = new ImageView(getContext());
        mArrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mArrowView.setImageResource(R.drawable.arrow_right);
        int arrowSize = DensityUtils.dip2px(getContext(), DEFAULT_ARROW_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        params.setMarginEnd(DensityUtils.dip2px(getContext(), DEFAULT_ARROW_MARGIN_END_DP));
        addView(mArrowView, params);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = null;
        try {
            // The finally block recycles the TypedArray even if a lookup throws.
            a = context.obtainStyledAttributes(attrs, R.styleable.ButtonView);
            mText = a.getString(R.styleable.ButtonView_bvText);
            // Defaults to -1 when bvSrc is absent, which makes initIconView skip the icon.
            mIconResId = a.getResourceId(R.styleable.ButtonView_bvSrc, -1);
            mShowNewVersion = a.getBoolean(R.styleable.ButtonView_bvExistsNewVersion, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    private void initIconView() {
        if (mIconResId == -1) {
            return;
        }
        mIconView = new ImageView(getContext());
        mIconView.setImageResource(mIconResId);
        mIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int iconSize = DensityUtils.dip2px(getContext(), DEFAULT_ICON_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMarginStart(DensityUtils.dip2px(getContext(), DEFAULT_MARGIN_START_DP));
        addView(mIconView, params);
    }

    private void initTextView() {
        mTextView = new TextView(getContext());
        // MATCH_PARENT with weight 1 lets the label take whatever width is left after the icon,
        // badge and arrow are measured.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(DensityUtils.dip2px(getContext(), DEFAULT_TEXT_MARGIN_START_DP));
        params.weight = 1.0f;
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        setTextColorCompat(mTextView, R.color.c_162733);
        ViewUtils.setText(mTextView, mText);
        addView(mTextView, params);
    }

    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        initIconView();
        initTextView();
        if (mShowNewVersion) {
            addNewVersionView();
        }
        // The arrow is added last so it stays rightmost, and addNewVersionView can later insert
        // the badge just before it.
        initArrowView();
    }

    private void setTextColorCompat(TextView textView, int colorId) {
        // Resources.getColor with a null theme resolves the colour resource without applying theme
        // attributes.
        textView.setTextColor(getResources().getColor(colorId, null));
    }
}
