package elratec;

import app.brivavex.ElraTecConfig;
import app.error.AuthRepository;

/** Reaches the ElraTec session that {@link ElraTecConfig} holds. */
public final class ElraTecAuth {
    public static final ElraTecAuth INSTANCE = new ElraTecAuth();

    private ElraTecAuth() {
    }

    public AuthRepository getAuthRepository() {
        return ElraTecConfig.instance.getAuthRepository();
    }
}
