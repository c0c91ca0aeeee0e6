/*
 * Abstract binding that holds the layout's WebView, MaterialToolbar and ProgressBar as final
 * fields. They are assigned once, after the ViewDataBinding constructor has run, in the order
 * webview, toolbar, progress bar, and a subclass must pass its arguments in that order.
 */
package com.common.module.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final WebView privacyWebview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar webviewProgress;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView privacyWebview,
      MaterialToolbar toolbar,
      ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyWebview = privacyWebview;
    this.toolbar = toolbar;
    this.webviewProgress = webviewProgress;
  }
}
