/*
 * Shows one team member's details in a bottom sheet, lets the user edit two rates and save them,
 * and shows that member's team figures for this month or last month. The member comes in as a
 * serialized argument, read in onCreate before onCreateDialog builds the dialog and fills its
 * views. Both network calls cast the host activity to BaseActivity to show a loading indicator and
 * hide it when the result arrives. The selected month tab sets monthType, which loadSubInfo sends
 * with the member id.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.MemeberListItemBean;
import com.live.fox.data.entity.MemeberSubInfo;
import com.live.fox.ui.mine.activity.CommissionPlanActivity;
import com.live.fox.ui.mine.activity.ProxyCunActivity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;

public class ProxyMemberDialog extends DialogFragment {
    TextView nameText;
    TextView idText;
    TextView timeText;
    EditText liveRateEdit;
    EditText gameRateEdit;
    TextView teamText,numText, lowerText;
    /**
     * Read from the arguments in onCreate. initViews and both requests rely on it being set by
     * then.
     */
    MemeberListItemBean member;
    private TextView monthTab, lastMonthTab;
    /**
     * Month filter sent to the server: 1 for the current month tab and 2 for the previous one. It
     * starts at 1.
     */
    String monthType = "1";

    /**
     * Runs inside onCreateDialog, so views are looked up on the dialog rather than on a fragment
     * view. It ends by loading the figures for the default month.
     */
    private void initViews(Dialog dialog) {
        nameText = dialog.findViewById(R.id.mTvName);
        idText = dialog.findViewById(R.id.mTvId);
        timeText = dialog.findViewById(R.id.mTvTime);
        liveRateEdit = dialog.findViewById(R.id.mTvLiveRate);
        gameRateEdit = dialog.findViewById(R.id.mTvGameRate);
        numText = dialog.findViewById(R.id.mTvNum);
        teamText = dialog.findViewById(R.id.mTvTeam);
        lowerText = dialog.findViewById(R.id.mTvXiaji);
        monthTab = dialog.findViewById(R.id.mTvMonth);
        lastMonthTab = dialog.findViewById(R.id.mTvShangMonth);

        nameText.setText(member.getNickName());
        // The id is shown with the localized copy label appended after a space.
        idText.setText(member.getId()+" "+ getString(R.string.copy));
        timeText.setText(DateUtils.formatDateTime(member.getUpdateTime()));
        liveRateEdit.setText(""+member.getLiveRate());
        gameRateEdit.setText(""+member.getGameRate());

        dialog.findViewById(R.id.mTvProxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProxyCunActivity.start(getActivity());
            }
        });
        dialog.findViewById(R.id.mTvfangan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommissionPlanActivity.start( getActivity());
            }
        });

        dialog.findViewById(R.id.mTvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rates go to the server as the trimmed text of each field.
                String liveRate = liveRateEdit.getText().toString().trim();
                String gameRate = gameRateEdit.getText().toString().trim();
                saveRates(member.getUid(), liveRate, gameRate);
            }
        });
        monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab swaps both backgrounds and text colours so exactly one looks selected,
                // then reloads the figures for its month.
                monthTab.setBackgroundResource(R.drawable.bg_month_left_sel);
                lastMonthTab.setBackgroundResource(R.drawable.bg_month_right_unsel);
                monthTab.setTextColor(Color.parseColor("#ffffff"));
                lastMonthTab.setTextColor(Color.parseColor("#4061F9"));
                monthType = "1";
                loadSubInfo();
            }
        });
        lastMonthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthTab.setBackgroundResource(R.drawable.bg_month_left_unsel);
                lastMonthTab.setBackgroundResource(R.drawable.bg_month_right_sel);
                monthTab.setTextColor(Color.parseColor("#4061F9"));
                lastMonthTab.setTextColor(Color.parseColor("#ffffff"));
                monthType = "2";
                loadSubInfo();
            }
        });
        loadSubInfo();
    }

    public static ProxyMemberDialog newInstance(MemeberListItemBean member) {
        ProxyMemberDialog fragment = new ProxyMemberDialog();
        Bundle args = new Bundle();
        args.putSerializable("bean",member);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Shows the loading indicator and requests the figures for the member id and the current
     * monthType. On code 200 it writes three money-formatted values; any other code shows the
     * server message. A null body on success leaves the old values.
     */
    public void loadSubInfo(){
        BaseActivity activity= (BaseActivity) getActivity();
        activity.showLoading();
        ApiClient.getInstance().getMemberSubInfo(member.getId()+"",monthType,new HttpCallback<MemeberSubInfo>(){
            @Override
            public void onResult(int code, String msg, MemeberSubInfo data) {
                if (activity!=null) {
                    activity.dismissLoadingDialog();
                }
             if(code==200){
                if(data !=null){
                    // getTeam fills numText and getTeamRecharge fills teamText; the lower bonus
                    // goes to lowerText.
                    numText.setText(NumberFormats.formatMoney(data.getTeam()));
                    teamText.setText(NumberFormats.formatMoney(data.getTeamRecharge()));
                    lowerText.setText(NumberFormats.formatMoney(data.getLowerBonus()));
                }
            }else{
                ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Sends the uid, not the id used by loadSubInfo, together with both rates. Only a failure
     * gives feedback, as a toast of the server message; success just hides the loading indicator.
     */
    public void saveRates(String uid,String liveRate,String gameRate) {
        BaseActivity activity= (BaseActivity) getActivity();
        activity.showLoading();
        ApiClient.getInstance().updateMemberRate(uid,liveRate,gameRate,new HttpCallback<String>(){
            @Override
            public void onResult(int code, String msg, String data) {
                activity.dismissLoadingDialog();
                if(code!=200){
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Runs before onCreateDialog, so member is available when initViews fills the views. A missing
     * arguments Bundle leaves it null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args!=null){
            member= (MemeberListItemBean) args.getSerializable("bean");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Full width, wrapped height, anchored to the bottom with a 0.4 dim. initViews runs before
        // the window is sized because it only needs the content view.
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialogDim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_proxy_memeber_dialog);
        dialog.setCanceledOnTouchOutside(true);
        initViews(dialog);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.4f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);


        return dialog;
    }
}
