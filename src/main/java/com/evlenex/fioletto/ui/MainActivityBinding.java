/*
 * Hand-written view binding for the main activity layout. inflate creates the layout with no
 * parent, bind casts its root to FrameLayout and wraps it through the Builder, and getRoot returns
 * that frame for setContentView and UI-thread posting.
 */
package com.evlenex.fioletto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evlenex.fioletto.R;

class MainActivityBinding implements ViewBinding {
  private final FrameLayout frameLayout;

  private MainActivityBinding(Builder builder) {
    this.frameLayout = builder.frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return frameLayout;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToParent false, the layout's root itself is returned and is
    // attached later by setContentView.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  private static MainActivityBinding bind(View rootView) {
    // This throws ClassCastException if the layout's root is not a FrameLayout.
    return new Builder((FrameLayout) rootView).build();
  }

  private static class Builder {
    private final FrameLayout frameLayout;

    public Builder(FrameLayout frameLayout) {
      this.frameLayout = frameLayout;
    }

    public MainActivityBinding build() {
      return new MainActivityBinding(this);
    }
  }
}
