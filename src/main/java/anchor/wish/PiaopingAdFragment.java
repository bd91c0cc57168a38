/*
 * Shows one lottery draw result as a row that slides in from the right edge of the screen and
 * hides itself five seconds after it stops. onCreateView must run first: it inflates the row,
 * records the screen width and builds the two animator listeners, and showResult returns without
 * doing anything while the row is still null. showResult fills in the name, issue and numbers, and
 * makes the row at least as wide as the screen. It then starts a new linear animator that moves
 * the row's x from the screen width to 0, and the shared update and end listeners drive the move
 * and the delayed hide.
 */
package anchor.wish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.adapter.BRNNReSultAdapter;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.GameCache;


import java.util.ArrayList;
import java.util.List;

public class PiaopingAdFragment extends Fragment {

    protected View rootView;

    private ValueAnimator slideAnimator;
    private Animator.AnimatorListener endListener;
    private ValueAnimator.AnimatorUpdateListener updateListener;


    private static final int JUMP_LONG = DensityUtils.dp2px(0);
    private static final int JUMP_WIDTH = DensityUtils.dp2px(0);
    private static final int ITEM_MARGIN = DensityUtils.dp2px(15);

    private LinearLayoutCompat contentLayout;
    private int screenWidth;
    private int contentWidth;
    private BaseQuickAdapter resultAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_piaopingad_cp, null, false);
        initViews(rootView);

        return rootView;
    }

    /**
     * Sets resultAdapter for the result's lottery (showResult makes the numbers adapter itself when
     * none is set). Only the non-brnn branch calls showResult from here.
     */
    public void setupAdapter(LsResult result) {
        if (TextUtils.equals(result.getLotteryName(), "brnn")){
            resultAdapter = new BRNNReSultAdapter(new ArrayList<>(),result.getLotteryName(), false,true);

        }else{
            resultAdapter = new PrizeShowAdapter(new ArrayList<>(), result.getLotteryName(),true);
            showResult(result);
        }
    }

    public void showResult(LsResult result) {
        if (contentLayout==null)return;
        if (result==null)return;
        if (resultAdapter == null) resultAdapter = new PrizeShowAdapter(new ArrayList<>(), result.getLotteryName(), true);

        TextView tvName = contentLayout.findViewById(R.id.tvLotteryName);
        TextView tvExpect = contentLayout.findViewById(R.id.tvLotteryExpect);
        RecyclerView recyclerView = contentLayout.findViewById(R.id.rvLotteryResult);

        // changeRes records whether a cached game matched the lottery name; the first match
        // supplies the display name, otherwise the result's nickname is shown.
        boolean changeRes = false;
        List<LiveGame>  liveGames =    GameCache.getGames();
        for (int i = 0; i < liveGames.size(); i++) {
            LiveGame liveGame = liveGames.get(i);
            String name= liveGame.getName();
            if(TextUtils.equals(name,result.getLotteryName())){
                tvName.setText(liveGame.getChinese());
                changeRes = true;

                break;
            }

        }
        if(!changeRes){
            tvName.setText(result.getNickName());
        }
        tvExpect.setText(CommonApp.getInstance().getApplicationContext().getString(R.string.draw_issue_number) + " - " + result.getExpect());

        List<String> dataList = new ArrayList<>();
        for (Integer item : result.getLotteryResult()) {
            dataList.add(String.valueOf(item.intValue()));
        }

        // For yflhc a "+" is inserted at position 6, so draws 1..7 show as 1 2 3 4 5 6 + 7; this
        // needs at least six numbers, or add throws IndexOutOfBoundsException.
        if(result.getLotteryName().equals("yflhc")){
            dataList.add(6,"+");
        }

        resultAdapter.addData(dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(resultAdapter);

        // measure(0,0) measures with UNSPECIFIED specs, giving the row's natural width with this
        // result's name, issue and numbers, which the width and duration below depend on.
        contentLayout.measure(0,0);
        contentWidth = contentLayout.getMeasuredWidth();

        // The row is never narrower than the screen: a natural width of 700 px on a 1080 px screen
        // is stretched to 1080, while 1500 stays 1500, and contentWidth keeps the width actually
        // used.
        if (contentWidth<screenWidth){
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.width =screenWidth;
            contentWidth= layoutParams.width;
            contentLayout.setLayoutParams(layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.width = contentWidth;
            contentLayout.setLayoutParams(layoutParams);
        }

        // Placed 21 dp past the right edge before it becomes visible, so it starts off-screen; the
        // first animator update then sets x to screenWidth.
        contentLayout.setX(screenWidth + DensityUtils.dp2px(21));
        contentLayout.setPadding(DensityUtils.dp2px(10),0,0,0);
        slideAnimator = ValueAnimator.ofFloat(screenWidth, 0);
        slideAnimator.addUpdateListener(updateListener);
        slideAnimator.setInterpolator(new LinearInterpolator());
        // 滚动时长随总宽度增长
        long duration = (int) ((screenWidth + contentWidth) / 0.9F);
        slideAnimator.setDuration(duration);
        slideAnimator.addListener(endListener);
        contentLayout.setVisibility(View.VISIBLE);
        slideAnimator.start();
    }




    /**
     * Shared update callback: copies the animated float, which falls linearly from screenWidth to
     * 0, into the row's x.
     */
    private void onAnimationUpdate(@NonNull ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        contentLayout.setX(value);
    }

    private void initViews(@NonNull View rootView) {
        contentLayout = rootView.findViewById(dora.R.id.content);
        contentLayout.setVisibility(View.INVISIBLE);
        screenWidth = DensityUtils.getScreenWidth(ActivityUtils.getApplication());
        // Built once here and attached to every animator that showResult creates, so each slide
        // uses the same update and end behaviour.
        updateListener= animation -> onAnimationUpdate(animation);
        endListener= new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves the row resting at x = 0 for 5000 ms after the slide ends, then hides it.
                contentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentLayout.setVisibility(View.INVISIBLE);
                    }
                },5000);
            }
        };

    }
}
