/*
 * RecyclerView adapter for a fixed list built from three resource arrays of headers, contents and
 * icons. The same index in each array describes one row. A row whose header string is empty
 * becomes a heading row with an empty holder. Any other row shows its icon through Glide, plus its
 * header and content text. Tapping a content row picks rate, share or contact by comparing the
 * shown header text with string resources. Item count comes from the content array, so the header
 * and icon arrays need at least that many entries.
 */
package com.brametra.kjvbible.screen.bibleapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.ShareUtils;

public class TheBibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * All three arrays are loaded once, when the adapter is created, from application resources.
     */
    private final String[] arrBibleHeaderItem = CustomApplication.getContext().getResources().getStringArray(R.array.arr_bible_header_item);

    private final String[] arrBibleContentItem = CustomApplication.getContext().getResources().getStringArray(R.array.arr_bible_content_item);

    /**
     * getResourceId(position, -1) later gives -1 for an index with no resource.
     */
    private final TypedArray mItArrBibleAppIcon = CustomApplication.getContext().getResources().obtainTypedArray(R.array.arr_it_bible_app);

    public TheBibleAdapter() {

    }

    private final int HEAD_TYPE = 1;


    private final int CONTENT_TYPE = 2;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent view and is kept for Glide loads in onBindViewHolder
        // and for the click handlers' startActivity.
        mContext = parent.getContext();
        if (viewType == HEAD_TYPE) {
            return new BibleHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_bible_app, parent, false));
        } else if (viewType == CONTENT_TYPE) {
            return new BibleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bible_app, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = arrBibleHeaderItem[position];
        // Rows with an empty header are section headings and show nothing to bind
        if (item == null || item.isEmpty()) {
            return;
        }

        // The cast holds because getItemViewType uses the same non-empty test to choose
        // CONTENT_TYPE, and that type gets a BibleHolder.
        BibleHolder bibleHolder = (BibleHolder) holder;
        // Glide loads the drawable resource id stored at this row's index of the icon array.
        Glide.with(mContext).load(mItArrBibleAppIcon.getResourceId(position, -1)).into(bibleHolder.imgIcon);
        bibleHolder.mTvBibleHeader.setText(arrBibleHeaderItem[position]);
        bibleHolder.mTvBibleContent.setText(arrBibleContentItem[position]);
    }


    /**
     * Classifies rows by header text. For headers ["", "Share"], position 0 gives HEAD_TYPE and
     * position 1 gives CONTENT_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        String item = arrBibleHeaderItem[position];
        if (item != null && !item.isEmpty()) {
            return CONTENT_TYPE;
        } else {
            return HEAD_TYPE;
        }

    }

    @Override
    public int getItemCount() {
        return arrBibleContentItem.length;
    }

    public class BibleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_bible_header)
        TextView mTvBibleHeader;
        @BindView(R.id.tv_bible_content)
        TextView mTvBibleContent;
        @BindView(R.id.rl_it_bible)
        RelativeLayout mRlItemBible;

        public BibleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Handles the row tap by matching the header text against three string resources. A header
         * that matches none of them does nothing.
         */
        @OnClick(value = R.id.rl_it_bible)
        public void onClick(View view) {
            if (view.getId() == R.id.rl_it_bible) {
                if (mTvBibleHeader.getText().equals(CustomApplication.getContext().getString(R.string.rate_us))) {
                    // Opens the Play Store details page for this app's own package name.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + CustomApplication.getContext().getPackageName()));
                    mContext.startActivity(i);
                } else if (mTvBibleHeader.getText().equals(CustomApplication.getContext().getString(R.string.share_this_app))) {
                    // When getShareIntent returns null, the tap does nothing.
                    Intent shareIntent = ShareUtils.getShareIntent();
                    if (shareIntent != null) {
                        mContext.startActivity(shareIntent);
                    }
                } else if (mTvBibleHeader.getText().equals(CustomApplication.getContext().getString(R.string.contact))) {

                    // If the com.google.android.gm package is installed, its compose screen opens
                    // directly with recipient, subject and body filled in. Otherwise an
                    // ACTION_SEND chooser lets the user pick a mail app.
                    if (ShareUtils.isPackageInstalled("com.google.android.gm", CustomApplication.getContext())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setType("plain/text");
                        intent.setData(Uri.parse("feedback@support.example"));
                        intent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from user of King James Bible App !");
                        intent.putExtra(Intent.EXTRA_TEXT, "Dear Developer, ");
                        mContext.startActivity(intent);
                    } else {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("text/plain");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                        email.putExtra(Intent.EXTRA_SUBJECT, "Feedback from user of King James Bible App !");
                        email.putExtra(Intent.EXTRA_TEXT, "Dear Developer, ");
                        mContext.startActivity(Intent.createChooser(email, "Send mail..."));
                    }
                }
            }
        }
    }

    /**
     * Holder for heading rows. It binds nothing, since onBindViewHolder returns early for empty
     * headers.
     */
    public class BibleHeadHolder extends RecyclerView.ViewHolder {
        public BibleHeadHolder(View itemView) {
            super(itemView);
        }
    }

}
