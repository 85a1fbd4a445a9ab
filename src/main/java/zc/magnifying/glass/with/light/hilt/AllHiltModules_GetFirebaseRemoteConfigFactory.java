/*
 * Supplies a FirebaseRemoteConfig by calling getFirebaseRemoteConfig on the AllHiltModules
 * instance stored at construction. Both get and the static method end in the same call.
 */
package zc.magnifying.glass.with.light.hilt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllHiltModules_GetFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AllHiltModules module;

  public AllHiltModules_GetFirebaseRemoteConfigFactory(AllHiltModules module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return getFirebaseRemoteConfig(module);
  }

  public static AllHiltModules_GetFirebaseRemoteConfigFactory create(AllHiltModules module) {
    return new AllHiltModules_GetFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig getFirebaseRemoteConfig(AllHiltModules instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so null
    // is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.getFirebaseRemoteConfig());
  }
}
