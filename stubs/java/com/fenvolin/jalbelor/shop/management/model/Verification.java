package com.fenvolin.jalbelor.shop.management.model;

/**
 * Stand-in for the shop module's verification state: bankCardStatus "1" and proxy_bind_card_sign 1 when a bank
 * card is bound, verifyStatus and verify_detail.status 1 when the shop is verified.
 */
public class Verification {
    public String bankCardStatus;
    public int verifyStatus;
    private int proxy_bind_card_sign;
    private VerifyDetail verify_detail;

    public int getProxy_bind_card_sign() {
        return proxy_bind_card_sign;
    }

    public VerifyDetail getVerify_detail() {
        return verify_detail;
    }

    public static class VerifyDetail {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
