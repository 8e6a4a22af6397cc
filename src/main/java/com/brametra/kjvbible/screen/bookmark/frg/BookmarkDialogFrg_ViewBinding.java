/*
 * Connects the bookmark dialog to its layout. The constructor looks up seven required views,
 * stores each in the dialog's matching field, and sends clicks on add, cancel and delete to the
 * dialog's onClick. The three clickable views are kept here so that unbind can detach their
 * listeners after clearing the dialog's fields. An instance can unbind once; a second unbind
 * throws.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class BookmarkDialogFrg_ViewBinding<T extends BookmarkDialogFrg> implements Unbinder {
  protected T target;

  private View viewAdd;

  private View viewCancel;

  private View viewDelete;

  public BookmarkDialogFrg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImgBookmarkBibleIc = finder.findRequiredViewAsType(source, R.id.bookmark_dialog_bible_ic, "field 'mImgBookmarkBibleIc'", ImageView.class);
    target.mTvBookmarkTitleVerse = finder.findRequiredViewAsType(source, R.id.bookmark_tv_title_verse, "field 'mTvBookmarkTitleVerse'", TextView.class);
    target.mEtBookmarkNote = finder.findRequiredViewAsType(source, R.id.bookmark_et_note, "field 'mEtBookmarkNote'", AppCompatEditText.class);
    // The three clickable views are fetched untyped and then cast, because each one is both stored
    // in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.bookmark_dialog_tv_add, "field 'mTvBookmarkAdd' and method 'onClick'");
    target.mTvBookmarkAdd = finder.castView(view, R.id.bookmark_dialog_tv_add, "field 'mTvBookmarkAdd'", TextView.class);
    viewAdd = view;
    // Every click listener here forwards to the same onClick, which tells add, cancel and delete
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookmark_dialog_tv_cancel, "field 'mTvBookmarkCancel' and method 'onClick'");
    target.mTvBookmarkCancel = finder.castView(view, R.id.bookmark_dialog_tv_cancel, "field 'mTvBookmarkCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_chap_dialog_tv_delete, "field 'mTvBookmarkDelete' and method 'onClick'");
    target.mTvBookmarkDelete = finder.castView(view, R.id.choose_chap_dialog_tv_delete, "field 'mTvBookmarkDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvBookmarkColor = finder.findRequiredViewAsType(source, R.id.bookmark_rv_color, "field 'mRvBookmarkColor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBookmarkBibleIc = null;
    target.mTvBookmarkTitleVerse = null;
    target.mEtBookmarkNote = null;
    target.mTvBookmarkAdd = null;
    target.mTvBookmarkCancel = null;
    target.mTvBookmarkDelete = null;
    target.mRvBookmarkColor = null;

    // Each listener captured the dialog, so detaching the listeners drops those references and the
    // views no longer reach the dialog after unbinding.
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
