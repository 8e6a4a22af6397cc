/*
 * Binds one menu row. The row's text view is stored in the holder, and a click listener is
 * attached that calls the holder's onClick. The view is kept so unbind can detach that listener
 * and clear the holder's field.
 */
package com.brametra.kjvbible.screen.menu.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class MenuAdapter$ItemHolder_ViewBinding<T extends MenuAdapter.ItemHolder> implements Unbinder {
  protected T target;

  private View itMenuView;

  public MenuAdapter$ItemHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view receives the
    // listener.
    view = finder.findRequiredView(source, R.id.it_menu_tv, "field 'mTvMenu' and method 'onClick'");
    target.mTvMenu = finder.castView(view, R.id.it_menu_tv, "field 'mTvMenu'", TextView.class);
    itMenuView = view;
    // Butter Knife's debouncing listener forwards the click to ItemHolder.onClick, ignoring the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMenu = null;

    // Detaching the listener drops its reference to the holder, so the binding cannot call onClick
    // after it is cleared.
    itMenuView.setOnClickListener(null);
    itMenuView = null;

    this.target = null;
  }
}
