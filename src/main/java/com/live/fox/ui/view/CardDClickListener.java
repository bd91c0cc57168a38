/*
 * Click listener that dismisses the AnchorAttentionDialog it was given at construction, on every
 * click.
 */
package com.live.fox.ui.view;

import android.view.View;

public final class CardDClickListener implements View.OnClickListener {
    /**
     * Final, so every click dismisses this same dialog.
     */
    public final AnchorAttentionDialog dialog;

    public CardDClickListener(AnchorAttentionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
