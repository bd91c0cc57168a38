/*
 * Holds one anchor as the server sends it, used by live lists, follow lists, rank lists and ad
 * tiles alike. The same class therefore carries room fields (liveId, pking, living,
 * pullStreamUrl), ad fields (isAd, jumpUrl, adJumpUrl, imgUrl, content, openWay) and rank fields.
 * Fields with only a getter are filled when the object is built from data. Fields with a setter
 * can also be changed by the app afterward. Because the class is Serializable, it can be put into
 * an Intent or Bundle whole. Missing numbers read as 0 or false, and missing strings and lists as
 * null.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An anchor (live room host) as the live lists, follows and ranks send it.
 */
public class Anchor implements Serializable {
    /**
     * uid and anchorId are kept apart, and only anchorId can be set afterward.
     */
    private long uid;
    private long anchorId;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    private int type;
    private int price;
    private boolean pking;
    private long rq;
    private int toy;
    private int roomType;
    private int enterType;
    /**
     * living and follow have setters, so a screen can update a follow or an ended live without
     * fetching the anchor again.
     */
    private boolean living;
    private boolean follow;
    /**
     * An int flag rather than a boolean, read through getIsAd, which tells an ad tile from a real
     * room.
     */
    private int isAd;
    private String jumpUrl;
    private String adJumpUrl;
    private String imgUrl;
    /** The image of an ad tile. */
    private String content;
    private int openWay;
    private int wishStatu;
    private String rankPeriodNickname;
    private int rankCurrentSortNum;
    private String rankIconUrl;
    /**
     * Java serialization writes nested objects too, so a non-null liveCard or lottery list
     * serializes only if its classes are Serializable as well.
     */
    private AnchorCardInfo liveCard;
    /** The room's stream, sent when the room is entered. */
    private String pullStreamUrl;
    /**
     * Null when the server omits it, so callers check before iterating.
     */
    private List<LiveStartLotteryEntity> liveStartLottery;

    public long getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isPking() {
        return pking;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }

    public long getRq() {
        return rq;
    }

    public void setRq(long rq) {
        this.rq = rq;
    }

    public int getToy() {
        return toy;
    }

    public void setToy(int toy) {
        this.toy = toy;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIsAd() {
        return isAd;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getAdJumpUrl() {
        return adJumpUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOpenWay() {
        return openWay;
    }

    public int getWishStatu() {
        return wishStatu;
    }

    public void setWishStatu(int wishStatu) {
        this.wishStatu = wishStatu;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public String getRankPeriodNickname() {
        return rankPeriodNickname;
    }

    public int getRankCurrentSortNum() {
        return rankCurrentSortNum;
    }

    public String getRankIconUrl() {
        return rankIconUrl;
    }

    public AnchorCardInfo getLiveCard() {
        return liveCard;
    }

    /**
     * Returns the stored list itself, so changes made through it change this anchor.
     */
    public List<LiveStartLotteryEntity> getLiveStartLottery() {
        return liveStartLottery;
    }
}
