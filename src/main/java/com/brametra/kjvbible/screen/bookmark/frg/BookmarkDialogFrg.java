/*
 * Shows a dialog for adding, updating or deleting the bookmark and note of one verse. onCreate
 * copies the book, verse and colour details from the arguments, and onCreateView inflates and
 * binds the layout. onActivityCreated then tints the controls, fills the header, looks up any
 * saved bookmark by book name, chapter and verse, preselects its colour in the palette and
 * attaches the adapter. A tap on add stores a BookmarkAndNotes built from the arguments, the note
 * text and the adapter's chosen colour, while delete removes the saved entry. Both post NotifyData
 * on the EventBus before the dialog closes.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookmark.adapter.RecyclerAdapterColor;
import com.brametra.kjvbible.screen.bookmark.bundle.KeyForBookmarkDialog;
import com.brametra.kjvbible.screen.bookmark.event.NotifyData;
import com.brametra.kjvbible.screen.bookmark.model.BookmarkAndNotes;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetIntentExtra;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class BookmarkDialogFrg extends AppCompatDialogFragment implements IGetIntentExtra, IColorStyle {

    @BindView(R.id.choose_chap_dialog_tv_delete)
    TextView mTvBookmarkDelete;
    @BindView(R.id.bookmark_dialog_bible_ic)
    ImageView mImgBookmarkBibleIc;
    @BindView(R.id.bookmark_tv_title_verse)
    TextView mTvBookmarkTitleVerse;
    @BindView(R.id.bookmark_et_note)
    AppCompatEditText mEtBookmarkNote;
    @BindView(R.id.bookmark_dialog_tv_add)
    TextView mTvBookmarkAdd;
    @BindView(R.id.bookmark_dialog_tv_cancel)
    TextView mTvBookmarkCancel;
    @BindView(R.id.bookmark_rv_color)
    RecyclerView mRvBookmarkColor;

    private String mBookId;
    private String mBookName;
    private String mBookChap;
    /**
     * Read with getInt, so a missing argument gives 0; it is turned into a string for the title
     * and for the saved-bookmark key.
     */
    private int mVerseNum;
    /**
     * Theme colour taken from the arguments: it tints the buttons, the note field and the cursor,
     * and it preselects the palette when no bookmark is saved yet.
     */
    private int mBookColor;
    private String mIcBibleName;
    /**
     * Kept as a string but parsed with Integer.valueOf on save, so it must hold a decimal integer
     * or the add tap throws NumberFormatException.
     */
    private String mBookMode;
    private String mBookCategory;
    private String mVerseContent;

    /**
     * Created in onActivityCreated and read by the add branch of onClick for the colour to save.
     */
    private RecyclerAdapterColor recyclerAdapterColor;

    public BookmarkDialogFrg() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are copied here, before any view exists, so onActivityCreated can use
        // them.
        getExtra();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // A window feature must be requested before the dialog's content is set, which is why this
       // call runs here, before the layout is inflated.
       getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.frg_dialog_bookmark, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after ButterKnife.bind in onCreateView, so the views it tints are already set.
        notifyColorStyle();

        Glide.with(this).load(UtilDrawable.getmInstance().getDrawableId(mIcBibleName)).placeholder(R.drawable.ic_place_holder).into(mImgBookmarkBibleIc);

        // Example: book name Genesis, chapter 1 and verse 3 give the title Genesis:1:3.
        mTvBookmarkTitleVerse.setText(mBookName + ":" + mBookChap + ":" + mVerseNum);

        // Tạo linearlayout horizontal
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        recyclerAdapterColor = new RecyclerAdapterColor();
        mRvBookmarkColor.setLayoutManager(linearLayoutManager);

        // Focus Note edit text
        mEtBookmarkNote.requestFocus();

        // Bookmark
        BookmarkAndNotes bookmarkAndNotes = SavePrefUtil.getInstance().getBookmarkAndNotes(mBookName, mBookChap, String.valueOf(mVerseNum));

        // Starts at 0, but both branches below replace it with the palette index that
        // getPositionFrom marks as selected.
        int updatedColorPosition = 0;

        // A saved entry puts the dialog in update mode: its note is shown, delete is offered, and
        // its own colour is preselected instead of the theme colour.
        if (bookmarkAndNotes != null) {
            mEtBookmarkNote.setText(bookmarkAndNotes.getNotes());
            mTvBookmarkDelete.setVisibility(View.VISIBLE);
            mTvBookmarkAdd.setText(CustomApplication.getContext().getString(R.string.update_upper));

            updatedColorPosition = recyclerAdapterColor.getPositionFrom(bookmarkAndNotes.getBookmarkColor());
        } else {
            mTvBookmarkDelete.setVisibility(View.GONE);
            mTvBookmarkAdd.setText(CustomApplication.getContext().getString(R.string.add));

            updatedColorPosition = recyclerAdapterColor.getPositionFrom(mBookColor);
        }

        // The adapter is attached only after getPositionFrom has marked the selection, so the
        // first bind already draws the check icon and sets the chosen colour.
        mRvBookmarkColor.setAdapter(recyclerAdapterColor);
        // Scrolls the horizontal list so that the preselected colour is in view.
        mRvBookmarkColor.scrollToPosition(updatedColorPosition);
    }

    @Override
    public void getExtra() {
        // getArguments must be non-null, so a caller has to set a Bundle filled with the
        // KeyForBookmarkDialog keys before showing the dialog; a string key that is missing reads
        // as null.
        mBookId = getArguments().getString(KeyForBookmarkDialog.KEY_BOOK_ID);
        mBookName = getArguments().getString(KeyForBookmarkDialog.KEY_BOOK_NAME);
        mBookChap = getArguments().getString(KeyForBookmarkDialog.KEY_BOOK_CHAP);
        mVerseNum = getArguments().getInt(KeyForBookmarkDialog.KEY_VERSE_NUM);
        mBookColor = getArguments().getInt(KeyForBookmarkDialog.KEY_COLOR);
        mIcBibleName = getArguments().getString(KeyForBookmarkDialog.KEY_IC_BIBLE_NAME);
        mBookMode = getArguments().getString(KeyForBookmarkDialog.KEY_MODE);
        mBookCategory = getArguments().getString(KeyForBookmarkDialog.KEY_CATEGORY);
        mVerseContent = getArguments().getString(KeyForBookmarkDialog.KEY_VERSE_CONTENT);
    }

    @Override
    public void notifyColorStyle() {
        // All three action texts, the note field's tint and its cursor take the same colour passed
        // in the arguments.
        mTvBookmarkAdd.setTextColor(mBookColor);
        mTvBookmarkCancel.setTextColor(mBookColor);
        mTvBookmarkDelete.setTextColor(mBookColor);

        mEtBookmarkNote.setSupportBackgroundTintList(ColorStateList.valueOf(mBookColor));
        setCursorColor(mEtBookmarkNote, mBookColor);
    }

    @OnClick({R.id.bookmark_dialog_tv_add, R.id.bookmark_dialog_tv_cancel, R.id.choose_chap_dialog_tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bookmark_dialog_tv_add:
                // The saved colour comes from getChoosenColor, so it follows the palette selection
                // rather than mBookColor; the verse number is stored as a string, matching the key
                // used for lookup.
                SavePrefUtil.getInstance().putBookmarkNote(new BookmarkAndNotes(
                        Integer.valueOf(mBookMode),
                        mBookCategory,
                        mBookId,
                        mBookName,
                        mIcBibleName,
                        mBookChap,
                        String.valueOf(mVerseNum),
                        mEtBookmarkNote.getText().toString(),
                        recyclerAdapterColor.getChoosenColor(),
                        mVerseContent));

                // Posted after the write, to tell subscribers of the default EventBus that the
                // bookmarks changed.
                EventBus.getDefault().post(new NotifyData(true));

                dismiss();

                break;
            case R.id.bookmark_dialog_tv_cancel:
                dismiss();

                break;
            case R.id.choose_chap_dialog_tv_delete:
                // Only book name, chapter and verse are given here, the same three values used to
                // look the bookmark up in onActivityCreated.
                SavePrefUtil.getInstance().deleteBookmarkNote(new BookmarkAndNotes(
                        mBookName,
                        mBookChap,
                        String.valueOf(mVerseNum)));

                EventBus.getDefault().post(new NotifyData(true));

                dismiss();

                break;
        }
    }

    /**
     * Recolours the text cursor through reflection on private TextView fields. It reads the cursor
     * drawable's resource id, tints that drawable with SRC_IN and writes it into an
     * mCursorDrawable field. Any exception, such as a field missing on the running platform, is
     * caught and ignored, which leaves the default cursor in place.
     */
    private void setCursorColor(@NonNull AppCompatEditText view, @ColorInt int color) {

        try {
            /* Get the cursor resource id */
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(view);
            /* Get the drawable and set a color filter */
            Drawable drawable = getDrawable(view.getContext(), drawableResId);

            //　カーソルいらないならDrawableのnull時に何もしない
            if (drawable == null) return;

            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The same tinted drawable fills both slots of the array written to mCursorDrawable.
            Drawable[] drawables = {drawable, drawable};
            /* Get the editor */
            Object editor = view;
            // Below Jelly Bean the field is looked up on TextView and set on the view itself. From
            // Jelly Bean on, the object held in the view's mEditor field becomes the target, and
            // the field is looked up on that object's class.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                field = TextView.class.getDeclaredField("mCursorDrawable");
            } else {
                field = TextView.class.getDeclaredField("mEditor");
                field.setAccessible(true);
                editor = field.get(view);
                field = editor.getClass().getDeclaredField("mCursorDrawable");
            }
            field.setAccessible(true);
            /* Set the drawables */
            field.set(editor, drawables);
        } catch (Exception ex) {
        }
    }

    /**
     * Below Lollipop, Context.getDrawable does not exist, so the drawable is loaded through
     * Resources; from Lollipop on, Context.getDrawable is used.
     */
    private Drawable getDrawable(Context context, int drawableResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(drawableResId);
        } else {
            return context.getDrawable(drawableResId);
        }
    }
}
