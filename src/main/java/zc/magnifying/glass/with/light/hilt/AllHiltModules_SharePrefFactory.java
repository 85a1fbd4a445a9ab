/*
 * Builds a SharedPrefManager from AllHiltModules.sharePref, passing it the Application the
 * provider yields when get is called. create and the constructor only store the module and the
 * provider.
 */
package zc.magnifying.glass.with.light.hilt;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zc.magnifying.glass.with.light.utils.SharedPrefManager;

public final class AllHiltModules_SharePrefFactory implements Factory<SharedPrefManager> {
  private final AllHiltModules module;

  private final Provider<Application> applicationProvider;

  public AllHiltModules_SharePrefFactory(AllHiltModules module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefManager get() {
    // Nothing is cached, so each call asks the provider again and runs the module method again.
    return sharePref(module, applicationProvider.get());
  }

  public static AllHiltModules_SharePrefFactory create(AllHiltModules module,
      Provider<Application> applicationProvider) {
    return new AllHiltModules_SharePrefFactory(module, applicationProvider);
  }

  public static SharedPrefManager sharePref(AllHiltModules instance, Application application) {
    // Fails with a NullPointerException if sharePref returns null.
    return Preconditions.checkNotNullFromProvides(instance.sharePref(application));
  }
}
