/*
 * Holds one page of ExchangeBean entries with p and total_page; each entry carries face, describe,
 * form_time, its own status and a nested ShopBean.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class TransactionMessageResponse {

    private List<ExchangeBean> exchange;
    private String p;
    private int total_page;

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ExchangeBean {

        private String face;
        private String describe;
        private String form_time;
        /**
         * Two statuses exist, this one on the entry and ShopBean.status inside shop; they are
         * separate values.
         */
        private int status;
        /**
         * Null when the key is missing, so reading shop.getStatus() needs a check first.
         */
        private ShopBean shop;

        public String getFace() {
            return face;
        }

        public String getDescribe() {
            return describe;
        }

        public String getForm_time() {
            return form_time;
        }

        public int getStatus() {
            return status;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
