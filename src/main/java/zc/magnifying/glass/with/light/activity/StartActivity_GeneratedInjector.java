/*
 * Declares the single entry point that injects dependencies into a StartActivity.
 */
package zc.magnifying.glass.with.light.activity;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
