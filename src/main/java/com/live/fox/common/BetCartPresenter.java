/*
 * Presenter for a bet cart dialog. It submits the cart through its model and reports the outcome
 * to a BetConfirmDialog view. It also sizes the cart window as a bottom sheet and totals bet
 * amounts from MinuteTabItem lists. Totals use BigDecimal and are rounded to whole units before
 * being returned as strings.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import lottery.BetRequest;
import com.live.fox.common.BasePresenter;
import mvp.BetCartModel;
import model.BaseModel;
import com.live.fox.ui.dialog.lottery.BetConfirmDialog;
import com.live.fox.utils.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class BetCartPresenter extends BasePresenter<BaseModel, BetConfirmDialog> {


    public BetCartPresenter() {
        this.model = new BetRequest();
    }

    public void submitBetCart(Map<String, Object> map) {
        view.showLoading();
        ((BetCartModel) this.model).submitCart("BetCartPresenter",map,new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String data) {
                // Only a code of exactly 200 counts as success; any other code shows the server
                // message.
                if (200 == code){
                    view.onSuccess();
                }else {
                    view.showError(msg);
                }
                // This runs after both branches, so the indicator shown before the request clears
                // on success and on error.
                view.hideLoading();
            }
        });
    }

    @Override
    public String getRequestTag() {
        return "BetCartPresenter";
    }

    /**
     * Totals only the first item, as betMoney × mutiple × getBetCount(), and ignores later items.
     * For betMoney 10, mutiple 2 and a count of 3 the result is "60"; an empty list gives "0".
     */
    public String calculateFirstItemAmount(List<MinuteTabItem> list){

        BigDecimal betTotal = new BigDecimal(0);
        if (!list.isEmpty()){
            MinuteTabItem tab = list.get(0);
            BigDecimal num = new BigDecimal(tab.betMoney);

            BigDecimal lv = new BigDecimal(tab.mutiple).multiply(new BigDecimal(tab.getBetCount()));

            betTotal = betTotal.add(num.multiply(lv));
        }

        // HALF_DOWN sends an exact half downwards: 12.5 becomes "12", while 12.51 becomes "13".
        return betTotal.setScale(0,RoundingMode.HALF_DOWN).toString();
    }

    /**
     * Set up cart dialog window properties
     * @param dialog Dialog to configure
     */
    public void setupCartDialog(Dialog dialog) {
        // Use a custom layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This follows the title request because Android accepts window features only before
        // content is set.
        dialog.setContentView(R.layout.fragment_game_cart);
        dialog.setCanceledOnTouchOutside(true);

        // Configure window size and position
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Takes 58.5% of the screen height, truncated to whole pixels: a 2000 px screen gives
        // 1170.
        lp.height = (int) (DensityUtils.getScreenHeight(dialog.getContext()) * 0.585);
        window.setDimAmount(0.05f);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(com.live.fox.R.color.transparent);
        window.setWindowAnimations(com.live.fox.R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);
    }

    public void prepareBetParams(Map<String, Object> params) {
    }

    /**
     * Sums betMoney × mutiple over every item, without the bet count. Items 10×2 and 5×3 give
     * "35". Being static, it needs no presenter instance.
     */
    public static String calculateBetTotal(List<MinuteTabItem> list){
        BigDecimal betTotal = new BigDecimal(0);
        if (!list.isEmpty()){
            for (int i = 0;i < list.size();i++){
                MinuteTabItem listTab = list.get(i);

                BigDecimal lv = new BigDecimal(listTab.betMoney);
                betTotal = betTotal.add(lv.multiply(new BigDecimal(listTab.mutiple)));
            }
        }

        return betTotal.setScale(0,RoundingMode.HALF_DOWN).toString();
    }

    /**
     * Same sum and rounding as calculateBetTotal, as an instance method.
     */
    public String calculateBetAmount(List<MinuteTabItem> list){
        BigDecimal betTotal = new BigDecimal(0);
        if (!list.isEmpty()){
            for (int i = 0;i < list.size();i++){
                MinuteTabItem listTab = list.get(i);

                BigDecimal lv = new BigDecimal(listTab.betMoney);
                betTotal = betTotal.add(lv.multiply(new BigDecimal(listTab.mutiple)));
            }
        }
        return betTotal.setScale(0,RoundingMode.HALF_DOWN).toString();
    }
}
