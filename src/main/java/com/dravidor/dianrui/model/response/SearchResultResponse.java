package com.dravidor.dianrui.model.response;

/**
 * 搜索结果的商品列表,与GoodsListResponse同样的结构
 */
public class SearchResultResponse extends GoodsListResponse {
}
