/*
 * Verse list of the share screen: every verse of the chapter with its number, the chosen one
 * marked. Tapping a verse chooses it and posts a ChangeVerse with the quoted verse and its
 * book:chapter:verse reference; tapping the chosen verse again clears the choice and posts an
 * empty verse and reference, which makes ShareAtv hide the label, the share button and copy/save.
 */
package com.brametra.kjvbible.screen.share.presenter.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.screen.share.event.ChangeVerse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseHolder> {
    private List<String> mVerses;
    private String mChapNum;
    private String mBookName;
    /**
     * 1-based number of the chosen verse, 0 when none is chosen; verse n sits at position n - 1.
     */
    private int mVerseNum;

    public VerseAdapter(List<String> verses, String chapNum, String bookName, int verseNum) {
        this.mVerses = verses;
        this.mChapNum = chapNum;
        this.mBookName = bookName;
        this.mVerseNum = verseNum;
    }

    @Override
    public VerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_verse, parent, false));
    }

    @Override
    public void onBindViewHolder(VerseHolder holder, int position) {
        holder.mTvVerse.setText(Html.fromHtml("<b>" + (position + 1) + "</b> " + mVerses.get(position)));
        // The chosen verse is backed by the accent colour at a quarter opacity.
        holder.mTvVerse.setBackgroundColor(position + 1 == mVerseNum
                ? (CustomApplication.getContext().getResources().getColor(R.color.colorAccent) & 0x00ffffff) | 0x40000000
                : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return mVerses.size();
    }

    class VerseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvVerse;

        VerseHolder(View itemView) {
            super(itemView);
            mTvVerse = itemView.findViewById(R.id.tv_verse);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() + 1 == mVerseNum) {
                mVerseNum = 0;
                EventBus.getDefault().post(new ChangeVerse("", ""));
            } else {
                mVerseNum = getAdapterPosition() + 1;
                // Same quoting as ShareAtv.setChapter, reference e.g. "John:3:16".
                EventBus.getDefault().post(new ChangeVerse("\"" + Html.fromHtml(mVerses.get(getAdapterPosition())) + "\"",
                        mBookName + ":" + mChapNum + ":" + mVerseNum));
            }
            notifyDataSetChanged();
        }
    }
}
