/*
 * Forwards a screen's onActivityResult arguments to an object that handles them.
 */
package delegate;

import android.content.Intent;

/**
 * Receives a screen's activity results on its behalf.
 */
public interface ActivityResultDelegate {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
