/*
 * Shows one book's chapters in a swipeable pager. The toolbar title opens a book picker, and a
 * floating button marks the current chapter complete. Intent extras supply the book id, name,
 * colors and a one-based chapter number, which is kept zero-based in mCurrentItem. A 400 ms
 * delayed step loads the Book, starts GetChapAsync to query chapters off the main thread, and sets
 * up ads. Chapter jumps and completion changes arrive through EventBus, registered only between
 * onResume and onPause. Leaving the screen saves a preview of the current chapter for the home
 * screen.
 */
package com.brametra.kjvbible.screen.read.presenter.atv;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.NavigationUtil;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.common.view.BaseAdAtv;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.bundle.KeyForReadScreen;
import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;
import com.brametra.kjvbible.screen.read.presenter.adapter.ChapterPagerAdapter;
import com.brametra.kjvbible.screen.read.presenter.bundle.KeyForChooseChapterDialog;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeBook;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeChap;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeListChapComlete;
import com.brametra.kjvbible.screen.read.presenter.event.NotifyHeaderTop;
import com.brametra.kjvbible.screen.read.presenter.frg.ChapterFrg;
import com.brametra.kjvbible.screen.read.presenter.frg.ChooseChapterDialogFrg;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetIntentExtra;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetStatusReadingBook;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mCurrentItem is the one zero-based chapter index shared by the pager, the fab, sharing and the
 * saved home preview. Every chapter number shown, saved or shared is mCurrentItem + 1.
 */
public class ReadAtv extends BaseAdAtv implements IColorStyle, IGetIntentExtra, IGetStatusReadingBook {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView mTvToolbarTitle;
    @BindView(R.id.ib_complete)
    FloatingActionButton mFab;
    @BindView(R.id.pager_chap)
    ViewPager mVpChap;
    @BindView(R.id.pb_read)
    ProgressBar mPbRead;

    @BindView(R.id.adView)
    protected AdView mAdView;

    private ChapterPagerAdapter mChapterPagerAdapter;
    /**
     * All books from the database, loaded in onCreate. A popup menu item's id is its index here,
     * so the menu and this list must keep the same order.
     */
    List<Book> bookList;

    private String mCurrentBookId;
    private String bookName;
    private int colorPrimary;
    private int colorDark;
    private int mCurrentItem;
    /**
     * Null until getStatusReadingBook first runs in the delayed step of onCreate. showOrHideFab
     * checks for that.
     */
    private Book mCurrentBook;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the intent before the views exist, because notifyColorStyle below needs the colors
        // it sets.
        getExtra();
        setContentView(R.layout.atv_read);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        notifyColorStyle();
        mTvToolbarTitle.setText(bookName);
        mChapterPagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager());
        mVpChap.setAdapter(mChapterPagerAdapter);

        if (SavePrefUtil.getInstance().isPremium()) {
            mAdView.setVisibility(View.GONE);
        }

        // The Book lookup, chapter query and ad loading wait 400 ms on the main thread. Until then
        // mCurrentBook is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               // Fills mCurrentBook and clamps mCurrentItem before the fab state and the query use
               // them.
               getStatusReadingBook();
                showOrHideFab();

                // Arguments follow the order doInBackground hands to getListChap: id, name, icon
                // name, mode as text, category.
                new GetChapAsync().execute(mCurrentBookId, bookName, mCurrentBook.getIcBibleName(), String.valueOf(mCurrentBook.getMode()), mCurrentBook.getCategory());

                // The banner is requested only when the premium check above has not hidden it.
                if (mAdView != null && mAdView.getVisibility() == View.VISIBLE){
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                }

                setupAd();


            }
        }, 400);

        // The full book list is read here on the main thread, before the popup menu can be built
        // from it.
        bookList = SqliteService.getInstance(CustomApplication.getContext()).getAllListBook();

        mVpChap.addOnPageChangeListener(mOnPageChangeListener);

    }


    @OnClick({R.id.tv_title_toolbar, R.id.ib_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_toolbar:
                showPopupMenu(mTvToolbarTitle);
                break;
            case R.id.ib_complete:
                // Stores the chapter one-based: at mCurrentItem 2, the number 3 is added. The list
                // is saved under the book id and posted. While registered, this activity also
                // receives the post in changeListChapComplete.
                List<Integer> chapCompletes = mCurrentBook.getChapComplete();
                chapCompletes.add(mCurrentItem + 1);
                mCurrentBook.setChapComplete(chapCompletes);
                SavePrefUtil.getInstance().setBookSaved(mCurrentBookId, mCurrentBook);
                hideFab();
                // post event
                EventBus.getDefault().post(new ChangeListChapComlete(mCurrentBook.getChapComplete()));
                break;
        }
    }


    @Override
    public void getExtra() {
        // Both colors fall back to the default pink when the extra is absent.
        colorDark = getIntent().getIntExtra(KeyForReadScreen.KEY_COLOR_DARK_NAME, 0xFFFF4081);
        colorPrimary = getIntent().getExtras().getInt(KeyForReadScreen.KEY_COLOR_PRIMARY_NAME, 0xFFFF4081);
        mCurrentBookId = getIntent().getStringExtra(KeyForReadScreen.KEY_BOOK_ID);
        bookName = getIntent().getStringExtra(KeyForReadScreen.KEY_BOOK_NAME);
        // The chapter extra is a one-based number as text, so "1" becomes index 0. A missing or
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        mCurrentItem = Integer.valueOf(getIntent().getStringExtra(KeyForReadScreen.KEY_CHAP_NUM)) - 1;
    }


    /**
     * Animates the button back to translation 0, its layout position, over 400 ms. showFab instead
     * lifts it by the dm_margin_positive_fab dimension.
     */
    private void hideFab() {
        mFab.animate()
                .translationY(0)
                .setDuration(400)
                .start();
    }

    private void showFab() {
        mFab.animate()
                .translationY(-1 * getResources().getDimensionPixelOffset(R.dimen.dm_margin_positive_fab))
                .setDuration(400)
                .start();
    }

    public int getmCurrentItem() {
        return mCurrentItem;
    }

    void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, mTvToolbarTitle);
        Menu menu = popupMenu.getMenu();
        // Each item's id and order equal its index in bookList, which the click handler uses to
        // find the book again.
        for (int i = 0; i < bookList.size(); i++) {
            menu.add(0, i, i, bookList.get(i).getBookName());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Book book = bookList.get(item.getItemId());
                // Element 0 of the returned pair is used as the primary color and element 1 as the
                // dark color.
                int[] colorStyles = UtilDrawable.getmInstance().getColorStyle(book.getCategory(), book.getMode());
                colorPrimary = colorStyles[0];
                colorDark = colorStyles[1];

                mCurrentBookId = book.getBookId();
                bookName = book.getBookName();
                // A newly chosen book always opens at its first chapter.
                mCurrentItem = 0;
                mTvToolbarTitle.setText(bookName);

                // Must come after mCurrentBookId changes, so the saved or database record of the
                // chosen book is loaded and mCurrentItem is clamped against its chapter total.
                mCurrentBook = getStatusReadingBook();
                showOrHideFab();
                notifyColorStyle();
                changeBook(new ChangeBook(mCurrentBookId, colorPrimary, bookName, mCurrentBook.getIcBibleName(),
                        String.valueOf(mCurrentBook.getMode()), mCurrentBook.getCategory()));
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Reloads the pager for another book. The progress bar is tinted with the new color before
     * onPreExecute shows it. Because mCurrentItem was reset to 0, onPostExecute selects the first
     * chapter.
     */
    private void changeBook(ChangeBook changeBook) {
        colorPrimary = changeBook.getColor();
        mPbRead.getIndeterminateDrawable().setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
        new GetChapAsync().execute(changeBook.getBookId(), changeBook.getBookName(),
                changeBook.getIcBibleName(), changeBook.getMode(), changeBook.getCategory());
    }

    /**
     * Subscriber ChangeChap event
     *
     * @param changeChap the new change chap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChap(ChangeChap changeChap) {
        if (!SavePrefUtil.getInstance().isPremium()){
            showInterstitialAd();
        }
        // The event's chapter order is used directly as the zero-based pager index. The fab is
        // updated before the pager moves.
        mCurrentItem = changeChap.getChapOrder();
        showOrHideFab();
        mVpChap.setCurrentItem(mCurrentItem);
    }

    /**
     * Subscriber change list chap complete
     *
     * @param changeListChapComlete list chap complete change
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeListChapComplete(ChangeListChapComlete changeListChapComlete) {
        // Replaces the cached completion list, so the fab reflects completions posted from
        // elsewhere or from this screen's own button.
        mCurrentBook.setChapComplete(changeListChapComlete.getmListChapComplete());
        showOrHideFab();

    }


    private void showOrHideFab() {
        // A completed chapter hides the fab, and any other case shows it. With no Book loaded, the
        // fab is always shown.
        if (mCurrentBook != null && mCurrentBook.containChapComplete(mCurrentItem + 1)) {
            hideFab();
        } else {
            showFab();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.it_book:
                // The chapter dialog receives the current book's id and title under these keys.
                Bundle bundle = new Bundle();
                bundle.putString(KeyForChooseChapterDialog.KEY_BOOk_ID, mCurrentBookId);
                bundle.putString(KeyForChooseChapterDialog.KEY_BOOK_NAME, bookName);
                ChooseChapterDialogFrg chooseChapterDialogFrg = new ChooseChapterDialogFrg();
                chooseChapterDialogFrg.setArguments(bundle);
                chooseChapterDialogFrg.show(getSupportFragmentManager(), "choose chapter dialog");
                break;
            case R.id.it_share:
                // Shares the one-based chapter with the current book's name and id, both known
                // before the delayed load fills mCurrentBook.
                NavigationUtil.getmInstance().navigateToShareScreen(this,
                        String.valueOf(mCurrentItem + 1), bookName,
                        mCurrentBookId, String.valueOf(1));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only doInBackground runs off the main thread. onPreExecute hides the pager behind the
     * progress bar, and onPostExecute fills the adapter and reveals the pager. Each book change
     * starts a new instance.
     */
    class GetChapAsync extends AsyncTask<String, Void, List<Chap>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mPbRead.setVisibility(View.VISIBLE);
            mVpChap.setVisibility(View.GONE);
        }

        @Override
        protected List<Chap> doInBackground(String... strings) {
            // The five strings are passed in the order they were given to execute.
            return SqliteService.getInstance(CustomApplication.getContext())
                    .getListChap(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }


        @Override
        protected void onPostExecute(List<Chap> chapList) {
            super.onPostExecute(chapList);
            // The adapter gets colorPrimary as it stands when the query finishes. changeBook
            // updates it before executing. The chosen chapter is kept first: a shorter list moves
            // the pager to its last page, and onPageSelected then overwrites mCurrentItem.
            int chosenItem = mCurrentItem;
            mChapterPagerAdapter.setChapListAndColor(chapList, colorPrimary);
            // Restores the chapter from the intent, or index 0 after a book change.
            mVpChap.setCurrentItem(chosenItem);
            // The pager stays hidden for one more second after the data arrives, while the
            // progress bar keeps showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVpChap.setVisibility(View.VISIBLE);
                    mPbRead.setVisibility(View.GONE);
                }
            }, 1000);

        }
    }

    @Override
    public void notifyColorStyle() {
        // set color dark to status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The status bar color takes effect only when the window draws system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorDark);
        }
        mToolbar.setBackgroundColor(colorPrimary);
        mFab.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
        mPbRead.getIndeterminateDrawable().setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public Book getStatusReadingBook() {
        // A Book saved in preferences takes precedence. The database copy is used only when none
        // is saved for this id.
        mCurrentBook = SavePrefUtil.getInstance().getBookSaved(mCurrentBookId);
        mCurrentBook = mCurrentBook == null ? SqliteService.getInstance(CustomApplication.getContext()).getBook(mCurrentBookId) : mCurrentBook;
        // An index equal to the chapter total is one past the end, so it is pulled back. With 50
        // chapters, index 50 becomes 49. Larger values are not clamped.
        if (mCurrentItem == mCurrentBook.getTotalChap()) {
            mCurrentItem -= 1;
        }
        return mCurrentBook;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register subcriber
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events posted while this screen is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
    }




    /**
     * Creates the interstitial and loads one. After each close, another is requested, so a later
     * showInterstitialAd can find one already loaded.
     */
    private void setupAd(){
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(CustomApplication.getContext().getString(R.string.intersititial_ad_unit_id));

        // Load ads into Interstitial Ads
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitialAd(){
        // Shows an ad only when one is loaded and isDivisible20 returns true. mInterstitialAd is
        // null until the delayed setup runs.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            if (SavePrefUtil.getInstance().isDivisible20()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs only once chapters are loaded. The preview joins at most five verses of the current
        // chapter with newlines, so a three-verse chapter gives three lines. It is saved with the
        // one-based chapter number and posted with the current color.
        if (mChapterPagerAdapter.getChapList().size() > 0){
            StringBuilder intro = new StringBuilder();
            List<String> listVeser = mChapterPagerAdapter.getChapList().get(mCurrentItem).getListVeser();
            int numVesesNeedLoad = 5;
            for (int i = 0; i < listVeser.size() && i < numVesesNeedLoad; i++) {
                if (i > 0){
                    intro.append("\n");
                }
                intro.append(listVeser.get(i));
            }
            HomeDisplayingChapter homeDisplayingChapter = new HomeDisplayingChapter(mCurrentBook, intro.toString(), String.valueOf(mCurrentItem + 1));

            SavePrefUtil.getInstance().setHomeDisplayingChapter(homeDisplayingChapter);
            SavePrefUtil.getInstance().setReadEver();
            EventBus.getDefault().post(new NotifyHeaderTop(colorPrimary, homeDisplayingChapter));
        }
        if (!SavePrefUtil.getInstance().isPremium()){
            showInterstitialAd();
        }


        // The slide animation is applied right after the activity finishes.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);

    }




    /**
     * This event happen when user swipe chapter for change chapter
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // The last scroll state reported by onPageScrollStateChanged, read 800 ms after a page is
        // selected.
        int currentState;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // The index and fab update at once, even if the swipe has not settled.
            mCurrentItem = position;
            showOrHideFab();

            // After 800 ms, the fragment load and the interstitial run only if the pager is idle.
            // If another drag is in progress by then, this selection skips both.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentState == ViewPager.SCROLL_STATE_IDLE) {
                        // The fragment for this position may not be registered, hence the null
                        // check.
                        ChapterFrg currentChapterFrg = (ChapterFrg) mChapterPagerAdapter.getmRegisteredFragments().get(position);
                        if (currentChapterFrg != null) {
                            currentChapterFrg.getData();
                        }

                        if (!SavePrefUtil.getInstance().isPremium()) {
                            showInterstitialAd();
                        }


                    }
                }
            }, 800);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            currentState = state;
        }
    };

}
