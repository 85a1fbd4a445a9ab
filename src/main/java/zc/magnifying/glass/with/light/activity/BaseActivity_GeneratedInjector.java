/*
 * Declares the single entry point that injects dependencies into a BaseActivity.
 */
package zc.magnifying.glass.with.light.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
