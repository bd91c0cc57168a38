/*
 * Besides the page states it inherits, this view takes the loaded agent list to display.
 */
package agent;

import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;

import mvp.PageStateView;

/** A screen listing recharge agents. */
public interface AgentView extends PageStateView {
    void showAgents(List<AgentInfoVO> agents);
}
