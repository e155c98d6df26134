/*
 * Wraps a single code string that is set in the constructor and stays publicly mutable.
 */
package com.dravidor.dianrui.model.bean;

public class WxCode {
    public WxCode(String code){
        this.code=code;
    }
    public String code;
}
