/*
 * Lets a WeixinBindCallback continue by calling AnchorAttentionDialog.onFollowClick on the dialog
 * captured at construction.
 */
package com.live.fox.ui.view;

import com.live.fox.utils.WeixinBindDialogManager.WeixinBindCallback;

public final class NextStepAction implements WeixinBindCallback {
    public final AnchorAttentionDialog dialog;

    public NextStepAction(AnchorAttentionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void next() {
        AnchorAttentionDialog.onFollowClick(dialog);
    }
}
