package com.live.fox.data.entity.cp;

import com.live.fox.data.entity.LotteryPowerNewThirdItem;

/**
 * One bet option of a lottery's odds table, flattened (LotteryPowerUtils.buildLotteryPowerBeans):
 * the third-level item itself, with method set to its group's name.
 */
public class GetLotteryPowerBean extends LotteryPowerNewThirdItem {
}
