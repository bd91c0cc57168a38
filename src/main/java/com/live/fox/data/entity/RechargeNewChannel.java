/*
 * A pay channel with its limits lowest and highest, rate and reward, the amounts it offers in
 * payProducts, and how orders are placed through appWebViewPay and submitUrl. Each offered amount
 * can carry its own channelList of this same type, so the two types nest both ways and a tree from
 * the server may hold channels at both levels. Only check can be changed through this class.
 */
package com.live.fox.data.entity;

import java.util.List;

/**
 * A recharge channel of /pay/app/payListInfo: its limits, rate, the amounts it offers and where its
 * orders are submitted.
 */
public class RechargeNewChannel {
    private int id;
    private int type;
    private int payType;
    private String payFlag;
    private String channelCnName;
    private String channelVtName;
    private String channelImage;
    private String trueName;
    private String bankSub;
    private String supportBank;
    /**
     * rate and reward are doubles that are only stored here. Nothing in this class applies them to
     * an amount.
     */
    private double rate;
    private double reward;
    /**
     * The limits are longs and no amount is checked against them here, so callers must compare
     * requested amounts with lowest and highest themselves.
     */
    private long lowest;
    private long highest;
    private int sizeStatus;
    /**
     * appWebViewPay and submitUrl are read together: the flag picks the web-view path and
     * submitUrl is where orders go.
     */
    private boolean appWebViewPay;
    private String submitUrl;
    /**
     * The only mutable field. setCheck marks this channel and does not clear any other channel's
     * flag.
     */
    private boolean check;
    /**
     * Null when the server sends no amounts, so callers must check it before iterating.
     */
    private List<ConfigPayProductsDTO> payProducts;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getChannelCnName() {
        return channelCnName;
    }

    public String getChannelVtName() {
        return channelVtName;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getBankSub() {
        return bankSub;
    }

    public String getSupportBank() {
        return supportBank;
    }

    public double getRate() {
        return rate;
    }

    public double getReward() {
        return reward;
    }

    public long getLowest() {
        return lowest;
    }

    public long getHighest() {
        return highest;
    }

    public int getSizeStatus() {
        return sizeStatus;
    }

    public boolean isAppWebViewPay() {
        return appWebViewPay;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ConfigPayProductsDTO> getPayProducts() {
        return payProducts;
    }

    /** An amount offered by the channel. */
    public static class ConfigPayProductsDTO {
        private String code;
        private String name;
        private String icon;
        /**
         * userRmb is a long here while goldCoin and reward are doubles, so mixing them in
         * arithmetic can round.
         */
        private long userRmb;
        private double goldCoin;
        private double reward;
        private String supportBank;
        /**
         * Holds channels of the enclosing type, so products and channels can nest inside each
         * other.
         */
        private List<RechargeNewChannel> channelList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public long getUserRmb() {
            return userRmb;
        }

        public double getGoldCoin() {
            return goldCoin;
        }

        public double getReward() {
            return reward;
        }

        public String getSupportBank() {
            return supportBank;
        }

        public List<RechargeNewChannel> getChannelList() {
            return channelList;
        }
    }
}
