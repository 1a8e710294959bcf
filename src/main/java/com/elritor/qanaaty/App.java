/*
 * Runs setup when the application process starts. It configures the Prefs library, picks the UI
 * language from the loaded configuration, logs the push token, registers an ad test device and
 * makes sure a device UUID is stored. initPrefs runs first because initDeviceID reads and writes
 * through Prefs.
 */
package com.elritor.qanaaty;

import android.app.Application;

import com.elritor.qanaaty.Controllers.FavoritesController;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;
import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;
import com.elritor.qanaaty.Utils.LocaleUtils;
import com.elritor.qanaaty.Utils.Logger;
import com.facebook.ads.AdSettings;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.UUID;

public class App extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        initPrefs();
        initAppUIDirection();
        initPushNotification();
        initAds();
        initDeviceID();
    }

    private void initAppUIDirection(){

        // Only onObjectLoaded acts, casting the result to ConfigurationItem. It switches the
        // locale to "ar" when LocaleUtils reports RTL enabled, and to "en" otherwise.
        DataAccessController.getInstance(App.this).getConfiguration(new OnDataLoadingFinished() {
            @Override
            public void onListLoaded(ArrayList obj) {

            }

            @Override
            public void onObjectLoaded(Object obj) {

                ConfigurationItem configuration = (ConfigurationItem) obj;

                if(LocaleUtils.isRTLEnabled(configuration)){
                    LocaleUtils.onCreate(App.this,"ar");
                }else{
                    LocaleUtils.onCreate(App.this,"en");
                }
            }
        });
    }

    private void initDeviceID(){
        // A new random UUID is stored only when none is saved yet, so the same ID is kept across
        // launches.
        if(Prefs.getString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID, "").length() == 0){
            String id = UUID.randomUUID().toString();
            Prefs.putString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID,id);
        }
    }

    private void initAds(){
        // Registers a fixed device hash with the ad SDK as a test device.
        AdSettings.addTestDevice("00f6c111d409560a6aace91a26dc9824");
    }

    private void initPushNotification(){
        try {
            // The token is logged only when it is non-null, and any exception is logged rather
            // than rethrown, so startup goes on.
            if (FirebaseInstanceId.getInstance().getToken() != null) {
                String deviceToken = FirebaseInstanceId.getInstance().getToken();
                Logger.LOG("initPushNotification : deviceToken",deviceToken);
            }
        } catch (Exception ex) {
            Logger.LOG("initPushNotification : Ex  ", ex.getMessage());
        }
    }

    private void initPrefs(){
        // Builds Prefs in private mode, named after the package, with the default shared
        // preferences enabled.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
