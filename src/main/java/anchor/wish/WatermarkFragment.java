/*
 * Cycles through the app's watermark images, showing one at a time in four fixed image slots and
 * switching after each watermark's own display interval in seconds. The view is inflated only once
 * and reused if the fragment's view is created again. initSigns shows the first watermark and
 * schedules rotateTask. rotateTask hides the current slot, advances currentIndex, shows and loads
 * the next image, and reschedules itself with the new watermark's interval until the fragment is
 * detached or its activity is finishing.
 */
package anchor.wish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.utils.ImageLoader;

import app.state.AppStateHolder;

import java.util.ArrayList;

public class WatermarkFragment extends Fragment {
    /**
     * Index into the watermark list; the slot used is this index modulo the four slots, so
     * watermark 5 lands in slot 1.
     */
    private int currentIndex = 0;
    private ArrayList<ImageView> signViews = new ArrayList<>();
    protected View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView==null){
            rootView = inflater.inflate(R.layout.view_framelayout, container,false);
            initSigns(rootView);
        }

        return rootView;
    }
    private void initSigns(View rootView) {

        signViews.add(rootView.findViewById(R.id.live_control_iv_sign_one));
        signViews.add(rootView.findViewById(R.id.live_control_iv_sign_two));
        signViews.add(rootView.findViewById(R.id.live_control_iv_sign_three));
        signViews.add(rootView.findViewById(R.id.live_control_iv_sign_four));
        if (AppStateHolder.getWatermarks().size() > 0) {
            ImageLoader.loadTransparent(requireActivity(),
                    AppStateHolder.getWatermarks().get(currentIndex).getWatermarkIcon(), signViews.get(currentIndex));
            // An empty interval counts as 0, so the next step is posted with no delay; "10" gives
            // 10000 ms; a non-numeric value makes parseLong throw NumberFormatException.
            long delay = Long.parseLong(TextUtils.isEmpty(AppStateHolder.getWatermarks().get(currentIndex).getWatermarkDisplayInterval()) ? "0"
                    : AppStateHolder.getWatermarks().get(currentIndex).getWatermarkDisplayInterval()) * 1000;
            signViews.get(currentIndex).postDelayed(rotateTask, delay);
        }
    }

    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (!isAdded() || requireActivity().isFinishing()) {
                return;
            }
            // 隐藏当前的View
            if (!signViews.isEmpty()) {
                signViews.get(currentIndex % signViews.size()).setVisibility(View.INVISIBLE);
            }
            // Wraps after the last watermark: with three watermarks the index goes 0, 1, 2, 0.
            if (currentIndex + 1 >= AppStateHolder.getWatermarks().size()) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            // 显示下一个View并加载水印
            if (!signViews.isEmpty()) {
                ImageView slot = signViews.get(currentIndex % signViews.size());
                slot.setVisibility(View.VISIBLE);
                ImageLoader.loadTransparent(requireActivity(),
                        AppStateHolder.getWatermarks().get(currentIndex).getWatermarkIcon(), slot);

                long delay = Long.parseLong(TextUtils.isEmpty(AppStateHolder.getWatermarks().get(currentIndex).getWatermarkDisplayInterval()) ? "0"
                        : AppStateHolder.getWatermarks().get(currentIndex).getWatermarkDisplayInterval()) * 1000;
                slot.postDelayed(rotateTask, delay);
            }
        }
    };
}
