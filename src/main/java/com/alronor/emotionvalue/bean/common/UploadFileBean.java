/*
 * Describes one uploaded file: its id, name, hashes and size, where it was saved, its URLs, the
 * owning user, a jump page, extra JSON and audit fields. Each private field has one getter and one
 * setter, and every setter returns this, so a bean can be filled in one chained expression.
 * Nothing here checks or derives values, and a field never set stays null, or 0 for fileSize and
 * jumpPage.
 */
package com.alronor.emotionvalue.bean.common;

public class UploadFileBean {
    private String id;
    private String fileName;
    /**
     * A single string; this class neither computes nor checks any hash.
     */
    private String fileHashes;
    /**
     * Held as a long, so sizes beyond the int limit of 2,147,483,647 bytes, about 2 GB, still fit.
     */
    private long fileSize;
    private String fileType;
    /**
     * saveDir, saveName and saveType are kept separately; no full path is assembled from them
     * here.
     */
    private String saveDir;
    private String saveName;
    private String saveType;
    private String url;
    /**
     * Separate from url; neither is derived from the other, so both must be set if both are read.
     */
    private String completeUrl;
    private String userId;
    private String userPic;
    /**
     * Plain int with default 0; no range is enforced.
     */
    private int jumpPage;
    /**
     * Kept as raw JSON text and not parsed by this class.
     */
    private String extendJson;
    private String comments;
    private String createBy;
    /**
     * Timestamps are plain strings, so no date format is parsed or checked.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;


    public String getComments() {
        return comments;
    }

    public String getCompleteUrl() {
        return completeUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public String getFileHashes() {
        return fileHashes;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSaveType() {
        return saveType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    /**
     * For example, new UploadFileBean().setId(id).setFileName(name).setFileSize(size) returns the
     * same instance after three assignments.
     */
    public UploadFileBean setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public UploadFileBean setCompleteUrl(String completeUrl) {
        this.completeUrl = completeUrl;
        return this;
    }

    public UploadFileBean setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public UploadFileBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public UploadFileBean setExtendJson(String extendJson) {
        this.extendJson = extendJson;
        return this;
    }

    public UploadFileBean setFileHashes(String fileHashes) {
        this.fileHashes = fileHashes;
        return this;
    }

    public UploadFileBean setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Takes a long like the field, so an int size passed in widens without loss.
     */
    public UploadFileBean setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public UploadFileBean setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public UploadFileBean setId(String id) {
        this.id = id;
        return this;
    }

    public UploadFileBean setJumpPage(int jumpPage) {
        this.jumpPage = jumpPage;
        return this;
    }

    public UploadFileBean setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public UploadFileBean setSaveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public UploadFileBean setSaveType(String saveType) {
        this.saveType = saveType;
        return this;
    }

    public UploadFileBean setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public UploadFileBean setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public UploadFileBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public UploadFileBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UploadFileBean setUserPic(String userPic) {
        this.userPic = userPic;
        return this;
    }
}
