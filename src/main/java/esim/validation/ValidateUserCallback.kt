/*
 * Applies a Result2 from user validation to a ValidateUserViewModel. Kind 0 handles a code check,
 * and any other kind handles a resend. Both paths end with setLoading(false), which by default
 * hides the loader after a delay.
 */
package esim.validation

import com.orange.data.datasource.remote.dto.ErrorDto
import com.orange.domain.entity.common.ErrorEntity
import com.orange.esimfortravelers.R
import io.reactivex.functions.Consumer as ResultCallback
import errors.EuiccErrorCodes
import app.util.ListUtils
import app.result.Result2
import moreabout.Settings2

class ValidateUserCallback(private val target: ValidateUserViewModel, private val kind: Int) :
    ResultCallback<Any> {

    override fun accept(value: Any) {

        // value must be a Result2 in both branches, or the cast throws ClassCastException.
        when (kind) {

            0 -> {
                when (val result = value as Result2<*>) {
                    is Result2.Success2 -> {
                        with(target) {
                            // Success marks the user as signed in, resets the attempt count,
                            // pushes null on resendEvent and stops the countdown.
                            Settings2.isSignedIn = true
                            attemptCount = 0
                            resendEvent.value = null
                            countDownTimer.cancel()
                        }
                    }
                    is Result2.Failure2 -> {
                        with(target) {
                            attemptCount += 1
                            val error: ErrorEntity.Error? = result.error
                            // A List as the first element carries service errors. The first
                            // error's code is mapped to a message in codeError, falling back to
                            // err_unknown. Anything else goes through handleError.
                            when (val errorDto: Any? =
                                ListUtils.listOf(error?.errorCode)[0]) {
                                is List<*> -> {
                                    val message = (errorDto[0] as ErrorDto.Error).code?.let { EuiccErrorCodes.errorMessages[it] }
                                    codeError.value =
                                        if (message.isNullOrEmpty()) stringResolver.resolve(R.string.err_unknown) else message
                                }
                                else -> {
                                    handleError(error, stringResolver)
                                }

                            }
                        }
                    }
                }
                // This runs after both success and failure, so the count is always published.
                // Example: two failures and then a success publish 1, 2 and 0.
                with(target) {
                    invalidAttempts.value = attemptCount
                    setLoading(false)
                }
            }
            else -> {
                val result = value as Result2<*>
                with(target) {
                    // The countdown restarts on every resend result, success or failure. Only a
                    // failure reports an error.
                    countDownTimer.cancel()
                    countDownTimer.start()
                    if (result is Result2.Failure2) {
                        handleError(result.error, stringResolver)
                    }
                    setLoading(false)
                }
            }
        }
    }
}
