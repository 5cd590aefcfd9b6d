package com.obdetec.terminator.gsmart.M;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the app's own decoder of its hidden values, which is not in the sources. It
 * decodes nothing: every call throws GeneralSecurityException, which AppData.hope already
 * catches, so the hidden values stay unread. The backend address comes from the app's settings
 * instead (ApiEndpoints).
 */
public class W {
    public static String openit(String key, String value) throws GeneralSecurityException {
        throw new GeneralSecurityException("not decoded in this build");
    }
}
