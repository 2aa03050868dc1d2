package api;

import com.orange.data.datasource.remote.dto.AccountDto;
import com.orange.data.datasource.remote.request.AccDetailsReq;
import com.orange.data.datasource.remote.request.AccountRequest;

import ja.i_2;

import lf.a_2;
import lf.o_2;

public interface AccountApi {
    @o_2("travelersAPI/customer/informations")
    i_2<AccountDto.AccountInfoResponse> getAccountInfo(@a_2 AccountRequest.GetAccountRequest getAccountRequest);

    @o_2("travelersAPI/customer/edit")
    i_2<AccountDto.UpdateAccountInfoResponse> updateAccountDetails(@a_2 AccDetailsReq.UpdateAccDetailsRequest updateAccDetailsRequest);
}
