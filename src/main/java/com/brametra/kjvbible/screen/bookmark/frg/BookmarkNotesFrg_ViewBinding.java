/*
 * Fills and clears the bookmark fragment's toolbar, grid and no-saves card fields, on top of the
 * base ad fragment's binding.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.view.BaseAdFrg_ViewBinding;

public class BookmarkNotesFrg_ViewBinding<T extends BookmarkNotesFrg> extends BaseAdFrg_ViewBinding<T> {
  public BookmarkNotesFrg_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails at bind time if the id is missing from source or the view has another
    // type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvVerseBookmark = finder.findRequiredViewAsType(source, R.id.rv_verse_bookmark, "field 'mRvVerseBookmark'", RecyclerView.class);
    target.mCardviewNoSave = finder.findRequiredViewAsType(source, R.id.carv_no_save, "field 'mCardviewNoSave'", CardView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), so the three fields below are cleared on this target
    // whatever the base class does to its own field.
    T target = this.target;

    super.unbind();
    target.mToolbar = null;
    target.mRvVerseBookmark = null;
    target.mCardviewNoSave = null;
  }
}
