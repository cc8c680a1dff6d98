/*
 * Fills the firebasePrefs field of an existing ULTFirebaseMessagingService, which is constructed
 * elsewhere and then passed to injectMembers. Each injection pulls a FirebasePrefs from the
 * provider and assigns it directly, so the field must not be private.
 */
package com.dalbevex.gts2.watchface.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ULTFirebaseMessagingService_MembersInjector implements MembersInjector<ULTFirebaseMessagingService> {
  private final Provider<FirebasePrefs> firebasePrefsProvider;

  public ULTFirebaseMessagingService_MembersInjector(
      Provider<FirebasePrefs> firebasePrefsProvider) {
    this.firebasePrefsProvider = firebasePrefsProvider;
  }

  public static MembersInjector<ULTFirebaseMessagingService> create(
      Provider<FirebasePrefs> firebasePrefsProvider) {
    return new ULTFirebaseMessagingService_MembersInjector(firebasePrefsProvider);
  }

  @Override
  public void injectMembers(ULTFirebaseMessagingService instance) {
    injectFirebasePrefs(instance, firebasePrefsProvider.get());
  }

  public static void injectFirebasePrefs(ULTFirebaseMessagingService instance,
      FirebasePrefs firebasePrefs) {
    // Plain field write. Code in the service must not rely on firebasePrefs before injectMembers
    // has run.
    instance.firebasePrefs = firebasePrefs;
  }
}
