/*
 * Splash screen that waits for the configuration from DataAccessController. It switches the locale
 * to "ar" when the configuration enables right-to-left and to "en" otherwise. It then opens
 * ActivityApp and finishes itself, so pressing back from the main screen does not return here.
 */
package com.elritor.qanaaty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;
import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;
import com.elritor.qanaaty.Utils.LocaleUtils;
import com.elritor.qanaaty.Utils.ViewsUtils;

import java.util.ArrayList;

public class ActivitySplash extends BaseActivity {

    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initData();
        initViews();
        loadData();


    }

    private void loadData() {

        DataAccessController.getInstance(this).getConfiguration(new OnDataLoadingFinished() {
            @Override
            public void onListLoaded(ArrayList list) {
            }

            @Override
            public void onObjectLoaded(Object object) {
                //show app, unless the splash was closed before the configuration arrived
                if (isFinishing()) return;

                // The cast relies on the controller passing a ConfigurationItem for a
                // configuration request.
                ConfigurationItem config = (ConfigurationItem) object;
                if(LocaleUtils.isRTLEnabled(config)){
                    LocaleUtils.onCreate(ActivitySplash.this,"ar");
                }else {
                    LocaleUtils.onCreate(ActivitySplash.this,"en");
                }

                // The locale is applied before this start, so the main screen is launched after
                // the change.
                startActivity(new Intent(ActivitySplash.this,ActivityApp.class));
                finish();
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title=(TextView)findViewById(R.id.tv_title);
        // Sets the title's typeface to the font from ViewsUtils. It runs after setContentView, so
        // findViewById can find tv_title.
        tv_title.setTypeface(ViewsUtils.getAppFont(this));
    }

    @Override
    void initData() {

    }

    @Override
    void showData() {


    }
}
