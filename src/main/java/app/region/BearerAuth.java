package app.region;

import zv.m_2;

public abstract class BearerAuth {
    public static final String toBearerToken(String token) {
        // Prepends "Bearer " only when m_2.M returns false, so a matching token is returned
        // unchanged.
        return !m_2.M(token, "Bearer ", false, 2, null) ? "Bearer " + token : token;
    }
}
