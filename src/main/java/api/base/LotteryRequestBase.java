/*
 * Gives its subclasses a ready fetchLatestResults, which asks the shared LotteryApi for the newest
 * draw of every lottery under the caller's tag.
 */
package api.base;

import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.LsResult;

import java.util.List;

import api.client.LotteryApi;
import model.BaseModel;

/** The lottery dialogs' model: the latest draw of every lottery. */
public abstract class LotteryRequestBase extends BaseModel {
    public void fetchLatestResults(String tag, HttpCallback<List<LsResult>> callback) {
        LotteryApi.getInstance().getAllLatestLotteryResult(tag, callback);
    }
}
