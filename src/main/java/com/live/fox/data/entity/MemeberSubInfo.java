/*
 * Three double team totals with plain accessors. Each one defaults to 0.0 when never set, so an
 * absent value reads the same as a real zero.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class MemeberSubInfo implements Serializable {

    double team;
    double teamRecharge;
    double lowerBonus;

    public double getLowerBonus() {
        return lowerBonus;
    }

    public double getTeam() {
        return team;
    }

    public double getTeamRecharge() {
        return teamRecharge;
    }

    public void setLowerBonus(double lowerBonus) {
        this.lowerBonus = lowerBonus;
    }

    public void setTeam(double team) {
        this.team = team;
    }

    public void setTeamRecharge(double teamRecharge) {
        this.teamRecharge = teamRecharge;
    }
}
