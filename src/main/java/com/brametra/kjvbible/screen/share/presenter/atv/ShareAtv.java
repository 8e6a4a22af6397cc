/*
 * Screen that turns one verse into a shareable card: a background image with the quoted verse and
 * its reference on top. onCreate reads the launch extras, binds views, fills a horizontal
 * background picker and a vertical verse list from the chapter in SqliteService, and colours the
 * screen from the first background through Palette. While resumed it listens on EventBus.
 * ChangeHeader swaps the image and colours, and ChangeVerse swaps the text and toggles the label,
 * the share button and the copy/save items. The share button writes the card layout through
 * FileUtil and sends it with ACTION_SEND. Ads load 100 ms after creation, and an interstitial may
 * show on back for non-premium users.
 */
package com.brametra.kjvbible.screen.share.presenter.atv;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.FileUtil;
import com.brametra.kjvbible.common.view.BaseAdAtv;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetIntentExtra;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;
import com.brametra.kjvbible.screen.share.event.ChangeHeader;
import com.brametra.kjvbible.screen.share.event.ChangeVerse;
import com.brametra.kjvbible.screen.share.presenter.adapter.RecyclerAdapterBg;
import com.brametra.kjvbible.screen.share.presenter.adapter.VerseAdapter;
import com.brametra.kjvbible.screen.share.presenter.bundle.KeyForShareScreen;
import com.brametra.kjvbible.screen.share.presenter.interfc.ISetChapter;
import com.brametra.kjvbible.screen.share.presenter.interfc.ISetListImgShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareAtv extends BaseAdAtv implements ISetListImgShare,
        IGetIntentExtra, ISetChapter, IColorStyle {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.fab_share)
    FloatingActionButton mFabShare;
    @BindView(R.id.rl_text_share)
    RelativeLayout mRlTextShare;
    @BindView(R.id.rv_chapter)
    RecyclerView mRvChapter;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.rv_bg)
    RecyclerView mRvBg;
    @BindView(R.id.tv_chapter)
    TextView mTvVerseChapter;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    /**
     * Launch extras, all held as strings. verseNum is 1-based and must parse as an int.
     */
    private String bookId;
    private String bookName;
    private String chapNum;
    private String verseNum;
    /**
     * Set in setChapter; its verse list feeds both the adapter and the quoted text.
     */
    private Chap mChap;
    private VerseAdapter mVerseAdapter;
    protected AdView mAdView;
    /**
     * Created in setupAd about 100 ms after onCreate and null until then; showInterstitialAd
     * checks for that.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atv_share);
        // Needs an extras bundle. This call must precede setChapter, which reads bookId, chapNum
        // and verseNum.
        getExtra();
        // Binding follows setContentView and comes before every call below that touches the bound
        // views.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the slide animation and the interstitial check
                // also apply to the toolbar arrow.
                onBackPressed();
            }
        });

        setListImgShare();
        setChapter();
        // Initial colours come from entry 0 of the same image array the picker uses.
        notifyColorStyle();

        // load ads shortly after the screen is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper 100 ms later. The banner loads only when one exists; the
                // interstitial is always set up.
                AdRequest adRequest = new AdRequest.Builder().build();
                if (mAdView != null) {
                    mAdView.loadAd(adRequest);
                }
                setupAd();
            }
        }, 100);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed only while in the foreground, so ChangeHeader and ChangeVerse posts made
        // while paused never reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListImgShare() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvBg.setLayoutManager(linearLayoutManager);
        mRvBg.setAdapter(new RecyclerAdapterBg(this));
    }

    @Override
    public void getExtra() {
        // Reads the keys chapter_num, book, id and verse_num; any absent key leaves its field
        // null.
        Bundle bundle = getIntent().getExtras();
        chapNum = bundle.getString(KeyForShareScreen.KEY_CHAP_NUM);
        bookName = bundle.getString(KeyForShareScreen.KEY_BOOK_NAME);
        bookId = bundle.getString(KeyForShareScreen.KEY_BOOK_ID);
        verseNum = bundle.getString(KeyForShareScreen.KEY_VERSE_NUM);
    }

    @Override
    public void setChapter() {
        // Loads the chapter from the singleton database service on the calling main thread.
        mChap = SqliteService.getInstance(CustomApplication.getContext()).getChap(bookId, chapNum);
        // Integer.valueOf throws NumberFormatException on a non-numeric verse_num.
        mVerseAdapter = new VerseAdapter(mChap.getListVeser(), chapNum, bookName, Integer.valueOf(verseNum));
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvChapter.setLayoutManager(linearLayoutManager);
        mRvChapter.setAdapter(mVerseAdapter);
        mRvChapter.scrollToPosition(Integer.valueOf(verseNum) - 1);

        // Verse n sits at index n - 1, so verse_num "16" quotes element 15. Concatenation turns
        // the Html.fromHtml result into plain text, so tags are parsed out and their styling is
        // lost.
        mTvShare.setText("\"" + Html.fromHtml(mChap.getListVeser().get(Integer.valueOf(verseNum) - 1)) +
                "\"");
        // Reference label: book "Genesis", chapter "1", verse "3" gives Genesis:1:3.
        mTvVerseChapter.setText(bookName + ":" + chapNum + ":" + verseNum);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Copy and save appear only while the reference label is visible. changeVerse hides the
        // label for an empty reference and calls invalidateOptionsMenu so these items are rebuilt.
        menu.findItem(R.id.it_copy).setVisible(mTvVerseChapter.getVisibility() == View.VISIBLE);
        menu.findItem(R.id.it_save).setVisible(mTvVerseChapter.getVisibility() == View.VISIBLE);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Copies the quoted verse and the reference joined by a newline, and passes the
            // reference alone as the second argument.
            case R.id.it_copy:
                // do copy
                FileUtil.getmInstance().copyToClipBoard(mTvShare.getText() + "\n" + mTvVerseChapter.getText(),
                        mTvVerseChapter.getText() + "");
                break;
            case R.id.it_save:
                // do save bitmap to storage
                FileUtil.getmInstance().saveBitmapToFile(mRlShare);
                break;
        }

        // Always delegates afterwards, so the superclass also sees copy and save.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void notifyColorStyle() {
        // Same image array as the picker; only entry 0 is read here.
        final TypedArray itArrImgBg = CustomApplication.getContext().getResources().obtainTypedArray(R.array.arr_it_img_bg);

        // Applies the same three colours as changeHeader. Dark vibrant goes to the status bar,
        // vibrant to the button tint, and dark vibrant with alpha forced to 0xA0 behind the text:
        // 0xFF123456 masks to 0x00123456, and OR 0xA0000000 gives 0xA0123456, about 63% opaque.
        // With no swatch the fallback 0 becomes 0xA0000000, translucent black.
        Palette.PaletteAsyncListener paletteAsyncListener = new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                // set status bar
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setStatusBarColor takes effect only once this flag is set, and the call
                    // exists only from API 21.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(palette.getDarkVibrantColor(Color.TRANSPARENT));
                }

                // set background icon
                mFabShare.setBackgroundTintList(ColorStateList.valueOf(palette.getVibrantColor(Color.TRANSPARENT)));

                // set background text content
                mRlTextShare.setBackgroundColor((palette.getDarkVibrantColor(Color.TRANSPARENT) & 0x00ffffff) | 0xa0000000);
            }
        };

        // If decoding yields no usable bitmap, Palette is skipped and the colours stay as the
        // layout defines them.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), itArrImgBg.getResourceId(0, -1));
        itArrImgBg.recycle();
        if (bitmap!=null && !bitmap.isRecycled()) {
            Palette.from(bitmap).generate(paletteAsyncListener);
        }
    }

    @OnClick(R.id.fab_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_share:
                // Called before getFile() is read for the Uri, so whatever file it writes exists
                // when the chooser opens.
                FileUtil.getmInstance().writeBitmapToFile(mRlShare);

                // do share
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(FileUtil.getmInstance().getFile()));
                startActivity(Intent.createChooser(intent, "Share image using"));
                break;
        }
    }

    /**
     * Delivered on the main thread because it touches views. The drawable id reloads the header
     * image, and the colours restyle the status bar, button and text backing with the same 0xA0
     * alpha rule as notifyColorStyle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHeader(ChangeHeader changeHeader) {
        Glide.with(this).load(changeHeader.getResId()).into(mImgShare);

        // set status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(changeHeader.getColorDark());
        }

        // set background icon
        mFabShare.setBackgroundTintList(ColorStateList.valueOf(changeHeader.getColorVibrant()));

        // set background text content
        mRlTextShare.setBackgroundColor((changeHeader.getColorDark() & 0x00ffffff) | 0xa0000000);
    }

    /**
     * Scales the button to zero over 200 ms. Visibility is unchanged, so it still occupies its
     * layout slot.
     */
    private void hideFab() {
        ViewPropertyAnimator animator = mFabShare.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(200);
        animator.start();
    }

    /**
     * Restores full scale over 200 ms; changeVerse calls it only when the label goes from GONE to
     * VISIBLE.
     */
    private void showFab() {
        ViewPropertyAnimator animator = mFabShare.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(200);
        animator.start();
    }

    /**
     * Replaces the quoted text and label. The reference is read with isEmpty, so events reaching
     * this handler need a non-null one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVerse(ChangeVerse changeVerse) {
        mTvShare.setText(changeVerse.getmVerseShare());
        invalidateOptionsMenu();

        // An empty reference hides both the button and the label, which also removes copy and save
        // once the menu is rebuilt.
        if (changeVerse.getmVerseChapter().isEmpty()) {
            hideFab();
            mTvVerseChapter.setVisibility(View.GONE);
        } else {
            // Acts only on the GONE to VISIBLE transition, so a run of non-empty verses does not
            // replay the show animation.
            if (mTvVerseChapter.getVisibility() == View.GONE) {
                mTvVerseChapter.setVisibility(View.VISIBLE);
                showFab();
            }

            mTvVerseChapter.setText(changeVerse.getmVerseChapter());
        }
    }

    /**
     * Shows the interstitial only when it exists, has finished loading and
     * SavePrefUtil.isDivisible20() holds. Otherwise the back press goes ahead without an ad.
     */
    private void showInterstitialAd() {
        // show ad
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && SavePrefUtil.getInstance().isDivisible20()) {
            mInterstitialAd.show();
        }

    }

    /**
     * Creates the interstitial with the ad unit id from resources, requests the first ad, and
     * requests a new one after each close so one can be ready for the next back press.
     */
    private void setupAd() {
        // interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(CustomApplication.getContext().getString(R.string.intersititial_ad_unit_id));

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Premium users skip the interstitial check entirely.
        if (!SavePrefUtil.getInstance().isPremium()) {
            showInterstitialAd();
        }
        // Follows super.onBackPressed, which finishes the activity, so this sets the slide used
        // for the exit.
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }
}
