/*
 * Carries the one path returned after an upload; it is read-only.
 */
package com.live.fox.data.entity;

/**
 * The answer to an image upload: where the stored file can be fetched.
 */
public class UploadUserIconBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
