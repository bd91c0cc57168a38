/*
 * Shows the signed-in user's conversation list, read from the local database, limited to rows with
 * account_type 1 or 2 and ordered newest first. loadLetters fills both letterList and the adapter;
 * it runs on resume, on pull-to-refresh, on a MessageEvent of type 90 and after a successful
 * delete. Swiping an item reveals a delete button that asks for confirmation and calls the server.
 * On code 200 it removes the conversation and its letters from the database before reloading.
 * Tapping an item opens a chat with a User built from that row. The fragment stays registered with
 * EventBus from attach to detach.
 */
package app.messages;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import api.client.ApiClient;

import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.GameOverHelper;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.User;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.List;

import dora.db.DatabaseManager;

import decoration.SpaceItemDecoration;

import com.live.fox.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dora.db.builder.Condition;
import dora.db.builder.QueryBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 消息 - 关注
 */
public class MessageAttentionFragment extends BaseFragment {
    /**
     * Holds the rows last loaded. Swipe-delete indexes it by adapter position, so it must hold the
     * same rows in the same order as the adapter data.
     */
    List<LetterList> letterList = new ArrayList<>();
    /**
     * Stays null until setupRecyclerView runs from onCreateView. loadLetters calls setNewData on
     * it, so a reload needs the view to have been created.
     */
    BaseQuickAdapter<LetterList, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced on every loadLetters. The delete query reads its uid to limit letter removal to the
     * signed-in user.
     */
    User user;
    SwipeMenuRecyclerView recyclerView;

    @Override
    public String getRequestTag() {
        // The same tag string is passed with the deleteMessage request below.
        return "MessageAttentionFragment";
    }

    /**
     * Wires layout, spacing, item clicks, the swipe menu and its click handling to the list. The
     * adapter starts empty and gets data only from loadLetters.
     */
    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        // Plain item taps go to onItemClick with the tapped adapter position.
        recyclerView.setSwipeItemClickListener((itemView, position) -> onItemClick(itemView, position));

        // 设置适配器
        adapter = new BaseQuickAdapter<LetterList, BaseViewHolder>(R.layout.item_chatlist, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder viewHolder, LetterList letter) {
                viewHolder.setText(R.id.tv_nickname, letter.getNickname());
                viewHolder.setText(R.id.tv_content, letter.getContent());
                // 显示图片...
                ImageLoader.loadDefault(
                        mContext,
                        letter.getAvatar(),
                        (ImageView) viewHolder.getView(R.id.message_avatar)
                );
                //显示时间
                long serTime = letter.getTimestamp();
                // A timestamp of 0 hides the time view instead of formatting the epoch. The time
                // view id is taken from a different R class than the other views.
                if (serTime == 0) {
                    viewHolder.setVisible(com.pandalive.ulive.R.id.tv_time, false);
                } else {
                    viewHolder.setText(com.pandalive.ulive.R.id.tv_time, DateUtils.formatDateTime(serTime));
                    viewHolder.setVisible(com.pandalive.ulive.R.id.tv_time, true);
                }
                //消息是否已读
                int iUnRead = letter.getUnReadCount();
                // An unread count of 0 hides the badge. Counts from 1 to 99 show as digits, e.g. 7
                // shows "7", and anything above 99 shows "99+".
                if (iUnRead == 0) {
                    viewHolder.getView(R.id.tv_unreadmsg).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.tv_unreadmsg).setVisibility(View.VISIBLE);
                    if (iUnRead <= 99)
                        viewHolder.setText(R.id.tv_unreadmsg, "" + iUnRead);
                    else
                        viewHolder.setText(R.id.tv_unreadmsg, "99+");
                }
            }
        };

        // 设置删除侧滑背景
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) ->
                createSwipeMenu(leftMenu, rightMenu, viewType);
        // The creator runs per item and decides which swipe buttons it gets.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // Taps on a swipe button go to swipeMenuItemCallback, not to onItemClick.
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemCallback);
        // 设置适配器
        recyclerView.setAdapter(adapter);

    }

    /**
     * 侧滑删除视图
     *
     * 设置侧滑菜单背景...
     */
    private void createSwipeMenu(
            SwipeMenu leftMenu,
            SwipeMenu rightMenu,
            int viewType
    ) {
        // 设置侧滑背景
        int width = DensityUtils.dp2px(getContext(), 40f);
        // Adds a single right-side delete button 40 dp wide. A height of -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT, and -1 as a color is opaque white.
        rightMenu.addMenuItem(

                new SwipeMenuItem(getContext())
                        .setBackground(R.color.colorPrimaryThem)
                        .setImage(R.drawable.message_del)
                        .setTextColor(-1)
                        .setWidth(width)
                        .setHeight(-1)
        );
    }

    /**
     * 移除消息
     */
    SwipeMenuItemClickListener swipeMenuItemCallback = new SwipeMenuItemClickListener() {
        // Sends the delete request with the other party's uid and the argument 2. The dialog is
        // dismissed straight away, and the reply is handled later in the callback.
        private void deleteLetter(int position, View view, CustomDialog dialog) {
            ApiClient.getInstance().deleteMessage("MessageAttentionFragment",
                    letterList.get(position).getOtherUid(), 2, new HttpCallback<Integer>() {
                        @Override public void onResult(int code, String msg, Integer data) {
                            if (code == 200) {
                                // Local rows are deleted only when both the other uid and the
                                // login uid are positive. A reload follows either way.
                                if (letterList.get(position).getOtherUid() > 0 &&
                                        letterList.get(position).getLoginUid() > 0) {
                                    // Removes the conversation summary row for this login_uid and
                                    // other_uid pair.
                                    DatabaseManager.INSTANCE
                                            .table(LetterList.class)
                                            .delete(Condition.Companion
                                                    .create().eq("login_uid", letterList.get(position).getLoginUid())
                                                    .andEq("other_uid", letterList.get(position).getOtherUid()));
                                    // Removes letters sent in either direction between the two
                                    // uids, limited to the signed-in user's login_uid. The uids
                                    // are compared as strings in this table.
                                    DatabaseManager.INSTANCE
                                            .table(Letter.class)
                                            .delete(Condition.Companion
                                                    .create()
                                                    .openGroup()
                                                    .openGroup()
                                                    .eq("send_uid", String.valueOf(letterList.get(position).getOtherUid()))
                                                    .andEq("other_uid", String.valueOf(letterList.get(position).getLoginUid()))
                                                    .closeGroup()
                                                    .or()
                                                    .openGroup()
                                                    .eq("other_uid", String.valueOf(letterList.get(position).getOtherUid()))
                                                    .andEq("send_uid", String.valueOf(letterList.get(position).getLoginUid()))
                                                    .closeGroup()
                                                    .closeGroup()
                                                    .andEq("login_uid", user.getUid()));
                                }
                                // Rebuilt from the database for the signed-in user, as a load does.
                                loadLetters();

                                // Logs the reloaded list as JSON for inspection.
                                if (letterList != null) {
                                    //LOG打印本地消息数据
                                    LogUtils.log("数据---> " + new Gson().toJson(letterList));
                                }
                            } else {
                                // Any code other than 200 leaves the database untouched and shows
                                // the server's message.
                                ToastUtils.showToast(msg);
                            }
                        }
                    });
            dialog.dismiss();
        }

        // The cancel action only closes the dialog.
        private static void dismissDialog(View view, CustomDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuItemEvent, int position) {
            // The menu is closed before the direction check, so it shuts whichever side was
            // tapped.
            swipeMenuItemEvent.closeMenu();
            // Only an event whose getDirection() is -1 opens the delete confirmation, and
            // position is captured for the confirm callback.
            if (swipeMenuItemEvent.getDirection() == -1) {
                // Cancel closes the dialog, and confirm runs deleteLetter with the captured
                // position. The title is set on the dialog that showConfirmDialog returns.
                DialogHelper.showConfirmDialog(getActivity(),
                        getString(R.string.delete_message_tips_confirm),
                        (view, dialog) -> dismissDialog(view, dialog),
                        (view, dialog) -> deleteLetter(position, view, dialog))
                        .setTitle(getString(R.string.delete_message_tips));
            }
        }
    };

    /**
     * 列表项点击回调
     */
    private void onItemClick(View itemView, int position) {
        // Reads the row from the adapter's data, which loadLetters fills with the same rows as
        // letterList.
        LetterList Click = (LetterList) adapter.getData().get(position);
        // Builds a User from only the fields the list row carries, using the other party's uid as
        // the user's uid.
        User ClickUser = new User();
        ClickUser.setUid(Click.getOtherUid());
        ClickUser.setAvatar(Click.getAvatar());
        ClickUser.setNickname(Click.getNickname());
        ClickUser.setSex(Click.getSex());
        ClickUser.setUserLevel(Click.getUserLevel());
        ClickUser.setAccountType(Click.getAccountType());
        // 打印用户信息日志
        LogUtils.log("数据---> Click.getAccountType() " + Click.getAccountType());
        // 打开聊天界面
        ChatActivity.start(getContext(), ClickUser);
    }

    /**
     * Fragment 创建工厂模式
     */
    public static MessageAttentionFragment newInstance(boolean showTitle) {
        // showTitle travels in the fragment arguments under the key "showTitle".
        MessageAttentionFragment messageAttentionFragment = new MessageAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitle", showTitle);
        messageAttentionFragment.setArguments(bundle);
        return messageAttentionFragment;
    }

    /**
     * 注册事件
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering an already registered subscriber makes EventBus throw, so a repeated attach
        // is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册订阅者
        }
    }

    /**
     * 生命周期回调...
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // rootView must be set before initView, which looks up its children.
        rootView = inflater.inflate(R.layout.fragment_message_attention, container, false);
        getArguments().getBoolean("showTitle");
        initView();
        return rootView;
    }

    /**
     * 注销事件
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters only when registered, so a detach without a matching attach does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events of type 90 trigger a reload, and they are delivered on the main thread.
        if (event.getType() == 90) { loadLetters(); }
    }

    /**
     * 界面从后台切到前台加载
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made while the fragment was hidden show up.
        loadLetters();
    }

    /**
     * 可见性变化时打印日志
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change, at error level, and does not load data.
        if(isVisibleToUser){
            Log.e("isVisibleToUser","message visible");
        }else{
            Log.e("isVisibleToUser","message Gone");
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 获取布局
        recyclerView = rootView.findViewById(R.id.message_list_recycler);
        // Pull-to-refresh reloads from the local database only.
        refreshLayout = rootView.findViewById(R.id.mSrl);
        refreshLayout.setOnRefreshListener(event -> onRefresh(event));
        setupRecyclerView();
    }

    /**
     * 刷新...
     */
    private void onRefresh(RefreshLayout event) {
        // The query returns its rows directly, so the refresh spinner is finished right after the
        // list is replaced.
        loadLetters();
        refreshLayout.finishRefresh();
    }

    public void loadLetters() {
        // The current user is re-read on each load so a change of account is picked up.
        user = UserManager.getInstance().getUser();
        if (user != null) {
            //从本地数据库里面读取消息 (只读取 account_type 为1&2 的消息)
            Object[] strArr = {"1", "2"};
            List<LetterList> letters =
                    DatabaseManager.INSTANCE
                            .table(LetterList.class)
                            .query(QueryBuilder.Companion
                                    .create()
                                    .where(Condition.Companion.create().eq("login_uid", user.getUid()).andIn("account_type", strArr))
                                    .orderBy("timestamp desc")
                            );
            // Clearing and refilling keeps letterList the same list object that the delete
            // callback reads by position.
            letterList.clear();
            letterList.addAll(letters);
            // The adapter receives the queried list itself, a separate object from letterList that
            // holds the same rows in the same order.
            adapter.setNewData(letters);
        } else {
            // With no signed-in user nothing is loaded, and GameOverHelper.handleGameOver is
            // called instead.
            GameOverHelper.handleGameOver();
        }

    }
}
