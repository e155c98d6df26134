package com.dravidor.dianrui.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @describe fragment域
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
