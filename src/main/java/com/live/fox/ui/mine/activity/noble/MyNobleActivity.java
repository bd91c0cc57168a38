/*
 * Shows the signed-in user's noble status and lets them hide their rank, room entry and chat,
 * claim the daily reward, or upgrade one level. The presenter delivers a Noble through
 * showNobleInfo, which sets noble, isInactive and levelId and then repaints the badge, the
 * privilege grid, the hide buttons and the texts. A hide click flips one flag on the local Noble
 * and sends it with updateHide, and onHideUpdated repaints the buttons. Any failed request, and
 * every onResume, reloads the data with refreshNoble. While isInactive is true, every action opens
 * the buy dialog, which leads to NobleActivity.
 */
package com.live.fox.ui.mine.activity.noble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.MvpBaseActivity;
import com.live.fox.common.MyNoblePresenterImpl;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Noble;
import com.live.fox.ui.adapter.OneMinuteAdapter;
import com.live.fox.ui.mine.activity.NobleFAQActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import app.state.AppConstants;
import app.dialog.CommonDialogFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.user.UserManager;
import com.live.fox.utils.DensityUtils;

import mvp.MyNoblePresenter;
import mvp.MyNobleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The presenter is built by createPresenter and talks back through the MyNobleView callbacks
 * below, so all data arrives asynchronously after onResume.
 */
public class MyNobleActivity extends MvpBaseActivity<MyNoblePresenter> implements MyNobleView, View.OnClickListener {
    private View layRoot;
    private ImageView ivRobble;
    private TextView tvDate;
    private TextView tvLiang;
    private TextView tvLiangdes;
    private ImageView ivRobble2;
    private TextView rtvBd;
    private TextView rtvJf;
    private TextView rtvLt;
    private RecyclerView rvRoble;
    private TextView tvImprove;
    private TextView tvName;
    /**
     * The noble level used for permission checks and rendering. It comes from the Noble, or from
     * the logged-in user when there is no Noble, and upgradeLevel raises it by one ahead of the
     * request.
     */
    private int levelId;
    private View layBottom;
    // Model 层数据
    private Noble noble;

    /**
     * No extras are passed, because the screen loads everything through the presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyNobleActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "MyNobleActivity";
    }

    @Override
    protected MyNoblePresenter createPresenter() {
        return new MyNoblePresenterImpl(this);
    }

    @Override
    public void onReload(String tag) {
        // Reloading repeats the same request that onResume makes.
        getPresenter().refreshNoble();
    }

    /**
     * Before the first showNobleInfo this is false and noble is null. Hide clicks made then take
     * the active branch and end in showTip, because of the null check.
     */
    private boolean isInactive;

    @Override
    public void onClick(View v) {
        // Each hide toggle first checks activation, then checks that the level allows it, and only
        // then changes the flag.
        switch (v.getId()) {
            case R.id.rtvBd:
                if (isInactive) {
                    // 未激活
                    showBuyDialog();
                } else {
                    // 已激活
                    if (noble != null && levelId == 5) {
                        // The toast is picked from the value before the flip, and the flag is then
                        // toggled 0↔1 on the local Noble before it is sent. onHideUpdated repaints
                        // from this local copy. Rank hiding needs level 5.
                        int rankHide = noble.getRankHide();
                        ToastUtils.showToast(getString(rankHide == 0 ? R.string.hide_open_rank : R.string.hide_close_rank));
                        noble.setRankHide(rankHide == 0 ? 1 : 0);
                        getPresenter().updateHide(noble);
                    } else {
                        showTip(false, getString(R.string.noNobelPer5));
                    }
                }
                break;
            case R.id.rtvJf:
                if (isInactive) {
                    // 未激活
                    showBuyDialog();
                } else {
                    // 已激活
                    if (noble != null && (levelId == 4 || levelId == 5)) {
                        // Room hiding is allowed at level 4 or 5. It uses the same flip-then-send
                        // order as the rank flag.
                        int roomHide = noble.getRoomHide();
                        ToastUtils.showToast(getString(roomHide == 0 ? R.string.hide_open_jf : R.string.hide_close_jf));
                        noble.setRoomHide(roomHide == 0 ? 1 : 0);
                        getPresenter().updateHide(noble);
                    } else {
                        showTip(false, getString(R.string.noNobelPer4or5));
                    }
                }
                break;
            case R.id.rtvLt:
                if (isInactive) {
                    // 未激活
                    showBuyDialog();
                } else {
                    // Chat hiding needs level 5, like rank hiding.
                    if (noble != null && levelId == 5) {
                        // 已激活
                        int chatHide = noble.getChatHide();
                        ToastUtils.showToast(getString(chatHide == 0 ? R.string.hide_open_lt : R.string.hide_close_lt));
                        noble.setChatHide(chatHide == 0 ? 1 : 0);
                        getPresenter().updateHide(noble);
                    } else {
                        showTip(false, getString(R.string.noNobelPer5));
                    }
                }
                break;
            case R.id.title_iv_head_left:
                AppConstants.isReconnecting = true;
                finish();
                break;
            case R.id.tvFee:
                if (isInactive) {
                    // 未激活
                    showBuyDialog();
                    // return and break behave the same here. Inactive nobles get only the buy
                    // dialog, never the reward confirmation.
                    return;
                }
                // The cancel handler only dismisses the dialog, and the confirm handler dismisses
                // it and claims the reward.
                DialogHelper.showConfirmDialog(this, getString(R.string.getReward), MyNobleActivity::closeRewardDialog, this::confirmReward);

                break;
            case R.id.tvImprove:
                if (isInactive) {
                    // 未激活
                    showBuyDialog();
                    return;
                }

                // The confirm handler raises levelId by one and requests that level. The button is
                // hidden at level 5, so the target runs from 2 to 5.
                DialogHelper.showConfirmDialog(this, getString(R.string.upNovel), MyNobleActivity::closeUpgradeDialog, this::upgradeLevel);

                break;
        }
    }

    private void confirmReward(View view, CustomDialog dialog) {
        // The dialog is dismissed before the request, so it never stays open while the presenter
        // works.
        dialog.dismiss();
        // The reward is claimed for the levelId held at confirm time.
        getPresenter().claimReward(levelId);
    }

    private static void closeRewardDialog(View view, CustomDialog dialog) {
        dialog.dismiss();
    }

    private void upgradeLevel(View view, CustomDialog dialog) {
        dialog.dismiss();
        // levelId is advanced before the request and keeps the target level until showNobleInfo
        // sets it again. A failed request triggers refreshNoble via onRequestFailed.
        levelId = levelId + 1;
        // For example, at level 3 this sends 4, and levelId stays 4 until the next showNobleInfo
        // or onRequestFailed reloads it.
        getPresenter().requestUpgrade(levelId);
    }

    private static void closeUpgradeDialog(View view, CustomDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The shop is started from here, and onResume refreshes the noble data when the user comes
     * back.
     */
    private void openNobleShop(CommonDialogFragment dialog, View view) {
        dialog.dismiss();
        NobleActivity.start(this);
    }

    private static void closeBuyDialog(CommonDialogFragment dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A new dialog fragment is built on every call, so two quick clicks can open two dialogs.
     */
    private void showBuyDialog() {
        // 未激活
        CommonDialogFragment dialog = new CommonDialogFragment();
        // The dialog is not cancelable, so it closes only through its cancel or go-buy button.
        dialog.setCancelable(false);
        dialog.setData(getString(R.string.my_noble_sx_title),
                getString(R.string.my_noble_sx_content),
                getString(R.string.button_cancel),
                getString(R.string.go_buy),
                v -> closeBuyDialog(dialog, v),
                v -> openNobleShop(dialog, v));
        // The fragment is added under this tag in the activity's fragment manager.
        dialog.show(getSupportFragmentManager(), "bank dialog");
    }

    /**
     * A button takes the selected colour and drawable only when the noble is active and its flag
     * is 1; otherwise it takes the unselected style. Because isInactive is tested first, noble is
     * read only after showNobleInfo has seen a non-null Noble.
     */
    private void updateHideButtons() {
        // 更新rankHide状态
        if (!isInactive && noble.getRankHide() == 1) {
            rtvBd.setTextColor(Color.parseColor("#8B632C"));
            rtvBd.setBackgroundResource(R.drawable.my_noble_sel);
            // The tag is set only in the selected branch, to the flag value, which is 1.
            rtvBd.setTag(noble.getRankHide());
        } else {
            rtvBd.setBackgroundResource(R.drawable.my_noble_un_sel);
            rtvBd.setTextColor(getResources().getColor(R.color.f666));
        }

        // 更新chatHide状态
        if (!isInactive && noble.getChatHide() == 1) {
            rtvLt.setTextColor(Color.parseColor("#8B632C"));
            rtvLt.setBackgroundResource(R.drawable.my_noble_sel);
            rtvLt.setTag(noble.getChatHide());
        } else {
            rtvLt.setBackgroundResource(R.drawable.my_noble_un_sel);
            rtvLt.setTextColor(getResources().getColor(R.color.f666));
        }

        // 更新roomHide状态
        if (!isInactive && noble.getRoomHide() == 1) {
            rtvJf.setTextColor(Color.parseColor("#8B632C"));
            rtvJf.setBackgroundResource(R.drawable.my_noble_sel);
            rtvJf.setTag(noble.getRoomHide());
        } else {
            rtvJf.setBackgroundResource(R.drawable.my_noble_un_sel);
            rtvJf.setTextColor(getResources().getColor(R.color.f666));
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        layRoot = findViewById(R.id.layRoot);
        ivRobble = findViewById(R.id.ivRobble);
        tvDate = findViewById(R.id.tvDate);
        tvLiang = findViewById(R.id.tvLiang);
        tvLiangdes = findViewById(R.id.tvLiangdes);
        TextView tv_head_title = findViewById(R.id.tv_head_title);
        ImageView title_iv_head_left = findViewById(R.id.title_iv_head_left);
        ivRobble2 = findViewById(R.id.ivRobble2);
        rtvJf = findViewById(R.id.rtvJf);
        rtvLt = findViewById(R.id.rtvLt);
        rtvBd = findViewById(R.id.rtvBd);
        rvRoble = findViewById(R.id.rvRoble);
        tvImprove = findViewById(R.id.tvImprove);
        tvName = findViewById(R.id.tvName);
        TextView tv_head_right = findViewById(R.id.tv_head_right);
        // The right-hand header text is made visible here and opens the noble FAQ screen.
        tv_head_right.setVisibility(View.VISIBLE);
        tv_head_right.setText(getString(R.string.guizufaq));
        tv_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NobleFAQActivity.start(getContext());
            }
        });
        // Tinting the back arrow white matches the white title set below.
        title_iv_head_left.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        title_iv_head_left.setVisibility(View.VISIBLE);
        tv_head_title.setText(getString(R.string.novel));
        tv_head_title.setTextColor(Color.WHITE);
        layBottom = findViewById(R.id.layBottom);

        // Every clickable view shares this activity's onClick, which branches on the view id.
        findViewById(R.id.rlShit).setOnClickListener(this);
        findViewById(R.id.tvFee).setOnClickListener(this);
        findViewById(R.id.tvImprove).setOnClickListener(this);
        findViewById(R.id.title_iv_head_left).setOnClickListener(this);
        findViewById(R.id.rtvBd).setOnClickListener(this);
        findViewById(R.id.rtvJf).setOnClickListener(this);
        findViewById(R.id.rtvLt).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent first, then the layout is set and the toolbar is
        // padded down by the status bar height. initView must come after setContentView, or
        // findViewById returns null.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_mynoble2);
        setTopPaddingStatusBarHeight(findViewById(R.id.toolbar));
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This refresh runs on every return to the screen, including after a purchase in
        // NobleActivity, so the activation state shown stays current.
        getPresenter().refreshNoble();
    }


    @Override
    public void onRequestFailed(String tag) {
        // Any failed request reloads the noble from the presenter. This replaces the locally
        // flipped hide flags and the advanced levelId with fresh values.
        getPresenter().refreshNoble();
    }

    @Override
    public void onHideUpdated(String tag) {
        updateHideButtons();
    }

    @Override
    public void showNobleInfo(Noble noble) {
        // The field is replaced on every delivery, so a later click toggles flags on the newest
        // Noble.
        this.noble = noble;
        // A missing Noble and status 1 are both treated as not activated. Every action then opens
        // the buy dialog instead.
        this.isInactive = noble == null || noble.getStatus() == 1;
        if (this.noble != null) {
            this.levelId = this.noble.getLevelId();
            tvName.setText(this.noble.getName());
        } else {
            // Without a Noble the level falls back to the logged-in user's level, so the badge,
            // the function grid and the texts still render.
            this.levelId = UserManager.getInstance().getUser().getLevelId();
        }
        // 等级5时隐藏升级按钮
        if (levelId == 5) {
            // Level 5 is the top level, so there is nothing to upgrade to.
            tvImprove.setVisibility(View.GONE);
        } else {
            tvImprove.setVisibility(View.VISIBLE);
        }

        // This puts the ring drawable for levelId behind ivRobble; levels outside 1 to 5 are
        // clamped by the helper.
        NobleBadgeHelper.setLevelBadge(MyNobleActivity.this, this.levelId);
        if (noble != null) {
            // The logo is loaded only when a Noble exists; otherwise ivRobble keeps its ring
            // background alone.
            ImageLoader.loadTransparent(this, noble.getVipLevelLogo(), ivRobble);
        }
        // The image level selects the level-list drawable for this noble level.
        ivRobble2.setImageLevel(levelId);

        // The function grid has three columns, and its items come from the current levelId.
        rvRoble.setLayoutManager(new GridLayoutManager(this, 3));
        List<FunctionItem> functionItems;
        // A reward of 0 leaves the daily-reward description without an amount. The level only
        // decides which items are shown as owned.
        functionItems = NobleBadgeHelper.getFunctionItems(this, levelId, 0.0F);
        BaseQuickAdapter<FunctionItem, BaseViewHolder> adapter = new NobleAdapter();
        rvRoble.setAdapter(adapter);
        adapter.setNewData(functionItems);
        OneMinuteAdapter.SpacingItemDecoration decoration = new OneMinuteAdapter.SpacingItemDecoration(
            DensityUtils.dpToPx(this, 6f));

        // The decoration is added only once, so repeated refreshes do not stack extra 6dp spacing
        // on the items.
        if (rvRoble.getItemDecorationCount() == 0) {
            rvRoble.addItemDecoration(decoration);
        }
        updateHideButtons();
        // 未开通状态下靓号使用 noString 文本
        if (isInactive)
            tvLiang.setText(getString(R.string.goodName) + getString(R.string.noString));
        else
            tvLiang.setText(getString(R.string.goodName) + (this.noble.getVipUid() == 0 ? getString(R.string.noString) : this.noble.getVipUid()));

        if (isInactive) {
            tvDate.setText(getString(R.string.my_noble_sx_title));
        } else {
            // endTime is passed to Date(long), so it is read as epoch milliseconds. It is
            // formatted in the device's default time zone.
            String fDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(this.noble.getEndTime()));
            tvDate.setText(getString(R.string.endTime) + fDate);
        }
        // Only levels 1 to 5 have a description. For any other level str stays null and the
        // TextView shows empty text.
        String str = null;
        // The level picks the description of its special number, and level 1 reuses the same
        // noString text shown when there is no vipUid.
        if (levelId == 5) {
            str = getString(R.string.threeCool);
        } else if (levelId == 4) {
            str = getString(R.string.fiveCool);
        } else if (levelId == 3) {
            str = getString(R.string.sixCool);
        } else if (levelId == 2) {
            str = getString(R.string.sevenCool);
        } else if (levelId == 1) {
            str = getString(R.string.noString);
        }
        tvLiangdes.setText(str);
    }
}
