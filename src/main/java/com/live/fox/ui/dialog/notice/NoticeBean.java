/*
 * A serializable holder for the notice list, where the check mark is the only value writable after
 * construction.
 */
package com.live.fox.ui.dialog.notice;

import java.io.Serializable;
import java.util.List;

/**
 * The notices of /config/app/config/noticeNew: each has a title and an HTML content; check marks
 * the one the notice dialog shows.
 */
public class NoticeBean implements Serializable {
    private List<ConfigAppNoticeListDTO> configAppNoticeList;

    /**
     * Returns the held list itself, so setting check on an entry through it changes this bean; it
     * is null when nothing filled the field.
     */
    public List<ConfigAppNoticeListDTO> getConfigAppNoticeList() {
        return configAppNoticeList;
    }

    public static class ConfigAppNoticeListDTO implements Serializable {
        private String title;
        private String content;
        private boolean check;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
