/*
 * A multi-type list entry for the live grid, reporting item type 3, that stores a HomeLiveBean and
 * a list of anchors. Both setters keep the given references; only the bean has a getter.
 */
package com.live.fox.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.live.fox.data.entity.HomeLiveBean;
import com.live.fox.ui.svga.AnchorInfoBean;

import java.util.List;

/**
 * 多类型列表中的直播网格条目。
 */
public final class HomeLiveGridItem implements MultiItemEntity {


    private List<? extends AnchorInfoBean> anchors;


    private HomeLiveBean liveBean;

    public final HomeLiveBean getLiveBean() {
        return this.liveBean;
    }

    public final void setAnchors(List<? extends AnchorInfoBean> list) {
        this.anchors = list;
    }

    public final void setLiveBean(HomeLiveBean homeLiveBean) {
        this.liveBean = homeLiveBean;
    }


    @Override
    public int getItemType() {
        return 3;
    }


}
