/*
 * Shows an HTML string from the fragment arguments in a WebView built in code, titled by the title
 * argument, and goes back when there is no content. The title also picks the statistics page name,
 * and leaving the page reloads the WebView.
 */
package com.velvevel.xuebang.page.main;

import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvevel.xuebang.page.base.BaseFragment;
import com.tendcloud.tenddata.TCAgent;

public class WebFragment extends BaseFragment{
    private WebView mWebView;
    /**
     * Set in initData and read by both statistics methods, so it must be set before they run.
     */
    private String title;
    @Override
    protected void initRootView() {
        mWebView = new WebView(mActivity);
        mWebView.setBackgroundColor(Color.WHITE);
        addContentView(mWebView);
    }

    @Override
    protected void init() {
        // JavaScript is enabled so that scripts in the given HTML can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应屏幕显示。
        mWebView.getSettings().setUseWideViewPort(true);// 适应屏幕显示。
        mWebView.getSettings().setLoadWithOverviewMode(true); // 设置页面全屏显示。
        mWebView.getSettings().setSupportZoom(true); // 支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.requestFocus();

        initData();

        setDefaultLeftBackButton();
    }

    private void initData() {
        // Needs an arguments bundle; both content and title are read from it.
        String content = getArguments().getString("content");
        title = getArguments().getString("title");
        setTitle(title);
        if(content!=null&&!"".equals(content)){
            // Loaded as a page, not as a data: URL, so a '#' or '%' in the HTML stays as it is.
            mWebView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
        }else{
            //内容为空时返回
            back();
        }
    }

    @Override
    protected void startStatisticsView() {
        // Any title other than 课后复习 is counted as 课前预习.
        if(title.equals("课后复习")){
            TCAgent.onPageStart(mActivity, "已完成-课后复习");
        }else{
            TCAgent.onPageStart(mActivity, "课前预习");
        }
    }

    @Override
    protected void endStatisticsView() {
        if(title.equals("课后复习")){
            TCAgent.onPageEnd(mActivity, "已完成-课后复习");
        }else{
            TCAgent.onPageEnd(mActivity, "课前预习");
        }
        mWebView.reload();
    }
}
