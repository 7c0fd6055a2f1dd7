/*
 * Wraps a CommentWriteTracker as a source marked transient and passes null as the base class's
 * second argument. toString prints the marker "{Transient} : " followed by the wrapped source.
 */
package sources;

import app.component.TypeNames;

import tracking.CommentWriteTracker;

public final class TransientItem extends AbstractSource {
    public TransientItem(final CommentWriteTracker source) {
        super(source, null);
   }

    @Override
    public final String toString() {
        return TypeNames.builder("{Transient} : ").append(this.getSource()).toString();
    }
 }
