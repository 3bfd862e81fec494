package com.fenvolin.jalbelor.network.api;

/** Stand-in for the network library's error: a server status (api error) or a transport failure. */
public interface IRequestError {
    boolean isApiError();

    int getApiErrorCode();

    String getErrorMsg();

    String getDescription();
}
