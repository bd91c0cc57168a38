/*
 * Shows a promotion screen with a three-page poster carousel that carries the user's QR code. On
 * each resume it fetches the promotion data until one request succeeds. It then fills the hint
 * line with the live and game rates and writes a QR code for the promotion code to a file. The
 * decoded image goes into the static qrBitmap, which every banner page reads. The save button
 * draws that QR onto the poster of the current page and writes a PNG to the gallery, and the copy
 * button puts the code on the clipboard.
 */
package com.live.fox.ui.mine.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.PromotionBean;
import com.live.fox.data.entity.PromotionHolderBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.QrCodeUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import api.client.ApiClient;
import app.state.AppConstants;
import com.bigkoo.convenientbanner.holder.BannerHolderCreator;
import com.live.fox.utils.DensityUtils;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 推广素材
 */

public class PromotionActivity extends BaseHeadActivity {

    /**
     * The banner's pages are built from holderBeans, so a banner position is also an index into
     * that list.
     */
    private ConvenientBanner<PromotionHolderBean> banner;
    TextView hintText;
    /**
     * Stays null until a request returns data; onResume uses this to decide whether to fetch
     * again, and the copy-link button does nothing while it is null.
     */
    PromotionBean promotion;
    /**
     * Filled once by setupBanner with three entries; saveBannerImage looks up the current page
     * here by index.
     */
    List<PromotionHolderBean> holderBeans = new ArrayList<>();

    /**
     * Uses the app-specific external files directory when external storage is mounted and that
     * directory exists. Otherwise it falls back to internal app storage, so the QR file always has
     * a directory to go to.
     */
    private static String getStoragePath(Context context) {
        String cachePath = null;

        // 检查外部存储状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 使用外部存储
            File externalCacheDir = context.getExternalFilesDir(null);
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getAbsolutePath();
            }
        }

        // 如果外部存储不可用，使用内部存储
        if (cachePath == null) {
            cachePath = context.getFilesDir().getAbsolutePath();
        }

        return cachePath;
    }

    /**
     * A null result leaves promotion null and builds no banner, so the next onResume tries again.
     * The hint joins the two rates, each formatted as a whole number and followed by "%", with two
     * string resources.
     */
    private void loadPromotion() {
        showLoading();
        ApiClient.getInstance().getPromotion(new HttpCallback<PromotionBean>() {
            @Override
            public void onResult(int code, String msg, PromotionBean p) {
                dismissLoadingDialog();
                if (p != null) {
                    hintText.setText(getString(R.string.xiajizhibofanyong)
                            + NumberFormats.formatWholeNumber(p.getLiveRate()) + "%"
                            + getString(R.string.yuoxifanyong)
                            + NumberFormats.formatWholeNumber(p.getGameRate()) + "%");
                    // Must be set before setupBanner, which reads promotion.getCode() to build the
                    // QR code.
                    promotion = p;
                    setupBanner();
                }
            }
        });
    }

    /**
     * Static because PromotionBannerHolder is a static nested class and has no activity instance
     * to read from; it is the one QR image that every page shows.
     */
    static Bitmap qrBitmap;

    /**
     * Inserts a MediaStore image row named with the current millis plus "code.png", typed as PNG,
     * in the Pictures folder. It then streams the bitmap into that row. PNG is lossless, so the
     * quality value of 100 has no effect. Any exception is printed and swallowed without a toast.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String filename) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "code.png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // An empty URI string counts as a failed insert and stops before anything is written.
            if (TextUtils.isEmpty(uri.toString())) {
                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an ARGB_8888 bitmap the size of the poster, draws the poster at the origin, then
     * draws the QR code offset 77dp right and 227dp down. The output keeps the poster's size, so
     * any part of the QR code that falls past the edge is clipped.
     */
    public Bitmap composeQrOnPoster(Bitmap qr, Bitmap poster) {
        Bitmap result = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);

        tempCanvas.drawBitmap(poster, 0, 0, null);  // 绘制背景图片
        tempCanvas.drawBitmap(qr, DensityUtils.dp2px(context, 77), DensityUtils.dp2px(context, 227), null);  // 绘制二维码到指定位置

        // 保存画布状态
        tempCanvas.save();

        // 恢复画布状态
        tempCanvas.restore();

        return result;
    }

    /**
     * The banner asks for one holder per page: createView inflates a page and keeps its two image
     * views, and bindData fills them.
     */
    public static class PromotionBannerHolder implements BannerHolderCreator<PromotionHolderBean> {
        private ImageView bannerImage;
        private ImageView qrImage;

        @Override
        public View createView(Context context) {
            View imageView = LayoutInflater.from(context).inflate(R.layout.item_promotion_banner, null);
            bannerImage = imageView.findViewById(R.id.home_banner_image);
            qrImage = imageView.findViewById(R.id.mImgCode);
            return imageView;
        }

        @Override
        public void bindData(Context context, final int position, final PromotionHolderBean entity) {
            // If QR generation failed, qrImage keeps whatever the layout gives it and only the
            // poster is set.
            if (null != qrBitmap) {
                qrImage.setImageBitmap(qrBitmap);
            }
            bannerImage.setImageResource(entity.getRes());
        }
    }

    /**
     * The QR code is generated first so that qrBitmap is set before any page binds. Indexes 0, 1
     * and 2 map to the drawables ic_share1, ic_share2 and ic_share3.
     */
    public void setupBanner() {
        generateQrCode(getContext(), promotion.getCode());
        for (int i = 0; i < 3; i++) {
            PromotionHolderBean bean = new PromotionHolderBean();
            if (i == 0) {
                bean.setRes(R.drawable.ic_share1);
            } else if (i == 1) {
                bean.setRes(R.drawable.ic_share2);
            } else if (i == 2) {
                bean.setRes(R.drawable.ic_share3);
            }
            holderBeans.add(bean);
        }
        banner
                .setPages(() -> new PromotionBannerHolder(), holderBeans)
                .setPageIndicator(new int[]{R.drawable.shape_white_oval_5_d9, R.drawable.shape_white_oval_5_7c})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A limit of 5 keeps all three pages alive. The 40dp side padding, with clipToPadding off,
        // lets the neighbouring pages show at the edges.
        banner.getViewPager().setOffscreenPageLimit(5);
        banner.getViewPager().setClipToPadding(false);
        banner.getViewPager().setPadding(DensityUtils.dp2px(this, 40), 0, DensityUtils.dp2px(this, 40), 0);
        banner.getViewPager().setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float v) {
                // Shrinks pages by 10% per page of distance from centre: offset 0 gives scale 1.0,
                // offset 0.5 gives 0.95, and offset ±1 gives 0.9.
                view.setScaleX(1.0F - (float) (Math.abs(v) * 0.1));
                view.setScaleY(1.0F - (float) (Math.abs(v) * 0.1));
            }
        });
        // 启动自动轮播
        if (!banner.isTurning()) {
            banner.startTurning(5000);
        }
    }

    /**
     * A null bitmap, such as a failed decode, is ignored so that any earlier QR image is kept.
     */
    public void setQrBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        PromotionActivity.qrBitmap = bitmap;
    }

    /**
     * Each call writes a new .jpg whose name contains the current millis, sized 134 by 138 dp. It
     * decodes that file into qrBitmap when creation reports success and shows a failure toast
     * otherwise.
     */
    public void generateQrCode(Context context, String url) {
        // 获取存储目录路径
        String cachePath = getStoragePath(context);
        String filePath = cachePath + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";

        // 生成二维码并保存到存储目录
        if (QrCodeUtils.createQrCode(url, DensityUtils.dp2px(this.context, 134), DensityUtils.dp2px(this.context, 138), null, filePath)) {
            setQrBitmap(BitmapFactory.decodeFile(filePath));
        } else {
            ToastUtils.showToast(this.context.getString(R.string.QRFailed));
        }
    }

    /**
     * The right icon and the right text both open MessageActivity; the four buttons found at the
     * end go to onClick.
     */
    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.tuiguangsucai), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });

        banner = findViewById(R.id.home_convenient_banner);
        hintText = findViewById(R.id.mTvHint);
        findViewById(R.id.mTvBilv).setOnClickListener(this);
        findViewById(R.id.mTvCopyLink).setOnClickListener(this);
        findViewById(R.id.mTvSave).setOnClickListener(this);
        findViewById(R.id.goActivity).setOnClickListener(this);
    }

    /**
     * Returns without feedback when there is no QR image yet or the position is outside
     * holderBeans. Otherwise it decodes the page's poster drawable, draws the QR code onto it and
     * saves the result.
     */
    private void saveBannerImage(int currentPosition) {
        if (qrBitmap == null) {
            return;
        }
        if (holderBeans.size() <= currentPosition) {
            return;
        }
        PromotionHolderBean bean = holderBeans.get(currentPosition);
        Bitmap posterBitmap = BitmapFactory.decodeResource(context.getResources(), bean.getRes());

        Bitmap combinedBitmap = composeQrOnPoster(qrBitmap, posterBitmap);
        saveBitmapToGallery(context, combinedBitmap, "live");
    }

    /**
     * Sets the shared proxyPageOpened flag before launching.
     */
    public static void start(Context context) {
        AppConstants.proxyPageOpened = true;
        context.startActivity(new Intent(context, PromotionActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "PromotionActivity";
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickThrottle reports as too fast.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvCopyLink:
                if (promotion != null) {
                    ClipboardUtils.copyToClipboard(promotion.getCode());
                    ToastUtils.showToast(getString(R.string.copySuccess));
                }
                break;
            case R.id.mTvBilv:
                TopNextProxyActivity.launch(getContext());
                break;
            case R.id.mTvSave:
                // The banner's current item indexes holderBeans, which picks the poster to save.
                saveBannerImage(banner.getCurrentItem());
                break;
            case R.id.goActivity:
                AllHuodongActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        initView();
    }

    /**
     * Loads only while no promotion has arrived, so returning to the screen after a successful
     * load sends no new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (promotion == null) {
            loadPromotion();
        }
    }

}
