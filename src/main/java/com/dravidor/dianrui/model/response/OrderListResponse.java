/*
 * Holds one page of orders: a list of OrderBean, each with its own list of GoodsDataBean lines,
 * plus count_num, the page value p and total_page. Every class here has getters only, so values
 * are set field by field from keys of the same name. A key that is absent leaves an int at 0 and a
 * String or List at null.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class OrderListResponse {

    /**
     * Null, not empty, when the key is missing, so a loop over it needs a null check.
     */
    private List<OrderBean> order;
    private List<String> count_num;
    /**
     * p is kept as a String while total_page is an int, so comparing the two needs a parse first.
     */
    private String p;
    private int total_page;

    public List<OrderBean> getOrder() {
        return order;
    }

    public List<String> getCount_num() {
        return count_num;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * One order; status is a number and status_name its text, both kept as sent.
     */
    public static class OrderBean {

        private int order_id;
        private String name;
        private String picture;
        private String create_time;
        private int status;
        private String status_name;
        /**
         * total is a String, so any sum over orders must parse it first.
         */
        private String total;
        private int shop_id;
        private int member_id;
        private String type;
        private int exchange_id;
        private List<GoodsDataBean> goods_data;

        public int getOrder_id() {
            return order_id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTotal() {
            return total;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getType() {
            return type;
        }

        public int getExchange_id() {
            return exchange_id;
        }

        public List<GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        /**
         * One goods line of an order: price stays a String, and the int number is 0 when the key
         * is missing.
         */
        public static class GoodsDataBean {

            private String master_map;
            private String title;
            private String brand;
            private String power;
            private String price;
            private int number;

            public String getMaster_map() {
                return master_map;
            }

            public String getTitle() {
                return title;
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

            public int getNumber() {
                return number;
            }
        }
    }
}
