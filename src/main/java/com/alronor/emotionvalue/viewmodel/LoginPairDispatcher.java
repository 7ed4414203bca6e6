/*
 * Routes a two-argument Kotlin callback to one of three static LoginViewModel helpers by mode and
 * returns the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.bean.login.SmsCodeResponse;

import kotlin.jvm.functions.Function2;

/** Forwards two arguments to the LoginViewModel callback selected by mode. */
public final class LoginPairDispatcher implements Function2 {
  public final int mode;
  public final LoginViewModel viewModel;

  public LoginPairDispatcher(final LoginViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 expects a LoginResponse and mode 1 an SmsCodeResponse, each with a String message.
    // Any other mode expects two Double values, so a mode that does not match its arguments throws
    // ClassCastException.
    switch (this.mode) {
      case 0: {
        final LoginResponse data = (LoginResponse)first;
        return LoginViewModel.onLoginResult(this.viewModel, data, (String)second);
      }
      case 1: {
        final SmsCodeResponse data = (SmsCodeResponse)first;
        return LoginViewModel.onSmsCodeResult(this.viewModel, data, (String)second);
      }
      default: {
        return LoginViewModel.onLocationResult(this.viewModel, (Double)first, (Double)second);
      }
    }
  }
}
