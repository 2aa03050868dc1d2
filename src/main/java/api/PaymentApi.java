package api;

import com.orange.data.datasource.remote.dto.PaymentDto;
import com.orange.data.datasource.remote.request.PaymentRequest;

import ja.i_2;

import lf.a_2;
import lf.f_2;
import lf.o_2;
import lf.y_2;

public interface PaymentApi {
    @f_2
    i_2<PaymentDto.PaymentTermsResponse> fetchPaymentTerms(@y_2 String str);

    @o_2("travelersAPI/mobile-pay/status")
    i_2<PaymentDto.MobileStatusResponse> getMobileStatus(@a_2 PaymentRequest.MobileStatusRequest mobileStatusRequest);

    @o_2("travelersAPI/transaction/init")
    i_2<PaymentDto.TransactionInitResponse> initTransaction(@a_2 PaymentRequest.TransactionInitRequest transactionInitRequest);
}
