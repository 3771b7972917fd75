/*
 * Lazily creates one shared UserService for the fixed base URL. Double-checked locking on the
 * volatile field lets later calls skip the lock.
 */
package com.eltalio.etuoke.api;

import com.eltalio.etuoke.constants.ApiConstant;

public class UserApi {
    private static volatile UserService userService;

    public static UserService createApi() {
        if (userService == null) {
            synchronized (UserService.class) {
                if (userService == null) {
                    userService = RestApi.createApi(UserService.class, ApiConstant.BASE_URL);
                }
            }
        }
        return userService;
    }
}
