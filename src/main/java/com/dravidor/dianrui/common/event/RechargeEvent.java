package com.dravidor.dianrui.common.event;

/**
 * The wallet balance changed.
 */
public class RechargeEvent {
}
