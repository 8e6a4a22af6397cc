/*
 * Dialog that lists one book's chapters with their completed marks and switches between a display
 * mode and an edit mode. The book id comes from the arguments. The book is read from saved
 * preferences, or from SQLite if nothing is saved. Edit mode shows a cancel button, an Update
 * button and a tick-all box. Cancel reloads the saved book, while Update saves mCurrentBook and
 * posts a copy of its completed list. The dialog is registered with EventBus between onResume and
 * onPause, and while registered it reacts to CloseDialog and ChangeTotalChapComplete events.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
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
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.read.presenter.adapter.ChapAdapter;
import com.brametra.kjvbible.screen.read.presenter.bundle.KeyForChooseChapterDialog;
import com.brametra.kjvbible.screen.read.presenter.event.CancelDialog;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeListChapComlete;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeTotalChapComplete;
import com.brametra.kjvbible.screen.read.presenter.event.CloseDialog;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IGetStatusReadingBook;
import com.brametra.kjvbible.screen.read.presenter.interfc.IMode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseChapterDialogFrg extends AppCompatDialogFragment implements IMode, IGetStatusReadingBook,
    IColorStyle {
    @BindView(R.id.choose_chap_dialog_img_ic)
    ImageView mImgIc;
    @BindView(R.id.choose_chap_dialog_tv_book)
    TextView mTvBookTitle;
    @BindView(R.id.choose_chap_dialog_rv)
    RecyclerView mRvChapter;
    @BindView(R.id.choose_chap_dialog_tv_close)
    TextView mTvClose;
    @BindView(R.id.choose_chap_dialog_img_edit)
    ImageView mImgEdit;
    @BindView(R.id.choose_chap_dialog_cb)
    AppCompatCheckBox mCbTickTitle;
    @BindView(R.id.choose_chap_dialog_tv_update)
    TextView mTvUpdate;
    @BindView(R.id.choose_chap_dialog_tv_number_read_chap)
    TextView mTvNumberReadChap;

    private ChapAdapter mChapterAdapter;
    /**
     * First entry of the color style for the book's category and mode; it tints the buttons, the
     * checkbox and the chapter adapter.
     */
    private int colorPrimary;
    private String mCurrentId;

    /**
     * Replaced each time getStatusReadingBook runs, so edits that were never saved are lost on
     * reload.
     */
    private Book mCurrentBook;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be in the arguments; every later load of the book uses it.
        mCurrentId = getArguments().getString(KeyForChooseChapterDialog.KEY_BOOk_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, so this comes
        // ahead of inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.frg_dialog_choose_chap, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lines below all read mCurrentBook, so an id found in neither preferences nor SQLite
        // fails here with a null book.
        mCurrentBook = getStatusReadingBook();
        colorPrimary =
            UtilDrawable.getmInstance().getColorStyle(mCurrentBook.getCategory(), mCurrentBook.getMode())[0];
        Glide.with(this)
            .load(UtilDrawable.getmInstance().getDrawableId(mCurrentBook.getIcBibleName()))
            .placeholder(R.drawable.ic_place_holder)
            .into(mImgIc);
        mTvBookTitle.setText(mCurrentBook.getBookName());
        // The adapter gets the chapter count and the book's own completed list, so ticks made in
        // edit mode change that same list.
        mChapterAdapter = new ChapAdapter(mCurrentBook.getTotalChap(), mCurrentBook.getChapComplete(), colorPrimary);
        mRvChapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvChapter.setAdapter(mChapterAdapter);

        // Called only after colorPrimary is set; any earlier, it would still be 0, which is fully
        // transparent.
        notifyColorStyle();

        // Only back or outside-touch cancels reach this listener; the close button calls dismiss,
        // which does not cancel.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new CancelDialog(true));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events posted while the dialog is paused are not delivered, because it is unregistered
        // from onPause until the next onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.choose_chap_dialog_tv_close, R.id.choose_chap_dialog_img_edit, R.id.choose_chap_dialog_cb, R.id
        .choose_chap_dialog_tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_chap_dialog_tv_close:
                // In edit mode this button cancels the edit and restores the saved state
                if (mTvClose.getText()
                            .toString()
                            .equals(CustomApplication.getContext().getString(R.string.cancel_upper))) {
                    // Order matters: the header returns to display mode, the saved book is
                    // reloaded, the adapter gets the reloaded list, and only then is the adapter
                    // switched. For example, if chapter 3 was ticked during editing, the reloaded
                    // list lacks it again.
                    switchMode(ChapAdapter.ChapMode.DISPLAY);
                    mCurrentBook = getStatusReadingBook();
                    mChapterAdapter.setListChapComplete(mCurrentBook.getChapComplete());
                    mChapterAdapter.switchMode(ChapAdapter.ChapMode.DISPLAY);
                } else {
                    dismiss();
                    // Posted after dismiss so that other registered subscribers also learn the
                    // dialog closed.
                    EventBus.getDefault().post(new CloseDialog(true));
                }
                break;

            case R.id.choose_chap_dialog_img_edit:
                // The header and the adapter are switched separately, and every call site here
                // switches both.
                switchMode(ChapAdapter.ChapMode.EDIT);
                mChapterAdapter.switchMode(ChapAdapter.ChapMode.EDIT);
                break;

            case R.id.choose_chap_dialog_cb:
                // Passes the checkbox's new checked state to the adapter.
                mChapterAdapter.setTick(mCbTickTitle.isChecked());
                break;

            case R.id.choose_chap_dialog_tv_update:
                switchMode(ChapAdapter.ChapMode.DISPLAY);
                mChapterAdapter.switchMode(ChapAdapter.ChapMode.DISPLAY);
                // Saves mCurrentBook as is; the adapter is assumed to have edited its completed
                // list in place, since no list is read back here. Receivers get a copy, which a
                // later tick-all in this dialog leaves alone.
                SavePrefUtil.getInstance().setBookSaved(mCurrentId, mCurrentBook);
                EventBus.getDefault().post(new ChangeListChapComlete(new ArrayList<>(mCurrentBook.getChapComplete())));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(CloseDialog closeDialog) {
        if (closeDialog.isClose()) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTotalChapComplete(ChangeTotalChapComplete changeTotalChapComplete) {
        mTvNumberReadChap.setText(CustomApplication.getContext()
                                      .getString(R.string.numb_read_chapter,
                                          changeTotalChapComplete.getTotalChapComplete(),
                                          mCurrentBook.getTotalChap()));
        mCbTickTitle.setChecked(changeTotalChapComplete.getTotalChapComplete() == mCurrentBook.getTotalChap());
    }

    @Override
    public void switchMode(ChapAdapter.ChapMode chapMode) {
        switch (chapMode) {
            case EDIT:
                mTvClose.setText(CustomApplication.getContext().getString(R.string.cancel_upper));
                mTvUpdate.setVisibility(View.VISIBLE);
                mImgEdit.setVisibility(View.GONE);
                mCbTickTitle.setVisibility(View.VISIBLE);
                break;
            case DISPLAY:
                mTvClose.setText(CustomApplication.getContext().getString(R.string.close_upper));
                mTvUpdate.setVisibility(View.GONE);
                mImgEdit.setVisibility(View.VISIBLE);
                mCbTickTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public Book getStatusReadingBook() {
        mCurrentBook = SavePrefUtil.getInstance().getBookSaved(mCurrentId);
        return mCurrentBook == null ? SqliteService.getInstance(CustomApplication.getContext()).getBook(mCurrentId) :
            mCurrentBook;
    }

    @Override
    public void notifyColorStyle() {
        mTvClose.setTextColor(colorPrimary);
        mTvUpdate.setTextColor(colorPrimary);

        // The color list maps checked to colorPrimary and unchecked to the muted text color.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        int[] colors = new int[]{colorPrimary, getResources().getColor(R.color.color_txt_last_content)};

        // Below API 21 only the checkbox's button is tinted. Above 21 the ripple background is
        // also recolored, which requires that background to be a RippleDrawable. On exactly 21 the
        // background is made transparent and the button gets no tint.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            mCbTickTitle.setSupportButtonTintList(new ColorStateList(states, colors));
        } else
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            ((RippleDrawable) mCbTickTitle.getBackground()).setColor(new ColorStateList(states, colors));
            mCbTickTitle.setSupportButtonTintList(new ColorStateList(states, colors));
        } else{
            mCbTickTitle.setBackgroundColor(mCbTickTitle.getResources()
                .getColor(android.R.color.transparent));
        }
    }
}
