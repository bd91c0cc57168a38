/*
 * Sends payment and recharge requests to the backend through one shared instance. Each method
 * joins ApiBase.getBaseUrl() with a fixed path and takes headers from ApiBase.createHeaders(). It
 * then posts through OkGoHelper with an empty request tag and hands the response to the caller's
 * HttpCallback. Order-creation and recharge calls turn the caller's map into a JSON body with
 * Gson, and the history and bank-list calls post no body. No state is kept between calls, so the
 * methods can be called in any order.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.BankSingleOrderDto;
import com.live.fox.data.entity.RechargeChannel;
import com.live.fox.data.entity.response.BankRechargeVO;
import com.live.fox.utils.okgo.OkGoHelper;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankRequest extends ApiBase {

    /**
     * Private so that the only instance is the one held by SingletonHolder.
     */
    private BankRequest() {

    }

    /**
     * The holder class is loaded on the first call, so the instance is created then and shared by
     * every later caller.
     */
    public static BankRequest getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 创建银行卡充值订单
     */
    public void createBankOrder(HttpCallback<String> callback, Map<String, Object> params) {
        // The caller's params map is serialized as given, with no fields added from
        // ApiBase.createParams().
        String url = ApiBase.getBaseUrl() + "/pay/app/bankOrder";
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取银行卡历史记录
     */
    public void getBankHistory(HttpCallback<List<BankSingleOrderDto>> callback) {
        String url = ApiBase.getBaseUrl() + "/order/pay/bank/history";
        HashMap<String, Object> params = ApiBase.createParams();
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, null)
                .execute(callback);
    }

    /**
     * 获取银行卡列表
     */
    public void getBankList(HttpCallback<List<BankInfo>> callback) {
        String url = ApiBase.getBaseUrl() + "/order/pay/bank/list1";
        // The tag is set on the callback before the request is issued, so it is already in place
        // when the response arrives.
        callback.setTag("/pay/bank/list1");
        HashMap<String, Object> params = ApiBase.createParams();
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, null)
                .execute(callback);
    }
    /**
     * 银行卡或USDT充值
     */
    public void bankRecharge(HttpCallback<BankRechargeVO> callback,  Map<String, Object> params,int orderType) {
        // An orderType of 29 selects the USDT recharge path; any other value, for example 0 or 30,
        // falls through to the bank recharge path.
        String url = orderType==29?(ApiBase.getBaseUrl() + "/order/pay/ustd/recharge")
                :(ApiBase.getBaseUrl() + "/order/pay/bank/recharge");
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, new Gson().toJson(params))
                .execute(callback);
    }

    public void getVipChannels(String tag, HttpCallback<List<RechargeChannel>> callback) {
        String url = ApiBase.getBaseUrl() + "/order/pay/vip/channel";
        callback.setTag("vip/channel");
        HashMap<String, Object> params = ApiBase.createParams();
        HttpHeaders headers = ApiBase.createHeaders();
        // Unlike the other calls here, the body comes from ApiBase.createParams() rather than from
        // a caller-supplied map.
        OkGoHelper.getInstance()
                .postRequest("", url, headers, new Gson().toJson(params))
                .execute(callback);
    }

    public void createThirdOrder(HttpCallback<String> callback, Map<String, Object> params) {
        String url = ApiBase.getBaseUrl() + "/pay/app/thirdOrder";
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, new Gson().toJson(params))
                .execute(callback);
    }

    public void createUsdtOrder(HttpCallback<String> callback, Map<String, Object> params) {
        String url = ApiBase.getBaseUrl() + "/pay/app/usdtOrder";
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest("", url, headers, new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Lazy-holder pattern: the JVM initializes this class, and so builds the instance, once and on
     * first use, without explicit locking.
     */
    private static class SingletonHolder {
        private static final BankRequest instance = new BankRequest();

        static BankRequest get() {
            return instance;
        }
    }
}
