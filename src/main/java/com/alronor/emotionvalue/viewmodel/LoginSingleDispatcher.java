/*
 * Forwards a one-argument Kotlin callback to one of four static LoginViewModel helpers chosen by
 * mode and returns what the helper returns.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the LoginViewModel callback selected by mode. */
public final class LoginSingleDispatcher implements Function1 {
  public final int mode;
  public final LoginViewModel viewModel;

  public LoginSingleDispatcher(final LoginViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Modes 0 and 2 carry a Boolean, while 1 and every value other than 0, 1 and 2 carry a String
    // message.
    switch (this.mode) {
      case 0: {
        return LoginViewModel.onLoginLoading(this.viewModel, (Boolean)arg);
      }
      case 1: {
        return LoginViewModel.onLoginFailed(this.viewModel, (String)arg);
      }
      case 2: {
        return LoginViewModel.onSmsCodeLoading(this.viewModel, (Boolean)arg);
      }
      default: {
        return LoginViewModel.onSmsCodeFailed(this.viewModel, (String)arg);
      }
    }
  }
}
