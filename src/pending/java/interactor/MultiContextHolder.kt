/*
 * One class implements three interfaces; each constructor stores a different source with a type
 * code (0, 9, 5 or 4), and each override casts that source to the one type it expects. Calling an
 * override on an instance built with another source fails with ClassCastException.
 */
package interactor

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.BaseBundle
import app.repository.ContentRepository
import gi.o2_2
import gi.z_2
import java.io.File
import ji.t_2
import od.v_2

class MultiContextHolder(
    private val source: Any?,
    private val type: Int
) : ae.b_2, mi.b_2, t_2 {

    constructor(repository: ContentRepository) : this(repository, 0)

    constructor(collectionEventSource: nl.d_2) : this(collectionEventSource, 9)

    constructor() : this(ArrayList<Any>(), 5)

    constructor(resources: Resources) : this(resources, 4)

    /**
     * Needs the Resources constructor; a null context gives null, otherwise a vd.t_2 built from
     * the resources.
     */
    override fun d(objectContext: v_2?, logger: md.h_2?): v_2? {
        val resources = source as Resources
        return if (objectContext == null) null else vd.t_2(resources, objectContext)
    }

    /**
     * Walks the files from the source's e() and passes to z_2.g those missing from the given name
     * list.
     */
    override fun onSuccess(downloadState: Any?) {
        val cache = source as z_2
        val names = downloadState as List<*>
        val current = cache.b.a()
        for (file in cache.e() as ArrayList<File>) {
            // Delete files missing from the list unless they match the current value
            if (!names.contains(file.name) && z_2.b(file, true) != current) {
                z_2.g(file)
            }
        }
    }

    override fun toString(): String = when (type) {
        9 -> "GroupChannelContext{source=${source as nl.d_2}}"
        else -> super.toString()
    }

    /**
     * Returns null when the package is not found or has no meta-data; otherwise the
     * local_testing_dir string, itself possibly null.
     */
    override fun zza(): Any? {
        val context: Context = (source as o2_2).a()
        val metaData: BaseBundle = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                ?: return null
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return metaData.getString("local_testing_dir")
    }
}
