package com.brametra.kjvbible.screen.read.presenter.event;

import java.util.List;

/**
 * EventBus event posted after Update, carrying the saved book's completed chapter list as the same
 * list reference.
 */
public class ChangeListChapComlete {
    private List<Integer> mListChapComplete;

    public ChangeListChapComlete(List<Integer> mListChapComplete) {
        this.mListChapComplete = mListChapComplete;
    }

    public List<Integer> getmListChapComplete() {
        return mListChapComplete;
    }

    public void setmListChapComplete(List<Integer> mListChapComplete) {
        this.mListChapComplete = mListChapComplete;
    }
}
