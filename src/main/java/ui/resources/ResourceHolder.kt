/*
 * Wraps a FontProvider so it can be passed around as one holder.
 */
package ui.resources

import app.platform.FontProvider

class ResourceHolder(val resourceProvider: FontProvider)
