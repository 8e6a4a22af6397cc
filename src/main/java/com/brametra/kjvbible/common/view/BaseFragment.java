package com.brametra.kjvbible.common.view;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; gives them their host activity from onAttach on, so onCreate may
 * use it too.
 */
public class BaseFragment extends Fragment {

    public Activity getActivityReference() {
        return getActivity();
    }
}
