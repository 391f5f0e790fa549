/*
 * Common activity base on top of PresenterActivity; its onCreate only defers to the parent and
 * adds no behaviour.
 */
package com.jalbelix.ketchframes.ui.base;

import android.os.Bundle;

public abstract class BaseActivity<P extends Presenter> extends PresenterActivity<P> {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
