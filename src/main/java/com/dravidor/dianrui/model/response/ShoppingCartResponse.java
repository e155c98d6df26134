/*
 * Holds one shop's cart group: shop_id, name, a shop-level is_checked int and a data list of
 * DataBean items. Unlike the other replies it has setters, for is_checked on both levels and for
 * num, so the cart can be changed in place after parsing.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ShoppingCartResponse {

    private int shop_id;
    private String name;
    /**
     * The shop-level flag is an int while DataBean.is_checked is a String, so keeping the two in
     * step needs a conversion each way.
     */
    private int is_checked;
    private List<DataBean> data;

    public int getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String sid;
        private int shop_id;
        private String master_map;
        private String name;
        private String brand;
        private String power;
        private String price;
        /**
         * num is the one item value besides is_checked that has a setter, so a quantity change is
         * made on this object.
         */
        private int num;
        private String is_checked;

        public int getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getMaster_map() {
            return master_map;
        }

        public String getName() {
            return name;
        }

        public String getBrand() {
            return brand;
        }

        public String getPower() {
            return power;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getIs_checked() {
            return is_checked;
        }

        public void setIs_checked(String is_checked) {
            this.is_checked = is_checked;
        }
    }
}
