/*
 * Maps the tiger game's three calls onto the issue requests: submitBet sends joinGame, fetchResult
 * sends fetch and placeBetRequest sends joinGameAgain. Each passes the tag, parameters and
 * callback through unchanged.
 */
package api.base;

import java.util.Map;

import callback.ResultCallback;
import mvp.TigerGameModel;

/**
 * The card-game requests as the tiger presenter names them: the join report, the current issue and
 * the second join report.
 */
public abstract class JoinGameBase extends LotteryIssueBase implements TigerGameModel {
    @Override
    public void submitBet(String tag, Map<String, Object> parameters, ResultCallback callback) {
        joinGame(tag, parameters, callback);
    }

    @Override
    public void fetchResult(String tag, Map<String, Object> parameters, ResultCallback callback) {
        fetch(tag, parameters, callback);
    }

    @Override
    public void placeBetRequest(String tag, Map<String, Object> parameters, ResultCallback callback) {
        joinGameAgain(tag, parameters, callback);
    }
}
