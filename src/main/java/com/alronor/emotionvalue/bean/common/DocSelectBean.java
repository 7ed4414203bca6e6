/*
 * Plain mutable holder for one found document's name and path, with no validation; both fields
 * stay null until they are set.
 */
package com.alronor.emotionvalue.bean.common;

/**
 * 搜索到的本地文档：文件名和绝对路径
 */
public class DocSelectBean {
    private String docName;
    private String docPath;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocPath() {
        return docPath;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }
}
