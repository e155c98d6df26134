/*
 * Has no fields, so it holds nothing from a reply's data.
 */
package com.dravidor.dianrui.model.response;

public class ScreenResponse {
}
