package app.kyc.web

import androidx.compose.runtime.Composable

// Empty slot contents for the account status call-to-actions.
val lambdaOne: @Composable () -> Unit = {}
val lambdaTwo: @Composable () -> Unit = {}
