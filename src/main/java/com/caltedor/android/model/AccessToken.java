/*
 * Gson maps a JSON token response onto these fields by exact key name; keys that are absent leave
 * fields null or zero.
 */
package com.caltedor.android.model;

import com.google.gson.Gson;

public class AccessToken {
    public String access_token;
    public String token_type;
    public long expires_in;
    public String UserId;
    public String error_description;
    public String error;

    public static AccessToken fromJson(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, AccessToken.class);
    }

}
