/*
 * Shows one row per chapter, numbered from 1 to total, each labelled completed or incomplete, and
 * keeps a shared list of completed chapter numbers in step with the rows. In display mode a row
 * tap posts events to open that chapter and close the dialog. In edit mode a check box appears and
 * taps toggle completion. Each change goes through the holder's onComplete, which edits the list
 * and posts the new completed count. The list is held by reference, so setTick and row taps change
 * the caller's list too.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeChap;
import com.brametra.kjvbible.screen.read.presenter.event.ChangeTotalChapComplete;
import com.brametra.kjvbible.screen.read.presenter.event.CloseDialog;
import com.brametra.kjvbible.screen.read.presenter.interfc.IColorStyle;
import com.brametra.kjvbible.screen.read.presenter.interfc.IComplete;
import com.brametra.kjvbible.screen.read.presenter.interfc.IMode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChapAdapter extends RecyclerView.Adapter<ChapAdapter.ChapHolder> {

    public static enum ChapMode {
        DISPLAY, EDIT
    }

    /**
     * The number of rows. The row at position p shows chapter p + 1.
     */
    private int total;
    private List<Integer> listChapComplete;   // 1-based chapter numbers, 1..total
    private int colorPrimary;
    private ChapMode mode = ChapMode.DISPLAY;
    /**
     * While true, bound rows are marked complete whatever the list holds. Any row turned
     * incomplete clears it.
     */
    private boolean isTickAll;

    public ChapAdapter(int total, List<Integer> listChapComplete, int colorPrimary) {
        this.colorPrimary = colorPrimary;
        this.total = total;
        this.listChapComplete = listChapComplete;
    }

    public void setListChapComplete(List<Integer> listChapComplete) {
        this.listChapComplete = listChapComplete;
        // A restored list replaces any tick-all, so rows show the list again.
        isTickAll = false;
        notifyDataSetChanged();
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public List<Integer> getListChapComplete() {
        return listChapComplete;
    }

    public void switchMode(ChapMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Rewrites the list in place instead of replacing it, so anyone holding the same list sees the
     * change. With total 3, ticking all gives [1, 2, 3] and unticking gives an empty list. The
     * rows then rebind with the new flag.
     */
    public void setTick(boolean isTickAll) {
        if (isTickAll) {
            listChapComplete.clear();
            for (int i = 0; i < total; i++) {
                listChapComplete.add(i + 1);
            }
        } else {
            listChapComplete.clear();
        }
        this.isTickAll = isTickAll;
        notifyDataSetChanged();
    }

    @Override
    public ChapHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        return new ChapHolder(view);
    }

    /**
     * Binding also runs onComplete, which may add this chapter to the list or remove it, and posts
     * a count event. Each bind therefore brings the list back in line with the row's state.
     */
    @Override
    public void onBindViewHolder(ChapHolder holder, int position) {
        holder.switchMode(mode);

        // Position 0 shows chapter 1.
        holder.mTvChapNumber.setText(CustomApplication.getContext().getString(R.string.chapter_number, String.valueOf(position + 1)));

        if (isTickAll) {
            holder.onComplete(true);
        } else {
            holder.onComplete(listChapComplete.contains(position + 1));
        }
    }

    @Override
    public int getItemCount() {
        return total;
    }

    public class ChapHolder extends RecyclerView.ViewHolder implements IMode, IComplete, IColorStyle {
        @BindView(R.id.rl_item_chapter)
        RelativeLayout mRlItemChapter;
        @BindView(R.id.tv_chap_number)
        TextView mTvChapNumber;
        @BindView(R.id.tv_status_complete)
        TextView mTvStatusComplete;
        @BindView(R.id.cb_chap)
        AppCompatCheckBox mCbChap;

        ChapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the adapter's current mode field. In edit mode the box is recoloured and then
         * checked according to whether this row's chapter is in the list.
         */
        @Override
        public void switchMode(ChapMode mode) {
            switch (ChapAdapter.this.mode) {
                case DISPLAY:
                    mCbChap.setVisibility(View.GONE);
                    break;
                case EDIT:
                    mCbChap.setVisibility(View.VISIBLE);
                    notifyColorStyle();
                    mCbChap.setChecked(listChapComplete.contains(getAdapterPosition() + 1));
                    break;
            }
        }

        /**
         * A check box tap reads the box after it has already toggled itself. A container tap in
         * edit mode flips the box and passes on the new state. In display mode it posts the
         * zero-based position as the chapter to open, then asks the dialog to close.
         */
        @OnClick({R.id.rl_item_chapter, R.id.cb_chap})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cb_chap:
                    onComplete(mCbChap.isChecked());
                    break;
                case R.id.rl_item_chapter:
                    if (mCbChap.getVisibility() == View.VISIBLE) {
                        // Captured before the toggle, so it matches the state the box is about to
                        // take: an unchecked box gives true.
                        boolean isChecked = !mCbChap.isChecked();
                        mCbChap.setChecked(!mCbChap.isChecked());
                        onComplete(isChecked);
                    } else {
                        EventBus.getDefault().post(new ChangeChap(getAdapterPosition()));
                        EventBus.getDefault().post(new CloseDialog(true));
                    }
                    break;
            }
        }

        /**
         * Adding skips a chapter that is already listed. Removing uses the Integer overload, so
         * the value is removed rather than an index: for row 2, chapter 3 is removed, not the
         * fourth element. The posted count is the list size after the change.
         */
        @Override
        public void onComplete(boolean isComplete) {
            if (isComplete) {
                if (!listChapComplete.contains(getAdapterPosition() + 1)) {
                    listChapComplete.add(getAdapterPosition() + 1);
                }
                mTvStatusComplete.setText(CustomApplication.getContext().getString(R.string.completed));

                mTvStatusComplete.setTextColor(colorPrimary);
                mTvStatusComplete.setTypeface(null, Typeface.BOLD);
            } else {
                if (listChapComplete.contains(getAdapterPosition() + 1)) {
                    listChapComplete.remove(Integer.valueOf(getAdapterPosition() + 1));
                }

                mTvStatusComplete.setText(CustomApplication.getContext().getString(R.string.incomplete));
                mTvStatusComplete.setTextColor(CustomApplication.getContext().getResources().getColor(R.color.color_txt_chap_dialog));
                mTvStatusComplete.setTypeface(null, Typeface.NORMAL);

                // One incomplete chapter means not all chapters are ticked, so later binds must
                // read the list.
                isTickAll = false;
            }

            EventBus.getDefault().post(new ChangeTotalChapComplete(listChapComplete.size()));
        }

        /**
         * Checked uses the primary colour and unchecked a fixed resource colour. Below API 21 only
         * the button tint is set. Above 21 both the ripple background and the tint use these
         * colours. On exactly 21 the background is made transparent and no tint is applied.
         */
        @Override
        public void notifyColorStyle() {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };
            int[] colors = new int[]{
                    colorPrimary,
                    CustomApplication.getContext().getResources().getColor(R.color.color_txt_last_content)
            };
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCbChap.setSupportButtonTintList(new ColorStateList(states, colors));
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                RippleDrawable rippleDrawable = (RippleDrawable) mCbChap.getBackground();
                rippleDrawable.setColor(new ColorStateList(states, colors));
                mCbChap.setSupportButtonTintList(new ColorStateList(states, colors));
            } else {
                mCbChap.setBackgroundColor(mCbChap.getResources().getColor(android.R.color.transparent));
            }
        }
    }


}
