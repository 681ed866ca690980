/*
 * Binds WebViewActivity's webView field to the R.id.webView view, which must exist and be a
 * WebView. On unbind it clears that field before the base binding clears its own target, so a
 * second unbind throws.
 */
package com.talveno.HyperactPatient.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.BaseActivity_ViewBinding;
import com.talveno.HyperactPatient.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
