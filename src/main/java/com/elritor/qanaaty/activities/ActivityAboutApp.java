/*
 * An about screen built on BaseActivity whose setup hooks and click handler have empty bodies, so
 * it adds nothing beyond calling BaseActivity's initViews.
 */
package com.elritor.qanaaty.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ActivityAboutApp extends BaseActivity implements View.OnClickListener {

    TextView tv_title;
    Button btn_twitter,btn_facebook,btn_back,instagram_square,mail_square;
    @Override
    public void initViews(){
        super.initViews();

    }

    @Override
    void initData() {

    }

    @Override
    void showData() {

    }

    @Override
    public void onClick(View view) {

    }

}
