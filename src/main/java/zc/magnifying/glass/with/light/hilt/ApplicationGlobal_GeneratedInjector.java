/*
 * Declares one method for injecting an ApplicationGlobal instance, which SingletonC below
 * implements.
 */
package zc.magnifying.glass.with.light.hilt;

public interface ApplicationGlobal_GeneratedInjector {
  void injectApplicationGlobal(ApplicationGlobal applicationGlobal);
}
