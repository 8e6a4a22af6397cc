/*
 * Attaches a DailyVerseAdapter.HeaderHolder to its layout. The constructor looks up each required
 * view by ID, casts it to the field's type and stores it on the holder. For the four clickable
 * views it also installs a debounced listener that forwards to the holder's single onClick. Those
 * four views are kept here so that unbind can remove their listeners. unbind clears the holder's
 * fields and this object's references, and it may run only once.
 */
package com.brametra.kjvbible.screen.home.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class DailyVerseAdapter$HeaderHolder_ViewBinding<T extends DailyVerseAdapter.HeaderHolder> implements Unbinder {
  protected T target;

  private View tvBookView;

  private View tvNextView;

  private View tvCompletedView;

  private View rlLastReadingView;

  public DailyVerseAdapter$HeaderHolder_ViewBinding(final T target, Finder finder, Object source) {
    // Kept so that unbind can reach the holder's fields; null later marks the binding as released.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the ID is absent from source, and the cast
    // throws if the view is not the given class; the quoted text only names the field in that
    // error.
    target.mImgIcBook = finder.findRequiredViewAsType(source, R.id.img_ic, "field 'mImgIcBook'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_book, "field 'mTvBook' and method 'onClick'");
    target.mTvBook = finder.castView(view, R.id.tv_book, "field 'mTvBook'", ImageView.class);
    tvBookView = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onClick once; onClick then switches on the view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", ImageView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_completed, "field 'mImgIcCompleted' and method 'onClick'");
    target.mImgIcCompleted = finder.castView(view, R.id.tv_completed, "field 'mImgIcCompleted'", ImageView.class);
    tvCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLastReadContent = finder.findRequiredViewAsType(source, R.id.tv_last_read_content, "field 'mTvLastReadContent'", TextView.class);
    target.mTvBookChap = finder.findRequiredViewAsType(source, R.id.tv_book_chap, "field 'mTvBookChap'", TextView.class);
    target.mTvLastReading = finder.findRequiredViewAsType(source, R.id.tv_book_last_reading, "field 'mTvLastReading'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_last_reading, "field 'mRlLastReading' and method 'onClick'");
    target.mRlLastReading = finder.castView(view, R.id.rl_last_reading, "field 'mRlLastReading'", RelativeLayout.class);
    rlLastReadingView = view;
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
    // A second call finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcBook = null;
    target.mTvBook = null;
    target.mTvNext = null;
    target.mImgIcCompleted = null;
    target.mTvLastReadContent = null;
    target.mTvBookChap = null;
    target.mTvLastReading = null;
    target.mRlLastReading = null;

    // Each anonymous listener captures target, so its listener is cleared before the view
    // reference is dropped; a view that kept it would keep the holder reachable.
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;
    rlLastReadingView.setOnClickListener(null);
    rlLastReadingView = null;

    this.target = null;
  }
}
