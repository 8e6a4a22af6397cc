/*
 * Bare test activity: onCreate only calls the superclass and sets no layout.
 */
package com.brametra.kjvbible.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TestAtv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
