/*
 * Wraps a single nested string, reached as getData().getContents(); getData() returns null when no
 * data was filled.
 */
package com.dravidor.dianrui.model.response;

public class AlipayAuthResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String contents;

        public String getContents() {
            return contents;
        }
    }
}
