/*
 * Declares one accessor that returns the CommentWriteTracker behind a source.
 */
package sources;

import tracking.CommentWriteTracker;

public interface TransientSource {
  CommentWriteTracker getSource();
}
