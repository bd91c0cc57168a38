/*
 * Read-only notice record: three fields with getters and no setters.
 */
package com.live.fox.data.entity;

/**
 * A system notice of /config/app/config/system/notice: its title, text and creation time (ms).
 */
public class SysNotice {
    private String title;
    private String content;
    /**
     * Kept as a long, so millisecond timestamps fit beyond the int range.
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
