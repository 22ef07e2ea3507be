/*
 * Holds the app-specific MAPS_RECEIVE permission name as a string constant.
 */
package org.calsato.aviatorapp;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="org.calsato.aviatorapp.permission.MAPS_RECEIVE";
    }
}
