/*
 * Holds one page of FrinanceBean records with the page value p and total_page. Each record carries
 * order_code, create_time, money as a String and the int is_ok.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class PutForwardResponse {

    private List<FrinanceBean> frinance;
    private String p;
    private int total_page;

    public List<FrinanceBean> getFrinance() {
        return frinance;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * Values, money included, are kept as the reply sends them; is_ok is 0 when its key is absent.
     */
    public static class FrinanceBean {

        private String order_code;
        private String create_time;
        private String money;
        private int is_ok;

        public String getOrder_code() {
            return order_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_ok() {
            return is_ok;
        }
    }
}
