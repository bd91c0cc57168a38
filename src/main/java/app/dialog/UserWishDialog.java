/*
 * Shows a live anchor's wish list for the current day as a three-column grid of gifts with
 * progress, plus up to three supporter avatars and a supporter count. onViewCreated reads the
 * anchor id, live id and name, builds the grid, and calls loadWishDetail with today's date in
 * yyyyMMdd form. That callback refills the grid, stores the response in detail and updates the
 * avatars. A row's send button builds a Gift and calls sendGift with quantity 1, and a successful
 * send reloads the detail. Tapping the supporter strip opens ZhuliDialogFragment from the stored
 * detail, or starts a load when none is stored.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DensityUtils;
import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.WishBean;
import com.live.fox.data.entity.WishDetailBean;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.ui.mine.activity.noble.NobleActivity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import api.client.GiftApi;

public class UserWishDialog extends BaseDialogFragment {

	private RecyclerView recyclerView;
	private LinearLayout helpLayout;
	private TextView helpText;
	private TextView whoWishText;
	private ImageView avatar1;
	private ImageView avatar2;
	private ImageView avatar3;
	private BaseQuickAdapter<WishBean, BaseViewHolder> wishAdapter;
	private long anchorId;
	private long liveId;
	String name;

	private DialogDismissListener dismissListener;

	public static UserWishDialog newInstance(long anchorId, long liveId, String name) {
		UserWishDialog dialog = new UserWishDialog();
		Bundle args = new Bundle();
		args.putLong("liveId", liveId);
		args.putLong("anchorId", anchorId);
		args.putString("name", name);
		dialog.setArguments(args);

		// Every instance made here is added to the static LiveRoomFragment.dialogFragments list at
		// creation time.
		LiveRoomFragment.dialogFragments.add(dialog);
		return dialog;
	}

	/**
	 * Same string that sendGift passes as its request tag.
	 */
	@Override
	public String getRequestTag() {
		return "UserWishDialogFragment";
	}

	/**
	 * Last response from loadWishDetail, which may be null. showWishers uses it to decide between
	 * loading and opening the supporter list.
	 */
	WishDetailBean detail;


	private void showWishers() {
		// A tap with no stored detail only starts a load, without opening anything. A later tap
		// opens the list, and only when it has at least one supporter.
		if (detail == null) {
			loadWishDetail(DateUtils.formatNow("yyyyMMdd"),anchorId+"");
		} else {
			if (detail.getList()!=null && detail.getList().size()!=0){
				ZhuliDialogFragment dialogFragment = ZhuliDialogFragment.newInstance(detail);
				dialogFragment.show(getChildFragmentManager(), ZhuliDialogFragment.class.getSimpleName());
			}
		}
	}


	public void sendGift(Gift gift, int quantity) {
		int id = gift.getGid();
		// liveId is cast to int here, so a long above Integer.MAX_VALUE keeps only its low 32
		// bits.
		GiftApi.getInstance().sendGift("UserWishDialogFragment", id, anchorId, (int) liveId,  1, quantity, new HttpCallback<String>() {
			@Override
			public void onResult(int code, String msg, String json) {
				LogUtils.w("json : " + json);
				// Code 200 reloads today's detail so progress and supporters refresh. Code 14006
				// opens a two-button dialog whose second button goes to NobleActivity, and any
				// other code shows the server message.
				if (code == 200) {
					loadWishDetail(DateUtils.formatNow("yyyyMMdd"),anchorId+"");
				} else if (code == 14006) {
					CommonDialogFragment dialogFragment = new CommonDialogFragment();
					dialogFragment.setData(getString(R.string.weixinhint), msg, getString(R.string.button_cancel), getString(R.string.kaitongguizu),
							v -> dialogFragment.dismiss(), v -> {
								dialogFragment.dismiss();
								NobleActivity.start(requireActivity());
							});
					dialogFragment.show(getChildFragmentManager(), "bank dialog");
				}else {
					ToastUtils.showToast(msg);
				}
			}
		});
	}

	public void loadWishDetail(String date, String antchorid) {
		ApiClient.getInstance().getWishDetail(date, antchorid, new HttpCallback<WishDetailBean>() {
			@Override
			public void onResult(int code, String msg, WishDetailBean wishDetailBean) {
				// Responses other than 200 change nothing on screen.
				if (code == 200) {
					// A missing or empty wish list clears the grid with setNewData(null) instead
					// of keeping old rows.
					if (wishDetailBean != null && wishDetailBean.getListWish() != null && wishDetailBean.getListWish().size() != 0) {
						wishAdapter.setNewData(wishDetailBean.getListWish());
					} else {
						wishAdapter.setNewData(null);
					}
					// Replaced on every 200 response, even a null one, which sends showWishers
					// back to loading.
					detail = wishDetailBean;
					if (wishDetailBean != null && wishDetailBean.getList() != null && wishDetailBean.getList().size() > 0) {

						helpText.setText(wishDetailBean.getList().size() + getString(R.string.renyizhuli));

						// Avatar slots follow the supporter count: 1 fills avatar1, 2 fills the
						// first two, and 3 or more fills the first three. Slots left unused are
						// cleared so a shorter list leaves no old images.
						if (wishDetailBean.getList().size() == 1) {
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(0)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar1);
							avatar2.setImageBitmap(null);
							avatar3.setImageBitmap(null);
						} else if (wishDetailBean.getList().size() == 2) {
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(0)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar1);
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(1)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar2);
							avatar3.setImageBitmap(null);
						} else {
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(0)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar1);
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(1)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar2);
							ImageLoader.load(getActivity(), ((User) wishDetailBean.getList().get(2)).getAvatar(),
									R.drawable.img_default, R.drawable.img_default, avatar3);
						}
					} else {
						// With no supporters, all three slots are cleared and the count reads 0.
						avatar1.setImageBitmap(null);
						avatar2.setImageBitmap(null);
						avatar3.setImageBitmap(null);
						helpText.setText("0" + getString(R.string.renyizhuli));
					}
				}
			}
		});
	}

	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Bottom sheet at full width and a fixed 380dp height, with a faint 0.05 dim.
		final Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_user_wish);
		dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
		if (win != null) {
			WindowManager.LayoutParams params = win.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = DensityUtils.dp2px(requireActivity(),380);
			win.setGravity(Gravity.BOTTOM);
			win.setDimAmount(.05f);
			win.setBackgroundDrawableResource(R.color.transparent);
			win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
			win.setAttributes(params);
		}

		return dialog;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Uses the base class's view when it returns one, otherwise inflates dialog_user_wish
		// here.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view==null){
			view = inflater.inflate(R.layout.dialog_user_wish, container, false);
		}
		return view;
	}



	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is optional and runs after the base dismissal handling.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}



	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView = view.findViewById(R.id.live_play_recycler_view);
		helpLayout = view.findViewById(R.id.mLinZhuli);
		avatar1 = view.findViewById(R.id.mImgUser1);
		avatar2 = view.findViewById(R.id.mImgUser2);
		avatar3 = view.findViewById(R.id.mImgUser3);
		helpText = view.findViewById(R.id.mTvZhuli);
		whoWishText = view.findViewById(R.id.mTvWhoWish);

		// Arguments are read before the grid is built because the first load at the end needs
		// anchorId. If they are missing, the ids stay 0.
		if (getArguments() != null) {
			liveId = getArguments().getLong("liveId",0);
			anchorId = getArguments().getLong("anchorId",0);
			name = getArguments().getString("name");
		}

		whoWishText.setText(name + getString(R.string.dexinyuan));

		GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		wishAdapter = new BaseQuickAdapter<WishBean, BaseViewHolder>(R.layout.adapter_wish_item) {

			@Override
			protected void convert(BaseViewHolder helper, final WishBean item) {
				ImageView mImgIcon = helper.getView(R.id.mImgIcon);
				ImageLoader.loadWithTransforms(UserWishDialog.this.getContext(), item.getCover(), -1, -1, mImgIcon);
				helper.setText(R.id.mTvName, item.getGname());
				helper.setText(R.id.mTvGift, "" + item.getGold_coin());
				helper.setText(R.id.mTvXinTotal, "/" + item.getWishTotal());
				// Past the target, the label shows the target with a plus. For example, number 12
				// with total 10 shows "10+ " beside "/10".
				if (item.getNumber() > item.getWishTotal()) {
					helper.setText(R.id.mTvXinNum, item.getWishTotal() + "+ ");
				} else {
					helper.setText(R.id.mTvXinNum, "" + item.getNumber());
				}
				// Progress is an integer percentage: 7 of 10 gives 70, and 12 of 10 gives 120.
				helper.setProgress(R.id.wishProgress, item.getNumber() * 100 / item.getWishTotal());
				if (TextUtils.isEmpty(item.getDetails())) {
					helper.setText(R.id.mTvCompelete, "");
				} else {
					helper.setText(R.id.mTvCompelete, item.getDetails());
				}

				helper.getView(R.id.mTvSend).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Gift gift = new Gift();
						// The wish's gid is a string, so it is parsed to the int id that Gift
						// carries.
						gift.setGid(Integer.parseInt(item.getGid()));
						gift.setCover(item.getCover());
						gift.setGname(item.getGname());
						gift.setGoldCoin(item.getGold_coin());
						// Each tap sends one of that gift, and the list refreshes only if the
						// server answers 200.
						sendGift(gift, 1);

					}
				});

			}
		};
		recyclerView.setAdapter(wishAdapter);
		// Adds 10dp of spacing between grid cells.
		SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(),10));
		recyclerView.addItemDecoration(spaceItemDecoration);

		helpLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 快速点击判断
				if (ClickThrottle.isFastClick()) {
					return;
				}
				// Because of the ClickThrottle check above, a burst of taps cannot open the
				// supporter list or start loads several times.
				showWishers();
			}
		});

		// Initial load for today; sendGift reloads with the same date format and anchor id after
		// each successful gift.
		loadWishDetail(DateUtils.formatNow("yyyyMMdd"),anchorId+"");
	}

	public void setOnDialogDismissListener(DialogDismissListener listener) {
		this.dismissListener = listener;
	}
}
