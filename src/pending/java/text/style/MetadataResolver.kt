/*
 * The three fields carry different meanings depending on the constructor. The State constructor
 * builds a chain in which isStale follows next links, comparing each current value with the one
 * captured at construction. The ContextSource constructor stores two factories, and create picks
 * one of them from manifest metadata. Because the fields are typed Any and cast on use, isStale
 * suits only the first kind of instance and create only the second.
 */
package text.style

import android.content.pm.PackageManager
import assets.ContextSource
import assets.ResolvedMetadata
import compose.internal.State
import app.binding.validation.CoroutineUtils
import inject.Factory
import inject.Resolvers

class MetadataResolver : Factory<Any> {

    @JvmField
    val resolveResult: Any

    @JvmField
    val next: Factory<Any>?

    @JvmField
    val initial: Any?

    constructor(resolveResult: State<*>, next: MetadataResolver?) {
        this.resolveResult = resolveResult
        this.next = next
        // This snapshot is what isStale compares against for the life of the object.
        initial = resolveResult.value
    }

    constructor(contextSource: ContextSource, next: Factory<Any>, localTesting: Factory<Any>) {
        resolveResult = contextSource
        this.next = next
        initial = localTesting
    }

    /** True when the resolved value changed here or further down the chain. */
    fun isStale(): Boolean {
        // The comparison is by identity, so a new but equal value still counts as a change. The
        // method returns false only when this link and every later link are unchanged.
        if ((resolveResult as State<*>).value === initial) {
            val next = next as MetadataResolver?
            if (next == null || !next.isStale()) {
                return false
            }
        }
        return true
    }

    override fun create(): Any {
        val context = (resolveResult as ContextSource).context
        // Both factories are wrapped lazily, so only the chosen one ever creates anything.
        val defaultFactory = Resolvers.lazy(next)
        @Suppress("UNCHECKED_CAST")
        val localTestingFactory = Resolvers.lazy(initial as Factory<Any>)
        var localTestingDir: String? = null
        try {
            val packageManager: PackageManager = context.packageManager
            // If the package is not found, metaData is null, or the key is absent, localTestingDir
            // stays null and the default factory is used.
            val metaData = packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            if (metaData != null) {
                localTestingDir = metaData.getString("local_testing_dir")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // no metadata: the default factory is used
        }
        val metadata = if (localTestingDir == null) {
            defaultFactory.create() as ResolvedMetadata
        } else {
            localTestingFactory.create() as ResolvedMetadata
        }
        CoroutineUtils.ensureResult(metadata)
        return metadata
    }
}
