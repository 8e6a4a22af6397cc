/*
 * Shows saved bookmarks and notes as a two-column staggered grid, or a no-saves card when there
 * are none. onCreateView inflates the layout and binds the views. onActivityCreated then sets up
 * the toolbar, schedules the grid build on mHandler and registers for EventBus events. notifyData
 * and removeAd react to posted events on the main thread. onDestroy cancels the pending build,
 * releases the adapter and unregisters, so it must follow onActivityCreated.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.view.BaseAdFrg;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookmark.adapter.BookmarkAdapter;
import com.brametra.kjvbible.screen.bookmark.event.NotifyData;
import com.brametra.kjvbible.screen.home.event.RemoveAd;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkNotesFrg extends BaseAdFrg {
    /**
     * Null until the delayed grid setup runs; onDestroy checks for that before calling onDestroy
     * on it.
     */
    BookmarkAdapter bookmarkAdapter;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private final Handler mHandler = new Handler();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_verse_bookmark)
    RecyclerView mRvVerseBookmark;
    @BindView(R.id.carv_no_save)
    CardView mCardviewNoSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_bookmark, container, false);
        // Fills the three bound fields from the inflated view; they must be set before
        // onActivityCreated touches them.
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Premium users get the ad view hidden here, before super.onActivityCreated runs.
        if (SavePrefUtil.getInstance().isPremium()) {
            mAdView.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);

        //Setting menu for Activity
        ((AppCompatActivity) getActivityReference()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivityReference()).getSupportActionBar().setTitle(CustomApplication.getContext().getString(R.string.bookmark));

        //Handle menu
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open Menu by EventBus
                EventBus.getDefault().post(new ToggleMenu());
            }
        });

        // Grid setup is posted 350 ms later on the main thread, so the list stays unset for that
        // time and bookmarkAdapter stays null until it runs; onDestroy drops it if still waiting.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Set layout to recycler View
                mRvVerseBookmark.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
                bookmarkAdapter = new BookmarkAdapter();
                // Called before the length check, so the empty test sees the collection as
                // onResume leaves it.
                bookmarkAdapter.onResume();
                // Example: zero entries shows the card and hides the grid; one or more entries
                // does the reverse.
                if (bookmarkAdapter.getCollectionBookmarkAndNotes().length > 0) {
                    mCardviewNoSave.setVisibility(View.GONE);
                    mRvVerseBookmark.setVisibility(View.VISIBLE);
                }
                else {
                    mRvVerseBookmark.setVisibility(View.GONE);
                    mCardviewNoSave.setVisibility(View.VISIBLE);
                }
                //set adapt for recycler view
                mRvVerseBookmark.setAdapter(bookmarkAdapter);
            }
        }, 350);

        //Register event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(NotifyData data) {
        // Reads the saved bookmark map from SavePrefUtil rather than the adapter, and only toggles
        // visibility; a false flag leaves the views as they are.
        if (data.isNotify()) {
            if (SavePrefUtil.getInstance().getHashmapBookmarkAndNotes().getmHashmapBookmark().values().toArray().length == 0) {
                mRvVerseBookmark.setVisibility(View.GONE);
                mCardviewNoSave.setVisibility(View.VISIBLE);
            }
            else {
                mCardviewNoSave.setVisibility(View.GONE);
                mRvVerseBookmark.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending runnable, so the grid build cannot run against a
        // destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        if (bookmarkAdapter != null) {
            bookmarkAdapter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAd(RemoveAd ad) {
        // Only hides; a false flag never shows the ad view again.
        if (ad.isRemoveAd()) {
            mAdView.setVisibility(View.GONE);
        }
    }

}
