/*
 * Shows a shop item's cover and name from the Gift stored in its arguments, and the root view
 * closes the dialog on any tap. There is no factory method, so the caller must set the arguments,
 * with the Gift under "svga gift key", before the fragment is shown.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;

/**
 * A larger look at a shop item (the gift under "svga gift key"); a tap anywhere closes it.
 */
public class SvgaPreviewDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_svga_preview, container, false);
        // Throws if no arguments were set. A missing key gives a null gift, and the next line then
        // fails on it.
        Gift gift = (Gift) requireArguments().getSerializable("svga gift key");
        ImageLoader.loadTransparent(getContext(), gift.getCover(), (ImageView) view.findViewById(R.id.iv_preview));
        ((TextView) view.findViewById(R.id.tv_preview_name)).setText(gift.getGname());
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
