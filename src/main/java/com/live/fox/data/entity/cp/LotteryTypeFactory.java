/*
 * Base for per-lottery board builders. A subclass is created with its type prefix, and
 * getCpVoByType uses that prefix and a Context to return the lottery's LotteryCpVO.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;

/**
 * Builds the bet tabs of one lottery type; type is the prefix of every bet id.
 */
public abstract class LotteryTypeFactory {
    protected final String type;

    public LotteryTypeFactory(String type) {
        this.type = type;
    }

    public abstract LotteryCpVO getCpVoByType(Context context);
}
