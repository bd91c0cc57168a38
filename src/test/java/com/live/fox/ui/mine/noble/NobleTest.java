/*
 * Tests the noble screen and the props shop against the backend's state. openNoble goes from the
 * mine tab to NobleActivity and waits for the level tabs the server sends. page selects one
 * level's page in the ViewPager. buy taps that page's buy button, then the confirmation dialog's
 * confirm button, and waits for the page to mark the level as owned. Each test then checks both
 * the server side, through level and the account's goldCoin, and the texts the screen shows.
 */
package com.live.fox.ui.mine.noble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.mine.activity.MyPronActivity;
import com.live.fox.ui.mine.activity.ShopActivity;
import com.live.fox.ui.mine.activity.noble.NobleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;
import backend.NobleRoutes;

/** Nobles, from the mine tab: the levels, buying one with the balance, too little balance; the shop. */
public class NobleTest extends MineTab {

    private static NobleActivity openNoble() {
        MainActivity main = mineTab();
        NobleActivity noble = open(main, R.id.mLinVIP, NobleActivity.class);
        TabLayout tabs = noble.findViewById(R.id.tabLayout);
        // The tabs are filled from a server answer after the activity starts. Waiting for at least
        // one keeps page() from addressing an empty pager.
        waitFor(() -> tabs.getTabCount() > 0);
        return noble;
    }

    private static View page(NobleActivity noble, int index) {
        ViewPager pager = noble.findViewById(R.id.vp);
        pager.setCurrentItem(index);
        // Idling lets the pager create and attach the selected page before its child is read.
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getChildAt(index);
    }

    private int level(Accounts.Account account) {
        // Reads the level the server holds for this uid. 0 means no noble level, as the
        // too-little-balance test relies on.
        return server.state(NobleRoutes.State.class, NobleRoutes.State::new).level(account.uid);
    }

    @Test
    public void nobleScreenListsTheServersLevels() {
        logIn(0);
        TabLayout tabs = openNoble().findViewById(R.id.tabLayout);
        // The server offers five levels: the first tab is "Knight" and the last is "King".
        assertEquals(5, tabs.getTabCount());
        assertEquals("Knight", tabs.getTabAt(0).getText().toString());
        assertEquals("King", tabs.getTabAt(4).getText().toString());
    }

    /** Buys the level of this page and waits until the page marks it as the user's. */
    private static void buy(View page) {
        page.findViewById(R.id.tv_noble_buy).performClick();
        // getLatestDialog is the confirmation that the buy click just opened. Any other dialog
        // shown in between would be clicked instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        View state = page.findViewById(R.id.tv_noble_state);
        // The purchase is answered asynchronously. The page's state marker becoming visible is the
        // sign the screen took the result in.
        waitFor(() -> state.getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyingWithEnoughBalanceMakesTheUserThatLevel() {
        Accounts.Account me = logIn(5000);
        // Page index 1 is the second level, which is why the server level expected below is 2.
        View baron = page(openNoble(), 1);
        buy(baron);
        assertEquals(2, level(me));
        // The balance goes from 5000 to 2000, so this level cost 3000.
        assertEquals(2000, me.goldCoin, 0.001);
        // Once the level is owned, the page's buy button reads "Renew".
        assertEquals("Renew", ((TextView) baron.findViewById(R.id.tv_noble_buy)).getText().toString());
    }

    @Test
    public void afterBuyingAHigherLevelTheOldLevelsPageNoLongerShowsIt() {
        logIn(5000);
        NobleActivity noble = openNoble();
        buy(page(noble, 0));
        buy(page(noble, 1));
        // After the higher level is bought, the first page's owned marker is hidden, so only the
        // current level's page shows ownership.
        assertEquals(View.GONE, page(noble, 0).findViewById(R.id.tv_noble_state).getVisibility());
    }

    @Test
    public void buyingWithTooLittleBalanceAsksToRecharge() {
        Accounts.Account me = logIn(500);
        View knight = page(openNoble(), 0);
        // With 500 coins the Knight page does not open the purchase confirmation. It opens a
        // prompt with the app's message for this case instead.
        knight.findViewById(R.id.tv_noble_buy).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.contentTextView);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.jinbibuzushifouqianwang), message.getText().toString());
        // No purchase reached the server, so the level stays 0.
        assertEquals(0, level(me));
    }

    @Test
    public void shopListsItemsAndABoughtOneShowsAsOwned() {
        Accounts.Account me = logIn(1000);
        MainActivity main = mineTab();
        // The props screen is reached through the menu row whose title is the myProps string, and
        // its header's right text opens the shop.
        MyPronActivity props = open(main, menuRow(main, R.string.myProps), MyPronActivity.class);
        ShopActivity shop = open(props, R.id.tv_head_right, ShopActivity.class);
        RecyclerView list = shop.findViewById(R.id.rv_);
        // The server's shop has three items, and all three rows must be attached before the first
        // is read.
        waitFor(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("Motorbike", ((TextView) first.findViewById(R.id.car_buy_name)).getText().toString());
        first.findViewById(R.id.car_buy).performClick();
        // Idling commits the fragment transaction the click posted, so the "dialogFragment" tag
        // can be found below.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = shop.getSupportFragmentManager().findFragmentByTag("dialogFragment").requireView();
        dialog.findViewById(R.id.tv_gift_buy).performClick();
        TextView buy = dialog.findViewById(R.id.tv_gift_buy);
        // The buy button of the dialog switches to "Owned" once the server confirms the purchase.
        waitFor(() -> buy.getText().toString().equals("Owned"));
        // The balance goes from 1000 to 800, so the first item cost 200.
        assertEquals(800, me.goldCoin, 0.001);
    }
}
