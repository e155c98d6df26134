/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.dravidor.dianrui.model.request;

public class PubishEditRequest {
}
