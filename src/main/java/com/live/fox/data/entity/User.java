/*
 * Serializable user record used both for the full profile and for entries in user lists, so a list
 * entry may leave most fields at null or 0. The profile fields the user edits, plus the coin
 * balances, level, account type and follow flag, have setters; the rest are read-only. Any field
 * added later must also be Serializable, or writing the object fails.
 */
package com.live.fox.data.entity;

/**
 * A user as the server sends it (member/app/get/info and lists of users).
 */
public class User implements java.io.Serializable {
    /**
     * The id is a long here, while TopNextBean keeps uids as Strings, so callers convert one side
     * before comparing them.
     */
    private long uid;
    private String nickname;
    private String avatar;
    private int sex;
    private String signature;
    private String phone;
    /** The IM group of the user's game channels. */
    private String liveGroup;
    private String birthday;
    private String city;
    /**
     * Balances are doubles, so fractional amounts such as 12.5 are kept as they are, and callers
     * round or format them before showing them.
     */
    private double goldCoin;
    private double diamondCoin;
    private double anchorCoin;
    private double sendDiamond;
    private int userLevel;
    /**
     * An int code with a setter, so the client can change it locally without reloading the user.
     */
    private int accountType;
    private int autoUpdownBalance;
    /**
     * Kept as a String and not a number, so callers compare it as text.
     */
    private String authStatus;
    /**
     * Counts as loaded from the server; no method in this class changes them.
     */
    private int follows;
    private int fans;
    /** Whether the logged-in user follows this one. */
    private boolean follow;
    private String cover;
    /**
     * The ranking fields are read-only. rankValue is a long, so large totals fit past the int
     * range.
     */
    private long rankValue;
    private int rankObjectLevel;
    private int num;
    private boolean familyManager;
    /** Whether the agent (promotion) centre is open to this user. */
    private boolean agentOpen;
    /** The user's noble level (0 = none) and whether that membership is active. */
    private int levelId;
    private boolean vip;
    private String emotion;
    private String job;
    /**
     * These three are public ints with no accessors. Callers read and write them directly, and
     * serialization includes them like the private fields.
     */
    public int manage;
    public int roomHide;
    public int chatHide;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPhone() {
        return phone;
    }

    public String getLiveGroup() {
        return liveGroup;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(double goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setDiamondCoin(double diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public double getDiamondCoin() {
        return diamondCoin;
    }

    public double getAnchorCoin() {
        return anchorCoin;
    }

    public double getSendDiamond() {
        return sendDiamond;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAutoUpdownBalance() {
        return autoUpdownBalance;
    }

    public void setAutoUpdownBalance(int autoUpdownBalance) {
        this.autoUpdownBalance = autoUpdownBalance;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public int getFollows() {
        return follows;
    }

    public int getFans() {
        return fans;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Changes only the local flag, so follows and fans keep their loaded values until the user is
     * fetched again.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getCover() {
        return cover;
    }

    public long getRankValue() {
        return rankValue;
    }

    public int getRankObjectLevel() {
        return rankObjectLevel;
    }

    public int getNum() {
        return num;
    }

    public int getLevelId() {
        return levelId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isAgentOpen() {
        return agentOpen;
    }

    public boolean isFamilyManager() {
        return familyManager;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /** The emotion as the profile shows it: the picked item's text, which setEmotion keeps. */
    public String getEmotionStr() {
        return emotion;
    }

    /** The job as the profile shows it: the picked item's text, which setJob keeps. */
    public String getJobStr() {
        return job;
    }
}
