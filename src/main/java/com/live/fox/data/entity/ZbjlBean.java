/*
 * Read-only report on an anchor's live activity: period totals beside a list of per-session
 * entries that carry the same three earnings figures plus session times. The totals are stored as
 * the server sends them and not summed here from the sessions, so they may be shown as they are.
 * jsons has no initial value and is null when absent, so check it before iterating.
 */
package com.live.fox.data.entity;

import java.util.List;

/**
 * An anchor's live records over a period: the totals (time live, coins, gifts, lottery turnover)
 * and one entry a live session (jsons).
 */
public class ZbjlBean {
    /**
     * The total live time is a String, shown as given and not parsed.
     */
    private String heartTime;
    private double toTalffml;
    private double toTalMl;
    private double toTalcpStatement;
    private List<JsonsBean> jsons;

    public String getHeartTime() {
        return heartTime;
    }

    public double getToTalffml() {
        return toTalffml;
    }

    public double getToTalMl() {
        return toTalMl;
    }

    public double getToTalcpStatement() {
        return toTalcpStatement;
    }

    public List<JsonsBean> getJsons() {
        return jsons;
    }

    /** One live session: who, when, how long, and what it earned. */
    public static class JsonsBean {
        private long uid;
        private String nickname;
        private String avatar;
        /**
         * Start text for display. start_time and end_time hold the same session as long
         * timestamps; for example, an end of 4600 minus a start of 1000 gives a length of 3600 in
         * the timestamps' unit.
         */
        private String totalstartTime;
        private double ffml;
        private double ml;
        private double cp_statement;
        private long start_time;
        private long end_time;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTotalstartTime() {
            return totalstartTime;
        }

        public double getFfml() {
            return ffml;
        }

        public double getMl() {
            return ml;
        }

        public double getCp_statement() {
            return cp_statement;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
