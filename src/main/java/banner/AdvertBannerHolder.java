/*
 * Supplies the convenient-banner library with advert carousel pages: createView builds a cropped
 * image view for a page, and bindData loads the advert's content URL into that view through
 * ImageLoader.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.BannerHolderCreator;
import com.live.fox.data.entity.Advert;
import com.live.fox.utils.ImageLoader;

/**
 * A page of the home advert banner: the advert's image (its content URL).
 */
public class AdvertBannerHolder implements BannerHolderCreator<Advert> {
    /**
     * Set by createView and read by bindData, so createView must run on this holder first; until
     * then the field is null.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindData(Context context, int position, Advert data) {
        ImageLoader.loadDefault(context, data.getContent(), imageView);
    }
}
