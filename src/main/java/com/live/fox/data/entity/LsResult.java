/*
 * Turns a draw's lotteryName into the row type that a multi-type list adapter asks for through
 * MultiItemEntity.getItemType. The type is worked out on every call from lotteryName and is never
 * stored, so changing lotteryName through its setter changes the row type too.
 */
package com.live.fox.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A draw of a lottery (/lottery/app/lottery/getLotteryResultHistoryByName, getAllLotteryLatestResultNew):
 * its issue, the drawn numbers and their description ("a:b:c"). The row type of the history lists
 * follows the lottery: 0 dice, 1 numbers, 2 pk10, 3 fish-shrimp-crab, 4 ssc, 5 colour dice.
 */
public class LsResult implements MultiItemEntity {
    private String lotteryName;
    private String expect;
    private String nickName;
    private String description;
    /**
     * The drawn numbers as a list. description carries them again as text.
     */
    private List<Integer> lotteryResult;
    private PlayNumReq playNumReq;

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescription() {
        return description;
    }

    public List<Integer> getLotteryResult() {
        return lotteryResult;
    }

    public PlayNumReq getPlayNumReq() {
        return playNumReq;
    }

    public int getType() {
        // A null name gets 1, the same as any unknown name. Without this guard, the switch on a
        // String would throw NullPointerException.
        if (lotteryName == null) return 1;
        // For example, "xyft10" falls in the pk10 group and gives 2, "sd" gives 5, and an unlisted
        // name such as "abc" reaches default and gives 1.
        switch (lotteryName) {
            case "jsks":
            case "gxks":
            case "szyx":
                return 0;
            case "pk10":
            case "xyft10":
                return 2;
            case "yuxx":
                return 3;
            case "ssc":
            case "txssc":
                return 4;
            case "sd":
                return 5;
            default:
                return 1;
        }
    }

    @Override
    public int getItemType() {
        // Delegates to getType, so adding a lottery needs only a new case there for the list to
        // pick its row type.
        return getType();
    }
}
