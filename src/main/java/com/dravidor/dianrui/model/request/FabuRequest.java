/*
 * Request body for the goods publish form: member and type, title, classification, picture and
 * photo lists, price fields, size rows, brand, number, power, service, express and location
 * fields, the description text and the slogan. It exposes setters only, so its field names are the
 * keys a serializer writes, and every field stays null until set.
 */
package com.dravidor.dianrui.model.request;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public class FabuRequest {

    private String member_id;
    private String type;
    private String goods_type;
    private String title;
    private String classify_id;
    private List<String> picture;
    private List<String> photo;
    private String price_type;
    private String price;
    /**
     * Typed as List<Object> because the rows copied from a JSONArray can be any of its element
     * types.
     */
    private List<Object> size_data;
    private String brand;
    private String number;
    private String power;
    private String service_id;
    private String service;
    private String express_type;
    private String pro;
    private String city;
    private String goods_address;
    private String text_editor;
    private String slogan;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Takes a snapshot, so later changes to the passed array are not seen; a null argument throws
     * NullPointerException at length().
     */
    public void setSize_data(JSONArray size_data) {
        // Gson writes a JSONArray's internals, not an array: its rows are sent as a list.
        this.size_data = new ArrayList<>();
        // Each row keeps its own org.json type; only the outer array is replaced by a list.
        for (int i = 0; i < size_data.length(); i++) this.size_data.add(size_data.opt(i));
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGoods_address(String goods_address) {
        this.goods_address = goods_address;
    }

    public void setText_editor(String text_editor) {
        this.text_editor = text_editor;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
