/*
 * Wraps each backend call in one method that fixes its path and fields. The method then hands them
 * to ApiBase's post, or to the local get, and both send through OkGoHelper against getBaseUrl().
 * The class keeps no state beyond the one shared instance, so callers may use any method in any
 * order. Many public methods only forward to another with the same arguments, so several names
 * reach one path. The image upload is the only call that builds its own body and headers instead
 * of using post.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.okgo.OkGoHelper;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's account, profile, message, wallet, live-record and proxy requests. Each method sends
 * one path (the record of which path serves which call); POSTs carry the common params
 * (ApiBase.createParams) plus their own fields as a JSON body, GETs only the headers. getApi,
 * getClient, getUserApi and getProxyApi are older names of getInstance.
 */
public class ApiClient extends ApiBase {
    /**
     * Built eagerly when the class loads, so every accessor returns this same object and no
     * locking is needed to create it.
     */
    private static final ApiClient instance = new ApiClient();

    /**
     * Private so that instance stays the only ApiClient; callers reach it through getInstance or
     * one of the other accessors.
     */
    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public static ApiClient getApi() {
        return instance;
    }

    public static ApiClient getClient() {
        return instance;
    }

    public static ApiClient getUserApi() {
        return instance;
    }

    public static ApiClient getProxyApi() {
        return instance;
    }

    /**
     * Sends a GET that carries only the common headers, with no params or body. The callback gets
     * the path as its tag before execute, so the tag is in place when any answer or error arrives.
     * The tag argument instead goes to OkGoHelper as the request's own tag.
     */
    private <T> void get(String tag, String path, HttpCallback<T> callback) {
        callback.setTag(path);
        OkGoHelper.getInstance().getRequest(tag, getBaseUrl() + path, createHeaders()).execute(callback);
    }

    // uploads: multipart with the file and its type; the answer's data has the stored file's path
    public <T> void uploadImage(boolean avatar, String path, String type, HttpCallback<T> callback) {
        // The file is only wrapped here, and OkHttp reads its bytes when it writes the request. A
        // missing or unreadable path therefore shows up as a failure of the request, not as an
        // exception from this method.
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("avatar", String.valueOf(avatar))
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        HttpHeaders headers = createHeaders();
        // Removes any Content-Type the common headers carry, so the multipart body's own type,
        // with its boundary, is the one sent; without the boundary the parts cannot be split
        // apart.
        headers.remove("Content-Type");
        // Tagged with the path like every other call, and set before the request starts.
        callback.setTag("/member/app/upload/image");
        // The fourth argument is null here; the body comes only from upRequestBody, which replaces
        // any params body.
        OkGoHelper.getInstance().postRequest("uploadImage", getBaseUrl() + "/member/app/upload/image", headers, null)
                .upRequestBody(body)
                .execute(callback);
    }

    /**
     * Default upload: not an avatar, type "1". For example, uploadImage("/sdcard/a.jpg", cb) sends
     * type=1, avatar=false and the file a.jpg.
     */
    public <T> void uploadImage(String path, HttpCallback<T> callback) {
        uploadImage(false, path, "1", callback);
    }

    /**
     * Sends the same request as uploadImage with the same arguments; there is no separate icon
     * path.
     */
    public <T> void uploadUserIcon(boolean avatar, String path, String type, HttpCallback<T> callback) {
        uploadImage(avatar, path, type, callback);
    }

    // user and profile
    public <T> void getUserInfo(String tag, Object uid, HttpCallback<T> callback) {
        // Sends uid alone to the info path. fetchUserInfo, joinGameChannel, updatePhone and
        // getIncome all forward here, so they reach this same path with the same body.
        post(tag, "/member/app/get/info", callback, "uid", uid);
    }

    public <T> void fetchUserInfo(String tag, Object uid, HttpCallback<T> callback) {
        getUserInfo(tag, uid, callback);
    }

    /** The red-packet game asks for the player's info (balance) as it joins the game's channel. */
    public <T> void joinGameChannel(String tag, Object uid, HttpCallback<T> callback) {
        getUserInfo(tag, uid, callback);
    }

    /**
     * Sends only uid to the info path, exactly as getUserInfo does.
     */
    public <T> void updatePhone(String tag, Object uid, HttpCallback<T> callback) {
        getUserInfo(tag, uid, callback);
    }

    public <T> void getIncome(String tag, Object uid, HttpCallback<T> callback) {
        getUserInfo(tag, uid, callback);
    }

    public <T> void modifyUserInfo(User user, int type, HttpCallback<T> callback) {
        // Every profile field goes out on each call, whatever type is. So user should hold the
        // current values of the fields not being changed, since they are sent as they stand.
        post("modifyUserInfo", "/member/app/user/modify", callback, "type", type, "nickname", user.getNickname(), "avatar", user.getAvatar(), "sex", user.getSex(), "signature", user.getSignature(), "birthday", user.getBirthday(), "city", user.getCity(), "emotion", user.getEmotion(), "job", user.getJob());
    }

    /**
     * The config lists are plain GETs: no params, only the common headers.
     */
    public <T> void getAreaList(String tag, HttpCallback<T> callback) {
        get(tag, "/config/app/config/area", callback);
    }

    public <T> void getEmotionList(String tag, HttpCallback<T> callback) {
        get(tag, "/config/app/config/emotion", callback);
    }

    public <T> void getJobList(String tag, HttpCallback<T> callback) {
        get(tag, "/config/app/config/job", callback);
    }

    public <T> void follow(Object uid, boolean follow, HttpCallback<T> callback) {
        // One path both follows and unfollows; the follow flag picks which.
        post("follow", "/member/app/follow", callback, "followUid", uid, "follow", follow);
    }

    public <T> void followUser(Object uid, boolean follow, HttpCallback<T> callback) {
        follow(uid, follow, callback);
    }

    public <T> void getFollowList(int type, int page, HttpCallback<T> callback) {
        post("getFollowList", "/member/app/follow/list", callback, "type", type, "page", page);
    }

    public <T> void getBlackList(int type, int page, HttpCallback<T> callback) {
        post("getBlackList", "/member/app/black/list", callback, "type", type, "page", page);
    }

    public <T> void removeBlack(Object uid, boolean black, HttpCallback<T> callback) {
        // black is sent as given, so this one path both sets and clears a block on uid.
        post("removeBlack", "/member/app/black/set", callback, "blackUid", uid, "black", black);
    }

    public <T> void report(String tag, String content, String imgs, String reason, Object reasonId, Object uid, HttpCallback<T> callback) {
        // uid goes under reportUid, and imgs travels as a single string.
        post(tag, "/member/app/report", callback, "content", content, "imgs", imgs, "reason", reason, "reasonId", reasonId, "reportUid", uid);
    }

    public <T> void getReportReasons(String tag, HttpCallback<T> callback) {
        get(tag, "/config/app/config/report/reason", callback);
    }

    public <T> void fetchAnchorCard(String tag, Object uid, HttpCallback<T> callback) {
        post(tag, "/member/app/anchor/card/get", callback, "uid", uid);
    }

    public <T> void submitAnchorCard(String tag, String cardNo, Object goldCoin, Object id, Object audios, HttpCallback<T> callback) {
        post(tag, "/member/app/anchor/card/save", callback, "cardNo", cardNo, "goldCoin", goldCoin, "id", id, "audios", audios);
    }

    public <T> void getNobleInfo(String tag, HttpCallback<T> callback) {
        // Sends no fields of its own.
        post(tag, "/member/app/noble/info", callback);
    }

    /** The shop items (rides and props) the logged-in user owns. */
    public <T> void getMyPropList(String tag, HttpCallback<T> callback) {
        post(tag, "/member/app/prop/list", callback);
    }

    /** Buys a shop item with the balance; the user owns it from then on. */
    public <T> void buyProp(String tag, int gid, HttpCallback<T> callback) {
        post(tag, "/member/app/prop/buy", callback, "gid", gid);
    }

    /** Buys a noble level (or renews the user's own) with the balance. */
    public <T> void buyNoble(String tag, int levelId, HttpCallback<T> callback) {
        post(tag, "/member/app/noble/buy", callback, "levelId", levelId);
    }

    public <T> void updateNobleHide(String tag, int rankHide, int roomHide, int chatHide, HttpCallback<T> callback) {
        // The three flags go out together, so changing one still needs the current values of the
        // other two.
        post(tag, "/member/app/noble/hide", callback, "rankHide", rankHide, "roomHide", roomHide, "chatHide", chatHide);
    }

    public <T> void claimNobleReward(String tag, int levelId, HttpCallback<T> callback) {
        post(tag, "/member/app/noble/reward", callback, "levelId", levelId);
    }

    public <T> void updateAutoUpdownBalance(int autoUpdownBalance, HttpCallback<T> callback) {
        post("updateAutoUpdownBalance", "/member/app/user/autoUpdown", callback, "autoUpdownBalance", autoUpdownBalance);
    }

    public <T> void toggleAutoUpdown(int autoUpdownBalance, HttpCallback<T> callback) {
        updateAutoUpdownBalance(autoUpdownBalance, callback);
    }


    // live rooms and anchors
    /** Live anchors with the live tag (a LiveColumn name, or a home column's type), most viewers first. */
    public <T> void getLiveList(String tag, String liveTag, HttpCallback<T> callback) {
        // liveTag is sent under "tag". A home column's int type arrives here as its decimal
        // string, as TypeLiveListFragment builds it.
        post(tag, "/live/app/anchor/live/list", callback, "tag", liveTag);
    }

    /** Anchors whose name contains the keyword or whose id it is. */
    public <T> void searchAnchors(String tag, String keyword, HttpCallback<T> callback) {
        post(tag, "/live/app/anchor/search", callback, "keyword", keyword);
    }

    public <T> void sendGameRequest(String tag, String uid, HttpCallback<T> callback) {
        // uid is a String here, unlike the Object uids elsewhere, and is sent as given.
        post(tag, "/live/app/game/invite", callback, "uid", uid);
    }

    public <T> void requestSubmitWishes(Object wishes, HttpCallback<T> callback) {
        post("requestSubmitWishes", "/live/app/wish/submit", callback, "wishes", wishes);
    }

    public <T> void requestWishSwitch(Object status, Object type, HttpCallback<T> callback) {
        post("requestWishSwitch", "/live/app/wish/switch", callback, "status", status, "type", type);
    }

    public <T> void requestWishOpen(Object status, Object type, HttpCallback<T> callback) {
        post("requestWishOpen", "/live/app/wish/open", callback, "status", status, "type", type);
    }

    public <T> void requestWishDetail(Object date, Object uid, HttpCallback<T> callback) {
        // uid is sent under anchorId; getWishDetail forwards here unchanged.
        post("requestWishDetail", "/live/app/wish/detail", callback, "date", date, "anchorId", uid);
    }

    public <T> void getWishDetail(Object date, Object anchorId, HttpCallback<T> callback) {
        requestWishDetail(date, anchorId, callback);
    }

    /** Turns anchor income into coins. */
    public <T> void exchangeAnchorCoin(String tag, long amount, HttpCallback<T> callback) {
        // amount is a long, so a value beyond the int range is passed whole.
        post(tag, "/member/app/anchor/exchange", callback, "amount", amount);
    }

    public <T> void getLiveRecords(String tag, Object uid, Object startTime, Object endTime, int page, HttpCallback<T> callback) {
        // The start and end times are passed through untouched, so their format is the caller's.
        post(tag, "/live/app/record/list", callback, "uid", uid, "startTime", startTime, "endTime", endTime, "page", page);
    }

    /** The anchors of the family the manager (uid) runs. */
    public <T> void getFamilyAnchors(String tag, Object uid, HttpCallback<T> callback) {
        post(tag, "/live/app/family/anchor/list", callback, "uid", uid);
    }

    public <T> void getRule(String tag, Object type, HttpCallback<T> callback) {
        post(tag, "/live/app/profit/rule", callback, "type", type);
    }

    public <T> void getProfitList(String tag, int page, Object date, HttpCallback<T> callback) {
        post(tag, "/live/app/profit/list", callback, "page", page, "date", date);
    }


    // messages
    public <T> void getLetterList(String tag, HttpCallback<T> callback) {
        post(tag, "/member/app/live/userLetter/chatList", callback);
    }

    public <T> void deleteLetter(String tag, Object otherUid, int type, HttpCallback<T> callback) {
        post(tag, "/member/app/live/userLetter/delete", callback, "otherUid", otherUid, "type", type);
    }

    public <T> void deleteMessage(String tag, Object otherUid, int type, HttpCallback<T> callback) {
        // Same request as deleteLetter.
        deleteLetter(tag, otherUid, type, callback);
    }

    public <T> void sendLetter(String tag, Object uid, String content, HttpCallback<T> callback) {
        // The receiver goes under otherUid, the same key deleteLetter uses for the other party.
        post(tag, "/member/app/live/userLetter/send", callback, "otherUid", uid, "content", content);
    }


    // wallet
    public <T> void getGameStatement(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/withdraw/statement", callback);
    }

    public <T> void getWithdrawRule(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/withdraw/rule", callback);
    }

    public <T> void getWithdrawChannels(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/withdraw/channel", callback);
    }

    public <T> void withdrawUsdt(String tag, String name, String cardNo, String cardNo1, Object type, String selectCard, String channelId, String cardId, HttpCallback<T> callback) {
        // All eight fields are sent on every call whatever type is; no path or field is chosen by
        // type here.
        post(tag, "/pay/app/withdraw", callback, "name", name, "cardNo", cardNo, "cardNo1", cardNo1, "type", type, "selectCard", selectCard, "channelId", channelId, "cardId", cardId);
    }

    public <T> void getNets(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/usdt/nets", callback);
    }

    public <T> void getUsdtList(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/usdt/list", callback);
    }

    public <T> void withdraw(String tag, String name, String address, String net, String password, HttpCallback<T> callback) {
        // Posts to the USDT add path with name, address, net and the password under cashPassword;
        // no amount is sent.
        post(tag, "/pay/app/usdt/add", callback, "name", name, "address", address, "net", net, "cashPassword", password);
    }

    public <T> void getBankInfoList(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/bank/list", callback);
    }

    public <T> void getBankInfos(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/bank/cards", callback);
    }

    public <T> void getExchangeCoinList(String tag, int page, HttpCallback<T> callback) {
        post(tag, "/pay/app/exchange/list", callback, "page", page);
    }

    public <T> void getDiamondList(String tag, HttpCallback<T> callback) {
        post(tag, "/pay/app/diamond/list", callback);
    }

    public <T> void exchangeDiamond(String tag, String coin, HttpCallback<T> callback) {
        // coin travels as a string under goldCoin, so the caller formats the number.
        post(tag, "/pay/app/diamond/exchange", callback, "goldCoin", coin);
    }

    public <T> void getDiamondDetails(String tag, int page, Object date, HttpCallback<T> callback) {
        post(tag, "/pay/app/diamond/details", callback, "page", page, "date", date);
    }

    /** The user's account changes, newest first; type 0 all, 1 recharge orders only. */
    public <T> void getTransactions(String tag, int page, int type, HttpCallback<T> callback) {
        post(tag, "/pay/app/assets/list", callback, "page", page, "type", type);
    }

    /** Adds a withdraw bank card, or changes the card with the given id. */
    public <T> void saveBankCard(String tag, Object id, String bankName, String trueName, String cardNo, HttpCallback<T> callback) {
        // A null id picks the add path and any other id the edit path; id is still sent, as null
        // when adding. For example, saveBankCard(tag, null, …) posts to /pay/app/bank/add, and
        // saveBankCard(tag, 7, …) posts to /pay/app/bank/edit with id 7.
        post(tag, id == null ? "/pay/app/bank/add" : "/pay/app/bank/edit", callback, "id", id, "bankName", bankName, "trueName", trueName, "cardNo", cardNo);
    }


    // third-party game balances and records
    public <T> void getGameBalance(String tag, Object uid, HttpCallback<T> callback) {
        post(tag, "/game/app/user/game/balance", callback, "uid", uid);
    }

    public <T> void recallAllBalance(String tag, Object uid, HttpCallback<T> callback) {
        post(tag, "/game/app/user/game/recallAll", callback, "uid", uid);
    }

    public <T> void transferAllBack(String tag, Object uid, HttpCallback<T> callback) {
        // Same request as recallAllBalance.
        recallAllBalance(tag, uid, callback);
    }

    public <T> void getThirdGameRecords(String account, String date, HttpCallback<T> callback) {
        // Keyed by account and date, not by uid.
        post("getThirdGameRecords", "/game/app/user/game/records", callback, "account", account, "date", date);
    }

    public <T> void getGameOrders(int page, Object gamePlatform, String date, HttpCallback<T> callback) {
        post("getGameOrders", "/game/app/user/game/orders", callback, "page", page, "gamePlatform", gamePlatform, "date", date);
    }


    // promotion and proxy
    public <T> void getPromotion(HttpCallback<T> callback) {
        post("getPromotion", "/promotion/app/user/promotion", callback);
    }

    public <T> void getProxyCenter(Object period, HttpCallback<T> callback) {
        // period is passed through untouched.
        post("getProxyCenter", "/promotion/app/proxy/center", callback, "period", period);
    }

    public <T> void getProxyInfo(HttpCallback<T> callback) {
        post("getProxyInfo", "/promotion/app/proxy/info", callback);
    }

    public <T> void saveRates(Object liveRate, Object gameRate, HttpCallback<T> callback) {
        post("saveRates", "/promotion/app/proxy/rates", callback, "liveRate", liveRate, "gameRate", gameRate);
    }

    public <T> void getMemberList(String keyword, HttpCallback<T> callback) {
        post("getMemberList", "/promotion/app/proxy/members", callback, "keyword", keyword);
    }

    public <T> void getMemberSubInfo(String id, Object monthType, HttpCallback<T> callback) {
        // id goes under uid.
        post("getMemberSubInfo", "/promotion/app/proxy/member/info", callback, "uid", id, "monthType", monthType);
    }

    public <T> void updateMemberRate(Object uid, Object liveRate, Object gameRate, HttpCallback<T> callback) {
        post("updateMemberRate", "/promotion/app/proxy/member/rate", callback, "uid", uid, "liveRate", liveRate, "gameRate", gameRate);
    }

    public <T> void proxyDeposit(Object uid, Object money, HttpCallback<T> callback) {
        post("proxyDeposit", "/promotion/app/proxy/deposit", callback, "uid", uid, "money", money);
    }

    public <T> void getProxyDepositRecords(Object uid, Object startTime, Object endTime, HttpCallback<T> callback) {
        post("getProxyDepositRecords", "/promotion/app/proxy/deposit/list", callback, "uid", uid, "startTime", startTime, "endTime", endTime);
    }

    public <T> void getCommissionPlan(HttpCallback<T> callback) {
        post("getCommissionPlan", "/promotion/app/proxy/commission/plan", callback);
    }

    public <T> void getCommissionReport(Object type, String chart, Object uid, Object startTime, Object endTime, HttpCallback<T> callback) {
        // All six fields are sent on every call; chart is the only one typed as a String.
        post("getCommissionReport", "/promotion/app/proxy/commission/report", callback, "type", type, "chart", chart, "uid", uid, "startTime", startTime, "endTime", endTime);
    }

    public <T> void bindNextId(Object subId, String invitationCode, HttpCallback<T> callback) {
        post("bindNextId", "/promotion/app/proxy/bind", callback, "subId", subId, "invitationCode", invitationCode);
    }

}
