/*
 * Holds one permission name as a string constant, nested in a class named permission.
 */
package com.GalleNo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.elritor.EtqanChannel.EtqanYoutubeChannel.permission.C2D_MESSAGE";
    }
}
