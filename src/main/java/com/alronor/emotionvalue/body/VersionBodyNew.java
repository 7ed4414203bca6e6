/*
 * Holds an integer version number and a user id, fixed at construction.
 */
package com.alronor.emotionvalue.body;

public class VersionBodyNew {
    private int version;
    private String userId;

    public VersionBodyNew(int version, String userId) {
        this.version = version;
        this.userId = userId;
    }
}
