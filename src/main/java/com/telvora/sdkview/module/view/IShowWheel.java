/*
 * AccountAdapter calls closeWheel once a delete has been confirmed and the account removed.
 */
package com.telvora.sdkview.module.view;

/**
 * Closes the saved-accounts list of the user centre.
 */
public interface IShowWheel {
    void closeWheel();
}
