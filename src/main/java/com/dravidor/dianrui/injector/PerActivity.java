package com.dravidor.dianrui.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @describe Activity域
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
