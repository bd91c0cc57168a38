/*
 * Wraps promotion endpoints: score exchange, invitation link, share index and share log,
 * install-source reporting, withdrawals and their log. Seven of the nine calls POST a JSON body
 * built from createParams plus call-specific fields. getInvitationUrl and getPromotionLog instead
 * issue GET requests, and the latter moves its parameters into the query string with appendParams.
 * Results arrive asynchronously through the given HttpCallback. The single instance comes from the
 * nested holder.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.data.entity.TuiGuangMingxiBean;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.StringUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.live.fox.utils.okgo.OkGoHelper;
import app.user.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionApi extends ApiBase {

    private PromotionApi() {

    }

    /**
     * Lazily created once, when the holder class is first initialized by getInstance.
     */
    private static class InstanceHolder {
        private static final PromotionApi INSTANCE = new PromotionApi();

        static PromotionApi getInstance() {
            return INSTANCE;
        }
    }

    public static PromotionApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The score travels under the key "amount", not "score".
     */
    public void exchange(String testKey, long score, HttpCallback call) {
        String url = getBaseUrl() + "/promotion/app/user/exchange";
        HashMap<String, Object> param = createParams();
        param.put("amount", score);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }


    /**
     * A GET with headers only; no parameters are sent.
     */
    public void getInvitationUrl(String testKey, HttpCallback<String> call) {
        String url = getBaseUrl() + "/promotion/app/user/getInvitationUrl";
        HttpHeaders headers = createHeaders();

        OkGoHelper.getInstance().getRequest(testKey, url, headers).execute(call);
    }


    public void getShareIndex(String testKey, HttpCallback<ShareEntity> call) {
        String url = getBaseUrl() + "/promotion/app/user/index";
        HashMap<String, Object> param = createParams();

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }


    //app install source statistics
    public void reportInstall(
            String testKey,
            long appInstallTime,
            long referrerClickTime,
            boolean instantExperienceLaunched,
            String referrerUrl, HttpCallback<String> call) {

        // The "referrerUrl" field is not the caller's string alone but a query string that
        // combines the tracker ids with it.
        String url = getBaseUrl() + "/promotion/app/stat/installFromStore";
        HashMap<String, Object> param = createParams();

        Map<String, String> systeMap = new HashMap<>();
        systeMap.put("af_pid", EventTracker.getAfPid());
        systeMap.put("apps_flyer_id", EventTracker.getAppsFlyerId());
        // A HashMap does not keep insertion order, so the order of af_pid and apps_flyer_id in the
        // result depends on HashMap iteration.
        String url_ = StringUtils.toUrlParams(systeMap);

        // For example, if toUrlParams gave "af_pid=a&apps_flyer_id=b" and referrerUrl is
        // "utm_source=x", the result is "af_pid=a&apps_flyer_id=b&utm_source=x". A null
        // referrerUrl is concatenated as the text "null".
        url_ = url_ + "&" + referrerUrl;

        param.put("appInstallTime", appInstallTime);
        param.put("referrerClickTime", referrerClickTime);
        param.put("instantExperienceLaunched", instantExperienceLaunched);
        param.put("referrerUrl", url_);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }

    public void getShareLog(String testKey, int page, HttpCallback<List<ShareUserInfo>> call) {
        String url = getBaseUrl() + "/promotion/app/user/share/log";
        HashMap<String, Object> param = createParams();
        param.put("page", page);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }

    public void getPromotionLog(String testKey, int page, String datetime, HttpCallback<TuiGuangMingxiBean> call) {
        String url = getBaseUrl() + "/promotion/app/log/list";
        HttpHeaders headers = createHeaders();
        HashMap<String, Object> param = createParams();
        param.put("time", datetime);
        param.put("page", page);

        // time and page are appended to the URL because this endpoint is called with GET, which
        // has no body.
        String urlWithParam = OkGoHelper.getInstance().appendParams(url, param);
        OkGoHelper.getInstance().getRequest(testKey, urlWithParam, headers).execute(call);
    }

    /**
     * Shares the withdraw endpoint with withdraw but sends type 2 and passes the amount as the
     * caller's string.
     */
    public void withdrawWithChannel(String testKey, String amount, String address, String memo, int confirmations, String cashPassword, String channelId, String cardId, HttpCallback<String> call) {
        String url = getBaseUrl() + "/promotion/app/user/withdraw";
        HashMap<String, Object> param = createParams();
        param.put("amount", amount);
        param.put("cashPassword", cashPassword);
        // Type 2 marks this variant; withdraw sends type 1 to the same URL.
        param.put("type", 2);
        param.put("channelid", channelId);
        param.put("cardid", cardId);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }

    /**
     * Same endpoint as withdrawWithChannel, but the body uses type 1 and a long score placed under
     * "amount".
     */
    public void withdraw(String testKey, long score, String cashPassword, String channelId, String cardId, HttpCallback call) {
        String url = getBaseUrl() + "/promotion/app/user/withdraw";
        HashMap<String, Object> param = createParams();
        param.put("amount", score);
        param.put("cashPassword", cashPassword);
        param.put("type", 1);
        param.put("channelid", channelId);
        param.put("cardid", cardId);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);
    }

    /**
     * Paged withdraw history; type is forwarded unchanged so the server can filter.
     */
    public void getWithdrawLog(String testKey, int page, int type, HttpCallback<List<WithdrawForShare>> call) {
        String url = getBaseUrl() + "/promotion/app/user/withdraw/log";
        HashMap<String, Object> param = createParams();
        param.put("page", page);
        param.put("type", type);

        OkGoHelper.getInstance().postRequest(testKey, url, createHeaders(), new Gson().toJson(param)).execute(call);

    }
}
