/*
 * Animation listener that invalidates an AnimatedIcon's drawable only when its progress animator
 * enters or leaves the complete state, meaning a progress of exactly 1.0.
 */
package app.animation;

import app.anim.Animation;

public final class DrawableUpdateCallback implements Animation.UpdateListener {
  public final AnimatedIcon owner;

  public DrawableUpdateCallback(AnimatedIcon animatedIcon) {
    this.owner = animatedIcon;
  }

  @Override // app.anim.Animation.UpdateListener
  public final void onUpdate() {
    boolean complete;
    AnimatedIcon animatedIcon = this.owner;
    // Exact float comparison: a progress of 0.999 counts as incomplete.
    if (animatedIcon.progressAnimator.getProgress() == 1.0f) {
      complete = true;
    } else {
      complete = false;
    }
    // Redraw only when the completion state flips
    if (complete != animatedIcon.wasComplete) {
      // Stored first, so later updates in the same state skip the redraw.
      animatedIcon.wasComplete = complete;
      animatedIcon.drawable.invalidateSelf();
    }
  }
}
