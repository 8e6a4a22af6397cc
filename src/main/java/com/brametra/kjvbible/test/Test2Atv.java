/*
 * Test screen that lists the numbers 0 to 99 in a ListView below an inflated header, with a scroll
 * listener that moves the header's image. During a scroll the listener takes the top visible child
 * and, when it is a RelativeLayout, sets the image's top margin from the header's position. The
 * margin is zero while the header top is at or below the list top, and larger once the header
 * starts leaving the screen.
 */
package com.brametra.kjvbible.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brametra.kjvbible.R;

import java.util.ArrayList;
import java.util.List;

public class Test2Atv extends AppCompatActivity {

    private ListView mLv;
    private TestAdapter mTestAdapter;
    private View header;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.test2_atv);

        mLv = findViewById(R.id.lv);
        header = LayoutInflater.from(Test2Atv.this).inflate(R.layout.header ,null);
        mToolbar = findViewById(R.id.toolbar);

        mToolbar.setTitle("Test Activity");


        // Added before setAdapter so the header sits at the top of the list, ahead of the 100
        // items.
        mLv.addHeaderView(header);

        // Insert data
        List<String> list = new ArrayList<>();
        for(int i = 0 ; i < 100 ; i++) {
            list.add(String.valueOf(i));
        }
        mTestAdapter = new TestAdapter(list ,Test2Atv.this);
        mLv.setAdapter(mTestAdapter);

        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Holds the last state from onScrollStateChanged; it starts at 0, the value of
            // SCROLL_STATE_IDLE, so onScroll does nothing until the first scroll begins.
            int mScrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Ignores onScroll calls made while the list is idle, such as those after layout,
                // so the margin changes only during scrolling.
                if(mScrollState == SCROLL_STATE_IDLE) { return; }

                // Child 0 is the top-most visible row, and it is the header only while the header
                // is still on screen.
                View mHeader = view.getChildAt(0);
                if(mHeader == null) { return; }

                if(mHeader instanceof RelativeLayout) {
                    TextView rlTv = mHeader.findViewById(R.id.rl_tv);
                    ImageView img = mHeader.findViewById(R.id.img);

                    int mHeaderTop      = mHeader.getTop();
                    int mHeaderHeight   = mHeader.getHeight();
                    int rlTvHeight      = rlTv.getHeight();

                    int mMargin = 0;
                    if(mHeaderTop < 0) {
                        // Example: with the header top at -10 and rl_tv 200 px high, the margin is
                        // 240. With rl_tv 300 px, the header 500 px and the image 200 px, it is
                        // 500 - 200 = 300, which aligns the image's bottom with the header's
                        // bottom.
                        mMargin = rlTvHeight < 240 ? 240 : mHeaderHeight - img.getHeight();

                    }

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                    layoutParams.topMargin = mMargin;
                    // The new topMargin takes effect only after a layout pass, so one is requested
                    // here.
                    mHeader.requestLayout();
                }
            }
        });
    }
}
