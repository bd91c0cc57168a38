/*
 * Runnable bound to one SplashPresenter; running it calls SplashPresenter.retryPermissions with
 * that presenter.
 */
package com.live.fox.ui;

public final class AppRunnable implements Runnable {
    public final SplashPresenter dialog;

    public AppRunnable(SplashPresenter checkBoxDialog) {
        this.dialog = checkBoxDialog;
    }

    @Override
    public final void run() {
        SplashPresenter.retryPermissions(this.dialog);
    }
}
