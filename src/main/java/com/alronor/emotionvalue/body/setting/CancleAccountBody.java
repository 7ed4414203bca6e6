/*
 * Request body carrying one code string, set only by its constructor.
 */
package com.alronor.emotionvalue.body.setting;

public class CancleAccountBody {
    private String code;

    public CancleAccountBody(String code) {

        this.code = code;
    }

}
