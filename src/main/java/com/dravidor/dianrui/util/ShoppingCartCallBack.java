/*
 * Callback through which a shopping cart reports its total cost, item count, chosen sizes, items
 * array and note.
 */
package com.dravidor.dianrui.util;

import com.dravidor.dianrui.model.bean.GoodsChooseSizeName;

import java.util.List;

import org.json.JSONArray;

public interface ShoppingCartCallBack {
    void onShoppingCartCallBack(String totalCost, int lastNum, List<GoodsChooseSizeName> sizeNameListNum, JSONArray itemsarry, String note);
}
