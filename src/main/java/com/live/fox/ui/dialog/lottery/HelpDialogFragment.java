/*
 * Shows a bottom sheet dialog that holds a title and a WebView, which renders help HTML passed in
 * through the fragment arguments. newInstance stores the HTML under "playMethod" and the title
 * under "chinese". onCreateView reads both back, wraps the HTML in a fixed styled page and loads
 * it. onCreateDialog sizes the window to the full width and half the screen height, anchored at
 * the bottom. show adds the fragment with commitAllowingStateLoss instead of the default commit.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;

public class HelpDialogFragment extends BaseDialogFragment {

    private WebView webView;
    private String htmlContent = "";
    private String chineseTitle;
    private TextView titleView;

    /**
     * Use this factory rather than the constructor: onCreateView reads the markup and the title
     * back from these argument keys, and arguments survive fragment recreation.
     */
    public static HelpDialogFragment newInstance(String msg,String game) {
        HelpDialogFragment fragment = new HelpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playMethod", msg);
        bundle.putString("chinese", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        return "HelpNewDialogFragment";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before setContentView, otherwise the platform
        // throws.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_game_help);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half the screen height in pixels, truncated: a 1920 px screen gives 960,
        // and a 1081 px screen gives 540.
        int heightInPx = (int) (com.live.fox.utils.DensityUtils.getScreenHeight(getContext()) * 0.5);
        lp.height = heightInPx;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the base class returns no view, this inflates dialog_game_help, the same layout the
        // dialog got in onCreateDialog.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_game_help, container, false);
        }

        // The WebView id comes from a second generated R class, unlike the title id; findViewById
        // returns null if the inflated layout lacks either id.
        webView = view.findViewById(com.pandalive.ulive.R.id.webview);
        titleView = view.findViewById(R.id.title_game_help);
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and the title keeps its layout text, but the WebView
        // settings below are still applied.
        if (arguments != null) {
            htmlContent = arguments.getString("playMethod");
            // Places the raw markup inside a fixed page skeleton: a viewport meta tag sized to the
            // device width, inline CSS for the body text, full-width images and the declare
            // classes, then closing tags.
            htmlContent = "<html>" +
                    "<head><meta name=\\\"viewport\\\" content=\\\"width=device-width,initial-scale=1.0\\\"><style>" +
                    "html {" +
                    "width: 100%;" +
                    "margin: 0;" +
                    "padding: 10;" +
                    "} " +
                    "body {" +
                    "width: 100%;" +
                    "font-family: \\\"PingFangSC-Regular\\\", sans-serif;" +
                    "color: #555;" +
                    "font-size: 16px;" +
                    "margin: 0;" +
                    "padding: 0;" +
                    "} " +
                    ".wrapper { padding: -15px; }" +
                    " h2 { width: 100%; display: block; }" +
                    " img {width: 100%;" +
                    "display: block;} " +
                    " p { margin-bottom: -10px; line-height: 1.6 } " +
                    ".tip-declare { margin-top: -5px; color: #000; padding-bottom: 5px; } " +
                    ".declare-title { font-size: 16px; } " +
                    ".declare-text { color: #999999; font-family: \\\"PingFangSC-Regular\\\"; font-size: 13px; }" +
                    " </style> </head> " +
                    "<body>" + htmlContent +
                    "</div> </div> </div> </body> </html>";

            chineseTitle = arguments.getString("chinese");
            titleView.setText(chineseTitle);

            // With a null base URL the page loads as about:blank, so relative links and images in
            // the markup resolve against no server.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html;charset=utf-8", "utf-8", null);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // Returning true consumes the long click, which suppresses the WebView's default text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The add transaction is committed with commitAllowingStateLoss, which does not throw
        // after the host has saved its state; the dialog may then be lost on restoration.
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
