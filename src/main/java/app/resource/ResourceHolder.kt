/*
 * Keeps a FontProvider reachable through one public property.
 */
package app.resource

import app.platform.FontProvider

class ResourceHolder(val resourceProvider: FontProvider)
