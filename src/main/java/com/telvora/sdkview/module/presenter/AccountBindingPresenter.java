package com.telvora.sdkview.module.presenter;

/**
 * Binds a guest account to a passport. CaptchaLoginDialog only declares a field of this type and
 * never calls it, so it has no members.
 */
public class AccountBindingPresenter {
}
