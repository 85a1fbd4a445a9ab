/*
 * Declares the single entry point that injects dependencies into a CameraActivity.
 */
package zc.magnifying.glass.with.light.activity;

public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
