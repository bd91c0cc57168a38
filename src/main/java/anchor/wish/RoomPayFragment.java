/*
 * Shows the overlay asking a viewer to pay or enter a password before watching a room, and passes
 * the choice to the hosting PlayLiveActivity. The anchor arrives through arguments set by
 * newInstance, is read in onCreate, and is applied to the views in onStart via bindViews.
 * updateAnchor can be called at any time: it stores the anchor but draws only after views are
 * bound, so an early update is applied once onStart runs. Room type decides whether the price
 * panel or the password panel is shown.
 */
package anchor.wish;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.state.AppConstants;
import app.user.UserManager;

import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.StringUtils;

public class RoomPayFragment extends Fragment implements View.OnClickListener {
    private ImageView backgroundView;
    private LinearLayout pwdLayout, pricePayLayout;
    private EditText passwordInput;
    private TextView tipView, contentText;
    Anchor anchor;
    protected View rootView;
    /**
     * Set by bindViews; until then updateAnchor only stores the anchor.
     */
    boolean viewReady = false;

    /**
     * For ("50", "#FF004E", false, true) this yields <font color ="#FF004E">50&nbsp;&nbsp;</font>;
     * the non-breaking spaces survive HTML whitespace collapsing.
     */
    private String buildHtmlSpan(String text, String color, boolean addColon, boolean addSpaces) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color =\"").append(color).append("\">").append(text);
        if (addColon) {
            builder.append(":");
        }
        if (addSpaces) {
            builder.append("&nbsp;&nbsp;"); // 添加两个不断裂空格
        }
        builder.append("</font>");
        return builder.toString();
    }

    /**
     * Red marks the price, black the surrounding words, and each span ends with two spaces so the
     * parts stay apart when joined.
     */
    private String highlight(String text, boolean isRed) {
        String red = "#FF004E";
        String black = "#000000";
        String color = isRed ? red : black;
        return buildHtmlSpan(text, color, false, true);
    }

    public static RoomPayFragment newInstance(Anchor anchor) {
        RoomPayFragment roomPayFragment = new RoomPayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("anchor", anchor);
        roomPayFragment.setArguments(bundle);
        return roomPayFragment;
    }

    /**
     * A fragment not yet attached ignores the call entirely and does not store the anchor.
     */
    public void updateAnchor(Anchor anchor) {
        if (!isAdded()) {
            return;
        }
        this.anchor = anchor;
        if (!viewReady) {
            return;
        }
        if (anchor == null) {
            return;
        }
        // The avatar is loaded as the background for every type, including types the switch does
        // not handle.
        ImageLoader.loadWithTransforms(getActivity(), anchor.getAvatar(), -1, -1, backgroundView);
        StringBuilder builder = new StringBuilder();
        // Types 1 and 2 show the price panel with the per-minute or one-off wording; type 3 shows
        // the password panel; any other type leaves the panels as they were.
        switch (anchor.getType()) {
            case 1: //按分钟
                AppConstants.isPaused = false;
                pricePayLayout.setVisibility(View.VISIBLE);
                pwdLayout.setVisibility(View.INVISIBLE);
                builder.append(highlight(getString(R.string.everyMin), false));
                builder.append(highlight("" + anchor.getPrice(), true));
                builder.append(highlight(getString(R.string.goldWatchLive), false));
                contentText.setText(getString(R.string.anshitishi));
                // Spans are joined into one string so the three coloured parts render as one line
                // of styled text.
                tipView.setText(Html.fromHtml(builder.toString(), null, null));
                break;
            case 2: //付费
                AppConstants.isPaused = false;
                pricePayLayout.setVisibility(View.VISIBLE);
                pwdLayout.setVisibility(View.INVISIBLE);
                builder.append(highlight(getString(R.string.money_pay), false));
                builder.append(highlight("" + anchor.getPrice(), true));
                builder.append(highlight(getString(R.string.goldWatchLive), false));
                contentText.setText(getString(R.string.ancitishi));
                tipView.setText(Html.fromHtml(builder.toString(), null, null));
                break;
            case 3://密码
                AppConstants.isPaused = false;
                pricePayLayout.setVisibility(View.INVISIBLE);
                pwdLayout.setVisibility(View.VISIBLE);
                contentText.setText("");
                // Clears any password typed for a previous room.
                passwordInput.setText("");
                break;
        }
    }

    /**
     * Runs on every onStart, so listeners are reattached and the current anchor is redrawn each
     * time the fragment becomes visible again.
     */
    public void bindViews(View view) {
        backgroundView = view.findViewById(R.id.iv_bg);
        pwdLayout = view.findViewById(R.id.ll_pwdpay);
        pricePayLayout = view.findViewById(R.id.ll_pricepay);
        passwordInput = view.findViewById(R.id.et_);
        tipView = view.findViewById(R.id.tv_tip);
        contentText = view.findViewById(R.id.mTvContent);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.live_room_pay_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel_pwd).setOnClickListener(this);
        view.findViewById(R.id.tv_sure_pwd).setOnClickListener(this);
        viewReady = true;
        // Applies an anchor that arrived while views were not yet bound.
        updateAnchor(anchor);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap cannot send two
        // pay or enter requests.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Every branch casts the host to PlayLiveActivity; any other host throws
            // ClassCastException.
            case R.id.tv_cancel:
                ((PlayLiveActivity) requireActivity()).onPayCancel();
                break;
            case R.id.tv_sure_pwd:
                // Trimmed so a password of only spaces is treated as empty and ignored.
                String password = passwordInput.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    return;
                }
                KeyboardUtils.hideKeyboard(getActivity());
                ((PlayLiveActivity) requireActivity()).enterWithPassword(anchor, password, false);
                break;
            // Pays with an empty password; the last flag is true only for users who cannot manage
            // the room.
            case R.id.live_room_pay_sure:
                ((PlayLiveActivity) requireActivity()).enter(anchor, "", !UserManager.getInstance().canManage(), 0);
                break;
            case R.id.tv_cancel_pwd:
                ((PlayLiveActivity) requireActivity()).onPasswordCancel();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so the anchor comes back after the system rebuilds the
        // fragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchor = (Anchor) bundle.getSerializable("anchor");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.roompay_fragment, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are bound here rather than in onCreateView, so they are found only after the view
        // exists and the fragment is starting.
        bindViews(rootView);
    }

}
