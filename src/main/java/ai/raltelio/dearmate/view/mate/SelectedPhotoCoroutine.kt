/*
 * Adds a picked photo to one emotion symbol after a limit check, URL resolution and a nudity
 * check. The limit check returns early through onResult and never turns loading on. The rest runs
 * inside runCatching: success passes SelectedPhotoUpdate to updateState, failure maps the
 * exception to an error event through setError, and loading is turned off afterward.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.R
import app.di.ResolveImageUrlCoroutine
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger

suspend fun RainbowPuppySettingViewModel.selectedPhoto(
    position: Int,
    onResult: (Int) -> Unit,
    photoName: String
) {
    val emotionSymbols = state.value.emotionSymbols
    // Three non-default images is the cap, and position must be a valid index.
    if(emotionSymbols[position].countNonDefaultImages() == 3) {
        onResult(R.string.desc_rainbowpuppy_photos_reach_limit_count)
        return
    }
    runCatching {
        onLoadingChanged(true)
        // Choosing the default image skips resolution and the check, and false marks it as
        // passing.
        if(photoName == state.value.emotionSymbols[position].defaultImgUrl) {
            photoName to false
        } else {
            // Resolution runs on the IO dispatcher, so that work stays off the caller's
            // dispatcher.
            val resolvedImageUrl = withContext(Dispatchers.IO) { ResolveImageUrlCoroutine(photoName, imageUseCase)() }
            val selectedImageUrl = withContext(Dispatchers.IO) { ResolveImageUrlCoroutine(photoName, imageUseCase)() }
            // (이미지 URL, 선정적 이미지 검출 여부)
            resolvedImageUrl to caughtNudityImage.checkImageNudity(selectedImageUrl)
        }
    }.onSuccess { (photoName, isExceedSize) ->
        Logger.log("성공!!")
        // The destructured flag holds the nudity result, not a size, so true shows the
        // invalid-photo message and adds nothing.
        if(!isExceedSize) {
            updateState(SelectedPhotoUpdate(position, photoName))
        } else {
            onResult(R.string.desc_rainbowpuppy_photos_invalid)
        }
    }.onFailure { error ->
        Logger.instance.log(6, "실패!!", emptyArray())
        with(error) {
            when {
                // This case is tested first, so it wins even when the message is gif.
                this is IllegalArgumentException -> {
                    // 지원하지 않는 이미지 포맷일 경우
                    setError(
                        BaseViewModel.ErrorEvent.GenericError(
                            "지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요."
                        )
                    )
                }
                this.message == "gif" -> {
                    // Gif 형식을 업로드 시도 했을 경우
                    setError(
                        BaseViewModel.ErrorEvent.GenericError(
                            "gif는 지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요."
                        )
                    )
                }
                else -> {
                    // 기타 에러
                    setError(BaseViewModel.ErrorEvent.GenericError(message ?: "정의되지 않은 에러"))
                }
            }
        }
    }
    // Reached after either outcome, because runCatching catches every Throwable thrown in its
    // block.
    onLoadingChanged(false)
}

private suspend fun app.usecase.CheckImageNudityUseCase.checkImageNudity(imageUrl: String) = invoke(imageUrl)
