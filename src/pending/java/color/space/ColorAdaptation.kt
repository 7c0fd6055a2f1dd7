/*
 * Builds chromatic adaptation matrices and uses them to move an RGB color space onto the D50 white
 * point. adaptToWhitePoint checks the space's id and white point, then calls
 * computeAdaptationMatrix. That function maps both white points through the given matrix, scales
 * by their per-channel ratio and maps back. The helpers treat each nine-element FloatArray as a
 * 3x3 matrix in column-major order (index = column*3 + row) and each three-element array as a
 * vector.
 */
package color.space

import color.space.ColorSpaceIds.sameId
import cs.TimeoutLock
import kotlin.math.abs

// Transforms both white points in place before computing the adaptation
internal fun computeAdaptationMatrix(
    matrix: FloatArray,
    srcWhitePoint: FloatArray,
    dstWhitePoint: FloatArray
): FloatArray {
    transformVectorInPlace(matrix, srcWhitePoint)
    transformVectorInPlace(matrix, dstWhitePoint)

    // This is the destination over the source per channel: for example, source (2,1,4) and
    // destination (1,1,2) give (0.5,1,0.5). A zero source channel gives Infinity or NaN rather
    // than an exception.
    val adaptation = floatArrayOf(
        dstWhitePoint[0] / srcWhitePoint[0],
        dstWhitePoint[1] / srcWhitePoint[1],
        dstWhitePoint[2] / srcWhitePoint[2]
    )
    // The result is inverse(matrix) · diag(adaptation) · matrix, which maps in, scales each
    // channel and then maps back.
    return multiply3x3(invert3x3(matrix), multiplyDiagonal(adaptation, matrix))
}

// Re-expresses an RGB color space relative to the D50 white point
internal fun adaptToWhitePoint(model: ColorSpace): ColorSpace {
    val m = AdaptationMethod.BRADFORD.matrix
    val w = TimeoutLock.D50

    // Any other id returns the model unchanged, and an RGB id on an object that is not an
    // RgbColorSpace makes the cast below throw.
    if (model.id.sameId(ColorSpaceIds.RGB)) {
        model as RgbColorSpace

        // A white point already within 0.001 of D50 keeps the same instance, so no new space is
        // built.
        if (!isSameWhitePoint(model.whitePoint, w)) {
            val adaptationMatrix = computeAdaptationMatrix(m, model.whitePoint.toFloatArray(), w.toFloatArray())
            // Only the white point and the matrix change, and the adaptation is applied after the
            // model's own matrix.
            return RgbColorSpace(
                model.name,
                model.primaries,
                w,
                multiply3x3(adaptationMatrix, model.matrix),
                model.oetf,
                model.eotf,
                model.min,
                model.max,
                model.transferParameters,
                -1
            )
        }

        return model
    }

    return model
}

internal fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
    if (a === b) return true
    // Only x and y are compared, each within 0.001; for example, x values of 0.3000 and 0.3005
    // count as equal.
    return abs(a.x - b.x) < 0.001f && abs(a.y - b.y) < 0.001f
}

/**
 * Each of transformX, transformY and transformZ returns one row of the column-major lhs dotted
 * with (x, y, z).
 */
internal inline fun transformX(lhs: FloatArray, x: Float, y: Float, z: Float) =
    lhs[0] * x + lhs[3] * y + lhs[6] * z

internal inline fun transformY(lhs: FloatArray, x: Float, y: Float, z: Float) =
    lhs[1] * x + lhs[4] * y + lhs[7] * z

internal inline fun transformZ(lhs: FloatArray, x: Float, y: Float, z: Float) =
    lhs[2] * x + lhs[5] * y + lhs[8] * z

// Column-major 3x3 matrix product
internal fun multiply3x3(lhs: FloatArray, rhs: FloatArray): FloatArray {
    val result = FloatArray(9)

    // Column j of the result is lhs applied to column j of rhs.
    result[0] = transformX(lhs, rhs[0], rhs[1], rhs[2])
    result[1] = transformY(lhs, rhs[0], rhs[1], rhs[2])
    result[2] = transformZ(lhs, rhs[0], rhs[1], rhs[2])

    result[3] = transformX(lhs, rhs[3], rhs[4], rhs[5])
    result[4] = transformY(lhs, rhs[3], rhs[4], rhs[5])
    result[5] = transformZ(lhs, rhs[3], rhs[4], rhs[5])

    result[6] = transformX(lhs, rhs[6], rhs[7], rhs[8])
    result[7] = transformY(lhs, rhs[6], rhs[7], rhs[8])
    result[8] = transformZ(lhs, rhs[6], rhs[7], rhs[8])

    return result
}

/**
 * Computes diag(lhs) · rhs, where row r of the column-major rhs is scaled by lhs[r].
 */
internal fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray): FloatArray {
    return floatArrayOf(
        lhs[0] * rhs[0], lhs[1] * rhs[1], lhs[2] * rhs[2],
        lhs[0] * rhs[3], lhs[1] * rhs[4], lhs[2] * rhs[5],
        lhs[0] * rhs[6], lhs[1] * rhs[7], lhs[2] * rhs[8],
    )
}

internal fun transformVectorInPlace(lhs: FloatArray, array: FloatArray) {
    val x = array[0]
    val y = array[1]
    val z = array[2]
    // The components are read first so that each output uses the original values and not ones
    // already overwritten.
    array[0] = transformX(lhs, x, y, z)
    array[1] = transformY(lhs, x, y, z)
    array[2] = transformZ(lhs, x, y, z)
}

internal fun invert3x3(m: FloatArray): FloatArray {
    val a = m[0]
    val b = m[3]
    val c = m[6]

    val d = m[1]
    val e = m[4]
    val f = m[7]

    val g = m[2]
    val h = m[5]
    val i = m[8]

    // A, B and C are the cofactors of the first row and F is the determinant; the identity gives
    // A=1, B=C=0 and F=1.
    val A = e * i - f * h
    val B = f * g - d * i
    val C = d * h - e * g
    val F = a * A + b * B + c * C

    return FloatArray(m.size).apply {
        // Each entry is the adjugate over the determinant, stored column-major, and a singular
        // matrix (F = 0) yields Infinity or NaN.
        this[0] = A / F
        this[1] = B / F
        this[2] = C / F
        this[3] = (c * h - b * i) / F
        this[4] = (a * i - c * g) / F
        this[5] = (b * g - a * h) / F
        this[6] = (b * f - c * e) / F
        this[7] = (c * d - a * f) / F
        this[8] = (a * e - b * d) / F
    }
}
