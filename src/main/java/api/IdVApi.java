package api;

import bb.m_2;

import com.orange.data.datasource.remote.dto.IdVDto;
import com.orange.data.datasource.remote.request.IdVRequest;

import ja.i_2;

import lf.a_2;
import lf.l_2;
import lf.o_2;
import lf.q_2;
import lf.t_2;
import lf.y_2;

import okhttp3.MultipartBody;

public interface IdVApi {
    @o_2("travelersAPI/customer/kyc/consents?sdk=nativeSDK")
    i_2<IdVDto.KycInitResponse> initKyc(@a_2 IdVRequest.KycInitRequest kycInitRequest);

    @o_2
    i_2<IdVDto.BioSession> initLivenessSession(@y_2 String str, @a_2 IdVRequest.LiveNessInitRequest liveNessInitRequest);

    @l_2
    @o_2
    i_2<m_2> uploadDocumentImages(@y_2 String str, @q_2 MultipartBody.Part sourceImage, @q_2 MultipartBody.Part portraitImage, @q_2 MultipartBody.Part documentCrop);

    @l_2
    @o_2
    i_2<IdVDto.DocumentStatusResponse> uploadDocument(@y_2 String str, @q_2 MultipartBody.Part part);

    @o_2("travelersAPI/customer/kyc/status")
    i_2<IdVDto.KycStatusResponse> getKycStatus(@a_2 IdVRequest.KycStatusRequest kycStatusRequest, @t_2("mrz") String str);
}
