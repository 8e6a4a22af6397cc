/*
 * Supplies one chapter page fragment for each chapter in the list, passing it the chapter, the
 * colour and its position as arguments. getItemPosition always answers POSITION_NONE, so every
 * notifyDataSetChanged, such as the one in setChapListAndColor, drops all current pages and
 * rebuilds them from the new list and colour. A sparse array tracks the live fragments by position
 * so that callers can reach them.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.brametra.kjvbible.screen.read.presenter.bundle.KeyForChapterScreen;
import com.brametra.kjvbible.screen.read.presenter.frg.ChapterFrg;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;

import java.util.ArrayList;
import java.util.List;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    private List<Chap> chapList = new ArrayList<>();
    /**
     * Filled in instantiateItem and emptied position by position in destroyItem, so it holds only
     * the pages the pager currently keeps.
     */
    private SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();
    private int color;

    public ChapterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ChapterPagerAdapter(FragmentManager fm, List<Chap> chapList, int color) {
        super(fm);
        this.chapList = chapList;
        this.color = color;
    }

    public SparseArray<Fragment> getmRegisteredFragments() {
        return mRegisteredFragments;
    }

    public void setChapListAndColor(List<Chap> chapList, int color) {
        this.color = color;
        this.chapList = chapList;
        notifyDataSetChanged();
    }

    public List<Chap> getChapList() {
        return chapList;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made on each call. The chapter goes in as a Parcelable, so Chap must
        // implement it.
        Fragment mFragment = new ChapterFrg();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(KeyForChapterScreen.KEY_CHAPTER, chapList.get(position));
        mBundle.putInt(KeyForChapterScreen.KEY_COLOR, color);
        mBundle.putInt(KeyForChapterScreen.KEY_POSITION, position);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        return chapList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        mRegisteredFragments.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent returns either a restored fragment or a newly made one, and recording it here
        // covers both cases.
        Fragment fragment = (ChapterFrg) super.instantiateItem(container, position);
        mRegisteredFragments.put(position,fragment);
        return fragment;
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
