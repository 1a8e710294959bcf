/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass names and caches the
 * host activity. It then runs the subclass hooks initData and initViews in that order, fetches the
 * support fragment manager and pushes the stored title to the action bar.
 */
package com.elritor.qanaaty.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    public AppCompatActivity ac;
    public String title;
    public View view;
    public FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(setIsHasOptionMenu());

        view = inflater.inflate(getLayoutRes(), container, false);

        ac = (AppCompatActivity) getActivity();

        initData();
        initViews();
        // Assigned after the hooks, so fragmentManager is still unset inside initData and
        // initViews.
        fragmentManager = ac.getSupportFragmentManager();
        // Re-applies whatever title a subclass stored earlier; a null title or a missing action
        // bar leaves the bar as it is.
        setFragmentTitle(title);
        return view;
    }

    public void setFragmentTitle(String title) {
        this.title = title;
        if (ac.getSupportActionBar() != null && title != null) {
            ac.getSupportActionBar().setTitle(title);
        }

    }

    protected abstract boolean setIsHasOptionMenu();
    public abstract int getLayoutRes();
    protected abstract void initData();
    protected abstract void initViews();
}
