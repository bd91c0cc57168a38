/*
 * Read-only agent record: a name, a double balance and two contact strings, any of which is null
 * when the server leaves it out.
 */
package com.live.fox.data.entity.response;

/**
 * A recharge agent of /order/pay/agent/list: name, balance and contacts.
 */
public class AgentInfoVO {
    private String agentName;
    private double balance;
    private String qq;
    private String wechat;

    public String getAgentName() {
        return agentName;
    }

    public double getBalance() {
        return balance;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
