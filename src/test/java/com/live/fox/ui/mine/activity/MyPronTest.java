/*
 * Checks that a ride bought in the shop appears under My Props, driving the app through
 * Robolectric with the helpers inherited from MineTab. The test logs in with 1000, opens My Props
 * and then the shop from its header's right button, and buys the first ride through the purchase
 * dialog. It then reopens My Props and reads the name on the first row of the rides page.
 */
package com.live.fox.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.mine.noble.MineTab;

import org.junit.Test;

/** My props: the rides tab lists the shop items the user bought. */
public class MyPronTest extends MineTab {

    @Test
    public void ridesTabListsTheRidesTheUserBought() {
        logIn(1000);
        MainActivity main = mineTab();
        ShopActivity shop = open(open(main, menuRow(main, R.string.myProps), MyPronActivity.class), R.id.tv_head_right, ShopActivity.class);
        RecyclerView items = shop.findViewById(R.id.rv_);
        // The list loads asynchronously, so the test waits until all three shop rows are bound
        // before clicking inside the first one.
        waitFor(() -> items.getChildCount() == 3);
        items.getChildAt(0).findViewById(R.id.car_buy).performClick();
        // Running the main looper's queued work lets the dialog fragment shown by the click
        // attach, so the lookup by tag below finds its view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView buy = shop.getSupportFragmentManager().findFragmentByTag("dialogFragment").requireView().findViewById(R.id.tv_gift_buy);
        buy.performClick();
        // The purchase answers asynchronously; the button turning to "Owned" is the sign that it
        // went through.
        waitFor(() -> buy.getText().toString().equals("Owned"));
        shop.finish();

        MyPronActivity props = open(main, menuRow(main, R.string.myProps), MyPronActivity.class);
        // The first page of the view pager holds the rides list.
        RecyclerView rides = ((ViewPager) props.findViewById(R.id.man_home_viewpager)).getChildAt(0).findViewById(R.id.rv_);
        // Waiting for the row's name view, then idling the looper, makes sure the bound text is in
        // place before it is read.
        waitFor(() -> rides.getChildAt(0) != null && rides.getChildAt(0).findViewById(R.id.tv_prop_name) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Motorbike", ((TextView) rides.getChildAt(0).findViewById(R.id.tv_prop_name)).getText().toString());
        props.finish();
    }
}
