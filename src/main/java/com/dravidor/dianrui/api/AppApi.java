/*
 * Declares the client's server calls as a Retrofit interface. Each method is an HTTP POST to a
 * path relative to the base URL, and returns an RxJava 1 Observable that makes the call only once
 * subscribed. Most methods send a String-to-String map as the request body; a few send a request
 * object serialized by the configured converter, and three send no body. Every reply is decoded
 * into a BaseResponse, whose status field BaseSubscriber checks to route the result to onSuccess
 * or onFailure. The map keys are not fixed here, so each caller must build the body the server
 * expects.
 */
package com.dravidor.dianrui.api;

import com.dravidor.dianrui.model.request.CollectionCartRequest;
import com.dravidor.dianrui.model.request.CollectionRequest;
import com.dravidor.dianrui.model.request.ConfirmOrderRequest;
import com.dravidor.dianrui.model.request.DeleteCartRequest;
import com.dravidor.dianrui.model.request.EditFabuRequest;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.request.MyShopInfoResquest;
import com.dravidor.dianrui.model.request.PubishEditRequest;
import com.dravidor.dianrui.model.request.ReturnGoodsRequest;
import com.dravidor.dianrui.model.request.SendFeedeckRequest;
import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.model.response.AuthCompanyResponse;
import com.dravidor.dianrui.model.response.BankCardResponse;
import com.dravidor.dianrui.model.response.BankDefaultResponse;
import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.model.response.ChatMessageResponse;
import com.dravidor.dianrui.model.response.ClassifyResponse;
import com.dravidor.dianrui.model.response.CollectionResponse;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.FeedeckResponse;
import com.dravidor.dianrui.model.response.FollowMessageResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.model.response.GoodsListResponse;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.model.response.HomeAdvanceResponse;
import com.dravidor.dianrui.model.response.HomeBannerResponse;
import com.dravidor.dianrui.model.response.HomeClassifyResponse;
import com.dravidor.dianrui.model.response.HomeGoodsResponse;
import com.dravidor.dianrui.model.response.HomeHotTuijianResponse;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.model.response.MyCollectionResponse;
import com.dravidor.dianrui.model.response.MyFansResponse;
import com.dravidor.dianrui.model.response.MyInfoResponse;
import com.dravidor.dianrui.model.response.MyReleaseResponse;
import com.dravidor.dianrui.model.response.MyShopGoodsResponse;
import com.dravidor.dianrui.model.response.MyShopInfoResponse;
import com.dravidor.dianrui.model.response.MyShopResponse;
import com.dravidor.dianrui.model.response.MyTopInfoResponse;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.OrderListResponse;
import com.dravidor.dianrui.model.response.PayResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.model.response.PutForwardResponse;
import com.dravidor.dianrui.model.response.QueryShopResponse;
import com.dravidor.dianrui.model.response.RecordMoneyResponse;
import com.dravidor.dianrui.model.response.RegisterResponse;
import com.dravidor.dianrui.model.response.ReturnGoodsResponse;
import com.dravidor.dianrui.model.response.ScreenExpreResponse;
import com.dravidor.dianrui.model.response.ScreenPowerResponse;
import com.dravidor.dianrui.model.response.ScreenResponse;
import com.dravidor.dianrui.model.response.ScreenServiceResponse;
import com.dravidor.dianrui.model.response.ScreenTypeResponse;
import com.dravidor.dianrui.model.response.SearchResponse;
import com.dravidor.dianrui.model.response.SearchResultResponse;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;
import com.dravidor.dianrui.model.response.SubmitOrderResponse;
import com.dravidor.dianrui.model.response.SystemMessageResponse;
import com.dravidor.dianrui.model.response.TransactionMessageResponse;
import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.model.response.UserAuthResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Several paths are declared by more than one method, each decoding the reply into its own type:
 * api/cart/insert_cart, api/classify/classify, api/goods/insert_goods (overloaded by request
 * type), Api/Friend/my_attention, Api/Shop/get_shop, api/member_collect/collect_all and
 * Api/chan_pay/withdraw. Methods typed with a raw BaseResponse declare no payload type.
 * setUserInfo's path starts with a slash, so Retrofit resolves it from the host root rather than
 * from the base URL's path; every other path is appended to the base URL.
 */
public interface AppApi {

    /**
     * 获取首页banner
     *
     * @param params
     * @return
     */
    @POST("api/advance/into")
    Observable<BaseResponse<List<HomeBannerResponse>>> getHomeBanner(@Body Map<String, String> params);

    /**
     * 获取首页精选
     *
     * @param params
     * @return
     */
    @POST("api/advance/advance")
    Observable<BaseResponse<List<HomeAdvanceResponse>>> getHomeAdvance(@Body Map<String, String> params);

    /**
     * 获取首页九宫格分类，限制个数
     *
     * @param params
     * @return
     */
    @POST("api/classify/into")
    Observable<BaseResponse<List<HomeClassifyResponse>>> getHomeClassify(@Body Map<String, String> params);

    /**
     * 获取首页我的推荐商品
     *
     * @param params
     * @return
     */
    @POST("api/goods/commend_goods")
    Observable<BaseResponse<List<HomeHotTuijianResponse>>> getHomeTuijiangoods(@Body Map<String, String> params);

    /**
     * 获取首页热门商品
     *
     * @param params
     * @return
     */
    @POST("api/goods/hot_goods")
    Observable<BaseResponse<List<HomeHotTuijianResponse>>> getHomeHotgoods(@Body Map<String, String> params);

    /**
     * 获取一级分类
     *
     * @param params
     * @return
     */
    @POST("api/classify/classify")
    Observable<BaseResponse<List<ClassifyResponse>>> getClassify(@Body Map<String, String> params);

    /**
     * 获取二级分类
     *
     * @param params
     * @return
     */
    @POST("api/classify/classify_two")
    Observable<BaseResponse<List<ClassifyResponse>>> getClassifyTwo(@Body Map<String, String> params);

    /**
     * 首页点击分类获取商品列表页
     *
     * @param params
     * @return
     */
    @POST("api/goods/list_goods")
    Observable<BaseResponse<HomeGoodsResponse>> getHomeGoods(@Body Map<String, String> params);

    /**
     * 获取顶部分类目录
     *
     * @param params
     * @return
     */
    @POST("api/goods/goods_top")
    Observable<BaseResponse<GoodsTopClassifyResponse>> getGoodsTopClassify(@Body Map<String, String> params);

    /**
     * 获取顶部分类更多
     *
     * @param params
     * @return
     */
    @POST("api/goods/more")
    Observable<BaseResponse<GoodsTopClassifyResponse>> getGoodsMoreClassify(@Body Map<String, String> params);

    /**
     * 获取商品列表
     *
     * @param params
     * @return
     */
    @POST("api/goods/goods_list")
    Observable<BaseResponse<GoodsListResponse>> getGoodsList(@Body Map<String, String> params);

    /**
     * 获取商品详情
     *
     * @param params
     * @return
     */
    @POST("api/goods/goods_detail")
    Observable<BaseResponse<GoodsDetailsResponse>> getGoodsDetails(@Body Map<String, String> params);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST("api/sms/into")
    Observable<BaseResponse<CommonCodeResponse>> sendSms(@Body Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("api/register/into")
    Observable<BaseResponse<RegisterResponse>> register(@Body Map<String, String> params);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @POST("api/register/rechange")
    Observable<BaseResponse> reCharge(@Body Map<String, String> params);

    /**
     * 密码登录
     *
     * @param params
     * @return
     */
    @POST("api/login/into")
    Observable<BaseResponse<LoginResponse>> pswLogin(@Body Map<String, String> params);

    /**
     * 短信登录
     *
     * @param params
     * @return
     */
    @POST("api/login/wxlogin_ios")
    Observable<BaseResponse<LoginResponse>> smsLogin(@Body Map<String, String> params);

    /**
     * 退出登录
     *
     * @param params
     * @return
     */
    @POST("api/login/out")
    Observable<BaseResponse> loginOut(@Body Map<String, String> params);

    /**
     * 插入购物车
     *
     * @param params
     * @return
     */
    @POST("api/cart/insert_cart")
    Observable<BaseResponse> insertShopCart(@Body Map<String, String> params);

    /**
     * 立即购买
     *
     * @return
     */
    @POST("api/cart/insert_cart")
    Observable<BaseResponse<ConfirmOrderResponse>> MenuinsertShopCart(@Body ConfirmOrderRequest request);

    /**
     * 确认购买(购物车结算)
     *
     * @param params
     * @return
     */
    @POST("api/cart/insert_order_app")
    Observable<BaseResponse<ConfirmOrderResponse>> confirmOrder(@Body ConfirmOrderRequest params);

    /**
     * 获取个人信息
     *
     * @param params
     * @return
     */
    @POST("api/Member/info")
    Observable<BaseResponse<MyInfoResponse>> getMyInfo(@Body Map<String, String> params);

    /**
     * 我的页面头部网络请求
     *
     * @param params
     * @return
     */
    @POST("api/member/my_site")
    Observable<BaseResponse<MyTopInfoResponse>> getMyTopInfo(@Body Map<String, String> params);

    /**
     * 删除购物车
     *
     * @param params
     * @return
     */
    @POST("api/cart/del_cart")
    Observable<BaseResponse> deleteCart(@Body DeleteCartRequest params);

    /**
     * 获取收货地址
     *
     * @param params
     * @return
     */
    @POST("api/member/address")
    Observable<BaseResponse<List<AddressResponse>>> getAddrlist(@Body Map<String, String> params);

    /**
     * 设置一个某个收货地址为默认地址
     *
     * @param params
     * @return
     */
    @POST("api/member/set_address")
    Observable<BaseResponse> setDefaultAddress(@Body Map<String, String> params);

    /**
     * 添加收货地址/修改收货地址
     *
     * @param params
     * @return
     */
    @POST("api/member/save_address")
    Observable<BaseResponse> editAddress(@Body Map<String, String> params);

    /**
     * 首页搜索记录
     *
     * @param params
     * @return
     */
    @POST("api/search_log/into")
    Observable<BaseResponse<List<SearchResponse>>> getSearchLog(@Body Map<String, String> params);

    /**
     * 首页搜索热词
     *
     * @param params
     * @return
     */
    @POST("api/search_log/hot")
    Observable<BaseResponse<List<SearchResponse>>> getSearchHot(@Body Map<String, String> params);

    /**
     * 获取筛选条件
     */
    @POST("api/goods/get_choose")
    Observable<BaseResponse<ScreenResponse>> getScreen(@Body Map<String, String> params);

    /**
     * 获取筛选 运费
     */
    @POST("api/goods/get_expre")
    Observable<BaseResponse<ScreenExpreResponse>> getScreenExpre(@Body Map<String, String> params);

    /**
     * 获取筛选 服务保障
     */
    @POST("api/goods/get_service")
    Observable<BaseResponse<ScreenServiceResponse>> getScreenService(@Body Map<String, String> params);

    /**
     * 获取筛选 所在地
     */
    @POST("api/goods/get_power")
    Observable<BaseResponse<ScreenPowerResponse>> getScreenPower(@Body Map<String, String> params);

    /**
     * 获取筛选 商品类型
     */
    @POST("api/goods/get_type")
    Observable<BaseResponse<ScreenTypeResponse>> getScreenType(@Body Map<String, String> params);

    /**
     * 根据关键字查询搜索结果
     */
    @POST("api/search/into")
    Observable<BaseResponse<SearchResultResponse>> getSearchResult(@Body Map<String, String> params);

    /**
     * 搜索页搜索框获取搜索结果
     */
    @POST("api/search/search_shop_info")
    Observable<BaseResponse<QueryShopResponse>> queryShop(@Body Map<String, String> params);

    /**
     * 查看买入信息顶部冒泡与统计数据
     */
    @POST("api/goods/buy_top")
    Observable<BaseResponse<List<BuyInfoTopResponse>>> getBuyInfoTop(@Body Map<String, String> params);

    /**
     * 查看买入信息列表
     */
    @POST("api/goods/buy_list")
    Observable<BaseResponse<BuyInfoListResponse>> getBuyInfoList(@Body Map<String, String> params);

    /**
     * 删除一条搜索日志
     */
    @POST("api/search/del_search")
    Observable<BaseResponse> deleteSearchLog(@Body Map<String, String> params);

    /**
     * 获取省
     */
    @POST("api/goods/pro")
    Observable<BaseResponse<List<ProAddressResponse>>> getPro();

    /**
     * 获取市
     */
    @POST("api/goods/city")
    Observable<BaseResponse<List<ProAddressResponse>>> getCity(@Body Map<String, String> params);

    /**
     * 修改免邮门槛
     */
    @POST("api/order/express_price")
    Observable<BaseResponse> editFreight(@Body Map<String, String> params);

    /**
     * 修改商品价格(改价)
     */
    @POST("api/order/update_price")
    Observable<BaseResponse> editPrice(@Body Map<String, String> params);

    /**
     * 微信支付消息推送
     */
    @POST("api/order/push_message")
    Observable<BaseResponse> pushMessage(@Body Map<String, String> params);

    /**
     * 获取一级分类
     */
    @POST("api/classify/ios_classify")
    Observable<BaseResponse<FabuAllClassifyResponse>> fabuAllClassify(@Body Map<String, String> params);


    /**
     * 获取一级分类
     */
    @POST("api/classify/classify")
    Observable<BaseResponse<List<FabuClassifyResponse>>> fabuClassify(@Body Map<String, String> params);

    /**
     * 获取品牌
     */
    @POST("api/classify/brand")
    Observable<BaseResponse<List<FabuBrandResponse>>> fabuBrand(@Body Map<String, String> params);

    /**
     * 获取服务期限
     */
    @POST("api/classify/service")
    Observable<BaseResponse<List<FabuBaoxiuqiResponse>>> fabuBaoxiuqi(@Body Map<String, String> params);

    /**
     * 获取邮费模板
     */
    @POST("api/classify/express")
    Observable<BaseResponse<List<FabuExpressResponse>>> fabuExpress(@Body Map<String, String> params);

    /**
     * 发布产品
     */
    @POST("api/goods/insert_goods")
    Observable<BaseResponse> insertGoods(@Body FabuRequest request);

    /**
     * 编辑产品
     */
    @POST("api/goods/insert_goods")
    Observable<BaseResponse> insertGoods(@Body EditFabuRequest request);

    /**
     * 用户认证
     */
    @POST("Api/member_auth/get_personage")
    Observable<BaseResponse<UserAuthResponse>> getUserAuth(@Body Map<String, String> params);

    /**
     * 获取公司认证初始资料
     */
    @POST("Api/member_auth/get_company")
    Observable<BaseResponse<AuthCompanyResponse>> getAuthCompany(@Body Map<String, String> params);

    /**
     * 公司认证
     */
    @POST("Api/member_auth/set_company")
    Observable<BaseResponse<AuthCompanyResponse>> setAuthCompany(@Body Map<String, String> params);

    /**
     * 个人认证
     */
    @POST("Api/member_auth/set_personage")
    Observable<BaseResponse<UserAuthResponse>> setUserAuth(@Body Map<String, String> params);

    /**
     * 获取系统消息(举报、认证、提现 通用系统消息)
     */
    @POST("Api/Messages/into")
    Observable<BaseResponse<SystemMessageResponse>> getSystemMessage(@Body Map<String, String> params);

    /**
     * 获取聊天消息
     */
    @POST("Api/Chat/index")
    Observable<BaseResponse<ChatMessageResponse>> getChatMessage(@Body Map<String, String> params);


    /**
     * 关注/取消关注
     */
    @POST("Api/Friend/into")
    Observable<BaseResponse> attention(@Body Map<String, String> params);

    /**
     * 获取我的关注列表
     */
    @POST("Api/Friend/my_attention")
    Observable<BaseResponse<FollowMessageResponse>> getFollowMessage(@Body Map<String, String> params);

    /**
     * 获取我的关注列表
     */
    @POST("Api/Friend/my_attention")
    Observable<BaseResponse<MyFansResponse>> getMyAttentionList(@Body Map<String, String> params);


    /**
     * 获取我的粉丝列表
     */
    @POST("Api/Friend/my_fans")
    Observable<BaseResponse<MyFansResponse>> getMyFansList(@Body Map<String, String> params);

    /**
     * 获取我的发布列表
     */
    @POST("api/goods/my_goods")
    Observable<BaseResponse<MyReleaseResponse>> getMyRelease(@Body Map<String, String> params);

    /**
     * 进入购物车页面
     */
    @POST("Api/Cart/into")
    Observable<BaseResponse<List<ShoppingCartResponse>>> getShoppingCartList(@Body Map<String, String> params);

    /**
     * 进入支付页面
     */
    @POST("Api/Payment/into")
    Observable<BaseResponse<PayResponse>> payment(@Body Map<String, String> params);

    /**
     * 删除消息
     */
    @POST("Api/Order/del_income")
    Observable<BaseResponse> delIncome(@Body Map<String, String> params);

    /**
     * 收藏商品列表
     */
    @POST("Api/member_collect/goods")
    Observable<BaseResponse<MyCollectionResponse>> getMyCollectionList(@Body Map<String, String> params);

    /**
     * 更新app
     */
    @POST("Api/apply/update")
    Observable<BaseResponse<UpdateApkResponse>> updateApk(@Body Map<String, String> params);

    /**
     * 获取物流公司
     */
    @POST("Api/Order/express_company")
    Observable<BaseResponse<List<OrderExpressResponse>>> getOrderExpress(@Body Map<String, String> params);

    /**
     * 确认发货
     */
    @POST("Api/Order/deliver")
    Observable<BaseResponse> confirmFahuo(@Body Map<String, String> params);


    /**
     * 获取订单列表 我买到的
     */
    @POST("Api/Order/expend")
    Observable<BaseResponse<OrderListResponse>> getOrderListBuy(@Body Map<String, String> params);

    /**
     * 获取订单列表 我卖出去的
     */
    @POST("Api/Order/income")
    Observable<BaseResponse<OrderListResponse>> getOrderListSale(@Body Map<String, String> params);


    /**
     * 获取退货中的订单
     */
    @POST("api/Order/refund_order")
    Observable<BaseResponse<OrderListResponse>> getOrderListTuihuo(@Body Map<String, String> params);


    /**
     * 添加收藏
     */
    @POST("api/member_collect/insert_collect")
    Observable<BaseResponse<GoodsCollectResponse>> goodsCollect(@Body Map<String, String> params);


    /**
     * 论坛意见反馈
     */
    @POST("Api/Feedback/form")
    Observable<BaseResponse<List<FeedeckResponse>>> feedeck();

    /**
     * 发送意见反馈
     */
    @POST("Api/Feedback/insert_feedback")
    Observable<BaseResponse> sendFeedeck(@Body SendFeedeckRequest params);

    /**
     * 我的商铺基本资料
     */
    @POST("Api/Shop/get_shop")
    Observable<BaseResponse<MyShopResponse>> getMyShopData(@Body Map<String, String> params);

    /**
     * 我的店铺-店铺商品-以及商铺信息
     */
    @POST("api/shop/shop_goods")
    Observable<BaseResponse<MyShopGoodsResponse>> getMyShopGoodsList(@Body Map<String, String> params);

    /**
     * 我的店铺-修改商品价格以及下架商品按钮
     */
    @POST("api/goods/modify_price")
    Observable<BaseResponse> EditGoods(@Body PubishEditRequest params);


    /**
     * 我的店铺-再次上架商品或是删除商品按钮
     */
    @POST("api/goods/del_goods")
    Observable<BaseResponse> deleteFabu(@Body Map<String, String> params);

    /**
     * 我的店铺-左侧黑色- 我的店铺基本信息表单
     */
    @POST("Api/Shop/get_shop")
    Observable<BaseResponse<MyShopInfoResponse>> getMyShopInfo(@Body Map<String, String> params);

    /**
     * 我的店铺-左侧黑色- 我的店铺基本信息表单提交
     */
    @POST("api/shop/set_shop")
    Observable<BaseResponse> setMyShopInfo(@Body MyShopInfoResquest params);


    /**
     * 用户删除收货地址
     */
    @POST("api/member/del_address")
    Observable<BaseResponse> deleteAddress(@Body Map<String, String> params);

    /**
     * 确认收货
     */
    @POST("Api/Order/take_goods")
    Observable<BaseResponse> confirmShouhuo(@Body Map<String, String> params);


    /**
     * 确认取消订单
     */
    @POST("Api/Order/cancel")
    Observable<BaseResponse> cancelOrder(@Body Map<String, String> params);

    /**
     * 获取系统交易消息
     */
    @POST("Api/order_messages/into")
    Observable<BaseResponse<TransactionMessageResponse>> getTransactionMessage(@Body Map<String, String> params);

    /**
     * 获取我的账户信息
     */
    @POST("Api/member_wallet/into")
    Observable<BaseResponse<MyWalletResponse>> getMyWalletInfo(@Body Map<String, String> params);

    /**
     * 提交订单
     */
    @POST("Api/Order/submit")
    Observable<BaseResponse<SubmitOrderResponse>> submitOrder(@Body Map<String, String> params);

    /**
     * 退货的原因以及理由 待用
     */
    @POST("Api/order_exchange/change_cause")
    Observable<BaseResponse<List<ReturnGoodsResponse>>> getReturnGoodsList();

    /**
     * 提交退货申请
     */
    @POST("Api/order_exchange/retreat")
    Observable<BaseResponse> returnGoods(@Body ReturnGoodsRequest params);


    /**
     * 删除我的收藏
     */
    @POST("api/member_collect/collect_all")
    Observable<BaseResponse<CollectionResponse>> deleteCollection(@Body CollectionRequest params);

    /**
     * 添加我的收藏
     */
    @POST("api/member_collect/collect_all")
    Observable<BaseResponse<GoodsCollectResponse>> collectionCart(@Body CollectionCartRequest params);


    /**
     * 充值记录 以及 余额提现记录
     */
    @POST("Api/member_finance/record_money")
    Observable<BaseResponse<List<RecordMoneyResponse>>> getRecordMoney(@Body Map<String, String> params);

    /**
     * 提现到微信
     */
    @POST("Api/chan_pay/withdraw")
    Observable<BaseResponse> putForward(@Body Map<String, String> params);

    /**
     * 提现
     */
    @POST("Api/chan_pay/withdraw")
    Observable<BaseResponse> withDraw(@Body Map<String, String> params);

    /**
     * 我的订单物理删除
     */
    @POST("Api/Order/del_expend")
    Observable<BaseResponse> deleteExpend(@Body Map<String, String> params);


    /**
     * 查询是否设置支付密码
     */
    @POST("Api/Member/exits_pass")
    Observable<BaseResponse<CommonCodeResponse>> payPswExistence(@Body Map<String, String> params);

    /**
     * 设置支付密码
     */
    @POST("Api/member/set_pay_pass")
    Observable<BaseResponse> setPayPsw(@Body Map<String, String> params);

    /**
     * 校验支付密码
     */
    @POST("Api/member/pay_pass")
    Observable<BaseResponse<CommonCodeResponse>> matchPayPsw(@Body Map<String, String> params);

    /**
     * 保存设置支付密码
     */
    @POST("Api/Member/save_pass")
    Observable<BaseResponse> savePayPsw(@Body Map<String, String> params);


    /**
     * 忘记支付密码
     */
    @POST("Api/member/forget_pay_pass")
    Observable<BaseResponse> forgetPayPsw(@Body Map<String, String> params);


    /**
     * 修改个人信息
     */
    @POST("/Api/Member/set_info")
    Observable<BaseResponse> setUserInfo(@Body Map<String, String> params);

    /**
     * 忘记密码重置密码
     */
    @POST("Api/Register/retrieve")
    Observable<BaseResponse> forgetPsw(@Body Map<String, String> params);

    /**
     *  新增银行卡
     */
    @POST("Api/member_card/bind_card")
    Observable<BaseResponse> bindBankCard(@Body Map<String, String> params);

    /**
     *  获取银行卡列表
     */
    @POST("Api/member_card/into")
    Observable<BaseResponse<BankCardResponse>> getBankCardList(@Body Map<String, String> params);

    /**
     *  设置默认银行卡
     */
    @POST("Api/member_card/set_default")
    Observable<BaseResponse> setDefaultBankCard(@Body Map<String, String> params);

    /**
     *  删除银行卡
     */
    @POST("Api/member_card/del_card")
    Observable<BaseResponse> deleteBankCard(@Body Map<String, String> params);

    /**
     *  获取银行卡默认数据
     */
    @POST("Api/member_card/get_default")
    Observable<BaseResponse<BankDefaultResponse>> getBankDefault(@Body Map<String, String> params);


    /**
     *  获取提现银行卡信息
     */
    @POST("Api/member_card/get_bankcard_status")
    Observable<BaseResponse<PutForwardResponse>> getPutForwardList(@Body Map<String, String> params);

    /**
     *  提现到银行卡
     */
    @POST("Api/chan_pay/withdraw_card")
    Observable<BaseResponse> putForwardForBankCard(@Body Map<String, String> params);

}
