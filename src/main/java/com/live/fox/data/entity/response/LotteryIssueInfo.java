/*
 * Read-only issue record. down_time is a long count of seconds, which a countdown can split into
 * minutes and seconds; for example, 125 gives 02:05.
 */
package com.live.fox.data.entity.response;

/**
 * A lottery issue of /lottery/app/lottery/getissue/newList: its name, issue number and seconds to the draw.
 */
public class LotteryIssueInfo {
    private String name;
    private String nickName;
    private String expect;
    private long down_time;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getExpect() {
        return expect;
    }

    public long getDown_time() {
        return down_time;
    }
}
