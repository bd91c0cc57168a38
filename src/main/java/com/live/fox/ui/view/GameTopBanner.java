/*
 * Shows a list of adverts as swipeable banner pages, with one centre-cropped image per advert
 * loaded through ImageLoader. A tap on a page opens nothing directly: it passes a
 * GameBannerNextAction, built from the list, the position and the activity, to the bind-hint
 * manager. BannerAction.showBanner holds the opening rule, which chooses between the in-app web
 * page and the browser.
 */
package com.live.fox.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.BannerHolderCreator;
import com.live.fox.data.entity.Advert;
import com.live.fox.ui.h5.HuodongWebActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.JumpUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.WeixinBindDialogManager;

import java.util.List;

/**
 * The advert banner at the top of the game and profile pages: one picture per advert; a tap opens
 * the advert's page once the bind hint lets it through.
 */
public class GameTopBanner extends ConvenientBanner<Advert> {

    public GameTopBanner(Context context) {
        super(context);
    }

    public GameTopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdverts(Activity activity, List<Advert> adverts) {
        setPages(() -> new BannerHolderCreator<Advert>() {
            // Each holder keeps the one image view it created, so bindData always fills the view
            // made by createView of the same holder.
            private ImageView image;

            @Override
            public View createView(Context context) {
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }

            @Override
            public void bindData(Context context, int position, Advert data) {
                ImageLoader.loadDefault(context, data.getContent(), image);
            }
        }, adverts);
        // The listener captures the same list that was given to setPages, so the tapped position
        // indexes that list.
        setOnItemClickListener(position -> WeixinBindDialogManager.getInstance()
                .showWeixinBindHint(activity, new GameBannerNextAction(adverts, position, activity)));
    }

    public void setBannerData(Activity activity, List<Advert> adverts) {
        setAdverts(activity, adverts);
    }

    public static final class BannerAction {
        private BannerAction() {
        }

        /** An advert without a link does nothing; open way 0 is the in-app page, others the browser. */
        public static void showBanner(List list, int index, Activity activity) {
            // index must be inside the list and its element must be an Advert, or get or the cast
            // throws.
            Advert advert = (Advert) list.get(index);
            // The link tested here is getJumpUrl, while the address opened below comes from
            // gettoWebUrl.
            if (StringUtils.isEmpty(advert.getJumpUrl())) {
                return;
            }
            if (advert.getOpenWay() == 0) {
                HuodongWebActivity.start(activity, "", advert.gettoWebUrl());
            } else {
                JumpUtils.openUrl(activity, advert.gettoWebUrl());
            }
        }
    }
}
