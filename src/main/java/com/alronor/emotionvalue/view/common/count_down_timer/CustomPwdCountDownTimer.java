/*
 * Drives a countdown shown on one TextView. Each tick greys the view, makes it unclickable and
 * shows the resend label with the whole seconds left. When the countdown finishes, the view shows
 * the obtain label in the theme color and becomes clickable again.
 */
package com.alronor.emotionvalue.view.common.count_down_timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alronor.emotionvalue.R;

public class CustomPwdCountDownTimer extends CountDownTimer {

    private Context mContext;
    private TextView mTextView;

    public CustomPwdCountDownTimer(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTextView = textView;
    }

    // 在计时器计时完成时要做的操作(方法) ,我这里就是让按钮改变形态,是否可点击
    @Override
    public void onFinish() {
        mTextView.setText(mContext.getString(R.string.to_obtain));
        mTextView.setClickable(true);
        mTextView.setTextColor(mContext.getColor(R.color.theme_color));
    }

    // 在计时时要做的操作,就是按钮的显示
    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setClickable(false);
            // Integer division drops the fraction, so 59,500 ms shows as 59s. The view stays
            // locked because clickable is set to false again on every tick.
            mTextView.setText(mContext.getString(R.string.re_send) + "(" + millisUntilFinished / 1000 + "s)");
            mTextView.setTextColor(mContext.getColor(R.color.c_999999));
        }
    }


}
