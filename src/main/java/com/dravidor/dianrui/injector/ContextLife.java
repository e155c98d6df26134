package com.dravidor.dianrui.injector;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 限定上下文生命周期
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    /**
     * 获取context
     * "Application" 获取Application
     * "Activity" 获取Activity
     */
    String value() default "Application";
}
