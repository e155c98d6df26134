/*
 * Splits the authorisation result text into key=value pairs and keeps result_code and auth_code.
 * Other keys are ignored. A null map leaves every field null. Empty result text keeps resultStatus
 * and memo but leaves both codes null.
 */
package com.dravidor.dianrui.module.pay.payutils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的返回: the map from AuthTask.authV2 with resultStatus, result and memo. The result
 * text is a list of key=value pairs joined by '&' that holds result_code ("200" is success) and
 * auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两边的双引号,例如 auth_code="123" 取得 123
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, result_code="200"&auth_code="x" with removeBrackets true gives resultCode
        // 200 and authCode x. If a key repeats, the later pair wins.
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value may itself contain '='. Pairs with no '='
            // are skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // The length check guards against a value that is a lone quote. Such a value starts
            // and ends with a quote, and substring(1, 0) would then throw.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
