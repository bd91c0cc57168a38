// Stand-in for ConvenientBanner's page holder (com.bigkoo.convenientbanner.holder), named as its
// callers name it: makes one page's view and binds that page's data to it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface BannerHolderCreator<T> {
    View createView(Context context);

    void bindData(Context context, int position, T data);
}
