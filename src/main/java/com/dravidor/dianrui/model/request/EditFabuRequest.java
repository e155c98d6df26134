package com.dravidor.dianrui.model.request;

/**
 * The publish form sent again for goods already published: the same keys as FabuRequest, with
 * the goods id (the edit screen sets no slogan, which Gson then leaves out).
 */
public class EditFabuRequest extends FabuRequest {

    private int goods_id;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}
