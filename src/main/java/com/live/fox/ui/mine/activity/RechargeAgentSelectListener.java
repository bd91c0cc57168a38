/*
 * Relays an agent pick from the selector to the recharge screen. When a is called with the chosen
 * position and agent, it passes both to RechargeActivity's static handler, together with the
 * activity and selector stored at construction.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.response.AgentInfoVO;
import dialog.AgentSelector;

/**
 * Agent-select callback that passes the position, the agent and its own selector to
 * RechargeActivity.onAgentSelected.
 */
public final class RechargeAgentSelectListener implements AgentSelector.AgentSelectListener {
    /**
     * Fixed at construction, so every pick reaches this one activity and is tagged with this one
     * selector.
     */
    public final RechargeActivity activity;
    public final AgentSelector agentSelector;

    public RechargeAgentSelectListener(RechargeActivity rechargeActivity, AgentSelector agentSelector) {
        this.activity = rechargeActivity;
        this.agentSelector = agentSelector;
    }

    @Override
    public final void a(int position, AgentInfoVO agentInfoVO) {
        RechargeActivity.onAgentSelected(this.activity, this.agentSelector, position, agentInfoVO);
    }
}
