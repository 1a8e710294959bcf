/*
 * Writes debug-level Android log lines only while the static isDebug flag is true.
 */
package com.elritor.qanaaty.Utils;

import android.util.Log;

public class Logger {

    public static Boolean isDebug = true;

    public static void LOG(String name,String log)
    {
        if(isDebug)
        {
            Log.d(name,log);
        }
    }

}
