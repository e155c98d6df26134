/*
 * Holds a list of ListBean entries, each an int brand_id and a name; the list stays null if never
 * filled.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class GoodsTopClassifyResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int brand_id;
        private String name;

        public int getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }
    }
}
