/*
 * Request body for returning goods: member, order, goods and attribute ids, total, type, express
 * id, waybill, a cause string and a list of picture strings. Only setters exist, so the field
 * names are the keys read when serializing, and any field left unset stays null.
 */
package com.dravidor.dianrui.model.request;

import java.util.List;

public class ReturnGoodsRequest {

    private String member_id;
    private String order_id;
    private String goods_id;
    private String total;
    private String type;
    private String attr_id;
    private String express_id;
    /**
     * The list is stored as given, not copied, so later changes to it show up in this request.
     */
    private List<String> picture;
    private String cause;
    private String waybill;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
