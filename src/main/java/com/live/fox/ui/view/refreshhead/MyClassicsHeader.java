/*
 * A pull-to-refresh header that keeps the library's classic arrow-and-text look and is built from
 * a context only.
 */
package com.live.fox.ui.view.refreshhead;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The app's pull-to-refresh header (set as the default in CommonApp): the classic arrow and text. */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }
}
