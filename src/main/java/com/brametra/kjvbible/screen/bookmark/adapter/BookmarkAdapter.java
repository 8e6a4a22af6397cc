/*
 * Lists saved bookmarks and notes as verse cards. The adapter keeps an array snapshot of the
 * values in the SavePrefUtil bookmark map, and each holder renders one entry with its verse, note,
 * reference and tinted action icons. A tap opens the reading screen, a popup menu, the bookmark
 * dialog or the share screen, or copies the verse, always for the entry at the holder's current
 * position. The snapshot is replaced by notifyData, which runs in onResume and whenever a
 * NotifyData event with isNotify true arrives; EventBus registration starts in onResume and ends
 * in onDestroy.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.util.ColorUtil;
import com.brametra.kjvbible.common.util.FileUtil;
import com.brametra.kjvbible.common.util.NavigationUtil;
import com.brametra.kjvbible.common.util.TintingBitmapDrawable;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookmark.bundle.KeyForBookmarkDialog;
import com.brametra.kjvbible.screen.bookmark.event.NotifyData;
import com.brametra.kjvbible.screen.bookmark.frg.BookmarkDialogFrg;
import com.brametra.kjvbible.screen.bookmark.model.BookmarkAndNotes;
import com.brametra.kjvbible.screen.home.interfc.LifeCycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkVerseHolder> implements LifeCycle {

    /**
     * Set in onCreateViewHolder and used by every holder for resources, Glide, navigation and the
     * dialog. Holders only exist after that call, so it is set before setValue or onClick reads
     * it.
     */
    private Context mContext;
    /**
     * Array snapshot of the bookmark map's values, in the map's iteration order, taken when the
     * adapter is built. Positions index into it, so it must only change together with
     * notifyDataSetChanged, as notifyData does. Entries are cast to BookmarkAndNotes when read.
     */
    private Object[] collectionBookmarkAndNotes = SavePrefUtil.getInstance().getHashmapBookmarkAndNotes()
                                                            .getmHashmapBookmark().values().toArray();

    private int positionChanged;
    /**
     * The entry that onClick last acted on, or one passed in through setBookmarkAndNotesChanged.
     */
    private BookmarkAndNotes bookmarkAndNotesChanged;

    public Object[] getCollectionBookmarkAndNotes() {
        return collectionBookmarkAndNotes;
    }

    public void setBookmarkAndNotesChanged(BookmarkAndNotes bookmarkAndNotesChanged) {
        this.bookmarkAndNotesChanged = bookmarkAndNotesChanged;
    }

    @Override
    public int getItemCount() {
        // The count comes from the current snapshot, so it matches the positions as long as the
        // array is only swapped through notifyData.
        return collectionBookmarkAndNotes.length;
    }

    class BookmarkVerseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ic)
        ImageView imgIcon;
        @BindView(R.id.rl_verse)
        LinearLayout rlVerse;
        @BindView(R.id.tv_book_chap)
        TextView tvBookChap;
        @BindView(R.id.tv_content_verse)
        TextView tvContentVerse;
        @BindView(R.id.img_indicator_note)
        ImageView mImgIndicatorNote;
        @BindView(R.id.img_ic_bookmark)
        ImageView mImgIcBookmark;
        @BindView(R.id.img_ic_share)
        ImageView mImgIcShare;
        @BindView(R.id.img_ic_copy)
        ImageView mImgIcCopy;

        public BookmarkVerseHolder(View itemView) {
            super(itemView);

            // Binds all eight @BindView fields and wires the five @OnClick views; each of these
            // views must exist in it_verse_card, or binding throws.
            ButterKnife.bind(this, itemView);

        }

        /**
         * Renders the entry at getAdapterPosition(), so it must run while the holder has a
         * position, as it does when called from onBindViewHolder. The verse HTML is parsed into a
         * Spanned, the note label and note are appended, and spans then style each part by its
         * offsets.
         */
        public void setValue(){

            final BookmarkAndNotes bookmarkAndNotes = (BookmarkAndNotes) collectionBookmarkAndNotes[getAdapterPosition()];

            SpannableStringBuilder ssbVerseContent;

            Spanned verseSpan = Html.fromHtml(bookmarkAndNotes.getVerseContent());
            String noteLabel = "\n[Note]: ";
            String note = bookmarkAndNotes.getNotes();

            // The indicator arrow is made visible and tinted with the entry's bookmark colour.
            mImgIndicatorNote.setVisibility(View.VISIBLE);
            mImgIndicatorNote.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_btn_next,
                    bookmarkAndNotes.getBookmarkColor()));
            // The text is verse, then label, then note, and the span offsets below depend on that
            // order. For example, a 10-character verse followed by the 9-character label (newline,
            // [Note], colon, space) puts the note at offset 19, so a 3-character note makes the
            // total 22.
            ssbVerseContent = new SpannableStringBuilder(verseSpan).append(noteLabel).append(note);

            // Glide loads the icon whose drawable id is resolved from the entry's icon name into
            // imgIcon, showing ic_place_holder until it is ready.
            Glide.with(mContext).load(UtilDrawable.getmInstance().getDrawableId(bookmarkAndNotes.getIcBibleName()))
                    .placeholder(R.drawable.ic_place_holder).into(imgIcon);
            // Copied into a SpannableString so that the verse's own HTML spans are kept and new
            // spans can be added on top.
            SpannableString ssSpannable = new SpannableString(ssbVerseContent);

            //set size and color spans for the verse and its note
            RelativeSizeSpan relativeSizeSmallSpan = new RelativeSizeSpan(0.90f);
            // Shrink span covers the label and the note, after the verse.
            ssSpannable.setSpan(relativeSizeSmallSpan, verseSpan.length(), ssbVerseContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The label colour is the bookmark colour shaded by -0.225. With the example offsets,
            // the label colour covers 10 to 19, the note colour covers 19 to 22 and the 0.90 size
            // span covers 10 to 22, so the verse keeps its normal size and colour.
            ForegroundColorSpan colorSpanLabel = new ForegroundColorSpan(ColorUtil.shadeColor(bookmarkAndNotes.getBookmarkColor(), -0.225));
            ssSpannable.setSpan(colorSpanLabel,(verseSpan.length()), (verseSpan.length() + noteLabel.length()),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpanNote = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_txt_chap_dialog));
            ssSpannable.setSpan(colorSpanNote, (verseSpan.length() + noteLabel.length()), ssbVerseContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContentVerse.setText(ssSpannable);
            // The reference reads Book:chapter:verse; for example, Genesis, chapter 1 and verse 3
            // give Genesis:1:3.
            tvBookChap.setText(new StringBuffer().append(bookmarkAndNotes.getBookName())
                    .append(":").append(bookmarkAndNotes.getChapterOrder()).append(":")
                    .append(bookmarkAndNotes.getVerseNum()));

            // All three action icons are tinted with getColorStyle()[0], the same colour used for
            // the popup icons and passed to the reading screen.
            mImgIcBookmark.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_action_bookmark_primary,
                    bookmarkAndNotes.getColorStyle()[0]));
            mImgIcShare.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_share_white,
                    bookmarkAndNotes.getColorStyle()[0]));
            mImgIcCopy.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_copy_white,
                    bookmarkAndNotes.getColorStyle()[0]));

        }

        /**
         * A single handler serves all five clickable views; it records the tapped entry first,
         * then branches on the view id.
         */
        @OnClick({R.id.rl_verse, R.id.tv_book_chap, R.id.img_ic_bookmark, R.id.img_ic_share, R.id.img_ic_copy})
        void onClick(View view){
            // No position while a full data-set change waits for its layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Read before the switch so that every branch works on the entry at the holder's
            // current position, not on one captured at bind time.
            bookmarkAndNotesChanged = (BookmarkAndNotes) collectionBookmarkAndNotes[getAdapterPosition()];

            switch (view.getId()){

                case R.id.rl_verse:

                    // Only a tap on the card records positionChanged. The reading screen receives
                    // the chapter, book name, book id and both colorStyle values.
                    positionChanged = getAdapterPosition();
                    NavigationUtil.getmInstance().navigateToReadScreen(mContext,bookmarkAndNotesChanged.getChapterOrder(),
                            bookmarkAndNotesChanged.getBookName(),bookmarkAndNotesChanged.getBookId(),
                            bookmarkAndNotesChanged.getColorStyle()[0],bookmarkAndNotesChanged.getColorStyle()[1]);
                    break;
                case R.id.tv_book_chap:
                    // The popup receives the entry itself, so its items still act on that entry
                    // even if the list is refreshed before an item is picked.
                    showPopupMenu(view, bookmarkAndNotesChanged.getColorStyle(), bookmarkAndNotesChanged);
                    break;
                case R.id.img_ic_bookmark:

                    // The dialog gets every field it needs as arguments; the verse number is
                    // stored as an int through Integer.valueOf, and the mode as a string.
                    Bundle bundle = new Bundle();

                    bundle.putString(KeyForBookmarkDialog.KEY_BOOK_ID, bookmarkAndNotesChanged.getBookId());
                    bundle.putString(KeyForBookmarkDialog.KEY_BOOK_NAME, bookmarkAndNotesChanged.getBookName());
                    bundle.putString(KeyForBookmarkDialog.KEY_BOOK_CHAP, bookmarkAndNotesChanged.getChapterOrder());
                    bundle.putInt(KeyForBookmarkDialog.KEY_VERSE_NUM, Integer.valueOf(bookmarkAndNotesChanged.getVerseNum()));
                    bundle.putInt(KeyForBookmarkDialog.KEY_COLOR, bookmarkAndNotesChanged.getColorStyle()[0]);
                    bundle.putString(KeyForBookmarkDialog.KEY_IC_BIBLE_NAME, bookmarkAndNotesChanged.getIcBibleName());
                    bundle.putString(KeyForBookmarkDialog.KEY_MODE, String.valueOf(bookmarkAndNotesChanged.getMode()));
                    bundle.putString(KeyForBookmarkDialog.KEY_CATEGORY, bookmarkAndNotesChanged.getCategory());
                    bundle.putString(KeyForBookmarkDialog.KEY_VERSE_CONTENT,bookmarkAndNotesChanged.getVerseContent());

                    BookmarkDialogFrg bookmarkDialogFrg = new BookmarkDialogFrg();
                    bookmarkDialogFrg.setArguments(bundle);
                    // Showing the dialog needs an AppCompatActivity's fragment manager, so this
                    // cast requires the list's parent context to be one; any other context throws
                    // ClassCastException.
                    bookmarkDialogFrg.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "choose bookmark dialog");

                    break;
                case R.id.img_ic_share:

                    NavigationUtil.getmInstance().navigateToShareScreen(mContext,bookmarkAndNotesChanged.getChapterOrder(),
                            bookmarkAndNotesChanged.getBookName(),bookmarkAndNotesChanged.getBookId(),bookmarkAndNotesChanged.getVerseNum());

                    break;
                case R.id.img_ic_copy:

                    // The first string is the quoted verse, a newline and Book:chapter:verse; the
                    // second is the reference alone.
                    FileUtil.getmInstance().copyToClipBoard("\"" + bookmarkAndNotesChanged.getVerseContent() + "\"\n"
                                    + bookmarkAndNotesChanged.getBookName() + ":"
                                    + bookmarkAndNotesChanged.getChapterOrder() + ":"
                                    + bookmarkAndNotesChanged.getVerseNum()
                            , bookmarkAndNotesChanged.getBookName() + ":"
                                    + bookmarkAndNotesChanged.getChapterOrder() + ":"
                                    + bookmarkAndNotesChanged.getVerseNum());

                    break;
            }

        }

        /**
         * Builds a popup anchored to tvBookChap rather than to v, with read, share, copy and
         * bookmark items that mirror the card's own actions, and tints each icon with
         * colorStyle[0] before showing it.
         */
        void showPopupMenu(View v, final int[] colorStyle, final BookmarkAndNotes bookmarkAndNotes) {
            PopupMenu popup = new PopupMenu(v.getContext(), tvBookChap);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(R.menu.menu_verse_click, menu);

            MenuItem menuItemRead = menu.findItem(R.id.menu_read);
            MenuItem menuItemShare = menu.findItem(R.id.menu_share);
            MenuItem menuItemCopy = menu.findItem(R.id.menu_copy);
            MenuItem menuItemAddBookmark = menu.findItem(R.id.menu_bookmark_note);

            menuItemRead.setIcon(TintingBitmapDrawable.createFromColorHex( v.getResources(), R.drawable.ic_read_white, colorStyle[0]));
            menuItemShare.setIcon(TintingBitmapDrawable.createFromColorHex( v.getResources(), R.drawable.ic_share_white, colorStyle[0]));
            menuItemCopy.setIcon(TintingBitmapDrawable.createFromColorHex( v.getResources(), R.drawable.ic_copy_white, colorStyle[0]));
            menuItemAddBookmark.setIcon(TintingBitmapDrawable.createFromColorHex( v.getResources(), R.drawable.ic_action_bookmark_primary, colorStyle[0]));

            // Each item repeats the matching card action for bookmarkAndNotes. Returning true
            // marks every click as handled, including ids the switch does not list.
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()){
                        case R.id.menu_read:

                            NavigationUtil.getmInstance().navigateToReadScreen(mContext,bookmarkAndNotes.getChapterOrder(),
                                    bookmarkAndNotes.getBookName(),bookmarkAndNotes.getBookId(),colorStyle[0],colorStyle[1]);

                            break;
                        case R.id.menu_share:

                            NavigationUtil.getmInstance().navigateToShareScreen(mContext,bookmarkAndNotes.getChapterOrder(),
                                    bookmarkAndNotes.getBookName(),bookmarkAndNotes.getBookId(),bookmarkAndNotes.getVerseNum());

                            break;
                        case R.id.menu_copy:
                            FileUtil.getmInstance().copyToClipBoard("\"" + bookmarkAndNotes.getVerseContent() + "\"\n"
                                            + bookmarkAndNotes.getBookName() + ":"
                                            + bookmarkAndNotes.getChapterOrder() + ":"
                                            + bookmarkAndNotes.getVerseNum()
                                    , bookmarkAndNotes.getBookName() + ":"
                                            + bookmarkAndNotes.getChapterOrder() + ":"
                                            + bookmarkAndNotes.getVerseNum());

                            break;
                        case R.id.menu_bookmark_note:

                            // These are the same arguments the bookmark-icon branch in onClick
                            // builds, so any change to the dialog's keys must be made in both
                            // places.
                            Bundle bundle = new Bundle();

                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_ID, bookmarkAndNotes.getBookId());
                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_NAME, bookmarkAndNotes.getBookName());
                            bundle.putString(KeyForBookmarkDialog.KEY_BOOK_CHAP, bookmarkAndNotes.getChapterOrder());
                            bundle.putInt(KeyForBookmarkDialog.KEY_VERSE_NUM, Integer.valueOf(bookmarkAndNotes.getVerseNum()));
                            bundle.putInt(KeyForBookmarkDialog.KEY_COLOR, bookmarkAndNotes.getColorStyle()[0]);
                            bundle.putString(KeyForBookmarkDialog.KEY_IC_BIBLE_NAME, bookmarkAndNotes.getIcBibleName());
                            bundle.putString(KeyForBookmarkDialog.KEY_MODE, String.valueOf(bookmarkAndNotes.getMode()));
                            bundle.putString(KeyForBookmarkDialog.KEY_CATEGORY, bookmarkAndNotes.getCategory());
                            bundle.putString(KeyForBookmarkDialog.KEY_VERSE_CONTENT,bookmarkAndNotes.getVerseContent());

                            BookmarkDialogFrg bookmarkDialogFrg = new BookmarkDialogFrg();
                            bookmarkDialogFrg.setArguments(bundle);
                            bookmarkDialogFrg.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "choose bookmark dialog");

                            break;
                    }

                    return true;
                }
            });

            // force the popup to show item icons
            try {
                // Reaches PopupMenu's private mPopup field and the internal
                // MenuPopupHelper.setForceShowIcon by reflection. If either is missing on a
                // platform, the exception is caught and printed, and the popup still opens without
                // icons.
                Field field = popup.getClass().getDeclaredField("mPopup");
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popup);
                Method setForceIcons = Class.forName("com.android.internal.view.menu.MenuPopupHelper")
                        .getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceIcons.setAccessible(true);
                setForceIcons.invoke(menuPopupHelper, true);

            } catch (Exception e) {
                e.printStackTrace();
            }

            popup.show();
        }

    }

    @Override
    public BookmarkVerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captured here because the adapter takes no context argument. It has to be the activity's
        // context for the dialog cast in onClick to work.
        mContext = parent.getContext();

        View v = LayoutInflater.from(mContext).inflate(R.layout.it_verse_card, parent, false);
        return new BookmarkVerseHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookmarkVerseHolder holder, int position) {

        // position is not passed on; setValue reads getAdapterPosition() itself, which equals
        // position during a normal bind.
        holder.setValue();

    }

    /**
     * Re-reads the whole map into a new array and redraws every item. This is the only place the
     * snapshot is replaced, so entries added or removed elsewhere appear only after it runs.
     */
    public void notifyData(){

        collectionBookmarkAndNotes = SavePrefUtil.getInstance().getHashmapBookmarkAndNotes()
                .getmHashmapBookmark().values().toArray();
        notifyDataSetChanged();

    }

    /**
     * Delivered on the main thread, so the array swap and notifyDataSetChanged happen on the UI
     * thread; an event with isNotify false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(NotifyData notifyData){
        if (notifyData.isNotify()){
            notifyData();
        }

    }

    @Override
    public void onResume() {

        // The isRegistered check lets onResume run more than once, since EventBus rejects a second
        // register of the same subscriber. The reload after it picks up changes made since the
        // last refresh.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        notifyData();

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Stops event delivery; after this, NotifyData events no longer refresh the list until
        // onResume registers again.
        EventBus.getDefault().unregister(this);
    }
}
