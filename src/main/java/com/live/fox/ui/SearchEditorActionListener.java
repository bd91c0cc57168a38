/*
 * Editor-action listener bound to a SearchActivity; it passes the view, action id and key event to
 * SearchActivity.onSearchEditorAction and returns that result, which tells the TextView whether
 * the action was consumed.
 */
package com.live.fox.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return SearchActivity.onSearchEditorAction(this.activity, textView, i, keyEvent);
    }
}
