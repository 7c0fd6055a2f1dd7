package analytics.user

import app.model.User2
import app.model.LoginType
import app.AppAnalytics

fun identifyUser(user: User2) {
	val email = user.email
	val nickname = user.nickname
	val createdAt = user.createdAt

	// 식별자는 DM_ 뒤에 아이디를 15자리로 0을 채워 만든다.
	val formattedUserId = String.format("DM_%015d", user.userId)

	// birth is read as yyyyMMdd, so "19900101" becomes "1990-01-01"; anything past eight chars is
	// dropped, and a shorter value sends "".
	val formattedBirth = if (user.birth.length >= 8) {
		val year = user.birth.substring(0, 4)
		val month = user.birth.substring(4, 6)
		val day = user.birth.substring(6, 8)
		"$year-$month-$day"
	} else {
		""
	}

	// Any auth type not listed here, present or added later, is reported as "email".
	val formattedLoginType = when (user.type) {
		LoginType.KAKAO -> "kakao"
		LoginType.GOOGLE -> "google"
		LoginType.NAVER -> "naver"
		else -> "email"
	}

	val formattedMarketing = if (user.marketing) "Y" else "N"
	val formattedNotification = if (user.notification) "Y" else "N"

	// When no tracker is set, nothing is sent and the values above go unused.
	AppAnalytics.tracker?.apply {
		setUserId(formattedUserId)
		val userProperties = mapOf(
			"email" to email,
			"nickname" to nickname,
			"birth" to formattedBirth,
			"type" to formattedLoginType,
			"marketing" to formattedMarketing,
			"notification" to formattedNotification,
			"createdAt" to createdAt,
			"user group" to "일반 사용자"
		)

		// 사용자 속성을 $set 연산 하나로 모은다.

		// Each non-null value goes into one $set operation of an identify event.
		identify(userProperties)
	}
}
