package app.platform

import app.model3.AppMetadata

/**
 * Supplies AppMetadata holding per-build configuration values; AppMetaDataReader reads them from
 * manifest meta-data.
 */
interface AppMetaDataProvider {
    fun getMetaData(): AppMetadata
}
