/*
 * Wraps an Anchor as one row of a sectioned list, or builds a header row that carries only its
 * header text instead of an anchor.
 */
package com.live.fox.ui.svga;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.live.fox.data.entity.Anchor;

/**
 * A row of the live grids: an anchor card (t), or a header row between groups of cards.
 */
public class AnchorInfoBean extends SectionEntity<Anchor> {

    public AnchorInfoBean(Anchor anchor) {
        super(anchor);
    }

    public AnchorInfoBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
