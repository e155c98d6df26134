/*
 * Holds the reply from an app payment. Field names match the JSON keys, so renaming one leaves it
 * unfilled. The inner bean's fields have no getters, so toString is the only way to read them
 * here.
 */
package com.dravidor.dianrui.module.pay.payutils.alipay;

/**
 * 支付宝支付返回的result(JSON),由Gson解析
 */
public class ResultBean {

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        private String code;
        private String msg;
        private String app_id;
        private String out_trade_no;
        private String trade_no;
        private String total_amount;

        @Override
        public String toString() {
            return "AlipayTradeAppPayResponseBean{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", out_trade_no='" + out_trade_no + '\'' +
                    ", trade_no='" + trade_no + '\'' +
                    ", total_amount='" + total_amount + '\'' +
                    '}';
        }
    }
}
