package com.zalrinex.newassameskeyboard.utils;

/**
 * Adapter that hands the consent form's completion, with an error or null, to ConsentManager for
 * the given listener.
 */
public final class ForwardingResultCallback implements l7.a_2.a_3 {
    public final ConsentManager.ConsentResultListener target;

    public ForwardingResultCallback(ConsentManager.ConsentResultListener target) {
        this.target = target;
    }

    @Override
    public final void a(l7.d_2 userErrorOrNull) {
        ConsentManager.handleFormResult(this.target, userErrorOrNull);
    }
}
