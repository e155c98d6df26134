/*
 * Holds version_name, store_url and explain as plain Strings; no comparison of versions is done in
 * this class.
 */
package com.dravidor.dianrui.model.response;

public class UpdateApkResponse {

    private String version_name;
    private String store_url;
    private String explain;

    public String getVersion_name() {
        return version_name;
    }

    public String getStore_url() {
        return store_url;
    }

    public String getExplain() {
        return explain;
    }
}
