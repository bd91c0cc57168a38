/*
 * Starts an ACTION_VIEW intent for a link, limited to browsable handlers, and ignores the failure
 * when no app can open it.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens links (pay pages, adverts, service links) in the device's browser. */
public final class JumpUtils {

    private JumpUtils() {
    }

    /** An empty url does nothing. */
    public static void openUrl(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (!(context instanceof Activity)) {
            // A context that is not an activity has no task to start into, so Android needs
            // NEW_TASK here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this link.
        }
    }

    public static void jump(Context context, String url) {
        openUrl(context, url);
    }
}
