/*
 * Butter Knife binding for SideMenuFrg. It stores the menu list, the title text and the floating
 * button in the fragment, and routes button clicks to the fragment's onClick. It keeps the button
 * view so unbind can remove that listener as well as clear the three fields.
 */
package com.brametra.kjvbible.screen.menu.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class SideMenuFrg_ViewBinding<T extends SideMenuFrg> implements Unbinder {
  protected T target;

  private View fabView;

  public SideMenuFrg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the inflated drawer layout lacks the id or holds a view of
    // another type.
    target.mSideRv = finder.findRequiredViewAsType(source, R.id.side_rv, "field 'mSideRv'", RecyclerView.class);
    target.mTvHolyBible = finder.findRequiredViewAsType(source, R.id.tv_holy_bible, "field 'mTvHolyBible'", TextView.class);
    View view;
    // The button is looked up once and used as both the mFab field and the click source.
    view = finder.findRequiredView(source, R.id.ib_read, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.ib_read, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // The clicked view is passed on, and the fragment's onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSideRv = null;
    target.mTvHolyBible = null;
    target.mFab = null;

    // Removing the listener stops taps from calling into a fragment whose bindings have been
    // cleared.
    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
