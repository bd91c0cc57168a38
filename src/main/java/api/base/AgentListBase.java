/*
 * Bridges AgentModel to an endpoint the subclass chooses: requestAgents hands off to the
 * subclass's fetch, which can call post with its own URL.
 */
package api.base;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.List;
import java.util.Map;

import agent.AgentModel;
import api.client.ApiBase;
import model.BaseModel;

/** The recharge agents' list, posted as JSON with the caller's parameters. */
public abstract class AgentListBase extends BaseModel implements AgentModel {
    public abstract void fetch(String tag, Map<String, Object> parameters, HttpCallback<List<AgentInfoVO>> callback);

    @Override
    public void requestAgents(String tag, Map<String, Object> parameters, HttpCallback<List<AgentInfoVO>> callback) {
        fetch(tag, parameters, callback);
    }

    protected void post(String tag, Map<String, Object> parameters, String url, HttpCallback<List<AgentInfoVO>> callback) {
        // The caller's parameters are sent as they are; unlike BetBase and LotteryIssueBase, no
        // common parameters are merged in.
        OkGoHelper.getInstance().postRequest(tag, url, ApiBase.createHeaders(), new Gson().toJson(parameters)).execute(callback);
    }
}
