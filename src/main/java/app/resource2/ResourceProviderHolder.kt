/*
 * Wraps one FontProvider and exposes it read-only as resourceProvider.
 */
package app.resource2

import app.platform.FontProvider

class ResourceProviderHolder(val resourceProvider: FontProvider) {
}
