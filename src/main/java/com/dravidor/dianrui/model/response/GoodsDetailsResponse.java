/*
 * Holds the full record of one listed item: seller fields, title and price, images, address,
 * counts, classification, service and express choices, region, rich text, size options and the
 * shop. Flat values sit on the top object; size_data lists a name, price and number per size,
 * size_name groups lists of names, and shop nests the shop's own fields. Nothing here is computed;
 * every getter returns the stored field as is.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class GoodsDetailsResponse {

    private int goods_id;
    private int member_id;
    private String username;
    private String face;
    private String mobile;
    private int shop_id;
    private String title;
    private String price;
    /**
     * price_type is an int kept apart from the price string; this class does not combine or
     * interpret them.
     */
    private int price_type;
    private String master_map;
    /**
     * Both image fields are lists of strings and stay null, not empty, when never filled.
     */
    private List<String> picture;
    private List<String> photo;
    private String goods_address;
    private String looks;
    /**
     * collect_goods and collect_shop are ints and read 0 when absent, so a missing value looks the
     * same as 0.
     */
    private int collect_goods;
    private int collect_shop;
    private String brand;
    private String power;
    private String number;
    private String goods_type;
    /**
     * Kept as a String, while classify_id is an int in the classification responses, so matching
     * against those lists needs a parse.
     */
    private String classify_id;
    private String classify_data;
    /**
     * A nested object holding only classify_sub_name; null when the source gave none.
     */
    private EditDataParamBean edit_data_param;
    private String service;
    /**
     * Also a String, unlike the int service_id of FabuBaoxiuqiResponse.
     */
    private String service_id;
    private String express_type;
    private String express_id;
    private String sheng;
    private String shi;
    private String text_editor;
    /**
     * Each SizeDataBean carries its own price and number as strings, separate from the item-level
     * price and number fields.
     */
    private List<SizeDataBean> size_data;
    /**
     * Each SizeNameBean wraps a list of DataBean names, one level deeper than size_data.
     */
    private List<SizeNameBean> size_name;
    /**
     * The shop's member_id is a separate int from the item's own member_id; nothing here ties the
     * two together.
     */
    private ShopBean shop;

    public int getGoods_id() {
        return goods_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getMobile() {
        return mobile;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public String getMaster_map() {
        return master_map;
    }

    public List<String> getPicture() {
        return picture;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public String getGoods_address() {
        return goods_address;
    }

    public String getLooks() {
        return looks;
    }

    public int getCollect_goods() {
        return collect_goods;
    }

    public int getCollect_shop() {
        return collect_shop;
    }

    public String getBrand() {
        return brand;
    }

    public String getPower() {
        return power;
    }

    public String getNumber() {
        return number;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public String getClassify_data() {
        return classify_data;
    }

    public EditDataParamBean getEdit_data_param() {
        return edit_data_param;
    }

    public String getService() {
        return service;
    }

    public String getService_id() {
        return service_id;
    }

    public String getExpress_type() {
        return express_type;
    }

    public String getExpress_id() {
        return express_id;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getText_editor() {
        return text_editor;
    }

    public List<SizeDataBean> getSize_data() {
        return size_data;
    }

    public List<SizeNameBean> getSize_name() {
        return size_name;
    }

    public ShopBean getShop() {
        return shop;
    }

    public static class EditDataParamBean {

        private String classify_sub_name;

        public String getClassify_sub_name() {
            return classify_sub_name;
        }
    }

    public static class SizeDataBean {

        private String name;
        private String price;
        private String number;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class SizeNameBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class ShopBean {

        private int member_id;
        private String logo;
        private String name;
        /**
         * is_auth and status are strings here, unlike the int is_auth in FollowMessageResponse.
         */
        private String is_auth;
        private String status;
        private String business_hours;

        public int getMember_id() {
            return member_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getStatus() {
            return status;
        }

        public String getBusiness_hours() {
            return business_hours;
        }
    }

    public static class PhotoBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
