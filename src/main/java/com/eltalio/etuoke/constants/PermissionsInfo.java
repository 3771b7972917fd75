/*
 * The storage read and write permission names, grouped so they can be requested together.
 */
package com.eltalio.etuoke.constants;

import android.Manifest;

public class PermissionsInfo {
    /**
     * 存储空间权限
     */
    public static final String[] READ_WRITE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
