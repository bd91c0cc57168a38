/*
 * Posts lottery queries as JSON bodies, covering result history, latest results, per-user bet
 * records, issue lists and permissions. Each method starts from createParams(), adds its own keys,
 * and hands the request to OkGoHelper with createHeaders(); the caller's HttpCallback receives the
 * reply. getLotteryIssueList and getLotteryPower also set the callback's tag to the full request
 * URL before sending.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;
import java.util.List;

public class LotteryApi extends ApiBase {

    private LotteryApi() {
    }

    public static LotteryApi getInstance() {
        return LotteryApiHolder.getInstance();
    }

    private static class LotteryApiHolder {
        private static final LotteryApi instance = new LotteryApi();

        static LotteryApi getInstance() {
            return instance;
        }
    }

    /**
     * The callback is typed to String[], so it expects the reply data as a string array.
     */
    public void getHistoryLottery(String requestTag, String name, String issue, HttpCallback<String[]> callback) {
        String url = getBaseUrl() + "/lottery/app/lottery/getHistorLottery_YN_HNCP";
        HashMap<String, Object> params = createParams();
        params.put("name", name);
        params.put("issue", issue);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getLotteryResultHistoryByName(String requestTag, String lotteryName, int pageNum, HttpCallback callback) {
        String url = getBaseUrl() + "/lottery/app/lottery/getLotteryResultHistoryByName";
        HashMap<String, Object> params = createParams();
        params.put("lotteryName", lotteryName);
        // The page number goes out under the key page here, while getUserExpectList uses pageNum.
        params.put("page", pageNum);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getAllLatestLotteryResult(String requestTag, HttpCallback callback) {
        String url = getBaseUrl() + "/lottery/app/lottery/getAllLotteryLatestResultNew";
        HashMap<String, Object> params = createParams();
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getLotteryTypeHistory(String requestTag, Long uid,int type,HttpCallback callback) {
        String url = getBaseUrl() + "/lottery/app/lottery/getLotteryTypeHistory/v2";
        HashMap<String, Object> params = createParams();
        // uid is a boxed Long; Gson skips null map values by default, so a null uid is left out of
        // the body rather than sent as null.
        params.put("uid",uid);
        params.put("type",type);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);

    }

    public void getLotteryDetailsHistory(String requestTag,String type,Long uid,String name,String value, int pageNum,HttpCallback callback) {
        String url = getBaseUrl() + "/lottery/app/lottery/getLotteryDetailsHistory/v2";
        HashMap<String, Object> params = createParams();
        params.put("uid",uid);
        params.put("page", pageNum);
        // The arguments are cross-mapped: value is sent as type, and type as queryType.
        params.put("type",value);
        params.put("queryType",type);
        params.put("lotteryName",name);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getUserExpectList(String requestTag, String lotteryName, String subType, Long uid, String timeType, int pageNum, HttpCallback callback) {
        String url = getBaseUrl() + "/lottery/app/room/record/userExpectList";
        HashMap<String, Object> params = createParams();
        params.put("uid",uid);
        params.put("pageNum", pageNum);
        // Page size is fixed at 20, so only pageNum changes between pages.
        params.put("pageSize", 20);
        params.put("timeType", timeType);
        // subType is optional: a null or empty value leaves the key out of the body entirely
        // rather than sending an empty string.
        if(subType!=null && !subType.isEmpty()){
            params.put("subType", subType);
        }
        params.put("lotteryName",lotteryName);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getLotteryIssueList(String requestTag, String name,HttpCallback<List<LotteryIssueInfo>> callback) {
        StringBuilder builder = new StringBuilder(getBaseUrl());
        builder.append("/lottery/app/lottery/getissue/newList");

        HashMap<String, Object> params = createParams();
        params.put("name", name);
        // The tag is the full URL including the base, e.g. base plus
        // "/lottery/app/lottery/getissue/newList", so it changes whenever getBaseUrl() does.
        callback.setTag(builder.toString());
        OkGoHelper.getInstance()
                .postRequest(requestTag, builder.toString(), createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getLotteryPower(String requestTag,HttpCallback<String> callback) {
        StringBuilder builder = new StringBuilder(getBaseUrl());
        builder.append("/lottery/app/lottery/getLotteryPowerNew");

        // No keys are added, so the body is only what createParams() provides, as in
        // getAllLatestLotteryResult.
        HashMap<String, Object> params = createParams();
        callback.setTag(builder.toString());
        OkGoHelper.getInstance()
                .postRequest(requestTag, builder.toString(), createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }
}
