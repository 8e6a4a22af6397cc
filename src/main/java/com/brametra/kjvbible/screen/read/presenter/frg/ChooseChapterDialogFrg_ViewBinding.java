/*
 * Fills the dialog's eight view fields from the given source and routes clicks on four of them to
 * the fragment's onClick. It keeps those four clickable views so that unbind can remove their
 * listeners after clearing the fields.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseChapterDialogFrg_ViewBinding<T extends ChooseChapterDialogFrg> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; the target's fields are cleared
   * separately.
   */
  private View tvCloseView;
  private View imgEditView;
  private View cbTickTitleView;
  private View tvUpdateView;

  public ChooseChapterDialogFrg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // These three views get no click handling; a missing view or a wrong type fails at once.
    target.mImgIc = finder.findRequiredViewAsType(source, R.id.choose_chap_dialog_img_ic, "field 'mImgIc'", ImageView.class);
    target.mTvBookTitle = finder.findRequiredViewAsType(source, R.id.choose_chap_dialog_tv_book, "field 'mTvBookTitle'", TextView.class);
    target.mRvChapter = finder.findRequiredViewAsType(source, R.id.choose_chap_dialog_rv, "field 'mRvChapter'", RecyclerView.class);
    View view;
    // Each clickable view is found first and then cast, so the same view can both fill the field
    // and get a listener. Each listener forwards to onClick, which tells the buttons apart by view
    // id.
    view = finder.findRequiredView(source, R.id.choose_chap_dialog_tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = finder.castView(view, R.id.choose_chap_dialog_tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_chap_dialog_img_edit, "field 'mImgEdit' and method 'onClick'");
    target.mImgEdit = finder.castView(view, R.id.choose_chap_dialog_img_edit, "field 'mImgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_chap_dialog_cb, "field 'mCbTickTitle' and method 'onClick'");
    target.mCbTickTitle = finder.castView(view, R.id.choose_chap_dialog_cb, "field 'mCbTickTitle'", AppCompatCheckBox.class);
    cbTickTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_chap_dialog_tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = finder.castView(view, R.id.choose_chap_dialog_tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The read-count text is bound without a listener.
    target.mTvNumberReadChap = finder.findRequiredViewAsType(source, R.id.choose_chap_dialog_tv_number_read_chap, "field 'mTvNumberReadChap'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIc = null;
    target.mTvBookTitle = null;
    target.mRvChapter = null;
    target.mTvClose = null;
    target.mImgEdit = null;
    target.mCbTickTitle = null;
    target.mTvUpdate = null;
    target.mTvNumberReadChap = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks after unbinding.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    cbTickTitleView.setOnClickListener(null);
    cbTickTitleView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;

    this.target = null;
  }
}
