/*
 * Presenter for a game dialog. It sends bet, result and exit requests through a JoinGameRequest
 * model, and loads the latest results of all lotteries through LotteryApi. Each request carries
 * the name that getPresenterName returns as its tag. On success it calls the matching view method;
 * on any other code it shows the server message. It also configures the game's bottom-sheet dialog
 * window.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.R;
import com.live.fox.data.entity.GameResultEntity;
import com.live.fox.data.entity.LsResult;

import api.client.LotteryApi;
import lottery.JoinGameRequest;
import mvp.TigerBasePresenter;
import mvp.TigerGameModel;
import listener.TigerMessageListener;

import java.util.List;
import java.util.Map;

public class TigerGamePresenter extends TigerBasePresenter {

    public TigerGamePresenter() {
        this.model = new JoinGameRequest();
    }

    @Override
    public String getPresenterName() {
        return "TigerGamePresenter";
    }

    public void submitTigerBet(Map<String, Object> map) {
        ((TigerGameModel) this.model).submitBet("TigerGamePresenter",map,new HttpCallback<Object>() {
            @Override
            public void onResponse(int code, String msg, Object data) {
            }
        });
    }

    /** Reports that the user left the game (the same join endpoint, with the exit status). */
    public void exitGame(Map<String, Object> map) {
        ((JoinGameRequest) this.model).joinGameAgain("TigerGamePresenter", map, new HttpCallback<Object>() {
        });
    }

    /**
     * A 200 response passes the GameResultEntity to view.onGameResult. Unlike the cart presenter,
     * no loading indicator is shown or hidden.
     */
    public void fetchGameResult(Map<String, Object> map){
        ((TigerGameModel) this.model).fetchResult("TigerGamePresenter",map,new HttpCallback<GameResultEntity>() {
            @Override
            public void onResponse(int code, String msg, GameResultEntity data) {
                if (200 == code){
                    view.onGameResult(data);
                }else {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Asks for the latest result of every lottery rather than one game, so it takes no parameters.
     */
    public void loadLsResults(){
        LotteryApi.getInstance().getAllLatestLotteryResult("TigerGamePresenter",new HttpCallback<List<LsResult>>(){

            @Override
            public void onResponse(int code, String msg, List<LsResult> data) {
                if (200 == code){
                    // The view must also implement TigerMessageListener, or this cast throws
                    // ClassCastException when a 200 response arrives.
                    TigerMessageListener tigerCallback = (TigerMessageListener) view;
                    tigerCallback.onLsResultsReceived(data);
                }else {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Success calls view.onBetPlaced without passing on the response data.
     */
    public void placeBet(Map<String, Object> map){
        ((TigerGameModel) this.model).placeBetRequest("TigerGamePresenter",map,new HttpCallback<Object>() {
            @Override
            public void onResponse(int code, String msg, Object data) {
                if (200 == code){
                    view.onBetPlaced();
                }else {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Makes the dialog a full-width bottom sheet whose height wraps its content. It returns the
     * same dialog so the call can be chained.
     */
    public Dialog initDialog(Dialog dialog){
        // Must precede setContentView, since Android accepts window features only before content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_one_minutegame);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Pushes the width and height set above to the window.
        window.setAttributes(lp);

        return dialog;
    }
}
