package com.telvora.sdkview.module.presenter;

/**
 * Guest login. AccountLoginDialog creates it but no screen starts a guest login, so it has no
 * request methods.
 */
public class GuestLoginPresenter {
}
