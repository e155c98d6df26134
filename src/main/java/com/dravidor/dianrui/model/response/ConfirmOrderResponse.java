/*
 * Holds an order ready to confirm: shop id, name and logo, order and shipping prices and express
 * name as strings, a delivery address and the ordered items as a list of DataBean.
 */
package com.dravidor.dianrui.model.response;

import com.dravidor.dianrui.model.bean.AddressBean;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes address and every DataBean, so it succeeds only if
 * AddressBean is Serializable too; no serialVersionUID is declared, so any field change alters the
 * derived one.
 */
public class ConfirmOrderResponse implements Serializable {

    private int shop_id;
    private String name;
    private String logo;
    /**
     * Prices are strings here, so summing or comparing them needs parsing first.
     */
    private String total_order_price;
    private String express_price;
    private String express_name;
    private AddressBean address;
    private List<DataBean> data;

    public int getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getTotal_order_price() {
        return total_order_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public String getExpress_name() {
        return express_name;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable as well, since each item is written along with the parent.
     */
    public static class DataBean implements Serializable {

        private String master_map;
        private String name;
        private String brand;
        private String power;
        private String size_name;
        private String price;
        /**
         * The only numeric item field; reads 0 when absent.
         */
        private int num;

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

        public String getSize_name() {
            return size_name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
