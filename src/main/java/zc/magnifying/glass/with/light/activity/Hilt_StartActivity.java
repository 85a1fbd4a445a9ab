/*
 * Hooks dependency injection into StartActivity creation: the constructor registers a listener
 * that calls inject once the context is available, and inject passes the activity to its own
 * component's injector.
 */
package zc.magnifying.glass.with.light.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_StartActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Set before injecting, so every later call returns at once.
    if (!injected) {
      injected = true;
      ((StartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStartActivity((StartActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
