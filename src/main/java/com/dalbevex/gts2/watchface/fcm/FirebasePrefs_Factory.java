/*
 * Builds a FirebasePrefs for Dagger from a Context taken from its provider. create wraps the
 * provider, and each get() fetches the Context and constructs a new FirebasePrefs through
 * newInstance.
 */
package com.dalbevex.gts2.watchface.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePrefs_Factory implements Factory<FirebasePrefs> {
  private final Provider<Context> contextProvider;

  public FirebasePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebasePrefs get() {
    return newInstance(contextProvider.get());
  }

  public static FirebasePrefs_Factory create(Provider<Context> contextProvider) {
    return new FirebasePrefs_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, bypassing the provider.
   */
  public static FirebasePrefs newInstance(Context context) {
    return new FirebasePrefs(context);
  }
}
