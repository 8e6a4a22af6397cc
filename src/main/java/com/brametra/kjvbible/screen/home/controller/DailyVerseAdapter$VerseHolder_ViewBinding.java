/*
 * Attaches a DailyVerseAdapter.VerseHolder to the verse card layout. Each bound field is looked up
 * by ID, type-checked and stored on the holder. The card body and the bookmark, share and copy
 * icons also get debounced listeners that all call the holder's onClick. These four views are
 * remembered so that unbind, which may run only once, can remove their listeners and clear every
 * holder field.
 */
package com.brametra.kjvbible.screen.home.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class DailyVerseAdapter$VerseHolder_ViewBinding<T extends DailyVerseAdapter.VerseHolder> implements Unbinder {
  protected T target;

  private View rlVerseView;

  private View bookmarkView;

  private View shareView;

  private View copyView;

  public DailyVerseAdapter$VerseHolder_ViewBinding(final T target, Finder finder, Object source) {
    // unbind reads this field to reach the holder; setting it to null later marks the binding as
    // released.
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field from the quoted text when the ID
    // is missing, and castView throws when the view has the wrong class; for example, rl_verse
    // must be a LinearLayout.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_ic, "field 'imgIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_verse, "field 'rlVerse' and method 'onClick'");
    target.rlVerse = finder.castView(view, R.id.rl_verse, "field 'rlVerse'", LinearLayout.class);
    rlVerseView = view;
    // Debounced: a click is ignored while a previous debounced click is still pending, and every
    // one of these views ends in the same onClick, which switches on the ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBookChap = finder.findRequiredViewAsType(source, R.id.tv_book_chap, "field 'tvBookChap'", TextView.class);
    target.tvContentVerse = finder.findRequiredViewAsType(source, R.id.tv_content_verse, "field 'tvContentVerse'", TextView.class);
    target.mImgIndicatorNote = finder.findRequiredViewAsType(source, R.id.img_indicator_note, "field 'mImgIndicatorNote'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_ic_bookmark, "field 'mImgIcBookmark' and method 'onClick'");
    target.mImgIcBookmark = finder.castView(view, R.id.img_ic_bookmark, "field 'mImgIcBookmark'", ImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ic_share, "field 'mImgIcShare' and method 'onClick'");
    target.mImgIcShare = finder.castView(view, R.id.img_ic_share, "field 'mImgIcShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ic_copy, "field 'mImgIcCopy' and method 'onClick'");
    target.mImgIcCopy = finder.castView(view, R.id.img_ic_copy, "field 'mImgIcCopy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.rlVerse = null;
    target.tvBookChap = null;
    target.tvContentVerse = null;
    target.mImgIndicatorNote = null;
    target.mImgIcBookmark = null;
    target.mImgIcShare = null;
    target.mImgIcCopy = null;

    // Listeners are detached before the references go, because each captures target and would
    // otherwise keep the recycled holder reachable from its view.
    rlVerseView.setOnClickListener(null);
    rlVerseView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;

    this.target = null;
  }
}
