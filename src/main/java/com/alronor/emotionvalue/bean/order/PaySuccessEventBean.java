/*
 * Wraps the single string reported when a payment operation succeeds.
 */
package com.alronor.emotionvalue.bean.order;

public class PaySuccessEventBean {
    public String operateSuccess;

    public PaySuccessEventBean(String operateSuccess) {
        this.operateSuccess = operateSuccess;
    }
}
