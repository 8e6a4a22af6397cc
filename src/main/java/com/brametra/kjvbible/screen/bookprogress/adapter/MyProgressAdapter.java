/*
 * Lists reading progress as rows of three kinds, chosen per EntityMyProgress entry: an overall row
 * when the category is null, a root row when isRootCategory is true, and a category row otherwise.
 * getItemViewType and onBindViewHolder make the same choice, so each holder cast in
 * onBindViewHolder matches the holder onCreateViewHolder built for that type. Every row shows
 * completed over total chapters through the percent_read_chapter string and sets a donut to the
 * read percentage. setEntityMyProgressList swaps the whole list and redraws everything.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.lib.DonutProgress;
import com.brametra.kjvbible.screen.bookprogress.model.EntityMyProgress;

import java.util.ArrayList;
import java.util.List;

public class MyProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than the first two builds a category row.
     */
    private final int FIRST_PROGRESS_OVERALL = 1;
    private final int ROOT_CATEGORY_PROGRESS = 2;
    private final int CATEGORY_PROGRESS = 3;
    private List<EntityMyProgress> entityMyProgressList;



    public MyProgressAdapter() {
        // Starts empty so getItemCount returns 0 before any list is set.
        entityMyProgressList = new ArrayList<>();
    }

    /**
     * Stores the given list itself and refreshes every row; passing null makes getItemCount fail,
     * since it calls size() on the list.
     */
    public void setEntityMyProgressList(List<EntityMyProgress> entityMyProgressList) {
        this.entityMyProgressList = entityMyProgressList;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entityMyProgressList.size();
    }

    @Override
    public int getItemViewType(int position) {
        EntityMyProgress entityMyProgress = entityMyProgressList.get(position);
        // The null check comes first, so an entry with no category is an overall row whatever
        // isRootCategory returns.
        if (entityMyProgress.getCategory() == null) {
            return FIRST_PROGRESS_OVERALL;
        }
        else {
            if (entityMyProgress.isRootCategory()) {
                return ROOT_CATEGORY_PROGRESS;
            }
            else {
                return CATEGORY_PROGRESS;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FIRST_PROGRESS_OVERALL) {
            return new OverallProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_myprogress, parent, false));

        }
        else if (viewType == ROOT_CATEGORY_PROGRESS) {
            return new RootProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_root_progress, parent, false));

        }
        else {
            return new CategoryProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_myprogress, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntityMyProgress entityMyProgress = entityMyProgressList.get(position);
        if (entityMyProgress.getCategory() == null) {
            OverallProgressHolder overallProgressHolder = (OverallProgressHolder) holder;
            // Same format for all three row kinds: completed chapters first, then the total.
            overallProgressHolder.mTvFirstMyProgress.setText(CustomApplication.getContext().getString(R.string.percent_read_chapter, entityMyProgress.getTotalComplate(), entityMyProgress.getTotalChap()));
            overallProgressHolder.mDpOverall.setProgress(entityMyProgress.getPercentRead());
        }
        else {
            if (entityMyProgress.isRootCategory()) {
                RootProgressHolder rootProgressHolder = (RootProgressHolder) holder;
                // Example: category "1" gives Old Testament, while any other value, such as "2",
                // gives New Testament; the starting value is always replaced.
                String titleRoot = "Old Testament";
                if (entityMyProgress.getCategory().equals("1")) {
                    titleRoot = "Old Testament";
                }
                else {
                    titleRoot = "New Testament";
                }
                rootProgressHolder.mTvRootCategory.setText(titleRoot);
                rootProgressHolder.mTvRootProgress.setText(CustomApplication.getContext().getString(R.string.percent_read_chapter, entityMyProgress.getTotalComplate(), entityMyProgress.getTotalChap()));
                rootProgressHolder.mDpRoot.setProgress(entityMyProgress.getPercentRead());

            }
            else {
                CategoryProgressHolder categoryProgressHolder = (CategoryProgressHolder) holder;
                // Category rows show the category string itself as their label.
                categoryProgressHolder.mTvCategory.setText(entityMyProgress.getCategory());
                categoryProgressHolder.mTvCategoryProgress.setText(CustomApplication.getContext().getString(R.string.percent_read_chapter, entityMyProgress.getTotalComplate(), entityMyProgress.getTotalChap()));
                // getColorDonut must hold at least two entries: index 0 colors the unfinished
                // stroke and the text, and index 1 colors the finished stroke.
                categoryProgressHolder.dpCategory.setUnfinishedStrokeColor(entityMyProgress.getColorDonut()[0]);
                categoryProgressHolder.dpCategory.setFinishedStrokeColor(entityMyProgress.getColorDonut()[1]);
                categoryProgressHolder.dpCategory.setProgress(entityMyProgress.getPercentRead());
                categoryProgressHolder.dpCategory.setTextColor(entityMyProgress.getColorDonut()[0]);
            }
        }
    }


    /**
     * Row for the entry with a null category; ButterKnife fills its fields from the row view.
     */
    class OverallProgressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_my_progress)
        TextView mTvFirstMyProgress;
        @BindView(R.id.dp_overall)
        DonutProgress mDpOverall;

        public OverallProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a root category entry, titled by its category in onBindViewHolder.
     */
    class RootProgressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_category_tv)
        TextView mTvRootCategory;
        @BindView(R.id.tv_root_progress)
        TextView mTvRootProgress;
        @BindView(R.id.dp_root)
        DonutProgress mDpRoot;

        public RootProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a plain category entry, with donut colors taken from the entry.
     */
    class CategoryProgressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_tv)
        TextView mTvCategory;
        @BindView(R.id.tv_category_my_progress)
        TextView mTvCategoryProgress;
        @BindView(R.id.dp_root)
        DonutProgress dpCategory;

        public CategoryProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
