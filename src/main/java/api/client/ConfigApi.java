/*
 * Fetches app configuration, from adverts, gifts, VIP tiers and pay channels to notices and
 * lottery lists, mostly as GET requests routed through request(), which adds only createHeaders().
 * Country info and red packet receipt are POSTs with a Gson JSON body instead. Several methods set
 * a tag on the callback before sending. refreshUserStatus and getCountryInfo supply their own
 * callbacks and push results into AppStateHolder, EventBus and SearchCacheStore rather than back
 * to a caller. User-dependent URLs read the uid from UserManager at call time.
 */
package api.client;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.AppUpdate;
import com.live.fox.data.entity.Badge;
import com.live.fox.data.entity.CountryInfoResultEntity;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.HomeColumn;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.data.entity.Kefu;
import com.live.fox.data.entity.LiveColumn;
import com.live.fox.data.entity.RechargeChannel;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.data.entity.RechargeType;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.UserStatusEntity;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.data.entity.response.RedBagResponse;
import com.live.fox.utils.SearchCacheStore;
import com.lzy.okgo.model.HttpHeaders;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.state.AppConstants;
import app.state.AppStateHolder;
import app.user.UserManager;
import com.live.fox.utils.okgo.OkGoHelper;

public class ConfigApi extends ApiBase {

    private ConfigApi() {
    }

    public static ConfigApi getInstance() {
        return ConfigApiHolder.getInstance();
    }

    /**
     * Static, so it needs no instance; it posts an otherwise empty createParams() body and keeps
     * the reply itself instead of returning it.
     */
    public static void getCountryInfo(String requestTag) {
        String url =  getBaseUrl() + "/config/app/getcountryInfo";
        HashMap<String, Object> params = createParams();
        HttpHeaders headers = createHeaders();
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, headers, new Gson().toJson(params))
                .execute(new HttpCallback<List<CountryInfoResultEntity>>(){
                    @Override
                    public void onSuccess(int errno, String errmsg, List<CountryInfoResultEntity> data) {
                        // Only a non-null, non-empty list is passed to saveCountryCodes, so an
                        // empty or missing list never reaches the store.
                        if(data != null && data.size()>0){
                            SearchCacheStore.saveCountryCodes(data);
                        }
                    }

                    @Override
                    public void onError(network.HttpResponse<String> response) {
                    }
                });
    }

    private static class ConfigApiHolder {
        private static final ConfigApi instance = new ConfigApi();

        static ConfigApi getInstance() {
            return instance;
        }
    }

    private void getBaseShow(HttpCallback<UserStatusEntity> callback) {
        String url =  getBaseUrl() + "/config/app/base/show";
        // The tag is set before the request is queued, and the request itself goes out with an
        // empty request tag.
        callback.setTag("/base/show");
        request("", url, callback);
    }

    // 刷新用户状态
    public static void refreshUserStatus(){
        // When featureEnabled is false, no request is made and the stored status stays as it was.
        if(!AppConfig.featureEnabled){
            return;
        }
        getInstance().getBaseShow(new HttpCallback<UserStatusEntity>() {
            @Override
            public void onSuccess(int errno, String errmsg, UserStatusEntity data) {
                // Both errno 200 and non-null data are required; the lock value is stored before
                // IsFreeUserEvent is posted, so a subscriber that reads AppStateHolder on that
                // event sees the new value.
                if(errno==200 && data != null){
                    AppStateHolder.setCodeZero(data.getShowLock());
                    EventBus.getDefault().post(new IsFreeUserEvent());
                }
            }
        });
    }

    public void getCpChangeLanguageList(String tag, HttpCallback callback) {
        StringBuilder builder = new StringBuilder(getBaseUrl())
                .append("/lottery/app/cp/listChangeLanguage");
        callback.setTag("cp/listChangeLanguage");
        request(tag, builder.toString(), callback);
    }

    /**
     * Expects a logged-in user, since the uid is read straight from getUser().getUid().
     */
    public void receiveRedPacket(String requestTag,int id,HttpCallback callback){
        String url =  getBaseUrl() + "/config/app/config/activityDetail/redPacket/receive";
        HashMap<String,Object> params = createParams();
        params.put("uid",UserManager.getInstance().getUser().getUid());
        params.put("id",id);
        // The URL is passed through appendParams with the same map that is then also serialized as
        // the JSON body.
        url = OkGoHelper.getInstance().appendParams(url,params);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Shared GET path for most methods below: it adds only createHeaders() and never a body, so
     * any parameters must already be part of url.
     */
    public <T> void request(String requestTag, String url, HttpCallback<T> callback) {
        HttpHeaders headers = createHeaders();
        OkGoHelper.getInstance()
                .getRequest(requestTag, url, headers)
                .execute(callback);
    }

    public void getVipList(String requestTag, HttpCallback<List<VipInfo>> callback) {
        request(requestTag, getBaseUrl() + "/member/app/config/vip", callback);
    }

    public void getAdvertList(String requestTag, HttpCallback<List<Advert>> callback) {
        String url =  getBaseUrl() + "/config/app/config/advert";
        callback.setTag("advert");
        request(requestTag, url, callback);
    }

    public void getAdmissionList(String requestTag, HttpCallback<List<AdmissionEntity>> callback) {
        request(requestTag, getBaseUrl() + "/config/app/config/level/prop", callback);
    }

    public void getAppVersion(String requestTag, HttpCallback<AppUpdate> callback) {
        // The os query value comes from AppConstants.playerType.
        request(requestTag, getBaseUrl() + "/config/app/base/version?os=" + AppConstants.playerType, callback);
    }

    public void getBadgeList(String requestTag, HttpCallback<List<Badge>> callback) {
        request(requestTag, getBaseUrl() + "/config/app/config/badge", callback);
    }

    public void getHomeColumnList(String requestTag, HttpCallback<List<HomeColumn>> callback) {
        String url = getBaseUrl() + "/config/app/config/column";
        callback.setTag("live_column");
        request(requestTag, url, callback);
    }

    public void getCpList(String requestTag, HttpCallback callback) {
        StringBuilder builder = new StringBuilder(getBaseUrl())
                .append("/lottery/app/cp/listNew");
        callback.setTag("cp/list");
        request(requestTag, builder.toString(), callback);
    }

    /**
     * Same endpoint as getPropList; the two differ only in the tag, "prop" here and "/prop" there.
     */
    public void getGiftList(String requestTag, HttpCallback<List<Gift>> callback) {
        String url = getBaseUrl() + "/config/app/config/prop";
        callback.setTag("prop");
        request(requestTag, url, callback);
    }

    public void getRechargeChannelList(String requestTag, String id, HttpCallback<List<RechargeNewChannel>> callback) {
        // id is appended as is, with no encoding, and a null id becomes the text "null" through
        // string concatenation.
        request(requestTag, getBaseUrl() + "/pay/app/payListInfo" + "?id=" + id, callback);
    }
    public void getRechargeTypeList(String requestTag, HttpCallback<List<RechargeType>> callback) {
        request(requestTag, getBaseUrl() + "/pay/app/payList", callback);
    }

    public void getNotice(String requestTag, HttpCallback<String> callback) {
        // With no base URL the method returns before any request is made, so the callback is never
        // invoked.
        if (TextUtils.isEmpty(getBaseUrl())) return;

        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/config/app/config/noticeNew");
        User user = UserManager.getInstance().getUser();
        url.append("?uid=");
        // A signed-out caller is sent as uid 0, giving a URL ending in "noticeNew?uid=0".
        if (user == null) {
            url.append("0");
        } else {
            url.append(user.getUid());
        }
        request(requestTag,url.toString(), callback);
    }

    public void getRechargePayChannels(String requestTag, HttpCallback<List<RechargeChannel>> callback) {
        // Like receiveRedPacket, this reads getUser() directly and so expects a logged-in user.
        StringBuilder url = new StringBuilder(getBaseUrl())
                .append("/member/app/config/pay")
                .append("?uid=").append(UserManager.getInstance().getUser().getUid());
        callback.setTag("/pay");
        request(requestTag, url.toString(), callback);
    }

    public void getHongdongList(String requestTag, HttpCallback<List<HongdongBean>> callback) {
        // When no user is logged in, uid stays empty and the URL ends in "?uid=" with no value.
        String uid = "";
        if(UserManager.getInstance().isLoggedIn()){
            uid = UserManager.getInstance().getUser().getUid()+"";
        }
        request(requestTag, getBaseUrl() + "/config/app/base/userActivity?uid=" + uid, callback);
    }
    
    public void getPropList(String requestTag, HttpCallback<List<Gift>> callback) {
        String url = getBaseUrl() + "/config/app/config/prop";
        callback.setTag("/prop");
        request(requestTag, url, callback);
    }
    
    /**
     * Plain GET with no uid or other query; nothing user-specific is added here.
     */
    public void getOpenRedPacket(String requestTag,HttpCallback<RedBagResponse> callback){
        String url = getBaseUrl() + "/config/app/config/activityDetail/getOpenRedPacket";
        request(requestTag,url,callback);
    }

    public void getKefuList(String requestTag, HttpCallback<List<Kefu>> callback) {
        String url = getBaseUrl() + "/config/app/config/cserver";
        callback.setTag("cserver");
        request(requestTag, url, callback);
    }

    public void getSystemNoticeList(String requestTag, HttpCallback<List<SysNotice>> callback) {
        String url = getBaseUrl() + "/config/app/config/system/notice";
        callback.setTag("system/notice");
        request(requestTag, url, callback);
    }

    public void getLiveColumnList(String requestTag, HttpCallback<List<LiveColumn>> callback) {
        request(requestTag, getBaseUrl() + "/config/app/config/tag", callback);
    }

}
