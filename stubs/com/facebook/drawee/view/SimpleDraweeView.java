// Stand-in for Fresco's image view (com.facebook.drawee.view.SimpleDraweeView): setting a controller
// loads its request with the served Glide and reports the outcome to the controller's listener.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class SimpleDraweeView extends ImageView {
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller == null || controller.request == null) return;
        String id = String.valueOf(controller.request.source);
        RequestBuilder<Drawable> load = Glide.with(this).load(controller.request.source);
        if (controller.request.resizeOptions != null) {
            load = load.override(controller.request.resizeOptions.width, controller.request.resizeOptions.height);
        }
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (controller.listener != null) controller.listener.onFailure(id, e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (controller.listener != null) {
                    // The id is the source URI as a string and the Animatable is always null,
                    // unlike Fresco, which passes the controller's own id and an Animatable for
                    // animated images.
                    controller.listener.onFinalImageSet(id, new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return resource.getIntrinsicWidth();
                        }

                        @Override
                        public int getHeight() {
                            return resource.getIntrinsicHeight();
                        }
                    }, null);
                }
                return false;
            }
        }).into(this);
    }
}
