/*
 * Holds one node of the area tree used by a picker: a province or region whose children are its
 * cities. getPickerViewText returns the same name as getName, so the picker's row shows the area's
 * name. Leaves have no children, and children stays null unless set.
 */
package com.live.fox.data.entity;

import java.util.List;

import p2.PickerViewData;

/**
 * An area of /config/app/config/area: a province or region with its cities as children.
 */
public class AreaBean implements PickerViewData {
    private String name;
    private List<AreaBean> children;

    public String getName() {
        return name;
    }

    public List<AreaBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
