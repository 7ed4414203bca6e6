/*
 * Carries one file to be signed or viewed: its id, name, type, remote URL and the local path of a
 * saved PDF copy. Fields are public, and each setter returns this so calls can be chained.
 */
package com.alronor.emotionvalue.bean.common;

public class SignFileBean {
    public String id;
    public String contractFileName;
    public String fileUrl;
    public String fileType;
    public String savePdfPath;

    /**
     * The name lives in contractFileName, so getFileName and setFileName read and write that field
     * rather than one of the same name.
     */
    public String getFileName() {
        return contractFileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getSavePdfPath() {
        return savePdfPath;
    }

    public SignFileBean setFileName(String fileName) {
        this.contractFileName = fileName;
        return this;
    }

    public SignFileBean setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public SignFileBean setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public SignFileBean setId(String id) {
        this.id = id;
        return this;
    }

    public SignFileBean setSavePdfPath(String savePdfPath) {
        this.savePdfPath = savePdfPath;
        return this;
    }
}
