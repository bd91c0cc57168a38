/*
 * Shows one web page in a WebView that the fragment builds in code, with no layout file.
 * newInstance stores the URL and the script switch in the arguments bundle, which survives the
 * fragment being recreated, and onCreateView reads both back each time it builds the view.
 */
package web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web page filling the screen: loads the URL, keeps following links inside, and runs the page's
 * scripts when asked to (activity pages need them).
 */
public class WebFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_JAVASCRIPT = "javaScript";

    public static WebFragment newInstance(String url, boolean javaScript) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_JAVASCRIPT, javaScript);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, so
     * instances must come from newInstance.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(requireArguments().getBoolean(ARG_JAVASCRIPT));
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link taps load inside this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = requireArguments().getString(ARG_URL);
        // With no URL argument the WebView is still returned, just empty.
        if (url != null) webView.loadUrl(url);
        return webView;
    }
}
