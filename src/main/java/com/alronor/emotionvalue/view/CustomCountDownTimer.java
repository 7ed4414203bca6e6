/*
 * Runs a countdown over two text views. On each tick both views are disabled and the first shows
 * the whole seconds left, then the "after" and "re-send" strings. When the countdown finishes,
 * both views are made clickable again and get the obtain texts; the send view also gets the unsent
 * background and a fixed text colour. The views are held for the timer's whole life and changed in
 * place.
 */
package com.alronor.emotionvalue.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alronor.emotionvalue.R;

public class CustomCountDownTimer extends CountDownTimer {

    private TextView mTextView;
    private TextView mClickSend;
    private Context mContext;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, Context mContext, TextView mTextView, TextView mClickSend) {
        super(millisInFuture, countDownInterval);
        this.mContext = mContext;
        this.mTextView = mTextView;
        this.mClickSend = mClickSend;
    }

    @Override
    public void onFinish() {
        mTextView.setText(mContext.getString(R.string.please_to_obtain));
        mClickSend.setText(mContext.getString(R.string.to_obtain));
        mTextView.setClickable(true);
        mClickSend.setClickable(true);
        mClickSend.setBackgroundResource(R.drawable.auth_code_unsend_shape);
        mClickSend.setTextColor(Color.parseColor("#0B3082"));
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Only the first view is checked before both are disabled and updated.
        if (null != mTextView) {
            mTextView.setClickable(false);
            mClickSend.setClickable(false);
            // Integer division truncates the milliseconds, so 59999 ms left shows as "(59s)".
            mTextView.setText("(" + millisUntilFinished / 1000 + "s)" + mContext.getString(R.string.after) + mContext.getString(R.string.re_send));
        }

    }
}
