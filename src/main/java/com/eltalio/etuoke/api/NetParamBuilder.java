/*
 * Collects request parameters into a map in chained addParam calls, the HashMap form the
 * UserService methods take.
 */
package com.eltalio.etuoke.api;

import com.eltalio.etuoke.App;

import java.util.HashMap;

public class NetParamBuilder {
    private HashMap<String, Object> mParams;

    public NetParamBuilder() {
        mParams = new HashMap<>();
    }

    public NetParamBuilder addParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public String getParam(String key) {
        // String concatenation turns a missing key or a null value into the text "null" rather
        // than null.
        return mParams.get(key) + "";
    }

    public HashMap<String, Object> build() {
        // With no logged-in user, nothing is added. The builder's own map is returned, not a copy.
        if (App.sAppUserInfo != null) {
            mParams.put("mobile", App.sAppUserInfo.getMobile());
            mParams.put("userID", App.sAppUserInfo.getUid());
            mParams.put("uid", App.sAppUserInfo.getUid());
        }
        return mParams;
    }
}
