/*
 * Holds app-wide static state, namely the BaseInfo stored by setBaseInfo and a flag derived from a
 * status code, and answers configuration questions from them. Getters that read BaseInfo fall back
 * to 0, an empty list, an empty string or "200" while it is null. The currency symbol is looked up
 * on each call in the cached country list by EventTracker's side code. Several feature switches
 * return fixed values whatever the state.
 */
package app.state;

import android.text.TextUtils;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.CountryInfoResultEntity;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.SearchCacheStore;

import app.user.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class AppStateHolder {
    private static BaseInfo baseInfo;
    /**
     * True only when setCodeZero last received 0; false before any call.
     */
    private static boolean isCodeZero;

    public static int getUpdateNickNameMoney() {
        if (baseInfo == null) {
            return 0;
        }
        return (int) baseInfo.getUpdateNikeNameMoney();
    }

    public static BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public static List<BaseInfo.ConfigBaseWatermarks> getWatermarks() {
        if (baseInfo != null && baseInfo.getConfigBaseWatermarks() != null) {
            return baseInfo.getConfigBaseWatermarks();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the symbol of the first cached country whose side code equals EventTracker's. With
     * no match, or a matching entry with an empty symbol, it uses the currency_symbol resource.
     */
    public static String getCurrencySymbol() {
        String currencySymbol = "";
        ArrayList<CountryInfoResultEntity> list = (ArrayList<CountryInfoResultEntity>) SearchCacheStore.getCountryCodes();
        if (list.size() > 0) {
            for (CountryInfoResultEntity countryInfo : list) {
                if (EventTracker.getSideCode().equals(countryInfo.getSideCode())) {
                    currencySymbol = countryInfo.getCurrencySymbol();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(currencySymbol)) {
            currencySymbol = CommonApp.getInstance().getApplicationContext().getString(R.string.currency_symbol);
        }
        return currencySymbol;
    }

    /** The unit amounts are shown in: the currency symbol. */
    public static String getCurrencyUnit() {
        return getCurrencySymbol();
    }

    public static void setCodeZero(int code) {
        AppStateHolder.isCodeZero = (code == 0);
    }

    public static boolean isGiftEnabled() {
        return false;
    }

    public static boolean isAlwaysOn() {
        return true;
    }

    public static boolean isVipEnabled() {
        return false;
    }

    public static String getFloorUrl() {
        if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getFloorUrl())) {
            return baseInfo.getFloorUrl();
        }
        return "";
    }

    public static boolean isShareEnabled() {
        return false;
    }

    public static boolean isAgentEnabled() {
        return false;
    }

    public static boolean isRechargeHidden() {
        return false;
    }

    public static String getMinWithdrawText() {
        if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getMinWithdraw())) {
            // A minWithdraw that is not numeric makes parseDouble throw NumberFormatException,
            // which is not caught here.
            return NumberFormats.formatMoney(Double.parseDouble(baseInfo.getMinWithdraw()));
        }
        // This fallback is returned as is, not passed through NumberFormats.
        return "200";
    }

    public static boolean isCodeZeroFlag() {
        return isCodeZero;
    }

    /** The free-user lock is off (showLock was not 0). */
    public static boolean isUnlocked() {
        return !isCodeZero;
    }

    public static void setBaseInfo(BaseInfo baseInfo) {
        AppStateHolder.baseInfo = baseInfo;
    }

}
