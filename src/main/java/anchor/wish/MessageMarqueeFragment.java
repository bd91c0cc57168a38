/*
 * Plays a queue of chat messages one at a time as a banner that slides from the right edge of the
 * screen to past the left edge, with an icon riding just left of the text. A message passed to
 * enqueue starts at once only when the queue was empty; otherwise it waits until the end listener
 * drops the finished head and starts the next. Each frame moves both views, and once per message a
 * listener is told the banner is nearly done. Views must be set up in onCreateView before messages
 * can be shown.
 */
package anchor.wish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.danmu.DanmuEntity;
import com.live.fox.utils.DensityUtils;
import app.marquee.MarqueeListeners;

import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.StringUtils;

import dora.R;

import java.util.ArrayList;
import java.util.List;

public class MessageMarqueeFragment extends Fragment {

    static {
        DensityUtils.dp2px(0.0f);
        DensityUtils.dp2px(0.0f);
    }

    /**
     * Extra distance past the point where the text's right edge clears the screen edge before the
     * near-end callback fires.
     */
    private static final int THRESHOLD_OFFSET = DensityUtils.dp2px(15.0f);
    private ImageView iconView;
    private TextView contentView;
    private int screenWidth;
    private int textWidth;
    private MarqueeListeners.OnNearEndListener callback;
    /**
     * Index from the latest enqueue call, passed to the near-end callback; it tracks the last
     * message queued, not the one on screen.
     */
    private int index;
    private boolean ready;
    /**
     * Head of the list is the message currently animating; it is removed only when its animation
     * ends.
     */
    List<DanmuEntity> queue = new ArrayList<>();
    /**
     * Makes the near-end callback fire at most once per message; showMessage clears it.
     */
    private boolean thresholdReached;
    private ValueAnimator animator;
    private Animator.AnimatorListener endListener;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    protected View rootView;

    /**
     * Frame update: the animated value is the text's left x, and the icon is kept 21dp to its
     * left.
     */
    private void slideBanner(ValueAnimator valueAnimator) {
        float currentX = (float) valueAnimator.getAnimatedValue();
        contentView.setX(currentX);
        iconView.setX(currentX - DensityUtils.dp2px(21.0f));
        // With screenWidth 1080 and textWidth 1500, this fires once x reaches -420 minus the
        // offset, i.e. when the text's right edge is at x = 1080 - THRESHOLD_OFFSET.
        if (!thresholdReached && currentX <= screenWidth - textWidth - THRESHOLD_OFFSET) {
            thresholdReached = true;
            if (callback != null) {
                callback.onNearEnd(index);
            }
        }
    }

    /**
     * Builds the two listeners once so every animator created in showMessage shares them.
     */
    private void initViews(View view) {
        contentView = view.findViewById(R.id.content);
        iconView = view.findViewById(com.live.fox.R.id.iv_ppdh);
        iconView.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        screenWidth = DensityUtils.getScreenWidth(ActivityUtils.getApplication());
        updateListener = animation -> slideBanner(animation);
        endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getContentView(MessageMarqueeFragment.this).setVisibility(View.INVISIBLE);
                getIconView(MessageMarqueeFragment.this).setVisibility(View.INVISIBLE);
                // Parks the views near their start so a stale position is not drawn before the
                // next message sets its own x.
                getContentView(MessageMarqueeFragment.this).setX(DensityUtils.dp2px(21.0f)); // 重置位置，准备下次动画
                getIconView(MessageMarqueeFragment.this).setX((0));
                setReady(MessageMarqueeFragment.this, true);
                // Advances the queue; this is the only place a finished message leaves it.
                showNext();
                getCallback(MessageMarqueeFragment.this);
            }
        };
    }

    static ImageView getIconView(MessageMarqueeFragment painter) {
        return painter.iconView;
    }

    static MarqueeListeners.OnNearEndListener getCallback(MessageMarqueeFragment painter) {
        return painter.callback;
    }

    static TextView getContentView(MessageMarqueeFragment painter) {
        return painter.contentView;
    }

    static void setReady(MessageMarqueeFragment painter, boolean value) {
        painter.ready = value;
    }

    /**
     * Starts playback only on the empty-to-one transition; later messages rely on the end listener
     * to chain them.
     */
    public void enqueue(DanmuEntity data, int index) {
        this.index = index;
        if (queue.size() == 0) {
            queue.add(data);
            showMessage(data, 0); //立即展示
        } else {
            queue.add(data);
        }
    }

    /** Drops the queue head and shows the message after it, if any. */
    private void showNext() {
        // Requires a non-empty queue; remove(0) on an empty list throws.
        queue.remove(0);
        if (queue.size() > 0) {
            showMessage(queue.get(0), 0);
        }
    }

    public void showMessage(DanmuEntity data, int index) {
        if (contentView == null) {
            return;
        }
        // A null or empty message is not shown and starts no animation. If it is the queue head,
        // it is dropped and the next message is shown.
        if (data == null || StringUtils.isEmpty(data.getContent())) {
            // Compares by reference, so only the exact queued object counts as the head, not an
            // equal copy.
            if (!queue.isEmpty() && queue.get(0) == data) {
                showNext();
            }
            return;
        }
        if (data.level != null) {
            contentView.setBackgroundResource(data.level);
        }
        contentView.setText(data.getContent());
        thresholdReached = false;
        // Zero means an unspecified measure spec, so the measured width is the text's natural
        // width plus padding.
        contentView.measure(0, 0);
        textWidth = contentView.getMeasuredWidth();
        // Short text is widened to the full screen, so every banner travels at least two screen
        // widths; e.g. 400px text on a 1080px screen becomes 1080px.
        if (textWidth < screenWidth) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            lp.width = screenWidth;
            textWidth = lp.width;
            contentView.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            lp.width = textWidth;
            contentView.setLayoutParams(lp);
        }
        contentView.setX(screenWidth + DensityUtils.dp2px(21.0f));
        contentView.setPadding(DensityUtils.dp2px(22.0f), 0, 0, 0);
        // Runs from the right screen edge until the whole text is off the left edge.
        animator = ValueAnimator.ofFloat((float) screenWidth, (float) -textWidth);
        animator.addUpdateListener(updateListener);
        animator.setInterpolator(new LinearInterpolator());
        // About 0.3px per millisecond: 1080 + 1080 = 2160px gives 7200ms, so speed stays the same
        // whatever the text length.
        int duration = (int) ((screenWidth + textWidth) / 0.3f); // 速度
        animator.setDuration(duration);
        animator.addListener(endListener);
        contentView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        // Type 13 gets a different icon; all other types share the default one.
        if (data.getType() == 13) {
            iconView.setImageResource(com.live.fox.R.drawable.haoqigift_aiai_icon_qiu);
        } else {
            iconView.setImageResource(com.live.fox.R.drawable.haoqigift_aiai_icon);
        }
        animator.start();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the XML root are not applied.
        rootView = inflater.inflate(com.live.fox.R.layout.item_piaopingad_game, null, false);
        initViews(rootView);
        return rootView;
    }


}
