/*
 * Horizontal picker of background images for the share card, backed by a typed array resource of
 * drawable ids. Each row shows its drawable through Glide. Tapping a row decodes the same drawable
 * into a Bitmap, extracts colours with Palette asynchronously and posts a ChangeHeader carrying
 * the drawable id and its dark vibrant and vibrant colours. ShareAtv subscribes to that event to
 * swap the header image and recolour the screen.
 */
package com.brametra.kjvbible.screen.share.presenter.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.screen.share.event.ChangeHeader;

import org.greenrobot.eventbus.EventBus;

public class RecyclerAdapterBg extends RecyclerView.Adapter<RecyclerAdapterBg.BgHolder> {
    private Context mContext;
    /**
     * Drawable ids for every background, loaded through the application context rather than
     * mContext. Item count, binding and the click handler all index this array by adapter
     * position, so row n always maps to entry n.
     */
    final TypedArray mItArrImgBg = CustomApplication.getContext().getResources().obtainTypedArray(R.array.arr_it_img_bg);

    public RecyclerAdapterBg(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public BgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_bg, parent, false);
        return new RecyclerAdapterBg.BgHolder(view);
    }

    @Override
    public void onBindViewHolder(BgHolder holder, int position) {
        // getResourceId yields -1 when the entry is not a resource reference.
        Glide.with(mContext).load(mItArrImgBg.getResourceId(position, -1)).into(holder.imgBgShare);
    }

    @Override
    public int getItemCount() {
        return mItArrImgBg.length();
    }

    class BgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg_share)
        ImageView imgBgShare;

        public BgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_bg_share)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_bg_share:
                    Palette.PaletteAsyncListener paletteAsyncListener = new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            // Runs once Palette finishes, and getAdapterPosition is read at that
                            // moment. A missing swatch falls back to Color.TRANSPARENT, which is
                            // 0.
                            EventBus.getDefault().post(new ChangeHeader(mItArrImgBg.getResourceId(getAdapterPosition(), -1), palette.getDarkVibrantColor(Color.TRANSPARENT),
                                    palette.getVibrantColor(Color.TRANSPARENT)));
                        }
                    };
                    // The drawable is decoded only for colour extraction. When decoding gives no
                    // usable bitmap, the check below skips Palette and no event is posted.
                    Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), mItArrImgBg.getResourceId(getAdapterPosition(), -1));
                    if (bitmap!=null && !bitmap.isRecycled()) {
                        Palette.from(bitmap).generate(paletteAsyncListener);
                    }
                    break;
            }
        }
    }
}
