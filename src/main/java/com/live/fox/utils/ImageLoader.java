/*
 * Builds Glide requests for image views, with a different placeholder, error image, size or
 * transform in each method. It also fills image spans in a text view's text with images fetched
 * from their source addresses. The default loads take their placeholder from defaultWidth and
 * their error image from defaultHeight. Span images are loaded into a copy of the text, and that
 * copy replaces the view's text each time an image arrives.
 */
package com.live.fox.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading on Glide. The source may be a URL, a file path, a Uri or a drawable id.
 */
public final class ImageLoader {

    /** Drawable shown while a default load runs and when it fails (set by the Application). */
    public static int defaultWidth;
    /**
     * Error drawable of the default, default-size and circle loads; defaultWidth is their
     * placeholder.
     */
    public static int defaultHeight;

    private static final int CORNER_DP = 8;

    private ImageLoader() {
    }

    private static RequestBuilder<Drawable> request(Context context, Object source) {
        // Glide.with binds each request to the lifecycle of the given context.
        return Glide.with(context).load(source);
    }

    public static void load(Context context, Object source, int placeholder, int error, ImageView view) {
        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        request(context, source).placeholder(placeholder).error(error).into(view);
    }

    public static void loadSized(Context context, Object source, int placeholder, int error, ImageView view) {
        load(context, source, placeholder, error, view);
    }

    public static void loadImage(Context context, Object source, ImageView view) {
        request(context, source).into(view);
    }

    public static void loadDefault(Context context, Object source, ImageView view) {
        // Both drawables come from the static fields, so these loads use whatever ids the fields
        // hold at call time.
        request(context, source).placeholder(defaultWidth).error(defaultHeight).into(view);
    }

    /** Loaded at the view's size, centre-cropped. */
    public static void loadDefaultSize(Context context, Object source, ImageView view) {
        request(context, source).placeholder(defaultWidth).error(defaultHeight).centerCrop().into(view);
    }

    /** No placeholder, so nothing shows until the image is there. */
    public static void loadTransparent(Context context, Object source, ImageView view) {
        request(context, source).into(view);
    }

    /** At the image's own size, untransformed. */
    public static void loadOriginal(Context context, Object source, ImageView view) {
        // SIZE_ORIGINAL loads the full decoded size, which can use far more memory than a load
        // sized to the view.
        request(context, source).override(Target.SIZE_ORIGINAL).dontTransform().into(view);
    }

    public static void loadCircle(Context context, Object source, ImageView view) {
        request(context, source).placeholder(defaultWidth).error(defaultHeight).circleCrop().into(view);
    }

    public static void loadRoundedCorners(Context context, Object source, ImageView view) {
        // 8 dp at density 3 gives a corner radius of 24 px.
        int radius = DensityUtils.dp2px(context, CORNER_DP);
        request(context, source).transform(new RoundedCorners(radius)).into(view);
    }

    /** A circle with a one-dp ring of borderColor on a background of the colour resource bgColorRes. */
    public static void loadWithRadius(Context context, Object source, int borderColor, int bgColorRes,
                                      int placeholder, ImageView view) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(ContextCompat.getColor(context, bgColorRes));
        // The ring's width is also the padding, so the circular image sits just inside the one-dp
        // stroke.
        int border = DensityUtils.dp2px(context, 1);
        ring.setStroke(border, borderColor);
        view.setBackground(ring);
        view.setPadding(border, border, border, border);
        request(context, source).placeholder(placeholder).error(placeholder).circleCrop().into(view);
    }

    /** width or height below 1 keeps the view's own size. */
    public static void loadWithTransforms(Context context, Object source, int width, int height, ImageView view) {
        RequestBuilder<Drawable> builder = request(context, source).centerCrop();
        if (width > 0 && height > 0) {
            // Both sizes must be positive for the override to apply; 200 by 0 keeps the view's own
            // size.
            builder = builder.override(width, height);
        }
        builder.into(view);
    }

    /**
     * Image spans of the text view's text that name a source (an image URL) get that image
     * loaded in place, at the line height.
     */
    public static void readSpannedText(TextView textView) {
        CharSequence text = textView.getText();
        // Text that is not Spanned has no spans, so nothing is loaded.
        if (!(text instanceof Spanned)) {
            return;
        }
        // The copy carries the same span objects, so each async callback can find its span's range
        // in it.
        Spannable spannable = new SpannableString(text);
        ImageSpan[] spans = spannable.getSpans(0, spannable.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
            // Spans without a source have nothing to fetch and are left as they are.
            if (span.getSource() != null) {
                loadSpanImage(textView, spannable, span);
            }
        }
    }

    public static void setupTextView(TextView textView) {
        readSpannedText(textView);
    }

    private static void loadSpanImage(TextView textView, Spannable spannable, ImageSpan span) {
        // Images are square at the line height, for example 48 by 48 px for a 48 px line.
        int size = textView.getLineHeight();
        Glide.with(textView.getContext()).load(span.getSource()).override(size, size).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                // A negative start means the span is no longer in this text, so the result is
                // dropped.
                if (start < 0) {
                    return;
                }
                resource.setBounds(0, 0, size, size);
                spannable.removeSpan(span);
                // The new span covers the old range, and the text is set again so the view
                // redraws; each arriving image causes one reset.
                spannable.setSpan(new ImageSpan(resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
