/*
 * Produces the FirebaseApp by asking the provider for the Application on each get call and passing
 * it to initFirebase on the stored AllHiltModules.
 */
package zc.magnifying.glass.with.light.hilt;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllHiltModules_InitFirebaseFactory implements Factory<FirebaseApp> {
  private final AllHiltModules module;

  private final Provider<Application> applicationProvider;

  public AllHiltModules_InitFirebaseFactory(AllHiltModules module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseApp get() {
    // The Application is fetched only when get runs, not when the factory is built.
    return initFirebase(module, applicationProvider.get());
  }

  public static AllHiltModules_InitFirebaseFactory create(AllHiltModules module,
      Provider<Application> applicationProvider) {
    return new AllHiltModules_InitFirebaseFactory(module, applicationProvider);
  }

  public static FirebaseApp initFirebase(AllHiltModules instance, Application application) {
    // The module's result is returned directly, with no null check.
    return instance.initFirebase(application);
  }
}
