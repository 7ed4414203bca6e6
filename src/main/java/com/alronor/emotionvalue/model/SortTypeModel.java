/*
 * Plain mutable holder for one selectable list entry: a time-stage number, its label, a selection
 * flag, a tag-visibility flag, a contract type, a message count, and phone and password strings.
 * Each field is read and written through its getter and setter, and isSelected is also a public
 * field that callers can set directly.
 */
package com.alronor.emotionvalue.model;

public class SortTypeModel {
    /**
     * 第几时间阶段
     */
    private int timeType;
    /**
     * 年月日
     */
    private String typename;
    /**
     * 是否选中
     */
    public boolean isSelected;

    /**
     * Stays false, like isSelected, until its setter is called.
     */
    private boolean showTag;

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    private int contractType;
    public Integer getMessageCount() {
        return messageCount;
    }
    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * Boxed, so it holds null until setMessageCount is called, and any caller that unboxes it must
     * allow for that.
     */
    private Integer messageCount;
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String phone;

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    private String userPwd;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
