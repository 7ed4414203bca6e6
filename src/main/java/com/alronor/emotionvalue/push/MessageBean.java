/*
 * Parcelable push payload whose only field is type. It is written and read as one int, so the bean
 * survives being passed between components through an Intent.
 */
package com.alronor.emotionvalue.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息，经 Intent 的 "MessageBean" 传给 YqlNotifyActivity；type 为 0 表示账号在其它设备登录（被迫下线）
 */
public class MessageBean implements Parcelable {

    private int type;

    public MessageBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match createFromParcel; any field added later has to be written and
        // read in the same position.
        parcel.writeInt(type);
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            MessageBean bean = new MessageBean();
            bean.type = in.readInt();
            return bean;
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
