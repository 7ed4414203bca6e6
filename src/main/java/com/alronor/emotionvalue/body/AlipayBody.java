/*
 * Holds only an order number, set once in the constructor.
 */
package com.alronor.emotionvalue.body;

public class AlipayBody {
    private String orderNo;

    public AlipayBody(String orderNo) {
        this.orderNo = orderNo;
    }
}
