/*
 * Checked exception whose four constructors mirror Exception's; the fixed serialVersionUID keeps
 * serialized forms compatible while it stays unchanged.
 */
package com.telvora.sdk.config;

public class KSCallbackListenerNullException extends Exception {

    private static final long serialVersionUID = 2730064570783636270L;

    public KSCallbackListenerNullException(String message, Throwable cause) {
        super(message, cause);
    }

    public KSCallbackListenerNullException(String message) {
        super(message);
    }

    public KSCallbackListenerNullException(Throwable cause) {
        super(cause);
    }

    public KSCallbackListenerNullException() {
        super();
    }
}
