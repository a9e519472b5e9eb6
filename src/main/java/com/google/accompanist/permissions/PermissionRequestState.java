package com.google.accompanist.permissions;

/**
 * PermissionGrantStatus declares two nested implementations: Denied and the Granted singleton.
 */
public interface PermissionRequestState {
    String getPermission();

    PermissionGrantStatus getStatus();

    void launchPermissionRequest();
}
