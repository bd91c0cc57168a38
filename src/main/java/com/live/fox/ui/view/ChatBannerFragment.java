/*
 * Shows queued chat messages one at a time in a banner, driven by a chain of three animations
 * loaded in onCreateView: out, then slide, then in. Each animation's end listener starts the next
 * one. When the in animation ends, the banner is cleared and either the next queued message is
 * shown or the fragment goes back to idle. enqueueMessage starts the chain only when idle.
 * onDestroy cancels and nulls the animations, and the null checks in the listeners and in
 * showNextMessage then stop any further step.
 */
package com.live.fox.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.data.entity.ChatEntity;
import com.live.fox.utils.ImageLoader;

import java.util.concurrent.LinkedBlockingQueue;

public class ChatBannerFragment extends Fragment {
    private View rootView = null;//缓存Fragment view
    RelativeLayout bannerLayout;
    private TextView messageView;
    private TranslateAnimation inAnimation, outAnimation, slideAnimation;
    /**
     * True while no animation chain is running, so enqueueMessage knows whether it must start one.
     */
    private boolean idle = true;
    /**
     * Messages waiting for the banner. enqueueMessage keeps it at no more than 301 entries.
     */
    private LinkedBlockingQueue<ChatEntity> pendingMessages = new LinkedBlockingQueue<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.level_show_fragment, container, false);
        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.mRvRoot);
        messageView = rootView.findViewById(R.id.tv_message);

        // Throws if the fragment is not attached to an activity; the return value is unused.
        requireActivity();
        outAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.anim_out_500);
        slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.anim_left_1000);
        inAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.anim_in_500);

        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The field is null once onDestroy has run, so the chain ends here instead of
                // starting a released animation.
                if (slideAnimation == null) return;

                rootView.setAnimation(slideAnimation);
                slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (inAnimation == null) return;

                        rootView.setAnimation(inAnimation);
                        inAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Clears the finished message so the banner is empty between
                                // messages or when idle.
                                bannerLayout.setBackground(null);
                                messageView.setText("");
                                // Either continues with the next message or sets idle, so the next
                                // enqueueMessage starts a new chain.
                                if (pendingMessages.size() > 0) {
                                    showNextMessage();
                                } else {
                                    idle = true;
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        rootView.startAnimation(inAnimation);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rootView.startAnimation(slideAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inAnimation != null) {
            inAnimation.cancel();
            inAnimation = null;
        }
        if (outAnimation != null) {
            outAnimation.cancel();
            outAnimation = null;
        }
        if (slideAnimation != null) {
            slideAnimation.cancel();
            slideAnimation = null;
        }
        pendingMessages.clear();

    }

    /**
     * Counts a null context, or an activity that is finishing or destroyed, as unusable; any other
     * non-null context counts as usable.
     */
    private boolean isContextUnusable(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            return a.isDestroyed() || a.isFinishing();
        }
        return false;
    }

    /**
     * 显示队列中的下一条消息。
     */
    private void showNextMessage() {

        ChatEntity messageText = pendingMessages.poll();
        if (messageText == null) {
            return;
        }

        if (outAnimation == null) {
            return;
        }

        // Resets all three animations and clears the view's animation so each run starts from its
        // first frame.
        outAnimation.reset();
        slideAnimation.reset();
        inAnimation.reset();
        rootView.clearAnimation();

        // requireContext throws if the fragment has been detached; the check below also skips
        // activities that are finishing.
        Context context = requireContext();
        if (isContextUnusable(context)) return;

        bannerLayout.setBackgroundResource(R.drawable.bg_protocol_audience_pay);
        messageView.setText(messageText.getContent());
        // LinkMovementMethod makes link spans in the content clickable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        ImageLoader.readSpannedText(messageView);
        messageView.setText(messageText.getContent());

        rootView.startAnimation(outAnimation);
    }

    /**
     * Drops the oldest message when more than 300 are waiting. For example, with 301 queued, one
     * is polled and the new one added, leaving 301.
     */
    public void enqueueMessage(ChatEntity entity) {
        if (pendingMessages.size() > 300) pendingMessages.poll();
        pendingMessages.add(entity);
        if (idle) {
            idle = false;
            showNextMessage();
        }
    }
}
