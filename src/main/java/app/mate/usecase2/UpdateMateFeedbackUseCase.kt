/*
 * Validates feedback before sending it to the repository: a null or negative id, a null score, or
 * null or empty content throws IllegalStateException; an id of 0 passes.
 */
package app.mate.usecase2

import app.repository.ChannelRepository

class UpdateMateFeedbackUseCase(
  private val repository: ChannelRepository
) {

  suspend operator fun invoke(id: Int?, score: Int?, content: String?) {
    when {
      id == null || 0 > id -> throw IllegalStateException("Id가 잘못되었습니다. (서버 업데이트 중)")
      score == null -> throw IllegalStateException("점수를 선택해주세요.")
      content.isNullOrEmpty() -> throw IllegalStateException("내용을 입력해주세요.")
    }
    repository.updateMateFeedback(id, score, content)
  }
}
