/*
 * Holds a Context and declares email-sending and account-cancelling entry points that take their
 * inputs as parameters.
 */
package com.alronor.emotionvalue.viewmodel

import android.app.Activity
import android.content.Context

class CancelAccountVerificationCodeViewModel(private val mContext: Context) {
    fun sendEmail(mActivity: Activity,emailAccount: String,type: String){
    }


    fun cancleAccount(authCode:String){
    }
}
