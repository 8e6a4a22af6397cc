/*
 * Shows the verses of one chapter as one page of the ReadAtv pager. onCreate reads the parcelled
 * Chap, the color and the page position from the arguments. onActivityCreated tints the progress
 * bar and builds the verse adapter only when this page is the pager's current item. Until getData
 * runs, the adapter stays null, so onResume and onPause skip it. Once it is built, the adapter's
 * onResume and onPause follow the fragment's own lifecycle.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.read.presenter.adapter.ChapterVerseAdapter;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.read.presenter.bundle.KeyForChapterScreen;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetIntentExtra;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;

public class ChapterFrg extends BaseFragment implements IGetIntentExtra, IColorStyle {
    @BindView(R.id.rv_chapter)
    RecyclerView mRvChapter;

    ChapterVerseAdapter mChapVerseAdapter;
    @BindView(R.id.pb_chapter)
    ProgressBar mPbChapter;
    /**
     * Page color from the arguments; it tints the spinner and is handed to the verse adapter.
     */
    private int color;
    /**
     * This page's index in the pager, compared with the activity's current item.
     */
    private int positionInVp;

    Chap chap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here, before any view exists, means chap, color and position are
        // ready by onActivityCreated; a fragment created without arguments fails on this call.
        getExtra();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_chapter, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be a ReadAtv, because the position check below casts the activity to it.
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the progress bar is already bound.
        notifyColorStyle();
        // Only load the page currently shown in the pager
        if (positionInVp == ((ReadAtv) getActivityReference()).getmCurrentItem()){
            getData();
        }
    }

    /**
     * Builds a vertical list and a fresh adapter from the chapter's verses, order, book name, id,
     * icon, mode and category, plus the page color. It then starts the adapter itself, so a page
     * loaded after the fragment has resumed is still started.
     */
    public void getData() {
        mRvChapter.setLayoutManager(new LinearLayoutManager(getActivityReference(), LinearLayoutManager.VERTICAL, false));
        mChapVerseAdapter = new ChapterVerseAdapter(chap.getListVeser(), chap.getChapterOrder(), color, chap.getBookName(), chap
                .getBookId(),chap.getIcBibleName(),chap.getMode(),chap.getCategory());
        mRvChapter.setAdapter(mChapVerseAdapter);
        mChapVerseAdapter.onResume();
    }

    @Override
    public void getExtra() {
        chap = getArguments().getParcelable(KeyForChapterScreen.KEY_CHAPTER);
        color = getArguments().getInt(KeyForChapterScreen.KEY_COLOR);
        positionInVp = getArguments().getInt(KeyForChapterScreen.KEY_POSITION);
    }

    @Override
    public void notifyColorStyle() {
        // SRC_ATOP paints the page color over the spinner's drawable, keeping its shape.
        mPbChapter.getIndeterminateDrawable().setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after a pause (e.g. back from the share screen), so saved notes show.
        if (mChapVerseAdapter != null) {
            mChapVerseAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null for a page that was never loaded, so the pause call is skipped then.
        if (mChapVerseAdapter != null) {
            mChapVerseAdapter.onPause();
        }
    }
}
