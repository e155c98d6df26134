/*
 * Holds three fixed endpoint address strings as public static constants: one for inserting goods
 * and two on a payment API.
 */
package com.dravidor.dianrui.util;

public class Url {
    public final static String INSERT_GOODS = " http://admin.shop.example/index.php/api/goods/insert_goods";
    public final static String wx_url = "https://api.pay.example/index.php/Api/chan_pay/withdraw";
    public final static String auth_url = "https://api.pay.example/index.php/Api/member_auth/alipay";
}
