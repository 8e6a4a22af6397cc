package com.brametra.kjvbible.common.view;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the activities that show a banner ad (ReadAtv, ShareAtv); each declares and loads its own
 * AdView.
 */
public class BaseAdAtv extends AppCompatActivity {
}
