/*
 * Makes LotteryRequestBase instantiable without adding or overriding any member.
 */
package lottery;

import api.base.LotteryRequestBase;

public class LotteryRequestImpl extends LotteryRequestBase {
}
