package com.fenvolin.jalbelor.verification.api;

import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.qualator.framework.service.ILocalService;

/** Stand-in for the verification module's service, registered as "VerificaitonService". */
public interface IVerificationService extends ILocalService {
    void requestVerificationInfo(Callback.CommonCallback<Verification> callback);

    String getMyBankUrl();

    String getVerifyUrl();

    String getMemberCertifyUrl();
}
