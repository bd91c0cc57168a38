/*
 * A rank list's int rankType and name with its periods as children. Both levels are Serializable,
 * so the whole config can be serialized together, and check on a period is the only mutable field.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A rank list of /config/app/config/rank (anchors, rich users ...) with its periods as children.
 */
public class RankConfigBean implements Serializable {
    /**
     * This int rankType belongs to the list. The detail request's rankType is the child's
     * rankPeriodCode string instead.
     */
    private int rankType;
    private String cnName;
    private List<ChildrenDTO> children;

    public int getRankType() {
        return rankType;
    }

    public String getCnName() {
        return cnName;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    /**
     * A period of a rank list (day, week, month, yesterday "bday" ...); rankPeriodCode is what
     * /fuse/app/rank/rank/detail takes as rankType.
     */
    public static class ChildrenDTO implements Serializable {
        private int configRankId;
        private String cnName;
        private String nickname;
        private String rankPeriodCode;
        /**
         * Starts false. setCheck marks one period, but nothing here clears the others, so a caller
         * selecting one period must unset the previous one itself.
         */
        private boolean check;

        public int getConfigRankId() {
            return configRankId;
        }

        public String getCnName() {
            return cnName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRankPeriodCode() {
            return rankPeriodCode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
