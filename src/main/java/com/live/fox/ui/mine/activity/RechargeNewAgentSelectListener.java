/*
 * Relays an agent pick from the selector to the newer recharge fragment. When a fires, the
 * position and agent go to RechargeNewFragment's static onAgentTipConfirm, along with the fragment
 * and selector this listener was built with.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.response.AgentInfoVO;
import dialog.AgentSelector;

/**
 * Agent-select callback that passes the position, the agent and the selector to
 * RechargeNewFragment.onAgentTipConfirm on the owner.
 */
public final class RechargeNewAgentSelectListener implements AgentSelector.AgentSelectListener {
    /**
     * Fixed at construction, so each pick is routed to this owner and carries this selector.
     */
    public final RechargeNewFragment owner;
    public final AgentSelector agentSelector;

    public RechargeNewAgentSelectListener(RechargeNewFragment rechargeNewFragment, AgentSelector agentSelector) {
        this.owner = rechargeNewFragment;
        this.agentSelector = agentSelector;
    }

    @Override
    public final void a(int position, AgentInfoVO agentInfoVO) {
        RechargeNewFragment.onAgentTipConfirm(this.owner, this.agentSelector, position, agentInfoVO);
    }
}
