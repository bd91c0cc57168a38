/*
 * Configures the picture selector's look and supplies its compress and crop engines.
 * createPictureConfig builds a PictureSelectorStyle. A CropEngine keeps that style and, on each
 * crop request, turns it into UCrop options through createCropOptions and buildCropOptions. It
 * then launches UCrop with a Glide-backed image loader. CompressEngine runs Luban over the
 * selected URIs and reports each source with its compressed file path, or null when that file
 * failed.
 */
package com.live.fox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.fox.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCropUtils {
    /**
     * Package-level entry used by CropEngine; it only forwards to buildCropOptions.
     */
    static UCrop.Options createCropOptions(Context context, PictureSelectorStyle config) {
        return buildCropOptions(context, config);
    }

    /**
     * 裁剪参数配置
     */
    private static UCrop.Options buildCropOptions(Context context, PictureSelectorStyle config) {
        // Sets fixed crop rules: a 1:1 frame over a circular dimmed layer, no free-style resizing,
        // a frame without a grid, and zoom of up to 100 times. Output goes to the Sandbox folder
        // from getCropOutputDir, which creates that folder as a side effect.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(1, 1);
        options.setCropOutputPathDir(getCropOutputDir(context));
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP are listed as skipped types and also forbidden from cropping. Skipping
        // within a multi-image crop is forbidden too.
        options.setSkipCropMimeType(getSkipMimeTypes());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // 设置样式
        if (config != null && config.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle uiStyle = config.getSelectMainStyle();
            boolean isDarkStatusBarBlack = uiStyle.isDarkStatusBarBlack();
            int statusBarColor = uiStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A color that StyleUtils rejects falls back to the grey resource for both the status
            // bar and the toolbar, so the two always match.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle numberBarStyle = config.getTitleBarStyle();
            // Toolbar title and icons take the title bar's text color, with white as the fallback.
            if (StyleUtils.checkStyleValidity(numberBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(numberBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));

        }

        return options;
    }

    /**
     * 初始化样式
     */
    public static PictureSelectorStyle createPictureConfig(Context context) {
        // Builds a new style on every call. It sets a white title bar with a black title and a
        // down-arrow drawable, and a light grey bottom bar. It also sets numbered selection with
        // the ps_done_front_num done text, and up/down window animations. The three sub-styles are
        // fully configured before being attached to selectStyle.
        PictureSelectorStyle selectStyle = new PictureSelectorStyle();
        // 相册标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_bottom_xia);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        // 底部栏样式
        BottomNavBarStyle bottomNarBarStyle = new BottomNavBarStyle();
        bottomNarBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNarBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        bottomNarBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNarBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        bottomNarBarStyle.setCompleteCountTips(false);
        bottomNarBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        bottomNarBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

        // 相册主体
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectText(R.string.ps_done_front_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectStyle.setTitleBarStyle(titleBarStyle);
        selectStyle.setBottomBarStyle(bottomNarBarStyle);
        selectStyle.setSelectMainStyle(selectMainStyle);

        // 设置窗口动画
        PictureWindowAnimationStyle animationRes = new PictureWindowAnimationStyle();
        animationRes.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        animationRes.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectStyle.setWindowAnimationStyle(animationRes);

        return selectStyle;
    }

    /**
     * 跳过裁剪类型
     */
    private static String[] getSkipMimeTypes() {
        // The same two types are also forbidden from cropping by isForbidCropGifWebp.
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }


    /**
     * 处理结果图片路径
     */
    private static String getCropOutputDir(Context context) {
        // Uses the app's own external files directory. The Sandbox subfolder is created if it is
        // absent, and the returned path ends with a separator.
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Holds no state, so one instance can serve every compression request.
     */
    public static class CompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(final Context context, final ArrayList<Uri> source, final OnKeyValueResultCallbackListener listener) {
            // Luban handles the whole batch and calls back once per file. Files at or under the
            // ignoreBy(100) size threshold are left uncompressed. With a null listener, results
            // are dropped.
            Luban.with(context).load(source)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (listener != null) {
                                listener.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (listener != null) {
                                // A failed file is reported with a null path, keyed by its source.
                                listener.onCallback(source, null);
                            }
                        }
                    }).setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filename) {
                            // Keeps the extension after the last dot, or uses .jpg when there is
                            // none: "a.b.png" keeps ".png", and "IMG" gets ".jpg". The extension
                            // follows a DateUtils name with the "CMP_" prefix.
                            int indexOf = filename.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filename.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // A path is compressed when it is a local image or when it is not a GIF. A
                    // remote GIF fails both tests and is left as is.
                    return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path);
                }
            })
                    .launch();
        }

    }

    /**
     * 自定义UCrop
     */
    public static class CropEngine implements CropFileEngine {

        /**
         * The style is captured at construction and reused for every crop. Null is allowed and
         * gives the grey default bars.
         */
        private PictureSelectorStyle config;

        public CropEngine(PictureSelectorStyle config) {
            this.config = config;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt on every crop, so the Sandbox folder is rechecked each time.
            UCrop.Options options = createCropOptions(fragment.getContext(), config);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            // Bitmaps for the crop view are loaded through Glide, capped at maxWidth by maxHeight.
            // A cleared load reports null to the callback.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }
                    });
                }

                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails load only while ContextAliveUtils.canShowDialog accepts the
                    // context, and they are sized 180 by 180.
                    if (!ContextAliveUtils.canShowDialog(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }


            });
            // Starting with both the activity and the fragment delivers the crop result to the
            // fragment under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

}
