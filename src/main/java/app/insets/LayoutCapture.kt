@file:JvmName("LayoutCapture")

package app.insets

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/*----------- Layout Capture -----------*/
/**
 * 다음 레이아웃 변경이 일어날 때까지 대기합니다.
 */
suspend fun View.awaitLayout() = suspendCancellableCoroutine<Unit> { cont ->
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, l: Int, t: Int, r: Int, b: Int,
            oldL: Int, oldT: Int, oldR: Int, oldB: Int
        ) {
            // The listener is removed first so it runs once, because a second resume of the same
            // continuation would throw.
            v?.removeOnLayoutChangeListener(this)
            // 코루틴이 취소되지 않았다면 finish
            cont.resume(Unit)
        }
    }
    // 취소 시 리스너 제거 (메모리 누수 방지)
    cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }

    // Nothing here requests a layout, so the call suspends until something else lays out this
    // view.
    addOnLayoutChangeListener(listener)
}

/**
 * 전달 받은 레이아웃을 캡쳐하고 이미지 URL이 없으면  그대로 사용, 있으면 URL에서 Glide로 bitmap을 불러옵니다
 * 생성한 bitmap에 그대로 캡쳐 후 미디어 스토어에 저장합니다.
 */
fun saveLayoutAsImage(
    layout: ConstraintLayout,
    imageUrl: String?,
    onComplete: (Uri?) -> Unit    // 저장 완료 시 URI 전달, 에러 발생 시 null
) {
    // Null and empty URLs both take the plain capture path. createBitmap throws if the layout
    // width or height is 0, for example before measurement.
    if (imageUrl.isNullOrEmpty()) {
        // 1) 이미지 URL이 없을 때 → 레이아웃을 그대로 비트맵에 그리기
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // (옵션) 배경색 설정
        // 배경이 없다면 흰색으로 채워주거나, layout background가 존재하는 경우 사용
        layout.background?.draw(canvas) ?: canvas.drawColor(android.graphics.Color.WHITE)

        // 레이아웃 그리기
        layout.draw(canvas)

        // 파일 이름
        val fileName = "Img_${System.currentTimeMillis()}.jpeg"

        // 2) MediaStore(or 그 이하 버전) 저장
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+
            val contentValues = ContentValues().apply {
                // RELATIVE_PATH places the file under Pictures in shared storage through
                // MediaStore.
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = layout.context.contentResolver
            // insert may return null. Then nothing is written and onComplete receives null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            uri?.let {
                val outputStream: OutputStream? = resolver.openOutputStream(it)
                outputStream?.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                }
            }
            onComplete(uri)

        } else {
            // Android 9 이하
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Below Q the file is written straight into the public Pictures directory. An
            // IOException here is not caught and reaches the caller.
            val file = File(directory, fileName)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            // Android 9 이하에서는 getUriForFile(또는 Uri.fromFile) 사용 가능
            onComplete(Uri.fromFile(file))
        }

    } else {
        // 2) 이미지 URL이 있을 때 → Glide로 비트맵 로드 후, 그 위에 레이아웃 그리기
        // 먼저 빈 비트맵(레이아웃 크기) 만들기
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        // The bitmap size is fixed from the layout now, but drawing happens later when Glide
        // delivers, so size changes in between are not reflected.
        val canvas = Canvas(bitmap)

        // 파일 이름 미리 생성
        val fileName = "Img_${System.currentTimeMillis()}.jpeg"

        // This path returns before saving, and onComplete is called from onResourceReady, or with
        // null from onLoadFailed.
        Glide.with(layout.context)
            .load(imageUrl)
            .centerInside()
            .into(object : CustomTarget<Drawable>() {

                // The final placement comes from setBounds below, not from Glide's centerInside.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // 비트맵 영역 클리어 or 배경색 지정
                    canvas.drawColor(android.graphics.Color.WHITE)

                    // 이미지 조절
                    val resourceWidth = resource.intrinsicWidth       // 실제 리소스 가로 크기
                    val resourceHeight = resource.intrinsicHeight     // 실제 리소스 세로 크기
                    val layoutWidth = layout.width                    // 레이아웃이 보여지는 가로 크기
                    val layoutHeight = layout.height                  // 레이아웃이 보여지는 세로 크기

                    // With no intrinsic size the drawable is stretched to the layout bounds.
                    if (resourceWidth <= 0 || resourceHeight <= 0) {
                        // 리소스의 크기가 유효하지 않으면 그냥 layoutWidth, layoutHeight에 맞게 draw
                        resource.setBounds(0, 0, layoutWidth, layoutHeight)
                    } else {
                        // 1) 가로 기준 리사이징 비율
                        val ratioWidth = layoutWidth.toFloat() / resourceWidth.toFloat()
                        // 2) 세로 기준 리사이징 비율
                        val ratioHeight = layoutHeight.toFloat() / resourceHeight.toFloat()

                        // 필요에 따라 centerCrop / centerInside 등 동작 선택
                        //  - CenterCrop: 레이아웃 크기를 꽉 채우도록 확대/축소, 넘치는 부분은 잘라냄
                        //  - CenterInside: 전체가 보이도록 비율 유지하며 줄이기
                        val scale = ratioWidth.coerceAtLeast(ratioHeight) // CenterCrop 예시
                        // 즉, 더 큰 스케일(가로 비율 or 세로 비율)로 맞춰서 꽉 채운다.

                        // 스케일 적용 후 실제 새 이미지 크기
                        val newWidth = (resourceWidth * scale).toInt()
                        // The larger ratio lets the image cover the layout. For example, a
                        // 1000×500 image in a 500×500 layout gives ratios 0.5 and 1.0, so scale is
                        // 1.0 and the size stays 1000×500.
                        val newHeight = (resourceHeight * scale).toInt()

                        // 중앙 정렬을 위한 offset
                        val offsetX = (layoutWidth - newWidth) / 2
                        // The offset is negative when the scaled size exceeds the layout. In the
                        // example, offsetX = (500−1000)/2 = −250, so 250 px is cut from each side.
                        val offsetY = (layoutHeight - newHeight) / 2

                        // 최종 bound 설정
                        resource.setBounds(offsetX, offsetY, offsetX + newWidth, offsetY + newHeight)
                    }

                    // 조절된 이미지 그리기
                    resource.draw(canvas)
                    // The layout is drawn over the image, so an opaque layout background hides it.
                    layout.draw(canvas)

                    // 미디어 스토어 저장
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                        val resolver = layout.context.contentResolver
                        val uri = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        uri?.let {
                            resolver.openOutputStream(it)?.use { os ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                            }
                        }
                        // Called with null when insert fails.
                        onComplete(uri)
                    } else {
                        // 하위 버전
                        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val file = File(directory, fileName)
                        FileOutputStream(file).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        }
                        onComplete(Uri.fromFile(file))
                    }
                }

                // Nothing from resource is kept after drawing, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onComplete(null)
                }
            })
    }
}
