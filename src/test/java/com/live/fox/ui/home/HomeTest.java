/*
 * Drives the home tab through Robolectric against the test backend. Each test logs in a fresh
 * viewer, opens MainActivity and polls until the server's answers fill the screen. It then checks
 * the shown texts, the started intents or the backend's own records. Helpers lay views out at a
 * fixed width and read their visible texts in order, so assertions see what a user would see. Each
 * activity a test opens is kept in opened, newest first, for closeScreens to tear down. The
 * asserted names and numbers rest on the backend's seeded anchors and activities.
 */
package com.live.fox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SearchActivity;
import com.live.fox.ui.h5.HuodongWebActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.NumberFormats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.user.EventTracker;
import app.user.UserManager;
import backend.Accounts;
import backend.Anchors;
import backend.BackendServer;

/** The home tab, from the main screen: columns, the live list, follows, search and the rankings. */
public class HomeTest extends BackendTest {
    /**
     * Static so it keeps counting across test instances, giving each test a phone no earlier test
     * in the run used. The first is "0913" + 100001, that is 0913100001.
     */
    private static int phones;
    private Accounts.Account user;
    private MainActivity main;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        String phone = "0913" + (100000 + ++phones);
        user = server.accounts.create(phone, "secret", "viewer" + phones);
        // Logs the account in on the backend; the app is then given the account's token and
        // profile, so its requests go out as this viewer.
        server.accounts.login(phone, "secret");
        EventTracker.setToken(user.token);
        UserManager.getInstance().saveUser(new Gson().toJson(user.toUser()));
    }

    /** Closes the screens a test opened, so none of them hears the next test's events. */
    @Override
    public void closeScreens() {
        // Pause, stop, destroy walks back down from setup. The list is newest first, so a screen
        // opened on top ends before the one under it.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Added at the front so closeScreens ends the newest first and opened.get(0) is always the
        // latest screen.
        opened.add(0, controller);
        return controller.get();
    }

    private HomeFragment openHome() {
        main = open(MainActivity.class, null);
        // tab0 is the tag MainActivity gives its home page fragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        ViewPager pager = home.requireView().findViewById(R.id.man_home_viewpager);
        // The adapter is set once the columns have loaded, so page() can ask it for pages only
        // after this wait.
        waitFor(() -> pager.getAdapter() != null);
        return home;
    }

    private static Fragment page(HomeFragment home, int index) {
        ViewPager pager = home.requireView().findViewById(R.id.man_home_viewpager);
        // Moving the pager first makes it build that page before the fragment is fetched.
        pager.setCurrentItem(index);
        return ((adapter.TabPagerAdapter<?>) pager.getAdapter()).getItem(index);
    }

    /** The texts shown under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden or gone views add nothing, and neither do their children, so an empty-state view
        // set to GONE is not read.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first, so texts come in child order within each group.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void layout(View view) {
        // Exactly 1080 px wide and up to 6000 high, so a list lays out more rows than a phone
        // screen shows and texts below the fold are read too.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Clicks after the app's fast-click window has passed. */
    private static void tap(View view) throws InterruptedException {
        waitOutClickGuard();
        view.performClick();
    }

    /** The row of the list holding the text, clicked. */
    private static void tapRow(View list, String text) throws InterruptedException {
        View view = withText(list, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        tap(view);
    }

    @Test
    public void categoryTabsComeFromTheServer() {
        HomeFragment home = openHome();
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The titles and their order are the server's seeded column list.
        assertEquals(Arrays.asList("Follow", "Hot", "Live", "Events"), titles);
    }

    /** On a 360dp screen, drawn with real fonts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void categoryLabelsReadWhole() {
        TabLayout tabs = openHome().requireView().findViewById(R.id.tabLayout);
        // Waits for a finished layout pass so the line counts are real.
        waitFor(() -> !tabs.isLayoutRequested());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = (TextView) withText(tabs.getTabAt(i).view, String.valueOf(tabs.getTabAt(i).getText()));
            // One line per label means no title wraps at 360dp.
            assertEquals(1, label.getLineCount());
        }
    }

    /** A column past the first three, of a type other than promotions, lists the anchors keyed by its type (none here), not every live anchor. */
    @Test
    public void aColumnOfAnotherTypeListsOnlyItsOwnAnchors() throws Exception {
        // Keeps the normal handler so the column list can be extended here and put back
        // afterwards.
        BackendServer.Handler columns = server.handler("GET", "/config/app/config/column");
        server.get("/config/app/config/column", call -> {
            // The seeded four columns plus Nearby of type 5, which lands at pager index 4 after
            // Follow, Hot, Live and Events at 0–3.
            List<Object> list = new ArrayList<>((List<?>) columns.handle(call));
            Map<String, Object> nearby = new HashMap<>();
            nearby.put("name", "Nearby");
            nearby.put("type", 5);
            list.add(nearby);
            return list;
        });
        try {
            HomeFragment home = openHome();
            ViewPager pager = home.requireView().findViewById(R.id.man_home_viewpager);
            pager.setCurrentItem(4);
            // The page loads on its own, so poll until it shows the empty text and none of the
            // live anchors.
            waitFor(() -> {
                // FragmentPagerAdapter's tag of the page at 4
                Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":4");
                if (page == null || page.getView() == null) return false;
                layout(page.getView());
                return texts(page.getView()).contains("No data") && !texts(page.getView()).contains("Tuan");
            });
        } finally {
            // In finally so the normal columns are restored even when the wait fails.
            server.get("/config/app/config/column", columns);
        }
    }

    @Test
    public void liveTabListsTheAnchorsOfATag() {
        Fragment live = page(openHome(), 2);
        ViewPager tags = live.requireView().findViewById(R.id.viewPager);
        // The Live tab's tag pages come from the server: three are expected, with Music third.
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 3);
        assertEquals("Music", tags.getAdapter().getPageTitle(2));
        tags.setCurrentItem(2);
        // FragmentPagerAdapter's tag of the page at 2
        View music = live.getChildFragmentManager().findFragmentByTag("android:switcher:" + tags.getId() + ":2").requireView();
        waitFor(() -> {
            layout(music);
            return texts(music).contains("Tuan");
        });
        // Per the seeded tags, Linh shares Music with Tuan and Mai does not.
        assertTrue(texts(music).contains("Linh") && !texts(music).contains("Mai"));
    }

    @Test
    public void liveListShowsTheAnchorsAndATapOpensTheRoom() {
        View hot = page(openHome(), 1).requireView();
        waitFor(() -> {
            layout(hot);
            return texts(hot).contains("Tuan");
        });
        List<String> shown = texts(hot);
        // Viewer counts are formatted as the app formats them, so the grouping separators match.
        assertTrue(shown.containsAll(Arrays.asList("Linh", "Mai", NumberFormats.formatGroupedLong(1280), NumberFormats.formatGroupedLong(860))));
        Intent room = tapLiveRoom(main, "Mai");
        assertEquals(PlayLiveActivity.class.getName(), room.getComponent().getClassName());
        // The room gets the anchor as a serializable extra; Mai's seeded id is 20002.
        assertEquals(20002, ((Anchor) room.getSerializableExtra("anchor")).getAnchorId());
    }

    @Test
    public void searchFindsAnAnchorByNameAndSaysWhenNoneMatches() throws InterruptedException {
        HomeFragment home = openHome();
        tap(home.requireView().findViewById(R.id.iv_search));
        // Under Robolectric a started activity is only recorded, so the test opens it itself from
        // that intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = open(SearchActivity.class, started);
        View results = search.findViewById(R.id.rv_result);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("lin");
        // Fires the keyboard's search action, as pressing the search key would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            layout(results);
            return texts(results).contains("Linh");
        });
        // Exactly one row: the name, the id line and a follow button.
        assertEquals(Arrays.asList("Linh", "ID: 20001", "Follow"), texts(results));
        input.setText("nobody");
        // The second search goes through the search button instead of the keyboard.
        tap(search.findViewById(R.id.tv_search));
        waitFor(() -> {
            layout(results);
            return texts(results).contains("No anchor matches \"nobody\"");
        });
    }

    /** The search screen, opened from the home tab's search icon, searching for query. */
    private SearchActivity search(HomeFragment home, String query) throws InterruptedException {
        tap(home.requireView().findViewById(R.id.iv_search));
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        search.search(query);
        return search;
    }

    @Test
    public void followTabListsAnAnchorOnceFollowed() throws InterruptedException {
        HomeFragment home = openHome();
        View results = search(home, "Hoa").findViewById(R.id.rv_result);
        waitFor(() -> {
            layout(results);
            return texts(results).contains("Follow");
        });
        tap(withText(results, "Follow"));
        Anchors anchors = Anchors.of(server);
        // Checks the backend's record of the follow before the Follow tab is read.
        waitFor(() -> anchors.follows(user.uid, 20004));
        View follows = page(home, 0).requireView().findViewById(R.id.home_live_recycler);
        waitFor(() -> {
            layout(follows);
            return texts(follows).contains("Hoa");
        });
    }

    @Test
    public void rankingShowsTheDayAndWeekLists() throws InterruptedException {
        HomeFragment home = openHome();
        // Selects page 0, where the rank icon is expected to become visible.
        page(home, 0);
        View rankIcon = home.requireView().findViewById(R.id.iv_rank);
        waitFor(() -> rankIcon.getVisibility() == View.VISIBLE);
        tap(rankIcon);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRankActivity.class.getName(), started.getComponent().getClassName());
        MyRankActivity ranks = open(MyRankActivity.class, started);
        // Waits until all three period pages, day, week and month, exist.
        waitFor(() -> periods(ranks).size() == 3);
        List<RankItemFragment> periods = periods(ranks);
        // Waits until the week page's second place has a name before either page is read.
        waitFor(() -> !name(periods.get(1), R.id.mTvName2).isEmpty());
        // the anchors' gifts of today and of the last 7 days (Anchors' seeds)
        assertEquals("Linh", name(periods.get(0), R.id.mTvName2));
        assertEquals("Mai", name(periods.get(0), R.id.mTvName1));
        assertEquals("Mai", name(periods.get(1), R.id.mTvName2));
        assertEquals("Linh", name(periods.get(1), R.id.mTvName1));
        assertEquals("Tuan", name(periods.get(1), R.id.mTvName3));
    }

    /** The period pages (day, week, month) of the first rank list. */
    private static List<RankItemFragment> periods(MyRankActivity ranks) {
        List<RankItemFragment> pages = new ArrayList<>();
        // The screen's first fragment holds the rank lists, and only its RankTabFragment children
        // are searched.
        for (Fragment rankList : ranks.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (!(rankList instanceof RankTabFragment)) continue;
            for (Fragment page : rankList.getChildFragmentManager().getFragments()) {
                if (page instanceof RankItemFragment && ((RankItemFragment) page).rankType == 1) pages.add((RankItemFragment) page);
            }
        }
        // Sorted by period code so the order does not depend on the fragment manager; the test
        // takes index 0 as day and 1 as week.
        pages.sort((a, b) -> a.rankConfig.getRankPeriodCode().compareTo(b.rankConfig.getRankPeriodCode()));
        return pages;
    }

    private static String name(RankItemFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void anOfflineAnchorFoundBySearchOpensTheirProfileWhichFollowsThem() throws InterruptedException {
        Anchors anchors = Anchors.of(server);
        SearchActivity search = search(openHome(), "Hoa");
        View results = search.findViewById(R.id.rv_result);
        waitFor(() -> {
            layout(results);
            return texts(results).contains("Hoa");
        });
        tapRow(results, "Hoa");
        UserDetailActivity profile = open(UserDetailActivity.class, shadowOf(search).getNextStartedActivity());
        TextView follow = profile.findViewById(R.id.tv_follow);
        waitFor(() -> "Hoa".equals(((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString()));
        // The fan count comes from the backend, so the check holds whatever earlier tests did to
        // Hoa's fans.
        assertEquals(anchors.fansOf(20004).size() + " " + profile.getString(R.string.fans), ((TextView) profile.findViewById(R.id.tv_fans)).getText().toString());
        tap(follow);
        // Both the backend follow and the button's changed label must show.
        waitFor(() -> anchors.follows(user.uid, 20004) && profile.getString(R.string.concerned).equals(follow.getText().toString()));
    }

    @Test
    public void eventsTabListsTheServersActivitiesAndATapOpensItsPage() throws InterruptedException {
        View events = page(openHome(), 3).requireView();
        waitFor(() -> {
            layout(events);
            return texts(events).contains("Weekly rebate");
        });
        tapRow(events, "Weekly rebate");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), started.getComponent().getClassName());
        ViewGroup frame = open(HuodongWebActivity.class, started).findViewById(android.R.id.widget_frame);
        // The page URL is built from the server base, activity id 2 and the viewer's uid, with the
        // nav bar turned off.
        assertEquals(server.url() + "/activity/2?id=2&uid=" + user.uid + "&showNavbar=false",
                shadowOf((android.webkit.WebView) frame.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void activitiesTabListsTheServersActivitiesAndATapOpensItsPage() throws InterruptedException {
        openHome();
        // Switches to the bottom activities tab, whose fragment goes under "tab" plus
        // TAB_ACTIVITIES.
        tap(main.findViewById(R.id.tv_main_tab_activities));
        View activities = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_ACTIVITIES).requireView();
        waitFor(() -> {
            layout(activities);
            return texts(activities).containsAll(Arrays.asList("First deposit bonus", "Weekly rebate"));
        });
        tapRow(activities, "Weekly rebate");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries the activity's name as the page title.
        assertEquals("Weekly rebate", started.getStringExtra("title"));
    }

    @Test
    public void theMainScreenMadeAgainShowsOnePage() throws InterruptedException {
        openHome();
        tap(main.findViewById(R.id.tv_main_tab_activities));
        // A rotation makes the screen again, with the tab pages its fragment manager restores.
        opened.get(0).recreate();
        // opened.get(0) still holds the controller, and its get() now returns the new activity.
        ViewGroup content = ((MainActivity) opened.get(0).get()).findViewById(R.id.fl_main_content);
        int shown = 0;
        // Exactly one visible child means the restored tab pages and any freshly made ones do not
        // show at the same time.
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(1, shown);
    }
}
