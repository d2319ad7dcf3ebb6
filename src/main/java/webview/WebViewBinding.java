/*
 * View binding for a layout whose root view is itself a WebView, so root and webView refer to the
 * same view. Inflation never attaches through the inflater; when asked, it adds the root to the
 * parent afterwards, then bind casts the root.
 */
package webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import webview.resources.R;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
  private final WebView root;

  public final WebView webView;

  private WebViewBinding(WebView rootView, WebView webView) {
    this.root = rootView;
    this.webView = webView;
  }

  @Override
  public WebView getRoot() {
    return root;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // A null root is rejected with a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new WebViewBinding((WebView) rootView, webView);
  }
}
