/*
 * Holds a time value, get_total and pay_total as Strings, and a ListBean list of records. Nothing
 * here computes the totals, so they are shown as the reply gives them and need parsing before any
 * arithmetic.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class RecordMoneyResponse {

    private String time;
    private String get_total;
    private String pay_total;
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public String getGet_total() {
        return get_total;
    }

    public String getPay_total() {
        return pay_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One record: state is its only int; total, money, exchange_price and deduction_price are all
     * Strings, so they need parsing before they can be added or compared.
     */
    public static class ListBean {

        private String logo;
        private String shop_name;
        private String order_code;
        private int state;
        private String total;
        private String create_time;
        private String min_time;
        private String money;
        private String exchange_price;
        private String deduction_price;

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getOrder_code() {
            return order_code;
        }

        public int getState() {
            return state;
        }

        public String getTotal() {
            return total;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMin_time() {
            return min_time;
        }

        public String getMoney() {
            return money;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public String getDeduction_price() {
            return deduction_price;
        }
    }
}
