package com.dravidor.dianrui;

/**
 *
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dravidor.dianrui.permission.JPUSH_MESSAGE";
  }
}
