/*
 * Declares an empty public holder class with no fields or methods.
 */
package com.dravidor.dianrui.module.base.view;

public class BaseViewHolder {
    
    
}
