/*
 * Read-only monthly agent-centre figures, all held as doubles.
 */
package com.live.fox.data.entity;

/**
 * The agent centre's figures for a month (/promotion/app/proxy/center): members, the agent's
 * commission, and the members' deposits, diamonds, bets and commission.
 */
public class ProxyCenter {
    /**
     * A member count held as a double like the money fields, so it needs formatting without
     * decimals to show as a count.
     */
    private double agents;
    /**
     * bonus is the agent's own commission, while agentBonus below is the members' commission.
     */
    private double bonus;
    private double agentRecharge;
    private double agentDiamond;
    private double agentBet;
    private double agentBonus;

    public double getAgents() {
        return agents;
    }

    public double getBonus() {
        return bonus;
    }

    public double getAgentRecharge() {
        return agentRecharge;
    }

    public double getAgentDiamond() {
        return agentDiamond;
    }

    public double getAgentBet() {
        return agentBet;
    }

    public double getAgentBonus() {
        return agentBonus;
    }
}
