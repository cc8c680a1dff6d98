/*
 * Builds a DbHelper for Dagger from the DataPrefs supplied by its provider. Each get() asks the
 * provider and calls newInstance, so whether instances are shared depends on how this factory is
 * wrapped, not on this class.
 */
package com.dalbevex.gts2.watchface.fb;

import com.dalbevex.gts2.watchface.local.DataPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final Provider<DataPrefs> dataPrefsProvider;

  public DbHelper_Factory(Provider<DataPrefs> dataPrefsProvider) {
    this.dataPrefsProvider = dataPrefsProvider;
  }

  @Override
  public DbHelper get() {
    return newInstance(dataPrefsProvider.get());
  }

  public static DbHelper_Factory create(Provider<DataPrefs> dataPrefsProvider) {
    return new DbHelper_Factory(dataPrefsProvider);
  }

  public static DbHelper newInstance(DataPrefs dataPrefs) {
    return new DbHelper(dataPrefs);
  }
}
