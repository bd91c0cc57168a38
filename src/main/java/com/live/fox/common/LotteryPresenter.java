/*
 * Sets up the bottom-sheet window for the in-room lottery dialogs and fetches the latest draws for
 * the attached view. The constructor makes the base class's model the same LotteryRequestImpl that
 * requestLotteryResult calls. A successful reply goes through deliverResults to the view, and only
 * when that view implements LotteryResultListener.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.List;

import listener.LotteryResultListener;
import lottery.LotteryRequestImpl;
import model.BaseModel;
import mvp.PageStateView;

/**
 * Presenter of the in-room lottery dialogs: the bottom-sheet window and the latest draws, handed to
 * the dialog (a LotteryResultListener) to show those of its own lottery.
 */
public class LotteryPresenter extends BasePresenter<BaseModel, PageStateView> {
    /**
     * One request object serves as both the presenter's model and the fetcher of results.
     */
    private final LotteryRequestImpl lotteryRequest = new LotteryRequestImpl();

    /**
     * Sets model right away, so base-class code that reads model sees this request object.
     */
    public LotteryPresenter() {
        this.model = lotteryRequest;
    }

    @Override
    public String getRequestTag() {
        return "LotteryPresenter";
    }

    /** A full-width sheet at the bottom, as tall as its content, over a faint dim. */
    public Dialog setupDialog(Dialog dialog) {
        // Android only accepts window features before content is added, so call this before the
        // dialog's setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The width and height are changed on this copy and take effect only at setAttributes
        // below.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        // A transparent window background lets the layout's own shape and corners show.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);
        return dialog;
    }

    public void requestLotteryResult() {
        lotteryRequest.fetchLatestResults(getRequestTag(), new HttpCallback<List<LsResult>>() {
            @Override
            public void onResponse(int code, String msg, List<LsResult> data) {
                // A reply is dropped without notice on any code but 200, on null data, or when the
                // view is not a lottery listener.
                if (code == 200 && data != null && view instanceof LotteryResultListener) {
                    deliverResults((LotteryResultListener) view, data);
                }
            }
        });
    }

    /**
     * Overridable step between the reply and the listener, for example to filter or reorder the
     * draws.
     */
    protected void deliverResults(LotteryResultListener listener, List<LsResult> results) {
        listener.onResultsReceived(results);
    }
}
