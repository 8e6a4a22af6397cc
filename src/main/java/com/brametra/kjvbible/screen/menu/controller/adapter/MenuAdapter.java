/*
 * Supplies the side menu's rows from a string array and a matching drawable array, and tracks
 * which row is selected. A row tap goes from the holder's onClick to selectPos. Depending on the
 * position, that either changes the highlight and posts PosItemClick, posts ItemClickRemoveAd, or
 * posts ToggleMenu when the tapped row is already selected. Row 5 is the ad-removal row: it shows
 * a pro label or a remove-ad label depending on the premium flag. The adapter redraws on RemoveAd
 * events while it is registered with EventBus through onResume and onDestroy.
 */
package com.brametra.kjvbible.screen.menu.controller.adapter;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.event.ItemClickRemoveAd;
import com.brametra.kjvbible.screen.home.event.RemoveAd;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;
import com.brametra.kjvbible.screen.home.interfc.LifeCycle;
import com.brametra.kjvbible.screen.menu.event.PosItemClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemHolder> implements LifeCycle {

    /**
     * The labels set the row count; the icon array is read by the same index, so it needs at least
     * as many entries.
     */
    String[] mArrItMenu;
    final TypedArray mItArrMenuIcon;
    /**
     * The highlighted row; it starts at 0 and is changed only for positions below 4.
     */
    int selectPos;

    public MenuAdapter() {
        mArrItMenu = CustomApplication.getContext().getResources().getStringArray(R.array.arr_it_menu);
        mItArrMenuIcon = CustomApplication.getContext().getResources().obtainTypedArray(R.array.arr_it_menu_drawable);
        selectPos = 0;
    }

    @Override
    public int getItemCount() {
        return mArrItMenu.length;
    }

    @Override
    public MenuAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        MenuAdapter.ItemHolder holder = new MenuAdapter.ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ItemHolder holder, int position) {
        holder.mTvMenu.setText(mArrItMenu[position]);
        // getResourceId returns -1 when the entry at this index is not a resource.
        holder.mTvMenu.setCompoundDrawablesWithIntrinsicBounds(mItArrMenuIcon.getResourceId(position, -1), 0, 0, 0);
        // Exactly one row matches selectPos, so redrawing all rows moves the highlight.
        holder.mTvMenu.setSelected(position == selectPos ? true : false);

        // Row 5 replaces the text and icon set above. The premium flag is read on every bind, so
        // after notifyDataSetChanged the row matches the current flag.
        if (position == 5) {
            if (SavePrefUtil.getInstance().isPremium()) {
                holder.mTvMenu.setText(CustomApplication.getContext().getString(R.string.pro_version));
                holder.mTvMenu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_blue_48dp, 0, 0, 0);
                holder.mTvMenu.setClickable(false);
            } else {
                holder.mTvMenu.setText(CustomApplication.getContext().getString(R.string.remove_ad));
                holder.mTvMenu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_black_48dp, 0, 0, 0);
                holder.mTvMenu.setClickable(true);
            }
        }

    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_menu_tv)
        TextView mTvMenu;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.it_menu_tv)
        public void onClick() {
            selectPos(getAdapterPosition());
        }

    }

    /**
     * Examples with selectPos = 0: pos 2 selects row 2, redraws and posts PosItemClick(2). Pos 4
     * posts PosItemClick(4) and keeps row 0 highlighted. Pos 5 posts only ItemClickRemoveAd(true).
     * Pos 0 posts ToggleMenu.
     */
    private void selectPos(int pos) {
        if (selectPos != pos) {
            if (pos < 4) {
                selectPos = pos;
                notifyDataSetChanged();
            } else if (pos == 5) {
                EventBus.getDefault().post(new ItemClickRemoveAd(true));
                return;
            }

            EventBus.getDefault().post(new PosItemClick(pos));

        } else {
            EventBus.getDefault().post(new ToggleMenu());
        }


    }

    @Override
    public void onResume() {
        // EventBus throws if an object registers twice, so repeated onResume calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAd(RemoveAd event) {
        notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
    }
}
