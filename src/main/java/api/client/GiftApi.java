/*
 * Builds the live-room requests as thin wrappers. Each method hands a fixed path, plus its field
 * names and values paired in order, to the inherited post. The tag passed in travels with the
 * request and the answer comes back through the callback, so no method here returns anything or
 * keeps state between calls. One shared instance serves every caller.
 */
package api.client;

import com.live.fox.common.HttpCallback;

/**
 * The live room's requests: the anchor lists, entering and leaving a room, its audience, gifts,
 * the anchor's info, the room's red packet and the PK contributors. POSTs carry the common params
 * (ApiBase.createParams) plus their own fields as a JSON body.
 */
public class GiftApi extends ApiBase {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final GiftApi instance = new GiftApi();

    /**
     * Private so the instance above is the only one.
     */
    private GiftApi() {
    }

    public static GiftApi getInstance() {
        return instance;
    }

    /** Anchors the user follows; type 2 asks for all of them, live or not. */
    public <T> void getFollowAnchors(String tag, int type, HttpCallback<T> callback) {
        // Each field name is followed by its value, so dropping or swapping one item shifts every
        // later pair.
        post(tag, "/live/app/anchor/follow/list", callback, "type", type);
    }

    public <T> void getLiveAnchors(String tag, HttpCallback<T> callback) {
        post(tag, "/live/app/anchor/live/list", callback);
    }

    /** The room's anchor with its stream URL; password and pay only for rooms that ask for them. */
    public <T> void enterRoom(String tag, long anchorId, long liveId, String password, boolean pay, HttpCallback<T> callback) {
        post(tag, "/live/app/room/enter", callback, "anchorId", anchorId, "liveId", liveId, "password", password, "pay", pay);
    }

    /** Leaving answers the room's figures for the time the user watched. */
    public <T> void leaveRoom(String tag, long liveId, HttpCallback<T> callback) {
        post(tag, "/live/app/room/leave", callback, "liveId", liveId);
    }

    public <T> void getAudienceList(String tag, long liveId, HttpCallback<T> callback) {
        post(tag, "/live/app/room/audience", callback, "liveId", liveId);
    }

    public <T> void getAnchorInfo(String tag, long anchorId, HttpCallback<T> callback) {
        post(tag, "/live/app/anchor/info", callback, "anchorId", anchorId);
    }

    /** type 1 sends from the balance; count gifts of gid to the anchor of liveId. */
    public <T> void sendGift(String tag, int gid, long anchorId, int liveId, int type, int count, HttpCallback<T> callback) {
        post(tag, "/live/app/gift/send", callback, "gid", gid, "anchorId", anchorId, "liveId", liveId, "type", type, "count", count);
    }

    /**
     * anchorId is taken as an Object and passed on unchanged, so whatever type the caller holds
     * goes into the request as is.
     */
    public <T> void getPkContributors(String tag, Object anchorId, HttpCallback<T> callback) {
        post(tag, "/live/app/pk/contributors", callback, "anchorId", anchorId);
    }

    public <T> void getRedBagStatus(String tag, long liveId, HttpCallback<T> callback) {
        post(tag, "/live/app/redbag/status", callback, "liveId", liveId);
    }

    public <T> void getRoomGames(String tag, long liveId, HttpCallback<T> callback) {
        post(tag, "/live/app/room/games", callback, "liveId", liveId);
    }
}
