/*
 * Shows the signed-in user's main coin balance next to one wallet balance per game platform. The
 * user can refresh each wallet, move money between the main account and a wallet through
 * TransferDialogFragment, pull every wallet back at once, and switch automatic transfer on or off.
 * onCreate sets the layout, then initView binds the views, registers with MessageCenter and starts
 * the first balance requests; AppStateHolder flags decide which rows are shown and loaded. Each
 * request goes through a game API singleton. Its HttpCallback hides the loading dialog, shows msg
 * on failure, and on success reads "money" from the JSON into a setter that updates both the
 * cached long field and its TextView. onClick sets the transferType field before opening a dialog,
 * and the cached balances seed that dialog with the current figure.
 */
package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import org.json.JSONObject;

import api.client.AeGameApi;
import api.client.ApiClient;
import api.client.BgGameApi;
import api.client.CmdGameApi;
import api.client.DjGameApi;
import api.client.FwGameApi;
import api.client.KyGameApi;
import api.client.MultiGameApi;
import api.client.PgGameApi;
import app.dialog.TransferDialogFragment;
import app.state.AppConstants;
import app.state.AppStateHolder;
import app.user.MessageCenter;
import app.user.UserManager;

/**
 * Implementing MessageCenter.MessageListener lets the MessageCenter singleton push account updates
 * here. Registration happens in initView and is undone in onDestroy.
 */
public class MyBalanceActivity extends BaseHeadActivity implements MessageCenter.MessageListener {

    /**
     * Sets the shared AppConstants.isReconnecting flag before the launch, so any code that reads
     * it sees true by the time this screen starts.
     */
    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, MyBalanceActivity.class));
    }

    /**
     * One TextView per wallet row, plus tvMyMoney for the main coin balance. initView binds them
     * all before any request is sent, which matters because response callbacks write to them
     * directly.
     */
    private TextView tvDjMoney;
    private TextView tvAeMoney;
    private TextView tvPgMoney;
    private TextView tvMyMoney;
    private TextView tvKyMoney;
    private TextView tvAgMoney;
    private TextView tvTyMoney;
    private TextView tvFwMoney;
    private TextView tvSabaMoney;
    private TextView tvJdbMoney;
    private TextView tvJiliMoney;
    private TextView tvJokerMoney;
    private TextView tvSaMoney;
    private TextView tvSboMoney;
    private ImageView ivAutoChange;
    /**
     * Last value shown for each wallet, kept so a transfer dialog can open with the current figure
     * without another request. Each starts at 0 until its first response arrives, so a dialog
     * opened before that receives 0.
     */
    private long djBalance;
    private long aeBalance;
    private long pgBalance;
    private long kyBalance;
    private long fwBalance;
    private long agBalance;
    private long tyBalance;

    private long sabaBalance;
    private long jdbBalance;
    private long jiliBalance;
    private long jokerBalance;

    private long saBalance;
    private long sboBalance;

    /**
     * Id code of the row last acted on, for example 1 for Ky or 21 for Jili. onClick sets it.
     * openTransferDialog, depositCurrent and withdrawCurrent read it, and the last two also read
     * it inside their response callbacks.
     */
    private int transferType;
    /**
     * Snapshot taken from UserManager in initView that supplies the uid, the gold coin figure and
     * the auto-transfer flag. It is null until initView runs, so every method that reads it
     * depends on onCreate having finished.
     */
    private User currentUser;

    /**
     * Dispatcher for the Dj wallet: type 1 goes to depositDj and any other value to withdrawDj.
     * The loading dialog is shown here because those methods only dismiss it in their callbacks.
     */
    private void transferDj(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositDj(money);
        } else {
            showDefaultLoadingDialog();
            withdrawDj(money);
        }
    }

    /**
     * Same dispatch as transferDj for the Ae wallet: type 1 calls depositAe, anything else calls
     * withdrawAe, with the loading dialog raised first.
     */
    private void transferAe(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositAe(money);
        } else {
            showDefaultLoadingDialog();
            withdrawAe(money);
        }
    }

    /**
     * Pg dispatcher: type 1 calls depositPg (PgGameApi.transferOut), any other type calls
     * withdrawPg (transferIn).
     */
    private void transferPg(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositPg(money);
        } else {
            showDefaultLoadingDialog();
            withdrawPg(money);
        }
    }

    /**
     * Ag dispatcher. Both branches talk to BgGameApi, which backs the Ag row throughout this
     * screen.
     */
    private void transferAg(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositAg(money);
        } else {
            showDefaultLoadingDialog();
            withdrawAg(money);
        }
    }

    /**
     * Ty dispatcher. Both branches use CmdGameApi (creditOut for type 1, creditIn otherwise), the
     * same API that loadTyBalance reads from.
     */
    private void transferTy(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositTy(money);
        } else {
            showDefaultLoadingDialog();
            withdrawTy(money);
        }
    }

    /**
     * Fw dispatcher: type 1 calls depositFw (balanceDown), anything else calls withdrawFw
     * (balanceUp).
     */
    private void transferFw(int type, long money) {
        if (type == 1) {
            showDefaultLoadingDialog();
            depositFw(money);
        } else {
            showDefaultLoadingDialog();
            withdrawFw(money);
        }
    }

    /**
     * Here the type mapping runs the other way from the dispatchers above: type 1 calls
     * withdrawCurrent (KyGameApi.transferIn) and other values call depositCurrent (transferOut).
     * No loading dialog is raised here because both targets show it themselves. The row they act
     * on comes from the transferType field, not from a fixed code.
     */
    private void transferSaba(int type, long money) {
        if (type == 1) {
            withdrawCurrent(money);
        } else {
            depositCurrent(money);
        }
    }

    /**
     * Routes a balance to its row by id code: 1 Ky, 7 Saba, 20 Jdb, 21 Jili, 22 Joker, 23 Sa, 24
     * Sbo. Any other code, such as 2, 4, 6, 8 or 9, changes neither a field nor a view. Example:
     * (3200, 21) sets jiliBalance to 3200 and shows "3200".
     */
    private void updateBalanceView(long v, int type) {
        switch (type) {
            case 23:
                saBalance = v;
                tvSaMoney.setText(String.valueOf(v));
                return;
            case 24:
                sboBalance = v;
                tvSboMoney.setText(String.valueOf(v));
                return;
            case 21:
                jiliBalance = v;
                tvJiliMoney.setText(String.valueOf(v));
                return;
            case 22:
                jokerBalance = v;
                tvJokerMoney.setText(String.valueOf(v));
                return;
            case 20:
                jdbBalance = v;
                tvJdbMoney.setText(String.valueOf(v));
                return;
            case 7:
                sabaBalance = v;
                tvSabaMoney.setText(String.valueOf(v));
                return;
            case 1:
                kyBalance = v;
                tvKyMoney.setText(String.valueOf(v));
                return;
        }
    }

    // Entry points used by the transfer dialog callbacks
    public static void callTransferPg(MyBalanceActivity activity, int type, long money) {
        activity.transferPg(type, money);
    }

    /**
     * Forwards to transferSaba, whose type mapping is reversed compared with the other
     * dispatchers.
     */
    public static void callTransferSaba(MyBalanceActivity activity, int type, long money) {
        activity.transferSaba(type, money);
    }

    public static void callTransferTy(MyBalanceActivity activity, int type, long money) {
        activity.transferTy(type, money);
    }

    public static void callTransferDj(MyBalanceActivity activity, int type, long money) {
        activity.transferDj(type, money);
    }

    public static void callTransferAe(MyBalanceActivity activity, int type, long money) {
        activity.transferAe(type, money);
    }

    public static void callTransferAg(MyBalanceActivity activity, int type, long money) {
        activity.transferAg(type, money);
    }

    public static void callTransferFw(MyBalanceActivity activity, int type, long money) {
        activity.transferFw(type, money);
    }

    /**
     * Requests the Jili wallet through MultiGameApi with code 21, the same code updateBalanceView
     * uses for Jili. The callback first dismisses the loading dialog, so it closes on every
     * outcome. A non-200 code or null data shows msg as a toast and leaves the cached value as it
     * was. On success, a body without a "money" key changes nothing. Example: {"money":4500} gives
     * setJiliBalance(4500), which displays "4500".
     */
    private void loadJiliBalance() {
        MultiGameApi.getInstance().getBalance(getRequestTag(), 21, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        // getLong also coerces a numeric string or a fractional number, so
                        // {"money":12.9} stores 12. A value it cannot coerce throws and lands in
                        // the catch below.
                        long money = jsonObject.getLong("money");
                        setJiliBalance(money);
                    }

                } catch (Exception e) {
                    // Any parse failure ends up here, so a malformed body leaves the row unchanged
                    // and shows no toast.
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Joker wallet through MultiGameApi with code 22. It uses the same failure, parse and update
     * flow as loadJiliBalance, ending in setJokerBalance.
     */
    private void loadJokerBalance() {
        MultiGameApi.getInstance().getBalance(getRequestTag(), 22, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setJokerBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Sa wallet through MultiGameApi with code 23; the result goes to setSaBalance.
     */
    private void loadSaBalance() {
        MultiGameApi.getInstance().getBalance(getRequestTag(), 23, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setSaBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Sbo wallet through MultiGameApi with code 24; the result goes to setSboBalance.
     */
    private void loadSboBalance() {
        MultiGameApi.getInstance().getBalance(getRequestTag(), 24, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setSboBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Opens the transfer dialog for the rows that share this path, seeded with the cached balance
     * that matches transferType. Codes without a case fall to 0. Example: transferType 22 with
     * jokerBalance 800 opens the dialog with the user's gold coin, 22 and 800. onClick sets
     * transferType just before calling this, so the field must already hold the row's code.
     */
    private void openTransferDialog() {
        long money;
        switch (transferType) {
            case 1:
                money = kyBalance;
                break;
            case 7:
                money = sabaBalance;
                break;
            case 20:
                money = jdbBalance;
                break;
            case 21:
                money = jiliBalance;
                break;
            case 22:
                money = jokerBalance;
                break;
            case 23:
                money = saBalance;
                break;
            case 24:
                money = sboBalance;
                break;
            default:
                money = 0L;
                break;
        }
        // currentUser must be set, which initView ensures, because its gold coin is the
        // main-account figure the dialog starts from.
        TransferDialogFragment dialogFragment = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), transferType, money);
        dialogFragment.show(getSupportFragmentManager(), "dialogFragment");
        // All rows that come through here share MyBalanceTwoCallback; Pg, Ae, Ag, Dj, Ty and Fw
        // each attach their own callback class in onClick.
        dialogFragment.setCallback(new MyBalanceTwoCallback(this));
    }

    /**
     * Sets the same reconnecting flag as start, then opens MyBalance2Activity instead of this
     * screen. It needs an Activity rather than any Context.
     */
    public static void openBalance2Activity(Activity activity) {
        AppConstants.isReconnecting = true;
        activity.startActivity(new Intent(activity, MyBalance2Activity.class));
    }

    /**
     * Sends transferOut to KyGameApi for whichever row transferType names, then writes the
     * returned money through updateBalanceView. transferType is read again when the response
     * arrives, so the row that gets updated is the one selected at that moment. Example: with
     * transferType 20 and a body of {"money":150}, jdbBalance becomes 150.
     */
    private void depositCurrent(long money) {
        showDefaultLoadingDialog();
        KyGameApi.getInstance().transferOut(getRequestTag(), transferType, money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money2 = jsonObject.getLong("money");
                        updateBalanceView(money2, transferType);

                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Counterpart of depositCurrent using KyGameApi.transferIn. The amount, the row code and the
     * update path are the same, and only the API direction differs.
     */
    private void withdrawCurrent(long money) {
        showDefaultLoadingDialog();
        KyGameApi.getInstance().transferIn(getRequestTag(), transferType, money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money2 = jsonObject.getLong("money");
                        updateBalanceView(money2, transferType);

                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Constant tag passed with every request on this screen, so all of them are grouped under one
     * name in the API layer.
     */
    @Override
    public String getRequestTag() {
        return "MyBalanceActivity";
    }

    /**
     * Fw wallet through FwGameApi. It does not show a loading dialog itself; the ivRereshFw click
     * calls showLoading before this. initView does not call it, so the Fw row keeps its layout
     * text until a refresh, a transfer or transferAllBack.
     */
    public void loadFwBalance() {
        FwGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setFwBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Ky wallet through KyGameApi.getBalance. initView calls it and sets the row to "0" before the
     * request so a figure is visible right away.
     */
    public void loadKyBalance() {
        KyGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setKyBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Pg wallet through PgGameApi. initView loads it only when AppStateHolder.isRechargeHidden()
     * is true.
     */
    public void loadPgBalance() {
        PgGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setPgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * The Ty row is fed by CmdGameApi; transferAllBack fills the same row from its "cmdBalance"
     * key.
     */
    public void loadTyBalance() {
        CmdGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setTyBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Calls PgGameApi.transferOut with the requested amount. The inner money in the callback is
     * the returned value and shadows the parameter, so the row is overwritten with what the server
     * reports rather than adjusted by the amount sent.
     */
    public void depositPg(long money) {
        PgGameApi.getInstance().transferOut(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setPgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Pg in the other direction through PgGameApi.transferIn. As with depositPg, the row shows the
     * returned money.
     */
    public void withdrawPg(long money) {
        PgGameApi.getInstance().transferIn(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setPgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Calls CmdGameApi.creditOut for the Ty wallet and displays the returned money through
     * setTyBalance.
     */
    public void depositTy(long money) {
        CmdGameApi.getInstance().creditOut(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setTyBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Calls CmdGameApi.creditIn for the Ty wallet; the success path is identical to depositTy.
     */
    public void withdrawTy(long money) {
        CmdGameApi.getInstance().creditIn(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setTyBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Only message type 12 is handled; other types parse the JSON and do nothing. A missing uid
     * becomes -1 and a missing goldCoin becomes -1. The update applies only when the uid matches
     * currentUser: it stores the coin on UserManager's user and formats it into tvMyMoney.
     * Example: {"uid":5,"goldCoin":12.5} with current uid 5 shows formatMoney(12.5). Invalid JSON
     * is caught and ignored.
     */
    @Override
    public void onMessageReceived(int type, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            switch (type) {
                case 12:
                    long uid = jsonObject.optLong("uid", -1L);
                    double goldCoin = jsonObject.optDouble("goldCoin", -1);
                    if (uid == currentUser.getUid()) {
                        UserManager.getInstance().getUser().setGoldCoin(goldCoin);
                        tvMyMoney.setText(NumberFormats.formatMoney(goldCoin));
                    }
                    break;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dj wallet through DjGameApi. initView loads it only when sharing is enabled or
     * AppStateHolder.isAlwaysOn() is true.
     */
    public void loadDjBalance() {
        DjGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setDjBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * The Ag row is fed by BgGameApi, which matches the "bgBalance" key that transferAllBack also
     * writes to this row.
     */
    public void loadAgBalance() {
        BgGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Calls DjGameApi.creditOut and overwrites the Dj row with the returned money.
     */
    public void depositDj(long money) {
        DjGameApi.getInstance().creditOut(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setDjBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Calls DjGameApi.creditIn; it has the same success path as depositDj.
     */
    public void withdrawDj(long money) {
        DjGameApi.getInstance().creditIn(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setDjBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Each setter keeps the cached field and its TextView in step, so a later dialog opens with
     * the figure on screen. The number is shown raw, for example 1500 becomes "1500", unlike the
     * main balance, which goes through NumberFormats.
     */
    public void setAeBalance(long v) {
        aeBalance = v;
        tvAeMoney.setText(String.valueOf(v));
    }

    /**
     * Reached from the Ag endpoints and from both the "agBalance" and "bgBalance" keys in
     * transferAllBack.
     */
    public void setAgBalance(long v) {
        agBalance = v;
        tvAgMoney.setText(String.valueOf(v));
    }

    /**
     * The open icon appears only when the flag equals 2; any other value, including 1 or 0, shows
     * the closed icon.
     */
    public void updateAutoChangeIcon() {
        ivAutoChange.setImageResource(currentUser.getAutoUpdownBalance() == 2
                ? R.drawable.ic_autochangemoney_open
                : R.drawable.ic_autochangemoney_close);
    }

    public void setDjBalance(long v) {
        djBalance = v;
        tvDjMoney.setText(String.valueOf(v));
    }

    public void setFwBalance(long v) {
        fwBalance = v;
        tvFwMoney.setText(String.valueOf(v));
    }

    public void setJdbBalance(long v) {
        jdbBalance = v;
        tvJdbMoney.setText(String.valueOf(v));
    }

    public void setJiliBalance(long v) {
        jiliBalance = v;
        tvJiliMoney.setText(String.valueOf(v));
    }

    public void setJokerBalance(long v) {
        jokerBalance = v;
        tvJokerMoney.setText(String.valueOf(v));
    }

    public void setKyBalance(long v) {
        kyBalance = v;
        tvKyMoney.setText(String.valueOf(v));
    }

    public void setPgBalance(long v) {
        pgBalance = v;
        tvPgMoney.setText(String.valueOf(v));
    }

    public void setSaBalance(long v) {
        saBalance = v;
        tvSaMoney.setText(String.valueOf(v));
    }

    public void setSboBalance(long v) {
        sboBalance = v;
        tvSboMoney.setText(String.valueOf(v));
    }


    public void setTyBalance(long v) {
        tyBalance = v;
        tvTyMoney.setText(String.valueOf(v));
    }

    /**
     * Generic loader used for Saba with code 7. It shows its own loading indicator, then uses
     * KyGameApi.getSbBalance. Unlike depositCurrent, the callback routes by the captured type
     * parameter, so a later change to transferType does not move the result to another row. Only
     * codes that updateBalanceView knows have any visible effect.
     */
    public void loadBalanceForType(int type) {
        showLoading();
        KyGameApi.getInstance().getSbBalance(getRequestTag(), type, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        updateBalanceView(money, type);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Jdb wallet through MultiGameApi with code 20; the result goes to setJdbBalance.
     */
    public void loadJdbBalance() {
        MultiGameApi.getInstance().getBalance(getRequestTag(), 20, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setJdbBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Called once from onCreate after setContentView. It binds the views, wires the clicks, takes
     * the user snapshot, then starts balance requests that depend on AppStateHolder flags.
     */
    public void initView() {
        // Makes the status bar translucent and turns off light mode so this screen's header sits
        // under it.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.accountBalance), true);
        setToolbarElevation(0.0f);
        this.tvDjMoney = findViewById(R.id.tv_dj_money);
        this.tvAeMoney = (TextView) findViewById(R.id.tv_ae_money);
        this.tvPgMoney = (TextView) findViewById(R.id.tv_pg_money);
        this.tvMyMoney = (TextView) findViewById(R.id.tv_mymoney);
        this.tvKyMoney = (TextView) findViewById(R.id.tv_kymoney);
        this.tvAgMoney = (TextView) findViewById(R.id.tv_agmoney);
        this.tvTyMoney = (TextView) findViewById(R.id.tv_tymoney);
        this.tvJdbMoney = (TextView) findViewById(R.id.tv_jdb_money);
        this.tvJiliMoney = (TextView) findViewById(R.id.tv_jili_money);
        this.tvJokerMoney = (TextView) findViewById(R.id.tv_joker_money);
        this.tvSaMoney = (TextView) findViewById(R.id.tv_sa_money);
        this.tvSboMoney = (TextView) findViewById(R.id.tv_sbo_money);
        this.tvFwMoney = (TextView) findViewById(R.id.tvFw);

        TextView textView = findViewById(R.id.balance_transform_title);
        // The title argument is picked from a fixed pair of strings by isRechargeHidden and
        // formatted into the balance_transform_title resource.
        String str = AppStateHolder.isRechargeHidden() ? "MP" : "V8";
        textView.setText(String.format(getString(R.string.balance_transform_title), str));
        ivAutoChange = findViewById(R.id.iv_autochange);
        // Every clickable view registers this activity, so all taps arrive in the onClick switch
        // below.
        findViewById(R.id.iv_autochange).setOnClickListener(this);
        findViewById(R.id.tv_allback).setOnClickListener(this);
        findViewById(R.id.iv_pg_refresh).setOnClickListener(this);
        findViewById(R.id.iv_kyqprefresh).setOnClickListener(this);
        findViewById(R.id.tv_kychange).setOnClickListener(this);
        findViewById(R.id.iv_agrefresh).setOnClickListener(this);
        findViewById(R.id.ivRereshFw).setOnClickListener(this);
        findViewById(R.id.rtvFw).setOnClickListener(this);
        findViewById(R.id.tv_pg_change).setOnClickListener(this);
        findViewById(R.id.tv_agchange).setOnClickListener(this);
        findViewById(R.id.tv_tychange).setOnClickListener(this);
        findViewById(R.id.iv_tyrefresh).setOnClickListener(this);
        findViewById(R.id.iv_saba_refresh).setOnClickListener(this);
        findViewById(R.id.tv_saba_change).setOnClickListener(this);
        findViewById(R.id.iv_ae_refresh).setOnClickListener(this);
        findViewById(R.id.tv_ae_change).setOnClickListener(this);
        findViewById(R.id.iv_dj_refresh).setOnClickListener(this);
        findViewById(R.id.tv_dj_change).setOnClickListener(this);
        findViewById(R.id.tv_jdb_change).setOnClickListener(this);
        findViewById(R.id.tv_jili_change).setOnClickListener(this);
        findViewById(R.id.tv_joker_change).setOnClickListener(this);
        findViewById(R.id.tv_sa_change).setOnClickListener(this);
        findViewById(R.id.tv_sbo_change).setOnClickListener(this);
        findViewById(R.id.iv_jdb_refresh).setOnClickListener(this);
        findViewById(R.id.iv_jili_refresh).setOnClickListener(this);
        findViewById(R.id.iv_joker_refresh).setOnClickListener(this);
        findViewById(R.id.iv_sa_refresh).setOnClickListener(this);
        findViewById(R.id.iv_sbo_refresh).setOnClickListener(this);

        // The Saba layout is only shown or hidden in the VIP branch further down.
        LinearLayout sabaLayout = findViewById(R.id.layout_saba);

        // Registration comes before currentUser is read on the next line; onMessageReceived
        // compares against currentUser's uid.
        MessageCenter.getInstance().addMessageListener(this);
        // refreshUser(false) supplies the snapshot used for gold coin, uid and the auto-transfer
        // flag across this screen.
        currentUser = UserManager.getInstance().refreshUser(false);
        tvMyMoney.setText(NumberFormats.formatMoney(currentUser.getGoldCoin()));
        updateAutoChangeIcon();
        // These rows show "0" before their responses arrive. If a request fails they stay at "0",
        // because failure paths only show a toast.
        tvKyMoney.setText("0");
        tvAgMoney.setText("0");
        tvTyMoney.setText("0");
        // tvSabaMoney is bound here, still before any request is sent, because updateBalanceView
        // case 7 writes to it.
        tvSabaMoney = (TextView) findViewById(R.id.tv_saba_money);
        ((TextView) findViewById(R.id.money_unit)).setText(AppStateHolder.getCurrencySymbol());
        // Several requests start at once after this. Each of their callbacks calls
        // dismissLoadingDialog independently.
        showLoading();
        loadKyBalance();
        loadAgBalance();
        loadTyBalance();

        // When recharge is hidden, seven extra rows are made visible and loaded. Otherwise they
        // keep the visibility set in the layout and no request is sent for them.
        if (AppStateHolder.isRechargeHidden()) {
            findViewById(R.id.layout_pg).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_ae).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_jdb).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_jili).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_joker).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_sa).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_sbo).setVisibility(View.VISIBLE);
            loadPgBalance();
            loadAeBalance();
            loadJdbBalance();
            loadJiliBalance();
            loadJokerBalance();
            loadSaBalance();
            loadSboBalance();
        }

        // The Dj row is shown and loaded when either flag is true.
        if (AppStateHolder.isShareEnabled() || AppStateHolder.isAlwaysOn()) {
            findViewById(R.id.layout_dj).setVisibility(View.VISIBLE);
            loadDjBalance();
        }


        // For VIP, getIsShowSABA decides the Saba row: 0 hides it, any other value shows it, and
        // only 1 loads it. Example: a value of 2 makes the row visible but sends no request, so it
        // keeps its layout text.
        if (AppStateHolder.isVipEnabled()) {

            sabaLayout.setVisibility(AppStateHolder.getBaseInfo().getIsShowSABA()==0?View.GONE:View.VISIBLE);
            if (AppStateHolder.getBaseInfo().getIsShowSABA() == 1) {
                loadBalanceForType(7);
            }
        } else {
            // Outside VIP, Saba is always loaded but its visibility is left as the layout sets it.
            loadBalanceForType(7);
        }
    }


    /**
     * Calls AeGameApi.transferOut and writes the returned money to the Ae row.
     */
    public void depositAe(long money) {
        AeGameApi.getInstance().transferOut(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAeBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Calls AeGameApi.transferIn; the success path matches depositAe.
     */
    public void withdrawAe(long money) {
        AeGameApi.getInstance().transferIn(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAeBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Refresh taps reload one wallet. Change taps set transferType and open a transfer dialog.
     * tv_allback and iv_autochange run the account-wide actions. Any view id not listed is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRereshFw:
                showLoading();
                loadFwBalance();
                return;
            case R.id.iv_ae_refresh:
                showLoading();
                loadAeBalance();
                return;
            // Saba refresh also sets transferType to 7. loadBalanceForType shows its own loading
            // indicator, so no showLoading call is needed here.
            case R.id.iv_saba_refresh:
                transferType = 7;
                loadBalanceForType(transferType);
                return;
            case R.id.iv_agrefresh:
                showLoading();
                loadAgBalance();
                return;
            case R.id.iv_autochange:
                toggleAutoChange();
                return;
            case R.id.iv_dj_refresh:
                showLoading();
                loadDjBalance();
                return;
            // The Jdb, Jili, Joker, Sa and Sbo refreshes send their request without showLoading;
            // their callbacks still call dismissLoadingDialog.
            case R.id.iv_jdb_refresh:
                loadJdbBalance();
                return;
            case R.id.iv_jili_refresh:
                loadJiliBalance();
                return;
            case R.id.iv_joker_refresh:
                loadJokerBalance();
                return;
            case R.id.iv_kyqprefresh:
                showLoading();
                loadKyBalance();
                return;
            case R.id.iv_pg_refresh:
                showLoading();
                loadPgBalance();
                return;
            case R.id.iv_sa_refresh:
                loadSaBalance();
                return;
            case R.id.iv_sbo_refresh:
                loadSboBalance();
                return;
            case R.id.iv_tyrefresh:
                showLoading();
                loadTyBalance();
                return;
            // Fw, Ae, Ag, Dj, Pg and Ty open their dialogs here directly. They pass a literal code
            // and their own cached balance, and each attaches its own callback class instead of
            // going through openTransferDialog.
            case R.id.rtvFw:
                transferType = 4;
                TransferDialogFragment rtvFwdialogFragment = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 4, this.fwBalance);
                rtvFwdialogFragment.show(getSupportFragmentManager(), "dialogFragment");
                rtvFwdialogFragment.setCallback(new FwTransferCallback(this));
                return;
            case R.id.tv_ae_change:
                transferType = 9;
                TransferDialogFragment transferDialogFragment = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 9, this.aeBalance);
                transferDialogFragment.show(getSupportFragmentManager(), "dialogFragment");
                transferDialogFragment.setCallback(new MyBalanceFiveCallback(this));
                return;
            case R.id.tv_agchange:
                transferType = 2;
                TransferDialogFragment transferDialogFragment2 = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 2, this.agBalance);
                transferDialogFragment2.show(getSupportFragmentManager(), "dialogFragment");
                transferDialogFragment2.setCallback(new MyBalanceSixCallback(this));
                return;
            case R.id.tv_allback:
                transferAllBack();
                return;
            case R.id.tv_dj_change:
                transferType = 9;
                TransferDialogFragment transferDialogFragment3 = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 10, this.djBalance);
                transferDialogFragment3.show(getSupportFragmentManager(), "dialogFragment");
                transferDialogFragment3.setCallback(new MyBalanceFourCallback(this));
                return;
            // Jdb, Jili, Joker, Ky, Sa, Saba and Sbo only set transferType and let
            // openTransferDialog choose the cached balance.
            case R.id.tv_jdb_change:
                transferType = 20;
                openTransferDialog();
                return;
            case R.id.tv_jili_change:
                transferType = 21;
                openTransferDialog();
                return;
            case R.id.tv_joker_change:
                transferType = 22;
                openTransferDialog();
                return;
            case R.id.tv_kychange:
                transferType = 1;
                openTransferDialog();
                return;
            case R.id.tv_pg_change:

                transferType = 8;
                TransferDialogFragment transferDialogFragment5 = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 8, this.pgBalance);
                transferDialogFragment5.show(getSupportFragmentManager(), "dialogFragment");
                transferDialogFragment5.setCallback(new MyBalanceOneCallback(this));

                return;
            case R.id.tv_sa_change:
                transferType = 23;
                openTransferDialog();
                return;
            case R.id.tv_saba_change:
                transferType = 7;
                openTransferDialog();
                return;
            case R.id.tv_sbo_change:
                transferType = 24;
                openTransferDialog();
                return;
            case R.id.tv_tychange:
                transferType = 6;
                TransferDialogFragment transferDialogFragment4 = TransferDialogFragment.newInstance(currentUser.getGoldCoin(), 6, this.tyBalance);
                transferDialogFragment4.show(getSupportFragmentManager(), "dialogFragment");
                transferDialogFragment4.setCallback(new MyBalanceThreeCallback(this));
                return;

        }
    }


    /**
     * setContentView has to run before initView, because every findViewById there looks in this
     * layout. Clearing FLAG_SECURE lets this window be captured in screenshots and shown on
     * non-secure displays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamemoneychange_activity);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initView();
    }


    /**
     * Unregisters from MessageCenter to match the addMessageListener call in initView, so the
     * singleton stops delivering to this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().removeMessageReceivedListener(this);
    }


    /**
     * Calls BgGameApi.transferOut for the Ag row and displays the returned money.
     */
    public void depositAg(long money) {
        BgGameApi.getInstance().transferOut(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Calls BgGameApi.transferIn for the Ag row; the success path matches depositAg.
     */
    public void withdrawAg(long money) {
        BgGameApi.getInstance().transferIn(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAgBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Requests 2 when the current flag is 1, otherwise 1. So a flag of 2, or any other value, asks
     * for 1. On a 200 response the same rule is applied again from currentUser to store the value
     * on UserManager's user. updateAutoChangeIcon then redraws from currentUser's flag. On failure
     * only msg is shown.
     */
    public void toggleAutoChange() {
        showDefaultLoadingDialog();
        ApiClient.getClient().toggleAutoUpdown(currentUser.getAutoUpdownBalance() == 1 ? 2 : 1, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code == 200) {
                    UserManager.getInstance().getUser().setAutoUpdownBalance(currentUser.getAutoUpdownBalance() == 1 ? 2 : 1);
                    updateAutoChangeIcon();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Asks the server to move every wallet back to the main account for the user's uid. It then
     * updates each row whose key appears in the response; absent keys leave their rows unchanged.
     */
    public void transferAllBack() {
        showLoading();
        ApiClient.getClient().transferAllBack(getRequestTag(), currentUser.getUid(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                // The success tip shows only when msg is non-blank. A 200 response with a blank
                // msg updates the rows silently.
                if (!StringUtils.isBlank(msg)) {
                    showTip(true, getString(R.string.tab_change_success));
                }
                try {
                    // All keys are read inside one try block, so a value that getLong cannot
                    // coerce stops the update of every key after it.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("kyBalance")) {
                        setKyBalance(jsonObject.getLong("kyBalance"));
                    }
                    if (jsonObject.has("agBalance")) {
                        setAgBalance(jsonObject.getLong("agBalance"));
                    }
                    // The "cmdBalance" key feeds the Ty row, matching loadTyBalance's use of
                    // CmdGameApi.
                    if (jsonObject.has("cmdBalance")) {
                        setTyBalance(jsonObject.getLong("cmdBalance"));
                    }
                    if (jsonObject.has("fwBalance")) {
                        setFwBalance(jsonObject.getLong("fwBalance"));
                    }
                    // "bgBalance" is applied after "agBalance" and writes the same row, so when
                    // both are present the later one wins. Example: agBalance 100 and bgBalance 40
                    // leave the Ag row at 40.
                    if (jsonObject.has("bgBalance")) {
                        setAgBalance(jsonObject.getLong("bgBalance"));
                    }
                    if (jsonObject.has("pgBalance")) {
                        setPgBalance(jsonObject.getLong("pgBalance"));
                    }
                    if (jsonObject.has("aeBalance")) {
                        setAeBalance(jsonObject.getLong("aeBalance"));
                    }
                    if (jsonObject.has("djBalance")) {
                        setDjBalance(jsonObject.getLong("djBalance"));
                    }
                    if (jsonObject.has("jdbBalance")) {
                        setJdbBalance(jsonObject.getLong("jdbBalance"));
                    }
                    if (jsonObject.has("jiliBalance")) {
                        setJiliBalance(jsonObject.getLong("jiliBalance"));
                    }
                    if (jsonObject.has("jokerBalance")) {
                        setJokerBalance(jsonObject.getLong("jokerBalance"));
                    }
                    if (jsonObject.has("sboBalance")) {
                        setSboBalance(jsonObject.getLong("sboBalance"));
                    }
                    if (jsonObject.has("saBalance")) {
                        setSaBalance(jsonObject.getLong("saBalance"));
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Calls FwGameApi.balanceDown. TextUtils.isEmpty rejects an empty body as well as null and
     * shows msg as a toast. In the other callbacks an empty body would reach JSONObject and be
     * caught silently.
     */
    public void depositFw(long money) {
        FwGameApi.getInstance().balanceDown(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || TextUtils.isEmpty(data)) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setFwBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Calls FwGameApi.balanceUp. Unlike depositFw it only checks for null before parsing.
     */
    public void withdrawFw(long money) {
        FwGameApi.getInstance().balanceUp(getRequestTag(), money, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setFwBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Ae wallet through AeGameApi. initView loads it when recharge is hidden, and the
     * iv_ae_refresh tap loads it after showLoading.
     */
    public void loadAeBalance() {
        AeGameApi.getInstance().getBalance(getRequestTag(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("money")) {
                        long money = jsonObject.getLong("money");
                        setAeBalance(money);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

}
