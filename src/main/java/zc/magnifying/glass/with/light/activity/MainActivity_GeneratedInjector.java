/*
 * Declares the single entry point that injects dependencies into a MainActivity.
 */
package zc.magnifying.glass.with.light.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
