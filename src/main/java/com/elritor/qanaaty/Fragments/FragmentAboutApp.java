/*
 * A BaseFragment with no options menu, layout resource id 0, empty data and view hooks, and a
 * click handler that does nothing.
 */
package com.elritor.qanaaty.Fragments;

import android.view.View;

public class FragmentAboutApp  extends BaseFragment implements View.OnClickListener {
    @Override
    protected boolean setIsHasOptionMenu() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View view) {

    }
}
