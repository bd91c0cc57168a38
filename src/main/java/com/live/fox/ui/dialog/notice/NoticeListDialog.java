/*
 * Shows a dialog with a vertical list of notice titles beside a WebView that renders the selected
 * notice's HTML content. The notices come from a serialized NoticeBean passed through newInstance
 * and read back in setupViews, which builds the title adapter and configures the WebView. The
 * first notice loads once the content area is first laid out. A title tap reloads content only
 * after the previous page has finished, which the pageLoaded flag tracks. Tapped links leave
 * through JumpUtils, dismiss tears the WebView down, and onResume sizes the window.
 */
package com.live.fox.ui.dialog.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseDialogFragment;
import com.live.fox.ui.view.MyWebView;
import com.live.fox.utils.JumpUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.live.fox.utils.DensityUtils;

public class NoticeListDialog extends BaseDialogFragment {

    private RecyclerView titleList;
    private FrameLayout contentLayout;
    private MyWebView webView;
    private Dialog dialog2;
    /**
     * Used as the percentage in the page's CSS max-width; loadHtml sets it to 86 before building
     * each page.
     */
    private int contentWidth;

    /**
     * The three views must be bound before setupViews runs, since setupViews configures the list,
     * WebView and content layout directly.
     */
    private void bindViews(View rootView) {
        titleList = rootView.findViewById(R.id.rv_dialog_notice_list_titles);
        contentLayout = rootView.findViewById(R.id.lay_dialog_notice_list_content);
        webView = rootView.findViewById(R.id.wv_dialog_notice_list_content);
        setupViews();
        rootView.findViewById(R.id.iv_dialog_notice_list)
                .setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Taps are dropped while a page is still loading; clearing pageLoaded here blocks further taps
     * until onPageFinished sets it again. Only the tapped notice ends up checked, and
     * notifyDataSetChanged redraws every row so the old selection loses its highlight.
     */
    private void onTitleClick(List<NoticeBean.ConfigAppNoticeListDTO> noticeList, BaseQuickAdapter adapter, View view, int position) {
        if (pageLoaded) {
            pageLoaded = false;
            noticeList.forEach(it -> it.setCheck(false));
            noticeList.get(position).setCheck(true);
            loadHtml(noticeList.get(position).getContent());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the notice fragment in a minimal html/body page whose style caps element width. For
     * example, contentWidth 86 yields "max-width:86%" for html, span, div, img and p.
     */
    private void loadHtml(String content) {
        contentWidth = 86;
        String html = "<html><head><style ='font-size:20px'>html,span,div,img,p{ max-width:" + contentWidth + "%;word-warp:break-word;word-break:break-all }</style></head><body>";
        html += content;
        html += "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html;charset=utf-8", "utf-8", null);
    }

    /**
     * The bean is stored under the "DATA" key, which setupViews reads back, so NoticeBean must be
     * Serializable.
     */
    public static NoticeListDialog newInstance(NoticeBean noticeBean) {
        NoticeListDialog noticeListDialog = new NoticeListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", noticeBean);
        noticeListDialog.setArguments(bundle);
        return noticeListDialog;
    }

    @Override
    public String getRequestTag() {
        return "NoticeListDialog";
    }

    /**
     * Starts false, so title taps are ignored until the first notice has finished loading.
     */
    boolean pageLoaded;

    /**
     * Expects at least one notice, since the first entry is marked checked here and its content is
     * loaded after layout.
     */
    public void setupViews() {
        List<NoticeBean.ConfigAppNoticeListDTO> noticeList = new ArrayList<>();
        if (getArguments() != null) {
            NoticeBean noticeBean = (NoticeBean) getArguments().getSerializable("DATA");
            noticeList = noticeBean.getConfigAppNoticeList();
            noticeList.get(0).setCheck(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        titleList.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<NoticeBean.ConfigAppNoticeListDTO, BaseViewHolder>(R.layout.dialog_notice_list_item_title, noticeList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeBean.ConfigAppNoticeListDTO item) {
                helper.setText(R.id.tv_dialog_notice_list_item_title, item.getTitle())
                        .setBackgroundRes(R.id.tv_dialog_notice_list_item_title, item.isCheck() ? R.drawable.notice_title_check : R.drawable.notice_title_uncheck)
                        .setTextColor(R.id.tv_dialog_notice_list_item_title, mContext.getResources().getColor(item.isCheck() ? R.color.white : R.color.b1));
            }
        };
        titleList.setAdapter(adapter);
        // An unchanging copy of the list for the lambdas and listeners below, because noticeList
        // itself is reassigned above.
        List<NoticeBean.ConfigAppNoticeListDTO> notices = noticeList;
        adapter.setOnItemClickListener((adapter1, view, position) -> onTitleClick(notices, adapter1, view, position));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Renders text at 280 percent of its normal size.
        settings.setTextZoom(280);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Re-enables title taps and scrolls both the WebView and its container back to the
                // top, so each notice opens at its start.
                pageLoaded = true;
                webView.scrollTo(0, 0);
                contentLayout.scrollTo(0, 0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.w(url + ",");
                // An empty URL returns false, leaving the WebView to handle it itself.
                if (StringUtils.isEmpty(url)) return false;
                // Links ending in .apk set the flag before leaving; every link opens through
                // JumpUtils.
                if (url.endsWith(".apk")) {
                    AppConstants.isReconnecting = true;
                    JumpUtils.openUrl(requireActivity(), url);
                    return true;
                }
                JumpUtils.openUrl(requireActivity(), url);
                return true;
            }
        });
        // Runs once, because the listener removes itself on its first call. The first notice is
        // loaded only after the content layout has been measured.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                contentWidth = contentLayout.getWidth();
                loadHtml(notices.get(0).getContent());
                contentLayout.scrollTo(0, 0);
            }
        });

    }

    /**
     * The WebView is stopped, its script support turned off, its history cleared and then
     * destroyed after the dialog is dismissed. The null check covers a dismiss before the views
     * were bound.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Keeps the dialog so onResume can size its window, and makes touches outside the dialog close
     * it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog2 = super.onCreateDialog(savedInstanceState);
        dialog2.setCanceledOnTouchOutside(true);
        return dialog2;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_notice_list, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is wider than its margins by design: for example, a 1080 px screen at density
        // 3 gives 1080 − 64×3 = 888 px width, with full height, centred, over a 40 percent dim.
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Set the width and height
        params.width = DensityUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 64f);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.4f);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
    }
}
