/*
 * Constant integer ids only; each must stay distinct, because bindings tell their variables apart
 * by them.
 */
package com.live.fox;

/**
 * Ids of the data-binding variables of the app's layouts (normally generated). The binding
 * classes compare against these values; 0 stands for "every property".
 */
public class BR {
    public static final int _all = 0;
    public static final int loginPageType = 1;
    public static final int v = 3;
    public static final int view = 4;
    public static final int viewModel = 5;
    public static final int vm = 6;
}
