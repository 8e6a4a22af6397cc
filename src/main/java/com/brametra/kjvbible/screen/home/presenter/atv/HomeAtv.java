/*
 * Hosts the drawer and routes app-wide events. onCreate sets up the layout, the first fragments
 * and the billing helper, and registers with EventBus until onDestroy. Menu taps (PosItemClick)
 * swap the content fragment, and ToggleMenu opens or closes the drawer. ItemClickRemoveAd starts
 * the remove-ads purchase; on success the premium flag is saved and RemoveAd is posted. Every
 * handler runs on the main thread.
 */
package com.brametra.kjvbible.screen.home.presenter.atv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.iap.util.IabHelper;
import com.brametra.kjvbible.iap.util.IabResult;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bibleapp.frg.TheBibleFrg;
import com.brametra.kjvbible.screen.bookmark.frg.BookmarkNotesFrg;
import com.brametra.kjvbible.screen.bookprogress.frg.MyProgressFrg;
import com.brametra.kjvbible.screen.home.event.ItemClickRemoveAd;
import com.brametra.kjvbible.screen.home.event.RemoveAd;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;
import com.brametra.kjvbible.screen.home.presenter.frg.HomeFrg;
import com.brametra.kjvbible.screen.menu.event.PosItemClick;
import com.brametra.kjvbible.screen.menu.view.SideMenuFrg;
import com.brametra.kjvbible.verse.presenter.frg.VerseFrg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: a drawer with the side menu beside a content area that shows the screen chosen in
 * the menu, starting with the daily verses.
 */
public class HomeAtv extends AppCompatActivity {
    /**
     * Product id passed to the billing helper for the remove-ads purchase.
     */
    private static final String SKU_REMOVE_AD = "remove_ad";

    DrawerLayout mDrawerLayout;

    IabHelper mIabHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atv_home);
        // Set before the EventBus registration below, since the handlers use it.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // After a recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new HomeFrg())
                    .add(R.id.fl_menu, new SideMenuFrg())
                    .commit();
        }
        mIabHelper = new IabHelper(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toggleMenu(ToggleMenu event) {
        // START follows the layout direction, so the same drawer toggles in left-to-right and
        // right-to-left locales.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Menu rows 0 to 4 each replace the content with their screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeScreen(PosItemClick event) {
        Fragment fragment;
        // Example: position 2 builds a new MyProgressFrg; tapping the row already shown still
        // makes a fresh fragment.
        switch (event.getPosiion()) {
            case 0:
                fragment = new HomeFrg();
                break;
            case 1:
                fragment = new BookmarkNotesFrg();
                break;
            case 2:
                fragment = new MyProgressFrg();
                break;
            case 3:
                fragment = new TheBibleFrg();
                break;
            case 4:
                fragment = new VerseFrg();
                break;
            // Other positions leave the content and the drawer as they are.
            default:
                return;
        }
        // Replaced without a back-stack entry, so Back does not return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Buys the remove-ads product; an unpaid answer only shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void purchaseRemoveAd(ItemClickRemoveAd event) {
        // Only a true click flag starts the flow; a false one is ignored.
        if (event.isClick()) {
            mIabHelper.launchPurchaseFlow(this, SKU_REMOVE_AD, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result) {
                    if (result.isFailure()) {
                        Toast.makeText(HomeAtv.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Saved before posting, so a subscriber that reads the premium flag while
                    // handling RemoveAd already sees true.
                    SavePrefUtil.getInstance().savePremium(true);
                    EventBus.getDefault().post(new RemoveAd(true));
                }
            });
        }
    }
}
