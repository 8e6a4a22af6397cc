/*
 * Looks up the toolbar and list views in source and stores them in the fragment's fields, and
 * unbind clears them again. Each lookup throws if its id is missing. unbind works once and throws
 * on a second call, because it nulls target.
 */
package com.brametra.kjvbible.screen.bibleapp.frg;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class TheBibleFrg_ViewBinding<T extends TheBibleFrg> implements Unbinder {
  protected T target;

  public TheBibleFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvBible = finder.findRequiredViewAsType(source, R.id.rv_bible_app, "field 'rvBible'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.rvBible = null;

    this.target = null;
  }
}
