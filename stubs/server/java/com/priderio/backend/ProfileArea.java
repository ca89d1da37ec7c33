/*
 * Replacement (stubs/) of the app's server, profile area: the app's version list for the update
 * check. Seed: profile.json.
 */
package com.priderio.backend;

import com.alibaba.fastjson.JSONObject;

class ProfileArea implements Backend.Area {

    @Override
    public void register(Backend b) {
        JSONObject seed = Backend.seed("profile");
        b.on("/api/version/versionList", c -> {
            // the newest version of the platform asked for (type)
            JSONObject newest = null;
            for (Object o : seed.getJSONArray("versions")) {
                JSONObject v = (JSONObject) o;
                if (v.getString("type").equals(c.param("type"))
                        && (newest == null || v.getIntValue("currentVersionNumber") > newest.getIntValue("currentVersionNumber"))) {
                    newest = v;
                }
            }
            return newest == null ? Backend.fail("暂无版本信息") : Backend.ok(newest);
        });
    }
}
