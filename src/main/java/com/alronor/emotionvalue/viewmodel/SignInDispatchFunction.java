/*
 * Routes a two-argument Function2 call to one of four SignInViewModel static handlers. The index
 * stored at construction picks the handler, which receives the stored view model and both
 * arguments, with the second always cast to String.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.signin.SignDayAwardResponse;
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse;

import kotlin.jvm.functions.Function2;

public final class SignInDispatchFunction implements Function2 {
    public final int index;
    public final SignInViewModel viewModel;

    public SignInDispatchFunction(SignInViewModel signInViewModel, int i) {
        this.index = i;
        this.viewModel = signInViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        SignInViewModel signInViewModel = this.viewModel;
        // Indexes 0 to 2 map to the user-integral, sign and browse-category handlers. Every other
        // index, including negatives, goes to the sign-day-award handler, so its first argument is
        // cast to SignDayAwardResponse.
        switch (i) {
            case 0:
                return SignInViewModel.loadUserIntegralSuccess$lambda5$lambda3(signInViewModel, (UserIntegralResponse) obj, (String) obj2);
            case 1:
                return SignInViewModel.doSignSuccess$lambda9$lambda7(signInViewModel, obj, (String) obj2);
            case 2:
                return SignInViewModel.browseCategorySuccess$lambda1$lambda0(signInViewModel, obj, (String) obj2);
            default:
                return SignInViewModel.loadSignDayAwardSuccess$lambda15$lambda13(signInViewModel, (SignDayAwardResponse) obj, (String) obj2);
        }
    }
}
