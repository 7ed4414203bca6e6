/*
 * Routes each ProductOrderConfirmEvent from the view model to the matching UI action on the
 * activity. Submission results and face-authentication failures first close the wait dialog, then
 * show a toast or pass the error to a dedicated handler. Prompts such as the agreement,
 * upload-photo and emergency-contact dialogs only open UI. A successful face authentication goes
 * back to the view model together with the activity's code.
 */
package com.alronor.emotionvalue.activity

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmEvent

internal fun ProductOrderConfirmActivity.handleEvent(event: ProductOrderConfirmEvent) {
    // The payment-method popup and any event type not listed here leave the screen unchanged.
    when (event) {
        is ProductOrderConfirmEvent.ShowToast -> {
            dismissWaitDialog()
            Toaster.showShort(event.message)
        }

        is ProductOrderConfirmEvent.ShowPaymentMethodPopup -> Unit
        is ProductOrderConfirmEvent.ShowAgreementConfirmDialog -> {
            showAgreementConfirmDialog()
        }

        is ProductOrderConfirmEvent.ShowUploadPhotoDialog -> {
            showUploadPhotoDialog()
        }

        is ProductOrderConfirmEvent.OpenCamera -> {
            openCamera()
        }

        is ProductOrderConfirmEvent.ShowPurchaseAgreementDialog -> {
            showPurchaseAgreementBottomSheet(event.content)
        }

        is ProductOrderConfirmEvent.SubmitOrderSuccess -> {
            dismissWaitDialog()
            handleOrderSubmitSuccess(event.response)
        }

        is ProductOrderConfirmEvent.SubmitOrderError -> {
            dismissWaitDialog()
            Toaster.showShort(event.error)
        }

        is ProductOrderConfirmEvent.SubmitOrderContactError -> {
            dismissWaitDialog()
            handleContactError(event.error)
        }

        is ProductOrderConfirmEvent.SubmitOrderCreditInsufficient -> {
            dismissWaitDialog()
            handleCreditInsufficientError(event.error)
        }

        is ProductOrderConfirmEvent.SubmitOrderAlreadyCreated -> {
            dismissWaitDialog()
            handleOrderAlreadyCreatedError(event.error)
        }

        is ProductOrderConfirmEvent.SubmitOrderDuplicate -> {
            dismissWaitDialog()
            handleOrderDuplicateError(event.error)
        }

        is ProductOrderConfirmEvent.EmergencyContactEmptyOnLoad -> {
            showEmergencyContactEmptyDialog()
        }

        is ProductOrderConfirmEvent.NavigateToFraudList -> {
            // Only the activity is passed as context here, and no data from the event is used.
            FraudListActivity.open(this)
        }

        is ProductOrderConfirmEvent.StartFaceAuth -> {
            dismissWaitDialog()
            // The wait dialog is closed before face authentication starts with the code carried by
            // the event.
            startFaceAuth(event.faceAuthCode)
        }

        is ProductOrderConfirmEvent.FaceAuthSuccess -> {
            // The wait dialog stays open in this branch, and the view model receives the image
            // URLs along with the activity's code property.
            viewModel.onFaceAuthSuccess(event.faceImgUrls, code)
        }
        is ProductOrderConfirmEvent.FaceAuthError -> {
            dismissWaitDialog()
            Toaster.showShort(event.error)
        }
        else -> Unit
    }
}
