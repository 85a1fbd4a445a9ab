/*
 * Returns the PermissionManager made by the stored AllHiltModules instance. get goes through the
 * static permissionManager method, which can also be called with any module instance.
 */
package zc.magnifying.glass.with.light.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zc.magnifying.glass.with.light.utils.PermissionManager;

public final class AllHiltModules_PermissionManagerFactory implements Factory<PermissionManager> {
  private final AllHiltModules module;

  public AllHiltModules_PermissionManagerFactory(AllHiltModules module) {
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module);
  }

  public static AllHiltModules_PermissionManagerFactory create(AllHiltModules module) {
    return new AllHiltModules_PermissionManagerFactory(module);
  }

  public static PermissionManager permissionManager(AllHiltModules instance) {
    // A null from the module throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.permissionManager());
  }
}
