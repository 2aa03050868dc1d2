package api;

import com.orange.data.datasource.remote.dto.EsimBinaryDto;
import com.orange.data.datasource.remote.dto.FindPlanDestinationDto;
import com.orange.data.datasource.remote.dto.PlanDto;
import com.orange.data.datasource.remote.dto.TopUpDto;
import com.orange.data.datasource.remote.dto.TransactionHistoryDto;
import com.orange.data.datasource.remote.request.EsimRequest;

import ja.i_2;

import lf.a_2;
import lf.f_2;
import lf.o_2;
import lf.y_2;

public interface EsimApi {
    @f_2
    i_2<String> fetchUrl(@y_2 String str);

    @o_2("travelersAPI/simProfiles/search")
    i_2<PlanDto.PlanResponse> findPlans(@a_2 EsimRequest.FindPlanRequest findPlanRequest);

    @o_2("travelersAPI/simProfiles/countries")
    i_2<FindPlanDestinationDto.FindPlanDestinationResponse> findPlanDestinations(@a_2 EsimRequest.DestinationRequest destinationRequest);

    @o_2("travelersAPI/simProfiles/offer/topup")
    i_2<TopUpDto.TopUpResponse> findTopUp(@a_2 EsimRequest.FindTopUpRequest findTopUpRequest);

    @o_2("travelersAPI/transaction/esim-binary")
    i_2<EsimBinaryDto.EsimBinaryResponse> getEsimBinary(@a_2 EsimRequest.ESimBinaryRequest eSimBinaryRequest);

    @o_2("travelersAPI/transaction/history")
    i_2<TransactionHistoryDto.TransactionHistoryResponse> getTransactionHistory(@a_2 EsimRequest.TransactionHistoryRequest transactionHistoryRequest);
}
