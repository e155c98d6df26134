// Stand-in for the RongCloud IM client, which no registry serves: a message body that may carry its sender's user info.
package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The attached user info as JSON (id, name, portrait), or null when none is attached. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            json.put("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
