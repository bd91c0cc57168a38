// Stand-in for Fresco's entry (com.facebook.drawee.backends.pipeline.Fresco), whose pipeline needs native
// libraries: images are handed to the served Glide instead, so initialising only remembers the context.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
