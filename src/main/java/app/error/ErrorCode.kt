/*
 * Pairs each user-facing error with a numeric code and its Japanese message, and fromCode maps a
 * code back to its kind by a linear scan.
 */
package app.error

/**
 * Error kinds shown to the user. HTTP kinds carry their status as the code; the others use
 * negative codes that no server answer uses. COMMON is the server's own generic error code.
 */
enum class ErrorCode(val code: Int, val message: String) {
    ERROR_400(400, "リクエストが不正です。"),
    ERROR_401(401, "認証に失敗しました。"),
    ERROR_403(403, "アクセスが拒否されました。"),
    ERROR_404(404, "ページが見つかりません。"),
    ERROR_405(405, "許可されていない操作です。"),
    COMMON(999, "エラーが発生しました。"),
    /**
     * NO_INTERNET and NO_INTERNET_HTTP show the same message; only their codes differ.
     */
    NO_INTERNET(-1, "通信エラーが発生しました。"),
    NO_INTERNET_HTTP(-2, "通信エラーが発生しました。"),
    UNKNOWN_HOST(-3, "サーバーに接続できません。"),
    TIME_OUT(-4, "通信がタイムアウトしました。"),
    ERROR_UNKNOWN(-5, "不明なエラーが発生しました。");

    /**
     * For example, fromCode(403) gives ERROR_403, while fromCode(500) falls back to NO_INTERNET
     * and its connection-error message.
     */
    companion object {
        /** The kind with this code, or NO_INTERNET when the code is null or not listed. */
        @JvmStatic
        fun fromCode(code: Int?): ErrorCode = values().firstOrNull { it.code == code } ?: NO_INTERNET
    }
}
