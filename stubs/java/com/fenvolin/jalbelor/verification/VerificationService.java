package com.fenvolin.jalbelor.verification;

import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.fenvolin.jalbelor.verification.api.IVerificationService;

import java.util.HashMap;

/**
 * Stand-in for the verification module: the shop's bank card and verification state come from the server
 * ("shop.getVerification"); its web pages live under the API address.
 */
public class VerificationService implements IVerificationService {
    @Override
    public void requestVerificationInfo(Callback.CommonCallback<Verification> callback) {
        ApiExecManager.getInstance().asyncThorRequest("shopserver", "shop.getVerification", "1.0", new HashMap<String, String>(), callback);
    }

    @Override
    public String getMyBankUrl() {
        return ApiUrl.createUrl("h5/bank/mine");
    }

    @Override
    public String getVerifyUrl() {
        return ApiUrl.createUrl("h5/shop/verify");
    }

    @Override
    public String getMemberCertifyUrl() {
        return ApiUrl.createUrl("h5/member/certify");
    }
}
