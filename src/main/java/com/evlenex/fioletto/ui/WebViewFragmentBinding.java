/*
 * View binding for the web view fragment layout. inflate inflates the layout into an optional
 * parent, and bind finds the web view by id and passes it with the ConstraintLayout root through a
 * Builder. The binding exposes the web view as a public field and the root through getRoot.
 */
package com.evlenex.fioletto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlenex.fioletto.R;

class WebViewFragmentBinding implements ViewBinding {
  private final ConstraintLayout constraintLayout;

  /**
   * This uses the same id that MainActivity looks up for back navigation.
   */
  public final WebView webView;

  private WebViewFragmentBinding(Builder builder) {
    this.constraintLayout = builder.constraintLayout;
    this.webView = builder.webView;
  }

  @Override
  public View getRoot() {
    return constraintLayout;
  }

  public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, inflate returns the parent instead of the layout's root, so the
    // cast in bind then applies to the parent.
    return bind(inflater.inflate(R.layout.fragment_web_view, parent, attachToParent));
  }

  private static WebViewFragmentBinding bind(View rootView) {
    // findViewById returns null if no view has this id, and that null is stored unchanged.
    WebView webView = rootView.findViewById(R.id.webView__fragment_web_view);
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new Builder((ConstraintLayout) rootView)
        .webView(webView)
        .build();
  }

  private static class Builder {
    private final ConstraintLayout constraintLayout;

    private WebView webView;

    public Builder(ConstraintLayout constraintLayout) {
      this.constraintLayout = constraintLayout;
    }

    public Builder webView(WebView webView) {
      this.webView = webView;
      return this;
    }

    public WebViewFragmentBinding build() {
      return new WebViewFragmentBinding(this);
    }
  }
}
