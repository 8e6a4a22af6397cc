/*
 * Feeds a RecyclerView with one header card for the chapter being read, followed by one card for
 * each daily verse loaded from SQLite. Adapter position 0 is always the header, and position p
 * shows list item p - 1, so getItemCount adds one and the verse holder subtracts one. The holders
 * share the adapter's displayBookHeader and mContext: they read them when binding or handling
 * clicks. EventBus handlers and setDisplayBookHeader replace or change these fields and then
 * request a full rebind. The owning screen must call onResume to subscribe to events and onDestroy
 * to unsubscribe.
 */
package com.brametra.kjvbible.screen.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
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
import com.brametra.kjvbible.screen.home.model.DailyVerse;
import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;
import com.brametra.kjvbible.screen.read.presenter.bundle.KeyForChooseChapterDialog;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeChap;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeListChapComlete;
import com.brametra.kjvbible.screen.read.presenter.frg.ChooseChapterDialogFrg;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyVerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifeCycle {
  /**
   * View type codes returned by getItemViewType and tested in onCreateViewHolder; the two methods
   * must agree on them.
   */
  private final int HEADER_TYPE = 1;
  private final int ITEM_TYPE = 2;
  /**
   * Header binding and header clicks dereference this without a null check, so it must hold a
   * chapter by the first bind.
   */
  private HomeDisplayingChapter displayBookHeader;
  private List<DailyVerse> mListDailyVerse = new ArrayList<DailyVerse>();
  /**
   * Assigned only in onCreateViewHolder, so navigation, dialogs and notifyChangeChap depend on a
   * holder having been created; the dialog code casts it to AppCompatActivity.
   */
  private Context mContext;

  /**
   * Loading happens here synchronously, so constructing the adapter runs a preferences read and
   * SQLite queries on the calling thread.
   */
  public DailyVerseAdapter() {
    dumpData();
  }

  private void dumpData() {
    displayBookHeader = getDisplayBookHeader();
    // Replaces the empty initial list; later rebinds reuse this list and do not query again.
    mListDailyVerse = SqliteService.getInstance(CustomApplication.getContext()).getListRandomDailyVerse();
  }

  private HomeDisplayingChapter getDisplayBookHeader() {
    // A chapter saved in preferences takes priority, and only when none is stored does the
    // database's default chapter fill the header.
    HomeDisplayingChapter chapter = SavePrefUtil.getInstance().getHomeDisplayingChapter();
    if (chapter != null) {
      return chapter;
    } else {
      return SqliteService.getInstance(CustomApplication.getContext()).getDefaultChapter();
    }
  }

  /**
   * Swaps the header chapter and rebinds every row, verse cards included, since
   * notifyDataSetChanged is not limited to position 0.
   */
  public void setDisplayBookHeader(HomeDisplayingChapter book) {
    displayBookHeader = book;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The adapter has no context until a holder is created, so every later use of mContext relies
    // on this assignment.
    mContext = parent.getContext();
    if (viewType == HEADER_TYPE) {
      return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.header_top_rv_card, parent, false));
    } else if (viewType == ITEM_TYPE) {
      return new VerseHolder(LayoutInflater.from(mContext).inflate(R.layout.it_verse_card, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof VerseHolder) {
      ((VerseHolder) holder).setValue();
    } else if (holder instanceof HeaderHolder) {
      HeaderHolder headerHolder = (HeaderHolder) holder;
      // notifyColorStyle reads displayBookHeader, so every rebind picks up color and completion
      // changes made by the click and event handlers.
      headerHolder.notifyColorStyle();
      // The content is stored as HTML and rendered into styled text here; isReading supplies the
      // label text directly.
      headerHolder.mTvLastReadContent.setText(Html.fromHtml(displayBookHeader.getContent()));
      headerHolder.mTvBookChap.setText(displayBookHeader.getChapInfo());
      headerHolder.mTvLastReading.setText(displayBookHeader.isReading());
      // The book's icon name is mapped to a drawable resource ID, and Glide shows ic_place_holder
      // until that image is loaded.
      Glide.with(mContext).load(UtilDrawable.getmInstance().getDrawableId(displayBookHeader.getmBook().getIcBibleName())).placeholder(R.drawable.ic_place_holder).into(headerHolder.mImgIcBook);
      // This is for full width view when using StaggeredGrid layout in recycler view
      StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
      // The cast above requires a StaggeredGridLayoutManager; any other layout manager makes it
      // throw ClassCastException.
      layoutParams.setFullSpan(true);
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (isPositionHeader(position)) {
      return HEADER_TYPE;
    }
    return ITEM_TYPE;
  }

  @Override
  public int getItemCount() {
    // One extra row for the header, so an empty verse list still yields a count of 1.
    return mListDailyVerse.size() + 1;
  }

  public void navigateToReadScreenFromHeader() {
    // Integer.valueOf followed by String.valueOf normalizes the chapter text (for example, "07"
    // becomes "7") and throws NumberFormatException if it is not numeric; both color style entries
    // are passed in order.
    NavigationUtil.getmInstance().navigateToReadScreen(mContext, String.valueOf(Integer.valueOf(displayBookHeader.getChapNum())), displayBookHeader.getmBook().getBookName(), displayBookHeader.getmBook().getBookId(), displayBookHeader.getColorStyle()[0], displayBookHeader.getColorStyle()[1]);
  }

  /**
   * Runs on the main thread because it triggers a rebind; it copies the event's completed-chapter
   * list onto the header's book so that the done icon reflects it on the next bind.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notifyChangeListChapComplete(ChangeListChapComlete event) {
    displayBookHeader.getmBook().setChapComplete(event.getmListChapComplete());
    notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notifyChangeChap(ChangeChap event) {
    // The read screen's chapter dialog posts the same event; only the dialog opened from this
    // header opens the reader.
    if (((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentByTag("choose chapter dialog") == null) return;
    // Adds one to the event's chapter order, so order 4 opens chapter "5"; the book and colors
    // come from the header, not from the event.
    NavigationUtil.getmInstance().navigateToReadScreen(mContext, String.valueOf(event.getChapOrder() + 1), displayBookHeader.getmBook().getBookName(), displayBookHeader.getmBook().getBookId(), displayBookHeader.getColorStyle()[0], displayBookHeader.getColorStyle()[1]);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notifyData(NotifyData event) {
    // Events whose isNotify is false are ignored.
    if (event.isNotify()) {
      notifyDataSetChanged();
    }
  }

  @Override
  public void onResume() {
    // The check lets onResume run repeatedly, since EventBus throws when the same subscriber
    // registers twice; the refresh rebinds every card, which rereads bookmarks and notes from
    // preferences.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    notifyDataSetChanged();
  }

  @Override
  public void onPause() {

  }

  @Override 
  public void onDestroy() {
    // Pairs with the registration in onResume; onPause leaves the subscription in place, so events
    // keep updating the adapter while the screen is paused.
    EventBus.getDefault().unregister(this);
  }

  /*
  * Helpers
  * */

  private boolean isPositionHeader(int position) {
    return position == 0;
  }

  /**
   * Card for one daily verse. Its position is offset by the header, so getAdapterPosition() - 1
   * indexes mListDailyVerse; for example, position 3 reads item 2.
   */
  class VerseHolder extends RecyclerView.ViewHolder {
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

    VerseHolder(View itemView) {
      super(itemView);
      // Fills the bound fields and attaches the click listeners from itemView; the fields are null
      // until this line runs.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so every bind resets the note indicator, icon, tints and text from the
     * current verse rather than relying on earlier state.
     */
    public void setValue() {
      DailyVerse verse = mListDailyVerse.get(getAdapterPosition() - 1);
      Spanned mStrContent = Html.fromHtml(verse.getmVerseContent());
      // Looks up the saved bookmark and note for this book, chapter and verse; null hides the
      // indicator and leaves the verse text without note styling.
      BookmarkAndNotes notes = SavePrefUtil.getInstance().getBookmarkAndNotes(verse.getmBook(), verse.getmChapNum(), verse.getmVerseNum());
      // mStrIndicator stays null unless a note exists, and the span code below uses it as the flag
      // for that case.
      String mStrIndicator = null, mStrNote = "";
      SpannableStringBuilder builder;
      if (notes != null) {
        mImgIndicatorNote.setVisibility(View.VISIBLE);
        // The indicator is tinted with the bookmark's own color.
        mImgIndicatorNote.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_btn_next, notes.getBookmarkColor()));
        mStrIndicator = "\n[Note]: ";
        mStrNote = notes.getNotes();
        builder = new SpannableStringBuilder(mStrContent).append(mStrIndicator).append(mStrNote);
      } else {
        mImgIndicatorNote.setVisibility(View.GONE);
        builder = new SpannableStringBuilder(mStrContent);
      }
      // Load the book icon
      Glide.with(mContext).load(UtilDrawable.getmInstance().getDrawableId(verse.getIcBibleName())).placeholder(R.drawable.ic_place_holder).into(imgIcon);
      // Set tint color for ic buttons
      mImgIcBookmark.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_action_bookmark_primary, verse.getColorStyle()[0]));
      mImgIcShare.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_share_white, verse.getColorStyle()[0]));
      mImgIcCopy.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_copy_white, verse.getColorStyle()[0]));
      // set also color for tvContent
      Spannable mSpannable = new SpannableString(builder);
      if (mStrIndicator != null) {
        // Suppose the content is 20 characters and the note is "Pray". The nine-character
        // indicator covers 20–29 and the note covers 29–33. The whole tail, 20–33, is shrunk to
        // 90%, the indicator takes a shade of the bookmark color, and the note takes the dialog
        // text color.
        mSpannable.setSpan(new RelativeSizeSpan(0.9f), mStrContent.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannable.setSpan(new ForegroundColorSpan(ColorUtil.shadeColor(notes.getBookmarkColor(), -0.225d)), mStrContent.length(), mStrContent.length() + mStrIndicator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_txt_chap_dialog)), mStrContent.length() + mStrIndicator.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      tvContentVerse.setText(mSpannable, TextView.BufferType.SPANNABLE);
      // The reference is shown as Book:chapter:verse, for example Genesis:1:3.
      tvBookChap.setText(new StringBuffer().append(verse.getmBook()).append(":").append(verse.getmChapNum()).append(":").append(verse.getmVerseNum()));
    }

    @OnClick({R.id.rl_verse, R.id.img_ic_bookmark, R.id.img_ic_copy, R.id.img_ic_share})
    void onClick(View view) {
      // The verse is looked up at click time from the current adapter position, using the same
      // header offset as setValue.
      DailyVerse verse = mListDailyVerse.get(getAdapterPosition() - 1);
      switch (view.getId()) {
        case R.id.rl_verse:
          // Opens the reader at this verse's chapter with both of the verse's style colors.
          NavigationUtil.getmInstance().navigateToReadScreen(mContext, verse.getmChapNum(), verse.getmBook(), verse.getmBookId(), verse.getColorStyle()[0], verse.getColorStyle()[1]);
          break;
        case R.id.img_ic_bookmark:
          Bundle bundle = new Bundle();
          bundle.putString(KeyForBookmarkDialog.KEY_BOOK_ID, verse.getmBookId());
          bundle.putString(KeyForBookmarkDialog.KEY_BOOK_NAME, verse.getmBook());
          bundle.putString(KeyForBookmarkDialog.KEY_BOOK_CHAP, verse.getmChapNum());
          // The verse number is parsed to an int here; a non-numeric value throws
          // NumberFormatException.
          bundle.putInt(KeyForBookmarkDialog.KEY_VERSE_NUM, Integer.valueOf(verse.getmVerseNum()));
          bundle.putInt(KeyForBookmarkDialog.KEY_COLOR, verse.getColorStyle()[0]);
          bundle.putString(KeyForBookmarkDialog.KEY_IC_BIBLE_NAME, verse.getIcBibleName());
          bundle.putString(KeyForBookmarkDialog.KEY_MODE, String.valueOf(verse.getmBookMode()));
          bundle.putString(KeyForBookmarkDialog.KEY_CATEGORY, verse.getmBookCategory());
          bundle.putString(KeyForBookmarkDialog.KEY_VERSE_CONTENT, verse.getmVerseContent());
          BookmarkDialogFrg chooseBookmarkDialog = new BookmarkDialogFrg();
          chooseBookmarkDialog.setArguments(bundle);
          chooseBookmarkDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(),
              "choose bookmark dialog");
          break;
        case R.id.img_ic_share:
          NavigationUtil.getmInstance().navigateToShareScreen(mContext, verse.getmChapNum(), verse.getmBook(), verse.getmBookId(), verse.getmVerseNum());
          break;
        case R.id.img_ic_copy:
          // The clipboard text is the quoted verse with its reference on the next line; the
          // reference alone goes as the second argument.
          FileUtil.getmInstance().copyToClipBoard("\"" + verse.getmVerseContent() + "\"\n" + verse.getmBook() + ":"
                  + verse.getmChapNum() + ":" + verse.getmVerseNum(),
              verse.getmBook() + ":" + verse.getmChapNum() + ":" + verse.getmVerseNum());
          break;
      }
    }
  }

  /**
   * Header card for the current chapter; it reads and changes the adapter's displayBookHeader
   * directly instead of holding its own copy.
   */
  class HeaderHolder extends RecyclerView.ViewHolder implements IColorStyle {
    @BindView(R.id.img_ic)
    ImageView mImgIcBook;
    @BindView(R.id.tv_book)
    ImageView mTvBook;
    @BindView(R.id.tv_next)
    ImageView mTvNext;
    @BindView(R.id.tv_completed)
    ImageView mImgIcCompleted;
    @BindView(R.id.tv_last_read_content)
    TextView mTvLastReadContent;
    @BindView(R.id.tv_book_chap)
    TextView mTvBookChap;
    @BindView(R.id.tv_book_last_reading)
    TextView mTvLastReading;
    @BindView(R.id.rl_last_reading)
    RelativeLayout mRlLastReading;

    HeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.tv_book, R.id.tv_next, R.id.tv_completed, R.id.rl_last_reading})
    public void onClick(View view) {
      // One handler serves all four clickable header views, and each branch reads
      // displayBookHeader at click time.
      switch (view.getId()) {
        case R.id.rl_last_reading:
          navigateToReadScreenFromHeader();
          break;
        case R.id.tv_book:
          Bundle bundle = new Bundle();
          bundle.putString(KeyForChooseChapterDialog.KEY_BOOk_ID, displayBookHeader.getmBook().getBookId());
          bundle.putString(KeyForChooseChapterDialog.KEY_BOOK_NAME, displayBookHeader.getmBook().getBookName());
          ChooseChapterDialogFrg chooseChapterDialog = new ChooseChapterDialogFrg();
          chooseChapterDialog.setArguments(bundle);
          // notifyChangeChap only navigates while a fragment with this tag exists, so the tag must
          // match it exactly.
          chooseChapterDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(),
              "choose chapter dialog");
          break;
        case R.id.tv_next:
          // Opens the following chapter: "3" opens "4".
          NavigationUtil.getmInstance().navigateToReadScreen(mContext, String.valueOf(Integer.valueOf(displayBookHeader.getChapNum()) + 1), displayBookHeader.getmBook().getBookName(), displayBookHeader.getmBook().getBookId(), displayBookHeader.getColorStyle()[0], displayBookHeader.getColorStyle()[1]);
          break;
        case R.id.tv_completed:
          List<Integer> chapComplete = displayBookHeader.getmBook().getChapComplete();
          // This toggles the chapter: an absent chapter is added and a present one removed. remove
          // receives an Integer, so it removes by value; an int would remove by index.
          if (chapComplete.contains(Integer.valueOf(displayBookHeader.getChapNum())))
            chapComplete.remove(Integer.valueOf(displayBookHeader.getChapNum()));
          else chapComplete.add(Integer.valueOf(displayBookHeader.getChapNum()));
          // isCompleteChap is checked after the toggle so the icon follows the new state: full
          // tint when complete, alpha 50 of 255 when not, as in notifyColorStyle.
          if (displayBookHeader.isCompleteChap()) {
            mImgIcCompleted.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_done_white_48dp, displayBookHeader.getColorStyle()[0]));
          } else {
            Drawable drawable = TintingBitmapDrawable.createFromColorHex(mContext.getResources(), R.drawable.ic_done_white_48dp, displayBookHeader.getColorStyle()[0]);
            drawable.setAlpha(50);
            mImgIcCompleted.setImageDrawable(drawable);
          }
          // Saves both the displaying chapter and the book record, so the toggle persists in
          // preferences.
          SavePrefUtil.getInstance().setHomeDisplayingChapter(displayBookHeader);
          SavePrefUtil.getInstance().setBookSaved(displayBookHeader.getmBook().getBookId(), displayBookHeader.getmBook());
          break;
      }
    }

    @Override
    public void notifyColorStyle() {
      mTvBook.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(),
          R.drawable.ic_action_book, displayBookHeader.getColorStyle()[0]));
      mTvNext.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(),
          R.drawable.ic_keyboard_arrow_right_black_48dp, displayBookHeader.getColorStyle()[0]));

      // Set mImgIcCompleted
      if (displayBookHeader.isCompleteChap()) {
        mImgIcCompleted.setImageDrawable(TintingBitmapDrawable.createFromColorHex(mContext.getResources(),
            R.drawable.ic_done_white_48dp, displayBookHeader.getColorStyle()[0]));
      } else {
        Drawable drawable = TintingBitmapDrawable.createFromColorHex(mContext.getResources(),
            R.drawable.ic_done_white_48dp, displayBookHeader.getColorStyle()[0]);
        drawable.setAlpha(50);
        mImgIcCompleted.setImageDrawable(drawable);
      }
    }
  }
}
