/*
 * Shows a horizontal palette of colours read from a resource array and tracks one selected entry.
 * Each item shows its palette colour at a 0.425 shade, and the selected one also shows a check
 * icon. A caller first passes an existing colour to getPositionFrom to preselect its entry, and
 * taps on items then move the selection. Binding the selected item stores its displayed shade so
 * that getChoosenColor returns it. The selection lives in a SparseBooleanArray that holds at most
 * one true position.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.ColorUtil;

public class RecyclerAdapterColor extends RecyclerView.Adapter<RecyclerAdapterColor.ColorHolder> {
    /**
     * Loaded once per adapter through the application context; its length is the item count and
     * its indices are the adapter positions.
     */
    final int[] mItArrColor = CustomApplication.getContext().getResources().getIntArray(R.array.arr_color);
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    /**
     * Set to the colour given to getPositionFrom, then to the selected item's colour once that
     * item has been bound.
     */
    private int choosenColor;

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.it_color, parent, false));
    }

    public int getChoosenColor() {
        return choosenColor;
    }

    /**
     * Looks for the palette entry whose 0.225 or 0.425 shade equals color, and makes the first
     * match the only selected position. Example: if entry 3 shaded by 0.225 equals color, the loop
     * breaks at i = 3, so position 3 is marked and 3 is returned.
     */
    public int getPositionFrom(int color){
        choosenColor = color;
        int i;
        for ( i = 0; i < mItArrColor.length; i++) {
            if(ColorUtil.shadeColor(mItArrColor[i], 0.225) == color || ColorUtil.shadeColor(mItArrColor[i], 0.425) == color){
                break;
            }
        }
        // With no match the loop ends at mItArrColor.length, so that out-of-range index is
        // marked and returned; no item then shows as selected and the given colour stays chosen.
        sparseBooleanArray.clear();
        sparseBooleanArray.put(i, true);
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterColor.ColorHolder holder, int position) {
        // Every item shows its palette colour at the 0.425 shade, which is the same value later
        // stored as the chosen colour.
        holder.imgButton.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtil.shadeColor(mItArrColor[position], 0.425)));

        if(sparseBooleanArray.get(position)){
            // The chosen colour is set during binding, so after a tap it changes only once
            // notifyDataSetChanged rebinds the newly selected item.
            choosenColor = ColorUtil.shadeColor(mItArrColor[position], 0.425);
            holder.imgButton.setImageResource(R.drawable.ic_done_white_24dp);
            return;
        } else {
            // Holders are reused, so an unselected item must clear its icon with resource 0, or it
            // could keep the check icon of an earlier selected item.
            holder.imgButton.setImageResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return mItArrColor.length;
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.it_img_color)
        AppCompatImageButton imgButton;

        public ColorHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.it_img_color)
        public void onClick(View view){
            if(view.getId() == R.id.it_img_color){
                // A tap replaces the single selection with this holder's current position. All
                // items are then rebound, so the old check icon is cleared and the new one is
                // drawn.
                sparseBooleanArray.clear();
                sparseBooleanArray.put(getAdapterPosition(), true);

                notifyDataSetChanged();
            }
        }
    }


}
