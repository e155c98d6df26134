/*
 * Wraps the app's server requests behind one object. Each method that returns an Observable
 * follows the same pattern: it builds a parameter map or request object and, where the endpoint is
 * member-scoped, fills in the member id read back from stored login data. It then hands the result
 * to the injected AppApi and returns that Observable composed with
 * SchedulersCompat.applyIoSchedulers(). Login state lives in a ShardePrefersHelper: saveLoginInfo
 * stores a LoginResponse as JSON, and getLoginInfo, getUserId and isLogin parse it back on every
 * call, so member-scoped requests carry a real id only after saveLoginInfo has run. A static field
 * set by the injected constructor lets code outside injection reach the same object through
 * getInstance.
 */
package com.dravidor.dianrui.model;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dravidor.dianrui.api.AppApi;
import com.dravidor.dianrui.api.SchedulersCompat;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ShardePrefersHelper;
import com.dravidor.dianrui.croe.utils.WDevice;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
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

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Central gateway between screens and the AppApi service, plus thin accessors over shared
 * preferences; holds no per-request state, only the API reference and the preferences helper.
 */
public class DataManager {


    /**
     * Points at the most recently constructed DataManager, because the constructor overwrites it;
     * getInstance returns whatever this holds.
     */
    private static DataManager sInstance;
    /**
     * Created during field initialisation from BaseApplication.getContext(), so the application
     * context must already be available when any DataManager is constructed; it backs the login
     * JSON, the login flag, the token and the generic get/set helpers at the end of the class.
     */
    private ShardePrefersHelper mSpHelper = new ShardePrefersHelper(BaseApplication.getContext());
    /**
     * Service interface that every request method delegates to; assigned once in the constructor
     * and never replaced.
     */
    private final AppApi mAppApi;


    /**
     * Injection constructor: stores the API and registers this object as the static instance, so
     * later getInstance callers share it with injected users.
     */
    @Inject
    public DataManager(AppApi appApi) {
        mAppApi = appApi;
        sInstance = this;
    }

    /**
     * Returns the registered instance. If none has been constructed yet, it logs an error and
     * constructs one directly; that constructor registers it as well, so later calls return it
     * until another instance is built.
     */
    public static DataManager getInstance() {
        if (sInstance == null) {
            LogUtils.e("DataManager  为空了...");
            return new DataManager(null);
        }
        return sInstance;
    }

    /**
     * Exposes the same preferences helper used for login state, so callers that read or write
     * through it share keys such as key_login_info and key_is_login with this class.
     */
    public ShardePrefersHelper getSpHelper() {
        return mSpHelper;
    }


    /**
     * 密码登录
     *
     * @param mobile
     * @param psw
     * @return
     */
    public Observable<BaseResponse<LoginResponse>> pswLogin(String mobile, String psw) {
        // Besides the credentials, the device IMEI from WDevice is sent as device_number; the SMS
        // login path below sends no device field.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", psw);
        map.put("device_number", WDevice.getIMEI(BaseApplication.getContext()));

        // Like every request method here, the API Observable is passed through
        // SchedulersCompat.applyIoSchedulers() before it is returned, so subscribers get whatever
        // scheduling that transformer sets up.
        return mAppApi.pswLogin(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 验证码登录和注册
     *
     * @param mobile
     * @param verifyCode
     * @return
     */
    public Observable<BaseResponse<LoginResponse>> smsLogin(String mobile, String verifyCode) {
        // Only mobile and code are sent; the result type is the same LoginResponse as pswLogin, so
        // callers can hand either result to saveLoginInfo.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", verifyCode);

        return mAppApi.smsLogin(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 发送短信
     *
     * @param mobile
     * @return
     */
    public Observable<BaseResponse<CommonCodeResponse>> sendSms(String mobile) {
        // Only the mobile number is sent; the code that comes back to the user is named code in
        // smsLogin but verify_code in register, forgetPsws and forgetPayPsw.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        return mAppApi.sendSms(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 注册
     *
     * @return
     */
    public Observable<BaseResponse<RegisterResponse>> register(String mobile, String psw, String verifyCode) {
        // The verification code travels under verify_code here, unlike smsLogin, which uses code,
        // and no device number is included.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", psw);
        map.put("verify_code", verifyCode);

        return mAppApi.register(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 修改密码
     *
     * @param mobile
     * @param oldPsw
     * @param psw
     * @param reCharge
     * @return
     */

    public Observable<BaseResponse> forgetPsw(String mobile, String oldPsw, String psw, String reCharge) {
        // Builds a change-password request, with the current password as old_password and the new
        // one twice, password and re_password, and sends it through AppApi.reCharge; the reCharge
        // argument is the repeated new password.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("old_password", oldPsw);
        map.put("password", psw);
        map.put("re_password", reCharge);

        return mAppApi.reCharge(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 设置新密码
     *
     * @param mobile
     * @param code
     * @param psw
     * @param reCharge
     * @return
     */

    public Observable<BaseResponse> forgetPsws(String mobile, String code, String psw, String reCharge) {
        // Code-based reset: no old password is needed, the code goes as verify_code, and this
        // method, not forgetPsw, is the one that calls AppApi.forgetPsw.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verify_code", code);
        map.put("password", psw);
        map.put("re_password", reCharge);

        return mAppApi.forgetPsw(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    public Observable<BaseResponse<UpdateApkResponse>> updateApk(String apk, String debug, int index) {

        // apply_type is fixed at "1" and index is sent as version_code text, so index 12 becomes
        // "12"; apk goes as apply_name.
        Map map = new HashMap();
        map.put("apply_name", apk);
        map.put("apply_type", "1");
        map.put("version_code", String.valueOf(index));
        return mAppApi.updateApk(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    //===================登出

    public Observable<BaseResponse> loginOut() {
        // The member id is read from stored login data, which this method does not clear; local
        // state is cleared separately by logOut.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        // These two teardown calls run as soon as loginOut is invoked, not when the returned
        // Observable is subscribed, so the RongIM session and the JPush alias are dropped whether
        // or not the server request later succeeds.
        RongIM.getInstance().logout();
        // The 0 is the sequence number JPush passes back to identify this alias operation in its
        // callback.
        JPushInterface.deleteAlias(BaseApplication.getContext(), 0);
        return mAppApi.loginOut(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ============================================Home页================================
     *
     * @return
     */


    /**
     * 获取轮播图
     *
     * @return
     */

    public Observable<BaseResponse<List<HomeBannerResponse>>> getHomeBanner() {
        Map<String, String> map = new HashMap<>();
        // site_id is a fixed constant on every banner request; no argument can change it.
        map.put("site_id", "20");
        return mAppApi.getHomeBanner(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 首页分类
     *
     * @return
     */

    public Observable<BaseResponse<List<HomeClassifyResponse>>> getHomeClassify() {
        // An empty map is still passed because the API method takes a map; the other parameterless
        // list calls in this class follow the same pattern.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getHomeClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 首页宣传
     *
     * @return
     */

    public Observable<BaseResponse<List<HomeAdvanceResponse>>> getHomeAdvance() {
        // Same empty-map request as the classify call, differing only in the API method and the
        // response type.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getHomeAdvance(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 首页热卖
     *
     * @return
     */

    public Observable<BaseResponse<List<HomeHotTuijianResponse>>> getHomeHotgoods() {
        // Hot goods and the recommended goods below share HomeHotTuijianResponse as their item
        // type, so one adapter type can show either list.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getHomeHotgoods(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 首页推荐
     *
     * @return
     */

    public Observable<BaseResponse<List<HomeHotTuijianResponse>>> getHomeTuijiangoods() {
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getHomeTuijiangoods(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 首页商品
     *
     * @return
     */

    public Observable<BaseResponse<HomeGoodsResponse>> getHomeGoods(int p) {
        // The page number becomes text through p + "", so page 2 is sent as "2"; the untyped Map
        // lets these strings go in without generic checks.
        Map map = new HashMap();
        map.put("p", p + "");
        return mAppApi.getHomeGoods(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ============================================分类页================================
     */

    /**
     * 分类页一级目录列表
     *
     * @return
     */


    public Observable<BaseResponse<List<ClassifyResponse>>> getClassify() {
        // First-level list needs no parameters; an id picked from it feeds getClassifyTwo.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 根据一级目录获取分类页相应的二级目录
     *
     * @param id
     * @return
     */


    public Observable<BaseResponse<List<ClassifyResponse>>> getClassifyTwo(int id) {
        // The int id is turned into text for classify_id, e.g. 7 is sent as "7", and the API
        // returns that level's children.
        Map map = new HashMap();
        map.put("classify_id", id + "");

        return mAppApi.getClassifyTwo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ============================================搜索页页================================
     */


    /**
     * 搜索记录
     *
     * @return
     */

    public Observable<BaseResponse<List<SearchResponse>>> getSearchLog() {
        // Uses getUserId, so when nobody is logged in the search log is requested for member "0"
        // rather than failing.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.getSearchLog(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 热搜记录
     *
     * @return
     */

    public Observable<BaseResponse<List<SearchResponse>>> getSearchHot() {
        // The member id is sent even for the hot list, in the same shape as the personal log.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.getSearchHot(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 清除搜索记录
     *
     * @return
     */

    public Observable<BaseResponse> deleteSearchLog() {
        // Clears the log for the current member only; for a guest the id sent is "0".
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.deleteSearchLog(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ============================================商品列表================================
     */

    /**
     * 获取商品列表
     *
     * @return
     * @paramma
     * @sortMap                   0 => 综合排序, 11 => 价格从高到底, 12 => 价格从低到高, 21 => 销量最多, 22 => 销量从少到多
     *                            keywords                搜索的关键词
     *                            classify_id                 分类ID
     *                            brand                              品牌名称
     *                            area                  区域
     *                            year                       车龄
     *                            procedures                       手续
     *                            top                                最新宝贝
     *                            model                             新车 二手车
     *                            goods_nature                       普通车 水货车
     *                            goods_screening                      全款车 贷款车
     *                            carriage                              包邮
     *                            discounts                                优惠活动
     *                            popular                                   1 => 收藏最多, 2 => 浏览最多
     *                            num                                 车辆里程
     *                            location                                 省
     *                            下面分类的搜索会带上以下参数,例:依据一级分类获取下一级分类
     *                            one_classify                              一级(0)
     *                            two_classify                              二级(0)
     *                            three_classify                    三级(0)
     *                            delivery                              优惠活动
     *                            displacement                             车龄
     *                            model                                 型号
     *                            more                                品牌
     */


    public Observable<BaseResponse<GoodsListResponse>> getGoodsList(Map<String, String> map) {
        // Adds member_id straight into the caller's map, so the caller's map is changed and any
        // member_id it already held is replaced; all other filter and sort keys pass through
        // untouched.
        map.put("member_id", getUserId());
        return mAppApi.getGoodsList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 获取顶级分类
     *
     * @return
     * @paramma
     */


    public Observable<BaseResponse<GoodsTopClassifyResponse>> getGoodsTopClassify(String classId) {
        // classify_id arrives as a String here, unlike getClassifyTwo, which converts an int.
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classId);
        return mAppApi.getGoodsTopClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 获取底部分类
     *
     * @return
     * @paramma
     */


    public Observable<BaseResponse<GoodsTopClassifyResponse>> getGoodsMoreClassify(String classId) {
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classId);
        // The literal "more" flag is the only parameter difference from getGoodsTopClassify; both
        // return GoodsTopClassifyResponse.
        map.put("more", "more");
        return mAppApi.getGoodsMoreClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 获取预览筛选
     *
     * @return
     * @paramma
     */

    public Observable<BaseResponse<ScreenResponse>> getScreen(String classId) {
        // Fetches the filter overview for one category; the individual filter calls below each
        // take the same classify_id.
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classId);
        return mAppApi.getScreen(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 地区筛选
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<List<ProAddressResponse>>> getPro() {
        // The province list needs no arguments, so the API call takes none; a chosen province's id
        // then goes to getCity.
        return mAppApi.getPro()
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 地区筛选
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<List<ProAddressResponse>>> getCity(String id) {
        Map<String, String> map = new HashMap<>();
        // id is the province whose cities are wanted, sent as given.
        map.put("id", id);
        return mAppApi.getCity(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 类型筛选
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<ScreenTypeResponse>> getScreenType(String classify_id) {
        Map<String, String> map = new HashMap<>();
        // This and the power, service and price calls below each send the same single classify_id
        // and differ only in the AppApi method and the response type.
        map.put("classify_id", classify_id);
        return mAppApi.getScreenType(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 功率筛选
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<ScreenPowerResponse>> getScreenPower(String classify_id) {
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classify_id);
        return mAppApi.getScreenPower(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 规格筛选
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<ScreenServiceResponse>> getScreenService(String classify_id) {
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classify_id);
        return mAppApi.getScreenService(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 价格排序
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<ScreenExpreResponse>> getScreenExpre(String classify_id) {
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classify_id);
        return mAppApi.getScreenExpre(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ==================商品详情===============
     */

    /**
     * 商品详情
     *
     * @return
     * @paramma
     */
    public Observable<BaseResponse<GoodsDetailsResponse>> getGoodsDetails(String goods_id) {
        Map<String, String> map = new HashMap<>();
        // Sends the viewer's member id, or "0" for a guest, together with the goods id.
        map.put("member_id", getUserId());
        map.put("goods_id", goods_id);
        return mAppApi.getGoodsDetails(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 加入购物车
     *
     * @return
     * @goods_id 商品id
     * @price    单价
     * @num      数量
     */

    public Observable<BaseResponse> insertShopCart(String goods_id, String price, String num) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        // The type "cart" value distinguishes this cart insert; price and num are sent exactly as
        // the caller's strings, with no parsing or formatting here.
        map.put("type", "cart");
        map.put("goods_id", goods_id);
        map.put("price", price);
        map.put("num", num);
        return mAppApi.insertShopCart(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 多规格加入购物车
     *
     * @return
     * @goods_id 商品id
     * @price    单价
     * @num      数量
     * @name     规格
     */

    public Observable<BaseResponse> MenuinsertShopCart(String goods_id, String price, String num, String name) {
        Map<String, String> map = new HashMap<>();
        // Wraps the chosen spec in a one-element JSON array and sends it as text under options;
        // for name "Red" the value is [{"name":"Red","title":"规格"}].
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("title", "规格");
        array.add(object);

        map.put("member_id", getUserId());
        map.put("type", "cart");
        map.put("goods_id", goods_id);
        map.put("price", price);
        map.put("num", num);
        map.put("options", array.toString());
        // Apart from options, the map matches insertShopCart, and both go to the same
        // AppApi.insertShopCart method.
        return mAppApi.insertShopCart(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 商品收藏
     *
     * @return
     * @goods_id 商品id
     */

    public Observable<BaseResponse<GoodsCollectResponse>> goodsCollect(String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        // The goods id travels as collect_id with type "goods"; the batch calls collectionCart and
        // deleteCollection use that same type.
        map.put("type", "goods");
        map.put("collect_id", goods_id);
        return mAppApi.goodsCollect(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * ==================大须看管===============
     */


    /**
     * 设置页面信息  地址  昵称
     *
     * @param map
     * @return
     */

    public Observable<BaseResponse> setUserInfo(Map<String, String> map) {
        // Adds member_id into the caller's map, so the passed map is changed and any member_id
        // already in it is replaced.
        map.put("member_id", getUserId());
        return mAppApi.setUserInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 获取地址列表
     *
     * @return
     */
    public Observable<BaseResponse<List<AddressResponse>>> getAddrlist() {
        Map<String, String> map = new HashMap<>();
        // Only the member id is needed; for a guest the list is requested for "0".
        map.put("member_id", getUserId());
        return mAppApi.getAddrlist(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 删除地址
     */

    public Observable<BaseResponse> deleteAddress(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        // The address id goes as address_id alongside the member id, the same pair
        // setDefaultAddress sends.
        map.put("address_id", id);
        return mAppApi.deleteAddress(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 编辑地址
     *
     * @return
     */
    public Observable<BaseResponse> editAddress(Map<String, String> map) {
        // Like setUserInfo, this writes member_id into the caller's map before sending it.
        map.put("member_id", getUserId());
        return mAppApi.editAddress(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 设置默认地址
     *
     * @param id
     * @return
     */

    public Observable<BaseResponse> setDefaultAddress(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("address_id", id);
        return mAppApi.setDefaultAddress(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 购买订单列表
     *
     * @return
     */
    public Observable<BaseResponse<OrderListResponse>> getOrderListBuy(int type, int index) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        // A type of 0 leaves the type key out entirely: type 0, index 1 sends only member_id and p
        // "1", while type 2 also sends type "2".
        if (type != 0) {
            map.put("type", type + "");
        }
        map.put("p", index + "");
        return mAppApi.getOrderListBuy(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 查询购物车
     *
     * @return
     */

    public Observable<BaseResponse<List<ShoppingCartResponse>>> getShoppingCartList() {
        Map<String, String> map = new HashMap();
        map.put("member_id", getUserId());
        // type "cart" selects the cart contents, matching the value insertShopCart and deleteCart
        // use.
        map.put("type", "cart");
        return mAppApi.getShoppingCartList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 售卖订列表
     *
     * @return
     * @p 1 => 待付款, 2 => 待发货, 3 => 待收货, 4 => 完成, 5 => 取消, 6 => 支付成功未确认,7 => 确认发货, 8 => 待退货
     */
    public Observable<BaseResponse<OrderListResponse>> getOrderListSale(int p, int type) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        // The first argument is sent as type and the second as the page p, so getOrderListSale(2,
        // 1) sends type "2" and p "1".
        map.put("type", p + "");
        map.put("p", type + "");
        return mAppApi.getOrderListSale(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 退货订单
     *
     * @return
     * @p 9 => 待确认, 10 => 待退货, 11 => 驳回, 12 => 拒绝, 13 => 完成
     */
    public Observable<BaseResponse<OrderListResponse>> getOrderListTuihuo(int p, int type) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        // Same mapping as the sale list: the first argument becomes type, one of the return
        // statuses above, and the second becomes page p.
        map.put("type", p + "");
        map.put("p", type + "");
        return mAppApi.getOrderListTuihuo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 个人信息
     *
     * @return
     */

    public Observable<BaseResponse<MyInfoResponse>> getMyInfo() {
        Map<String, String> map = new HashMap();
        // The id is logged before it is sent; each getUserId call parses the stored login JSON
        // again.
        LogUtils.e("==============  UserId == " + getUserId());
        map.put("member_id", getUserId());
        return mAppApi.getMyInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 个人信息      数据查询waybill_get
     *
     * @return
     */
    public Observable<BaseResponse<MyTopInfoResponse>> getMyTopInfo() {
        Map<String, String> map = new HashMap();
        // Same member-only request as getMyInfo, logged the same way, but sent to a separate API
        // method with its own response type.
        LogUtils.e("==============  UserId == " + getUserId());
        map.put("member_id", getUserId());
        return mAppApi.getMyTopInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 删除
     *
     * @return
     */
    public Observable<BaseResponse> deleteCart(List<String> sid) {
        // Uses a DeleteCartRequest object instead of a flat map, so the cart ids go as a list
        // under sid.
        DeleteCartRequest request = new DeleteCartRequest();
        request.setMember_id(getUserId());
        request.setType("cart");
        request.setSid(sid);
        return mAppApi.deleteCart(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 收藏
     *
     * @return
     */
    public Observable<BaseResponse<GoodsCollectResponse>> collectionCart(List<Integer> collectionIds, int type) {
        CollectionCartRequest request = new CollectionCartRequest();
        request.setMember_id(getUserId());
        request.setType("goods");
        // The int type becomes the request's status string, e.g. 1 becomes "1", while the
        // request's own type field is fixed at "goods".
        request.setStatus(type + "");
        request.setCollect_id(collectionIds);
        return mAppApi.collectionCart(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 确认订单
     *
     * @return
     */
    public Observable<BaseResponse<ConfirmOrderResponse>> confirmOrder(List<Integer> goods_id, List<String> price, List<Integer> num, String shop_id) {
        // The three lists are set as given; nothing here checks that goods_id, price and num have
        // matching lengths.
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        // type "order" separates this from the multi-spec cart overload below, which uses the same
        // request class with type "cart".
        request.setType("order");
        request.setMember_id(getUserId());
        request.setShop_id(shop_id);
        request.setGoods_id(goods_id);
        request.setPrice(price);
        request.setNum(num);
        return mAppApi.confirmOrder(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 多规格加入购物车
     *
     * @return
     * @goods_id 商品id
     * @price    单价
     * @num      数量
     * @name     规格
     */

    public Observable<BaseResponse<ConfirmOrderResponse>> MenuinsertShopCart(List<Integer> goods_id, List<String> price, List<Integer> num, String shop_id, String name) {
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        // options is a JSON array holding one inner array with one spec object,
        // [[{"name":...,"title":"规格"}]], set as a JsonArray on the request rather than as a string
        // as in the single-goods overload.
        JsonArray array1 = new JsonArray();
        JsonArray array2 = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("title", "规格");
        array2.add(object);
        array1.add(array2);
        // One spec name is applied once here, however many goods ids the list holds.
        request.setOptions(array1);
        request.setType("cart");
        request.setMember_id(getUserId());
        request.setShop_id(shop_id);
        request.setGoods_id(goods_id);
        request.setPrice(price);
        request.setNum(num);
        // Sent through AppApi.MenuinsertShopCart, a separate API method from insertShopCart, yet
        // it returns the same ConfirmOrderResponse type as confirmOrder.
        return mAppApi.MenuinsertShopCart(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 多规格确认订单
     *
     * @return
     */
    public Observable<BaseResponse<ConfirmOrderResponse>> MenuconfirmOrder(List<Integer> goods_id, List<String> price, List<Integer> num, String shop_id, String name) {
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        // Builds the same nested options as the multi-spec cart overload, but with type "order",
        // and sends it through AppApi.confirmOrder, the method plain confirmOrder uses.
        JsonArray array1 = new JsonArray();
        JsonArray array2 = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("title", "规格");
        array2.add(object);
        array1.add(array2);
        request.setOptions(array1);
        request.setType("order");
        request.setMember_id(getUserId());
        request.setShop_id(shop_id);
        request.setGoods_id(goods_id);
        request.setPrice(price);
        request.setNum(num);
        return mAppApi.confirmOrder(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 我的收藏列表
     *
     * @return
     */
    public Observable<BaseResponse<MyCollectionResponse>> getMyCollectionList(int p) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        // The page becomes text, so page 3 is sent as p "3".
        map.put("p", p + "");
        return mAppApi.getMyCollectionList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 删除收藏
     *
     * @return
     */
    public Observable<BaseResponse<CollectionResponse>> deleteCollection(List<String> collectId, int type) {
        // Ids arrive as strings here, whereas collectionCart takes Integer ids; both turn the int
        // type into the status string.
        CollectionRequest request = new CollectionRequest();
        request.setMember_id(getUserId());
        request.setType("goods");
        request.setCollect_id(collectId);
        request.setStatus(type + "");
        return mAppApi.deleteCollection(request)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 我的店铺
     *
     * @return
     */
    public Observable<BaseResponse<MyShopResponse>> getMyShopData(String memberId, String friendId) {
        // Both ids come from the caller rather than from getUserId, so any member id can be sent
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("friend_id", friendId);
        return mAppApi.getMyShopData(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 店铺商品列表
     *
     * @return
     */
    public Observable<BaseResponse<MyShopGoodsResponse>> getMyShopGoodsList(String memberId, String type) {
        // The member id is again the caller's argument, not the stored login id; type is passed
        // through as given.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("type", type);
        return mAppApi.getMyShopGoodsList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 我的钱包
     *
     * @return
     */
    public Observable<BaseResponse<MyWalletResponse>> getMyWalletInfo() {
        Map<String, String> map = new HashMap<>();
        // Only the member id is sent; the wallet figures come back in MyWalletResponse.
        map.put("member_id", getUserId());
        return mAppApi.getMyWalletInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 默认银行卡
     *
     * @return
     */
    public Observable<BaseResponse<BankDefaultResponse>> getBankDefault() {
        Map<String, String> map = new HashMap<>();
        // Member-only request whose response is the default card used by the withdrawal screens.
        map.put("member_id", getUserId());
        return mAppApi.getBankDefault(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 银行卡提现
     *
     * @return
     */

    public Observable<BaseResponse> putForwardForBankCard(String money, String cardId, String pass) {
        // The payment password is sent as entered under pay_pass, next to the amount and card id;
        // money stays a string, so its formatting is left to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("money", money);
        map.put("card_id", cardId);
        map.put("pay_pass", pass);
        return mAppApi.putForwardForBankCard(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 收支记录
     *
     * @return
     * @select_time 3 昨天  4 前天  5 前七天
     */

    public Observable<BaseResponse<List<RecordMoneyResponse>>> getRecordMoney(String time) {
        // time goes as select_time with the values listed above, e.g. "3" for yesterday.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("select_time", time);
        return mAppApi.getRecordMoney(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 个人认证
     *
     * @return
     */

    public Observable<BaseResponse<UserAuthResponse>> getUserAuth() {
        // Reads the member's current personal verification record; setUserAuth below returns the
        // same response type.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.getUserAuth(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 个人认证提交
     *
     * @return
     */

    public Observable<BaseResponse<UserAuthResponse>> setUserAuth(String name, String card, String front, String reverse) {
        // Four caller values plus member_id make up the whole request, and nothing is validated
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("name", name);
        map.put("card", card);
        map.put("front_card", front);
        map.put("reverse_card", reverse);
        return mAppApi.setUserAuth(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 企业认证
     *
     * @return
     */

    public Observable<BaseResponse<AuthCompanyResponse>> getAuthCompany() {
        // Company counterpart of getUserAuth, again sending only the member id.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.getAuthCompany(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 企业认证提交
     *
     * @return
     */

    public Observable<BaseResponse<AuthCompanyResponse>> setAuthCompany(String commpany, String possessor, String manage_path, String business) {
        // commpany is sent as company_name and business as business_license; as with setUserAuth,
        // values pass through unchecked.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("company_name", commpany);
        map.put("possessor", possessor);
        map.put("manage_path", manage_path);
        map.put("business_license", business);
        return mAppApi.setAuthCompany(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 我的发布
     *
     * @return
     */
    public Observable<BaseResponse<MyReleaseResponse>> getMyRelease(int type, int p) {
        // Both ints become text, so type 1, page 2 sends type "1" and p "2".
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("type", type + "");
        map.put("p", p + "");
        return mAppApi.getMyRelease(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 提交订单
     *
     * @return
     */

    public Observable<BaseResponse<SubmitOrderResponse>> submitOrder(String adressId, String count, String shopId, String remark) {
        // count is sent under total; the address, shop id and remark go through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("address_id", adressId);
        map.put("total", count);
        map.put("shop_id", shopId);
        map.put("remark", remark);
        return mAppApi.submitOrder(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 设置支付密码
     *
     * @return
     */

    public Observable<BaseResponse> setPayPsw(String old, String pay) {
        // The new password fills both pay_pass and re_pay_pass, so any match between two entries
        // is checked by the caller before this runs; old_pass carries the current one.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("old_pass", old);
        map.put("pay_pass", pay);
        map.put("re_pay_pass", pay);
        return mAppApi.setPayPsw(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 忘记支付密码
     *
     * @return
     */
    public Observable<BaseResponse> forgetPayPsw(String mobile, String code, String pay) {
        // Like setPayPsw, the one new password is used for both fields; the mobile and verify_code
        // stand in for the old password.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("mobile", mobile);
        map.put("verify_code", code);
        map.put("pay_pass", pay);
        map.put("re_pay_pass", pay);
        return mAppApi.forgetPayPsw(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 保存支付密码
     *
     * @return
     */
    public Observable<BaseResponse> savePayPsw(String pay, String re) {
        // Unlike setPayPsw and forgetPayPsw, this sends the confirmation re separately, so both
        // entries reach the server.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("pay_pass", pay);
        map.put("re_pay_pass", re);
        return mAppApi.savePayPsw(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 买菜换信息     置顶    type      = 1 => 置顶商品, 2 => 最新商品, 3 => 推荐商品, 4 => 热卖商品
     *
     * @return
     */

    public Observable<BaseResponse<List<BuyInfoTopResponse>>> getBuyInfoTop() {
        // Only the member id is sent; the type values noted above are not set by this method.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.getBuyInfoTop(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 买菜换信息
     *
     * @return
     */
    public Observable<BaseResponse<BuyInfoListResponse>> getBuyInfoList(int id, int type, int p) {
        Map map = new HashMap();
        // Only classify_id and p are sent, e.g. id 3, page 1 gives classify_id "3" and p "1".
        map.put("classify_id", id + "");
        map.put("p", p + "");
        return mAppApi.getBuyInfoList(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 发布
     *
     * @return
     */

    public Observable<BaseResponse> insertGoods(FabuRequest request) {
        // The FabuRequest goes to the API unchanged; unlike setMyShopInfo and sendFeedeck, no
        // member id is filled in here.
        return mAppApi.insertGoods(request)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * An EditFabuRequest goes through the same AppApi.insertGoods method used for a new publish.
     */
    public Observable<BaseResponse> EditinsertGoods(EditFabuRequest request) {
        return mAppApi.insertGoods(request)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Uses its own API method, EditGoods, with a PubishEditRequest, separate from the insertGoods
     * path above.
     */
    public Observable<BaseResponse> EditGoods(PubishEditRequest request) {
        return mAppApi.EditGoods(request)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 发布分类
     *
     * @return
     */
    public Observable<BaseResponse<List<FabuClassifyResponse>>> fabuClassify() {
        // Empty-map request for the publish categories, separate from the shopping-side classify
        // calls.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.fabuClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 品牌型号
     *
     * @return
     */

    public Observable<BaseResponse<List<FabuBrandResponse>>> fabuBrand(String classId, String type) {
        // type goes out as show_type next to the category id.
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", classId);
        map.put("show_type", type);
        return mAppApi.fabuBrand(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 保修期
     *
     * @return
     */
    public Observable<BaseResponse<List<FabuBaoxiuqiResponse>>> fabuBaoxiuqi() {
        // Parameterless list; the empty map is only there because the API method takes one.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.fabuBaoxiuqi(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 发布快递
     *
     * @return
     */

    public Observable<BaseResponse<List<FabuExpressResponse>>> fabuExpress() {
        // Same empty-map pattern; returns the carriers offered when publishing.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.fabuExpress(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 发布添加新车
     *
     * @return
     */

    public Observable<BaseResponse<FabuAllClassifyResponse>> fabuAllClassify() {
        // Empty-map request returning the full category tree in one FabuAllClassifyResponse.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.fabuAllClassify(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 判断有无设置支付密码
     *
     * @return
     */
    public Observable<BaseResponse<CommonCodeResponse>> payPswExistence() {
        // Only the member id is sent; the answer comes back as a CommonCodeResponse, the same type
        // matchPayPsw returns.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        return mAppApi.payPswExistence(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 匹配支付密码
     */

    public Observable<BaseResponse<CommonCodeResponse>> matchPayPsw(String psw) {
        // The entered password goes as pay_pass and the server reports whether it matches.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("pay_pass", psw);
        return mAppApi.matchPayPsw(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 支付
     *
     * @return
     */

    public Observable<BaseResponse<PayResponse>> payment(String payType, String monyer, String id, String type) {
        // payType is sent as payment_mode and monyer as money, both unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("payment_mode", payType);
        //      shop 保证金充值
        //      charge 充值
        //      new_order 新订单
        map.put("type", type);
        map.put("money", monyer);
        //      当 type = 1 需要传订单的id
        map.put("ids", id);

        return mAppApi.payment(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 提现
     *
     * @return
     */
    public Observable<BaseResponse> Draw(String money, String payType, String cardId, String account, String code, String pass) {
        // All six caller values plus member_id go to AppApi.withDraw in one map; unlike
        // putForwardForBankCard it also carries pay_type, payee_account and a code.
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("member_id", getUserId());
        map.put("pay_type", payType);
        map.put("card_id", cardId);
        map.put("payee_account", account);
        map.put("code", code);
        map.put("pay_pass", pass);
        return mAppApi.withDraw(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 取消订单
     *
     * @return
     */
    public Observable<BaseResponse> cancelOrder(String orderId) {
        // This and the buy-order delete, sale delete and receipt confirmation below send just
        // member_id and order_id, differing only in the API method.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        return mAppApi.cancelOrder(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 购买订单删除
     *
     * @return
     */
    public Observable<BaseResponse> deleteExpend(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        return mAppApi.deleteExpend(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 售卖删除
     *
     * @return
     */
    public Observable<BaseResponse> delIncome(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        return mAppApi.delIncome(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 确认收货
     *
     * @return
     */
    public Observable<BaseResponse> confirmShouhuo(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        return mAppApi.confirmShouhuo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 确认发货
     *
     * @return
     */
    public Observable<BaseResponse> confirmFahuo(String orderId, String expressId, String waybill) {
        // Adds express_id and waybill to the order pair, both strings passed through as given.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        map.put("express_id", expressId);
        map.put("waybill", waybill);
        return mAppApi.confirmFahuo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 改价
     *
     * @return
     */

    public Observable<BaseResponse> editPrice(String id, String total, String shop, String member, String type) {
        // total carries the new amount as text, with shop and type passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", id);
        map.put("total", total);
        map.put("shop_id", shop);
        map.put("member_id", member);
        map.put("type", type);
        return mAppApi.editPrice(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 运费
     *
     * @return
     */
    public Observable<BaseResponse> editFreight(String id, String freight, String shop, String member, String type) {
        // Unlike most methods, member_id here is the caller's member argument, not getUserId.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);
        map.put("freight", freight);
        map.put("shop_id", shop);
        map.put("member_id", member);
        map.put("type", type);
        return mAppApi.editFreight(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 评论
     *
     * @return
     */

    public Observable<BaseResponse> pushMessage(String orderId, String shopId, String type, String mess_type) {
        // type and mess_type are separate caller values sent unchanged alongside the order and
        // shop ids.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("order_id", orderId);
        map.put("shop_id", shopId);
        map.put("type", type);
        map.put("mess_type", mess_type);
        return mAppApi.pushMessage(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 快递查询
     *
     * @return
     */
    public Observable<BaseResponse<List<OrderExpressResponse>>> getOrderExpress() {
        // Empty-map request for the carrier list.
        HashMap<String, String> map = new HashMap<>();
        return mAppApi.getOrderExpress(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 系统消息
     *
     * @return
     */
    public Observable<BaseResponse<SystemMessageResponse>> getSystemMessage(int p) {
        // This and the chat, transaction and follow message lists below share one shape: member id
        // plus page p as text.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", p + "");
        return mAppApi.getSystemMessage(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 聊天消息      log                    系统消息
     * collect                我收藏的
     * attention                我关注的
     *
     * @return
     */
    public Observable<BaseResponse<ChatMessageResponse>> getChatMessage(int p) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", p + "");
        return mAppApi.getChatMessage(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 交易消息
     *
     * @return
     */
    public Observable<BaseResponse<TransactionMessageResponse>> getTransactionMessage(int p) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", p + "");
        return mAppApi.getTransactionMessage(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 关注
     *
     * @return
     */
    public Observable<BaseResponse<FollowMessageResponse>> getFollowMessage(int p) {
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", p + "");
        return mAppApi.getFollowMessage(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 我的  --  店铺信息
     *
     * @return
     */
    public Observable<BaseResponse<MyShopInfoResponse>> getMyShopInfo() {
        Map<String, String> map = new HashMap<>();
        // Member-only request; the editable shop fields come back in MyShopInfoResponse.
        map.put("member_id", getUserId());
        return mAppApi.getMyShopInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 编辑店铺信息
     *
     * @return
     */
    public Observable<BaseResponse> setMyShopInfo(MyShopInfoResquest message) {
        // Sets member_id on the caller's request object before sending, so the passed object is
        // changed.
        message.setMember_id(getUserId());
        return mAppApi.setMyShopInfo(message)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 关注商户
     *
     * @return
     */

    public Observable<BaseResponse> attention(String memberId, int type) {
        // type becomes status as text, and friend_id names the member whose shop is followed.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("friend_id", memberId);
        map.put("status", type + "");
        return mAppApi.attention(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 删除发布
     *
     * @param goodsId
     * @return
     */
    public Observable<BaseResponse> deleteFabu(String goodsId) {
        Map<String, String> map = new HashMap<>();
        // Sends the goods id with the current member id to remove one published item.
        map.put("member_id", getUserId());
        map.put("goods_id", goodsId);
        return mAppApi.deleteFabu(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 反馈分类查询
     *
     * @return
     */
    public Observable<BaseResponse<List<FeedeckResponse>>> feedeck() {

        // The feedback categories need no arguments, so no map is built.
        return mAppApi.feedeck()
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 发送反馈
     *
     * @return
     */
    public Observable<BaseResponse> sendFeedeck(SendFeedeckRequest feedeckRequest) {
        // Writes the current member id onto the caller's request before sending, so the passed
        // object is changed.
        feedeckRequest.setMember_id(getUserId());
        return mAppApi.sendFeedeck(feedeckRequest)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 找货下面搜素接口
     *
     * @return
     */
    public Observable<BaseResponse<SearchResultResponse>> getSearchResult(String keywords, int p) {
        // keywords go as given alongside member id and page, e.g. page 1 sends p "1".
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("keywords", keywords);
        map.put("p", p + "");
        return mAppApi.getSearchResult(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 搜索用户
     *
     * @return
     */
    public Observable<BaseResponse<QueryShopResponse>> queryShop(String keywords, int p) {
        // Same shape as getSearchResult but sent to the shop search method with a
        // QueryShopResponse result.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("keywords", keywords);
        map.put("p", p + "");
        return mAppApi.queryShop(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 退款get接口
     *
     * @return
     */
    public Observable<BaseResponse<List<ReturnGoodsResponse>>> getReturnGoodsList() {

        // No arguments; the list comes back as ReturnGoodsResponse items.
        return mAppApi.getReturnGoodsList()
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 退款
     *
     * @return
     */
    public Observable<BaseResponse> returnGoods(ReturnGoodsRequest goodsRequest) {

        // The ReturnGoodsRequest is sent as built by the caller; no member id is added here.
        return mAppApi.returnGoods(goodsRequest)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 获取银行卡列表
     *
     * @return
     */

    public Observable<BaseResponse<BankCardResponse>> getBankCardList(int page) {
        // Paged card list: page becomes text under p.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", page + "");
        return mAppApi.getBankCardList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 绑定银行卡
     *
     * @param name
     * @param card
     * @param number
     * @return
     */
    public Observable<BaseResponse> bindBankCard(String name, String card, String number) {
        // name goes as cardholder, card as card_num and number as id_card.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("cardholder", name);
        map.put("card_num", card);
        map.put("id_card", number);

        return mAppApi.bindBankCard(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 设置默认银行卡
     *
     * @param card
     * @return
     */
    public Observable<BaseResponse> setDefaultBankCard(String card) {
        // Only the card id and member id are sent; the new default is later read by
        // getBankDefault.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("card_id", card);
        return mAppApi.setDefaultBankCard(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 删除银行卡
     *
     * @param card
     * @return
     */
    public Observable<BaseResponse> deleteBankCard(String card, String pass) {
        // Needs the payment password as pay_pass in addition to the card id.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", getUserId());
        map.put("card_id", card);
        map.put("pay_pass", pass);
        return mAppApi.deleteBankCard(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 提现
     *
     * @return
     */
    public Observable<BaseResponse<PutForwardResponse>> getPutForwardList(int page) {
        // Paged withdrawal history, page sent as text under p.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", page + "");
        return mAppApi.getPutForwardList(map)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 我的关注
     *
     * @return
     */
    public Observable<BaseResponse<MyFansResponse>> getMyAttentionList(int page) {
        // Following list; it shares MyFansResponse with the fans list below, so one model serves
        // both directions.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", page + "");
        return mAppApi.getMyAttentionList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 我的粉丝
     *
     * @return
     */
    public Observable<BaseResponse<MyFansResponse>> getMyFansList(int page) {
        // Same request shape as the following list, sent to the fans method.
        Map map = new HashMap();
        map.put("member_id", getUserId());
        map.put("p", page + "");
        return mAppApi.getMyFansList(map)
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /*
     * ================基本==================
	 */
    public void saveLoginInfo(LoginResponse rsp) {
        // Serialises the whole response with a default Gson and logs the JSON; passing null stores
        // Gson's "null" text, which getLoginInfo reads back as null.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(rsp);
        LogUtils.e("1:存储 LoginResponse  == " + json);
        // Stored under key_login_info, the key getLoginInfo reads.
        mSpHelper.set("key_login_info", json);
        setLogin(true);
    }

    /**
     * Parses the stored JSON on every call with no cached copy, so writes by saveLoginInfo show up
     * at once and each call yields a new object.
     */
    public LoginResponse getLoginInfo() {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(mSpHelper.getString("key_login_info"), LoginResponse.class);
    }

    /**
     * Returns "0" both when no login object parses and when parsing or getMember_id throws, so
     * member-scoped requests send "0" for guests; a member id of 42 comes back as "42".
     * getLoginInfo runs twice on the logged-in path.
     */
    public String getUserId() {
        try {
            if (getLoginInfo() != null) {
                return String.valueOf(getLoginInfo().getMember_id());
            } else {
                return "0";
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "0";
        }
    }


    /**
     * Clears local login state only; the server logout and the RongIM and JPush teardown live in
     * loginOut. Afterwards getLoginInfo returns null, so isLogin is false and getUserId gives "0".
     */
    public void logOut() {
        LogUtils.e("logOut ");
        setLogin(false);
        saveLoginInfo(null);
    }

    /**
     * Writes the flag under key_is_login, the key isLogin reads with a false default.
     */
    public void setLogin(boolean isLogin) {
        setSpBool("key_is_login", isLogin);
    }

    /**
     * Requires both the stored flag and parseable login info; the flag alone, with no login JSON,
     * is not enough.
     */
    public boolean isLogin() {
        return getSpBool("key_is_login", false) && getLoginInfo() != null;
    }

    /**
     * Reads key_token with an empty-string default; no method in this class writes that key
     * directly.
     */
    public String getToken() {
        return mSpHelper.getString("key_token", "");
    }


    /*
     * ================get==================
	 */
    public int getSpInt(String key) {
        // These one-argument getters rely on ShardePrefersHelper's own default for a missing key;
        // the overloads below let the caller choose it.
        return mSpHelper.getInt(key);
    }

    public String getSpString(String key) {
        return mSpHelper.getString(key);
    }

    public boolean getSpBool(String key) {
        return mSpHelper.getBoolean(key);
    }

    public int getSpInt(String key, int defValue) {
        return mSpHelper.getInt(key, defValue);
    }

    public String getSpString(String key, String defValue) {
        return mSpHelper.getString(key, defValue);
    }

    public boolean getSpBool(String key, boolean defValue) {
        return mSpHelper.getBoolean(key, defValue);
    }


    /*
     * ================set==================
	 */
    public void setSpString(String key, String value) {
        // The three setters all delegate to the helper's overloaded set, which Java picks by the
        // value's static type, so setSpInt stores an int and setSpBool a boolean.
        mSpHelper.set(key, value);
    }

    public void setSpInt(String key, int value) {
        mSpHelper.set(key, value);
    }

    public void setSpBool(String key, boolean value) {
        mSpHelper.set(key, value);
    }


}
