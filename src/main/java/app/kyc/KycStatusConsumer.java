package app.kyc;

import app.result.Result2;

import com.orange.domain.entity.common.ErrorEntity;
import com.orange.domain.entity.idv.IdVEntity;
import com.orange.esimfortravelers.R;

import document.PassportInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class KycStatusConsumer implements io.reactivex.functions.Consumer {
    public final int action;
    public final LivelinessCheckViewModel viewModel;

    public KycStatusConsumer(LivelinessCheckViewModel livelinessCheckViewModel, int action) {
        this.action = action;
        this.viewModel = livelinessCheckViewModel;
    }

    @Override
    public final void accept(Object obj) throws ParseException {
        switch (action) {
            case 0: {
                LivelinessCheckViewModel livelinessCheckViewModel = this.viewModel;
                Result2 result = (Result2) obj;
                Intrinsics.checkNotNullParameter(livelinessCheckViewModel, "this$0");
                String str = "";
                if (result instanceof Result2.Success2) {
                    Result2.Success2 success = (Result2.Success2) result;
                    IdVEntity.KycStatus detail = ((IdVEntity.KycStatusResponse) success.data).getDetail();
                    if (Intrinsics.areEqual(detail == null ? null : detail.getStatus(), "KYC_OK")) {
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        IdVEntity.KycStatus kycStatus = ((IdVEntity.KycStatusResponse) success.data).getDetail();
                        IdVEntity.IdDocumentData idDocumentData;
                        if (kycStatus == null) {
                            idDocumentData = null;
                        } else {
                            idDocumentData = kycStatus.getIdDocumentData();
                        }
                        if (idDocumentData != null) {
                            // Only an adult's valid passport is accepted
                            String idDocumentType = idDocumentData.getIdDocumentType();
                            String value = idDocumentData.getPersonalAttributes().getDateOfBirth().getValue();
                            Date expiryDate = idDocumentData.getExpiryDate();
                            LocalDate birthDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).parse(value).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                            LocalDate expiryLocalDate = expiryDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                            LocalDate today = LocalDate.now();
                            int age = Period.between(birthDate, today).getYears();
                            boolean isBefore = expiryLocalDate.isBefore(today);
                            String documentError;
                            if (!Intrinsics.areEqual(idDocumentType, "PASSPORT")) {
                                documentError = livelinessCheckViewModel.stringResolver.getString(R.string.err_document_capture_no_passport);
                            } else if (age < 18) {
                                documentError = livelinessCheckViewModel.stringResolver.getString(R.string.err_user_minor);
                            } else if (isBefore) {
                                documentError = livelinessCheckViewModel.stringResolver.getString(R.string.err_expired_passport);
                            } else {
                                documentError = null;
                            }
                            if (documentError != null) {
                                livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                                livelinessCheckViewModel.errorEvent.setValue(documentError);
                                return;
                            }
                        }
                        PassportInfo passportInfo;
                        if (idDocumentData == null) {
                            passportInfo = null;
                        } else {
                            String issuingCountry = idDocumentData.getIssuingCountry();
                            String idDocumentNumber = idDocumentData.getIdDocumentNumber();
                            String idDocumentType = idDocumentData.getIdDocumentType();
                            String surname = idDocumentData.getPersonalAttributes().getSurname().getValue();
                            List<IdVEntity.Attribute> givenNames = idDocumentData.getPersonalAttributes().getGivenNames();
                            String givenName = null;
                            if (!givenNames.isEmpty()) {
                                IdVEntity.Attribute attribute = givenNames.get(0);
                                if (attribute != null) {
                                    givenName = attribute.getValue();
                                }
                            }
                            if (givenName == null) {
                                givenName = "";
                            }
                            String dateOfBirth = idDocumentData.getPersonalAttributes().getDateOfBirth().getValue();
                            String format = new SimpleDateFormat("dd-MM-yyyy").format(idDocumentData.getExpiryDate());
                            String gender = idDocumentData.getPersonalAttributes().getGender().getValue();
                            String documentCountry = idDocumentData.getIssuingCountry();
                            Intrinsics.checkNotNullExpressionValue(format, "format(expiryDate)");
                            passportInfo = new PassportInfo(documentCountry, '\u0000', '\u0000', issuingCountry, idDocumentNumber, idDocumentType, surname, givenName, dateOfBirth, format, gender, 6);
                        }
                        livelinessCheckViewModel.passportInfo = passportInfo;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.loadingEvent.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.finishedEvent.setValue(Boolean.TRUE);
                    } else {
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                    }
                } else if (result instanceof Result2.Failure2) {
                    livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                    androidx.lifecycle.MutableLiveData errorData = livelinessCheckViewModel.errorEvent;
                    String errorMessage = null;
                    ErrorEntity.Error error = ((Result2.Failure2) result).error;
                    if (error != null) {
                        errorMessage = error.getErrorMessage();
                    }
                    errorData.setValue(errorMessage != null ? errorMessage : str);
                }
                return;
            }
            default: {
                LivelinessCheckViewModel livelinessCheckViewModel = this.viewModel;
                Result2 result = (Result2) obj;
                Intrinsics.checkNotNullParameter(livelinessCheckViewModel, "this$0");
                if (result instanceof Result2.Success2) {
                    livelinessCheckViewModel.getStatusMessage().set(livelinessCheckViewModel.stringResolver.getString(R.string.msg_polling_service_for_result));
                    LivelinessCheckViewModel.fetchPaymentHistory(livelinessCheckViewModel);
                } else if (result instanceof Result2.Failure2) {
                    ErrorEntity.Error error = ((Result2.Failure2) result).error;
                    // A 204 code means the result is not ready yet
                    if (Intrinsics.areEqual(error != null ? error.getErrorCode() : null, "204")) {
                        livelinessCheckViewModel.getStatusMessage().set(livelinessCheckViewModel.stringResolver.getString(R.string.msg_polling_service_for_result));
                        LivelinessCheckViewModel.fetchPaymentHistory(livelinessCheckViewModel);
                    } else {
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.finishedEvent.setValue(Boolean.FALSE);
                    }
                }
                return;
            }
        }
    }
}
