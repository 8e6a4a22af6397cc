/*
 * Connects one colour holder to its item view. The constructor looks up the required button,
 * stores it in the holder's imgButton field and routes its clicks to the holder's onClick, and
 * unbind undoes all three. An instance can unbind once; a second unbind throws.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class RecyclerAdapterColor$ColorHolder_ViewBinding<T extends RecyclerAdapterColor.ColorHolder> implements Unbinder {
  protected T target;

  private View viewImgColor;

  public RecyclerAdapterColor$ColorHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error ButterKnife raises when
    // the item layout has no view with this id.
    view = finder.findRequiredView(source, R.id.it_img_color, "field 'imgButton' and method 'onClick'");
    target.imgButton = finder.castView(view, R.id.it_img_color, "field 'imgButton'", AppCompatImageButton.class);
    viewImgColor = view;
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

    target.imgButton = null;

    viewImgColor.setOnClickListener(null);
    viewImgColor = null;

    this.target = null;
  }
}
