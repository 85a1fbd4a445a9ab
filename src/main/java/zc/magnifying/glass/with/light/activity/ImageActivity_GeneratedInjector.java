/*
 * Declares the single entry point that injects dependencies into an ImageActivity.
 */
package zc.magnifying.glass.with.light.activity;

public interface ImageActivity_GeneratedInjector {
  void injectImageActivity(ImageActivity imageActivity);
}
