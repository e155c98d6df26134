/*
 * Declares no fields or methods, so an instance holds nothing beyond what Object provides.
 */
package com.dravidor.dianrui.model.response;

public class CollectionResponse {
}
