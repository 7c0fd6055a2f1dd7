/*
 * Writes ByteBuffer data to files, starts lifecycle listeners, and produces objects chosen by the
 * constructor's kind value. A companion helper hands type equality to a TypeChecker. Listeners are
 * started as soon as they are added and are never stored.
 */
package text.style

import android.util.Log
import assets.Registry
import assets.ThreadPolicies
import checker.TypeChecker
import app.binding.validation.CoroutineUtils
import encoding.EncodeOptions
import encoding.ResourceEncoder
import inject.Factory
import io.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import lifecycle.LifecycleListener
import lifecycle.LifecycleTracker
import types.Type
import types.TypeCtor

open class ByteBufferEncoder(@JvmField val kind: Int) :
    ResourceEncoder<Any>, LifecycleTracker, Factory<Any> {

    /**
     * Nothing is kept, so removeListener has nothing to undo.
     */
    final override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * Returns true only when ByteBufferUtil.write finishes without an IOException. A failed write
     * returns false and is logged only when debug logging is enabled for TAG.
     */
    final override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val buffer = data as ByteBuffer
        var result = false
        try {
            ByteBufferUtil.write(buffer, file)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to write data", e)
            }
        }
        return result
    }

    open fun assertEqualTypeConstructors(a: TypeCtor, b: TypeCtor): Boolean {
        return a == b
    }

    /**
     * A kind of 5 yields a new Registry. Any other value, for example 0, yields a new
     * single-thread executor built from ThreadPolicies.factory, passed through
     * CoroutineUtils.ensureResult before it is returned. Each call creates a fresh object.
     */
    final override fun create(): Any {
        when (kind) {
            5 -> return Registry()
            else -> {
                val service = Executors.newSingleThreadExecutor(ThreadPolicies.factory)
                CoroutineUtils.ensureResult(service)
                return service
            }
        }
    }

    final override fun removeListener(listener: LifecycleListener) {}

    companion object {
        private const val TAG = "ByteBufferEncoder"

        @JvmStatic
        fun assertEqualTypes(a: Type, b: Type, typeCheckingProcedure: TypeChecker): Boolean {
            return typeCheckingProcedure.equalTypes(a, b)
        }
    }
}
