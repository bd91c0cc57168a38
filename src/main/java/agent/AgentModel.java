/*
 * One call: load the recharge agents that match the parameters, answered as a list of AgentInfoVO
 * on the callback, under the caller's tag.
 */
package agent;

import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;
import java.util.Map;

/** The request AgentPresenter makes of its model. */
public interface AgentModel {
    void requestAgents(String tag, Map<String, Object> parameters, HttpCallback<List<AgentInfoVO>> callback);
}
