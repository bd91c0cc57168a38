/*
 * Adapts a View click to AnchorAttentionDialog.onAvatarClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.live.fox.ui.view;

import android.view.View;

public final class CardFClickListener implements View.OnClickListener {
    public final AnchorAttentionDialog dialog;

    public CardFClickListener(AnchorAttentionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AnchorAttentionDialog.onAvatarClick(dialog, view);
    }
}
