/*
 * Fills the eight view fields of a bookmark verse holder from source and points five of them at
 * the holder's single onClick, which tells them apart by view id. Each required lookup fails with
 * an exception naming the field if its id is absent from the layout. unbind reverses everything in
 * one pass: it nulls the holder's fields, detaches each saved listener, then nulls target so that
 * a repeat unbind throws IllegalStateException.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

/**
 * Binds the holder's views and routes five of them to its onClick. The clickable views are kept so
 * unbind can detach their listeners.
 */
public class BookmarkAdapter$BookmarkVerseHolder_ViewBinding<T extends BookmarkAdapter.BookmarkVerseHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, and that is how a repeat unbind
   * is detected.
   */
  protected T target;

  /**
   * unbind nulls the holder's fields before it removes the listeners, so it must reach the views
   * through these copies rather than through target.
   */
  private View rlVerseView;

  private View tvBookChapView;

  private View imgBookmarkView;

  private View imgShareView;

  private View imgCopyView;

  public BookmarkAdapter$BookmarkVerseHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_ic, "field 'imgIcon'", ImageView.class);
    View view;
    // Clickable views use findRequiredView followed by castView, instead of
    // findRequiredViewAsType, because the untyped view is needed both for the typed field and for
    // setOnClickListener.
    view = finder.findRequiredView(source, R.id.rl_verse, "field 'rlVerse' and method 'onClick'");
    target.rlVerse = finder.castView(view, R.id.rl_verse, "field 'rlVerse'", LinearLayout.class);
    rlVerseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_book_chap, "field 'tvBookChap' and method 'onClick'");
    target.tvBookChap = finder.castView(view, R.id.tv_book_chap, "field 'tvBookChap'", TextView.class);
    tvBookChapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so unbind only nulls their fields.
    target.tvContentVerse = finder.findRequiredViewAsType(source, R.id.tv_content_verse, "field 'tvContentVerse'", TextView.class);
    target.mImgIndicatorNote = finder.findRequiredViewAsType(source, R.id.img_indicator_note, "field 'mImgIndicatorNote'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_ic_bookmark, "field 'mImgIcBookmark' and method 'onClick'");
    target.mImgIcBookmark = finder.castView(view, R.id.img_ic_bookmark, "field 'mImgIcBookmark'", ImageView.class);
    imgBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ic_share, "field 'mImgIcShare' and method 'onClick'");
    target.mImgIcShare = finder.castView(view, R.id.img_ic_share, "field 'mImgIcShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ic_copy, "field 'mImgIcCopy' and method 'onClick'");
    target.mImgIcCopy = finder.castView(view, R.id.img_ic_copy, "field 'mImgIcCopy'", ImageView.class);
    imgCopyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.rlVerse = null;
    target.tvBookChap = null;
    target.tvContentVerse = null;
    target.mImgIndicatorNote = null;
    target.mImgIcBookmark = null;
    target.mImgIcShare = null;
    target.mImgIcCopy = null;

    // Each listener captures target, so removing it stops the view from keeping the holder
    // reachable.
    rlVerseView.setOnClickListener(null);
    rlVerseView = null;
    tvBookChapView.setOnClickListener(null);
    tvBookChapView = null;
    imgBookmarkView.setOnClickListener(null);
    imgBookmarkView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;

    this.target = null;
  }
}
