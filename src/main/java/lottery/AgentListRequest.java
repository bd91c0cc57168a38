/*
 * Requests the agent list by posting the caller's parameters to the agent-list path through
 * AgentListBase.post, which delivers a List of AgentInfoVO to the callback.
 */
package lottery;

import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;
import java.util.Map;

import api.base.AgentListBase;
import api.client.ApiBase;

public class AgentListRequest extends AgentListBase {
    @Override
    public void fetch(String tag, Map<String, Object> parameters, HttpCallback<List<AgentInfoVO>> callback) {
        String url = ApiBase.getBaseUrl() + "/order/pay/agent/list";
        super.post(tag, parameters, url, callback);
    }
}
