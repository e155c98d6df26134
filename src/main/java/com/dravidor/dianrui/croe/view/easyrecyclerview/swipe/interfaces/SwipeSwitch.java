package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

/**
 * 完整的就行控制支持
 */

public interface SwipeSwitch extends Openable, Closeable {

}
