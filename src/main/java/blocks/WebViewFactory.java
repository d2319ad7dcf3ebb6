/*
 * Creates the WebView used for HTML text blocks. A single stateless shared instance serves as the
 * AndroidView factory, and each call makes a new view with a transparent background and JavaScript
 * enabled.
 */
package blocks;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class WebViewFactory extends Lambda implements Function1 {
   public static final WebViewFactory INSTANCE = new WebViewFactory();

   WebViewFactory() {
      super(1);
   }

   public final WebView create(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      WebView view = new WebView(context);
      // A colour of 0 is fully transparent, so the composable's background shows through behind
      // the HTML.
      view.setBackgroundColor(0);
      view.getSettings().setJavaScriptEnabled(true);
      return view;
   }

   @Override
   public Object invoke(Object p1) {
      return this.create((Context)p1);
   }
}
