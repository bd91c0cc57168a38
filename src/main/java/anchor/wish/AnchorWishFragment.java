/*
 * Lets the signed-in host edit up to three gift wishes for today in a three-column grid, and set
 * two server-side settings: a switch and an open state. The adapter list holds the real wishes
 * followed by at most one placeholder item, marked by isAdd, whose tap opens the gift picker.
 * showGiftDialog, randomizeWishes, the close button and loadWishes each rebuild that list and then
 * call updateTotalText. initView runs from onCreateView after rootView is inflated; it builds the
 * adapter, then fetches today's wishes and the current switch and open states. submitWishes drops
 * the placeholder, sends the wishes and posts a WishEvent on success, and each SendWishEvent
 * reloads today's wishes.
 */
package anchor.wish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.WishBean;
import com.live.fox.data.entity.WishDetailBean;
import com.live.fox.data.entity.event.CloseWishEvent;
import com.live.fox.data.entity.event.SendWishEvent;
import com.live.fox.data.entity.event.WishEvent;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import api.client.ApiClient;
import com.live.fox.utils.ClickThrottle;
import decoration.SpaceItemDecoration;
import app.dialog.WishChooseGiftDialogFragment;
import com.live.fox.utils.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.user.UserManager;

public class AnchorWishFragment extends BaseFragment {
    ImageView switchImage;
    TextView openText, closeText, wishSetText, totalText, freshText;
    ImageView freshImage;
    /**
     * 1 means the switch is on and any other value means off; it is changed only by a 200 reply in
     * setWishSwitch.
     */
    int switchState = 0;
    /**
     * 1 means wishes are open and any other value means closed; it is changed only by a 200 reply
     * in setWishOpen.
     */
    int openState = 0;
    /**
     * Gift indices already drawn in the current randomizeWishes run, cleared at its start so that
     * only draws within one run must differ.
     */
    Set<Integer> selectedPositions = new HashSet<>();
    private RecyclerView recyclerView;
    private BaseQuickAdapter<WishBean, BaseViewHolder> adapter;

    public AnchorWishFragment() {
    }

    public static AnchorWishFragment newInstance() {
        AnchorWishFragment fragment = new AnchorWishFragment();
        return fragment;
    }

    /**
     * Turns the gift and count picked in the dialog into a wish and puts it before the
     * placeholder; the adapter list is edited in place and then redrawn.
     */
    private void showGiftDialog() {
        WishChooseGiftDialogFragment giftDialogFragment = WishChooseGiftDialogFragment.newInstance(1111L);
        giftDialogFragment.setCallback(new WishChooseGiftDialogFragment.OnGiftSelectedListener() {
            @Override
            public void onGiftSelected(Gift gift, int number) {
                WishBean wishBean = new WishBean();
                wishBean.setAdd(false);
                wishBean.setCover(gift.getCover());
                wishBean.setGid(gift.getGid() + "");
                wishBean.setWishTotal(number);
                wishBean.setGname(gift.getGname());
                wishBean.setGold_coin(gift.getGoldCoin());
                List<WishBean> list = adapter.getData();
                // Only the placeholder is left, so the result is [new wish, placeholder].
                if (list.size() == 1) {
                    list.clear();
                    list.add(wishBean);
                    WishBean add = new WishBean();
                    add.setAdd(true);
                    list.add(add);
                    adapter.notifyDataSetChanged();
                    updateTotalText();
                } else if (list.size() == 2) {
                    list.add(1, wishBean);
                    adapter.notifyDataSetChanged();
                    updateTotalText();
                } else if (list.size() == 3) {
                    WishBean lastData = list.get(2);
                    if (lastData.isAdd()) {
                        list.remove(2);
                        list.add(wishBean);
                        adapter.notifyDataSetChanged();
                        updateTotalText();
                    }
                }
            }
        });
        giftDialogFragment.show(getChildFragmentManager(),
                WishChooseGiftDialogFragment.class.getSimpleName());
    }

    /**
     * Unlike a wish picked in the dialog, a generated wish always gets a fixed target of 50.
     */
    private WishBean createWish(Gift gift) {
        WishBean s = new WishBean();
        s.setAdd(false);
        s.setCover(gift.getCover());
        s.setGid(gift.getGid() + "");
        s.setWishTotal(50);
        s.setGname(gift.getGname());
        s.setGold_coin(gift.getGoldCoin());
        return s;
    }

    /**
     * Replaces the whole grid with three different random gifts, each with a target of 50 and
     * sorted by gold coin, so no placeholder is left. For example, coins of 30, 10 and 20 end up
     * in the order 10, 20, 30. The loading dialog opens and closes inside this one synchronous
     * call.
     */
    private void randomizeWishes(){
        showLoadingCancelable();
        selectedPositions.clear();
        List<Gift> gifts = WishChooseGiftDialogFragment.getUniqueGifts();
        int size = gifts.size();
        WishBean one = createWish(gifts.get(randomIndex(size)));
        WishBean two = createWish(gifts.get(randomIndex(size)));
        WishBean three = createWish(gifts.get(randomIndex(size)));

        List<WishBean> wishes = new ArrayList<>();
        wishes.add(one);
        wishes.add(two);
        wishes.add(three);
        Collections.sort(wishes, new Comparator<WishBean>() {
            @Override
            public int compare(WishBean t1, WishBean t2) {
                // 根据 price 升序排序
                if (t1.getGold_coin() > t2.getGold_coin()) {
                    return 1;
                } else if (t1.getGold_coin() < t2.getGold_coin()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        adapter.setNewData(wishes);
        updateTotalText();
        dismissLoadingDialog();
    }

    /**
     * Draws from 0 to bound minus 1 and draws again, recursively, while the index is already in
     * selectedPositions, then records it; so the three calls in one run return three different
     * indices. Random.nextInt throws IllegalArgumentException when bound is zero or less, as with
     * an empty gift list.
     */
    private int randomIndex(int bound) {
        Random random = new Random();
        int randomInt = random.nextInt(bound);
        if (selectedPositions.contains(randomInt)) {
            return randomIndex(bound);
        } else {
            selectedPositions.add(randomInt);
        }
        return randomInt;
    }

    /**
     * Adds wishTotal times gold_coin for each real wish and skips placeholders. For example,
     * targets of 50 and 10 with coin values of 2 and 5 give 100 plus 50, which is 150. The sum is
     * shown between two string resources.
     */
    private void updateTotalText() {
        List<WishBean> list = adapter.getData();
        long total = 0;
        for (int i = 0; i < list.size(); i++) {
            WishBean wishBean = list.get(i);
            if (!wishBean.isAdd()) {
                int wishTotal = wishBean.getWishTotal();
                int gold_coin = wishBean.getGold_coin();
                total = total + wishTotal * gold_coin;
            }
        }
        totalText.setText(getString(R.string.gong) + total + getString(R.string.zuanshi));

    }

    @Override
    public String getRequestTag() {
        return "AnchorwishFragment";
    }

    /**
     * setupListeners must run before loadWishes, because the load callback calls
     * adapter.setNewData and the adapter is created in setupListeners.
     */
    private void initView() {
        recyclerView = rootView.findViewById(R.id.live_play_recycler_view);
        freshImage = rootView.findViewById(R.id.mImgFreash);
        freshText = rootView.findViewById(R.id.mTvRefreash);
        switchImage = rootView.findViewById(R.id.mImgKaiqi);
        openText = rootView.findViewById(R.id.mTvOpen);
        closeText = rootView.findViewById(R.id.mTvClose);
        wishSetText = rootView.findViewById(R.id.mTvWishSet);
        totalText = rootView.findViewById(R.id.mTvTotal);
        freshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle reports as too close together are dropped, so one burst
                // does not start several requests.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                randomizeWishes();
            }
        });
        // Does the same throttled refresh as the refresh icon.
        freshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                randomizeWishes();
            }
        });
        setupListeners();
        // Today's date in yyyyMMdd form, which loadWishes sends together with the user id.
        String date = DateUtils.formatNow("yyyyMMdd");
        String uid = UserManager.getInstance().getUser().getUid()+"";
        loadWishes(date, uid);
        // Type 2 only reads the stored value: the callbacks take the server's data without a toast
        // and without posting events.
        setWishSwitch(0, 2);
        setWishOpen(0, 2);
    }

    /**
     * Wires the switch, open, close and submit controls, then builds the grid adapter and its
     * child-click handling.
     */
    public void setupListeners() {
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Asks for the opposite of the current state; the icon changes only after the
                // server answers with 200.
                if (switchState != 1) {
                    setWishSwitch(1, 1);
                } else {
                    setWishSwitch(0, 1);
                }
            }
        });
        openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                setWishOpen(1, 1);
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                setWishOpen(0, 1);
            }
        });
        wishSetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Nothing is sent when the grid is empty or holds only the placeholder. If any
                // real wish has empty details, a toast is shown and nothing is sent.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    return;
                } else if ((adapter.getData().size() == 1) && adapter.getData().get(0).isAdd()) {
                    return;
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        WishBean wishBean = adapter.getData().get(i);
                        if (!wishBean.isAdd()) {
                            if (TextUtils.isEmpty(wishBean.getDetails())) {
                                ToastUtils.showToast(getString(R.string.qingtianxiecaiyi));
                                return;
                            }
                        }
                    }
                    submitWishes(adapter.getData());
                }
            }
        }); // Set up RecyclerView
        // Three columns, so the at most three items fit on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<WishBean, BaseViewHolder>(R.layout.adapter_anchor_wish_item) {
            @Override
            protected void convert(BaseViewHolder helper, WishBean wishBean) {
                int position = helper.getLayoutPosition();
                // A placeholder shows only its add area, and that area is its only click target; a
                // real wish shows its content and a close button.
                if (wishBean.isAdd()) {
                    helper.setGone(R.id.mLinContent, false);
                    helper.setGone(R.id.mImgClose, false);
                    helper.setGone(R.id.mLinAdd, true);
                    helper.addOnClickListener(R.id.mLinAdd);
                } else {
                    helper.setGone(R.id.mLinContent, true);
                    helper.setGone(R.id.mImgClose, true);
                    helper.setGone(R.id.mLinAdd, false);
                    helper.addOnClickListener(R.id.mImgClose);
                    ImageView mImgIcon = helper.getView(R.id.mImgIcon);
                    ImageLoader.loadWithTransforms(AnchorWishFragment.this.getContext(), wishBean.getCover(), -1, -1, mImgIcon);
                    helper.setText(R.id.mTvName, wishBean.getGname());
                    helper.setText(R.id.mTvGift, wishBean.getGold_coin() + "");
                    helper.setText(R.id.mTvXinTotal, "/" + wishBean.getWishTotal());
                    // Progress is capped when shown: a count of 60 against a target of 50 shows
                    // "50+ ".
                    if (wishBean.getNumber() > wishBean.getWishTotal()) {
                        helper.setText(R.id.mTvXinNum, wishBean.getWishTotal() + "+ ");
                    } else {
                        helper.setText(R.id.mTvXinNum, wishBean.getNumber() + "");
                    }
                    EditText mTvCompelete = helper.getView(R.id.mTvCompelete);
                    // Drop the watcher left from an earlier bind so edits only reach this item
                    Object oldWatcher = mTvCompelete.getTag(R.id.mTvCompelete);
                    if (oldWatcher instanceof TextWatcher) {
                        mTvCompelete.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    // The text is filled in after the old watcher is removed and before the new
                    // one is attached, so filling in a recycled view writes into neither bean's
                    // details.
                    if (TextUtils.isEmpty(wishBean.getDetails())) {
                        helper.setText(R.id.mTvCompelete, "");
                    } else {
                        helper.setText(R.id.mTvCompelete, wishBean.getDetails());
                    }
                    // Writes the trimmed text back into this item's WishBean; wishSetText and
                    // setWishOpen read those details to decide whether submitting is allowed.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            wishBean.setDetails(mTvCompelete.getText().toString().trim());
                        }
                    };
                    // The watcher is stored under the view's own id so that the next bind of this
                    // view can find it and remove it.
                    mTvCompelete.setTag(R.id.mTvCompelete, watcher);
                    mTvCompelete.addTextChangedListener(watcher);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                switch (view.getId()) {
                    case R.id.mImgClose:
                        // After the removal, a placeholder is appended unless the last item
                        // already is one. For example, closing one of three real wishes leaves two
                        // wishes and an add slot, while closing the wish in [wish, placeholder]
                        // leaves [placeholder].
                        adapter.getData().remove(position);
                        if (!adapter.getData().get(adapter.getData().size() - 1).isAdd()) {
                            WishBean wishBean = new WishBean();
                            wishBean.setAdd(true);
                            adapter.getData().add(wishBean);
                        }
                        adapter.notifyDataSetChanged();
                        updateTotalText();
                        break;
                    case R.id.mLinAdd:
                        showGiftDialog();
                        break;
                }
            }
        });
        // A 10 dp gap, converted to pixels for the decoration.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 10.0F));
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Sends the wishes to the server. A trailing placeholder is first removed from a copy of the
     * given list, so only real wishes are sent.
     */
    public void submitWishes(List<WishBean> wishes) {
        // The copy keeps the adapter's own list, with its placeholder, untouched.
        wishes = new ArrayList<>(wishes);
        if (wishes.size() > 0) {
            WishBean wishBean = wishes.get(wishes.size() - 1);
            if (wishBean.isAdd()) {
                wishes.remove(wishes.size() - 1);
            }
        }
        // A reply other than 200 only closes the loading dialog; success shows a toast and posts a
        // WishEvent.
        showLoadingCancelable();
        ApiClient.getInstance().requestSubmitWishes(wishes, new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String message, String result) {
                dismissLoadingDialog();
                if (code == 200) {
                    ToastUtils.showToast(getString(R.string.setSuccess));
                    EventBus.getDefault().post(new WishEvent());
                }
            }
        });
    }

    /**
     * With type 1 the user changed the switch, so a 200 reply stores the requested status and
     * shows a toast. With any other type a non-null reply value is taken as the state, and a null
     * one keeps the current state. In both cases the icon then shows on when the state is 1. A
     * reply other than 200 leaves the state and the icon unchanged.
     */
    public void setWishSwitch(int status, int type) {
        showLoadingCancelable();
        ApiClient.getInstance().requestWishSwitch(status, type, new HttpCallback<Integer>() {
            @Override
            public void onResponse(int code, String message, Integer data) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (type == 1) {
                        ToastUtils.showToast(getString(R.string.setSuccess));
                        switchState = status;
                        if (switchState == 1) {
                            switchImage.setImageResource(R.drawable.ic_switch_on);
                        } else {
                            switchImage.setImageResource(R.drawable.ic_switch_off);
                        }
                    } else {
                        if (data != null) {
                            switchState = data;
                        }
                        if (switchState == 1) {
                            switchImage.setImageResource(R.drawable.ic_switch_on);
                        } else {
                            switchImage.setImageResource(R.drawable.ic_switch_off);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the server's list for the given date and user. An empty or missing list becomes a lone
     * placeholder. A list with fewer than three wishes gets a placeholder added to it, so two
     * wishes show as three items. Three or more are shown as they come. A reply other than 200
     * keeps the current grid.
     */
    public void loadWishes(String date, String uid) {
        showLoadingCancelable();
        ApiClient.getInstance().requestWishDetail(date, uid, new HttpCallback<WishDetailBean>() {
            @Override
            public void onResponse(int code, String message, WishDetailBean wishDetail) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (wishDetail == null || wishDetail.getListWish() == null || wishDetail.getListWish().size() == 0) {
                        List<WishBean> list = new ArrayList<>();
                        WishBean add = new WishBean();
                        add.setAdd(true);
                        list.add(add);
                        adapter.setNewData(list);
                        updateTotalText();
                    } else {
                        List<WishBean> listWish = wishDetail.getListWish();
                        if (listWish.size() < 3) {
                            WishBean add = new WishBean();
                            add.setAdd(true);
                            listWish.add(add);
                        }
                        adapter.setNewData(listWish);
                        updateTotalText();
                    }
                }
            }
        });
    }

    /**
     * With type 1 and a 200 reply, opening swaps the open button for the close and set buttons,
     * posts CloseWishEvent(1), and then submits the current wishes under the same checks as
     * wishSetText. Closing reverses the buttons and posts CloseWishEvent(0). Any other type only
     * syncs the buttons with the server value and posts no event.
     */
    public void setWishOpen(int status, int type) {
        showLoadingCancelable();
        ApiClient.getInstance().requestWishOpen(status, type, new HttpCallback<Integer>() {
            @Override
            public void onResponse(int code, String message, Integer data) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (type == 1) {
                        ToastUtils.showToast(getString(R.string.setSuccess));
                        openState = status;
                        if (openState == 1) {
                            openText.setVisibility(View.GONE);
                            closeText.setVisibility(View.VISIBLE);
                            wishSetText.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new CloseWishEvent(1));
                            if (adapter.getData() == null || adapter.getData().size() == 0) {
                                return;
                            } else if ((adapter.getData().size() == 1) && adapter.getData().get(0).isAdd()) {
                                return;
                            } else {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    WishBean wishBean = adapter.getData().get(i);
                                    if (!wishBean.isAdd()) {
                                        if (TextUtils.isEmpty(wishBean.getDetails())) {
                                            ToastUtils.showToast(getString(R.string.qingtianxiecaiyi));
                                            return;
                                        }
                                    }
                                }
                                submitWishes(adapter.getData());
                            }
                        } else {
                            openText.setVisibility(View.VISIBLE);
                            closeText.setVisibility(View.GONE);
                            wishSetText.setVisibility(View.GONE);
                            EventBus.getDefault().post(new CloseWishEvent(0));
                        }
                    } else {
                        if (data != null) {
                            openState = data;
                        }
                        if (openState == 1) {
                            openText.setVisibility(View.GONE);
                            closeText.setVisibility(View.VISIBLE);
                            wishSetText.setVisibility(View.VISIBLE);
                        } else {
                            openText.setVisibility(View.VISIBLE);
                            closeText.setVisibility(View.GONE);
                            wishSetText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_anchor_wish_frag, container, false);
        // The check stops a second onCreateView on the same fragment from registering it twice; it
        // is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads today's wishes for the current user whenever a SendWishEvent is posted.
     */
    @Subscribe
    public void onSendGiftEvent(SendWishEvent sendWishEvent) {
        String date = DateUtils.formatNow("yyyyMMdd");
        String uid = UserManager.getInstance().getUser().getUid()+"";
        loadWishes(date, uid);
    }
}
