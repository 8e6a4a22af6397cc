/*
 * Binding that finds the row's ImageView, stores it in BgHolder.imgBgShare and forwards its clicks
 * to BgHolder.onClick through ButterKnife's debouncing listener. unbind reverses both steps and
 * may run only once. A second call throws IllegalStateException.
 */
package com.brametra.kjvbible.screen.share.presenter.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class RecyclerAdapterBg$BgHolder_ViewBinding<T extends RecyclerAdapterBg.BgHolder> implements Unbinder {
  protected T target;

  private View imgBgShareView;

  public RecyclerAdapterBg$BgHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks img_bg_share, so a bound holder never keeps a
    // null image field.
    view = finder.findRequiredView(source, R.id.img_bg_share, "field 'imgBgShare' and method 'onClick'");
    target.imgBgShare = finder.castView(view, R.id.img_bg_share, "field 'imgBgShare'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    imgBgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBgShare = null;

    imgBgShareView.setOnClickListener(null);
    imgBgShareView = null;

    this.target = null;
  }
}
