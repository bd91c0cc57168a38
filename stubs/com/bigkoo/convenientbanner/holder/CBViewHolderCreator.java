// Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner.holder): makes a
// fresh page holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    BannerHolderCreator<T> createHolder();
}
