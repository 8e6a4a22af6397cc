package com.brametra.kjvbible.screen.read.presenter.event;

import java.util.List;

/**
 * EventBus event posted after Update, carrying a copy of the saved book's completed chapter list,
 * or after the reader's complete button, carrying the reader's own list.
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
