/*
 * Fills a BaseActivity's permission manager, shared-preference manager and Firebase Remote Config
 * fields from three Dagger providers. The factory method create, or the constructor, stores the
 * providers. injectMembers then pulls one value from each provider in that fixed order and passes
 * it to the matching static setter, which writes it straight into the activity's field. The static
 * setters can also be called on their own to set a single field without going through the
 * providers.
 */
package zc.magnifying.glass.with.light.activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import zc.magnifying.glass.with.light.utils.PermissionManager;
import zc.magnifying.glass.with.light.utils.SharedPrefManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Providers are stored without checks, so a null one fails only later, when injectMembers calls
   * get on it.
   */
  public BaseActivity_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new BaseActivity_MembersInjector(permissionManagerProvider, sharedPrefManagerProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get is called on every provider each time injectMembers runs, so each injection makes a new
    // lookup in all three.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectPermissionManager(BaseActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSharedPrefManager(BaseActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectFirebaseRemoteConfig(BaseActivity instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
