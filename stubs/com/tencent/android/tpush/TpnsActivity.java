// Stand-in for Tencent push's landing activity (com.tencent.android.tpush.TpnsActivity), not served:
// the app only tests for this type; no push service exists here.
package com.tencent.android.tpush;

import android.app.Activity;

public class TpnsActivity extends Activity {
}
