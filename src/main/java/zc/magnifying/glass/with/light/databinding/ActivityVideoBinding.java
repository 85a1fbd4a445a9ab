/*
 * Inflates or wraps the activity_video layout and hands out its root and children as typed final
 * fields. Both inflate overloads end in bind, which is the only place an instance is built. bind
 * throws before construction if any required child is absent, so a returned binding never holds a
 * null field.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zc.magnifying.glass.with.light.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so clTop and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout clVideo;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final SurfaceView surfaceViewFrame;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout clVideo, @NonNull ShapeableImageView ivClose,
      @NonNull SurfaceView surfaceViewFrame, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.ivClose = ivClose;
    this.surfaceViewFrame = surfaceViewFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The one-argument
    // overload passes null with false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.cl_video;
      FrameLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.surfaceViewFrame;
      SurfaceView surfaceViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewFrame == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, clTop, clVideo, ivClose,
          surfaceViewFrame, videoView);
    }
    // This is reached only through a break, so id holds the failing lookup. If cl_video is found
    // but iv_close is not, id is R.id.iv_close and the message ends with its full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
