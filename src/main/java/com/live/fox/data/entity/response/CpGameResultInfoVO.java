/*
 * Mutable pair of public fields. multiple starts at 1, so an issue whose multiple is never set
 * bets once.
 */
package com.live.fox.data.entity.response;

/**
 * One issue a bet is placed on (expect of /lottery/app/lottery/lotteryBet) and its multiple.
 */
public class CpGameResultInfoVO {
    public String expect;
    public int multiple = 1;
}
