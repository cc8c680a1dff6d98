/*
 * Writes the given App straight into a BaseActivity's app field.
 */
package com.dalbevex.gts2.watchface.base;

import com.dalbevex.gts2.watchface.App;

public final class BaseActivity_MembersInjector {

  public static void injectApp(BaseActivity instance, App app) {
    instance.app = app;
  }
}
