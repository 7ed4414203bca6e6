/*
 * Passes a one-argument Kotlin callback's message to one of three static SignInViewModel failure
 * helpers by mode and returns that helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the SignInViewModel callback selected by mode. */
public final class SignInSingleDispatcher implements Function1 {
  public final int mode;
  public final SignInViewModel viewModel;

  public SignInSingleDispatcher(final SignInViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Any mode besides 0 and 1 reaches onSignInRecordFailed, and every branch casts the argument
    // to String.
    switch (this.mode) {
      case 0: {
        final String value = (String)arg;
        return SignInViewModel.onSignInFailed(this.viewModel, value);
      }
      case 1: {
        return SignInViewModel.onSignInInfoFailed(this.viewModel, (String)arg);
      }
      default: {
        return SignInViewModel.onSignInRecordFailed(this.viewModel, (String)arg);
      }
    }
  }
}
