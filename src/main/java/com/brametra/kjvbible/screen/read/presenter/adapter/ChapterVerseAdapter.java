/*
 * Binds one chapter's verse strings to rows and reacts to taps. Each bind looks up a saved
 * bookmark/note through SavePrefUtil by book name, chapter and verse number. The popup menu hands
 * the same key values to NavigationUtil, FileUtil or a BookmarkDialogFrg. The owner must call
 * onResume and onPause so the adapter listens for NotifyData only in between; a received event
 * rebinds every row to show changed notes.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.util.ColorUtil;
import com.brametra.kjvbible.common.util.FileUtil;
import com.brametra.kjvbible.common.util.NavigationUtil;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookmark.bundle.KeyForBookmarkDialog;
import com.brametra.kjvbible.screen.bookmark.event.NotifyData;
import com.brametra.kjvbible.screen.bookmark.frg.BookmarkDialogFrg;
import com.brametra.kjvbible.screen.bookmark.model.BookmarkAndNotes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The verses of one chapter in the read screen; position p is verse p + 1. A verse with a saved
 * note shows it under the text, and tapping a verse offers share, copy and bookmark/note.
 */
public class ChapterVerseAdapter extends RecyclerView.Adapter<ChapterVerseAdapter.VerseHolder> {

    /**
     * Verse texts in order; they may hold HTML, which is rendered on bind but copied raw.
     */
    private List<String> mVerses;
    /**
     * One-based chapter number as text, the form bookmarks and the share screen use.
     */
    private String mChapterOrder;
    /**
     * Colour of the verse numbers, also handed to the bookmark dialog.
     */
    private int mColor;
    private String mBookName;
    private String mBookId;
    private String mIcBibleName;
    /**
     * Mode and category are kept only to pass on to the bookmark dialog.
     */
    private String mMode;
    private String mCategory;

    public ChapterVerseAdapter(List<String> verses, String chapterOrder, int color, String bookName, String bookId,
                               String icBibleName, String mode, String category) {
        mVerses = verses;
        mChapterOrder = chapterOrder;
        mColor = color;
        mBookName = bookName;
        mBookId = bookId;
        mIcBibleName = icBibleName;
        mMode = mode;
        mCategory = category;
    }

    @Override
    public VerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_verse, parent, false));
    }

    @Override
    public void onBindViewHolder(VerseHolder holder, int position) {
        holder.setValue(position);
    }

    @Override
    public int getItemCount() {
        // One row per verse string, so the count is the chapter's verse count.
        return mVerses.size();
    }

    /**
     * A bookmark/note was saved or deleted: rebind so the notes shown are current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(NotifyData notifyData) {
        // A false flag is ignored; true rebinds every row, because the event does not say which
        // verse changed.
        if (notifyData.isNotify()) {
            notifyDataSetChanged();
        }
    }

    public void onResume() {
        // The check keeps a repeated onResume from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onPause() {
        // While unregistered, a hidden list does not rebind on note changes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    class VerseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvVerseNum;
        TextView mTvVerseContent;

        VerseHolder(View itemView) {
            super(itemView);
            mTvVerseNum = itemView.findViewById(R.id.tv_verse_num);
            mTvVerseContent = itemView.findViewById(R.id.tv_verse_content);
            // The whole row is the click target, handled by the holder itself.
            itemView.setOnClickListener(this);
        }

        void setValue(int position) {
            // Rows are one-based verses: position 0 shows verse "1", and this string is the key
            // for the note lookup.
            String verseNum = String.valueOf(position + 1);
            mTvVerseNum.setText(verseNum);
            mTvVerseNum.setTextColor(mColor);
            // The verse text may carry HTML markup, so it is parsed into styled text.
            Spanned content = Html.fromHtml(mVerses.get(position));
            BookmarkAndNotes notes = SavePrefUtil.getInstance().getBookmarkAndNotes(mBookName, mChapterOrder, verseNum);
            // With no saved note the row shows the plain verse; setText replaces any spans left
            // from a recycled row.
            if (notes == null) {
                mTvVerseContent.setText(content);
                return;
            }
            // Same form as the daily verse cards: verse, then "\n[Note]: " in the darkened bookmark
            // colour, then the note in grey, both at 90% size.
            String indicator = "\n[Note]: ";
            // Example: a 10-character verse, the 9-character indicator and the note "Hi" give
            // length 21. The size span covers 10..21, the indicator colour 10..19 and the grey
            // 19..21.
            SpannableStringBuilder builder = new SpannableStringBuilder(content).append(indicator).append(notes.getNotes());
            builder.setSpan(new RelativeSizeSpan(0.9f), content.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // shadeColor with -0.225 moves each channel 22.5% towards black; for example, 200
            // becomes 200 - 45 = 155.
            builder.setSpan(new ForegroundColorSpan(ColorUtil.shadeColor(notes.getBookmarkColor(), -0.225d)),
                    content.length(), content.length() + indicator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(itemView.getResources().getColor(R.color.color_txt_chap_dialog)),
                    content.length() + indicator.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvVerseContent.setText(builder);
        }

        @Override
        public void onClick(View v) {
            final Context context = v.getContext();
            // Read at click time, so the position is current even if rows moved since binding.
            final String verse = mVerses.get(getAdapterPosition());
            final String verseNum = String.valueOf(getAdapterPosition() + 1);
            PopupMenu popupMenu = new PopupMenu(context, itemView);
            popupMenu.getMenuInflater().inflate(R.menu.menu_verse_click, popupMenu.getMenu());
            // The verse is already open in the reader.
            popupMenu.getMenu().removeItem(R.id.menu_read);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_share:
                            // The share screen gets only the reference, not the verse text.
                            NavigationUtil.getmInstance().navigateToShareScreen(context, mChapterOrder, mBookName, mBookId, verseNum);
                            break;
                        case R.id.menu_copy:
                            // The quoted verse with its reference on the next line; the label is the
                            // reference.
                            String reference = mBookName + ":" + mChapterOrder + ":" + verseNum;
                            // Example: book "Genesis", chapter "1" and verse 3 give the label and
                            // last line "Genesis:1:3".
                            FileUtil.getmInstance().copyToClipBoard("\"" + verse + "\"\n" + reference, reference);
                            break;
                        case R.id.menu_bookmark_note:
                            Bundle bundle = new Bundle();
                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_ID, mBookId);
                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_NAME, mBookName);
                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_CHAP, mChapterOrder);
                            // verseNum is a digit string built from the position, so the parse
                            // succeeds.
                            bundle.putInt(KeyForBookmarkDialog.KEY_VERSE_NUM, Integer.valueOf(verseNum));
                            bundle.putInt(KeyForBookmarkDialog.KEY_COLOR, mColor);
                            bundle.putString(KeyForBookmarkDialog.KEY_IC_BIBLE_NAME, mIcBibleName);
                            bundle.putString(KeyForBookmarkDialog.KEY_MODE, mMode);
                            bundle.putString(KeyForBookmarkDialog.KEY_CATEGORY, mCategory);
                            bundle.putString(KeyForBookmarkDialog.KEY_VERSE_CONTENT, verse);
                            BookmarkDialogFrg bookmarkDialogFrg = new BookmarkDialogFrg();
                            bookmarkDialogFrg.setArguments(bundle);
                            // The row's context must be an AppCompatActivity, because the dialog
                            // needs its support fragment manager.
                            bookmarkDialogFrg.show(((AppCompatActivity) context).getSupportFragmentManager(),
                                    "choose bookmark dialog");
                            break;
                    }
                    // Returning true marks every menu tap as handled.
                    return true;
                }
            });
            popupMenu.show();
        }
    }
}
