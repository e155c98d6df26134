package com.dravidor.dianrui.common.event;

/**
 * A tap in a cart row: type 101 shop checkbox, 102 goods checkbox, 103 / 104 quantity up / down.
 */
public class ShopCartEvent {

    public int type;
    public int shop_id;
    public int cartPosition;
    public boolean isCheck;
    public int goods_id;
    public int goodsNum;
}
