/*
 * Builds the page for one noble level from arguments set by newInstance. The page shows the
 * level's ring and logo, its price taken from the parent NobleActivity's vipList, a privilege grid
 * and a buy or renew button. A click checks the balance and confirms the price; buy then calls
 * buyNoble, reloads the user with getUserInfo, and refreshes the button state on every sibling
 * page. The static helpers map a level to its ring drawable and to the privilege list, and
 * MyNobleActivity uses them too.
 */
package com.live.fox.ui.mine.activity.noble;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.dialog.DialogHelper;
import app.user.UserManager;

/**
 * One page of NobleActivity: a noble level (1 to 5) with its badge, price, privileges and the
 * button that buys it with the balance. Also the levels' badges and privileges that other screens
 * show.
 */
public class NobleBadgeHelper extends BaseFragment {
    /**
     * Indexed by level minus one, so level 1 uses the first ring and level 5 the last.
     */
    private static final int[] CIRCLES = {R.drawable.noble_circle_1, R.drawable.noble_circle_2,
            R.drawable.noble_circle_3, R.drawable.noble_circle_4, R.drawable.noble_circle_5};
    /** Each privilege's title and description, and the lowest level that has it. */
    private static final int[][] PRIVILEGES = {
            {R.string.noble_privilege_badge, R.string.noble_privilege_badge_des, 1},
            {R.string.noble_privilege_frame, R.string.noble_privilege_frame_des, 1},
            {R.string.noble_privilege_reward, R.string.noble_privilege_reward_des, 2},
            {R.string.noble_privilege_id, R.string.noble_privilege_id_des, 2},
            {R.string.noble_privilege_room, R.string.noble_privilege_room_des, 4},
            {R.string.noble_privilege_rank, R.string.noble_privilege_rank_des, 5},
            {R.string.noble_privilege_chat, R.string.noble_privilege_chat_des, 5}};

    /**
     * Read from the arguments in onCreateView, then used to find the price and to compare with the
     * user's own level.
     */
    private int levelId;
    /**
     * Both views are assigned in onCreateView and updated by showUserLevel, which the buy callback
     * also calls on the other pages.
     */
    private TextView buyButton;
    private TextView stateText;

    /**
     * Values passed as fragment arguments are kept when Android recreates the fragment, so
     * onCreateView reads them back from there.
     */
    public static NobleBadgeHelper newInstance(int levelId, String name, String logoUrl) {
        NobleBadgeHelper fragment = new NobleBadgeHelper();
        Bundle args = new Bundle();
        args.putInt("levelId", levelId);
        args.putString("name", name);
        args.putString("logoUrl", logoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /** The badge of a noble level; levels outside 1 to 5 take the nearest one. */
    public static FunctionItem getNobleItem(Context context, int level) {
        // The level is clamped to 1 to 5 before the index is taken: level 0 becomes max(1, min(5,
        // 0)) = 1, which gives index 0, and level 7 becomes min(5, 7) = 5, which gives index 4.
        int index = Math.max(1, Math.min(CIRCLES.length, level)) - 1;
        // Only circleBg is filled, so the item carries the ring and nothing else.
        FunctionItem item = new FunctionItem(0, null, null);
        item.circleBg = CIRCLES[index];
        return item;
    }

    /** The badge of a VIP level (1 to 5), drawn with the same rings as the noble levels. */
    public static FunctionItem getVipItem(Context context, int level) {
        // The same clamping applies, so VIP and noble levels share one set of rings.
        return getNobleItem(context, level);
    }

    /** Puts the level's ring behind the badge of a screen that shows one (ivRobble). */
    public static void setLevelBadge(Activity activity, int level) {
        // If the current layout has no ivRobble view, nothing is changed.
        View badge = activity.findViewById(R.id.ivRobble);
        if (badge != null) {
            badge.setBackgroundResource(getNobleItem(activity, level).circleBg);
        }
    }

    /**
     * Every privilege, in gold when the level has it and in grey when it does not; a reward above
     * 0 is named in the daily reward's description.
     */
    public static List<FunctionItem> getFunctionItems(Context context, int level, float reward) {
        // Always returns one item per PRIVILEGES row, seven in all, in table order, and the level
        // changes only the colours. At level 3 the badge, frame, reward and ID items are owned,
        // while room, rank and chat are grey.
        List<FunctionItem> items = new ArrayList<>();
        for (int[] privilege : PRIVILEGES) {
            String des = context.getString(privilege[1]);
            // The daily-reward row is recognised by its title resource id, and the amount is
            // appended only when it is above 0.
            if (privilege[0] == R.string.noble_privilege_reward && reward > 0) {
                des = des + " " + NumberFormats.formatMoney(reward);
            }
            // The icon is the ring of the privilege's lowest level, not the viewer's level; the
            // room privilege, for example, always shows the level-4 ring.
            FunctionItem item = new FunctionItem(getNobleItem(context, privilege[2]).circleBg,
                    context.getString(privilege[0]), des);
            boolean owned = level >= privilege[2];
            item.mTitleColor = owned ? "#8B632C" : "#999999";
            item.mDesColor = owned ? "#B8905A" : "#BBBBBB";
            items.add(item);
        }
        return items;
    }

    @Override
    public String getRequestTag() {
        return "NobleActivity";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noble_level, container, false);
        // requireArguments throws when there are no arguments, so the page must be created through
        // newInstance.
        levelId = requireArguments().getInt("levelId");
        ((TextView) view.findViewById(R.id.tv_noble_name)).setText(requireArguments().getString("name"));
        ImageView logo = view.findViewById(R.id.iv_noble_logo);
        // The ring is set as the background, and the logo image is then loaded over it.
        logo.setBackgroundResource(getNobleItem(getContext(), levelId).circleBg);
        ImageLoader.loadTransparent(getContext(), requireArguments().getString("logoUrl"), logo);
        // When the parent's list has no entry for this level yet, the price text keeps its layout
        // default.
        VipInfo vip = vipInfo();
        if (vip != null) {
            ((TextView) view.findViewById(R.id.tv_noble_price)).setText(getString(R.string.noble_price,
                    NumberFormats.formatMoney(vip.getGoldCoin()), vip.getDays()));
        }
        RecyclerView privileges = view.findViewById(R.id.rv_noble_privilege);
        privileges.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NobleAdapter adapter = new NobleAdapter();
        privileges.setAdapter(adapter);
        adapter.setNewData(getFunctionItems(getContext(), levelId, 0f));
        stateText = view.findViewById(R.id.tv_noble_state);
        buyButton = view.findViewById(R.id.tv_noble_buy);
        buyButton.setOnClickListener(v -> onBuyClick());
        // This must run after stateText and buyButton are assigned.
        showUserLevel();
        return view;
    }

    private VipInfo vipInfo() {
        // Returns null when the page is not hosted in NobleActivity or its vipList is not loaded
        // yet; otherwise it returns the first entry whose levelId matches.
        List<VipInfo> levels = getActivity() instanceof NobleActivity ? ((NobleActivity) getActivity()).vipList : null;
        if (levels == null) return null;
        for (VipInfo vip : levels) {
            if (vip.getLevelId() == levelId) return vip;
        }
        return null;
    }

    /** Marks this page when it is the user's own level: the button then renews it. */
    private void showUserLevel() {
        User user = UserManager.getInstance().getUser();
        // A page counts as the user's own only when the user is a VIP and their level equals this
        // page's level.
        boolean own = user.isVip() && user.getLevelId() == levelId;
        stateText.setVisibility(own ? View.VISIBLE : View.GONE);
        buyButton.setText(own ? R.string.noble_renew : R.string.kaitongguizu);
    }

    /**
     * Too little balance asks whether to recharge; otherwise the price is confirmed first, as a
     * renewal when it is the user's own level.
     */
    private void onBuyClick() {
        // Without a price entry the click does nothing.
        VipInfo vip = vipInfo();
        if (vip == null) return;
        User user = UserManager.getInstance().getUser();
        // The page and the price are captured when the click happens, and the confirm handler
        // later buys with that VipInfo.
        Handlers handlers = new Handlers(this, vip);
        // The balance is checked first, so a user renewing their own level with too little gold
        // also gets the recharge prompt. For example, a balance of 100 against a price of 300
        // opens the recharge prompt.
        if (user.getGoldCoin() < vip.getGoldCoin()) {
            DialogHelper.showConfirmDialog(requireActivity(), getString(R.string.jinbibuzushifouqianwang),
                    NobleItemClickListenerE.INSTANCE, new NobleItemClickListenerB(handlers));
        } else if (user.isVip() && user.getLevelId() == levelId) {
            DialogHelper.showConfirmDialog(requireActivity(), getString(R.string.noble_renew_confirm,
                    NumberFormats.formatMoney(vip.getGoldCoin()), vip.getName()),
                    NobleItemClickListenerF.INSTANCE, new NobleItemClickListenerC(handlers));
        } else {
            DialogHelper.showConfirmDialog(requireActivity(), getString(R.string.noble_buy_confirm,
                    NumberFormats.formatMoney(vip.getGoldCoin()), vip.getName()),
                    NobleItemClickListenerD.INSTANCE, new NobleItemClickListenerA(handlers));
        }
    }

    /** Buys the level; on success the user is reloaded so every page shows the new level. */
    private void buy(VipInfo vip) {
        // The loading dialog stays up through both requests and is closed on every path. A non-200
        // result ends the flow with the server's message.
        showLoading();
        ApiClient.getInstance().buyNoble(getRequestTag(), vip.getLevelId(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code != 200) {
                    dismissLoadingDialog();
                    showToast(false, msg);
                    return;
                }
                // After a successful purchase the user is fetched again, and the user is saved
                // only when that second call returns 200.
                ApiClient.getInstance().getUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg2, String user) {
                        dismissLoadingDialog();
                        if (code == 200) UserManager.getInstance().saveUser(user);
                        // The callback can arrive after the page is detached, and
                        // getParentFragmentManager throws when it is not attached, so both the
                        // refresh and the toast are skipped then.
                        if (isAdded()) {
                            // Only pages whose view exists are refreshed, because showUserLevel
                            // writes to their views.
                            for (Fragment page : getParentFragmentManager().getFragments()) {
                                if (page instanceof NobleBadgeHelper && page.getView() != null) ((NobleBadgeHelper) page).showUserLevel();
                            }
                            // The toast shows the purchase response's message, not the user-info
                            // one.
                            showToast(true, msg);
                        }
                    }
                });
            }
        });
    }

    /** What the page's dialogs do: buy (A), recharge (B), renew (C); D, E and F only close. */
    public static final class Handlers {
        /**
         * The page and the price entry held for the dialog handlers.
         */
        final NobleBadgeHelper page;
        final VipInfo vip;

        Handlers(NobleBadgeHelper page, VipInfo vip) {
            this.page = page;
            this.vip = vip;
        }

        /**
         * Buy and renew do the same thing: they send the same purchase request for the page's
         * level.
         */
        public static void onClickA(Handlers handlers, View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
            handlers.page.buy(handlers.vip);
        }

        public static void onClickB(Handlers handlers, View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
            // Recharge opens the recharge screen from the page's activity; nothing is bought.
            RechargeNewActivity.start(handlers.page.requireActivity());
        }

        public static void onClickC(Handlers handlers, View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
            handlers.page.buy(handlers.vip);
        }

        /**
         * The D, E and F handlers only dismiss the dialog.
         */
        public static void onClickD(View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
        }

        public static void onClickE(View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
        }

        public static void onClickF(View view, app.dialog.CustomDialog dialog) {
            dialog.dismiss();
        }
    }
}
