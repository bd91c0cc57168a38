package com.live.fox.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.login.LoginViewModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.user.UserManager;
import backend.Accounts;

/** My props: the rides tab lists the shop items the user bought. */
public class MyPronTest extends BackendTest {

    @Test
    public void ridesTabListsTheRidesTheUserBought() throws Exception {
        Accounts.Account account = server.accounts.create("8207" + (System.nanoTime() % 100_000), "secret1", "Rider");
        account.goldCoin = 1000;
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel login = new LoginViewModel(app);
        login.getPhone().setValue(account.phone);
        login.getConfirmPassword().setValue("secret1");
        login.registerAccount(app);
        waitFor(() -> UserManager.getInstance().getUser() != null);
        HttpURLConnection buy = (HttpURLConnection) new URL(server.url() + "/member/app/prop/buy").openConnection();
        buy.setRequestMethod("POST");
        buy.setDoOutput(true);
        buy.setRequestProperty("Authorization", "Bearer " + account.token);
        try (OutputStream out = buy.getOutputStream()) {
            out.write("gid=101".getBytes("UTF-8"));
        }
        assertEquals(200, buy.getResponseCode());

        ActivityController<MyPronActivity> screen = Robolectric.buildActivity(MyPronActivity.class).setup();
        RecyclerView rides = ((ViewPager) screen.get().findViewById(R.id.man_home_viewpager)).getChildAt(0).findViewById(R.id.rv_);
        waitFor(() -> rides.getChildAt(0) != null && rides.getChildAt(0).findViewById(R.id.tv_prop_name) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Motorbike", ((TextView) rides.getChildAt(0).findViewById(R.id.tv_prop_name)).getText().toString());
        screen.pause().stop().destroy();
    }
}
